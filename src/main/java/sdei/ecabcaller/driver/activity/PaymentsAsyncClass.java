/*
 * Fetches the driver's payment list from the server in the background and passes it to
 * PaymentsActivity through static arrays in GeneralValues. onPreExecute reads its context from
 * GeneralValues.sApplicationContext and shows a modal dialog. doInBackground posts the stored user
 * id, parses the reply with PaymentsController and, when the response field matches "sucess",
 * copies each payment into six parallel arrays. onPostExecute dismisses the dialog and acts on the
 * outcome code; on success it calls PaymentsActivity.createList, which reads those arrays.
 */
package sdei.ecabcaller.driver.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.controller.PaymentsController;
import sdei.ecabcaller.driver.model.PaymentsData;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

class PaymentsAsyncClass extends AsyncTask<Void,Void,JSONObject>
{
	InputStream is=null;
	String mMessage=null;
	String mResponse=null;
	String mResult=null;
	ArrayList<PaymentsData.Payments> paymentsList=null;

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
     * Outcome codes: 1 when the list is stored, 2 when no stream came back, 3 for an empty reply,
     * 4 when the server response does not match, 6 for an exception; 0 falls to the default case.
     */
    int checkResponse = 0;
	
	@Override
	protected void onPreExecute() {
	
		context = GeneralValues.sApplicationContext;
		viewProgressVisible(context.getResources().getString(R.string.fetching_payment_info));

		commonFunctions= new CommonFunctions();
	

	}

	@Override
	protected JSONObject doInBackground(Void... params) {
		
		String id = PreferenceConnector.readString(context, "user_id", "");
		JSONObject json = new JSONObject();

        try {
               json.put("user_id",id);


        } catch(JSONException e) {
               e.printStackTrace();
        }
        Log.v("Json String is","= "+json);
        
       
		
		String mUrl=GeneralValues.paymentsUrl;
		Log.v("url is","="+mUrl);
		
		try {
			
			mInputStreamis =commonFunctions.connectionEstablished(mUrl, json);
			if (mInputStreamis!=null) {
				 mResult=commonFunctions.convertResponseToString(mInputStreamis);
				Log.v("Result for payments is:",""+mResult);
				if(!mResult.equals(""))
				{

					PaymentsController replyController = new PaymentsController();
					replyController.init(mResult);
			    	
			       
					mMessage=replyController.findMessage();
					mResponse=replyController.findResponse();
					Log.e("mResponse","==  "+mResponse);
			       
			    	// Only this exact text, ignoring case, counts as success; any other response
			    	// value gives code 4.
			    	if(mResponse.equalsIgnoreCase("sucess"))
			    	{
				    	 paymentsList=replyController.findPaymentList();
				    	 int countList=paymentsList.size();
				    	 Log.e("Inside if <><><><><> ", "size ==  "+countList);

				    	 // All six arrays are replaced with the same length so that index g refers
				    	 // to one payment in each; for example, 3 payments give six arrays of
				    	 // length 3, filled at indexes 0 to 2.
				    	 GeneralValues.from=  new String[countList];
				    	 GeneralValues.to= new String[countList];
				    	 GeneralValues.transaction_ids= new String[countList];
				    	 GeneralValues.paymentdates= new String[countList];
				    	 GeneralValues.paymentstatus= new String[countList];
				    	 GeneralValues.amount= new String [countList];
				    	 
				    	 for(int g=0;g<countList;g++)
				    	 {

				    		 GeneralValues.from[g]=paymentsList.get(g).get_payment_from();
				    		 GeneralValues.to[g]=paymentsList.get(g).get_payment_to();
					    	 GeneralValues.transaction_ids[g]=paymentsList.get(g).get_transaction_id();
							 GeneralValues.paymentdates[g]=paymentsList.get(g).get_payment_date();
					    	 GeneralValues.paymentstatus[g]=paymentsList.get(g).get_payment_status();
					    	 GeneralValues.amount[g]=paymentsList.get(g).get_amount();
					    	 Log.v("GeneralValues.transaction_ids[i]","= "+GeneralValues.transaction_ids[g]);
				    	 }
				    	
				    	
				    	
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
			} else {
				
				checkResponse = 2;
				
			}
		} catch (Exception e) {
			
			// Any exception, including one during parsing or copying, gives code 6; the arrays may
			// already have been replaced by then.
			checkResponse = 6;
			
		
		}
		return null;
		
	}
	
	 @Override
		protected void onPostExecute(JSONObject jso) {
	    	
	    	viewProgressGone();
	    	switch (checkResponse) {
	        case 1:
	        	PaymentsActivity.createList(context);
	        	
	            break;
	        case 2:
	        	commonFunctions.errorAndExit(context,context.getText(R.string.error_http_connection)+ "" );
	            break;
	        case 3:
	        	commonFunctions.errorAndExit(context, context.getText(R.string.error_string_conversion)+ "" );
	            break;
	        case 4:
	        	// Code 4 shows the server's message and closes the screen; the cast needs context
	        	// to be an Activity, which holds when PaymentsActivity set it.
	        	Toast.makeText(context, mMessage, Toast.LENGTH_SHORT).show();
				((Activity) context).finish();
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
	  * authDialog is only set in onPreExecute, so this depends on that having run first.
	  */
	 public void viewProgressGone() {
		 authDialog.dismiss();
		}

	 
	/// Progress dialog shown while the request runs
		public void viewProgressVisible(String paramString)
		{
			 // Not cancelable, so it stays on screen until onPostExecute dismisses it.
			 authDialog = ProgressDialog.show(context, "",paramString, true, false);
		
		}
}
