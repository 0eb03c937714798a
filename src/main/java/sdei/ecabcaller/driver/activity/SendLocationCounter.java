/*
 * A countdown timer that, each time it finishes, refreshes the location, starts a
 * SendDriverPositionAsyncClass with its own context, and restarts the shared
 * CommonFunctions.sendLocationCounter, so the location is sent again on every cycle.
 */
package sdei.ecabcaller.driver.activity;

import android.content.Context;
import android.os.CountDownTimer;

import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

public class SendLocationCounter extends CountDownTimer {
	Context mContext;

	public SendLocationCounter(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	/**
	 * Must be called before the timer finishes, because onFinish passes mContext on.
	 */
	public void setContext(Context cntx) {
		mContext = cntx;
	}

	@Override
	public void onFinish() {
		CommonFunctions.GetLocation(mContext);
		GeneralValues.sApplicationContext = mContext;
		new SendDriverPositionAsyncClass().execute();
		CommonFunctions.sendLocationCounter.start();
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Nothing to do
	}
}
