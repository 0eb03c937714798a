/*
 * Parses a login reply JSON string into a UserLogin model with Jackson, then answers single-field
 * queries on that model. Call init first. Each find method reads from whatever model the last
 * successful init left, and a later init replaces it.
 */
package sdei.ecabcaller.driver.controller;

import java.io.IOException;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.map.ObjectMapper;

import sdei.ecabcaller.driver.model.UserLogin;

public class UserLoginController {
	private String json = "";
	private ObjectMapper objectMapper = null;
	private JsonFactory jsonFactory=null;
	private JsonParser jp=null;
	private UserLogin _mData=null;
	
	
	public UserLoginController()
	{
		objectMapper=new ObjectMapper();
		jsonFactory=new JsonFactory();
	}
	
	public void init(String jsonstr)
	{
		
		this.json=jsonstr;
		try {
			this.jp=this.jsonFactory.createJsonParser(this.json);
			// readValue throws before assigning on bad input, so after a failure _mData still
			// holds the previous login or stays null.
			this._mData=this.objectMapper.readValue(this.jp, UserLogin.class);
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * All find methods dereference _mData directly, so each throws NullPointerException until an
	 * init call has succeeded.
	 */
	public String findMessage()
	{
		return this._mData.get_message();
	}
	
	public String findResponse()
	{
		return this._mData.get_response();
	}
	
	public UserLogin.User findUser()
	{
		return this._mData.get_user();
	}
	
	public String findPaymentStatus()
	{
		return this._mData.get_Payment_status();
	}
	
	public String findURL()
	{
		return this._mData.get_url();
	}
	
}
