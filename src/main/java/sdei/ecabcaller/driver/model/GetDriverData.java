/*
 * Jackson binds the "drivers" array; each entry keeps username, lat, lng and cab_number as
 * strings, so callers parse coordinates themselves. Unknown keys in the reply or in an entry are
 * ignored.
 */
package sdei.ecabcaller.driver.model;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Reply holding the "drivers" list; a reply without it gives an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GetDriverData {

    @JsonProperty("drivers")
    ArrayList<Driver> DriverList = new ArrayList<Driver>();

    public ArrayList<Driver> getDriverList() {
        return DriverList;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Driver {

        @JsonProperty("username")
        String _username;
        /**
         * Coordinates stay text as sent, and a missing key leaves them null, which
         * Double.parseDouble rejects with a NullPointerException.
         */
        @JsonProperty("lat")
        String _lat;
        @JsonProperty("lng")
        String _lng;
        @JsonProperty("cab_number")
        String _cab_number;

        public String get_username() {
            return _username;
        }

        public String get_lat() {
            return _lat;
        }

        public String get_lng() {
            return _lng;
        }

        public String get_cab_number() {
            return _cab_number;
        }
    }
}
