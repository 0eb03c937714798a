/*
 * Maps an address lookup reply shaped like a Google Maps web-service response: a status string and
 * a results list. Each result holds a formatted address, a geometry with a location's lat and lng,
 * and address components with two names and a types list. Lists start empty, so a reply without
 * such a key leaves an empty list rather than null. A caller reaches a coordinate through
 * getresult().get(0).getgeometry().getlocation().getlat(), after checking that the list is not
 * empty.
 */
package sdei.ecabcaller.driver.model;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GoogleDestinationAddress {
    public GoogleDestinationAddress() {
    }

    @JsonProperty("status")
    private String _status;

    /**
     * Begins empty, so a reply with no results key gives size 0; when the key is present, the
     * parsed list replaces this one.
     */
    @JsonProperty("results")
    private ArrayList<result> _results=new ArrayList<result>();

    public ArrayList<result> getresult() {
        return _results;
    }

    public void setresult(ArrayList<result> resultIs) {
        this._results = resultIs;
    }

    public String getstatus() {
        return _status;
    }

    public void setstatus(String statusIs) {
        this._status = statusIs;
    }

    /**
     * Static nested class, so each result is created without an outer GoogleDestinationAddress
     * instance.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class result {
        public result() {
        }

        @JsonProperty("formatted_address")
        private String _formattedaddress;

        @JsonProperty("geometry")
        private geometry _geometry;

        @JsonProperty("address_components")
        private ArrayList<AddressComponents> _addresscomponents=new ArrayList<GoogleDestinationAddress.result.AddressComponents>();

        public String getformattedaddress() {
            return _formattedaddress;
        }

        public geometry getgeometry() {
            return _geometry;
        }

        public void setformattedaddress(String formattedaddress) {
            this._formattedaddress = formattedaddress;
        }

        public void setgeometry(geometry geometry) {
            this._geometry = geometry;
        }

        /**
         * Inner class, not static, so every geometry holds a reference to its enclosing result.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public class geometry {

            @JsonProperty("location")
            private location _location;

            public location getlocation() {
                return _location;
            }

            public void setlocation(location locationIs) {
                this._location = locationIs;
            }

            public class location {
                /**
                 * Coordinates are kept as strings; parse with Double.parseDouble, for example
                 * "30.7333" to 30.7333, before using them as numbers.
                 */
                @JsonProperty("lat")
                private String _lat;

                @JsonProperty("lng")
                private String _lng;

                public String getlat() {
                    return _lat;
                }

                public String getlng() {
                    return _lng;
                }

                public void setlat(String longIs) {
                    this._lat = longIs;
                }

                public void setlng(String lngIs) {
                    this._lng = lngIs;
                }
            }
        }

        /**
         * Static nested class without ignoreUnknown, so only long_name, short_name and types are
         * expected in each component under default mapper settings.
         */
        public static class AddressComponents
        {
            public AddressComponents() {
            }

            @JsonProperty("long_name")
            private String longname;

            @JsonProperty("short_name")
            private String shortname;

            /**
             * Starts empty, so getTypes is not null unless a JSON null or setTypes(null) replaces
             * the list.
             */
            @JsonProperty("types")
            private ArrayList<String> types=new ArrayList<String>();

            public String getLongname() {
                return longname;
            }

            public void setLongname(String longname) {
                this.longname = longname;
            }

            public String getShortname() {
                return shortname;
            }

            public void setShortname(String shortname) {
                this.shortname = shortname;
            }

            public ArrayList<String> getTypes() {
                return types;
            }

            public void setTypes(ArrayList<String> types) {
                this.types = types;
            }
        }

        /**
         * Returns the list held by this result itself, so adding to or removing from it changes
         * the result.
         */
        public ArrayList<AddressComponents> get_addresscomponents() {
            return _addresscomponents;
        }

        public void set_addresscomponents(
                ArrayList<AddressComponents> _addresscomponents) {
            this._addresscomponents = _addresscomponents;
        }
    }
}
