/*
 * Maps a booking notification JSON onto top-level response, message and destination fields plus a
 * nested pickupdetails object. The pickup details hold the booking's date, time, passenger
 * contact, booking and payment types, taxi count and types, coordinates and address. Every value,
 * counts and coordinates included, is stored as a string. Neither class carries
 * @JsonIgnoreProperties, so with default mapper settings a JSON key not mapped here makes
 * deserialization throw.
 */
package sdei.ecabcaller.driver.model;

import org.codehaus.jackson.annotate.JsonProperty;

public class BookingRecieved {
	
	/**
	 * Bound to the nested pickupdetails object; destination is read from the top level beside it,
	 * not from inside it.
	 */
	@JsonProperty("pickupdetails")
	private Pickupdetails _pickupdetails;
	
	@JsonProperty("destination")
	private String _destination;
	
	@JsonProperty("response")
	private String _response;
	
	@JsonProperty("message")
	private String _message;
	
	public String get_destination() {
		return _destination;
	}

	public void set_destination(String _destination) {
		this._destination = _destination;
	}

	public String get_response() {
		return _response;
	}

	public void set_response(String _response) {
		this._response = _response;
	}

	public String get_message() {
		return _message;
	}

	public void set_message(String _message) {
		this._message = _message;
	}

	public Pickupdetails get_pickupdetails() {
		return _pickupdetails;
	}

	public void set_pickupdetails(Pickupdetails _pickupdetails) {
		this._pickupdetails = _pickupdetails;
	}

	/**
	 * Non-static inner class with an explicit no-argument constructor; each instance is tied to an
	 * enclosing BookingRecieved.
	 */
	public class Pickupdetails
	{
		public Pickupdetails() {
		}
		@JsonProperty("booking_date")
		private String _booking_date;
		
		@JsonProperty("booking_time")
		private String _booking_time;
		
		@JsonProperty("mobile")
		private String _mobile;
		
		@JsonProperty("passengername")
		private String _passengername;
		
		@JsonProperty("booking_type")
		private String _booking_type;
		
		@JsonProperty("paymenttype")
		private String _paymenttype;
		
		/**
		 * Held as text, for example "2", so convert with Integer.parseInt before using it as a
		 * number.
		 */
		@JsonProperty("no_of_taxis")
		private String _no_of_taxis;
		
		/**
		 * taxis_types is a single string, not a list, even though no_of_taxis can exceed one.
		 */
		@JsonProperty("taxis_types")
		private String _taxis_types;

		/**
		 * lat and lng stay strings; convert with Double.parseDouble before using them as
		 * coordinates, for example "30.7" becomes 30.7.
		 */
		@JsonProperty("lat")
		private String _lat;
		 
		@JsonProperty("lng")
		private String _lng;
		
		@JsonProperty("pick_up_address")
		private String _pick_up_address;
		
		public String get_booking_date() {
			return _booking_date;
		}

		public void set_booking_date(String _booking_date) {
			this._booking_date = _booking_date;
		}

		public String get_booking_time() {
			return _booking_time;
		}

		public void set_booking_time(String _booking_time) {
			this._booking_time = _booking_time;
		}

		public String get_mobile() {
			return _mobile;
		}

		public void set_mobile(String _mobile) {
			this._mobile = _mobile;
		}

		public String get_passengername() {
			return _passengername;
		}

		public void set_passengername(String _passengername) {
			this._passengername = _passengername;
		}

		public String get_booking_type() {
			return _booking_type;
		}

		public void set_booking_type(String _booking_type) {
			this._booking_type = _booking_type;
		}

		public String get_paymenttype() {
			return _paymenttype;
		}

		public void set_paymenttype(String _paymenttype) {
			this._paymenttype = _paymenttype;
		}

		public String get_no_of_taxis() {
			return _no_of_taxis;
		}

		public void set_no_of_taxis(String _no_of_taxis) {
			this._no_of_taxis = _no_of_taxis;
		}

		public String get_taxis_types() {
			return _taxis_types;
		}

		public void set_taxis_types(String _taxis_types) {
			this._taxis_types = _taxis_types;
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

		public String get_pick_up_address() {
			return _pick_up_address;
		}

		public void set_pick_up_address(String _pick_up_address) {
			this._pick_up_address = _pick_up_address;
		}

		
	}
	
}
