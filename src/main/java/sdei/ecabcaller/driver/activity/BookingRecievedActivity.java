/*
 * Shows an incoming booking to the driver with a looping alarm sound and a 22-second countdown,
 * then sends the driver's answer to the server. A click on accept or reject, or the countdown
 * running out, sets GeneralValues.sApplicationContext and GeneralValues.driver_response (1 accept,
 * 0 reject) before starting AcceptRejectAsyncClass, which reads both globals, so that order must
 * hold. The task posts booking id, user id and status, and turns the reply into a numeric code on
 * the background thread. onPostExecute maps that code to opening BookingInProgress, closing this
 * screen, or a dialog. The static myCount lets the task cancel the countdown once a reply arrives.
 */
package sdei.ecabcaller.driver.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.controller.BookingRecievedController;
import sdei.ecabcaller.driver.model.BookingRecieved;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

public class BookingRecievedActivity extends AppBaseActivity implements
		View.OnClickListener {

	TextView timertxt;
	Button accept_btn, reject_btn;
	/**
	 * Static so the inner task can cancel this same timer in onPostExecute.
	 */
	public static MyCount myCount = null;

	/**
	 * Shown seconds are counted here, not from millisUntilFinished: each tick shows the value and
	 * then decrements it, so the screen reads 20, 19, 18 and so on.
	 */
	int counter = 20;
	boolean countStop = false;
	private MediaPlayer mediaPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.bookingrecieved);

		registerBaseActivityReceiver();
		timertxt = (TextView) findViewById(R.id.time);
		accept_btn = (Button) findViewById(R.id.btn_accept);
		reject_btn = (Button) findViewById(R.id.btn_reject);

		// 22000 ms total with a 1000 ms interval, so onTick runs about once a second and onFinish
		// fires after about 22 seconds unless cancel() is called first.
		myCount = new MyCount(22000, 1000);
		myCount.start();

		accept_btn.setOnClickListener(this);
		reject_btn.setOnClickListener(this);
		// Only constructed here; playBeep, run from onResume, gives it its data source and starts
		// it.
		mediaPlayer = new MediaPlayer();
	}

	/**
	 * Stops and releases the player only while it is playing; onDestroy calls it to silence the
	 * alarm.
	 */
	public void stopBeep() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
	}

	/**
	 * Raises the alarm stream to its maximum volume so the booking is heard even when the phone is
	 * turned down, then plays the bundled asset on that stream in a loop. Any failure is
	 * swallowed, so the screen still works without sound.
	 */
	public void playBeep() {
		try {
			AudioManager amanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			int maxVolume = amanager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
			amanager.setStreamVolume(AudioManager.STREAM_ALARM, maxVolume,
					0);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
			// openFd returns an offset and a length because the asset sits inside the app package;
			// passing all three plays only that slice.
			AssetFileDescriptor afd = getAssets().openFd("sweet_wake_up.mp3");
			mediaPlayer.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			afd.close();

			mediaPlayer.setLooping(true);
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (Exception e) {
		}
	}

	/**
	 * Empty body ignores Back, so the screen only closes through accept, reject, the timeout or
	 * the server's reply.
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	public void onClick(View v) {
		// Each branch cancels the countdown first, so onFinish cannot later start a second,
		// rejecting request.
		switch (v.getId()) {
		case (R.id.btn_accept):
			myCount.cancel();
			// The task reads its context and the response value from these globals, so they must
			// be set before execute().
			GeneralValues.sApplicationContext = BookingRecievedActivity.this;
			GeneralValues.driver_response = 1;
			AcceptRejectAsyncClass AcceptReject = new AcceptRejectAsyncClass();
			AcceptReject.execute();

			break;
		case (R.id.btn_reject):
			myCount.cancel();
			GeneralValues.sApplicationContext = BookingRecievedActivity.this;
			GeneralValues.driver_response = 0;
			AcceptRejectAsyncClass AcceptReject1 = new AcceptRejectAsyncClass();
			AcceptReject1.execute();
			break;
		}

	}

	protected void onResume() {
		super.onResume();
		playBeep();
	}

	/**
	 * Cancelling the timer keeps onFinish from firing after the screen is gone; stopBeep ends the
	 * looping alarm.
	 */
	protected void onDestroy() {
		super.onDestroy();
		myCount.cancel();
		unRegisterBaseActivityReceiver();
		stopBeep();
	}

	/**
	 * Used for reply code 1, when the server has assigned the booking: this screen closes and
	 * BookingInProgress opens.
	 */
	public void done() {
		finish();
		Intent newIntent = new Intent(BookingRecievedActivity.this,
				BookingInProgress.class);
		startActivity(newIntent);
	}

	public void Close() {
		finish();
	}

	/**
	 * Counts down the time left to answer and treats a timeout as a reject.
	 */
	public class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		/**
		 * Timeout path: sends status 0 just as reject does, and disables accept so the driver
		 * cannot send a second answer while the request runs.
		 */
		@Override
		public void onFinish() {
			GeneralValues.sApplicationContext = BookingRecievedActivity.this;
			GeneralValues.driver_response = 0;
			accept_btn.setEnabled(false);
			AcceptRejectAsyncClass accrej = new AcceptRejectAsyncClass();
			accrej.execute();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			timertxt.setText("" + counter);
			counter--;
		}

	}

	/**
	 * Inner class so it can call done, Close and finish on the activity. doInBackground always
	 * returns null; the outcome travels to onPostExecute through checkResponse.
	 */
	class AcceptRejectAsyncClass extends AsyncTask<Void, Void, JSONObject> {
		ProgressDialog authDialog;
		Context context;
		JSONArray jArray01;
		InputStream is = null;
		String mResponse = null;
		String mCheckResponse;
		String mMessage = null;
		String mResult = null;
		InputStream mInputStreamis = null;
		int checkResponse = 0;
		public CommonFunctions commonFunctions;

		/*
		 * Before starting background thread setting necessary fields for
		 * background task
		 * 
		 */
		@Override
		protected void onPreExecute() {
			// Taken from the global the caller set just before execute().
			context = GeneralValues.sApplicationContext;
			viewProgressVisible(context.getResources().getString(
					R.string.sending_response));
			commonFunctions = new CommonFunctions();
		}

		@Override
		protected JSONObject doInBackground(Void... params) {
			String user_id = PreferenceConnector
					.readString(context, "user_id", "");
			JSONObject json = new JSONObject();
			try {

				json.put("cabbooking_id", GeneralValues.booking_id);
				json.put("user_id", user_id);
				// Sent as the string "1" or "0".
				json.put("dstatus", GeneralValues.driver_response + "");

			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			Log.v("Json String is", "" + json);

			String mUrl = GeneralValues.serverPath + "drivercab_booking";
			Log.v("url is", "" + mUrl);

			try {

				mInputStreamis = commonFunctions.connectionEstablished(mUrl,
						json);
				if (mInputStreamis != null) {
					mResult = commonFunctions
							.convertResponseToString(mInputStreamis);
					Log.v("Result for Login is:", "" + mResult);

					// The regex escapes the asterisks, so the reply is split on the literal "#**#"
					// and only the first piece is parsed; for example "{...}#**#extra" gives
					// "{...}".
					String[] splittResult = mResult.split("#\\*\\*#");
					BookingRecievedController replyController = new BookingRecievedController();
					replyController.init(splittResult[0]);

					Log.e("Splitted Result for Login is:", "size "
							+ splittResult.length + "-----" + splittResult[0]);
					// A reply that contains pickupdetails means the booking went to this driver;
					// the passenger and trip details are copied into GeneralValues for the next
					// screen.
					if (splittResult[0].contains("pickupdetails")) {
						BookingRecieved.Pickupdetails pickupdetails = replyController
								.findPickupdetails();
						GeneralValues.passengername = pickupdetails
								.get_passengername();
						GeneralValues.booking_type = pickupdetails
								.get_booking_type();
						GeneralValues.paymenttype = pickupdetails
								.get_paymenttype();
						GeneralValues.no_of_taxis = pickupdetails
								.get_no_of_taxis();
						GeneralValues.taxi_types = pickupdetails
								.get_taxis_types();
						GeneralValues.Passengerlat = pickupdetails.get_lat();

						GeneralValues.PickupDate = pickupdetails
								.get_booking_date();

						GeneralValues.PickupTime = pickupdetails
								.get_booking_time();

						GeneralValues.Passengerlng = pickupdetails.get_lng();
						GeneralValues.pickup_address = pickupdetails
								.get_pick_up_address();
						GeneralValues.destination_address = replyController
								.findDestination();
						GeneralValues.passengermobile = pickupdetails
								.get_mobile();
						checkResponse = 1;
					} else {
						// Otherwise the message text picks the code by substring match. If
						// findMessage returns null, contains throws and the catch below sets code
						// 6.
						mMessage = replyController.findMessage();
						Log.e("Message", "== " + mMessage);
						if (mMessage.contains("Your request has been sent")) {
							checkResponse = 4;
						} else if (mMessage
								.contains("Trip has been booked by other driver")) {
							checkResponse = 8;
						} else if (mMessage
								.contains("Trip has been booked by other driver")) {
							checkResponse = 3;
						} else {
							checkResponse = 3;
						}

					}
				} else {
					// No stream from the connection is reported as an HTTP connection error.
					checkResponse = 2;
				}
			} catch (Exception e) {
				Log.e("Exception ", "==  " + e.toString());
				// Any failure while reading or parsing ends as the unexpected-error code.
				checkResponse = 6;
			}
			return null;
		}

		/*
		 * UI updation called on responce recieved from service . Check the
		 * values checked fromcheckResponse and then call the appropriate
		 * dailogs accordingly
		 */

		@Override
		protected void onPostExecute(JSONObject jso) {
			// The timer is cancelled again so no later onFinish starts another request, whichever
			// path started this one.
			viewProgressGone();
			myCount.cancel();

			Log.e("checkResponse", "== " + checkResponse);
			switch (checkResponse) {
			case 1:
				done();
				break;
			case 2:
				commonFunctions.errorAndExit(context, ""
						+ context.getText(R.string.error_http_connection));
				break;
			case 3:
				BookingRecievedActivity.this.Close();
				break;
			case 4:
				BookingRecievedActivity.this.Close();
				break;
			case 5:
				commonFunctions.errorAndExit(context, ""
						+ context.getText(R.string.data_not_exist));
				break;
			case 6:
				commonFunctions.errorAndExit(context, ""
						+ context.getText(R.string.unexpected_error));
				break;
			case 7:
				commonFunctions.errorAndExit(context, ""
						+ context.getText(R.string.already_activated));
				break;

			case 8:
				// Code 8 keeps the screen open until the driver closes the dialog.
				showAlertBox(context, mMessage, "");
				break;
			}
		}

		/**
		 * The dialog body always comes from R.string.other_driver; pressing OK finishes the
		 * activity.
		 */
		public void showAlertBox(Context ctx, String message, String title) {
			AlertDialog alertDialog = new AlertDialog.Builder(ctx).create();
			alertDialog.setTitle(title);
			alertDialog.setMessage(ctx.getResources().getString(
					R.string.other_driver));

			alertDialog.setButton(ctx.getResources().getString(
					R.string.rating_ok), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			});
			alertDialog.show();

		}

		/** Using Progressdialog Removing progressdialog view on UI . */

		public void viewProgressGone() {
			authDialog.dismiss();
		}

		/** Using Progressdialog setting progressdialog view on UI .With Text */

		public void viewProgressVisible(String message) {
			// Indeterminate and not cancelable; it sets authDialog, which viewProgressGone
			// dismisses, so this must run first.
			authDialog = ProgressDialog
					.show(context, "", message, true, false);
		}

	}
}
