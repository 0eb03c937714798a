/*
 * Jackson binds the reply's response and message strings here and ignores other keys. A missing
 * key leaves its field null, so comparisons need a null check or a constant on the left.
 */
package sdei.ecabcaller.driver.model;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A plain {response, message} reply (forgot password, booking status, add rating).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ForgotData {

    @JsonProperty("response")
    String response;
    @JsonProperty("message")
    String message;

    public String getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }
}
