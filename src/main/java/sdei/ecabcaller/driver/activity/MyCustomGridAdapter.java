/*
 * Builds the tiles of a dashboard grid. The tile count comes from the fixed label array, while
 * getView inflates or reuses a tile and picks its icon and localized label by position alone.
 * Three tiles show a count badge read from static GeneralValues strings. The booking tile reads
 * DashboardActivity.bookBoolean and, each time it is drawn, updates the activity's booking status
 * text and writes "book_status" to preferences, so those static fields of DashboardActivity must
 * be set before the grid renders.
 */
package sdei.ecabcaller.driver.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.GeneralValues;

class MyCustomGridAdapter extends BaseAdapter{

	private LayoutInflater inflater=null;
	/**
	 * These labels only set getCount and getItem; the text shown comes from string resources in
	 * getView, so the array length must stay in step with switch cases 0 to 10.
	 */
	String[] dashboard_options={"My Trips","My Profile","View Zones","FYI","FAQ","Free Zones","Waiting trips","Payments","Book Off","Logout","Emergency messages"};
	Context context;

	public MyCustomGridAdapter(Context ctx) {

		this.context=ctx;
		inflater = (LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return dashboard_options.length;
	}

	@Override
	public Object getItem(int position) {
		return dashboard_options[position];
	}

	@Override
	public long getItemId(int position) {
		// Ids do not tell tiles apart: every position reports 0.
		return 0;
	}

	public class ViewHolder{
		ImageView imageViewMain, imageViewicon;
		TextView text;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View vi=convertView;
		// A recycled view is reused as is, so every field it shows must be reset below; a fresh
		// tile is inflated without a parent.
		if(convertView==null)
			vi = inflater.inflate(R.layout.dashboard_item, null);

		ImageView dashboardicon = (ImageView) vi.findViewById(R.id.dashboard_icon);
		TextView dashboardtxt = (TextView) vi.findViewById(R.id.dashboard_txt);
		TextView dashboardCounttxt = (TextView) vi.findViewById(R.id.count);
		dashboardCounttxt.setVisibility(View.GONE); // a recycled tile may still show its badge

		switch(position){

		case 0: dashboardicon.setImageResource(R.drawable.my_trips);
		dashboardtxt.setText(context.getResources().getString(R.string.dashboard_my_trips));
		break;
		case 1:	dashboardicon.setImageResource(R.drawable.my_profile);
		dashboardtxt.setText(context.getResources().getString(R.string.dashboard_my_profile));
		break;
		case 2:	dashboardicon.setImageResource(R.drawable.view_zone);
		dashboardtxt.setText(context.getResources().getString(R.string.dashboard_view_zones));
		// The badge appears only when the count is not "NA" in any letter case, so "3" shows 3
		// while "na" keeps it hidden.
		if(!GeneralValues.driverCount.equalsIgnoreCase("NA")){
			dashboardCounttxt.setVisibility(View.VISIBLE);
			dashboardCounttxt.setText(GeneralValues.driverCount);
		}
		break;
		case 3:	dashboardicon.setImageResource(R.drawable.fyi);
		dashboardtxt.setText(context.getResources().getString(R.string.dashboard_fyi));
		break;
		case 4:	dashboardicon.setImageResource(R.drawable.faq);
		dashboardtxt.setText(context.getResources().getString(R.string.dashboard_faq));
		break;
		case 5:	dashboardicon.setImageResource(R.drawable.freezones);
		dashboardtxt.setText(context.getResources().getString(R.string.dashboard_free_zones));
		if(!GeneralValues.freeZonesCount.equalsIgnoreCase("NA")){
			dashboardCounttxt.setVisibility(View.VISIBLE);
			dashboardCounttxt.setText(GeneralValues.freeZonesCount);
		}
		break;
		case 6:	dashboardicon.setImageResource(R.drawable.waiting_trips);
		dashboardtxt.setText(context.getResources().getString(R.string.dashboard_waiting_trips));
		if(!GeneralValues.waitingTripsCount.equalsIgnoreCase("NA")){
			dashboardCounttxt.setVisibility(View.VISIBLE);
			dashboardCounttxt.setText(GeneralValues.waitingTripsCount);
		}
		break;
		case 7:	dashboardicon.setImageResource(R.drawable.payments);
		dashboardtxt.setText(context.getResources().getString(R.string.dashboard_payments));
		break;
		// Booking tile toggles between "book in" and "book off" and stores the status
		case 8:	if(DashboardActivity.bookBoolean){
			dashboardicon.setImageResource(R.drawable.book_in);
			dashboardtxt.setText(context.getResources().getString(R.string.dashboard_book_in));
			DashboardActivity.bookingStatusTxt.setText(context.getString(R.string.booking_status_in).toString());
			PreferenceConnector.writeString(context, "book_status", "0");
		}
		else
		{
			dashboardicon.setImageResource(R.drawable.book_off);
			dashboardtxt.setText(context.getResources().getString(R.string.dashboard_book_off));
			DashboardActivity.bookingStatusTxt.setText(context.getString(R.string.booking_status_off).toString());
			PreferenceConnector.writeString(context, "book_status", "1");
		}
		break;
		case 9:	dashboardicon.setImageResource(R.drawable.logout);
		dashboardtxt.setText(context.getResources().getString(R.string.dashboard_logout));
		break;
		case 10:	dashboardicon.setImageResource(R.drawable.emergency_msgs);
		dashboardtxt.setText(context.getResources().getString(R.string.dashboard_emergencymsgs));
		break;
		// Reached only for positions past 10, which the 11-entry array never produces; only the
		// icon is set here.
		default: dashboardicon.setImageResource(R.drawable.ic_launcher);
		break;
		}
		
		// Whatever was inflated or reused is returned.
		return vi;
	}
}
