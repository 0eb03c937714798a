/*
 * Parses a JSON string into FaqData and returns its list of Faq entries. init stores the parsed
 * model in _mData for findFaqList to read.
 */
package sdei.ecabcaller.driver.controller;

import java.io.IOException;
import java.util.ArrayList;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

import sdei.ecabcaller.driver.model.FaqData;

public class FaqDataController {
	private String json = "";
	private ObjectMapper objectMapper = null;
	private JsonFactory jsonFactory = null;
	private JsonParser jp = null;
	private FaqData _mData = null;

	public FaqDataController() {
		objectMapper = new ObjectMapper();
		jsonFactory = new JsonFactory();
	}

	/**
	 * readValue reads from the parser built over the full string. On failure the exception is
	 * printed and _mData is not reassigned, so findFaqList throws NullPointerException if no parse
	 * has yet succeeded.
	 */
	public void init(String jsonstr) {
		json = jsonstr;
		try {
			jp = jsonFactory.createJsonParser(json);
			_mData = objectMapper.readValue(jp, FaqData.class);

		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<FaqData.Faq> findFaqList() {
		return _mData.getFaqList();
	}

}
