/*
 * Sends a driver registration to the server in the background and then either opens the login
 * screen or shows an error. onPreExecute takes the screen context stored in GeneralValues and
 * shows a progress dialog. doInBackground builds a JSON body from the form values held in
 * GeneralValues and saves a trimmed copy to a local file. It then posts the body and records the
 * outcome as a numeric code in checkResponse. onPostExecute runs on the UI thread, dismisses the
 * dialog and acts on that code, so the field is the only link between the two phases.
 */
package sdei.ecabcaller.driver.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.controller.UserLoginController;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

class RegisterUserAsyncClass extends AsyncTask<Void, Void, JSONObject> {
    Context context;
    /**
     * Static, and replaced on every onPreExecute; doInBackground uses it to post the request and
     * onPostExecute uses it to show errors.
     */
    public static CommonFunctions commonFunctions;
    ProgressDialog authDialog;
    InputStream is = null;
    String mMessage = null;
    String mResponse = null;
    String mResult = null;
    String mCheckResponse;
    InputStream mInputStreamis = null;
    /**
     * Outcome code: 1 accepted, 2 no response stream, 3 empty response text, 4 server answered
     * "failure", 6 exception. It stays 0 until doInBackground sets it, and onPostExecute has no
     * case for 0.
     */
    int checkResponse = 0;
    JSONArray jArray01;
    String email, user_id, roleid, fname, lname;


    @Override
    protected void onPreExecute() {
        // RegistrationOneActivity stores itself here in onCreate, so the dialog and the later
        // activity calls run against that screen.
        context = GeneralValues.sApplicationContext;
        // The dialog is created here, before the background work starts; viewProgressGone depends
        // on authDialog having been set.
        viewProgressVisible("Registering...");
        commonFunctions = new CommonFunctions();
    }


