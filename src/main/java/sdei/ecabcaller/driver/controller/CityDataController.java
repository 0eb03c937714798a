/*
 * Maps a JSON string onto a CityData model and returns its list of City entries. init fills the
 * _mData field that findCityList reads, so init has to run first.
 */
package sdei.ecabcaller.driver.controller;

import java.io.IOException;
import java.util.ArrayList;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

import sdei.ecabcaller.driver.model.CityData;

public class CityDataController {
	private String json = "";
	private ObjectMapper objectMapper = null;
	private JsonFactory jsonFactory = null;
	private JsonParser jp = null;
	private CityData _mData = null;

	public CityDataController() {
		objectMapper = new ObjectMapper();
		jsonFactory = new JsonFactory();
	}

	/**
	 * The factory builds a parser over the whole string, and readValue binds the JSON value to
	 * CityData. Exceptions are printed and swallowed, which leaves _mData unchanged, or null if
	 * nothing has parsed yet.
	 */
	public void init(String jsonstr) {
		json = jsonstr;
		try {
			jp = jsonFactory.createJsonParser(json);
			_mData = objectMapper.readValue(jp, CityData.class);

		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<CityData.City> findCityList() {
		return _mData.getCityList();
	}
}
