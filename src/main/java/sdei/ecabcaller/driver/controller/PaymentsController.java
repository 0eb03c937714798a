/*
 * Parses a JSON string into PaymentsData and exposes its message, its response and its list of
 * Payments. init writes _mData, which the three find methods read in any order once a parse has
 * succeeded.
 */
package sdei.ecabcaller.driver.controller;

import java.io.IOException;
import java.util.ArrayList;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

import sdei.ecabcaller.driver.model.PaymentsData;

public class PaymentsController {
	private String json = "";
	private ObjectMapper objectMapper = null;
	private JsonFactory jsonFactory = null;
	private JsonParser jp = null;
	private PaymentsData _mData = null;

	public PaymentsController() {
		objectMapper = new ObjectMapper();
		jsonFactory = new JsonFactory();
	}

	/**
	 * Failures in parsing or mapping are printed and swallowed. The previous _mData, or null,
	 * stays in place.
	 */
	public void init(String jsonstr) {
		json = jsonstr;
		try {
			jp = jsonFactory.createJsonParser(json);
			_mData = objectMapper.readValue(jp, PaymentsData.class);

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
	 * Returns the list straight from the model's getPayments.
	 */
	public ArrayList<PaymentsData.Payments> findPaymentList() {
		return _mData.getPayments();
	}
}
