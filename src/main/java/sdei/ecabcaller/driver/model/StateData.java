/*
 * Jackson binds the "states" array into State objects holding id and name as strings. Unknown keys
 * are ignored both in the reply and in each entry, so extra fields from the server don't make
 * parsing fail.
 */
package sdei.ecabcaller.driver.model;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Reply holding the "states" list; a reply without it gives an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StateData {

    @JsonProperty("states")
    ArrayList<State> StateList = new ArrayList<State>();

    public ArrayList<State> getStateList() {
        return StateList;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class State {

        @JsonProperty("id")
        String _id;
        @JsonProperty("name")
        String _name;

        public String get_id() {
            return _id;
        }

        public String get_name() {
            return _name;
        }
    }
}
