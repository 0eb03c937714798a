/*
 * Jackson binds response, message and shift_status as strings and ignores other keys. Any key the
 * reply lacks stays null, so a comparison on shift_status needs a null check or a constant on the
 * left.
 */
package sdei.ecabcaller.driver.model;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Reply of users/update_driver: the result and the driver's current shift state.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageData {

    @JsonProperty("response")
    String _response;
    @JsonProperty("message")
    String _message;
    @JsonProperty("shift_status")
    String _shift_status;

    public String get_response() {
        return _response;
    }

    public String get_message() {
        return _message;
    }

    public String get_shift_status() {
        return _shift_status;
    }
}
