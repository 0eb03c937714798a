/*
 * Parses a JSON reply made of rows of elements into a GoogleGetDirationDistanceMatrix model. It
 * then reads the status and the distance and duration text of the first element of the first row.
 * init stores the model, and all three find methods depend on it.
 */
package sdei.ecabcaller.driver.controller;

import java.io.IOException;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

import sdei.ecabcaller.driver.model.GoogleGetDirationDistanceMatrix;

public class GoogleDurationController {
	private String json = "";
	private ObjectMapper objectMapper = null;
	private JsonFactory jsonFactory = null;
	private JsonParser jp = null;
	private GoogleGetDirationDistanceMatrix _mData = null;

	public GoogleDurationController() {
		objectMapper = new ObjectMapper();
		jsonFactory = new JsonFactory();

	}

	/**
	 * On a parse or mapping failure the trace is printed and _mData is not replaced.
	 */
	public void init(String jsonstr) {
		json = jsonstr;

		try {
			jp = jsonFactory.createJsonParser(json);
			_mData = objectMapper.readValue(jp, GoogleGetDirationDistanceMatrix.class);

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
	 * Follows rows[0].elements[0].distance.text. If that first element's distance text is "5 km",
	 * that string is returned. An empty rows list or elements list makes get(0) throw
	 * IndexOutOfBoundsException.
	 */
	public String findDistance() {
		return _mData.getrows().get(0).getelements().get(0).getdistance().gettext();
	}

	/**
	 * Takes the same path as findDistance but ends at duration.text, so entries past the first row
	 * and the first element are never read.
	 */
	public String findDuration() {
		return _mData.getrows().get(0).getelements().get(0).getduration().gettext();
	}

}
