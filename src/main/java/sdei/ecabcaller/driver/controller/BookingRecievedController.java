/*
 * Parses a JSON string into a BookingRecieved model through Jackson's ObjectMapper and hands out
 * its message, destination, response and pickup details. Every find method reads the object that
 * the last successful init stored, so calling init again on the same controller replaces what they
 * return.
 */
package sdei.ecabcaller.driver.controller;

import java.io.IOException;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

import sdei.ecabcaller.driver.model.BookingRecieved;

public class BookingRecievedController {
	private String json = "";
	private ObjectMapper objectMapper = null;
	private JsonFactory jsonFactory = null;
	private JsonParser jp = null;
	private BookingRecieved _mData = null;

	public BookingRecievedController() {
		objectMapper = new ObjectMapper();
		jsonFactory = new JsonFactory();
	}

	/**
	 * JsonParseException and any other IOException are caught and printed, not rethrown, so _mData
	 * keeps its prior value. Before the first success that value is null, and each find method
	 * throws NullPointerException.
	 */
	public void init(String jsonstr) {
		json = jsonstr;
		try {
			jp = jsonFactory.createJsonParser(json);
			_mData = objectMapper.readValue(jp, BookingRecieved.class);

		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String findMessage() {
		return _mData.get_message();
	}

	public String findDestination() {
		return _mData.get_destination();
	}

	public String findResponse() {
		return _mData.get_response();
	}

	public BookingRecieved.Pickupdetails findPickupdetails() {
		return _mData.get_pickupdetails();
	}
}
