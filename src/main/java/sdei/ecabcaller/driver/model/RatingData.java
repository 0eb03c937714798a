/*
 * Wraps a single rating record found under the "rating" key. Its four text fields carry an id, a
 * passenger comment and the score given each way, and the accessors only read and replace fields.
 */
package sdei.ecabcaller.driver.model;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The wrapper carries no ignoreUnknown, so with default mapper settings any top-level key besides
 * "rating" makes deserialization fail, while extra keys inside the rating object are skipped.
 */
public class RatingData {
    @JsonProperty("rating")
    Rating _rating;
    public Rating get_rating() {
        return _rating;
    }

    public void set_rating(Rating _rating) {
        this._rating = _rating;
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Rating {
        @JsonProperty("id")
        String _id;

        @JsonProperty("passenger_comment")
        String _passenger_comment;
        /**
         * Both scores are strings, so callers must parse them before any numeric use or averaging.
         */
        @JsonProperty("rating_to_driver")
        String _rating_to_driver;
        @JsonProperty("rating_to_passenger")
        String _rating_to_passenger;

        public String get_passenger_comment() {
            return _passenger_comment;
        }

        public void set_passenger_comment(String _passenger_comment) {
            this._passenger_comment = _passenger_comment;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }



        public String get_rating_to_driver() {
            return _rating_to_driver;
        }

        public void set_rating_to_driver(String _rating_to_driver) {
            this._rating_to_driver = _rating_to_driver;
        }

        public String get_rating_to_passenger() {
            return _rating_to_passenger;
        }

        public void set_rating_to_passenger(String _rating_to_passenger) {
            this._rating_to_passenger = _rating_to_passenger;
        }
    }
}
