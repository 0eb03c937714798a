/*
 * Parses a JSON string into RealTimeDriverPositionData and returns its nested Driver. Each call to
 * init replaces the model that findDriver reads, so the result reflects the latest string that
 * parsed.
 */
package sdei.ecabcaller.driver.controller;

import java.io.IOException;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

import sdei.ecabcaller.driver.model.RealTimeDriverPositionData;

public class RealTimeDriverPositionController {
	private String json = "";
	private ObjectMapper objectMapper = null;
	private JsonFactory jsonFactory = null;
	private JsonParser jp = null;
	private RealTimeDriverPositionData _mData = null;

	public RealTimeDriverPositionController() {
		objectMapper = new ObjectMapper();
		jsonFactory = new JsonFactory();
	}

	/**
	 * If readValue throws, the trace is printed and the assignment is skipped. Before any success,
	 * findDriver then throws NullPointerException.
	 */
	public void init(String jsonstr) {
		json = jsonstr;
		try {
			jp = jsonFactory.createJsonParser(json);
			_mData = objectMapper.readValue(jp, RealTimeDriverPositionData.class);

		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public RealTimeDriverPositionData.Driver findDriver() {
		return _mData.get_driver();
	}

}
