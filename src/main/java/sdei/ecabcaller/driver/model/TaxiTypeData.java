/*
 * Jackson binds the "cabs" array into Cab objects holding the id and name as strings. Both classes
 * ignore unknown fields, so extra keys in the reply or in any cab entry don't make parsing fail.
 */
package sdei.ecabcaller.driver.model;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Reply holding the "cabs" list; a reply without it gives an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TaxiTypeData {

    @JsonProperty("cabs")
    ArrayList<Cab> CabList = new ArrayList<Cab>();

    public ArrayList<Cab> getCabList() {
        return CabList;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Cab {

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
