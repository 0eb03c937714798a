/*
 * Parses a JSON reply into a GoogleDestinationAddress model and exposes its status string and its
 * list of result entries. init must succeed first, since both find methods read _mData.
 */
package sdei.ecabcaller.driver.controller;

import java.io.IOException;
import java.util.ArrayList;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

import sdei.ecabcaller.driver.model.GoogleDestinationAddress;

public class GoogleDestinationAddressController {

	private String json = "";
	private ObjectMapper objectMapper = null;
	private JsonFactory jsonFactory = null;
	private JsonParser jp = null;
	private GoogleDestinationAddress _mData = null;

	public GoogleDestinationAddressController() {
		objectMapper = new ObjectMapper();
		jsonFactory = new JsonFactory();

	}

	/**
	 * Parsing and mapping problems are printed and swallowed, so _mData keeps its prior value. A
	 * later successful call replaces it.
	 */
	public void init(String jsonstr) {
		json = jsonstr;

		try {
			jp = jsonFactory.createJsonParser(json);
			_mData = objectMapper.readValue(jp, GoogleDestinationAddress.class);

		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String findStatus() {
		return _mData.getstatus();

	}

	/**
	 * Returns every result entry as the model holds it. No entry is chosen or filtered here.
	 */
	public ArrayList<GoogleDestinationAddress.result> findAddress() {
		return _mData.getresult();
	}

}
