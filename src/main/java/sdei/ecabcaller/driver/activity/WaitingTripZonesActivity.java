/*
 * Shows the zones that have waiting trips and opens WaitingTripActivity for a zone the driver
 * taps, with the same emergency banner as the trip screen. Zone names, trip counts and zone ids
 * sit in parallel static lists in GeneralValues, read by position in both the adapter and the
 * click handler. A tapped zone's id is stored in sSelectedZoneId before the trip screen opens.
 * onResume marks this zone list as the waiting-trip one through passclasszones and starts the zone
 * fetch.
 */
package sdei.ecabcaller.driver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

public class WaitingTripZonesActivity extends AppBaseActivity implements OnClickListener {

	public static ListView waiting_zones_list;
	public static FreeZonesListAdapter listAdapter;
	String[] data = { "Free Zone 1", "Free Zone 2", "Free Zone 3",
			"Free Zone 4", "Free Zone 5" };

	Spinner sorttripSpinner;
	Button emergencybtn, emergencyCancelBtn;
	TextView titleTxt;
	LinearLayout emergencyLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zones);
		registerBaseActivityReceiver();
		waiting_zones_list = (ListView)findViewById(R.id.list_free_zones_trips);
		titleTxt = (TextView)findViewById(R.id.title);
		// The shared zones layout is reused, so its title is replaced with this screen's text.
		titleTxt.setText("Waiting Trips");
		emergencybtn = (Button)findViewById(R.id.btn_emergency);
		emergencyLayout = (LinearLayout)findViewById(R.id.emergencylayout);
		emergencyLayout.setVisibility(View.GONE);
		emergencyCancelBtn = (Button)findViewById(R.id.emergency_cancel);
		if (PreferenceConnector.readString(WaitingTripZonesActivity.this, "emergency_situation", "off")
				.equalsIgnoreCase("on")) {
			emergencyLayout.setVisibility(View.VISIBLE);
		} 
		emergencyCancelBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				GeneralValues.emergencyCommon = emergencyLayout;
				CommonFunctions.GetLocation(WaitingTripZonesActivity.this);
				GeneralValues.sApplicationContext = WaitingTripZonesActivity.this;
				new CancelEmergencyAsyncClass().execute();
			}
		});		
		emergencybtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// An emergency starts only while the banner is hidden, so repeated taps do
				// nothing; reason "3" is stored first.
				if (emergencyLayout.getVisibility() == View.GONE) {
					CommonFunctions.GetLocation(WaitingTripZonesActivity.this);
					GeneralValues.emergencyCommon = emergencyLayout;
					GeneralValues.EmergencyReason = "3";
					GeneralValues.sApplicationContext = WaitingTripZonesActivity.this;
					new EmergencyAsyncClass().execute();
				}
			}
		});
		waiting_zones_list.setOnItemClickListener(new OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// Counts are decimal strings, and parseInt throws on anything else. A zone with a
				// positive count stores its id from zoneIds at the same position: with counts
				// ["0","3"], a tap on row 1 stores zoneIds.get(1) and opens the trip list, while a
				// tap on row 0 shows no_trips_zone.
				if(Integer.parseInt(GeneralValues.noOfWaitingTrips.get(arg2))>0){
					GeneralValues.sSelectedZoneId = GeneralValues.zoneIds.get(arg2);
					startActivity(new Intent(WaitingTripZonesActivity.this, WaitingTripActivity.class));
				}else{
					Toast.makeText(WaitingTripZonesActivity.this, getResources().getString(R.string.no_trips_zone), Toast.LENGTH_SHORT).show();
				}
			}
		});
		
	}
	/**
	 * The count comes from zoneNamesWaitingTrips, so noOfWaitingTrips must have at least as many
	 * entries, or getView and the click handler fail on a missing index.
	 */
	public class FreeZonesListAdapter extends BaseAdapter {    
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		public int getCount() {
			return GeneralValues.zoneNamesWaitingTrips.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		// Zones that have waiting trips are shown in red
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final int pos = position;
			View row;
			// A fresh row is inflated on every call, so a zero-count row never keeps red text from
			// an earlier row.
			row = inflater.inflate(R.layout.freezonesitem, parent, false);
			TextView info;
			info = (TextView) row.findViewById(R.id.freezonetxt);
			info.setText(GeneralValues.zoneNamesWaitingTrips.get(pos));
			if(Integer.parseInt(GeneralValues.noOfWaitingTrips.get(pos))>0){
				info.setTextColor(getResources().getColor(R.color.red));
			}
			return row;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new adapter is built on each resume, and the list lets go of the old one while the
		// zone fetch replaces the zones on its own thread. The shared fields are set before it
		// starts.
		listAdapter = new FreeZonesListAdapter();
		waiting_zones_list.setAdapter(null);
		GeneralValues.sApplicationContext = WaitingTripZonesActivity.this;
		// Set before the fetch starts, together with the shared context above.
		GeneralValues.passclasszones = "waitingtrip";
		new GetZonesAsyncClass().execute();
		// The banner follows the emergency_situation flag on every resume, not only the value read
		// in onCreate.
		if (PreferenceConnector.readString(WaitingTripZonesActivity.this, "emergency_situation", "off")
				.equalsIgnoreCase("on")) {
			emergencyLayout.setVisibility(View.VISIBLE);
		} else {
			emergencyLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the receiver registration made in onCreate.
		unRegisterBaseActivityReceiver();
	}	
}
