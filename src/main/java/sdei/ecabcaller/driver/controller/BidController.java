/*
 * Turns a JSON string into a Bid model with Jackson and exposes its user and its message. Call
 * init first, because both find methods read the model that init stores in _mData.
 */
package sdei.ecabcaller.driver.controller;

import java.io.IOException;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

import sdei.ecabcaller.driver.model.Bid;

public class BidController {
	private String json = "";
	private ObjectMapper objectMapper = null;
	private JsonFactory jsonFactory = null;
	private JsonParser jp = null;
	private Bid _mData = null;

	public BidController() {
		objectMapper = new ObjectMapper();
		jsonFactory = new JsonFactory();
	}

	/**
	 * If parsing or mapping throws, the stack trace is printed and _mData keeps its earlier value.
	 * Before any successful call that value is null, so the find methods then throw
	 * NullPointerException.
	 */
	public void init(String jsonstr) {
		json = jsonstr;
		try {
			jp = jsonFactory.createJsonParser(json);
			_mData = objectMapper.readValue(jp, Bid.class);

		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public Bid.User findUser() {
		return _mData.get_user();
	}

	public String findMessage() {
		return _mData.get_message();
	}

}
