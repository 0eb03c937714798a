/*
 * Loads the list of shifts from the server's shift_timing endpoint and fills the shift spinner on
 * the registration or profile screen, chosen by GeneralValues.passclass. doInBackground fills four
 * parallel GeneralValues lists and picks a default selection. onPostExecute closes the progress
 * dialog, re-enables the next button and binds the names to the spinner. On the profile screen it
 * also restores the stored selection and start and end times. Failure codes show an error through
 * errorAndExit. GeneralValues.sApplicationContext must be set before execute, since onPreExecute
 * uses it to show the dialog.
 */
package sdei.ecabcaller.driver.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.controller.ShiftDataController;
import sdei.ecabcaller.driver.model.ShiftData;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

class ShiftDataAsyncClass extends AsyncTask<Void, Void, JSONObject> {
	Context context;
	String roleid, user_id, fname, lname, email;
	String mCheckResponse;
	InputStream is = null;
	String mResult = null;
	JSONArray jArray01;
	InputStream mInputStreamis = null;
	/**
	 * Codes set here: 1 parsed, 2 no input stream, 3 empty body, 6 exception.
	 */
	int checkResponse = 0; // 0 means  nothing
	ProgressDialog authDialog;

	/**
	 * Static and shared by every task of this class, replaced on each onPreExecute.
	 */
	public static CommonFunctions commonFunctions;

	@Override
	protected void onPreExecute() {
		context = GeneralValues.sApplicationContext;
		viewProgressVisible(context.getResources().getString(
				R.string.loading_shifts));
		commonFunctions = new CommonFunctions();
	}

	@Override
	protected JSONObject doInBackground(Void... arg0) {
		// This JSON is only logged; the request goes through the URL-only overload of
		// connectionEstablished.
		JSONObject json = new JSONObject();

		Log.v("Json String is", "" + json);
		String mUrl = "" + GeneralValues.serverPath + "shift_timing";
		Log.v("url is", "" + mUrl);

		try {
			mInputStreamis = commonFunctions.connectionEstablished(mUrl);
			if (mInputStreamis != null) {
				mResult = commonFunctions
						.convertResponseToString(mInputStreamis);
				Log.v("Result for shift_timing  is:", "" + mResult);
				if (!mResult.equals("")) { // if it gets the data
					ShiftDataController replyController = new ShiftDataController();
					replyController.init(mResult);
					ArrayList<ShiftData.Shifts> shiftData = replyController.findShiftList();

					// New lists on each run, so a fresh reply replaces the old shifts instead of
					// adding to them. The lists stay empty when the reply has no shifts.
					GeneralValues.shiftIds = new ArrayList<String>();
					GeneralValues.shiftNames = new ArrayList<String>();
					GeneralValues.shiftStart = new ArrayList<String>();
					GeneralValues.shiftEnd = new ArrayList<String>();

					if (shiftData.size() > 0) {
						// Reset before the loop, so a match from an earlier run does not carry
						// over.
						GeneralValues.sDefaultShiftSelection = 0;
						for (int i = 0; i < shiftData.size(); i++) {
							// All four lists grow together, so index i in each one refers to the
							// same shift, and the spinner position matches these indexes.
							GeneralValues.shiftIds.add(shiftData.get(i)
									.get_id());
							GeneralValues.shiftNames.add(shiftData.get(i)
									.get_name());
							GeneralValues.shiftStart.add(shiftData.get(i)
									.get_Shifts_start());
							GeneralValues.shiftEnd.add(shiftData.get(i)
									.get_Shifts_end());
							Log.i("id", "== " + shiftData.get(i).get_id());
							Log.i("name", "== " + shiftData.get(i).get_name());
							// preselect the driver's current shift on the profile screen
							if (GeneralValues.passclass
									.equalsIgnoreCase("My Profile")
									&& (shiftData.get(i).get_id()
											.equalsIgnoreCase(GeneralValues.shiftId))) {
								// Set only when a shift matches GeneralValues.shiftId. Otherwise
								// the first shift stays selected.
								GeneralValues.sDefaultShiftSelection = i;
								Log.e("GeneralValues.sDefaultShiftSelection",
										"== "
												+ GeneralValues.sDefaultShiftSelection);
							}
						}
					}
					// Set even when the list is empty, so the spinner then gets an empty adapter.
					checkResponse = 1;
				} else
					checkResponse = 3; // White screen
			} else
				checkResponse = 2; // Http connection problem
		} catch (Exception ex) {
			checkResponse = 6; // Unexpected error
		}
		return null;
	}

