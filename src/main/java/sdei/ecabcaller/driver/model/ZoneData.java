/*
 * Holds a zones response: a response/message pair and a list of zones. Each zone gives an id, a
 * name, counts of waiting trips and drivers, and latlng and map_center values, all as text.
 * Jackson fills annotated fields by key and skips unmapped keys on the outer object, and the
 * accessors only read and replace fields.
 */
package sdei.ecabcaller.driver.model;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ZoneData {

    @JsonProperty("response")
    String _response;
    @JsonProperty("message")
    String _message;
    /**
     * The key "zone" is used twice. At the top level it must hold the array of zones, while inside
     * each entry it holds that zone's name.
     */
    @JsonProperty("zone")
    ArrayList<Zone> ZoneList;

    public ArrayList<Zone> getZoneList() {
        return ZoneList;
    }

    public void setZoneList(ArrayList<Zone> ZoneList) {
        this.ZoneList = ZoneList;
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
     * Zone has no ignoreUnknown, so with default mapper settings any entry key outside the six
     * mapped here makes deserialization fail.
     */
    public static class Zone{

        @JsonProperty("id")
        String _id;
        @JsonProperty("zone")
        String _name;
        /**
         * waiting_trips here is a single text value, not a list, so a JSON array under this key
         * inside a zone does not fit the field.
         */
        @JsonProperty("waiting_trips")
        String _waiting_trips;
        /**
         * Counts arrive as text, for example "3", so parse them before comparing, because string
         * order puts "10" before "9".
         */
        @JsonProperty("no_of_drivers")
        String _no_of_drivers;
        @JsonProperty("latlng")
        String _latlng;

        @JsonProperty("map_center")
        String _map_center;

        public String get_no_of_drivers() {
            return _no_of_drivers;
        }

        public void set_no_of_drivers(String _no_of_drivers) {
            this._no_of_drivers = _no_of_drivers;
        }

        public String get_latlng() {
            return _latlng;
        }

        public void set_latlng(String _latlng) {
            this._latlng = _latlng;
        }

        public String get_map_center() {
            return _map_center;
        }

        public void set_map_center(String _map_center) {
            this._map_center = _map_center;
        }

        public String get_waiting_trips() {
            return _waiting_trips;
        }

        public void set_waiting_trips(String _waiting_trips) {
            this._waiting_trips = _waiting_trips;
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
    }
}
