/*
 * Maps a trip history reply onto a trips array of MyTrips records. Each record holds a booking id,
 * booking and drop-off dates and times, pickup address, destination and status, all as strings.
 * Neither class ignores unknown keys, so under default mapper settings any extra key in the reply
 * or in a trip makes deserialization throw.
 */
package sdei.ecabcaller.driver.model;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyTripsData {

	/**
	 * Package-private field with no initializer, so it is null, not empty, when the reply has no
	 * trips key, and getMyTripsList then returns null.
	 */
	@JsonProperty("trips")
	ArrayList<MyTrips> MyTripsList;


	public ArrayList<MyTrips> getMyTripsList() {
		return MyTripsList;
	}

	public void setMyTripsList(ArrayList<MyTrips> MyTripsList) {
	}
	
	
	/**
	 * Static nested class, so trips are created without an enclosing MyTripsData instance.
	 */
	public static class MyTrips {
		@JsonProperty("bookingId")
		String _bookingId;
		
		@JsonProperty("booking_date")
		String _booking_date;
		
		@JsonProperty("booking_time")
		String _booking_time;
		
		@JsonProperty("pick_up_address")
		String _pick_up_address;
		
		@JsonProperty("destination")
		String _destination;
		
		@JsonProperty("status")
		String _status;
		
		/**
		 * Drop-off date and time come as two separate strings, like the booking pair; join each
		 * pair before parsing them into one date-time.
		 */
		@JsonProperty("dropoff_date")
		String _dropoff_date;
		
		@JsonProperty("dropoff_time")
		String _dropoff_time;
		
		
		public String get_status() {
			return _status;
		}

		public void set_status(String _status) {
			this._status = _status;
		}

		public String get_booking_time() {
			return _booking_time;
		}

		public void set_booking_time(String _booking_time) {
			this._booking_time = _booking_time;
		}
		
		public String get_dropoff_date() {
			return _dropoff_date;
		}

		public void set_dropoff_date(String _dropoff_date) {
			this._dropoff_date = _dropoff_date;
		}

		public String get_dropoff_time() {
			return _dropoff_time;
		}

		public void set_dropoff_time(String _dropoff_time) {
			this._dropoff_time = _dropoff_time;
		}

		public String get_bookingId() {
			return _bookingId;
		}

		public void set_bookingId(String _bookingId) {
			this._bookingId = _bookingId;
		}

		public String get_pick_up_address() {
			return _pick_up_address;
		}

		public void set_pick_up_address(String _pick_up_address) {
			this._pick_up_address = _pick_up_address;
		}

		public String get_destination() {
			return _destination;
		}

		public void set_destination(String _destination) {
			this._destination = _destination;
		}

		public String get_booking_date() {
			return _booking_date;
		}

		public void set_booking_date(String _booking_date) {
			this._booking_date = _booking_date;
		}
		
	}
	
}