	@Override
	protected void onPostExecute(JSONObject jso) {
		// The dialog is closed before branching, so it disappears for every outcome.
		viewProgressGone();
		// The next button is re-enabled whatever the result, on whichever screen passclass names.
		if (GeneralValues.passclass.equalsIgnoreCase("Registration")) {
			RegistrationOneActivity.nextButton.setEnabled(true);
		} else if (GeneralValues.passclass.equalsIgnoreCase("My Profile")) {
			MyProfileOneActivity.nextButton.setEnabled(true);
		}
		switch (checkResponse) {
		case 1: {
			Log.e("NUMBER OF CITIS FOUND", "== " + GeneralValues.cityNames.size());
			MyCustomAdapterList myAdapter = new MyCustomAdapterList(context,
					R.layout.spinner_item, GeneralValues.shiftNames);
			if (GeneralValues.passclass.equalsIgnoreCase("Registration")) {
				RegistrationTwoActivity.shift_Spinner.setAdapter(myAdapter);
			} else if (GeneralValues.passclass.equalsIgnoreCase("My Profile")) {
				MyProfileTwoActivity.shift_Spinner.setAdapter(myAdapter);
				// Applies the index found in doInBackground, or 0 when no shift id matched.
				MyProfileTwoActivity.shift_Spinner
						.setSelection(GeneralValues.sDefaultShiftSelection);
				// Both blank " " and empty values mean no stored time, and the field is left as it
				// is.
				if (!GeneralValues.shiftStartTime.equalsIgnoreCase(" ")
						&& !GeneralValues.shiftStartTime.equalsIgnoreCase("")) {
					
					// Reformats the stored time for display. For example, "08:15:00" becomes
					// "8:15:00AM" and "12:00:00" "12:00:00PM". A time that does not read is shown
					// as stored.
					DateFormat f1 = new SimpleDateFormat("HH:mm:ss");
					Date d = null;
					try {
						d = f1.parse(GeneralValues.shiftStartTime);
					} catch (ParseException e1) {
						e1.printStackTrace();
					}
					DateFormat f2 = new SimpleDateFormat("h:mm:ssa");
					String time = d == null ? GeneralValues.shiftStartTime : f2.format(d).toUpperCase();
					MyProfileTwoActivity.shift_start_time.setText(time + "");
				}
				// Same reformatting as the start time, applied to the end time.
				if (!GeneralValues.shiftEndtime.equalsIgnoreCase(" ")
						&& !GeneralValues.shiftEndtime.equalsIgnoreCase("")) {
					DateFormat f1 = new SimpleDateFormat("HH:mm:ss");
					Date d = null;
					try {
						d = f1.parse(GeneralValues.shiftEndtime);
					} catch (ParseException e1) {
						e1.printStackTrace();
					}
					DateFormat f2 = new SimpleDateFormat("h:mm:ssa");
					String time = d == null ? GeneralValues.shiftEndtime : f2.format(d).toUpperCase();
					MyProfileTwoActivity.shift_end_time.setText(time + "");
				}
			}
			break;
		}
		case 2: {
			// Code 2: the connection gave no stream.
			commonFunctions.errorAndExit(context,
					"Error=" + context.getText(R.string.error_http_connection));
			break;
		}
		case 3: {
			// Code 3: the server answered with an empty body.
			commonFunctions.errorAndExit(context,
					"Error=" + context.getText(R.string.error_string_conversion));
			break;
		}

		case 4: {
			commonFunctions.errorAndExit(context,
					"Error=" + context.getText(R.string.wrong_username_password));
			break;
		}
		case 5: {
			commonFunctions.errorAndExit(context,
					"Error=" + context.getText(R.string.data_not_exist));
			break;
		}
		case 6: {
			// Code 6: an exception was thrown anywhere in the request or parsing.
			commonFunctions.errorAndExit(context,
					"Error=" + context.getText(R.string.unexpected_error));
			break;
		}
		case 7: {
			commonFunctions.errorAndExit(context,
					"Error=" + context.getText(R.string.already_activated));
			break;
		}
		}
	}

	public void viewProgressVisible(String message) {
		authDialog = ProgressDialog.show(context, "", message, true, false);
	}

	public void viewProgressGone() {
		authDialog.dismiss();
	}
}
