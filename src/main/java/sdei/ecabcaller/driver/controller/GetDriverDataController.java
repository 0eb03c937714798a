/*
 * Maps a JSON string onto GetDriverData and returns its list of Driver entries. findDriverList
 * reads the model that init stored.
 */
package sdei.ecabcaller.driver.controller;

import java.io.IOException;
import java.util.ArrayList;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

import sdei.ecabcaller.driver.model.GetDriverData;

public class GetDriverDataController {
	private String json = "";
	private ObjectMapper objectMapper = null;
	private JsonFactory jsonFactory = null;
	private JsonParser jp = null;
	private GetDriverData _mData = null;

	public GetDriverDataController() {
		objectMapper = new ObjectMapper();
		jsonFactory = new JsonFactory();
	}

	/**
	 * If readValue throws, the trace is printed and _mData is left untouched. With no earlier
	 * success, findDriverList then throws NullPointerException.
	 */
	public void init(String jsonstr) {
		json = jsonstr;
		try {
			jp = jsonFactory.createJsonParser(json);
			_mData = objectMapper.readValue(jp, GetDriverData.class);

		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<GetDriverData.Driver> findDriverList() {
		return _mData.getDriverList();
	}

}
