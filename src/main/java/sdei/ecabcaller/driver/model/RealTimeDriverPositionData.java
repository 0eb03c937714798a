/*
 * Jackson binds the nested "driver" object, whose "user_name", "lat" and "lng" keys stay strings;
 * unknown keys are ignored at both levels.
 */
package sdei.ecabcaller.driver.model;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Reply of users/driver_realtimelocation: the followed driver's name and last position.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RealTimeDriverPositionData {

    /**
     * Null when the reply has no "driver" object, so test it before reading its fields.
     */
    @JsonProperty("driver")
    Driver _driver;

    public Driver get_driver() {
        return _driver;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Driver {

        @JsonProperty("user_name")
        String _user_name;
        @JsonProperty("lat")
        String _lat;
        @JsonProperty("lng")
        String _lng;

        public String get_user_name() {
            return _user_name;
        }

        public String get_lat() {
            return _lat;
        }

        public String get_lng() {
            return _lng;
        }
    }
}
