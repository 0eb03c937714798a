/*
 * Parses a taxi-type JSON string into a TaxiTypeData model with Jackson and hands out its cab
 * list. init must succeed before findTaxiTypeDataList is called, and each init replaces the model
 * held so far.
 */
package sdei.ecabcaller.driver.controller;

import java.io.IOException;
import java.util.ArrayList;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

import sdei.ecabcaller.driver.model.TaxiTypeData;

public class TaxiTypeDataController {
	private String json = "";
	private ObjectMapper objectMapper = null;
	private JsonFactory jsonFactory = null;
	private JsonParser jp = null;
	private TaxiTypeData _mData = null;

	public TaxiTypeDataController() {
		objectMapper = new ObjectMapper();
		jsonFactory = new JsonFactory();
	}

	public void init(String jsonstr) {
		json = jsonstr;
		try {
			jp = jsonFactory.createJsonParser(json);
			// On a parse or I/O failure the stack trace is printed and _mData is left unchanged,
			// null if nothing has parsed yet.
			this._mData = objectMapper.readValue(jp, TaxiTypeData.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Needs a prior successful init, or _mData is null and this throws NullPointerException.
	 */
	public ArrayList<TaxiTypeData.Cab> findTaxiTypeDataList() {
		return _mData.getCabList();
	}

}
