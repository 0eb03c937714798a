/*
 * Loads the cities of the selected state and fills the city spinner on either the registration or
 * the profile screen. GeneralValues.passclass picks the screen, and
 * GeneralValues.sApplicationContext must be set before execute(). doInBackground posts state_id to
 * serverPath + "city", parses the list with CityDataController and rebuilds GeneralValues.cityIds
 * and cityNames as parallel lists. For "My Profile" it also finds the index of the saved city.
 * onPostExecute re-enables that screen's next button and attaches an adapter over the names.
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
import sdei.ecabcaller.driver.controller.CityDataController;
import sdei.ecabcaller.driver.model.CityData;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

class CityDataAsyncClass extends AsyncTask<Void, Void, JSONObject> {
	ProgressDialog authDialog;
	Context context;
	JSONArray jArray01;
	InputStream is = null;
	String email;
	String fname, lname;
	String user_id;
	String roleid;

	String mCheckResponse;
	String mResult = null;
	InputStream mInputStreamis = null;
	int checkResponse = 0;
	public static CommonFunctions commonFunctions;

	/*
	 * Before starting background thread setting necessary fields for background
	 * task
	 * 
	 */
	@Override
	protected void onPreExecute() {
		context = GeneralValues.sApplicationContext;
		viewProgressVisible(context.getResources().getString(
				R.string.loading_cities));
		// Static field, replaced on every run.
		commonFunctions = new CommonFunctions();
	}

	@Override
	protected JSONObject doInBackground(Void... params) {

		JSONObject json = new JSONObject();
		try {
			json.put("state_id", GeneralValues.sSelectedStateId);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		String mUrl = GeneralValues.serverPath + "city";
		try {

			mInputStreamis = commonFunctions.connectionEstablished(mUrl, json);
			if (mInputStreamis != null) {
				mResult = commonFunctions.convertResponseToString(mInputStreamis);

				if (!mResult.equals("")) {

					CityDataController replyController = new CityDataController();
					replyController.init(mResult);
					ArrayList<CityData.City> cities = replyController
							.findCityList();

					// Fresh lists each run, so cities of an earlier state never remain. Index i
					// refers to the same city in both lists.
					GeneralValues.cityIds = new ArrayList<String>();
					GeneralValues.cityNames = new ArrayList<String>();
					if (cities.size() > 0) {
						// Reset to the first city; the loop below only moves it for "My Profile".
						GeneralValues.sDefaultCitySelection = 0;
						for (int i = 0; i < cities.size(); i++) {
							GeneralValues.cityIds.add(cities.get(i).get_id());
							GeneralValues.cityNames
									.add(cities.get(i).get_name());
							if (GeneralValues.passclass
									.equalsIgnoreCase("My Profile")) {
								// Matches the saved value against either name or id, ignoring
								// case, and a later match overwrites an earlier one. Example:
								// cityidString "12" and the city at index 3 has id "12", so the
								// selection becomes 3.
								if (cities.get(i).get_name()
										.equalsIgnoreCase(
												GeneralValues.cityidString)
										|| cities.get(i).get_id()
												.equalsIgnoreCase(
														GeneralValues.cityidString)) {
									GeneralValues.sDefaultCitySelection = i;
								}
							}
						}
					}

					checkResponse = 1;

				} else {
					// An empty body is reported with the string-conversion error.
					checkResponse = 3;
				}
			} else {
				checkResponse = 2;
			}
		} catch (Exception e) {
			// Any failure in the request or in parsing ends as the unexpected-error code.
			checkResponse = 6;
		}
		return null;
	}

	/*
	 * UI updation called on responce recieved from service . Check the values
	 * checked fromcheckResponse and then call the appropriate dailogs
	 * accordingly
	 */

	@Override
	protected void onPostExecute(JSONObject jso) {
		viewProgressGone();
		// The next button is re-enabled before the switch, so it is enabled again whether loading
		// succeeded or failed.
		if (GeneralValues.passclass.equalsIgnoreCase("Registration")) {
			RegistrationOneActivity.nextButton.setEnabled(true);
		} else if (GeneralValues.passclass.equalsIgnoreCase("My Profile")) {
			MyProfileOneActivity.nextButton.setEnabled(true);
		}
		switch (checkResponse) {
		case 1:
			// Registration keeps the spinner's default position; the profile screen preselects the
			// saved city found in doInBackground.
			MyCustomAdapterList myAdapter = new MyCustomAdapterList(context,
					R.layout.spinner_item, GeneralValues.cityNames);
			if (GeneralValues.passclass.equalsIgnoreCase("Registration")) {
				RegistrationOneActivity.city_Spinner.setAdapter(myAdapter);
			} else if (GeneralValues.passclass.equalsIgnoreCase("My Profile")) {
				MyProfileOneActivity.city_Spinner.setAdapter(myAdapter);
				MyProfileOneActivity.city_Spinner
						.setSelection(GeneralValues.sDefaultCitySelection);
			}
			break;
		case 2:
			// Error texts here carry an "Error=" prefix, unlike the other tasks in this package.
			commonFunctions.errorAndExit(context, "Error="
					+ context.getText(R.string.error_http_connection));
			break;
		case 3:
			commonFunctions.errorAndExit(context, "Error="
					+ context.getText(R.string.error_string_conversion));
			break;
		case 4:
			commonFunctions.errorAndExit(context, "Error="
					+ context.getText(R.string.wrong_username_password));
			break;
		case 5:
			commonFunctions.errorAndExit(context, "Error="
					+ context.getText(R.string.data_not_exist));
			break;
		case 6:
			commonFunctions.errorAndExit(context, "Error="
					+ context.getText(R.string.unexpected_error));
			break;
		case 7:
			commonFunctions.errorAndExit(context, "Error="
					+ context.getText(R.string.already_activated));
			break;

		}
	}

	/** Using Progressdialog Removing progressdialog view on UI . */

	public void viewProgressGone() {
		authDialog.dismiss();
	}

	/** Using Progressdialog setting progressdialog view on UI .With Text */

	public void viewProgressVisible(String message) {
		authDialog = ProgressDialog.show(context, "", message, true, false);
	}

}
