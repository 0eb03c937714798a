/*
 * Reads a JSON string into a CountData model and exposes its nested Data object. findData only
 * works after init has parsed a string successfully.
 */
package sdei.ecabcaller.driver.controller;

import java.io.IOException;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

import sdei.ecabcaller.driver.model.CountData;

public class CountDataController {
	private String json = "";
	private ObjectMapper objectMapper = null;
	private JsonFactory jsonFactory = null;
	private JsonParser jp = null;
	private CountData _mData = null;

	public CountDataController() {
		objectMapper = new ObjectMapper();
		jsonFactory = new JsonFactory();
	}

	/**
	 * The parser built by the factory is handed to readValue, which binds the JSON value to
	 * CountData. On an IOException the trace is printed and _mData stays as it was.
	 */
	public void init(String jsonstr) {
		json = jsonstr;
		try {
			jp = jsonFactory.createJsonParser(json);
			_mData = objectMapper.readValue(jp, CountData.class);

		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public CountData.Data findData() {
		return _mData.get_data();
	}

}
