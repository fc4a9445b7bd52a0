/*
 * Static helpers let Robolectric tests drive the app the way a user would and then check its
 * results. Each action (click, row tap, menu item, dialog button, picker turn) is followed by
 * draining the main looper, so the next check sees settled UI. The dialog helpers read from
 * Robolectric's record of shown dialogs, and `count` and `prefs` read back the stored database
 * rows and default preferences. `start` must come before any other helper, because it makes the
 * app's AsyncTasks run inline; `setUp` chains the helpers through the whole first run.
 */
package com.obleza.a21daycompletereboot;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app as a user does: taps, dialogs, pickers, and reads what it stored. */
final class Ui {

    private Ui() {
    }

    static void idle() {
        // Runs every task already queued on the main looper, so posted UI work finishes before the
        // test goes on.
        shadowOf(getMainLooper()).idle();
    }

    static void click(View v) {
        // performClick returns false when the view has no click listener, so the assertion fails
        // for a view that would ignore a tap.
        assertTrue("not clickable: " + v, v.performClick());
        idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void longClick(ListView list, int position) {
        // Idling first lets pending adapter updates land before the row is built.
        idle();
        // The row is built from the adapter rather than taken from a laid-out child, so any
        // position works even if it is off screen.
        View row = list.getAdapter().getView(position, null, list);
        AdapterView.OnItemLongClickListener l = list.getOnItemLongClickListener();
        // Calls the long-click listener directly, so the list must already have one set or this
        // call fails.
        l.onItemLongClick(list, row, position, list.getAdapter().getItemId(position));
        idle();
    }

    static void tapRow(ListView list, int position) {
        idle();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        idle();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static AlertDialog alert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void press(int whichButton) {
        press(alert(), whichButton);
    }

    static void press(AlertDialog dialog, int whichButton) {
        // No idle comes before the press, so the dialog must already be shown; the idle afterwards
        // lets the button's handler take effect.
        dialog.getButton(whichButton).performClick();
        idle();
    }

    /** Picks item `which` of the newest list dialog (an AlertDialog built with setItems). */
    static void chooseItem(int which) {
        ListView items = alert().getListView();
        // The position is passed as both the position and the item id.
        items.performItemClick(items.getAdapter().getView(which, null, items), which, which);
        idle();
    }

    static CharSequence alertTitle() {
        return shadowOf(alert()).getTitle();
    }

    /** Turns a number picker the way a finger does, so its change listener hears of it. */
    static void pick(NumberPicker np, int value) {
        // The old value is saved first because setValue does not call the change listener, so this
        // method reports the change itself, for example 150 to 180.
        int old = np.getValue();
        np.setValue(value);
        NumberPicker.OnValueChangeListener l = shadowOf(np).getOnValueChangeListener();
        if (l != null) {
            l.onValueChange(np, old, value);
        }
    }

    static void menu(Activity a, int itemId) {
        shadowOf(a).clickMenuItem(itemId);
        idle();
    }

    /** Taps drawer entry `position` of the main screen. */
    static void drawer(MainActivity a, int position) {
        tapRow((ListView) a.findViewById(R.id.left_drawer), position);
    }

    /** Every text that a visible TextView below `view` shows, in screen order. */
    static java.util.List<String> texts(View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // A hidden or gone view adds nothing, and neither do any of its children, because the
        // recursion stops at it.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Buttons are TextViews too, so their labels are included; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    static String text(Activity a, int id) {
        // Searching from the decor view finds views anywhere in the window, including inside
        // fragments.
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Fragment screen(Activity a) {
        // Idling commits pending fragment transactions, so the fragment that is now in the
        // container is the one returned.
        idle();
        return a.getFragmentManager().findFragmentById(R.id.container);
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric removes the intent from its queue when it is read, so a second call returns
        // the next started activity, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        // The activity is built from the captured intent so that it receives the extras; setup
        // runs it through to the resumed state.
        T started = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return started;
    }

    static int count(String sql, String... args) {
        // Opens its own read-only connection to the app's database file, separate from the app's
        // own connection.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath(dbName()).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery(sql, args)) {
            // Reads the first column of the first row, so the query must return a row with an
            // integer there, such as `SELECT COUNT(*) ...`.
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            db.close();
        }
    }

    static String dbName() {
        // Takes the first name the application lists, which requires that the app has already
        // created its database.
        return RuntimeEnvironment.getApplication().databaseList()[0];
    }

    /** The shown dialog with this title; fails when there is none. */
    static AlertDialog dialogTitled(String title) {
        idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dismissed dialogs are skipped, and the first match in shown order wins, so an older
            // dialog can be found even when a newer one covers it.
            if (d instanceof AlertDialog && d.isShowing()
                    && title.contentEquals(shadowOf((AlertDialog) d).getTitle())) {
                return (AlertDialog) d;
            }
        }
        throw new AssertionError("no dialog titled " + title);
    }

    static MainActivity start() {
        // The app's AsyncTasks (seeding, new cycle) run inline, as one step, so a test can wait on them.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // Setup takes the activity through create, start and resume.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    /** Sets the date shown by a start-date view through its date picker, `daysAgo` days back. */
    static void pickStartDate(TextView dateView, int daysAgo) {
        click(dateView);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        Calendar cal = Calendar.getInstance();
        // Calendar handles month and year rollover: three days back from the 2nd of a month gives
        // a day late in the previous month.
        cal.add(Calendar.DAY_OF_MONTH, -daysAgo);
        picker.getDatePicker().updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * The whole first run, as a new user: agreement, schedule, gender, weight, portions, water,
     * start date `daysAgo` back, seeding, guidance. Returns the activity showing the day page.
     */
    static MainActivity setUp(String schedule, int weightLb, int daysAgo) throws InterruptedException {
        MainActivity a = start();
        // The first dialog shown is the agreement; the positive button accepts it.
        press(DialogInterface.BUTTON_POSITIVE);
        android.widget.Spinner sp = a.findViewById(R.id.spProgramSchedule);
        // Position 1 is used for "21DFX"; any other schedule string selects position 0.
        sp.setSelection("21DFX".equals(schedule) ? 1 : 0);
        click(a, R.id.btn_next);
        click(a, R.id.iv_gender_male);
        click(a, R.id.btn_next);
        pick(a.findViewById(R.id.weightPicker_1), weightLb);
        click(a, R.id.btn_next);
        // The portions and water screens are passed with their defaults.
        click(a, R.id.btn_next);
        click(a, R.id.btn_next);
        pickStartDate(a.findViewById(R.id.tv_date), daysAgo);
        click(a, R.id.btn_next);
        // The dialog is looked up by its title, because another dialog may have been shown after
        // it.
        press(dialogTitled("Guidance"), DialogInterface.BUTTON_POSITIVE);
        return a;
    }
}
