/*
 * Shows a screen with one email field and a submit button; on submit it checks the trimmed address
 * with CommonFunctions.checkEmail and either clears the field with an error or starts
 * ForgotPasswordAsyncClass. The address reaches the task through the static forgot_email_String,
 * and the activity reaches it through GeneralValues.sApplicationContext, so both are set before
 * the task is executed.
 */
package sdei.ecabcaller.driver.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

public class ForgotPasswordActivity extends AppBaseActivity implements View.OnClickListener
{

	EditText ed_email;
	Button submit_btn;

	/**
	 * Read by ForgotPasswordAsyncClass on its background thread; holds the last submitted address,
	 * trimmed, and is a single space until the first submit.
	 */
	public static String forgot_email_String = " ";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.forgotpassword);
		// Paired with unRegisterBaseActivityReceiver in onDestroy.
		registerBaseActivityReceiver();


		ed_email = (EditText) findViewById(R.id.emailtxt);
		submit_btn = (Button) findViewById(R.id.submit_btn);
		submit_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		InputMethodManager imm = ((InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE));
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		switch (v.getId()) {
		case R.id.submit_btn:
			forgot_email_String = ed_email.getText().toString().trim();
			if(!CommonFunctions.checkEmail(forgot_email_String))
			{
				ed_email.setText("");
				ed_email.setFocusable(true);
				ed_email.setError(getResources().getString(R.string.enter_valid_email));
			}
			else
			{
				// Set before execute, because the task's onPreExecute reads this context to show
				// its progress dialog.
				GeneralValues.sApplicationContext = this;//global application context is assigned this activity context

				ForgotPasswordAsyncClass forgot_password_async = 
						new ForgotPasswordAsyncClass();
				forgot_password_async.execute();

			}

			break;

		default:
			break;
		}


	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		unRegisterBaseActivityReceiver();
	}

}
