/*
 * Jackson binds the "cities" array into City objects that hold the id and name as strings. Both
 * classes ignore unknown fields, so extra keys in the reply or in any entry don't make parsing
 * fail.
 */
package sdei.ecabcaller.driver.model;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Reply holding the "cities" list; a reply without it gives an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CityData {

    @JsonProperty("cities")
    ArrayList<City> CityList = new ArrayList<City>();

    public ArrayList<City> getCityList() {
        return CityList;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class City {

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
