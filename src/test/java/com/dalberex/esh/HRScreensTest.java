/*
 * Checks the HR menu and the leave request form by driving DashBoardActivity under Robolectric
 * against a MockWebServer. setUp gives every test a fresh activity and server. The helpers tap
 * views, then idle the main looper so clicks, fragment transactions and posted callbacks have run
 * before the asserts. Network tests queue the server's answer and then poll in awaitAlert, because
 * the answer comes in on OkHttp's thread and only reaches the screen once the main looper is
 * idled. storeUser writes the database row and branch preference whose values the tests expect in
 * the request; without them a submit gives the no-user result.
 */
package com.dalberex.esh;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalberex.esh.utility.DBHelper;
import com.dalberex.esh.viewimpl.activity.DashBoardActivity;
import com.dalberex.esh.viewimpl.fragment.HRLeaveRequestedFragment;
import com.dalberex.esh.viewimpl.fragment.HRMainFragment;
import com.dalberex.esh.viewimpl.fragment.HRNewReportFragment;
import com.dalberex.esh.viewimpl.fragment.HRRequisationsFragment;
import com.dalberex.esh.viewimpl.fragment.HRSalryStructureFragment;
import com.dalberex.esh.viewimpl.fragment.HRViewRequisationsFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HRScreensTest {

    /**
     * JUnit makes a new instance for each test, so each test gets an empty response queue and a
     * request count of zero.
     */
    private final MockWebServer server = new MockWebServer();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // start() throws if another process already holds this port.
        server.start(8089); // the port of base_urll
        // setup() runs through resume, so every test starts with HRMainFragment in
        // fragment_container.
        activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void startShowsTheMenuWithItsFiveLabels() {
        assertTrue(current() instanceof HRMainFragment);
        assertEquals("Salary Structure", text(R.id.tvSalaryStructure));
        assertEquals("Requisitions", text(R.id.requisitions));
        assertEquals("My Report", text(R.id.tvMyReport));
        assertEquals("Request Leave", text(R.id.tvRequestLeave));
        assertEquals("View Requisitions", text(R.id.tvViewRequisition));
    }

    @Test
    public void eachTileOpensItsScreenAndBackReturnsToTheMenu() {
        // Tiles and screens are paired by index, for example rel_four with
        // HRLeaveRequestedFragment. popBackStackImmediate() returns true only if the tile's
        // transaction went onto the back stack.
        int[] tiles = {R.id.rel_one, R.id.rel_two, R.id.rel_three, R.id.rel_four, R.id.rel_five};
        Class<?>[] screens = {HRSalryStructureFragment.class, HRRequisationsFragment.class,
                HRNewReportFragment.class, HRLeaveRequestedFragment.class, HRViewRequisationsFragment.class};
        for (int i = 0; i < tiles.length; i++) {
            tap(tiles[i]);
            assertEquals(screens[i], current().getClass());
            // What Activity.onBackPressed() does first; Robolectric's shadow of it only finishes.
            assertTrue(activity.getFragmentManager().popBackStackImmediate());
            assertTrue(current() instanceof HRMainFragment);
        }
    }

    @Test
    public void datePickersFillTheFieldsAndKeepTheToDateAfterTheFromDate() {
        tap(R.id.rel_four);
        tap(R.id.img_to_date);
        // With no from-date yet, tapping the to-date icon only gives this toast.
        assertEquals("Please select from-date !!!", ShadowToast.getTextOfLatestToast());

        Calendar from = Calendar.getInstance();
        // Jan 20 of next year is always after today, so it lies above the from-date picker's
        // minimum.
        from.set(from.get(Calendar.YEAR) + 1, Calendar.JANUARY, 20);
        DatePickerDialog picker = pick(R.id.img_from_date, from);
        // The minimum is the moment the picker was set up, so it must lie within the last minute
        // and not in the future.
        assertTrue(picker.getDatePicker().getMinDate() <= System.currentTimeMillis());
        assertTrue(picker.getDatePicker().getMinDate() > System.currentTimeMillis() - 60_000);
        // The field holds yyyy-MM-dd with a zero-padded month.
        assertEquals(from.get(Calendar.YEAR) + "-01-20", edit(R.id.ed_from_date).getText().toString());

        tap(R.id.img_to_date);
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The to-date picker starts at the from-date and offers no day before it.
        assertEquals(from.get(Calendar.DAY_OF_MONTH), picker.getDatePicker().getDayOfMonth());
        // Compared as formatted days, since the millisecond values need not match within the day.
        assertEquals(format(from.getTimeInMillis()), format(picker.getDatePicker().getMinDate()));
        // Closed so that the next pick reads the new dialog as the latest one.
        picker.dismiss();

        Calendar to = (Calendar) from.clone();
        to.add(Calendar.DAY_OF_MONTH, 2);
        // Jan 20 plus 2 days is Jan 22, at or after the minimum set by the from-date.
        pick(R.id.img_to_date, to);
        assertEquals(from.get(Calendar.YEAR) + "-01-22", edit(R.id.ed_To_Date).getText().toString());

        // A from-date moved past the to-date clears it.
        to.add(Calendar.DAY_OF_MONTH, 1);
        // to is now Jan 23, later than the stored to-date of Jan 22, so picking it as the
        // from-date empties the to-date field.
        pick(R.id.img_from_date, to);
        assertEquals("", edit(R.id.ed_To_Date).getText().toString());
    }

    @Test
    public void aToDateBeforeTheFromDateIsRejected() {
        tap(R.id.rel_four);
        Calendar from = Calendar.getInstance();
        // Five days ahead, so the to-date picker's minimum is above today and one day earlier
        // would be greyed out.
        from.add(Calendar.DAY_OF_MONTH, 5);
        pick(R.id.img_from_date, from);
        tap(R.id.img_to_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A user can't scroll below the minimum; the listener still has to refuse such a date.
        picker.getDatePicker().setMinDate(0);
        // One day before the from-date, which is only reachable because the minimum was lowered to
        // 0.
        from.add(Calendar.DAY_OF_MONTH, -1);
        choose(picker, from);
        assertEquals("date is not valid", ShadowToast.getTextOfLatestToast());
        assertEquals("", edit(R.id.ed_To_Date).getText().toString());
    }

    @Test
    public void emptyFieldsShowTheLastFailingCheckAndSendNothing() {
        tap(R.id.rel_four);
        // With every field empty the toast names the to-date, the last failing check; each later
        // tap fills one more field and moves the toast to the next check.
        tap(R.id.btn_apply_leave);
        assertEquals("Please enter to-date !!!", ShadowToast.getTextOfLatestToast());
        edit(R.id.ed_To_Date).setText("2027-01-15");
        tap(R.id.btn_apply_leave);
        assertEquals("Please enter from-date !!!", ShadowToast.getTextOfLatestToast());
        edit(R.id.ed_from_date).setText("2027-01-10");
        tap(R.id.btn_apply_leave);
        assertEquals("Please enter reason !!!", ShadowToast.getTextOfLatestToast());
        // No request reaches the server while any check fails.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void acceptedRequestSendsTheFormShowsTheMessageAndOpensTheDashboard() throws Exception {
        // The alert shows the server's successMsg as it stands.
        assertEquals("Leave requested", submit("{\"success\":1,\"successMsg\":\"Leave requested\"}"));

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/api", request.getPath());
        String body = request.getBody().readUtf8();
        // The body is form-encoded, so "@" arrives as %40 and the space as %20. contains() ignores
        // field order, and "instUrl=http" checks only the start of that value.
        for (String field : new String[]{"groupname=Teachers", "username=asha%40school.org", "instUrl=http",
                "dbname=esh_school", "Branch_id=7", "org_id=12", "cyear=2026", "url=leave_request",
                "tag=hostel_leave_request", "from=2027-01-10", "to=2027-01-15", "reason=Family%20visit"}) {
            assertTrue(field + " in " + body, body.contains(field));
        }
        // On success the test expects a new DashBoardActivity to be started and the current one to
        // be finishing.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedRequestShowsTheServersMessageAndClearsTheForm() {
        assertEquals("Leave already requested", submit("{\"success\":0,\"successMsg\":\"Leave already requested\"}"));
        // With success 0 the test expects no navigation and all three fields cleared.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        assertEquals("", edit(R.id.edReason).getText().toString());
        assertEquals("", edit(R.id.ed_from_date).getText().toString());
        assertEquals("", edit(R.id.ed_To_Date).getText().toString());
    }

    @Test
    public void failedCallShowsOopsAndKeepsTheForm() {
        // A body that is not JSON can't be read by Gson, so the call fails; the test expects the
        // oops message with the form left as typed.
        assertEquals(activity.getString(R.string.message_oops), submit("not json"));
        assertEquals("Family visit", edit(R.id.edReason).getText().toString());
        assertEquals("2027-01-10", edit(R.id.ed_from_date).getText().toString());
    }

    @Test
    public void anAnswerArrivingAfterBackIsDropped() throws Exception {
        storeUser();
        fillForm();
        // The tap happens before the answer is queued; MockWebServer's default dispatcher waits
        // for a queued response, so the answer comes only after back has removed the form.
        tap(R.id.btn_apply_leave);
        assertTrue(activity.getFragmentManager().popBackStackImmediate());
        server.enqueue(new MockResponse().setBody("{\"success\":1,\"successMsg\":\"Leave requested\"}"));
        // Blocks until the request has been recorded, then the loop gives the callback about a
        // second to arrive; the menu must still be current.
        server.takeRequest();
        for (int i = 0; i < 40; i++) {
            idle();
            Thread.sleep(25);
        }
        assertTrue(current() instanceof HRMainFragment);
    }

    @Test
    public void submittingWithNoStoredUserShowsOops() {
        // With an empty user table getUserDetails returns a User with null fields; the test
        // expects oops and no request at all.
        fillForm();
        tap(R.id.btn_apply_leave);
        assertEquals(activity.getString(R.string.message_oops), awaitAlert());
        assertEquals(0, server.getRequestCount());
    }

    private void storeUser() {
        // These values, and branch id 7 under "MyPref", are the ones
        // acceptedRequestSendsTheForm... looks for in the request body.
        new DBHelper(activity).getWritableDatabase().execSQL("INSERT INTO user VALUES (?, ?, ?, ?)",
                new Object[]{"Teachers", "asha@school.org", "12", "2026"});
        activity.getSharedPreferences("MyPref", Activity.MODE_PRIVATE).edit().putString("branch_id", "7").commit();
    }

    private void fillForm() {
        tap(R.id.rel_four);
        edit(R.id.ed_from_date).setText("2027-01-10");
        edit(R.id.ed_To_Date).setText("2027-01-15");
        edit(R.id.edReason).setText("Family visit");
    }

    // Submits the form as the stored user; the server answers with the given body.
    private String submit(String answer) {
        storeUser();
        // Queued before the tap, so this is the response the apply request receives.
        server.enqueue(new MockResponse().setBody(answer));
        fillForm();
        tap(R.id.btn_apply_leave);
        return awaitAlert();
    }

    private DatePickerDialog pick(int icon, Calendar date) {
        tap(icon);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        choose(picker, date);
        return picker;
    }

    private static void choose(DatePickerDialog picker, Calendar date) {
        // Calendar months are 0-based like DatePicker's, so they pass through unchanged; the OK
        // click runs the date-set listener.
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    // The answer comes back on the main looper once OkHttp's thread has it.
    private String awaitAlert() {
        // At most 200 rounds of 25 ms, about five seconds, before the test fails. A dialog that
        // has already closed is still the latest, so isShowing() is checked.
        for (int i = 0; i < 200; i++) {
            idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing())
                return shadowOf(dialog).getMessage().toString();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no dialog shown");
    }

    private void tap(int id) {
        View view = activity.findViewById(id);
        // performClick() returns true only when a click listener ran, so tapping a view with no
        // listener fails the test.
        assertTrue(view.performClick());
        idle();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private android.app.Fragment current() {
        return activity.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private EditText edit(int id) {
        return (EditText) activity.findViewById(id);
    }

    private static String format(long millis) {
        // Uses the default time zone, as Calendar and the picker's minimum do, so days compare
        // alike.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(millis);
    }
}
