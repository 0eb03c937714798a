/*
 * Sends this driver's emergency alert, with the current coordinates and reason from GeneralValues,
 * to the emergency URL while a progress dialog is shown. onPreExecute captures the shared context
 * and opens the dialog, doInBackground posts the JSON and records an outcome code, and
 * onPostExecute closes the dialog and acts on that code. For reason "3" it starts the repeating
 * location counter and marks the emergency as on in preferences; for any other reason it closes
 * the calling screen. GeneralValues.sApplicationContext must be an Activity, set before execute.
 */
package sdei.ecabcaller.driver.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

/******************************************************************************************
 AsyncTask class for send emergency alert with the driver current location. 
 ******************************************************************************************/

class EmergencyAsyncClass extends AsyncTask<Void, Void, JSONObject>
{
    ProgressDialog authDialog;
    InputStream is = null;
    Context context;
    String fname, lname, email, user_id, roleid, mCheckResponse;
    JSONArray jArray01;
    /**
     * Static, so each new task replaces the instance shared by all instances of this class.
     */
    public static CommonFunctions commonFunctions;

    String mResult = null;
    InputStream mInputStreamis = null;

    int checkResponse = 0;

    @Override
    protected void onPreExecute()
    {
        context = GeneralValues.sApplicationContext;
        // Shown before the request starts; onPostExecute dismisses it on every path, including
        // errors.
        viewProgressVisible(context.getResources().getString(R.string.sending_emergency));
        commonFunctions = new CommonFunctions();
    }

    @Override
    protected JSONObject doInBackground(Void... params)
    {
        // An unset user id is sent as an empty string rather than stopping the request.
        String userid = PreferenceConnector.readString(context, "user_id", "");
        JSONObject json = new JSONObject();
        try
        {
            json.put("user_id", userid);
            json.put("lat", GeneralValues.DriverCurrentLat);
            json.put("lng", GeneralValues.DriverCurrentLng);
            json.put("reason", GeneralValues.EmergencyReason);
        }
        
        catch (JSONException e1)
        {
            e1.printStackTrace();
        }
        
        Log.v("Json String is", "" + json);

        String mUrl = GeneralValues.emergencyUrl;
        
        Log.v("url for emergency is", "" + mUrl);

        try
        {
        	mInputStreamis = commonFunctions.connectionEstablished(mUrl, json);

            if (mInputStreamis != null)
            {
            	mResult = commonFunctions.convertResponseToString(mInputStreamis);
                Log.v(" Result for emergency  is:", "" + mResult);

				// Only a non-empty reply counts as success; an empty one leaves the code at 0,
				// which matches no case, so the dialog just closes.
				if (!mResult.equals(""))
				{
					checkResponse = 1;
				}
            }
            else
            {
                // No response stream from connectionEstablished is reported as an HTTP connection
                // error.
                checkResponse = 2;
            }
        }

        catch(Exception e)
        {
        	Log.e("Exception ==", " == " + e.toString());
            checkResponse = 6;
        }
        return null;
    }

    @Override
    protected void onPostExecute(JSONObject result)
    {
        viewProgressGone();
        switch(checkResponse)
        {
            case 1:
                // For reason "3" the screen stays open and tracking begins; any other reason casts
                // the context to Activity and finishes it with a slide-out animation.
                if (GeneralValues.EmergencyReason.equalsIgnoreCase("3"))
                {
                    Log.e("START LOCATION SEND COUNTER", "%%%%%%%%%%%%%%%%%%%%%%%%%");
                    // START COUNTER TO SEND DRIVER CURRENT LOCATION
                    GeneralValues.passclass= "Emergency";
                    // passclass is set first, so it reads "Emergency" when the counter starts.
                    commonFunctions.startCounter(context);

                    // SET EMERGENCY FLAG
                    PreferenceConnector.writeString(context, "emergency_situation", "on");

                    GeneralValues.emergencyCommon.setVisibility(View.VISIBLE);
                }
                else
                {
                    ((Activity) context).finish();
                    ((Activity) context).overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_out_bottom);
                }
                break;

            case 2:
                commonFunctions.errorAndExit(context, "" + context.getText(R.string.error_http_connection));
                break;

            case 3:
                commonFunctions.errorAndExit(context, "" + context.getText(R.string.error_string_conversion));
                break;

            case 4:
                commonFunctions.errorAndExit(context, "" + context.getText(R.string.wrong_username_password));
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

    public void viewProgressGone()
    {
        authDialog.dismiss();
    }

    public void viewProgressVisible(String message)
    {
        authDialog = ProgressDialog.show(context, "", message, true, false);
    }
}
