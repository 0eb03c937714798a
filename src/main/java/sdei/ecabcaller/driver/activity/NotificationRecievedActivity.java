/*
 * Shows a one-off notification screen whose title and text depend on global flags in
 * GeneralValues. onResume checks accidentFLAG, then policerideFLAG, then
 * tripAcceptedByOtherBoolean, so the first flag that is set decides the content. Pressing OK
 * clears the first two flags and closes the screen. The base activity receiver is registered in
 * onCreate and unregistered in onDestroy.
 */
package sdei.ecabcaller.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.util.GeneralValues;

public class NotificationRecievedActivity extends AppBaseActivity {
	
	TextView title;
	TextView message;
	Button okBtn;
	
	    /** Called when the activity is first created. */
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        
	        setContentView(R.layout.notification);
	        
	        registerBaseActivityReceiver();
	        
	        title=(TextView)findViewById(R.id.heading);
			message=(TextView)findViewById(R.id.msg);
			okBtn=(Button)findViewById(R.id.button_ok);
			
			okBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Clearing these flags stops the next opening from showing the same road-block
					// or police message again; tripAcceptedByOtherBoolean is not cleared here.
					GeneralValues.accidentFLAG=false;
					GeneralValues.policerideFLAG=false;
					NotificationRecievedActivity.this.finish();
				}
			});
	        
	    
	    }
	   
	    @Override
	    protected void onResume() {
	    	super.onResume();
	    	// If no flag is set, the views keep the text the layout gives them.
	    	if(GeneralValues.accidentFLAG)// show notification to driver about full road block
	    	{
	    		title.setText("Road Blocked");
	        	message.setText(GeneralValues.emergency_driver_address);
	    	}
	    	else if(GeneralValues.policerideFLAG)// show notification when driver is registered under PRP
	    	{
	    		title.setText("Police Ride Programme");
	        	message.setText(GeneralValues.emergency_driver_address);
	    	}
	    	else if(GeneralValues.tripAcceptedByOtherBoolean)///show notification that request is accepted by other driver
		       {
		    	  title.setText("Trip Accepted");
		    	  // The message is the prefix string, a space, the value of
		    	  // GeneralValues.tripAcceptedByOther, a space and the suffix string.
		    	  String otherMsg =getResources().getString(R.string.trip_accepted_by_other_driver)+" "+ GeneralValues.tripAcceptedByOther+" "+getResources().getString(R.string.trip_accepted_by_other) ;
		    	  message.setText(otherMsg);
		       }
	    }
	    
	    @Override
	    protected void onDestroy() {
	    	super.onDestroy();
	    	unRegisterBaseActivityReceiver();
	    	
	    }
	    
	    
	
}
