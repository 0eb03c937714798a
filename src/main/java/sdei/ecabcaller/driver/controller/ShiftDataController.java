/*
 * Converts a JSON string into a ShiftData model and returns its list of Shifts. findShiftList
 * needs init to have parsed a string first.
 */
package sdei.ecabcaller.driver.controller;

import java.io.IOException;
import java.util.ArrayList;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

import sdei.ecabcaller.driver.model.ShiftData;

public class ShiftDataController {
	private String json = "";
	private ObjectMapper objectMapper = null;
	private JsonFactory jsonFactory = null;
	private JsonParser jp = null;
	private ShiftData _mData = null;

	public ShiftDataController() {
		objectMapper = new ObjectMapper();
		jsonFactory = new JsonFactory();
	}

	/**
	 * The parser over the whole string is passed to readValue. Exceptions are printed rather than
	 * rethrown, and _mData keeps its earlier value or null.
	 */
	public void init(String jsonstr) {
		json = jsonstr;
		try {
			jp = jsonFactory.createJsonParser(json);
			_mData = objectMapper.readValue(jp, ShiftData.class);

		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<ShiftData.Shifts> findShiftList() {
		return _mData.getShiftsList();
	}
}
