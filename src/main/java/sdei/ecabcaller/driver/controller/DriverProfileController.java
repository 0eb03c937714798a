/*
 * Deserializes a DriverInfo JSON document with Jackson and gives access to its two nested parts,
 * the cab booking and the driver. Both find methods read the model stored by the most recent
 * successful init.
 */
package sdei.ecabcaller.driver.controller;

import java.io.IOException;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

import sdei.ecabcaller.driver.model.DriverInfo;

public class DriverProfileController {
	private String json = "";
	private ObjectMapper objectMapper = null;
	private JsonFactory jsonFactory = null;
	private JsonParser jp = null;
	private DriverInfo _mData = null;

	public DriverProfileController() {
		objectMapper = new ObjectMapper();
		jsonFactory = new JsonFactory();
	}

	/**
	 * _mData is replaced only when readValue returns normally. A parse or mapping error is
	 * printed, and the old model remains, or null before any success.
	 */
	public void init(String jsonstr) {
		json = jsonstr;
		try {
			jp = jsonFactory.createJsonParser(json);
			_mData = objectMapper.readValue(jp, DriverInfo.class);

		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public DriverInfo.Cabbooking findCabbooking() {
		return _mData.get_Cabbooking();
	}

	public DriverInfo.Driver findDriver() {
		return _mData.get_driver();
	}

}
