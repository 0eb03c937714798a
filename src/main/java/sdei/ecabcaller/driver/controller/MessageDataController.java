/*
 * Parses a JSON string into MessageData and exposes its message, response and shift status
 * strings. init stores the model that each find method reads.
 */
package sdei.ecabcaller.driver.controller;

import java.io.IOException;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

import sdei.ecabcaller.driver.model.MessageData;

public class MessageDataController {
	private String json = "";
	private ObjectMapper objectMapper = null;
	private JsonFactory jsonFactory = null;
	private JsonParser jp = null;
	private MessageData _mData = null;

	public MessageDataController() {
		objectMapper = new ObjectMapper();
		jsonFactory = new JsonFactory();
	}

	/**
	 * Parse and mapping errors are printed but not rethrown, so _mData holds the last good model,
	 * or null if there was none.
	 */
	public void init(String jsonstr) {
		json = jsonstr;
		try {
			jp = jsonFactory.createJsonParser(json);
			_mData = objectMapper.readValue(jp, MessageData.class);

		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String findMessage() {
		return _mData.get_message();
	}

	public String findResponse() {
		return _mData.get_response();
	}

	/**
	 * Returns the shift status string exactly as the model holds it. No interpretation happens
	 * here.
	 */
	public String findShiftStatus() {
		return _mData.get_shift_status();
	}

}
