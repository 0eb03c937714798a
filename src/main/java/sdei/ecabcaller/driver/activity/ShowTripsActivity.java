/*
 * Screen that lists the driver's trips and offers an emergency button. Each onResume starts
 * GetTripsAsyncClass. The static CreateList builds one row per entry of the parallel GeneralValues
 * trip arrays into the static my_trips_list. It formats dates and times, colours the status icon,
 * and wires a ratings button that starts ViewRatingsAsyncClass. ShowRatings shows a dialog from
 * GeneralValues.rating_to_driver and viewcomment. The emergency buttons pass this activity and the
 * emergency layout to their tasks through GeneralValues.
 */
package sdei.ecabcaller.driver.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

public class ShowTripsActivity extends AppBaseActivity {
	/**
	 * Static so CreateList can fill it from outside; it is set in onCreate, so CreateList needs
	 * onCreate to have run.
	 */
	public static LinearLayout my_trips_list;
	Button emergencybtn, emergencyCancelBtn;
	LinearLayout emergencyLayout;
	/**
	 * Pattern changeDateFormat uses to parse stored dates.
	 */
	final static String OLD_FORMAT = "yyyy-MM-dd";
	final static String NEW_FORMAT = "MMM dd yyyy";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mytrips);
		registerBaseActivityReceiver();
		emergencybtn = (Button) findViewById(R.id.btn_emergency);
		emergencyLayout = (LinearLayout) findViewById(R.id.emergencylayout);
		emergencyLayout.setVisibility(View.GONE);
		emergencyCancelBtn = (Button) findViewById(R.id.emergency_cancel);		
		my_trips_list = (LinearLayout) findViewById(R.id.list_my_trips);
		// The emergency bar is shown only while the "emergency_situation" preference is "on"; the
		// "off" default keeps it hidden.
		if (PreferenceConnector.readString(ShowTripsActivity.this,
				"emergency_situation", "off").equalsIgnoreCase("on")) {
			emergencyLayout.setVisibility(View.VISIBLE);
		}
		emergencyCancelBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				CommonFunctions.GetLocation(ShowTripsActivity.this);
				// The layout and context go through GeneralValues because the task is started with
				// no arguments.
				GeneralValues.emergencyCommon = emergencyLayout;
				GeneralValues.sApplicationContext = ShowTripsActivity.this;
				new CancelEmergencyAsyncClass().execute();
			}
		});

		emergencybtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Only starts a new emergency while the bar is hidden, so pressing again during an
				// active emergency sends nothing.
				if (emergencyLayout.getVisibility() == View.GONE) {
					CommonFunctions.GetLocation(ShowTripsActivity.this);
					GeneralValues.emergencyCommon = emergencyLayout;
					GeneralValues.EmergencyReason = "3"; // for Emergency based
															// on button press
					GeneralValues.sApplicationContext = ShowTripsActivity.this;
					new EmergencyAsyncClass().execute();
				}
			}
		});
	}

	public static void CreateList(final Context mContext) {

		// Clearing first makes each call replace the rows instead of adding to them.
		my_trips_list.removeAllViews();
		final int size;

		final Context cntx = mContext;

		// The row count comes from pick_up_addresses, and every other trip array is read with the
		// same index, so each must be at least this long.
		size = GeneralValues.pick_up_addresses.length;

		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		Log.e("Size is === ", "  " + size);
		View row;
		for (int i = 0; i < size; i++) {
			row = inflater.inflate(R.layout.mytripsitem, null);
			LinearLayout layout = new LinearLayout(cntx);
			layout.setLayoutParams(params);
			layout.setOrientation(LinearLayout.HORIZONTAL);

			ViewHolder holder = new ViewHolder();
			holder.address = (TextView) row.findViewById(R.id.bookingaddress);
			holder.bookingdate = (TextView) row.findViewById(R.id.bookingdate);
			holder.bookingtime = (TextView) row.findViewById(R.id.bookingtime);
			holder.dropoffaddress = (TextView) row
					.findViewById(R.id.dropoffaddress);
			holder.drop_off_details = (LinearLayout) row
					.findViewById(R.id.drop_off_details);
			holder.dropoffdate = (TextView) row.findViewById(R.id.dropoffdate);
			holder.dropofftime = (TextView) row.findViewById(R.id.dropofftime);
			holder.status = (TextView) row.findViewById(R.id.status);
			holder.statusImg = (ImageView) row.findViewById(R.id.statusimg);

			holder.address.setText(GeneralValues.pick_up_addresses[i]);
			holder.bookingdate
					.setText(changeDateFormat(GeneralValues.booking_dates[i]));
			holder.bookingtime.setText(Convert24to12(GeneralValues.booking_time[i]));
			holder.dropoffaddress.setText(GeneralValues.destination[i]);
			Log.e(GeneralValues.dropoff_dates[i] + " ", " "
					+ changeDateFormat(GeneralValues.dropoff_dates[i]));
			holder.dropoffdate.setText(changeDateFormat(GeneralValues.dropoff_dates[i]));
			holder.dropofftime.setText(Convert24to12(GeneralValues.dropoff_times[i]));
			holder.status.setText(GeneralValues.status[i]);
			Log.i("Booking booking_dates== ", "== " + GeneralValues.booking_dates[i]);

			holder.ratings = (Button) row.findViewById(R.id.btnviewratings);			

			// A final copy of i lets each listener keep its own row's booking id.
			final int pos = i;
			holder.ratings.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					GeneralValues.viewRatingBooking_id = GeneralValues.sBookingIds[pos];
					GeneralValues.sApplicationContext = mContext;
					new ViewRatingsAsyncClass().execute();
				}
			});

			// Matching ignores case. "completed" gets the green icon. "No response", "voided" and
			// "cancelled" get the red icon and hide both ratings and drop-off details. Any other
			// status keeps the layout's defaults.
			String statusValue = GeneralValues.status[i];
			if (statusValue.equalsIgnoreCase("completed")) {
				holder.statusImg.setBackgroundResource(R.drawable.greenicon);
			}
			if (statusValue.equalsIgnoreCase("No response")) {
				holder.ratings.setVisibility(View.GONE);
				holder.statusImg.setBackgroundResource(R.drawable.redicon);
				holder.drop_off_details.setVisibility(View.GONE);
			}
			if (statusValue.equalsIgnoreCase("voided")) {
				holder.ratings.setVisibility(View.GONE);
				holder.statusImg.setBackgroundResource(R.drawable.redicon);
				holder.drop_off_details.setVisibility(View.GONE);
			}
			if (statusValue.equalsIgnoreCase("cancelled")) {
				holder.ratings.setVisibility(View.GONE);
				holder.statusImg.setBackgroundResource(R.drawable.redicon);
				holder.drop_off_details.setVisibility(View.GONE);
			}

			my_trips_list.addView(row);
		}
	}

	/**
	 * Turns a 24-hour "HH:mm:ss" time into a 12-hour time with a marker, e.g. "14:05:00" becomes
	 * "02:05:00 PM". Input that does not parse returns "".
	 */
	public static String Convert24to12(String time) {
		String convertedTime = "";
		try {
			SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm:ss a");
			SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm:ss");
			Date date = parseFormat.parse(time);
			convertedTime = displayFormat.format(date);
			System.out.println("convertedTime : " + convertedTime);
		} catch (final ParseException e) {
			e.printStackTrace();
		}
		return convertedTime;
	}

	/**
	 * Reformats a yyyy-MM-dd date as a short month name, day, comma and year. Null or empty input
	 * gives "". Any other unparsable input throws IllegalArgumentException, which stops CreateList
	 * partway.
	 */
	public static String changeDateFormat(String unformattedDate) {
		SimpleDateFormat formatFrom = new SimpleDateFormat(OLD_FORMAT);
		SimpleDateFormat formatTo = new SimpleDateFormat("MMM dd, yyyy");
		String formattedDate;
		if (TextUtils.isEmpty(unformattedDate)) {
			formattedDate = "";
		} else {
			try {
				final Date date = formatFrom.parse(unformattedDate);
				formattedDate = formatTo.format(date);
			} catch (final ParseException e) {
				throw new IllegalArgumentException(String.format(
						"Date '%s' has incorrect format", unformattedDate));
			}
		}
		return formattedDate;
	}

	/**
	 * super is not called, so Back opens MyTripActivity instead of just closing this screen.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(ShowTripsActivity.this, MyTripActivity.class));
	}

	/**
	 * Holds one inflated row's views while CreateList fills it; a new holder is made for each row.
	 */
	public static class ViewHolder {
		TextView address;
		TextView bookingdate;
		TextView bookingtime;
		TextView dropoffaddress, dropoffdate, dropofftime;
		LinearLayout drop_off_details;
		TextView status;
		ImageView statusImg;
		Button ratings;
	}

	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerBaseActivityReceiver in onCreate.
		unRegisterBaseActivityReceiver();
	}

	public static void ShowRatings(final Context cntx) {

		final Dialog dialog = new Dialog(cntx);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.viewratingdialog);
		RatingBar rating = (RatingBar) dialog.findViewById(R.id.ratingBar);
		TextView norating = (TextView) dialog.findViewById(R.id.norating);
		TextView comment = (TextView) dialog.findViewById(R.id.comment);

		// The stored rating must be an integer string, or parseInt throws. Null means no rating,
		// so the bar is hidden and the no-rating text is shown with the comment.
		if (GeneralValues.rating_to_driver != null) {
			rating.setRating(Integer.parseInt(GeneralValues.rating_to_driver));
			rating.setEnabled(false);
			comment.setText(GeneralValues.viewcomment);
			norating.setVisibility(View.GONE);
		} else {
			comment.setText(GeneralValues.viewcomment);
			rating.setVisibility(View.GONE);
			norating.setVisibility(View.VISIBLE);
		}
		Button btnok = (Button) dialog.findViewById(R.id.button_ok);

		btnok.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	protected void onResume() {
		super.onResume();
		// Trips are reloaded on every resume, using this activity as the context the task reads.
		GeneralValues.sApplicationContext = ShowTripsActivity.this;
		new GetTripsAsyncClass().execute();
	}
}
