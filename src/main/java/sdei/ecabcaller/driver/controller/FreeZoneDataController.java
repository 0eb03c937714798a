/*
 * Parses a JSON string into FreeZoneData and exposes its response, its message and its Zone list.
 * init writes the model into _mData and the three find methods read it, so all of them depend on
 * an earlier successful parse.
 */
package sdei.ecabcaller.driver.controller;

import java.io.IOException;
import java.util.ArrayList;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

import sdei.ecabcaller.driver.model.FreeZoneData;

public class FreeZoneDataController {
	private String json = "";
	private ObjectMapper objectMapper = null;
	private JsonFactory jsonFactory = null;
	private JsonParser jp = null;
	private FreeZoneData _mData = null;

	public FreeZoneDataController() {
		objectMapper = new ObjectMapper();
		jsonFactory = new JsonFactory();
	}

	/**
	 * A JsonParseException or any other IOException is only printed. The assignment to _mData is
	 * then skipped, leaving the previous model or null.
	 */
	public void init(String jsonstr) {
		json = jsonstr;
		try {
			jp = jsonFactory.createJsonParser(json);
			_mData = objectMapper.readValue(jp, FreeZoneData.class);

		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String findResponse() {
		return _mData.get_response();
	}

	public String findMessage() {
		return _mData.get_message();
	}

	public ArrayList<FreeZoneData.Zone> findFreeZoneList() {
		return _mData.getZoneList();
	}
}
