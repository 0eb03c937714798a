/*
 * Chains CommonFunctions' GET and text read into a JSONObject. A failed request gives empty text,
 * which JSONObject rejects, so every failure ends as null.
 */
package sdei.ecabcaller.driver.activity;

import org.json.JSONObject;

import sdei.ecabcaller.driver.util.CommonFunctions;

/**
 * Fetches a JSON document (the Google directions reply) with a GET.
 */
public class JSONParser {

	/** The parsed reply, or null when none came or it is not JSON. */
	public JSONObject getJSONFromUrl(String url) {
		CommonFunctions connection = new CommonFunctions();
		try {
			return new JSONObject(connection.convertResponseToString(connection
					.connectionEstablished(url)));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
