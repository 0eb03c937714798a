/*
 * Receives location fixes and keeps the latest coordinates as strings in shared static
 * GeneralValues fields for other code to read; when a provider is disabled it shows a toast asking
 * for GPS.
 */
package sdei.ecabcaller.driver.activity;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.widget.Toast;

import sdei.ecabcaller.driver.util.GeneralValues;

public class MyLocationListener implements LocationListener 
{
	Context context;
	public MyLocationListener(Context cntx)
	{
		this.context=cntx;
	}

	@Override
	public void onLocationChanged(Location loc)
	{
		// Each fix overwrites the previous one, and numbers become strings by concatenation, so
		// 51.5 is stored as "51.5".
		GeneralValues.DriverCurrentLat=""+loc.getLatitude();
		GeneralValues.DriverCurrentLng=""+loc.getLongitude();

	}

	@Override
	public void onProviderDisabled(String provider) 
	{
		Toast.makeText( context, "Please enable the GPS", Toast.LENGTH_SHORT ).show();
	}

	/**
	 * Enabling a provider and status changes trigger nothing.
	 */
	@Override
	public void onProviderEnabled(String provider) 
	{
		
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) 
	{

	}


}
