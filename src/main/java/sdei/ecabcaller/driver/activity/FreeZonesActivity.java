/*
 * Shows the driver's free zones as a list, plus an emergency banner with raise and cancel buttons.
 * Each onResume syncs the banner with the emergency_situation preference, points
 * GeneralValues.sApplicationContext at this screen and starts FreeZonesAsyncClass. That task fills
 * GeneralValues.zoneNames and attaches the static listAdapter on success. The emergency buttons
 * store the banner in GeneralValues.emergencyCommon and start EmergencyAsyncClass or
 * CancelEmergencyAsyncClass.
 */
package sdei.ecabcaller.driver.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

public class FreeZonesActivity extends AppBaseActivity implements View.OnClickListener {

	/**
	 * Static so that FreeZonesAsyncClass can attach the adapter after loading; it is set in
	 * onCreate, so it refers to the latest instance created.
	 */
	public static ListView free_zones_list;
	String[] data = new String[] { "Free Zone 1", "Free Zone 2", "Free Zone 3", "Free Zone 4", "Free Zone 5" };
	Spinner sorttripSpinner;
	public static FreeZonesListAdapter listAdapter;


	Button emergencybtn, emergencyCancelBtn;

	/**
	 * Banner shown while an emergency is on; the emergency tasks receive it through
	 * GeneralValues.emergencyCommon.
	 */
	static LinearLayout emergencyLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zones);
		registerBaseActivityReceiver();

		free_zones_list = (ListView) findViewById(R.id.list_free_zones_trips);

		emergencybtn = (Button) findViewById(R.id.btn_emergency);

		emergencyLayout = (LinearLayout) findViewById(R.id.emergencylayout);
		// Hidden by default and shown only when the stored flag reads on; onResume repeats this
		// check each time the screen returns.
		emergencyLayout.setVisibility(View.GONE);

		// cancel button of emergency situation
		emergencyCancelBtn = (Button) findViewById(R.id.emergency_cancel);

		if(PreferenceConnector.readString(FreeZonesActivity.this, "emergency_situation", "off").equalsIgnoreCase("on"))
			emergencyLayout.setVisibility(View.VISIBLE);


		// cancel emergency situation pressed
		emergencyCancelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// get location
				CommonFunctions.GetLocation(FreeZonesActivity.this);
				// The globals are set before execute, so they point at this screen and banner when
				// the task starts.
				GeneralValues.emergencyCommon = emergencyLayout;
				GeneralValues.sApplicationContext = FreeZonesActivity.this;
				CancelEmergencyAsyncClass cancelEmergency = new CancelEmergencyAsyncClass();
				cancelEmergency.execute();

			}
		});

		// emergency situation pressed
		emergencybtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// check if emergency sign is not visible then take the action
				// otherwise the emergency is already present
				if (emergencyLayout.getVisibility() == View.GONE) {

					// get location
					CommonFunctions.GetLocation(FreeZonesActivity.this);
					GeneralValues.emergencyCommon = emergencyLayout;
					// This screen always sends reason code 3 with the emergency.
					GeneralValues.EmergencyReason = "3";
					GeneralValues.sApplicationContext = FreeZonesActivity.this;
					EmergencyAsyncClass emergencyAsync = new EmergencyAsyncClass();
					emergencyAsync.execute();
				}

			}
		});

		// Created here, but attached to the list only by FreeZonesAsyncClass once the zones
		// arrive.
		listAdapter = new FreeZonesListAdapter();
	}

	@Override
	public void onClick(View v) {

	}

	public class FreeZonesListAdapter extends BaseAdapter
	{
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);


		@Override
		public int getCount() {
			// Reads the global list on every call, so the count follows whatever the last load
			// stored; the list must be non-null once the adapter is attached.
			return GeneralValues.zoneNames.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View least_item, ViewGroup parent) {
			int pos = position;
			// Inflates a new row on every call and ignores least_item, so rows are never recycled.
			View row = inflater.inflate(R.layout.freezonesitem, parent, false);

			TextView info = (TextView) row.findViewById(R.id.freezonetxt);

			info.setText(GeneralValues.zoneNames.get(pos));

			return row;
		}

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		unRegisterBaseActivityReceiver();
	}

	@Override
	protected void onResume() {
		super.onResume();

		if(PreferenceConnector.readString(FreeZonesActivity.this, "emergency_situation", "off").equalsIgnoreCase("on"))
		{
			emergencyLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			emergencyLayout.setVisibility(View.GONE);
		}

		// Each resume points the global context back to this screen and reloads the zones. The list
		// lets go of the zones until the task, which replaces them on its own thread, attaches it.
		GeneralValues.sApplicationContext = this;//global application context is assigned this activity context
		free_zones_list.setAdapter(null);

		FreeZonesAsyncClass freezonesasync = new FreeZonesAsyncClass();
		freezonesasync.execute();

	}

}
