/*
 * Loads the cab types from the server's cabs endpoint and fills the taxi-type spinner on the
 * registration or the profile screen. onPreExecute only sets the context and the shared
 * CommonFunctions, so no progress dialog is shown while this runs. doInBackground stores the cab
 * ids and names in GeneralValues and sets a status code. onPostExecute turns that code into a
 * spinner adapter or an error message.
 */
package sdei.ecabcaller.driver.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.controller.TaxiTypeDataController;
import sdei.ecabcaller.driver.model.TaxiTypeData;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

class TaxiTypeDataAsyncClass extends AsyncTask<Void, Void, JSONObject> {
	
ProgressDialog authDialog;	
Context context;
public static CommonFunctions commonFunctions;

InputStream is = null;
String mResult = null, mCheckResponse;
InputStream mInputStreamis = null;
JSONArray jArray01;
String user_id, fname, lname, roleid, email;
/**
 * Stays 0 when the server sends an empty list, and in that case onPostExecute does nothing.
 */
int checkResponse = 0;

protected void onPreExecute() {
	context = GeneralValues.sApplicationContext;
	commonFunctions = new CommonFunctions();
}

protected JSONObject doInBackground(Void... arg0) {

	
	String mUrl = GeneralValues.serverPath + "cabs";
	Log.v("url is", "" + mUrl);
	
	try {
		// Calls the URL-only overload, so no request JSON is built for this call.
		mInputStreamis = commonFunctions.connectionEstablished(mUrl);
		if (mInputStreamis != null) {
			mResult = commonFunctions
					.convertResponseToString(mInputStreamis);

			Log.v("Result for Login is:", "" + mResult);
			
			// A null or an empty body both map to code 3.
			if (mResult == null || mResult.equals("")) {
				checkResponse = 3;

			} else {

				TaxiTypeDataController replyController = new TaxiTypeDataController();
				replyController.init(mResult);
				ArrayList<TaxiTypeData.Cab> cabs_list = replyController.findTaxiTypeDataList();
				
				GeneralValues.cabIds = new ArrayList<String>();
				GeneralValues.cabNames = new ArrayList<String>();
				GeneralValues.sDefaultTaxiTypeSelection = 0; // unless the stored type is in this list

				if (cabs_list.size() > 0) {

					for (int i = 0; i < cabs_list.size(); i++) {
						GeneralValues.cabIds.add(cabs_list.get(i).get_id());
						GeneralValues.cabNames.add(cabs_list.get(i).get_name());
						// Matching here is by name only and ignores case, and the last match wins.
						// For example, with ["Sedan", "SUV"] and a taxitypeString of "suv", the
						// selection becomes 1.
						if (cabs_list.get(i).get_name()
								.equalsIgnoreCase(GeneralValues.taxitypeString)) {
							GeneralValues.sDefaultTaxiTypeSelection = i;
							
							Log.e("GeneralValues.sDefaultTaxiTypeSelection", "== "+GeneralValues.sDefaultTaxiTypeSelection);
						}

					}

					checkResponse = 1;

				}

			}

		} else {
			checkResponse = 2;
		}
	} catch (Exception e) { 
		Log.e("Exception ==", " == "+e.toString());
		// Any failure in the connection, in parsing or in reading the list is reported as code 6.
		checkResponse = 6;
	}

	return null;
}

protected void onPostExecute(JSONObject jso) {

	switch (checkResponse) {

	case 1:
		
		MyCustomAdapterList myAdapter = new MyCustomAdapterList(
				context, R.layout.spinner_item,
				GeneralValues.cabNames);

		// For any passclass other than these two values, the lists are filled but no spinner
		// receives them.
		if (GeneralValues.passclass.equalsIgnoreCase("Registration")) {
			RegistrationOneActivity.taxi_type_Spinner.setAdapter(myAdapter);
		} else if (GeneralValues.passclass
				.equalsIgnoreCase("My Profile")) {
			MyProfileOneActivity.taxi_type_Spinner.setAdapter(myAdapter);
			// Only the profile screen preselects the stored type. The registration spinner keeps
			// its first item.
			MyProfileOneActivity.taxi_type_Spinner
					.setSelection(GeneralValues.sDefaultTaxiTypeSelection);
		}
		
		break;
		
		
	case 2:
		// The message is the bare string resource text, with no prefix.
		commonFunctions.errorAndExit(context, ""
				+ context.getString(R.string.error_http_connection));
		break;

	case 3:
		commonFunctions.errorAndExit(context, ""
				+ context.getString(R.string.error_string_conversion));
		break;

	case 4:
		commonFunctions.errorAndExit(context, ""
				+ context.getString(R.string.wrong_username_password));
		break;

	case 5:
		commonFunctions.errorAndExit(context, ""
				+ context.getString(R.string.data_not_exist));
		break;
	case 6:
		commonFunctions.errorAndExit(context, ""
				+ context.getString(R.string.unexpected_error));
		break;
	case 7:
		commonFunctions.errorAndExit(context, ""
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
	// Indeterminate and not cancelable. This task itself never calls this method.
	authDialog = ProgressDialog.show(context, "", paramString, true, false);
}

}
