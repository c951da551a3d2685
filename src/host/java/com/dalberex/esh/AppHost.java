/*
 * Drives the app inside Robolectric: run() builds the launcher activity, then for each step play()
 * acts on the current screen and show() drains the main looper and prints what changed. The
 * activity field is shared by all methods, and show() replaces it when a step started another
 * activity, so later steps act on the new screen. The toasts field keeps the toast count already
 * printed, so each step reports only new toasts. view() finds views by their resource name, so
 * steps use the same ids as the layouts.
 */
package com.dalberex.esh;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.dalberex.esh.utility.DBHelper;
import com.dalberex.esh.viewimpl.activity.DashBoardActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric, its host here, at its launcher activity (DashBoardActivity), then
 * plays the user's steps, given in the property "steps" and separated by ';', printing the screen,
 * toasts and dialogs after each. Not a test; see README.md for the command.
 *
 * Steps: user GROUP EMAIL ORG_ID CYEAR BRANCH_ID (what the login stores), tap ID, type ID TEXT,
 * date YYYY-MM-DD (in the open date picker, then OK), ok (the open dialog's button), back.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    /**
     * Used both to print the picker's minimum and to compare it with a date step's text;
     * yyyy-MM-dd strings with four-digit years sort in day order, so a plain string comparison
     * works.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /**
     * The screen steps act on; show() swaps it for any activity a step started.
     */
    private Activity activity;
    /**
     * ShadowToast's count only grows, so a count above this value means at least one toast
     * appeared since the last show().
     */
    private int toasts;

    @Test
    public void run() throws InterruptedException {
        // setup() runs the activity through create, start and resume, so DashBoardActivity has
        // already added HRMainFragment before the first show().
        activity = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        System.out.println("== start");
        show();
        // With no property the default "" splits into one empty step, which is skipped; blank
        // parts between ';' are skipped the same way.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.trim().isEmpty()) {
                System.out.println("== " + step.trim());
                // A limit of 3 keeps everything after the second word whole, so "type edReason
                // Family visit" sets the text to "Family visit" with its space.
                play(step.trim().split(" ", 3));
                show();
            }
        }
    }

    private void play(String[] words) {
        switch (words[0]) {
            case "user":
                String[] user = (words[1] + " " + words[2]).split(" ");
                // Each user step adds another row, while DBHelper.getUserDetails reads one row
                // with LIMIT 1 and no ORDER BY.
                new DBHelper(activity).getWritableDatabase().execSQL("INSERT INTO user VALUES (?, ?, ?, ?)",
                        new Object[]{user[0], user[1], user[2], user[3]});
                // commit() writes synchronously, so the branch id is stored before the next step
                // reads it.
                activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                        .putString("branch_id", user[4]).commit();
                break;
            case "tap":
                view(words[1]).performClick();
                break;
            case "type":
                ((TextView) view(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "date":
                // The latest dialog is taken even if it has already closed; the cast throws if it
                // is not a date picker.
                DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
                DatePicker datePicker = picker.getDatePicker();
                // The picker shows days before its minimum greyed out; they can't be tapped.
                if (words[1].compareTo(DAY.format(datePicker.getMinDate())) < 0) {
                    System.out.println("  (" + words[1] + " can't be picked)");
                    break;
                }
                String[] day = words[1].split("-");
                // DatePicker months are 0-based, so "2027-01-20" becomes updateDate(2027, 0, 20).
                picker.updateDate(Integer.parseInt(day[0]), Integer.parseInt(day[1]) - 1, Integer.parseInt(day[2]));
                // Pressing OK runs the dialog's date-set listener, the same path a user's tap
                // takes.
                picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                break;
            case "ok":
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                break;
            case "back":
                // What Activity.onBackPressed() does; Robolectric's shadow of it only finishes.
                if (!activity.getFragmentManager().popBackStackImmediate())
                    activity.finish();
                break;
            default:
                System.out.println("  (unknown step " + words[0] + ")");
        }
    }

    private View view(String name) {
        // getIdentifier() looks the name up among the app's ids and returns 0 when there is no
        // such id.
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    // Waits for an answer from the server, then prints what the user sees.
    private void show() throws InterruptedException {
        // Twenty rounds of idling and 50 ms sleeps give OkHttp's thread about a second to post its
        // answer to the main looper. A slower answer shows up after a later step.
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The latest dialog stays the latest after it closes, so isShowing() decides whether it is
        // still on screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof DatePickerDialog && dialog.isShowing()) {
            DatePicker picker = ((DatePickerDialog) dialog).getDatePicker();
            // getMonth() is 0-based, hence the +1.
            System.out.printf("  date picker at %d-%02d-%02d, no day before %s%n", picker.getYear(),
                    picker.getMonth() + 1, picker.getDayOfMonth(), DAY.format(picker.getMinDate()));
        } else if (dialog instanceof AlertDialog && dialog.isShowing())
            System.out.println("  dialog: " + shadowOf((AlertDialog) dialog).getMessage());
        // When one step shows several toasts, only the text of the last one is printed.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        // getNextStartedActivity() removes the intent it returns, so each started activity is
        // built only once.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            try {
                // Builds the started class with its intent, so extras reach onCreate; asSubclass()
                // throws if the class is not an Activity.
                activity = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                        .asSubclass(Activity.class), started).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            // One more idle lets the new activity's fragment transaction commit before the screen
            // is printed.
            shadowOf(getMainLooper()).idle();
        }
        // Null when the container is empty, printed as "-".
        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.fragment_container);
        System.out.println("  screen: " + activity.getClass().getSimpleName() + " / "
                + (fragment == null ? "-" : fragment.getClass().getSimpleName()));
        print(activity.findViewById(R.id.fragment_container));
    }

    private void print(View view) {
        // Only views that have an id and are on screen are printed, and the container itself is
        // skipped. isShown() also checks the view's ancestors. EditText and Button are TextViews,
        // so their text is printed; any other view prints its class name.
        if (view.getId() != View.NO_ID && view.getId() != R.id.fragment_container && view.isShown())
            System.out.println("    " + activity.getResources().getResourceEntryName(view.getId()) + ": "
                    + (view instanceof TextView ? ((TextView) view).getText() : "[" + view.getClass().getSimpleName() + "]"));
        // Children are visited in order and depth first, so lines follow the layout's order.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
