/*
 * Sends a no-show request for the current booking to the server on a background thread while a
 * modal progress dialog is shown. onPreExecute takes its context from
 * GeneralValues.sApplicationContext, so the caller must set that before execute(). doInBackground
 * builds a JSON body from the stored user id and GeneralValues.booking_id, posts it through
 * CommonFunctions and records the outcome as a number in checkResponse. onPostExecute reads that
 * number on the UI thread, hides the dialog and then either calls
 * BookingInProgress.disableNoShow() or reports an error through errorAndExit.
 */
package sdei.ecabcaller.driver.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

// ASYNC class to make NOSHOW to server
class NoShowAsyncClass extends AsyncTask<Void,Void,JSONObject>
{
	InputStream is=null;
	String mResult=null;
	ProgressDialog authDialog;
	public static CommonFunctions commonFunctions = null;
	Context context;
	JSONArray jArray01;
	String user_id;
	String fname;
	String lname;
	String roleid;
	String email;
	String mCheckResponse;
	InputStream mInputStreamis = null;
    /**
     * Outcome code passed from doInBackground to onPostExecute: 1 for a non-empty reply, 2 when no
     * stream came back, 3 for an empty reply, 6 for an exception; if none is set it stays 0 and
     * the switch does nothing.
     */
    int checkResponse = 0;
	
	@Override
	protected void onPreExecute() {
		
		// The progress dialog is built on this context, so it has to be read before
		// viewProgressVisible runs.
		context = GeneralValues.sApplicationContext;
		viewProgressVisible("Sending No Show Request....");

		// commonFunctions is static, so every instance of this task shares it, and each run
		// replaces it.
		commonFunctions= new CommonFunctions();
	

	}

	@Override
	protected JSONObject doInBackground(Void... params) {
		
		// If no id is stored, an empty string is sent as user_id.
		String id = PreferenceConnector.readString(context, "user_id", "");
		JSONObject json = new JSONObject();

        try {
               json.put("user_id",id);
               json.put("book_id",GeneralValues.booking_id);

        } catch(JSONException e) {
               e.printStackTrace();
        }
        Log.v("Json String is",""+json);
        
       
		
		String mUrl=GeneralValues.NoShowUrl;
		Log.v("url is",""+mUrl);
		
		try {
			
			// An exception thrown here or while the reply is read jumps to the catch below, which
			// sets code 6.
			mInputStreamis =commonFunctions.connectionEstablished(mUrl, json);
			if (mInputStreamis!=null) {
				 mResult=commonFunctions.convertResponseToString(mInputStreamis);
				Log.v("Result for WaitingTrips is:",""+mResult);
				// Any non-empty reply counts as success; its content is never parsed.
				if(!mResult.equals(""))
				{
					checkResponse = 1;
					 
				
				}
				else
				{
					
					checkResponse = 3;
					 
				}
			} else {
				
				checkResponse = 2;
				
			}
		} catch (Exception e) {
			
			checkResponse = 6;
			
			 Log.e("Exception ==", " == " + e.toString());

		
		}
		// The result is always null; the outcome travels to onPostExecute in checkResponse
		// instead.
		return null;
		
	}
	
	 @Override
		protected void onPostExecute(JSONObject jso) {
	    	
	    	// The dialog is dismissed before the switch, so it closes on every outcome, including
	    	// the default case.
	    	viewProgressGone();
	    	switch (checkResponse) {
	        case 1:
	        	BookingInProgress.disableNoShow();
	        	
	            break;
	        case 2:
	        	commonFunctions.errorAndExit(context,context.getText(R.string.error_http_connection)+ "" );
	            break;
	        case 3:
	        	commonFunctions.errorAndExit(context, context.getText(R.string.error_string_conversion)+ "" );
	            break;
	        case 5:
	        	commonFunctions.errorAndExit(context, context.getText(R.string.data_not_exist)+ ""   );
	            break;
	        case 6:
	        	commonFunctions.errorAndExit(context, context.getText(R.string.unexpected_error)+  "" );
	            break;
	        case 7:
	        	commonFunctions.errorAndExit(context,context.getText(R.string.already_activated)+  "" );
	            break;
	        default:
	            break;
	        }
			
	    	
		}

	 /**
	  * authDialog is only set by viewProgressVisible in onPreExecute, so this must not be called
	  * before that.
	  */
	 public void viewProgressGone() {
		 authDialog.dismiss();
		}

	 
	/// Progress dialog shown while the request runs
		public void viewProgressVisible(String paramString)
		{
			 // Indeterminate and not cancelable, so the user cannot close it with back; it stays
			 // until viewProgressGone runs.
			 authDialog = ProgressDialog.show(context, "",paramString, true, false);
		
		}
}
