/*
 * Maps a driver profile JSON onto two nested objects. The first, driver, holds personal, location,
 * cab, licence, mobile and company details; the second, Cabbooking, holds an average rating and
 * coordinates. Both nested classes are static and ignore unknown keys. The outer class has no
 * @JsonIgnoreProperties, so with default mapper settings a top-level key other than driver or
 * Cabbooking makes deserialization throw.
 */
package sdei.ecabcaller.driver.model;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

public class DriverInfo {

	@JsonProperty("driver")
	private Driver _driver;
	
	/**
	 * Matched exactly as Cabbooking with a capital C, while driver above is all lower case.
	 */
	@JsonProperty("Cabbooking")
	private Cabbooking _Cabbooking;

	public Cabbooking get_Cabbooking() {
		return _Cabbooking;
	}

	public void set_Cabbooking(Cabbooking _Cabbooking) {
		this._Cabbooking = _Cabbooking;
	}
	
	public Driver get_driver() {
		return _driver;
	}

	public void set_driver(Driver _driver) {
		this._driver = _driver;
	}

	/**
	 * Static nested class, so it is created without an enclosing DriverInfo instance.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Driver
	{
		@JsonProperty("image")
		private String _image;
		
		@JsonProperty("name")
		private String _name;
		
		@JsonProperty("last_name")
		private String _last_name;
		
		@JsonProperty("city")
		private String _city;
		
		/**
		 * State and Country are capitalised while city is not; each key must match the JSON
		 * spelling exactly.
		 */
		@JsonProperty("State")
		private String _State;
		
		@JsonProperty("Country")
		private String _Country;
		
		/**
		 * Cab and cab_no are separate keys bound to separate fields.
		 */
		@JsonProperty("Cab")
		private String _Cab;
		
		@JsonProperty("cab_no")
		private String _cab_no;
		
		@JsonProperty("license_no")
		private String _license_no;
		
		@JsonProperty("mobile")
		private String _mobile;
		
		@JsonProperty("company_name")
		private String _company_name;
		

		public String get_company_name() {
			return _company_name;
		}

		public void set_company_name(String _company_name) {
			this._company_name = _company_name;
		}

		public String get_name() {
			return _name;
		}

		public void set_name(String _name) {
			this._name = _name;
		}

		public String get_last_name() {
			return _last_name;
		}

		public void set_last_name(String _last_name) {
			this._last_name = _last_name;
		}

		public String get_mobile() {
			return _mobile;
		}

		public void set_mobile(String _mobile) {
			this._mobile = _mobile;
		}
		
		public String get_city() {
			return _city;
		}

		public void set_city(String _city) {
			this._city = _city;
		}

		public String get_State() {
			return _State;
		}

		public void set_State(String _State) {
			this._State = _State;
		}

		public String get_Country() {
			return _Country;
		}

		public void set_Country(String _Country) {
			this._Country = _Country;
		}

		public String get_Cab() {
			return _Cab;
		}

		public void set_Cab(String _Cab) {
			this._Cab = _Cab;
		}

		public String get_image() {
			return _image;
		}

		public void set_image(String _image) {
			this._image = _image;
		}

		public String get_cab_no() {
			return _cab_no;
		}

		public void set_cab_no(String _cab_no) {
			this._cab_no = _cab_no;
		}

		public String get_license_no() {
			return _license_no;
		}

		public void set_license_no(String _license_no) {
			this._license_no = _license_no;
		}
	}
	
	/**
	 * Static nested class whose three values all arrive as strings.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Cabbooking
	{
		/**
		 * A string such as "4.5"; parse with Double.parseDouble before averaging or comparing
		 * ratings.
		 */
		@JsonProperty("avg_rating")
		private String _avg_rating;
		 
		/**
		 * Coordinates stay strings; convert with Double.parseDouble before using them on a map.
		 */
		@JsonProperty("lat")
		private String _lat;
		 
		@JsonProperty("lng")
		private String _lng;

		public String get_avg_rating() {
			return _avg_rating;
		}

		public void set_avg_rating(String _avg_rating) {
			this._avg_rating = _avg_rating;
		}

		public String get_lat() {
			return _lat;
		}

		public void set_lat(String _lat) {
			this._lat = _lat;
		}

		public String get_lng() {
			return _lng;
		}

		public void set_lng(String _lng) {
			this._lng = _lng;
		}
	}
	
	
}
