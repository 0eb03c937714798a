/*
 * Posts the email saved by ForgotPasswordActivity to the server's forgot_password endpoint and
 * reports the outcome. onPreExecute takes the activity from GeneralValues.sApplicationContext and
 * shows a progress dialog. doInBackground sends the JSON and reduces the result to a status code
 * in checkResponse. onPostExecute closes the dialog and shows a message for that code through
 * errorAndExit. The task returns no JSON; all results travel through fields.
 */
package sdei.ecabcaller.driver.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.controller.ForgotPasswordController;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

class ForgotPasswordAsyncClass extends AsyncTask<Void, Void, JSONObject>
{
	String fname, email, lname, roleid, user_id;
	Context context;
	ProgressDialog authDialog;
	public static CommonFunctions commonFunctions;
	InputStream is = null;
	String mResult = null, mMessage = null, mCheckResponse, mresponse = null;
	JSONArray jArray01;
	InputStream mInputStreamis = null;

	/**
	 * Status code set in doInBackground: 1 success, 4 refused by the server, 3 empty body, 2 no
	 * stream, 6 any exception; while it stays 0, onPostExecute shows nothing.
	 */
	int checkResponse = 0;



	@Override
	protected void onPreExecute(){

		// get the application context from global class
		context = GeneralValues.sApplicationContext;
		viewProgressVisible(context.getString(R.string.sending_password));
		commonFunctions = new CommonFunctions();
	}
	@Override
	protected JSONObject doInBackground(Void... params) 
	{ 
		JSONObject json = new JSONObject();
		try {
			// The request body has the single field email, holding the trimmed address from the
			// activity.
			json.put("email", ForgotPasswordActivity.forgot_email_String);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		Log.v("Json String is",""+json);
		String mUrl = GeneralValues.serverPath+"forgot_password";
		Log.v("url is",""+mUrl);

		try
		{
			mInputStreamis = commonFunctions.connectionEstablished(mUrl, json);
			if(mInputStreamis!=null)
			{
				mResult= commonFunctions.convertResponseToString(mInputStreamis);
				Log.v("Result for Login is:",""+mResult);
				if(!mResult.equals(""))
				{
					ForgotPasswordController replyController = new ForgotPasswordController();
					replyController.init(mResult);
					mMessage = replyController.findMessage();
					mresponse = replyController.findResponse();

					// Success is matched case-insensitively; any other response word becomes code
					// 4, with the server's text kept in mMessage.
					if(mresponse.equalsIgnoreCase("success"))
					{
						checkResponse = 1;
					}
					else
					{
						checkResponse = 4;
					}
				}
				else
				{
					checkResponse = 3;
				}

			}
			else
			{//no Http Connection
				checkResponse = 2;
			}

		}
		catch(Exception e)
		{
			// Any exception thrown above becomes code 6, for example a NullPointerException if
			// findResponse returns null.
			checkResponse = 6;
		}
		return null;
		}

		@Override
		protected void onPostExecute(JSONObject jso)
		{//got the result
			// The screen may have been left or turned while the request ran; then there is nothing
			// to show.
			if (((Activity) context).isFinishing()
					|| Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ((Activity) context).isDestroyed())
				return;
			// The dialog belongs to the activity's window, so it is dismissed only after the check
			// above confirms that the activity is still alive.
			viewProgressGone();
			switch(checkResponse)
			{
			case 1:

				// On success the server's message is shown through errorAndExit, the same path the
				// errors use.
				commonFunctions.errorAndExit(context, ""+mMessage);

				break;
			case 2:// Couldn't establish connection
				commonFunctions.errorAndExit(context,""+context.getText(R.string.error_http_connection));

				break;
			case 3:// got a bad response
				commonFunctions.errorAndExit(context,""+context.getText(R.string.error_string_conversion));

				break;
			case 4:// not successful
				commonFunctions.errorAndExit(context,""+mMessage);
				break;
			case 5:// Data not exist
				commonFunctions.errorAndExit(context,""+context.getText(R.string.data_not_exist));
				break;
			case 6:// Error occurred
				commonFunctions.errorAndExit(context,""+context.getText(R.string.unexpected_error));
				break;
			case 7://already activated
				commonFunctions.errorAndExit(context,""+context.getText(R.string.already_activated));
				break;
			}
		}


		public void viewProgressGone()
		{
			authDialog.dismiss();
		}

		public void viewProgressVisible(String message)
		{
			// Indeterminate and not cancelable, so the user waits until onPostExecute dismisses
			// it.
			authDialog = ProgressDialog.show(context, "Forgot Password", message, true, false);
		}

}
