/*
 * Parses a state-list JSON string into a StateData model with Jackson and hands out its state
 * list. The mapper and factory made in the constructor are reused on every init call, and
 * findStateList needs a successful init first.
 */
package sdei.ecabcaller.driver.controller;

import java.io.IOException;
import java.util.ArrayList;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

import sdei.ecabcaller.driver.model.StateData;

public class StateDataController {
	private String json = "";
	private ObjectMapper objectMapper = null;
	private JsonFactory jsonFactory = null;
	private JsonParser jp = null;
	private StateData _mData = null;

	public StateDataController() {
		objectMapper = new ObjectMapper();
		jsonFactory = new JsonFactory();
	}

	public void init(String jsonstr) {
		json = jsonstr;
		try {
			jp = jsonFactory.createJsonParser(json);
			// If parsing or reading fails, the exception is only printed, so _mData keeps its
			// earlier value, which is null before any call succeeds.
			this._mData = objectMapper
					.readValue(jp, StateData.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Throws NullPointerException if no init call has succeeded yet, because _mData is still null.
	 */
	public ArrayList<StateData.State> findStateList() {
		return _mData.getStateList();
	}

}
