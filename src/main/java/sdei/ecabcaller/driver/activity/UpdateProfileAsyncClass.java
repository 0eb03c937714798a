/*
 * Sends the driver's edited profile to the server and, when it succeeds, caches the same values in
 * shared preferences and opens the dashboard. Every field is read from static GeneralValues, which
 * the profile screens must fill before execute() is called. onPreExecute shows a blocking dialog
 * and sets the shared CommonFunctions. doInBackground builds and posts the JSON and maps the reply
 * to checkResponse. onPostExecute dismisses the dialog and acts on that code, showing the server's
 * own message when the server reports failure.
 */
package sdei.ecabcaller.driver.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.controller.UserLoginController;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

class UpdateProfileAsyncClass extends AsyncTask<Void, Void, JSONObject> {
	
ProgressDialog authDialog;	
Context context;
public static CommonFunctions commonFunctions;

InputStream is = null;
/**
 * mMessage holds the server's message text so that a failure reply can be shown word for word.
 */
String mMessage = null,mResponse = null, mResult = null, mCheckResponse;
InputStream mInputStreamis = null;
JSONArray jArray01;
String user_id, fname, lname, roleid, email;
int checkResponse = 0;

protected void onPreExecute() {
	context = GeneralValues.sApplicationContext;
	viewProgressVisible("Updating...");
	commonFunctions = new CommonFunctions();
}

protected JSONObject doInBackground(Void... arg0) {

	// Reads the stored user id, or "" if none was saved. It is sent as "id" to name the record
	// being updated.
	String userid = PreferenceConnector.readString(context,"user_id","");
	
	final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	// The first part goes to card_expiry_year and the second to card_expiry_month, so the string
	// is read as year-month.
	String[] splString =  GeneralValues.creditexpDateString.split("-");
	
	// Overwrites the shared device id with the value from TelephonyManager before it is sent as
	// "device_id".
	GeneralValues.device_id  = tm.getDeviceId();
	
	JSONObject json = new JSONObject();
	try {
		json.put("id", userid);
		json.put("name", GeneralValues.nameString);
		json.put("last_name", GeneralValues.lastNameString);
		json.put("email", GeneralValues.emailString);
		json.put("password", GeneralValues.passwordString);
		json.put("mobile", GeneralValues.mobileString);
		json.put("street", GeneralValues.streetString);
		json.put("license_date", GeneralValues.licExpDateString);
		json.put("apartment", GeneralValues.aptString);
		json.put("house_no", GeneralValues.hnoString);
		json.put("state_id", GeneralValues.stateidString);
		json.put("country_id", GeneralValues.countryidString);
		json.put("cab_no", GeneralValues.cabnoString);
		json.put("company_name", GeneralValues.companynameString);
		json.put("license_no", GeneralValues.licensenoString);
		json.put("license_img", GeneralValues.licensepicString);
		json.put("Cab_id", GeneralValues.taxitypeString);
		json.put("image", GeneralValues.driverpicString);
		json.put("registration_id", GeneralValues.sLoggedinUserDeviceId);
		json.put("device_id", GeneralValues.device_id);
		json.put("device_type", "android");
		json.put("gender", GeneralValues.genderString);
		json.put("shift", GeneralValues.sSelectedShiftId);
		json.put("shift_start_time", GeneralValues.shiftStartTime);
		json.put("shift_end_time", GeneralValues.shiftEndtime);
		json.put("time_zone", GeneralValues.time_zone);
	
		// Without a "-" the split yields one element, and then all four card fields are left out
		// of the request.
		if(splString.length >1){
			json.put("card_expiry_month", splString[1]);
			json.put("card_expiry_year", splString[0]);
			json.put("credit_card_no", GeneralValues.creditCardnoString);
			json.put("security_code", GeneralValues.securitycodeString);
		}
		// address_city_id is the city of the home address. city_id is the city that issued the
		// license, which is chosen separately.
		json.put("address_city_id", GeneralValues.cityidString);
		json.put("city_id",GeneralValues.sSelectedLicenseIsuuedcityId);
		
	} catch (JSONException e1) {
		// A failed put only prints the error, so a partly filled object is still posted.
		e1.printStackTrace();
	}	
	
	Log.v("GeneralValues.sSelectedShiftId is", "= "+GeneralValues.sSelectedShiftId);
	Log.v("GeneralValues.emailString is", "= "+GeneralValues.emailString);
	Log.v("GeneralValues.mobileString is", "= "+GeneralValues.mobileString);
	Log.v("GeneralValues.licExpDateString is", "= "+GeneralValues.licExpDateString);
	Log.v("GeneralValues.aptString is", "= "+GeneralValues.aptString);
	Log.v("GeneralValues.hnoString is", "= "+GeneralValues.hnoString);
	Log.v("GeneralValues.cityidString is", "= "+GeneralValues.cityidString);
	Log.v("GeneralValues.genderString is", "= "+GeneralValues.genderString);
	Log.v("GeneralValues.stateidString is", "= "+GeneralValues.stateidString);
	Log.v("GeneralValues.countryidString is", "= "+GeneralValues.countryidString);
	Log.v("GeneralValues.cabnoString is", "= "+GeneralValues.cabnoString);
	Log.v("GeneralValues.companynameString is", "= "+GeneralValues.companynameString);
	Log.v("GeneralValues.licensenoString is", "= "+GeneralValues.licensenoString);
	Log.v("GeneralValues.licensepicString is", "= "+GeneralValues.licensepicString);
	Log.v("GeneralValues.creditexpDateString is", "= "+GeneralValues.creditexpDateString);
	Log.v("GeneralValues.taxitypeString is", "= "+GeneralValues.taxitypeString);
	Log.v("GeneralValues.driverpicString is", "= "+GeneralValues.driverpicString);
	
	// The update is posted to the driver_Registration endpoint.
	String mUrl = GeneralValues.serverPath + "driver_Registration";
	Log.v("url is", "=" + mUrl);

	try {
		mInputStreamis = commonFunctions.connectionEstablished(mUrl, json);
		if (mInputStreamis != null) {
			mResult = commonFunctions
					.convertResponseToString(mInputStreamis);
			Log.v("Result for Registration is:", "" + mResult);
			// A null result would throw here and end in the catch with code 6.
			if (!mResult.equals("")) {

				UserLoginController replyController = new UserLoginController();
				replyController.init(mResult);

				mMessage = replyController.findMessage();
				mResponse = replyController.findResponse();
				
				// Only a response of "failure", in any case, becomes code 4. Every other value
				// counts as success, and a null response throws into code 6.
				if(mResponse.equalsIgnoreCase("failure"))
				{
					checkResponse = 4;
				}
				else{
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
		
		Toast.makeText(context, "Profile updated", Toast.LENGTH_LONG).show();
		

		// The cache stores the values that were sent, not values read back from the server. The
		// password and security code are sent but never written here.
		PreferenceConnector.writeString(context, "name", GeneralValues.nameString);
		PreferenceConnector.writeString(context, "last_name", GeneralValues.lastNameString);
		PreferenceConnector.writeString(context, "gender", GeneralValues.genderString);
		PreferenceConnector.writeString(context, "email", GeneralValues.emailString);
		PreferenceConnector.writeString(context, "mobile", GeneralValues.mobileString);
		PreferenceConnector.writeString(context, "license_date", GeneralValues.licExpDateString);
		PreferenceConnector.writeString(context, "apartment", GeneralValues.aptString);
		PreferenceConnector.writeString(context, "street", GeneralValues.streetString);
		PreferenceConnector.writeString(context, "hno", GeneralValues.hnoString);
		PreferenceConnector.writeString(context, "cabno", GeneralValues.cabnoString);
		PreferenceConnector.writeString(context, "company_name", GeneralValues.companynameString);
		PreferenceConnector.writeString(context, "license_no", GeneralValues.licensenoString);
		PreferenceConnector.writeString(context, "license_img", GeneralValues.licensepicString);
		PreferenceConnector.writeString(context, "card_no", GeneralValues.creditCardnoString);
		PreferenceConnector.writeString(context, "card_exp_date", GeneralValues.creditexpDateString);
		PreferenceConnector.writeString(context, "image", GeneralValues.driverpicString);
		
		// These keys store the display names chosen on the screens, while the request above
		// carried the ids.
		PreferenceConnector.writeString(context, "country", GeneralValues.sSelectedCountryName);
		PreferenceConnector.writeString(context, "state", GeneralValues.sSelectedStateName);
		PreferenceConnector.writeString(context, "city", GeneralValues.sSelectedCityName);
		PreferenceConnector.writeString(context, "cab_type", GeneralValues.sSelectedTaxiTypeName);
		PreferenceConnector.writeString(context, "license_city", GeneralValues.sSelectedLicenseIsuuedcityName);
		PreferenceConnector.writeString(context, "shift",  GeneralValues.sSelectedShiftId);
		PreferenceConnector.writeString(context, "shift_start_time",  GeneralValues.shiftStartTime);
		PreferenceConnector.writeString(context, "shift_end_time",  GeneralValues.shiftEndtime);
		
		// The dashboard opens only after all the preference writes, so it reads the updated
		// values.
		Intent intentI = new Intent(
				context,
				DashboardActivity.class);
		context.startActivity(intentI);
		
		
		
		break;
	case 2:
		commonFunctions.errorAndExit(context, ""
				+ context.getString(R.string.error_http_connection));
		break;

	case 3:
		commonFunctions.errorAndExit(context, ""
				+ context.getString(R.string.error_string_conversion));
		break;

	case 4:
		// Shows the message the server returned with its failure response.
		commonFunctions.errorAndExit(context, "" + mMessage);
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
	// Indeterminate and not cancelable, so the user waits until onPostExecute dismisses it.
	authDialog = ProgressDialog.show(context, "", paramString, true, false);
}

}
