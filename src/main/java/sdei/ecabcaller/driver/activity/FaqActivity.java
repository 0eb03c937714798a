/*
 * Shows the FAQ as an expandable list and holds the shared emergency controls. onCreate starts
 * FaqAsyncClass, which downloads GeneralValues.FaqUrl in the background and turns each question
 * into a group whose single child is its answer. Its onPostExecute then attaches
 * ExpandableAppAdapter, which reads the group and child arrays directly. The emergency bar is
 * shown when the emergency_situation preference is on. The emergency button starts
 * EmergencyAsyncClass only while the bar is hidden, and the cancel button starts
 * CancelEmergencyAsyncClass; each first stores the bar and this Activity in GeneralValues.
 */
package sdei.ecabcaller.driver.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.controller.FaqDataController;
import sdei.ecabcaller.driver.model.FaqData;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

public class FaqActivity extends AppBaseActivity implements OnClickListener {

	String[][] child;
	String[] group;
	ExpandableAppAdapter listAdapter;
	ExpandableListView faq_list;

	int lastExpanded = 0;
	Spinner sorttripSpinner;
	Button emergencybtn;
	/**
	 * Static, and also handed to GeneralValues.emergencyCommon before either emergency task
	 * starts, so the bar is held in shared state as well as here.
	 */
	static LinearLayout emergencyLayout;
	Button emergencyCancelBtn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.faq);

		registerBaseActivityReceiver();

		faq_list = (ExpandableListView) findViewById(R.id.exp_list_faq);
		emergencybtn = (Button) findViewById(R.id.btn_emergency);
		emergencyLayout = (LinearLayout) findViewById(R.id.emergencylayout);
		emergencyLayout.setVisibility(View.GONE);

		emergencyCancelBtn = (Button) findViewById(R.id.emergency_cancel);

		// The match ignores case, so "ON" or "On" also shows the bar; a missing preference
		// defaults to off and leaves it hidden.
		if (PreferenceConnector.readString(FaqActivity.this, "emergency_situation", "off").
				equalsIgnoreCase
				("on")) {
			emergencyLayout.setVisibility(View.VISIBLE);


		}

		emergencyCancelBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// The location is requested, and the bar and context are stored in shared state,
				// before the cancel task starts.
				CommonFunctions.GetLocation(FaqActivity.this);
				GeneralValues.emergencyCommon = emergencyLayout;
				GeneralValues.sApplicationContext = FaqActivity.this;
				new CancelEmergencyAsyncClass().execute();
			}
		});

		emergencybtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// While the bar is visible the press does nothing, so a report is sent only when
				// no emergency bar is showing.
				if (emergencyLayout.getVisibility() == View.GONE) {
					CommonFunctions.GetLocation(FaqActivity.this);
					GeneralValues.emergencyCommon = emergencyLayout;
					// Reason code 3 for this button; the FYI screen uses 1 and 2.
					GeneralValues.EmergencyReason = "3";
					GeneralValues.sApplicationContext = FaqActivity.this;
					new EmergencyAsyncClass().execute();
				}
			}
		});


		// Must be set before execute because FaqAsyncClass.onPreExecute reads its context from
		// here.
		GeneralValues.sApplicationContext = FaqActivity.this;
		/**
		 * execute async class
		 * */
		new FaqAsyncClass().execute();

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View arg0) {
	}


	/**
	 * call faq URL in async class
	 * */
	class FaqAsyncClass extends AsyncTask<Void, Void, JSONObject> {
		Context context;
		public CommonFunctions commonFunctions;
		JSONArray jArray01;
		String user_id, lname, fname, email, roleid;
		String mCheckResponse;
		InputStream is = null;
		ProgressDialog authDialog;
		String mResult = null;
		InputStream mInputStreamis = null;
		/**
		 * Outcome code set in doInBackground and read by onPostExecute: 1 loaded, 2 no stream, 3
		 * empty response, 6 any exception.
		 */
		int checkResponse = 0;

		protected void onPreExecute() {
			context = GeneralValues.sApplicationContext;
			viewProgressVisible(context.getResources().getString(R.string.loading_faqs));
			commonFunctions = new CommonFunctions();

		}

		@Override
		protected JSONObject doInBackground(Void... params) {

			String mUrl = GeneralValues.FaqUrl;

			Log.v("url is", "" + mUrl);

			try {
				// Fetched without a JSON body, unlike the driver profile request.
				mInputStreamis = commonFunctions.connectionEstablished(mUrl);
				if (mInputStreamis != null) {
					mResult = commonFunctions.convertResponseToString(mInputStreamis);
					Log.v("Result for faqs is:", "" + mResult);
					if (!mResult.equals("")) {

						FaqDataController replyController;
						replyController = new FaqDataController();
						replyController.init(mResult);
						ArrayList<FaqData.Faq> faqs = replyController.findFaqList();

						// A null list from the controller throws here and is reported through code
						// 6.
						int size = faqs.size();
						if (size > 0) {
							// Parallel arrays: group[i] is question i and child[i] holds only its
							// answer. E.g. two FAQs give group length 2 and child[0] and child[1]
							// each of length 1.
							group = new String[size];
							child = new String[size][];


							for (int i = 0; i < size; i++) {
								child[i] = new String[1];
								group[i] = faqs.get(i).get_question();
								child[i][0] = faqs.get(i).get_answer();
							}

						}

						// Success is also reported for an empty list, in which case the arrays are
						// not filled.
						checkResponse = 1;
					} else {
						checkResponse = 3;
					}
				} else {
					checkResponse = 2;
				}
			} catch (Exception e) {
				checkResponse = 6;
			}
			return null;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			viewProgressGone();

			switch (checkResponse) {

				case 1:
					/**
					 * FAQs loaded, show them in the list
					 * */

					listAdapter = new ExpandableAppAdapter();
					// The adapter is created only after the arrays are filled, since it reads them
					// on every call.
					faq_list.setAdapter(listAdapter);

					break;

				// Each failure case passes its message, prefixed with "Error=", to
				// CommonFunctions.errorAndExit, and the list gets no adapter.
				case 2:
					/**
					 * ERROR IN CONNECTION
					 * */
					commonFunctions.errorAndExit(context, "Error=" + context.getText(R.string.error_http_connection));
					break;

				case 3:
					/**
					 * UNABLE TO CONVERT STREAM TO RESPONSE
					 * */
					commonFunctions.errorAndExit(context, "Error=" + context.getText(R.string.error_string_conversion));
					break;

				case 4:
					/**
					 * WRONG USER NAME OR PASSWORD INFORMED BY USER
					 * */
					commonFunctions.errorAndExit(context, "Error=" + context.getText(R.string.wrong_username_password));
					break;

				case 5:
					/**
					 * DATA NOT EXIST
					 * */
					commonFunctions.errorAndExit(context, "Error=" + context.getText(R.string.data_not_exist));
					break;

				case 6:
					/**
					 * UNKNOWN ERROR
					 * */
					commonFunctions.errorAndExit(context, "Error=" + context.getText(R.string.unexpected_error));
					break;

				case 7:
					commonFunctions.errorAndExit(context, "Error=" + context.getText(R.string.already_activated));
					break;

			}
		}

		public void viewProgressGone() {
			// Relies on onPreExecute having created the dialog.
			authDialog.dismiss();

		}

		public void viewProgressVisible(String message) {
			// The dialog is indeterminate and cannot be cancelled while the FAQs download.
			authDialog = ProgressDialog.show(context, "", message, true, false);

		}
	}


	/**
	 * ExpandableAppAdapter for expandable list view
	 * */
	public class ExpandableAppAdapter extends BaseExpandableListAdapter {

		/**
		 * Method is used to get particular child
		 * */
		@Override
		public Object getChild(int groupPosition, int childPosition) {

			// Only childPosition 0 exists, since each group was built with one answer.
			return child[groupPosition][childPosition];
		}

		/**
		 * Method is used to get child id
		 * */
		@Override
		public long getChildId(int groupPosition, int childPosition) {

			// Ids are plain positions, matching hasStableIds returning false.
			return childPosition;
		}

		/**
		 * Method is used to get count number of children
		 * */
		@Override
		public int getChildrenCount(int groupPosition) {
			// Always 1 for data built by FaqAsyncClass, which gives each group a one-element
			// array.
			return child[groupPosition].length;
		}

		/**
		 * Method is used to get child view
		 * */
		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
				ViewGroup parent) {
			// Reuses the recycled row when one is passed and inflates faqchilditem only when none
			// is.
			View v = convertView;

			if (v == null) {
				LayoutInflater infalInflater = (LayoutInflater) LayoutInflater.from(FaqActivity.this);
				v = infalInflater.inflate(R.layout.faqchilditem, null);

			}

			TextView txtView = (TextView) v.findViewById(R.id.faqchildtxt);
			if (txtView != null) {
				txtView.setText(child[groupPosition][childPosition]);
			}

			return v;
		}

		/**
		 * Method is used to get particular group
		 * */
		@Override
		public Object getGroup(int groupPosition) {

			return group[groupPosition];
		}

		/**
		 * Method is used to get count number of group
		 * */
		@Override
		public int getGroupCount() {
			// no groups when the server returned an empty FAQ list
			if (group == null) {
				return 0;
			}
			return group.length;
		}

		/**
		 * Method is used to get group id
		 * */
		@Override
		public long getGroupId(int groupPosition) {

			return groupPosition;
		}

		/**
		 * Method is used to get group view
		 * */
		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			View v = convertView;

			if (v == null) {
				LayoutInflater infalInflater = (LayoutInflater) LayoutInflater.from(FaqActivity.this);
				v = infalInflater.inflate(R.layout.faqgroupitem, null);

			}

			TextView groupTxt = (TextView) v.findViewById(R.id.faqgrouptxt);

			if (groupTxt != null) {
				groupTxt.setText(group[groupPosition]);
			}

			// The background switches between the collapse and expand drawables to show the row's
			// state; it is set on every call because a recycled view keeps its old background.
			if (isExpanded) {
				v.setBackgroundResource(R.drawable.collapse);

			} else {

				v.setBackgroundResource(R.drawable.expand);
			}

			return v;
		}

		@Override
		public boolean hasStableIds() {

			// Ids are just positions, so they are not reported as stable.
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registerBaseActivityReceiver call from onCreate.
		unRegisterBaseActivityReceiver();
	}

}
