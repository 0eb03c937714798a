/*
 * Offers two report buttons, accident and police case, plus a close button. Each report stores
 * this Activity in GeneralValues.sApplicationContext and a reason code in
 * GeneralValues.EmergencyReason: 2 for accident, 1 for police case. sendNotification then requests
 * the location and starts EmergencyAsyncClass. Close and back both finish the screen with the
 * slide-out-bottom animation.
 */
package sdei.ecabcaller.driver.activity;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

public class FYIActivity extends AppBaseActivity implements OnClickListener {

	Button accidentBtn, policeCaseBtn, closeBtn;

	Location location;
	private boolean gpsEnabled, wifiEnabled;
	private String provider;
	private LocationManager locationManager, mLocationManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fyi);

		// Registered here and unregistered in onDestroy, so the pair spans the Activity's life.
		registerBaseActivityReceiver();

		//INITIALIZATIONS
		accidentBtn = (Button) findViewById(R.id.accidentbtn);
		policeCaseBtn = (Button) findViewById(R.id.policeridebtn);
		closeBtn = (Button) findViewById(R.id.hide);

		//BTN CLICK LISTENERS
		accidentBtn.setOnClickListener(this);
		policeCaseBtn.setOnClickListener(this);
		closeBtn.setOnClickListener(this);

	}

	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_out_bottom);
	}

	/**
	 * SEND NOTIFICATION TO SERVER
	 * */
	public void sendNotification() {
		// The location is requested before the task starts; onClick must already have set the
		// shared context and reason.
		CommonFunctions.GetLocation(FYIActivity.this);
		new EmergencyAsyncClass().execute();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			case R.id.accidentbtn:

				GeneralValues.sApplicationContext = FYIActivity.this;
				GeneralValues.EmergencyReason = "2";
				sendNotification();
				break;

			case R.id.policeridebtn:

				GeneralValues.sApplicationContext = FYIActivity.this;
				GeneralValues.EmergencyReason = "1";
				sendNotification();
				break;

			case R.id.hide:
				finish();
				overridePendingTransition(R.anim.slide_out_bottom, R.anim.slide_out_bottom);
				break;

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unRegisterBaseActivityReceiver();
	}
}
