/*
 * Lists the zones and opens the map of the one the user taps. onCreate wires the emergency panel
 * in the same way as the map screen, creates the row adapter and starts GetZonesAsyncClass, after
 * setting GeneralValues.sApplicationContext and passclasszones. Zone data is read from parallel
 * lists in GeneralValues. A tap stores the zone's id, name and position there, and
 * ViewZoneActivity.showZone later uses that position to pick the zone's outline.
 */
package sdei.ecabcaller.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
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

public class ViewZoneZonesActivity extends AppBaseActivity implements
		View.OnClickListener {
	TextView titleTxt;
	Button  emergencybtn, emergencyCancelBtn;
	LinearLayout emergencyLayout;
	Spinner sorttripSpinner;
	public static ListView view_zone_list;
	public static FreeZonesListAdapter listAdapter;
	String data[] = new String[] { "Free Zone 1", "Free Zone 2",
			"Free Zone 3", "Free Zone 4", "Free Zone 5" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zones);
		registerBaseActivityReceiver();

		// Assign the listview of View Zones
		view_zone_list = (ListView) findViewById(R.id.list_free_zones_trips);

		// Assign the text of title
		titleTxt = (TextView) findViewById(R.id.title);
		titleTxt.setText("View Zones");

		emergencybtn = (Button) findViewById(R.id.btn_emergency);
		emergencyLayout = (LinearLayout) findViewById(R.id.emergencylayout);
		emergencyLayout.setVisibility(View.GONE);

		emergencyCancelBtn = (Button) findViewById(R.id.emergency_cancel);

		String emegencyStatus = PreferenceConnector.readString(
				ViewZoneZonesActivity.this, "emergency_situation",
				"off");
		// Only switches the panel on; onResume also hides it again once the preference is back to
		// "off".
		if (emegencyStatus.equalsIgnoreCase("on")) {
			emergencyLayout.setVisibility(View.VISIBLE);
		}

		emergencyCancelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				GeneralValues.emergencyCommon = emergencyLayout;
				CommonFunctions.GetLocation(ViewZoneZonesActivity.this);
				GeneralValues.sApplicationContext = ViewZoneZonesActivity.this;
				new CancelEmergencyAsyncClass().execute();
			}
		});

		 

		emergencybtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The emergency task starts only while the panel is hidden, so repeated presses
				// during an active emergency do nothing.
				if (emergencyLayout.getVisibility() == View.GONE) {
					CommonFunctions.GetLocation(ViewZoneZonesActivity.this);
					GeneralValues.emergencyCommon = emergencyLayout;
					GeneralValues.EmergencyReason = "3";
					GeneralValues.sApplicationContext = ViewZoneZonesActivity.this;
					new EmergencyAsyncClass().execute();
				}
			}
		});

		

		listAdapter = new FreeZonesListAdapter();
		GeneralValues.sApplicationContext = this;
		GeneralValues.passclasszones = "ViewZone";
		new GetZonesAsyncClass().execute();

		view_zone_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// The row position indexes zoneIds and zoneNames directly, so both lists must
				// follow the same order as the rows on screen.
				GeneralValues.sSelectedZoneId = GeneralValues.zoneIds.get(position);
				GeneralValues.sSelectedZoneName = GeneralValues.zoneNames.get(position);
				GeneralValues.sSelectedZoneposition = position;
				Intent i = new Intent(ViewZoneZonesActivity.this, ViewZoneActivity.class);
				startActivity(i);
			}
		});
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		String emegencyStatus = PreferenceConnector.readString(
				ViewZoneZonesActivity.this,
				"emergency_situation", "off");
		if (emegencyStatus.equalsIgnoreCase("on")) {
			emergencyLayout.setVisibility(View.VISIBLE);
		} else {
			emergencyLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View arg0) {

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		unRegisterBaseActivityReceiver();
	}
 
	/**
	 * Rows are counted from zoneNamesWaitingTrips, but each row's text comes from zoneNamesDrivers
	 * and its colour from noOfDrivers, so those two lists must be at least as long.
	 */
	public class FreeZonesListAdapter extends BaseAdapter {

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		@Override
		public int getCount() {
			return GeneralValues.zoneNamesWaitingTrips.size();
		}

		@Override
		public Object getItem(int arg0) {
			// The click handler works from the row position alone, so it needs neither this item
			// nor the id below.
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View now, ViewGroup group) {

			// A fresh row is inflated on every call, so a red colour never carries over from an
			// earlier row, and no else branch is needed to reset it.
			View v = inflater.inflate(R.layout.freezonesitem, group, false);
			TextView info = (TextView) v.findViewById(R.id.freezonetxt);

			info.setText(GeneralValues.zoneNamesDrivers.get(position));
			// Zones that have drivers are shown in red
			if(Integer.parseInt(GeneralValues.noOfDrivers.get(position)) > 0){
				info.setTextColor(getResources().getColor(R.color.red));	
			}
			return v;
		}

	}

}
