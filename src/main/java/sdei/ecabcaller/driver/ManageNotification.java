/*
 * Routes by the static GeneralValues.notificationValue: for 1 it starts BookingRecieved, and for
 * any other value it starts nothing; it sets no layout and does not finish itself.
 */
package sdei.ecabcaller.driver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import sdei.ecabcaller.driver.model.BookingRecieved;
import sdei.ecabcaller.driver.util.GeneralValues;

public class ManageNotification extends Activity {
	Intent mIntent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		switch (GeneralValues.notificationValue) {
		case 1:
			mIntent = new Intent(this, BookingRecieved.class);
			startActivity(mIntent);
			break;

		default:
			break;
		}
	}
}
