/*
 * Checks the history screens of the driver Ann, who is seeded on the server with trips, ratings
 * and payments. annsDashboard signs her in, and tile indexes then open My trips (0), FAQ (4) or
 * Payments (7). pick drives the date dialog a tab opens, and tripsOn follows to the trip list and
 * waits for the expected number of rows. The screens load their rows in the background, so each
 * assertion waits until they are shown.
 */
package sdei.ecabcaller.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sdei.ecabcaller.driver.AppHost.*;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sdei.ecabcaller.driver.activity.DashboardActivity;
import sdei.ecabcaller.driver.activity.FaqActivity;
import sdei.ecabcaller.driver.activity.MyTripActivity;
import sdei.ecabcaller.driver.activity.PaymentsActivity;
import sdei.ecabcaller.driver.activity.ShowTripsActivity;

/** My trips, a trip's rating, payments and FAQ of the seeded driver Ann. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends AppTest {

	static Activity annsDashboard() throws Exception {
		signIn("ann@ecab.example", "secret1");
		return follow(DashboardActivity.class);
	}

	/** Picks a date in the dialog the tab opens, as the user does. */
	static void pick(Activity screen, int tab, LocalDate date) throws Exception {
		click(screen, tab);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months start at zero, so March, whose getMonthValue is 3, is passed as 2.
		picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The trips of the day picked on the My trips screen, once that many are listed. */
	static LinearLayout tripsOn(Activity myTrips, LocalDate day, int count) throws Exception {
		pick(myTrips, R.id.datewiseradio, day);
		LinearLayout list = follow(ShowTripsActivity.class).findViewById(R.id.list_my_trips);
		// Waits for exactly count rows, so the caller can index rows 0 to count − 1.
		waitFor(() -> list.getChildCount() == count);
		return list;
	}

	@Test
	public void myTripsListsTheDaysTripsWithTheirOutcome() throws Exception {
		tile(annsDashboard(), 0);
		// The seeded day holds two trips, one completed and one voided, in that order.
		LinearLayout list = tripsOn(follow(MyTripActivity.class), LocalDate.of(2026, 3, 14), 2);

		View completed = list.getChildAt(0), voided = list.getChildAt(1);
		assertEquals("completed", text(completed, R.id.status));
		assertEquals("601 W Cordova St, Vancouver, BC", text(completed, R.id.bookingaddress));
		assertEquals("Mar 14, 2026", text(completed, R.id.bookingdate));
		assertEquals("09:15:00 AM", text(completed, R.id.bookingtime));
		assertEquals("09:40:00 AM", text(completed, R.id.dropofftime));
		// A completed trip gets the green icon and a ratings button. A voided trip gets the red
		// icon and has both the ratings button and the drop-off details hidden.
		assertEquals(R.drawable.greenicon, shadowOf(completed.findViewById(R.id.statusimg)
				.getBackground()).getCreatedFromResId());
		assertEquals(View.VISIBLE, completed.findViewById(R.id.btnviewratings).getVisibility());
		assertEquals("voided", text(voided, R.id.status));
		assertEquals(R.drawable.redicon, shadowOf(voided.findViewById(R.id.statusimg)
				.getBackground()).getCreatedFromResId());
		assertEquals(View.GONE, voided.findViewById(R.id.btnviewratings).getVisibility());
		assertEquals(View.GONE, voided.findViewById(R.id.drop_off_details).getVisibility());
	}

	@Test
	public void aPeriodWithoutTripsClosesAndAFutureDateIsRefused() throws Exception {
		tile(annsDashboard(), 0);
		Activity myTrips = follow(MyTripActivity.class);
		// The week around this seeded day has no trips, so the list screen finishes with the
		// no_trips toast.
		pick(myTrips, R.id.weekwiseradio, LocalDate.of(2026, 1, 7));
		Activity trips = follow(ShowTripsActivity.class);
		waitFor(trips::isFinishing);
		assertEquals(trips.getString(R.string.no_trips), ShadowToast.getTextOfLatestToast());

		// Two days ahead is later than today, so the date is refused with a toast.
		pick(myTrips, R.id.datewiseradio, LocalDate.now().plusDays(2));
		waitFor(() -> "Date cannot be greater than today date".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aTripsRatingShowsThePassengersStarsOrThatThereIsNone() throws Exception {
		tile(annsDashboard(), 0);
		Activity myTrips = follow(MyTripActivity.class);
		LinearLayout list = tripsOn(myTrips, LocalDate.of(2026, 3, 14), 2);

		list.getChildAt(0).findViewById(R.id.btnviewratings).performClick();
		// The rating dialog is filled in once its data arrives, so the wait lasts until a dialog
		// with a ratingBar is showing.
		waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar) != null);
		Dialog rating = ShadowDialog.getLatestDialog();
		assertEquals(4f, ((RatingBar) rating.findViewById(R.id.ratingBar)).getRating(), 0f);
		assertEquals("Friendly and on time", ((TextView) rating.findViewById(R.id.comment)).getText().toString());
		assertTrue(readable(rating.findViewById(R.id.comment)));
		rating.findViewById(R.id.button_ok).performClick();

		// The trip on this seeded day has no rating, so the button shows an alert instead of the
		// rating dialog.
		tripsOn(myTrips, LocalDate.of(2026, 2, 20), 1).getChildAt(0).findViewById(R.id.btnviewratings).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "No ratings available".equals(String.valueOf(shadowOf(
						ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}

	@Test
	public void paymentsShowPendingInRedAndPaidInGreen() throws Exception {
		tile(annsDashboard(), 7);
		Activity payments = follow(PaymentsActivity.class);
		LinearLayout list = payments.findViewById(R.id.list_payments);
		// Ann's two seeded payments are listed paid first, then pending.
		waitFor(() -> list.getChildCount() == 2);

		View paid = list.getChildAt(0), pending = list.getChildAt(1);
		assertEquals("TX-2026-01", text(paid, R.id.transactionid));
		assertEquals("$ 120.00", text(paid, R.id.amounttxt));
		assertEquals(payments.getString(R.string.paid), text(paid, R.id.paymentstatus));
		// The status colour is compared with the resolved colour resource: green for paid, red for
		// pending.
		assertEquals(payments.getColor(R.color.green),
				((TextView) paid.findViewById(R.id.paymentstatus)).getCurrentTextColor());
		assertEquals(payments.getString(R.string.pending), text(pending, R.id.paymentstatus));
		assertEquals(payments.getColor(R.color.red),
				((TextView) pending.findViewById(R.id.paymentstatus)).getCurrentTextColor());
	}

	@Test
	public void paymentsOfADriverWithNoneToastAndClose() throws Exception {
		// A newly created driver has no payments, so the screen shows a toast and finishes.
		tile(dashboard(newDriver(LocalDate.now().plusYears(1).toString())), 7);
		Activity payments = follow(PaymentsActivity.class);

		waitFor(payments::isFinishing);
		assertEquals("No payments found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void faqListsTheQuestionsAndOpensAnAnswer() throws Exception {
		tile(annsDashboard(), 4);
		Activity faq = follow(FaqActivity.class);
		ExpandableListView list = faq.findViewById(R.id.exp_list_faq);
		waitFor(() -> list.getExpandableListAdapter() != null);
		ExpandableListAdapter questions = list.getExpandableListAdapter();

		// getGroupView and getChildView are passed a null convertView, so each call inflates a new
		// row to read.
		assertEquals(3, questions.getGroupCount());
		assertEquals("How do I book in?", text(questions.getGroupView(0, false, null, list), R.id.faqgrouptxt));
		assertTrue(list.expandGroup(0));
		assertTrue(text(questions.getChildView(0, 0, true, null, list), R.id.faqchildtxt)
				.startsWith("Tap Book in on the dashboard"));
	}
}
