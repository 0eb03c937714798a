/*
 * Shows the driver's payment history, plus an emergency banner with buttons to raise or cancel an
 * emergency. Each onResume points GeneralValues.sApplicationContext at this activity and starts
 * PaymentsAsyncClass. That task fills the parallel payment arrays in GeneralValues and then calls
 * the static createList, which rebuilds the rows inside payments_list. The banner's visibility
 * follows the "emergency_situation" preference. The emergency tasks receive the banner through
 * GeneralValues.emergencyCommon.
 */
package sdei.ecabcaller.driver.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

public class PaymentsActivity extends AppBaseActivity implements View.OnClickListener
{
	LinearLayout emergencyLayout;
	Button emergencyCancelBtn;
	Button emergencybtn;
public	static PaymentListAdapter listAdapter ;
/**
 * Static so that PaymentsAsyncClass can rebuild rows through createList without holding this
 * activity; it points at the container of the most recently created instance.
 */
public static LinearLayout payments_list=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.payments);
		
		
		registerBaseActivityReceiver();

		    payments_list =(LinearLayout)findViewById(R.id.list_payments);
		    emergencybtn =(Button)findViewById(R.id.btn_emergency);
		    
		    emergencyLayout =(LinearLayout)findViewById(R.id.emergencylayout);
		    // The banner is hidden by default and shown only when the preference reads "on",
		    // ignoring case; a missing preference is read as "off".
		    emergencyLayout.setVisibility(View.GONE);
		    
		    emergencyCancelBtn =(Button)findViewById(R.id.emergency_cancel);
		    
		    if((PreferenceConnector.readString(PaymentsActivity.this, "emergency_situation", "off")).equalsIgnoreCase("on"))
		    {
		    	emergencyLayout.setVisibility(View.VISIBLE);
		    }
		    
		    emergencyCancelBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The location is refreshed and the banner and context are published before
					// the task starts, because the task reads them from GeneralValues.
					CommonFunctions.GetLocation(PaymentsActivity.this);
					GeneralValues.emergencyCommon=emergencyLayout;
					GeneralValues.sApplicationContext = PaymentsActivity.this;
					new CancelEmergencyAsyncClass().execute();
				}
			});

		    
			emergencybtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// This only acts while the banner is hidden, so tapping again during a shown
					// emergency does nothing.
					if(emergencyLayout.getVisibility()==View.GONE)
					{
						CommonFunctions.GetLocation(PaymentsActivity.this);
						GeneralValues.emergencyCommon=emergencyLayout;
						// The reason value "3" is stored globally for EmergencyAsyncClass to read.
						GeneralValues.EmergencyReason="3";
						GeneralValues.sApplicationContext = PaymentsActivity.this;
						new EmergencyAsyncClass().execute();
					}
					
				}
			});
		
		listAdapter = new PaymentListAdapter();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The preference is checked again on every resume, so the banner matches a change made
		// while this screen was in the background.
		if((PreferenceConnector.readString(PaymentsActivity.this, "emergency_situation", "off")).equalsIgnoreCase("on"))
	    {
	    	emergencyLayout.setVisibility(View.VISIBLE);
	    }
	    else
	    {
	    	emergencyLayout.setVisibility(View.GONE);
	    }
		
		// This is set just before the task starts because the task's onPreExecute reads it for its
		// dialog and its later callbacks.
		GeneralValues.sApplicationContext=PaymentsActivity.this;
		new PaymentsAsyncClass().execute();
	}
	
	@Override
	public void onClick(View v) {
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		unRegisterBaseActivityReceiver();
		
	}
	
	public static void createList(Context context)
	{
		
		// Old rows are removed first so that repeated resumes do not stack duplicate rows.
		payments_list.removeAllViews();
		 LayoutInflater inflater1 = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
		// The row count comes from transaction_ids, and the other five arrays are read at the same
		// index g; PaymentsAsyncClass allocates all six with the same length, so they line up.
		for(int g=0;g<GeneralValues.transaction_ids.length;g++)
		{
		
			
			View vi=inflater1.inflate(R.layout.paymentsitem, null);
			ViewHolder holder = new ViewHolder();
			// fill data
			holder.from = (TextView) vi.findViewById(R.id.fromtxt);
			holder.to = (TextView) vi.findViewById(R.id.totxt);
			holder.transactionid = (TextView) vi.findViewById(R.id.transactionid);			
		    holder.amount= (TextView) vi.findViewById(R.id.amounttxt);
		  
		    holder.paymentdate= (TextView) vi.findViewById(R.id.paymentdatetxt);
			holder.paymentstatus= (TextView) vi.findViewById(R.id.paymentstatus);
		
			// changeDateFormat throws IllegalArgumentException for text not in yyyy-MM-dd form,
			// and that stops the list being built.
			holder.from.setText(changeDateFormat(GeneralValues.from[g]));
			holder.to.setText(changeDateFormat(GeneralValues.to[g]));
		    holder.transactionid.setText(GeneralValues.transaction_ids[g]);
		    holder.amount.setText("$ "+GeneralValues.amount[g]);
		    holder.paymentdate.setText(changeDateFormat(GeneralValues.paymentdates[g]));
		    
		    // Status "0" shows pending in red and "1" shows paid in green; any other value leaves
		    // the row's default status text.
		    if(GeneralValues.paymentstatus[g].equalsIgnoreCase("0"))
		    {
		    holder.paymentstatus.setText(context.getResources().getString(R.string.pending));
		    holder.paymentstatus.setTextColor(context.getResources().getColor(R.color.red));
		    }
		    else if(GeneralValues.paymentstatus[g].equalsIgnoreCase("1"))
		    {
		    	holder.paymentstatus.setText(context.getResources().getString(R.string.paid));
		    	holder.paymentstatus.setTextColor(context.getResources().getColor(R.color.green));
		    }
		   
		    payments_list.addView(vi);
		}
		
	}
	
	/**
	 * Holds a row's TextViews so they are looked up only once per inflated row.
	 */
	public static class ViewHolder {
		
		TextView from;
		TextView to;
		TextView transactionid;
		TextView amount;
		 TextView paymentdate;
		 TextView paymentstatus;
	

	}
	
	
    
    
	/**
	 * Reads the same GeneralValues arrays as createList, takes its count from from.length and
	 * shows the dates as raw text, without changeDateFormat; getItem returns null and getItemId
	 * returns 0.
	 */
	public class PaymentListAdapter extends BaseAdapter
	{

		 
		    LayoutInflater inflater;

			public PaymentListAdapter()
			{
				  inflater = (LayoutInflater)PaymentsActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			}
			@Override
			public int getCount() {
				return GeneralValues.from.length;
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public long getItemId(int position) {
				return 0;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				
				ViewHolder holder;
				 int pos=position;
				 View vi=convertView;
				 // A new row is inflated only when there is no recycled view; its holder is stored
				 // in the tag so a recycled row can skip the findViewById calls.
				 if(convertView==null)
				 {
					  vi = inflater.inflate(R.layout.paymentsitem, null);
						holder = new ViewHolder();
						// fill data
						holder.from = (TextView) vi.findViewById(R.id.fromtxt);
						holder.to = (TextView) vi.findViewById(R.id.totxt);
						holder.transactionid = (TextView) vi.findViewById(R.id.transactionid);			
					    holder.amount= (TextView) vi.findViewById(R.id.amounttxt);
					  
					    holder.paymentdate= (TextView) vi.findViewById(R.id.paymentdatetxt);
						holder.paymentstatus= (TextView) vi.findViewById(R.id.paymentstatus);
						vi.setTag(holder);
				 }
				 else
				 {
					 holder = (ViewHolder)vi.getTag();
				 }

				 
				
				
			    holder.from.setText(GeneralValues.from[pos]);
			    holder.to.setText(GeneralValues.to[pos]);
			    holder.transactionid.setText(GeneralValues.transaction_ids[pos]);
			    holder.amount.setText("$ "+GeneralValues.amount[pos]);
			    holder.paymentdate.setText(GeneralValues.paymentdates[pos]);
			    
			    if(GeneralValues.paymentstatus[pos].equalsIgnoreCase("0"))
			    {
			    holder.paymentstatus.setText(getResources().getString(R.string.pending));
			    holder.paymentstatus.setTextColor(getResources().getColor(R.color.red));
			    }
			    else if(GeneralValues.paymentstatus[pos].equalsIgnoreCase("1"))
			    {
			    	holder.paymentstatus.setText(getResources().getString(R.string.paid));
			    	holder.paymentstatus.setTextColor(getResources().getColor(R.color.green));
			    }
			   
			   
				
				return vi;
			}
			
		}

	
	 /**
	  * Parses the text as HH:mm:ss and writes it as hh:mm:ss with an AM/PM marker, so "13:05:00"
	  * becomes "01:05:00 PM" in an English locale; on a parse failure it returns "".
	  */
	 public static String Convert24to12(String Temp)
	    {
	        String _24HourTime = Temp;
	        String _12HourTime ="";
	        try {
	            SimpleDateFormat _24HourSDF = new SimpleDateFormat("hh:mm:ss a");
	            SimpleDateFormat _12HourSDF = new SimpleDateFormat("HH:mm:ss");
	            Date _24HourDt = _12HourSDF.parse(_24HourTime);
	            _12HourTime = _24HourSDF.format(_24HourDt);
	            System.out.println("convertedTime : " + _12HourTime);
	        }
	        catch (ParseException e) {
	        	 e.printStackTrace();
	        }
	        return _12HourTime;
	    }

	    //yyyy-MM-dd
	    static final String OLD_FORMAT = "yyyy-MM-dd";

	    static final String NEW_FORMAT = "MMM dd yyyy";
	    
		/**
		 * Reads yyyy-MM-dd text and writes the short month name, a two-digit day, a comma and the
		 * year; null or empty input returns "" without parsing.
		 */
		public static String changeDateFormat(String unformattedDate) {
		    SimpleDateFormat formatFrom = new SimpleDateFormat(OLD_FORMAT);
		    SimpleDateFormat formatTo = new SimpleDateFormat("MMM dd, yyyy");

		    if (TextUtils.isEmpty(unformattedDate)) {
		        return "";
		    } else {
		        try {
		            Date date = formatFrom.parse(unformattedDate);
		            return formatTo.format(date);
		        } catch (ParseException e) {
		            throw new IllegalArgumentException(String.format("Date '%s' has incorrect format", unformattedDate));
		        }
		    }
		}
}
