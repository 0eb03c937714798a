/*
 * Converts a JSON string into MyTripsData and returns its MyTrips list. findMyTripsList only works
 * after init has parsed a string successfully.
 */
package sdei.ecabcaller.driver.controller;

import java.io.IOException;
import java.util.ArrayList;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

import sdei.ecabcaller.driver.model.MyTripsData;

public class MyTripsDataController {
	private String json = "";
	private ObjectMapper objectMapper = null;
	private JsonFactory jsonFactory = null;
	private JsonParser jp = null;
	private MyTripsData _mData = null;

	public MyTripsDataController() {
		objectMapper = new ObjectMapper();
		jsonFactory = new JsonFactory();
	}

	/**
	 * The factory-made parser feeds readValue. On any IOException the trace is printed and _mData
	 * is not replaced, so a later read sees the previous model or null.
	 */
	public void init(String jsonstr) {
		json = jsonstr;
		try {
			jp = jsonFactory.createJsonParser(json);
			_mData = objectMapper.readValue(jp, MyTripsData.class);

		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<MyTripsData.MyTrips> findMyTripsList() {
		return _mData.getMyTripsList();
	}
}
