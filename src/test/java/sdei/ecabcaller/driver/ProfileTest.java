/*
 * Drives the registration screens, photo capture and picking, and the My profile screens through
 * the UI, and compares what the app shows with what the server stores. The helpers build on each
 * other: picture writes a JPEG carrying an EXIF orientation, takePhoto and pickPhoto return such
 * files through the ImageGallery chooser, stepOne and stepTwo take a new driver through sign-up,
 * and profileStepTwo reaches the second profile step for a signed-in driver. Photos the app keeps
 * in GeneralValues outlive a screen, so several tests check that a later sign-up or sign-in does
 * not show an earlier driver's pictures.
 */
package sdei.ecabcaller.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sdei.ecabcaller.driver.AppHost.*;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.LocalDate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sdei.ecabcaller.driver.activity.DashboardActivity;
import sdei.ecabcaller.driver.activity.LoginActivity;
import sdei.ecabcaller.driver.activity.MyProfileOneActivity;
import sdei.ecabcaller.driver.activity.MyProfileTwoActivity;
import sdei.ecabcaller.driver.activity.RegistrationOneActivity;
import sdei.ecabcaller.driver.activity.RegistrationTwoActivity;
import sdei.ecabcaller.driver.util.GeneralValues;
import sdei.ecabcaller.driver.util.ImageGallery;

