/*
 * Jackson fills response, message and a "zone" array, and unknown keys are ignored at both levels.
 * Keys absent from the reply keep their defaults, the empty text or an empty list, so callers can
 * read them without null checks.
 */
package sdei.ecabcaller.driver.model;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Reply of zones/empty_zone: the driver's zones that have no driver, shaped like ZoneData.
 * The response defaults to "" because callers test it without a null check.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FreeZoneData {

    @JsonProperty("response")
    String _response = "";
    @JsonProperty("message")
    String _message = "";
    @JsonProperty("zone")
    ArrayList<Zone> ZoneList = new ArrayList<Zone>();

    public String get_response() {
        return _response;
    }

    public String get_message() {
        return _message;
    }

    public ArrayList<Zone> getZoneList() {
        return ZoneList;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Zone {

        @JsonProperty("id")
        String _id;
        /**
         * The entry's name comes from its "zone" key, not from "name" as in the other list
         * replies.
         */
        @JsonProperty("zone")
        String _name;

        public String get_id() {
            return _id;
        }

        public String get_name() {
            return _name;
        }
    }
}
