package sdei.ecabcaller.driver.model;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A plain {response, message} reply (forgot password, booking status, add rating).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ForgotData {

    @JsonProperty("response")
    String reponse;
    @JsonProperty("message")
    String messege;

    public String getReponse() {
        return reponse;
    }

    public String getMessege() {
        return messege;
    }
}
