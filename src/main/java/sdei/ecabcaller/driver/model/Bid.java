/*
 * Maps a bid reply JSON onto a message string and a nested User with name, last name and cab
 * number. Jackson skips unknown keys at both levels because of ignoreUnknown.
 */
package sdei.ecabcaller.driver.model;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Bid {

	@JsonProperty("message")
	private String _message;
	
	/**
	 * Bound only to the key spelled User with a capital U, since key matching is case-sensitive.
	 */
	@JsonProperty("User")
	private User _user;
	
	
	public User get_user() {
		return _user;
	}

	public String get_message() {
		return _message;
	}

	public void set_message(String _message) {
		this._message = _message;
	}

	public void set_user(User _user) {
		this._user = _user;
	}
	
	/**
	 * Non-static inner class, so each instance holds a reference to an enclosing Bid.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public class User
	{
		@JsonProperty("name")
		private String _name;
		
		@JsonProperty("last_name")
		private String _last_name;

		@JsonProperty("cab_no")
		private String _cab_no;
		
		public String get_cab_no() {
			return _cab_no;
		}

		public void set_cab_no(String _cab_no) {
			this._cab_no = _cab_no;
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
	}
}
