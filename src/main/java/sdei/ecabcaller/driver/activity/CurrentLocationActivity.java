/*
 * Shows the driver's current position on a map and lets the driver raise or cancel an emergency.
 * onCreate wires the two emergency buttons and gets the map. Each button stores the panel and the
 * context in GeneralValues before starting its background task, because those tasks read them from
 * there. onResume matches the emergency panel to the stored "emergency_situation" preference.
 * Then, when GPSTracker has a fix, it saves the coordinates to GeneralValues, sends them to the
 * server through SendMyPositionAsyncClass and centres a marker on them. The inner task reports
 * success or failure with a toast.
 */
package sdei.ecabcaller.driver.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.controller.MessageDataController;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

public class CurrentLocationActivity extends AppBaseActivityMap implements View.OnClickListener, LocationListener {
    /**
     * Static; assigned in onCreate and redrawn on each onResume that has a location.
     */
    public static GoogleMap map;
    Button emergencybtn, emergencyCancelBtn;
    LinearLayout emergencyLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.currentlocation);
        registerBaseActivityReceiver();
        emergencybtn = (Button) findViewById(R.id.btn_emergency);
        emergencyLayout = (LinearLayout) findViewById(R.id.emergencylayout);
        emergencyLayout.setVisibility(View.GONE);
        emergencyCancelBtn = (Button) findViewById(R.id.emergency_cancel);
        // The panel starts hidden and is shown only when the preference reads "on", ignoring case.
        // An unset preference counts as "off".
        if (PreferenceConnector.readString(CurrentLocationActivity.this, "emergency_situation", "off")
                .equalsIgnoreCase("on")) {
            emergencyLayout.setVisibility(View.VISIBLE);
        }
        emergencyCancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The panel is passed through GeneralValues so the cancel task can change it.
                // sApplicationContext must be set before execute(), because the task's
                // onPreExecute reads it.
                CommonFunctions.GetLocation(CurrentLocationActivity.this);
                GeneralValues.emergencyCommon = emergencyLayout;
                GeneralValues.sApplicationContext = CurrentLocationActivity.this;
                new CancelEmergencyAsyncClass().execute();
            }
        });
        emergencybtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // A new emergency starts only while the panel is hidden, so a tap during an
                // emergency that is already shown sends nothing.
                if (emergencyLayout.getVisibility() == View.GONE) {
                    CommonFunctions.GetLocation(CurrentLocationActivity.this);
                    GeneralValues.emergencyCommon = emergencyLayout;
                    // The fixed reason code "3" reaches EmergencyAsyncClass through GeneralValues,
                    // set before execute().
                    GeneralValues.EmergencyReason = "3";
                    GeneralValues.sApplicationContext = CurrentLocationActivity.this;
                    new EmergencyAsyncClass().execute();
                }

            }
        });
        map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerBaseActivityReceiver in onCreate.
        unRegisterBaseActivityReceiver();
    }

    String zones[] = {
            "Zone 1",
            "Zone 2",
            "Zone 3"
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on every resume, and here both states are set, so the panel follows the
        // preference even when onCreate does not run again.
        if (PreferenceConnector.readString(CurrentLocationActivity.this, "emergency_situation", "off")
                .equalsIgnoreCase("on")) {
            emergencyLayout.setVisibility(View.VISIBLE);
        } else {
            emergencyLayout.setVisibility(View.GONE);
        }

        // When GPSTracker reports no location, nothing is cleared, drawn or sent, and the map
        // keeps its last contents.
        GPSTracker mGPS = new GPSTracker(this);
        if (mGPS.canGetLocation) {
            String cabno = PreferenceConnector
                    .readString(CurrentLocationActivity.this, "cabno", "");
            double mLat = mGPS.getLatitude();
            double mLong = mGPS.getLongitude();
            // The coordinates are stored as strings in GeneralValues before the task starts,
            // because its doInBackground builds the request from those fields.
            GeneralValues.DriverCurrentLat = mLat + "";
            GeneralValues.DriverCurrentLng = mLong + "";
            // Clearing first means that, after the marker below is added, it is the only marker
            // this screen has drawn.
            map.clear();
            GeneralValues.sApplicationContext = CurrentLocationActivity.this;
            new SendMyPositionAsyncClass().execute();
            // Zoom level 15, centred on the fix; the camera animates there instead of jumping.
            CameraPosition cp = new CameraPosition.Builder().target(new LatLng(mLat, mLong)).zoom(15).build();
            map.addMarker(new MarkerOptions()

                    .position(new LatLng(mLat, mLong)).title("Cab number:  " + cabno)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.bullet_blue)));
            // Zoom in, animating the camera.
            map.animateCamera(CameraUpdateFactory.newCameraPosition(cp));

        }
    }

    /**
     * Posts the driver's id and coordinates to the update_driver endpoint and shows a toast with
     * the result. GeneralValues.sApplicationContext, userid, DriverCurrentLat and DriverCurrentLng
     * must be set before execute().
     */
    class SendMyPositionAsyncClass extends AsyncTask<Void, Void, JSONObject> {

        Context context;
        public CommonFunctions commonFunctions;
        ProgressDialog authDialog;
        String message = null, response = null;
        JSONArray jArray01;
        InputStream is = null;
        String mResult = null;
        InputStream mInputStreamis = null;
        /**
         * The code is 1 when the server answered Success, 4 for any other response, 2 when there
         * was no stream, 3 for an empty body and 6 for an exception. It stays 0 when findResponse
         * returns null.
         */
        int checkResponse = 0;
        String mCheckResponse;

        @Override
        protected void onPreExecute() {
            context = GeneralValues.sApplicationContext;
            viewProgressVisible(context.getResources().getString(
                    R.string.updating_your_current_location));
            commonFunctions = new CommonFunctions();
        }

        @Override
        protected JSONObject doInBackground(Void... arg0) {
            JSONObject json = new JSONObject();

            try {
                // A JSONException here is only printed, so the request still goes out with
                // whatever keys were added before it.
                json.put("user_id", GeneralValues.userid);
                json.put("lat", GeneralValues.DriverCurrentLat);
                json.put("lng", GeneralValues.DriverCurrentLng);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            Log.v("Json String is", "" + json);
            String mUrl = GeneralValues.serverPath + "update_driver";
            Log.v("url for sending current location is", "" + mUrl);
            try {

                // The two-argument connectionEstablished is given the JSON object built above,
                // unlike the one-argument call used for the country list.
                mInputStreamis = commonFunctions.connectionEstablished(mUrl, json);

                if (mInputStreamis != null) {
                    mResult = commonFunctions.convertResponseToString(mInputStreamis);
                    Log.v("Result for drivers is:", ""
                            + mResult);
                    if (!mResult.equals("")) {

                        MessageDataController replyController = new MessageDataController();
                        replyController.init(mResult);
                        response = replyController.findResponse();
                        message = replyController.findMessage();

                        if (response != null) {
                            {
                                // Compared ignoring case, so "success" or "SUCCESS" count as well.
                                if (response.equalsIgnoreCase("Success")) {
                                    checkResponse = 1;
                                } else
                                    checkResponse = 4;

                            }
                        }
                    } else
                        checkResponse = 3; // result is empty
                } else
                    checkResponse = 2; // output of connection is null
            } catch (Exception e) {
                checkResponse = 6;

            }
            return null;

        }

        @Override
        protected void onPostExecute(JSONObject jso) {

            // The dialog is dismissed first, so it closes before the toast appears, on every
            // outcome.
            viewProgressGone();

            Log.e("checkResponse", "==" + checkResponse);
            // Every code other than 1, including 0, shows the same not-updated toast.
            if (checkResponse == 1) {
                Toast.makeText(CurrentLocationActivity.this,
                        context.getResources().getString(R.string.location_updated), Toast.LENGTH_SHORT)
                        .show();

            } else
                Toast.makeText(CurrentLocationActivity.this,
                        context.getResources().getString(R.string.location_not_updated),
                        Toast.LENGTH_SHORT).show();

        }

        public void viewProgressGone() {

            authDialog.dismiss();
        }

        public void viewProgressVisible(String paramString) {
            // Indeterminate and not cancelable, so the screen stays blocked until onPostExecute
            // dismisses it.
            authDialog = ProgressDialog.show(context, "", paramString, true, false);

        }
    }


    @Override
    public void onLocationChanged(Location loc) {
    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onClick(View arg0) {

    }

}
