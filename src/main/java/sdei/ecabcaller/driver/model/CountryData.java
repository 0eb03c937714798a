/*
 * Jackson binds the "countries" array into Country objects that keep id and name as plain strings.
 * Unknown keys are ignored at both the reply and the entry level, so extra server fields never
 * break parsing.
 */
package sdei.ecabcaller.driver.model;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Reply holding the "countries" list; a reply without it gives an empty list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CountryData {

    @JsonProperty("countries")
    ArrayList<Country> CountryList = new ArrayList<Country>();

    public ArrayList<Country> getCountryList() {
        return CountryList;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Country {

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
