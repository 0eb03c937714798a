/*
 * Holds the list of waiting trips read from the "waiting_trips" key, each entry carrying a taxi
 * name, an id and a taxi type as text. Unmapped keys are skipped at both levels.
 */
package sdei.ecabcaller.driver.model;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WaitingTripsData {

    @JsonProperty("waiting_trips")
    ArrayList<WaitingTrips> WaitingTripsList;

    public ArrayList<WaitingTrips> getWaitingTripsList() {
        return WaitingTripsList;
    }

    public void setWaitingTripsList(ArrayList<WaitingTrips> WaitingTripsList) {
    }

    @JsonIgnoreProperties(ignoreUnknown = true)

    public static class WaitingTrips{

        /**
         * taxi_name and taxi_type are separate keys. Neither is checked against the other, and
         * each stays null when its key is missing.
         */
        @JsonProperty("taxi_name")
        String _taxi_name;
        @JsonProperty("id")
        String _id;
        @JsonProperty("taxi_type")
        String _taxi_type;

        public String get_taxi_name() {
            return _taxi_name;
        }

        public void set_taxi_name(String _taxi_name) {
            this._taxi_name = _taxi_name;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String get_taxi_type() {
            return _taxi_type;
        }

        public void set_taxi_type(String _taxi_type) {
            this._taxi_type = _taxi_type;
        }
   }
}
