/*
 * Collects a star rating and a comment for the current booking and posts them to the server's
 * add_rating endpoint. Both the activity screen built in onCreate and the dialog built by
 * showRatingDialog copy the rating, the trimmed comment and a context into GeneralValues statics,
 * then start RatingAsyncClass. That task reads those statics rather than taking parameters, shows
 * a progress dialog, sends the JSON request and records the outcome as a numeric checkResponse
 * code. onPostExecute turns the code into a toast and a return to DashboardActivity, a plain
 * finish, or an error exit, so the statics must be set before execute is called.
 */
package sdei.ecabcaller.driver.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.controller.ForgotPasswordController;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

public class AddRatingsActivity extends AppBaseActivity {

	/**
	 * Back presses are swallowed, so this screen is left only through the submit flow.
	 */
	@Override
	public void onBackPressed() { }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.rating_dialog);
		final RatingBar rating = (RatingBar) findViewById(R.id.ratingBar1);
		final EditText commentText = (EditText)findViewById(R.id.comment_text);
		// Registered here and unregistered in onDestroy, so the pair stays balanced over the
		// activity's life.
		AddRatingsActivity.this.registerBaseActivityReceiver();
		Button okButton = (Button) findViewById(R.id.ok_button);
		okButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// RatingAsyncClass.onPreExecute reads this context to build its progress dialog
				// and later toasts, so it must be assigned before execute.
				GeneralValues.sApplicationContext = AddRatingsActivity.this;
				InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		         Log.d("rating issssssss", String.valueOf(rating.getRating()));
		         Log.i("comment to driver isssss", commentText.getText().toString().trim());
		         // Sent as text, e.g. three and a half stars gives "3.5".
		         GeneralValues.rating = String.valueOf(rating.getRating());
		         GeneralValues.comment = commentText.getText().toString().trim();
		         new RatingAsyncClass().execute();
			}
		});
	}
	
	/**
	 * Builds the same rating layout as a Dialog on the given context; on submit the task is
	 * started first and the dialog is dismissed straight after, while the task's own progress
	 * dialog runs on c.
	 */
	public void showRatingDialog(final Context c){
		
		final Dialog dialog = new Dialog(c);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.rating_dialog);
		final RatingBar rating = (RatingBar) dialog.findViewById(R.id.ratingBar1);
		final EditText commentText = (EditText)dialog.findViewById(R.id.comment_text);
		Button okButton = (Button) dialog.findViewById(R.id.ok_button);
		okButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// c, not this activity, becomes the task's context; the finish calls in
				// onPostExecute still act on AddRatingsActivity.this.
				GeneralValues.sApplicationContext = c;
				InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		         Log.d("rating issssssss", String.valueOf(rating.getRating()));
		         Log.i("comment to driver isssss", commentText.getText().toString().trim());
		         GeneralValues.rating = String.valueOf(rating.getRating());
		         GeneralValues.comment = commentText.getText().toString().trim();
		         new RatingAsyncClass().execute();
		         dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unRegisterBaseActivityReceiver();
	}

	/**
	 * Rating AsyncTask.
	 */
	public class RatingAsyncClass extends AsyncTask<Void, Void, JSONObject> {

		/**
		 * Captured in onPreExecute from GeneralValues.sApplicationContext and reused on the UI
		 * thread in onPostExecute.
		 */
		private Context context;

		private InputStream mInputStreamis = null;
		private CommonFunctions commonFunctions;
		/**
		 * Carries the result from doInBackground to onPostExecute: 0 untouched, 1 success message,
		 * 2 no response stream, 3 empty body, 4 any other message, 6 an exception.
		 */
		private int checkResponse = 0;
		String mMessage = null;
		String mResponse = null;
		private String mResult = null;
		private ProgressDialog authDialog;

		JSONObject json = null;

		@Override
		protected void onPreExecute() {
			context = GeneralValues.sApplicationContext;
			viewProgressVisible(context.getResources().getString(R.string.rating_in_progess));
			commonFunctions = new CommonFunctions();
		}

		@Override
		protected JSONObject doInBackground(Void... params) {

			json = new JSONObject();
			try {
				json.put("booking_id", GeneralValues.booking_id);
				json.put("rating", GeneralValues.rating);
				json.put("comment", GeneralValues.comment);
				json.put("rating_for", GeneralValues.passengerRating);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			Log.v("Json String is", ""+ json);
			// The endpoint is formed by appending "add_rating" to the bookings base URL.
			String mUrl = GeneralValues.myBookingsUrl+"add_rating";
			Log.v("url for rating driver ", "" +mUrl);
			try {
				mInputStreamis = commonFunctions.connectionEstablished(mUrl,json);
				if (mInputStreamis != null) {

					mResult = commonFunctions.convertResponseToString(mInputStreamis);
					Log.v("Result for rating:","" + mResult);
					if (!mResult.equals("")) {
						ForgotPasswordController replyController = new ForgotPasswordController();
						replyController.init( mResult);
						mMessage = replyController.findMessage();
						Log.i("message for login is", mMessage);
						// Success is judged by this substring of the server message; every other
						// message yields code 4.
						if (mMessage.contains("Comment added successfully")) {
							checkResponse = 1;
						}else{
							checkResponse = 4;
						}
					} else {
						checkResponse = 3;
					}
				}else{
					checkResponse = 2;
				}
			}catch (Exception e) {
				checkResponse = 6;
			}
			// The return value is unused; the outcome travels only through checkResponse.
			return null;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			// The progress dialog is dismissed before every branch, including code 0.
			viewProgressGone();
			switch (checkResponse) {
			case 0:
				break;

			case 1:
				Toast.makeText(context, context.getResources().getString(R.string.comment_added_successfully), Toast.LENGTH_SHORT).show();
				// On success this screen finishes, the other activities are closed through the
				// base class, and DashboardActivity is opened.
				AddRatingsActivity.this.finish();
				AddRatingsActivity.this.closeAllActivities();
				AddRatingsActivity.this.startActivity(new Intent(context, DashboardActivity.class));
				break;
			case 2:
				commonFunctions.errorAndExit(context,
						"" + context.getText(R.string.error_http_connection));
				break;
			case 3:
				commonFunctions.errorAndExit(context,
						"" + context.getText(R.string.error_string_conversion));
				break;
			case 4:
				// A rejected comment only finishes this screen, without opening the dashboard.
				Toast.makeText(context, context.getResources().getString(R.string.comment_not_added), Toast.LENGTH_SHORT).show();
				AddRatingsActivity.this.finish();
				break;
			case 5:
				commonFunctions.errorAndExit(context,
						"" + context.getText(R.string.data_not_exist));
				break;
			
			case 7:
				commonFunctions.errorAndExit(
						context,
						""+ context.getText(R.string.already_activated));
				break;
			case 6:
				commonFunctions.errorAndExit(context,
						"" + context.getText(R.string.unexpected_error));
				break;
			default:

				break;
			}
		}

		/**
		 * Requires viewProgressVisible to have run first, as onPreExecute does, so authDialog is
		 * set.
		 */
		public void viewProgressGone() {
			authDialog.dismiss();
		}

		public void viewProgressVisible(String paramString) {
			// Indeterminate and not cancelable, so the user cannot dismiss it while the request
			// runs.
			authDialog = ProgressDialog.show(context, "", paramString, true,
				false);
		}

	}
}