/** Registration, photos and the driver's profile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AppTest {

	/**
	 * LocalDate.toString gives the ISO yyyy-MM-dd form, which is passed to newDriver as a licence
	 * date a year ahead.
	 */
	static final String NEXT_YEAR = LocalDate.now().plusYears(1).toString();

	/**
	 * Spinner.getSelectedItem returns null while there is no adapter or no valid position, so
	 * callers can wait for a non-null result to know that the list has loaded.
	 */
	static String selected(Activity screen, int spinner) {
		Object item = ((Spinner) screen.findViewById(spinner)).getSelectedItem();
		return item == null ? null : item.toString();
	}

	/** Picks the spinner's entry with that text, as the user does. */
	static void choose(Activity screen, int spinner, String text) throws Exception {
		Spinner list = screen.findViewById(spinner);
		// A one-element array lets the lambda store the index, because a local variable captured
		// by a lambda must be effectively final.
		int[] position = { -1 };
		waitFor(() -> {
			// The adapter is read again on every pass, and a null adapter makes the loop run zero
			// times, so the condition stays false until the list has loaded.
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				// Each later match overwrites an earlier one, so with duplicate texts the last
				// entry wins, and with no match the value stays -1.
				position[0] = list.getAdapter().getItem(i).toString().equals(text) ? i : position[0];
			}
			return position[0] >= 0;
		});
		list.setSelection(position[0]);
		// The second wait confirms that the selection has taken effect before the caller reads or
		// submits the form.
		waitFor(() -> text.equals(selected(screen, spinner)));
	}

	/** A picture file as a camera or the gallery leaves it: JPEG, with an EXIF orientation. */
	static File picture(File file, int width, int height, int exifOrientation) throws Exception {
		// Creates the cache or camera output folder if it does not exist yet, so the
		// FileOutputStream can open the file.
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.rgb(30, 136, 229));
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Bitmap.compress writes no EXIF data, so the orientation tag is added afterwards and
			// saveAttributes rewrites the file with it.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		ExifInterface exif = new ExifInterface(file.getPath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(exifOrientation));
		exif.saveAttributes();
		return file;
	}

	/** Taps the photo, then the camera app takes a landscape picture that EXIF says to turn. */
	static void takePhoto(Activity screen, int photo) throws Exception {
		// Registers DeviceMediaStore under MediaStore.AUTHORITY, so any content request the app
		// makes to the media store during capture is answered in this test.
		org.robolectric.Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
		click(screen, photo);
		Activity chooser = follow(ImageGallery.class);
		click(chooser, R.id.camera);
		// The test acts as the camera app: it reads the EXTRA_OUTPUT Uri the app put in the
		// capture intent and writes a 1600 x 800 picture marked ROTATE_90 at that path.
		Intent capture = started("android.media.action.IMAGE_CAPTURE");
		Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		picture(new File(output.getPath()), 1600, 800, ExifInterface.ORIENTATION_ROTATE_90);
		// The result goes to the chooser, which started the capture, and its empty data Intent
		// matches a camera that wrote to EXTRA_OUTPUT and returns no data of its own.
		shadowOf(chooser).receiveResult(capture, Activity.RESULT_OK, new Intent());
		returnTo(screen);
	}

	/** Taps the photo, then the gallery hands back a picture the user picks. */
	static void pickPhoto(Activity screen, int photo) throws Exception {
		// The nanoTime in the name makes every pick a new file, and a 64 x 96 picture with NORMAL
		// orientation is shown and stored 64 pixels wide, which later tests check.
		pickPhoto(screen, photo, picture(new File(screen.getCacheDir(), "picked" + System.nanoTime() + ".jpg"),
				64, 96, ExifInterface.ORIENTATION_NORMAL));
	}

	static void pickPhoto(Activity screen, int photo, File file) throws Exception {
		click(screen, photo);
		Activity chooser = follow(ImageGallery.class);
		click(chooser, R.id.gallery);
		Intent pick = started(Intent.ACTION_CHOOSER);
		// The picked file comes back as a file Uri in the result's data, the way a gallery answers
		// ACTION_CHOOSER.
		shadowOf(chooser).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		returnTo(screen);
	}

	static Bitmap shown(Activity screen, int photo) {
		// Casts without checking, so it throws ClassCastException while the ImageView holds
		// anything but a BitmapDrawable; the waits below test for BitmapDrawable before calling
		// it.
		return ((BitmapDrawable) ((ImageView) screen.findViewById(photo)).getDrawable()).getBitmap();
	}

	/** Step one of registration with its lists loaded. */
	static Activity stepOne() throws Exception {
		click(launch(), R.id.signup_btn1);
		Activity one = follow(RegistrationOneActivity.class);
		// An enabled Next button marks the point at which the step's lists are filled in.
		waitFor(() -> one.findViewById(R.id.btn_next).isEnabled());
		return one;
	}

	@Test
	public void stepOneLoadsTheListsAndWantsBothPhotos() throws Exception {
		Activity one = stepOne();
		// A new registration starts on these country, state and city defaults.
		assertEquals("Canada", selected(one, R.id.ed_home_address_country));
		assertEquals("British Columbia", selected(one, R.id.ed_home_address_state));
		assertEquals("Vancouver", selected(one, R.id.ed_home_address_city));
		// The state is chosen first; choose then waits until Toronto appears in the city list
		// before selecting it.
		choose(one, R.id.ed_home_address_state, "Ontario");
		choose(one, R.id.ed_home_address_city, "Toronto");
		choose(one, R.id.spin_taxi_type, "Van");

		click(one, R.id.btn_next);
		// With neither photo picked, the licence photo is the first thing the Next button asks
		// for.
		assertEquals("Please select license photo", ShadowToast.getTextOfLatestToast());
		pickPhoto(one, R.id.user_pic);
		// Picking a file that does not exist leaves the licence photo unset, so the next Next must
		// still complain even though a driver photo is now present.
		pickPhoto(one, R.id.license_pic, new File(one.getCacheDir(), "gone.jpg")); // no longer there
		// Clearing the toasts makes the assertion below read a toast raised by this click and not
		// the earlier one.
		ShadowToast.reset();
		click(one, R.id.btn_next); // the driver photo did not become the license
		assertEquals("Please select license photo", ShadowToast.getTextOfLatestToast());
		pickPhoto(one, R.id.license_pic);
		click(one, R.id.btn_next);
		follow(RegistrationTwoActivity.class);
	}

	@Test
	public void aPhotoFromTheCameraIsScaledAndTurnedByItsExifOrientation() throws Exception {
		Activity one = stepOne();
		takePhoto(one, R.id.user_pic);

		Bitmap photo = shown(one, R.id.user_pic);
		// 1600 x 800 read at a half, scaled to the 400 target, turned upright (landscape), then a
		// quarter turn by EXIF.
		assertEquals(400, photo.getWidth());
		assertEquals(200, photo.getHeight());
		// The shown photo is also kept as text in GeneralValues.driverpicString, not only in the
		// ImageView.
		assertFalse(GeneralValues.driverpicString.trim().isEmpty());
	}

	/** Registration step two, filled in as a new driver does. */
	static Activity stepTwo(String email) throws Exception {
		Activity one = stepOne();
		pickPhoto(one, R.id.license_pic);
		pickPhoto(one, R.id.user_pic);
		click(one, R.id.btn_next);
		Activity two = follow(RegistrationTwoActivity.class);
		type(two, R.id.ed_name, "Nia");
		type(two, R.id.ed_last_name, "Park");
		type(two, R.id.ed_home_address_hno, "12");
		type(two, R.id.ed_home_address_street, "Pine St");
		type(two, R.id.ed_home_address_apt, "3");
		type(two, R.id.ed_mobile_number, "6045550123");
		type(two, R.id.ed_email, email);
		type(two, R.id.ed_password, "secret9");
		type(two, R.id.ed_confirmpassword, "secret9");
		// nanoTime keeps each call's cab number distinct.
		type(two, R.id.ed_cab_number, "NP-" + System.nanoTime());
		type(two, R.id.ed_company_name, "Blue Cabs");
		type(two, R.id.ed_license_number, "L-77");
		click(two, R.id.license_expiry_date);
		DatePickerDialog licence = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from zero, so 4 is May, and the server later reports this date
		// as year+2-05-31.
		licence.updateDate(LocalDate.now().getYear() + 2, 4, 31);
		licence.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		choose(two, R.id.spin_license_issued, "Vancouver");
		for (int i = 1; i <= 4; i++) {
			// Relies on the four card-number field ids being consecutive: i from 1 to 4 gives
			// ed_credit_card_number1 up to ed_credit_card_number1 + 3, and each gets 4111.
			type(two, R.id.ed_credit_card_number1 + i - 1, "4111");
		}
		type(two, R.id.ed_security_code, "321");
		click(two, R.id.credit_card_expiry_date);
		DatePickerDialog card = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Month 7 is August, so the expiry field shows year+3-08, as the registration test
		// asserts.
		card.updateDate(LocalDate.now().getYear() + 3, 7, 1);
		card.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work posted on the main looper by the dialog click before the shift spinner is
		// changed.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		choose(two, R.id.spin_shift, "Custom shift");
		assertEquals(View.VISIBLE, two.findViewById(R.id.custom_shift_timings).getVisibility());
		// Each pair holds a view id and an hour, and every time is set to that hour and 30
		// minutes, so 7 and 15 become the 07:30:00 and 15:30:00 that the server returns.
		for (int[] time : new int[][] { { R.id.shift_start_time, 7 }, { R.id.shift_end_time, 15 } }) {
			two.findViewById(time[0]).performClick();
			TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
			picker.updateTime(time[1], 30);
			picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		}
		return two;
	}

	@Test
	public void stepTwoRegistersTheDriverWhoCanThenSignIn() throws Exception {
		// The nanoTime in the address gives an e-mail that no earlier run has registered.
		String email = "nia" + System.nanoTime() + "@test.example";
		Activity two = stepTwo(email);
		assertEquals((LocalDate.now().getYear() + 3) + "-08",
				((TextView) two.findViewById(R.id.ed_credit_card_expiry_date)).getText().toString());
		click(two, R.id.registration_submit);
		follow(LoginActivity.class);
		// After a successful submit, the registration screen finishes and the login screen opens.
		assertTrue(two.isFinishing());
		assertFalse(new File(Environment.getExternalStorageDirectory(), "devtest").exists()); // kept private

		signIn(email, "secret9");
		follow(DashboardActivity.class);
		// Signs in to the server directly with the same credentials to read the record it stored.
		JSONObject user = server("users/driver_login", "email", email, "password", "secret9")
				.getJSONObject("User");
		assertEquals("Nia", user.getString("name"));
		assertEquals("07:30:00", user.getString("shift_start_time"));
		assertEquals("15:30:00", user.getString("shift_end_time"));
		assertEquals("Vancouver", user.getString("city"));
		assertEquals((LocalDate.now().getYear() + 2) + "-05-31", user.getString("license_date"));
		for (String photo : new String[] { "image", "license_img" }) { // as the server keeps them
			// The server returns photo paths relative to GeneralValues.imagePath; both photos were
			// picked 64 pixels wide, so a width of 64 shows the stored files are those pictures at
			// their own size.
			try (InputStream in = new URL(GeneralValues.imagePath + user.getString(photo)).openStream()) {
				byte[] bytes = in.readAllBytes();
				assertEquals(photo, 64, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
			}
		}
	}

	@Test
	public void signingUpAgainAsksForNewPhotos() throws Exception {
		Activity earlier = stepOne();
		pickPhoto(earlier, R.id.license_pic);
		pickPhoto(earlier, R.id.user_pic);
		// A second stepOne starts a fresh sign-up, whose Next must not accept the photos picked in
		// the earlier one.
		click(stepOne(), R.id.btn_next);
		assertEquals("Please select license photo", ShadowToast.getTextOfLatestToast());
	}

	/** The driver signs in and goes through My profile to its second step. */
	static Activity profileStepTwo(String email) throws Exception {
		// Tile 1 of the dashboard opens My profile; both photos are set before Next, as step one
		// requires.
		signIn(email);
		tile(follow(DashboardActivity.class), 1);
		Activity one = follow(MyProfileOneActivity.class);
		waitFor(() -> one.findViewById(R.id.btn_next).isEnabled());
		takePhoto(one, R.id.user_pic);
		pickPhoto(one, R.id.license_pic);
		click(one, R.id.btn_next);
		return follow(MyProfileTwoActivity.class);
	}

	@Test
	public void aProfileWithoutAShiftStartsOnTheFirstShiftAfterAnotherDriversProfile() throws Exception {
		// newDriver takes extra key and value pairs for the account; shift 3 shows as Evening.
		Activity evening = profileStepTwo(newDriver(NEXT_YEAR, "shift", "3"));
		waitFor(() -> "Evening".equals(selected(evening, R.id.spin_shift)));
		Activity none = profileStepTwo(newDriver(NEXT_YEAR, "shift", ""));
		// Waiting only for some selection, then asserting, makes a leftover Evening from the
		// previous profile fail at once instead of timing out.
		waitFor(() -> selected(none, R.id.spin_shift) != null);
		assertEquals("All day", selected(none, R.id.spin_shift));
	}

	@Test
	public void stepTwoRefusesBadInputAndAKnownAddress() throws Exception {
		// Goes through the whole second step with a malformed e-mail, so the e-mail check is the
		// one that fails.
		Activity two = stepTwo("not an address");
		click(two, R.id.registration_submit);
		assertEquals("Please enter a valid Email Address",
				((EditText) two.findViewById(R.id.ed_email)).getError().toString());

		type(two, R.id.ed_email, "ann@ecab.example");
		type(two, R.id.ed_confirmpassword, "other");
		click(two, R.id.registration_submit);
		assertEquals("Please confirm your Password",
				String.valueOf(((EditText) two.findViewById(R.id.ed_confirmpassword)).getError()));
		// No ProgressDialog shows that the mismatched confirmation stopped the form before any
		// request was made.
		assertFalse("nothing was sent", ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);

		type(two, R.id.ed_confirmpassword, "secret9");
		click(two, R.id.registration_submit);
		// With valid input, the refusal of an existing address comes from the server as an alert.
		assertEquals("This e-mail address is already registered", alertMessage());
	}

	@Test
	public void theProfileShowsTheDriversDataPhotosAndRating() throws Exception {
		// An existing account whose photos are 16 and 24 pixels wide and whose rating is 4.
		signIn("ann@ecab.example", "secret1");
		tile(follow(DashboardActivity.class), 1);
		Activity profile = follow(MyProfileOneActivity.class);

		waitFor(() -> "Vancouver".equals(selected(profile, R.id.ed_home_address_city)));
		assertEquals("Canada", selected(profile, R.id.ed_home_address_country));
		assertEquals("British Columbia", selected(profile, R.id.ed_home_address_state));
		waitFor(() -> "Sedan".equals(selected(profile, R.id.spin_taxi_type)));
		waitFor(() -> ((RatingBar) profile.findViewById(R.id.averagerating)).getRating() == 4f);
		// Checking for a BitmapDrawable before shown avoids the cast failing while a placeholder
		// is still displayed.
		waitFor(() -> ((ImageView) profile.findViewById(R.id.user_pic)).getDrawable() instanceof BitmapDrawable
				&& shown(profile, R.id.user_pic).getWidth() == 16);
		waitFor(() -> ((ImageView) profile.findViewById(R.id.license_pic)).getDrawable() instanceof BitmapDrawable
				&& shown(profile, R.id.license_pic).getWidth() == 24);
		// The female option is marked by a background built from the checked drawable.
		assertEquals(R.drawable.checked, shadowOf(profile.findViewById(R.id.radiofemale).getBackground())
				.getCreatedFromResId());
	}

	@Test
	public void theNextDriverToSignInAfterALogoutSeesTheirOwnPhotos() throws Exception {
		Activity dashboard = dashboard(newDriver(NEXT_YEAR));
		tile(dashboard, 1);
		Activity earlier = follow(MyProfileOneActivity.class);
		waitFor(() -> earlier.findViewById(R.id.btn_next).isEnabled());
		takePhoto(earlier, R.id.user_pic);
		// Leaving with Back, before Next, means the camera photo was never saved for this driver.
		earlier.onBackPressed();
		returnTo(dashboard);
		tile(dashboard, 9);
		// Tile 9 asks for confirmation, and button1 of that dialog confirms the logout.
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();

		signIn(follow(LoginActivity.class), "ann@ecab.example", "secret1");
		tile(follow(DashboardActivity.class), 1);
		Activity profile = follow(MyProfileOneActivity.class);
		waitFor(() -> ((ImageView) profile.findViewById(R.id.license_pic)).getDrawable() instanceof BitmapDrawable
				&& shown(profile, R.id.license_pic).getWidth() == 24);
		// A width of 16, not the 400 of the earlier camera photo, shows that the photo did not
		// carry over across the logout.
		assertEquals(16, shown(profile, R.id.user_pic).getWidth());
	}

	@Test
	public void anEditedProfileIsSavedAndShownAtTheNextSignIn() throws Exception {
		// Seeds a full profile, with a 16-digit card number and shift 4 starting at 12:00:00, so
		// that the second step has values to show and keep.
		String email = newDriver(NEXT_YEAR, "street", "Old Rd", "house_no", "1", "apartment", "2",
				"company_name", "Blue Cabs", "license_no", "L-1", "gender", "f",
				"credit_card_no", "4111222233334444", "shift", "4", "shift_start_time", "12:00:00");
		signIn(email);
		tile(follow(DashboardActivity.class), 1);
		Activity one = follow(MyProfileOneActivity.class);
		waitFor(() -> one.findViewById(R.id.btn_next).isEnabled()
				&& "Sedan".equals(selected(one, R.id.spin_taxi_type)));
		takePhoto(one, R.id.user_pic);
		click(one, R.id.btn_next);
		Activity two = follow(MyProfileTwoActivity.class);
		waitFor(() -> ((Spinner) two.findViewById(R.id.spin_shift)).getAdapter() != null);
		assertEquals("Old Rd", ((EditText) two.findViewById(R.id.ed_home_address_street)).getText().toString());
		// The stored number 4111222233334444 is split into groups of four, and the third group is
		// 3333.
		assertEquals("3333", ((EditText) two.findViewById(R.id.ed_credit_card_number3)).getText().toString());
		// The stored 12:00:00 is shown with a PM suffix, as 12:00:00PM.
		waitFor(() -> "12:00:00PM".equals(((TextView) two.findViewById(R.id.shift_start_time)).getText().toString()));
		type(two, R.id.ed_home_address_street, "New Rd");
		// The password changes to pw, which is why the server login below uses pw.
		type(two, R.id.ed_password, "pw");
		type(two, R.id.ed_confirmpassword, "pw");
		click(two, R.id.registration_submit);

		Activity dashboard = follow(DashboardActivity.class);
		assertEquals("Profile updated", ShadowToast.getTextOfLatestToast());
		tile(dashboard, 1); // the photo as the app keeps it, in Base64
		Activity kept = follow(MyProfileOneActivity.class);
		// 400 is the width of the camera photo after scaling, so the kept copy is the new photo.
		assertEquals(400, shown(kept, R.id.user_pic).getWidth());
		JSONObject user = server("users/driver_login", "email", email, "password", "pw").getJSONObject("User");
		assertEquals("New Rd", user.getString("street"));
		assertEquals("f", user.getString("gender"));
		assertEquals("4111222233334444", user.getString("credit_card_no"));
		// The server keeps the uploaded photo as a path under files/img/user/ and not as the image
		// data.
		assertTrue(user.getString("image").startsWith("files/img/user/"));

		signIn(email);
		tile(follow(DashboardActivity.class), 1);
		Activity again = follow(MyProfileOneActivity.class);
		// After a new sign-in the photo comes back 400 wide, so the saved upload is what the
		// profile now shows.
		waitFor(() -> ((ImageView) again.findViewById(R.id.user_pic)).getDrawable() instanceof BitmapDrawable
				&& shown(again, R.id.user_pic).getWidth() == 400);
	}
}
