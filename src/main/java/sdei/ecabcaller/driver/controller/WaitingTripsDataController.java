/*
 * Parses a waiting-trips JSON string into a WaitingTripsData model with Jackson and returns its
 * trip list. init has to succeed before findWaitingTripsList, and a failed init leaves the
 * previous model in place.
 */
package sdei.ecabcaller.driver.controller;

import java.io.IOException;
import java.util.ArrayList;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

import sdei.ecabcaller.driver.model.WaitingTripsData;

public class WaitingTripsDataController {

	private String json = "";
	private ObjectMapper objectMapper = null;
	private JsonFactory jsonFactory = null;
	private JsonParser jp = null;
	private WaitingTripsData _mData = null;

	public WaitingTripsDataController() {
		objectMapper = new ObjectMapper();
		jsonFactory = new JsonFactory();
	}

	public void init(String jsonstr) {
		json = jsonstr;
		try {
			jp = jsonFactory.createJsonParser(json);
			// Exceptions are caught and printed, not rethrown, so the caller cannot tell from init
			// whether _mData was updated.
			this._mData = objectMapper
					.readValue(jp, WaitingTripsData.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * With no successful init, _mData is null and this throws NullPointerException.
	 */
	public ArrayList<WaitingTripsData.WaitingTrips> findWaitingTripsList() {
		return _mData.getWaitingTripsList();
	}
}
