package sdei.ecabcaller.driver.controller;

import java.io.IOException;
import java.util.ArrayList;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

import sdei.ecabcaller.driver.model.GoogleDestinationAddress;

/**
 * Wraps one parsed GoogleDestinationAddress reply. findStatus and findAddress need a successful
 * init first, or they throw NullPointerException.
 */
@SuppressWarnings("rawtypes")
public class GoogleDestinationAddressController {

	private String json = "";
	private ObjectMapper objectMapper = null;
	private JsonFactory jsonFactory = null;
	private JsonParser jp = null;
	@SuppressWarnings("unused")
	private ArrayList<GoogleDestinationAddress> _Tests = null;
	private GoogleDestinationAddress _mDriver = null;

	public GoogleDestinationAddressController() {
		objectMapper = new ObjectMapper();
		jsonFactory = new JsonFactory();

	}

	public void init(String jsonstr) {
		json = jsonstr;

		try {
			jp = jsonFactory.createJsonParser(json);
			_mDriver = objectMapper.readValue(jp, GoogleDestinationAddress.class);

		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<GoogleDestinationAddress> findAll() {
		return _Tests;

	}

	public String findStatus() {
		return _mDriver.getstatus();

	}

	public ArrayList<GoogleDestinationAddress.result> findAddress() {
		return _mDriver.getresult();
	}

}
