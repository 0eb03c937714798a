/*
 * setContext must be called before the timer finishes, because onFinish reads book_status from
 * preferences through mContext and hands that same context to the request via GeneralValues. The
 * counter held in CommonFunctions is restarted after every finish, so the check repeats each
 * period.
 */
package sdei.ecabcaller.driver.activity;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

/**
 * When the timer finishes, requests waiting trips if book_status is "0". It then starts
 * assignWaitingTripCounter.
 */
public class AssignWaitingTripCounter extends CountDownTimer{

	public AssignWaitingTripCounter(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}
	
	Context mContext;
	public void setContext(Context cntx){
		mContext = cntx;
	}

	@Override
	public void onFinish() {
	   String bookStatus = PreferenceConnector.readString(mContext, "book_status", "");
	   // A missing key reads as "", which sends no request.
	   if(bookStatus.equalsIgnoreCase("0"))
	   {
		  GeneralValues.sApplicationContext = mContext;
		  new AssignWaitingTripAsyncClass().execute();
		  Log.v("Hit assign waiting trip <><><><>><>", " ########## ");
	   }
	   // The restart runs whether or not a request was sent.
	   CommonFunctions.assignWaitingTripCounter.start();
		
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Used only for logging, e.g. 7,200,000 ms gives 7200 s, 120 min and 2 h.
		long seconds = millisUntilFinished / 1000;
		long minutes = seconds / 60;
		long hours = minutes / 60;
		Log.e("Waiting for hit <><><><>><>", "   "+hours);
		
	}

}
