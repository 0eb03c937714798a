/*
 * Models a login response: a response/message status pair, a payment status and a URL at the top
 * level, plus a nested user record with profile, vehicle, address, licence, card and shift
 * details. Jackson fills each annotated field from the JSON key named in its annotation and skips
 * keys it does not map, at both levels. Every value is held as a String, including dates, ratings
 * and status flags. The getters and setters only read and replace fields without checks, so
 * parsing and validation are left to the code that reads them.
 */
package sdei.ecabcaller.driver.model;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserLogin {

    /**
     * Together with message, this is the only outcome signal the class keeps. It is not
     * interpreted here, so callers decide what a given value means.
     */
    @JsonProperty("response")
    private String _response;

    @JsonProperty("message")
    private String _message;

    /**
     * Read from the capitalised "User" key. If the key is absent, this stays null.
     */
    @JsonProperty("User")
    private User _user;

    /**
     * Returns null until Jackson has filled the field or set_user has been called, so callers must
     * check it before reading any user field.
     */
    public User get_user() {
        return _user;
    }

    public void set_user(User _user) {
        this._user = _user;
    }

    /**
     * This comes from the top-level "Payment_status" key and is separate from the user's own
     * payment_status. JSON keys are matched case-sensitively, so the two never fill each other.
     */
    @JsonProperty("Payment_status")
    private String _Payment_status;



    /**
     * Mapped from the upper-case "URL" key. Any other casing is skipped as unknown and leaves this
     * null.
     */
    @JsonProperty("URL")
    private String _url;

     public String get_Payment_status() {
        return _Payment_status;
    }

    public void set_Payment_status(String _Payment_status) {
        this._Payment_status = _Payment_status;
    }

    public String get_url() {
        return _url;
    }

    public void set_url(String _url) {
        this._url = _url;
    }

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




    /**
     * User is an inner class, not a static nested one, so each instance belongs to an enclosing
     * UserLogin and code that builds one by hand must write outer.new User(). Like the outer
     * class, it skips unmapped keys.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public class User {

        /**
         * The address is split across apartment, house_no, street, city, res_city, state and
         * country. Each is a separate optional string that stays null when its key is missing.
         */
        @JsonProperty("apartment")
        private String _apartment;
        /**
         * Licence date and card expiry are raw text, so any expiry check must parse them in
         * whatever format the response carries.
         */
        @JsonProperty("license_date")
        private String _license_date;
        @JsonProperty("cab_no")
        private String _cab_no;
        @JsonProperty("cab_type")
        private String _cab_type;
        /**
         * Card number, security code and expiry are held as plain strings with public getters,
         * like every other field. Nothing here masks or clears them.
         */
        @JsonProperty("card_expiry_date")
        private String _card_expiry_date;
        @JsonProperty("city")
        private String _city;
        @JsonProperty("company_name")
        private String _company_name;
        @JsonProperty("country")
        private String _country;
        @JsonProperty("credit_card_no")
        private String _credit_card_no;
        @JsonProperty("email")
        private String _email;
        @JsonProperty("gender")
        private String _gender;
        @JsonProperty("house_no")
        private String _house_no;
        @JsonProperty("id")
        private String _id;
        @JsonProperty("image")
        private String _image;
        @JsonProperty("license_img")
        private String _license_img;
        @JsonProperty("license_no")
        private String _license_no;
        @JsonProperty("mobile")
        private String _mobile;
        @JsonProperty("name")
        private String _name;
        @JsonProperty("payment_status")
        private String _payment_status;
        /**
         * The rating is text even though it is a score, so it must be parsed before any numeric
         * use.
         */
        @JsonProperty("rating")
        private String _rating;
        /**
         * res_city is a separate key from city. Both are kept, and neither is derived from the
         * other.
         */
        @JsonProperty("res_city")
        private String _res_city;
        @JsonProperty("security_code")
        private String _security_code;
        @JsonProperty("state")
        private String _state;
        @JsonProperty("status")
        private String _status;
        /**
         * The four shift fields are read as text. Start and end times are not parsed or compared
         * here, so ordering checks belong to the caller.
         */
        @JsonProperty("shift_id")
        private String _shift_id;
        @JsonProperty("shift_status")
        private String _shift_status;
        @JsonProperty("shift_start_time")
        private String _shift_start_time;
        @JsonProperty("shift_end_time")
        private String _shift_end_time;
        /**
         * The three other_ fields are mapped separately from mobile, cab_no and name, so a
         * response can fill them independently. Nothing here copies one set into the other.
         */
        @JsonProperty("other_mobile")
        private String _other_mobile;
        @JsonProperty("other_cab_no")
        private String _other_cab_no;
        @JsonProperty("other_name")
        private String _other_name;
        /**
         * Unlike its siblings, this field has no underscore prefix and its accessors are
         * getLastName and setLastName. The JSON key is still "last_name" through the annotation.
         */
        @JsonProperty("last_name")
        private String lastName;
        @JsonProperty("street")
        private String _street;

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String get_other_name() {
            return _other_name;
        }

        public void set_other_name(String _other_name) {
            this._other_name = _other_name;
        }

        public String get_other_cab_no() {
            return _other_cab_no;
        }

        public void set_other_cab_no(String _other_cab_no) {
            this._other_cab_no = _other_cab_no;
        }

        public String get_other_mobile() {
            return _other_mobile;
        }

        public void set_other_mobile(String _other_mobile) {
            this._other_mobile = _other_mobile;
        }

        public String get_shift_end_time() {
            return _shift_end_time;
        }

        public void set_shift_end_time(String _shift_end_time) {
            this._shift_end_time = _shift_end_time;
        }

        public String get_shift_start_time() {
            return _shift_start_time;
        }

        public void set_shift_start_time(String _shift_start_time) {
            this._shift_start_time = _shift_start_time;
        }

        public String get_shift_status() {
            return _shift_status;
        }

        public void set_shift_status(String _shift_status) {
            this._shift_status = _shift_status;
        }

        public String get_shift_id() {
            return _shift_id;
        }

        public void set_shift_id(String _shift_id) {
            this._shift_id = _shift_id;
        }

        public String get_res_city() {
            return _res_city;
        }

        public void set_res_city(String _res_city) {
            this._res_city = _res_city;
        }


        public String get_cab_type() {
            return _cab_type;
        }

        public void set_cab_type(String _cab_type) {
            this._cab_type = _cab_type;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String get_name() {
            return _name;
        }

        public void set_name(String _name) {
            this._name = _name;
        }

        public String get_gender() {
            return _gender;
        }

        public void set_gender(String _gender) {
            this._gender = _gender;
        }

        public String get_email() {
            return _email;
        }

        public void set_email(String _email) {
            this._email = _email;
        }

        public String get_mobile() {
            return _mobile;
        }

        public void set_mobile(String _mobile) {
            this._mobile = _mobile;
        }

        public String get_license_date() {
            return _license_date;
        }

        public void set_license_date(String _license_date) {
            this._license_date = _license_date;
        }

        public String get_apartment() {
            return _apartment;
        }

        public void set_apartment(String _apartment) {
            this._apartment = _apartment;
        }

        public String get_house_no() {
            return _house_no;
        }

        public void set_house_no(String _house_no) {
            this._house_no = _house_no;
        }

        public String get_cab_no() {
            return _cab_no;
        }

        public void set_cab_no(String _cab_no) {
            this._cab_no = _cab_no;
        }

        public String get_company_name() {
            return _company_name;
        }

        public void set_company_name(String _company_name) {
            this._company_name = _company_name;
        }

        public String get_license_no() {
            return _license_no;
        }

        public void set_license_no(String _license_no) {
            this._license_no = _license_no;
        }

        public String get_license_img() {
            return _license_img;
        }

        public void set_license_img(String _license_img) {
            this._license_img = _license_img;
        }

        public String get_credit_card_no() {
            return _credit_card_no;
        }

        public void set_credit_card_no(String _credit_card_no) {
            this._credit_card_no = _credit_card_no;
        }

        public String get_security_code() {
            return _security_code;
        }

        public void set_security_code(String _security_code) {
            this._security_code = _security_code;
        }

        public String get_card_expiry_date() {
            return _card_expiry_date;
        }

        public void set_card_expiry_date(String _card_expiry_date) {
            this._card_expiry_date = _card_expiry_date;
        }

        public String get_image() {
            return _image;
        }

        public void set_image(String _image) {
            this._image = _image;
        }

        public String get_rating() {
            return _rating;
        }

        public void set_rating(String _rating) {
            this._rating = _rating;
        }

        public String get_status() {
            return _status;
        }

        public void set_status(String _status) {
            this._status = _status;
        }

        public String get_payment_status() {
            return _payment_status;
        }

        public void set_payment_status(String _payment_status) {
            this._payment_status = _payment_status;
        }

        public String get_country() {
            return _country;
        }

        public void set_country(String _country) {
            this._country = _country;
        }

        public String get_state() {
            return _state;
        }

        public void set_state(String _state) {
            this._state = _state;
        }

        public String get_city() {
            return _city;
        }

        public void set_city(String _city) {
            this._city = _city;
        }
        public String get_street() {
            return this._street;
        }

        /**
         * Overwrites the value read from the "street" key. Passing null clears it.
         */
        public void set_street(String userStreet) {
            this._street = userStreet;
        }
    }
}
