/*
 * Holds a deserialized payments response: a response/message pair plus a list of payment entries,
 * each a flat record of six text fields. Jackson fills the annotated fields straight from the JSON
 * keys named in the annotations and skips unknown keys on the outer object. The getters and
 * setters only read and replace those fields, with no checks.
 */
package sdei.ecabcaller.driver.model;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PaymentsData {
    @JsonProperty("response")
    String _response;
    @JsonProperty("message")
    String _message;
    /**
     * Keyed by "Payments" with a capital P, so a lowercase key is skipped as unknown rather than
     * matched. If the key is absent the list stays null, so callers must check before iterating.
     */
    @JsonProperty("Payments")
    ArrayList<Payments> payments;

    public String get_response() {
        return _response;
    }

    public void set_response(String _response) {
        this._response = _response;
    }

    public String get_message() {
        return _message;
    }

    public void set_message(String _message) {
        this._message = _message;
    }

    public ArrayList<Payments> getPayments() {
        return payments;
    }

    public void setPayments(ArrayList<Payments> payments) {
        this.payments = payments;
    }

    /**
     * Payments has no ignoreUnknown of its own, so with the mapper's default settings any entry
     * key other than the six mapped below makes deserialization fail.
     */
    public static class Payments {
        @JsonProperty("transaction_id")
        String _transaction_id;
        @JsonProperty("payment_from")
        String _payment_from;
        @JsonProperty("payment_to")
        String _payment_to;
        /**
         * Amount and date arrive as text and are kept unparsed, so any sum, comparison or date
         * check must parse them first.
         */
        @JsonProperty("amount")
        String _amount;
        @JsonProperty("payment_status")
        String _payment_status;
        @JsonProperty("payment_date")
        String _payment_date;

        public String get_transaction_id() {
            return _transaction_id;
        }

        public void set_transaction_id(String _transaction_id) {
            this._transaction_id = _transaction_id;
        }

        public String get_payment_from() {
            return _payment_from;
        }

        public void set_payment_from(String _payment_from) {
            this._payment_from = _payment_from;
        }

        public String get_payment_to() {
            return _payment_to;
        }

        public void set_payment_to(String _payment_to) {
            this._payment_to = _payment_to;
        }

        public String get_amount() {
            return _amount;
        }

        public void set_amount(String _amount) {
            this._amount = _amount;
        }

        public String get_payment_status() {
            return _payment_status;
        }

        public void set_payment_status(String _payment_status) {
            this._payment_status = _payment_status;
        }

        public String get_payment_date() {
            return _payment_date;
        }

        public void set_payment_date(String _payment_date) {
            this._payment_date = _payment_date;
        }
    }
}
