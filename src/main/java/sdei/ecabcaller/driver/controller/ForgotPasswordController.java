/*
 * Binds a JSON reply to a ForgotData model and exposes its message and response strings. init must
 * be called with parseable JSON before either find method, since both read _mData.
 */
package sdei.ecabcaller.driver.controller;

import java.io.IOException;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

import sdei.ecabcaller.driver.model.ForgotData;

public class ForgotPasswordController {

	private String json = "";
	private ObjectMapper objectMapper = null;
	private JsonFactory jsonFactory = null;
	private JsonParser jp = null;
	private ForgotData _mData = null;

	public ForgotPasswordController() {
		objectMapper = new ObjectMapper();
		jsonFactory = new JsonFactory();
	}

	/**
	 * Errors from the parser or the mapper are printed and not rethrown. _mData then keeps
	 * whatever an earlier call stored, or null if there was none.
	 */
	public void init(String jsonstr) {
		json = jsonstr;
		try {
			jp = jsonFactory.createJsonParser(json);
			_mData = objectMapper.readValue(jp, ForgotData.class);

		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public String findMessage() {
		return _mData.getMessage();
	}

	public String findResponse() {
		return _mData.getResponse();
	}
}
