/*
 * Parses a zone JSON string into a ZoneData model with Jackson and exposes its response, message
 * and zone list. init must succeed first; each later init swaps in a new model, and a failed one
 * keeps the old.
 */
package sdei.ecabcaller.driver.controller;

import java.io.IOException;
import java.util.ArrayList;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

import sdei.ecabcaller.driver.model.ZoneData;

public class ZoneDataController {
	private String json = "";
	private ObjectMapper objectMapper = null;
	private JsonFactory jsonFactory = null;
	private JsonParser jp = null;
	private ZoneData _mData = null;

	public ZoneDataController() {
		objectMapper = new ObjectMapper();
		jsonFactory = new JsonFactory();
	}

	public void init(String jsonstr) {
		json = jsonstr;
		try {
			jp = jsonFactory.createJsonParser(json);
			// A parse or I/O error is printed and swallowed, leaving _mData as it was, null before
			// the first success.
			this._mData = objectMapper
					.readValue(jp, ZoneData.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each find method throws NullPointerException if called before any successful init.
	 */
	public String findResponse() {
		return this._mData.get_response();
	}

	public String findMessage() {
		return this._mData.get_message();
	}

	public ArrayList<ZoneData.Zone> findZoneList() {
		return _mData.getZoneList();
	}
}
