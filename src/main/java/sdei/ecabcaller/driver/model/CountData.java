/*
 * Maps a status reply JSON onto a data object carrying shift status, driver status and driver,
 * zone and waiting-trip counts. Unknown keys are ignored at both levels, and every count is kept
 * as a string.
 */
package sdei.ecabcaller.driver.model;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CountData {

	/**
	 * Public as well as exposed by getter and setter, so code may read it directly; it stays null
	 * when the reply has no data key.
	 */
	@JsonProperty("data")
	public Data _data;
	
	
	public Data get_data() {
		return _data;
	}


	public void set_data(Data _data) {
		this._data = _data;
	}


	/**
	 * Non-static inner class, so each Data instance is tied to an enclosing CountData.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public class Data
	{
		@JsonProperty("shift_status")
		public String _shift_status;
		
		@JsonProperty("driver_status")
		public String _driver_status;
		
		/**
		 * Counts are strings such as "5"; parse with Integer.parseInt before comparing or adding,
		 * since string comparison puts "10" before "9".
		 */
		@JsonProperty("no_of_drivers")
		public String _no_of_drivers;
		
		@JsonProperty("zone_count")
		public String _zone_count;
		
		@JsonProperty("waitingtrip_count")
		public String _waitingtrip_count;
		
		

		public String get_shift_status() {
			return _shift_status;
		}

		public void set_shift_status(String _shift_status) {
			this._shift_status = _shift_status;
		}

		public String get_driver_status() {
			return _driver_status;
		}

		public void set_driver_status(String _driver_status) {
			this._driver_status = _driver_status;
		}

		public String get_no_of_drivers() {
			return _no_of_drivers;
		}

		public void set_no_of_drivers(String _no_of_drivers) {
			this._no_of_drivers = _no_of_drivers;
		}

		public String get_zone_count() {
			return _zone_count;
		}

		public void set_zone_count(String _zone_count) {
			this._zone_count = _zone_count;
		}

		public String get_waitingtrip_count() {
			return _waitingtrip_count;
		}

		public void set_waitingtrip_count(String _waitingtrip_count) {
			this._waitingtrip_count = _waitingtrip_count;
		}
		
		
	}
	
}
