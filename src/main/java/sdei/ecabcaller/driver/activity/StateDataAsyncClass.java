/*
 * Fetches the states of the selected country in the background and fills the state spinner on
 * either the registration or the profile screen. onPreExecute shows a blocking progress dialog and
 * creates the shared CommonFunctions. doInBackground posts the country id and writes the parsed
 * ids and names into GeneralValues. onPostExecute dismisses the dialog and builds the spinner
 * adapter from those same lists. The two phases share nothing but checkResponse and the
 * GeneralValues fields, and GeneralValues.passclass decides which screen receives the adapter.
 */
package sdei.ecabcaller.driver.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.controller.StateDataController;
import sdei.ecabcaller.driver.model.StateData;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

class StateDataAsyncClass extends AsyncTask<Void, Void, JSONObject> {
	
ProgressDialog authDialog;	
Context context;
/**
 * Static, so every instance shares it, and each onPreExecute replaces it.
 */
public static CommonFunctions commonFunctions;

InputStream is = null;
String mResult = null, mCheckResponse;
InputStream mInputStreamis = null;
JSONArray jArray01;
String user_id, fname, lname, roleid, email;
/**
 * Status code that doInBackground sets and onPostExecute switches on. It stays 0 when the server
 * returns an empty list, and then onPostExecute only dismisses the dialog.
 */
int checkResponse = 0;

protected void onPreExecute() {
	
	context = GeneralValues.sApplicationContext;
	viewProgressVisible(context.getString(R.string.loading_states));
	commonFunctions = new CommonFunctions();
}

protected JSONObject doInBackground(Void... arg0) {

	JSONObject json = new JSONObject();
	try {
		// If put fails, the error is only printed and the request still goes out with an empty
		// object.
		json.put("country_id", GeneralValues.sSelectedCountryId);
	} catch (JSONException e1) {
		e1.printStackTrace();
	}
	String mUrl = GeneralValues.serverPath + "state";

	try {
		mInputStreamis = commonFunctions.connectionEstablished(mUrl,
				json);
		if (mInputStreamis != null) {
			mResult = commonFunctions
					.convertResponseToString(mInputStreamis);
			
			// A null result would throw here and end in the catch with code 6.
			if (!mResult.equals("")) {
				
				StateDataController replyController = new StateDataController();
				replyController.init(mResult);
				ArrayList<StateData.State> states_list = replyController.findStateList();

				// New lists replace the old ones, so loading states for another country never
				// appends to the previous list.
				GeneralValues.stateIds = new ArrayList<String>();
				GeneralValues.stateNames = new ArrayList<String>();

				if (states_list.size() > 0) {
					
					GeneralValues.sDefaultStateSelection = 0;

					for (int i = 0; i < states_list.size(); i++) {

						GeneralValues.stateIds.add(states_list.get(i).get_id());
						GeneralValues.stateNames.add(states_list.get(i)
								.get_name());

						if (GeneralValues.passclass
								.equalsIgnoreCase("My Profile")) {
							// A state matches the stored stateidString by either name or id, and
							// the last match wins. For example, with states [A id "5", B id "7"]
							// and stateidString "7", the selection becomes 1.
							if (states_list.get(i)
									.get_name()
									.equalsIgnoreCase(
											GeneralValues.stateidString)
									|| states_list.get(i).get_id()
											.equalsIgnoreCase(
													GeneralValues.stateidString)) {
								GeneralValues.sDefaultStateSelection = i;
							}
						}


					}
					
					checkResponse = 1;

				}

			} else {
				checkResponse = 3;
			}

		} else {
			checkResponse = 2;
		}
	} catch (Exception e) {
		checkResponse = 6;
	}

	return null;
}

protected void onPostExecute(JSONObject jso) {

	viewProgressGone();

	switch (checkResponse) {
	
	case 1:
		
		MyCustomAdapterList myAdapter = new MyCustomAdapterList(
				context, R.layout.spinner_item,
				GeneralValues.stateNames);

		if (GeneralValues.passclass.equalsIgnoreCase("Registration")) {
			RegistrationOneActivity.state_Spinner.setAdapter(myAdapter);
		} else if (GeneralValues.passclass
				.equalsIgnoreCase("My Profile")) {
			MyProfileOneActivity.state_Spinner.setAdapter(myAdapter);
			
			// The selection is applied after setAdapter because the spinner needs the items before
			// it can select an index.
			MyProfileOneActivity.state_Spinner
					.setSelection(GeneralValues.sDefaultStateSelection);
		}
		
		break;
		
	case 2:
		commonFunctions.errorAndExit(context, "Error="
				+ context.getString(R.string.error_http_connection));
		break;

	case 3:
		commonFunctions.errorAndExit(context, "Error="
				+ context.getString(R.string.error_string_conversion));
		break;

	case 4:
		commonFunctions.errorAndExit(context, "Error="
				+ context.getString(R.string.wrong_username_password));
		break;

	case 5:
		commonFunctions.errorAndExit(context, "Error="
				+ context.getString(R.string.data_not_exist));
		break;
	case 6:
		commonFunctions.errorAndExit(context, "Error="
				+ context.getString(R.string.unexpected_error));
		break;
	case 7:
		commonFunctions.errorAndExit(context, "Error="
				+ context.getString(R.string.already_activated));
		break;
	}
}

/**
 * <p>
 * Description: set progress gone.
 * </p>
 * 
 */
public void viewProgressGone() {
	authDialog.dismiss();

}

/**
 * <p>
 * Description: set progress visible.
 * </p>
 * 
 */
public void viewProgressVisible(String paramString) {
	// Shows an indeterminate dialog with no title that the user cannot cancel; it is closed only
	// by viewProgressGone.
	authDialog = ProgressDialog.show(context, "", paramString, true, false);
}

}