    @Override
    protected JSONObject doInBackground(Void... params) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Expects the expiry as year and month joined by "-": part 0 becomes card_expiry_year and
        // part 1 becomes card_expiry_month. With no "-", reading splString[1] throws an
        // out-of-bounds exception, and the JSONException handler below does not catch it.
        String[] splString = GeneralValues.creditexpDateString.split("-");
        // Also written back to GeneralValues.device_id, so the value sent as "device_id" is the
        // one stored globally.
        GeneralValues.device_id = telephonyManager.getDeviceId();
        JSONObject json = new JSONObject();
        try {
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
            // taxitypeString holds the selected taxi type id, which RegistrationOneActivity copies
            // in when Next is pressed.
            json.put("Cab_id", GeneralValues.taxitypeString);
            json.put("image", GeneralValues.driverpicString);
            json.put("registration_id", GeneralValues.sLoggedinUserDeviceId);
            json.put("device_id", GeneralValues.device_id);
            json.put("device_type", "android");
            json.put("gender", GeneralValues.genderString);
            json.put("address_city_id", GeneralValues.cityidString);
            json.put("city_id", GeneralValues.sSelectedLicenseIsuuedcityId);
            json.put("card_expiry_month", splString[1]);
            json.put("card_expiry_year", splString[0]);
            json.put("credit_card_no", GeneralValues.creditCardnoString);
            json.put("security_code", GeneralValues.securitycodeString);
            json.put("shift", GeneralValues.sSelectedShiftId);
            json.put("shift_start_time", GeneralValues.shiftStartTime);
            json.put("shift_end_time", GeneralValues.shiftEndtime);
            json.put("time_zone", GeneralValues.time_zone);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        Log.v("GeneralValues.sSelectedShiftId is", "= " + GeneralValues.sSelectedShiftId);
        Log.v("GeneralValues.nameString is", "= " + GeneralValues.nameString);
        Log.v("GeneralValues.emailString is", "= " + GeneralValues.emailString);
        Log.v("GeneralValues.mobileString is", "= " + GeneralValues.mobileString);
        Log.v("GeneralValues.licExpDateString is", "= " + GeneralValues.licExpDateString);
        Log.v("GeneralValues.aptString is", "= " + GeneralValues.aptString);
        Log.v("GeneralValues.hnoString is", "= " + GeneralValues.hnoString);
        Log.v("GeneralValues.cityidString is", "= " + GeneralValues.cityidString);
        Log.v("GeneralValues.stateidString is", "= " + GeneralValues.stateidString);
        Log.v("GeneralValues.countryidString is", "= " + GeneralValues.countryidString);
        Log.v("GeneralValues.cabnoString is", "= " + GeneralValues.cabnoString);
        Log.v("GeneralValues.companynameString is", "= " + GeneralValues.companynameString);
        Log.v("GeneralValues.licensenoString is", "= " + GeneralValues.licensenoString);
        Log.v("GeneralValues.licensepicString is", "= " + GeneralValues.licensepicString);
        Log.v("GeneralValues.creditexpDateString is", "= " + GeneralValues.creditexpDateString);
        Log.v("GeneralValues.taxitypeString is", "= " + GeneralValues.taxitypeString);
        Log.v("GeneralValues.driverpicString is", "= " + GeneralValues.driverpicString);


        JSONObject savedJson = new JSONObject();
        try {
            // Rebuilding from the string gives an independent object, so the removals below affect
            // only the saved copy and not the body that is posted.
            savedJson = new JSONObject(json.toString());
            savedJson.remove("password");
            savedJson.remove("credit_card_no");
            savedJson.remove("security_code");
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        // The boolean result is ignored; a failed write does not stop the registration request.
        write("" + savedJson);

        String mUrl = GeneralValues.serverPath + "driver_Registration";
        Log.v("url is", "=" + mUrl);
        try {
            // A null stream maps to code 2. Any exception thrown from here to the end of the try
            // block maps to code 6.
            mInputStreamis = commonFunctions.connectionEstablished(mUrl, json);
            if (mInputStreamis != null) {

                mResult = commonFunctions.convertResponseToString(mInputStreamis);

                Log.v("Result for Registration is:", "---  " + mResult);

                // An empty response maps to code 3; otherwise the reply is parsed for its message
                // and response fields.
                if (!mResult.equals("")) {
                    UserLoginController replyController = new UserLoginController();
                    replyController.init(mResult);
                    mMessage = replyController.findMessage();
                    mResponse = replyController.findResponse();

                    // Only the exact word "failure", in any letter case, counts as rejection (code
                    // 4); every other response value is treated as success (code 1).
                    if (mResponse.equalsIgnoreCase("failure")) {
                        checkResponse = 4;//failed to validate
                    } else {
                        checkResponse = 1;//Success to validate
                    }

                } else {
                    checkResponse = 3;//Failed to convert to String
                }

            } else {
                checkResponse = 2;//Http error
            }
        } catch (Exception e) {
            checkResponse = 6;//Unexpected error
        }
        // The result travels through checkResponse and mMessage, so onPostExecute ignores its
        // parameter.
        return null;
    }

    @Override
    protected void onPostExecute(JSONObject jso) {
        // Dismissed first so the dialog does not stay over an error message or over the next
        // screen.
        viewProgressGone();
        switch (checkResponse) {

            case 1:
                // Form values are reset to a single space, not to an empty string.
                // RegistrationOneActivity.checkAll treats both as blank.
                GeneralValues.nameString = " ";
                GeneralValues.streetString = " ";
                GeneralValues.aptString = " ";
                GeneralValues.hnoString = " ";
                GeneralValues.mobileString = " ";
                GeneralValues.emailString = " ";
                GeneralValues.cabnoString = " ";
                GeneralValues.companynameString = " ";
                GeneralValues.licensenoString = " ";
                GeneralValues.licExpDateString = " ";
                GeneralValues.creditexpDateString = " ";
                GeneralValues.passwordString = " ";

                ((AppBaseActivity) context).closeAllActivities();

                // The cast just before this requires the stored context to be an AppBaseActivity.
                // Other activities are closed first, then login is started.
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                break;

            case 2:
                commonFunctions.errorAndExit(context, "" + context.getText(R.string.error_http_connection));
                break;

            case 3:
                commonFunctions.errorAndExit(context, "" + context.getText(R.string.error_string_conversion));
                break;

            case 4:
                // Shows the message the server returned with its "failure" response.
                commonFunctions.errorAndExit(context, "" + mMessage);
                break;

            case 5:
                commonFunctions.errorAndExit(context, "" + context.getText(R.string.data_not_exist));
                break;

            case 6:
                commonFunctions.errorAndExit(context, "" + context.getText(R.string.unexpected_error));
                break;

            case 7:
                commonFunctions.errorAndExit(context, "" + context.getText(R.string.already_activated));
                break;
        }

    }

    public void viewProgressGone() {
        // Must follow viewProgressVisible; authDialog is null before that.
        authDialog.dismiss();
    }

    public void viewProgressVisible(String paramString) {
        // Indeterminate (true) and not cancelable (false), so the user cannot dismiss it while the
        // request runs.
        authDialog = ProgressDialog.show(context, "Registration", paramString, true, false);
    }

    // Saves the given text to a file in the app's private storage.
    public boolean write(String fcontent) {
        // Becomes false only when an IOException occurs, including when the directory could not be
        // made and the FileWriter open fails.
        boolean result = true;
        try {
            File sdCard = context.getFilesDir();

            // Resolves to the "devtest" folder inside the app's files directory, created on first
            // use.
            File dir = new File(sdCard + "/devtest");

            if (!dir.exists()) {
                dir.mkdirs();
            }

            // FileWriter without append mode overwrites regTest.txt, so only the latest saved
            // registration remains.
            File saveFilePath = new File(dir, "regTest.txt");
            FileWriter fw = new FileWriter(saveFilePath);
            BufferedWriter bw = new BufferedWriter(fw);
            bw.write(fcontent);
            bw.close();
            Log.d("Suceess", "Sucess");
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }
}
