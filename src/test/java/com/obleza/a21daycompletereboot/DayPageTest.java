/*
 * Exercises MainActivity's day page and the screens it reaches, each test starting from a set-up
 * user and checking both what is shown and what lands in the tables and default preferences.
 * Across the tests the last setUp argument n yields day n+1: 0 shows "Day 1", 2 sends rowID 3 and
 * 20 reaches day 21. Titles, toasts and labels are compared as English strings, so a change to a
 * text or preference key fails here.
 */
package com.obleza.a21daycompletereboot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 to 6: the day page, the drawer, the toolbar menu, the schedule and the day viewer. */
@RunWith(RobolectricTestRunner.class)
public class DayPageTest {

    /**
     * Takes MAX so the check still yields 0 or 1 when the day has more than one row with this
     * title.
     */
    private static int doneOf(String title) {
        return Ui.count("SELECT MAX(wo_done) FROM workouts WHERE wo_day = 1 AND wo_title = ?", title);
    }

    @Test
    public void dayPageShowsWeightsProgressQuoteAndWorkouts() throws Exception {
        MainActivity a = Ui.setUp("21DF", 150, 0);
        assertEquals("Day 1", a.getSupportActionBar().getTitle().toString());
        assertEquals("Start: 150.0 lb", Ui.text(a, R.id.start_weight));
        assertEquals("Current: 150.0 lb", Ui.text(a, R.id.current_weight));
        assertEquals("Progress: 0.0 lb", Ui.text(a, R.id.weight_progress));
        assertEquals("Completed (0 %)", Ui.text(a, R.id.profile_completed));
        assertFalse(Ui.text(a, R.id.tv_quote).isEmpty());
        ListView workouts = a.findViewById(R.id.wo_listview);
        // The list must hold exactly day 1's rows, and the next line keeps that from passing on an
        // empty day.
        assertEquals(Ui.count("SELECT COUNT(*) FROM workouts WHERE wo_day = 1"), workouts.getAdapter().getCount());
        assertTrue(workouts.getAdapter().getCount() > 0);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.trophy_3days).getVisibility());

        // Units "2" shows kilograms: 150 lb is about 68.04 kg, rounded to one decimal as 68.0.
        Ui.prefs().edit().putString("units", "2").commit();
        // Clears recorded dialogs so the restart's dialogs are the only ones found.
        ShadowDialog.reset();
        MainActivity kg = Ui.start();
        assertEquals("Start: 68.0 kg", Ui.text(kg, R.id.start_weight));
    }

    @Test
    public void trophiesFromTheirDaysAndTheRatePrompt() throws Exception {
        // At day 9 the 3 and 9 day trophies show and the 17 day one does not; each visible trophy
        // opens its award dialog.
        MainActivity a = Ui.setUp("21DF", 150, 8);
        assertEquals(View.VISIBLE, a.findViewById(R.id.trophy_3days).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.trophy_9days).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.trophy_17days).getVisibility());
        Ui.click(a, R.id.trophy_9days);
        assertEquals("9 Day Award", Ui.alertTitle().toString());
        Ui.press(DialogInterface.BUTTON_POSITIVE);

        // Day 9 is past the reminder day 3: the rate prompt shows until a choice is stored.
        AlertDialog rate = Ui.dialogTitled("Rate 21 Day Complete Reboot");
        // The neutral press stores a reminder day, not ratedIt, so the prompt appears again after
        // the restart below.
        Ui.press(rate, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(7, Ui.prefs().getInt("ratedIt_reminderDay", 0));
        ShadowDialog.reset();
        Ui.start();
        Ui.press(Ui.dialogTitled("Rate 21 Day Complete Reboot"), DialogInterface.BUTTON_POSITIVE);
        Ui.idle();
        assertTrue(Ui.prefs().getBoolean("ratedIt", false));
        ShadowDialog.reset();
        Ui.start();
        // Once ratedIt is true, no shown alert may carry the rate title.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof AlertDialog && "Rate 21 Day Complete Reboot".contentEquals(shadowOf((AlertDialog) d).getTitle()));
        }
    }

    @Test
    public void workoutsAreAddedMarkedDoneAndDeleted() throws Exception {
        MainActivity a = Ui.setUp("21DF", 150, 0);
        int before = Ui.count("SELECT COUNT(*) FROM workouts WHERE wo_day = 1");
        // Tapping tv_day opens the add-workout dialog; its notes field is saved with the new row.
        Ui.click(a, R.id.tv_day);
        AlertDialog add = Ui.alert();
        ((EditText) add.findViewById(R.id.exerciseNotes)).setText("easy pace");
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(before + 1, Ui.count("SELECT COUNT(*) FROM workouts WHERE wo_day = 1"));
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM workouts WHERE wo_day = 1 AND wo_notes = 'easy pace'"));

        ListView workouts = a.findViewById(R.id.wo_listview);
        // Kept by title, since the done flag is then checked in the table, not by list position.
        String first = ((Workout) workouts.getAdapter().getItem(0)).getWo_title();
        Ui.longClick(workouts, 0);
        // The first menu entry flips done: one choice sets 1, and the same choice again sets 0.
        Ui.chooseItem(0);
        assertEquals(1, doneOf(first));
        // Looked up again so the row built next reflects the stored flag.
        workouts = a.findViewById(R.id.wo_listview);
        assertTrue(((android.widget.CheckBox) workouts.getAdapter().getView(0, null, workouts).findViewById(R.id.item_done)).isChecked());
        Ui.longClick(workouts, 0);
        Ui.chooseItem(0);
        assertEquals(0, doneOf(first));

        workouts = a.findViewById(R.id.wo_listview);
        Ui.longClick(workouts, 0);
        // The third entry asks for confirmation; the positive button deletes, bringing the count
        // back to before.
        Ui.chooseItem(2);
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(before, Ui.count("SELECT COUNT(*) FROM workouts WHERE wo_day = 1"));
    }

    @Test
    public void waterAndMealIconsOpenTheirScreensForTheDay() throws Exception {
        MainActivity a = Ui.setUp("21DF", 150, 2);
        Ui.click(a, R.id.water_tracker);
        WaterTracker_main water = Ui.next(a, WaterTracker_main.class);
        // Both icons carry day 3: the water screen gets it as an extra, the meal planner through
        // meal_day.
        assertEquals(3, water.getIntent().getIntExtra("rowID", 0));
        Ui.click(a, R.id.meal_tracker);
        MealPlanner meals = Ui.next(a, MealPlanner.class);
        assertEquals(3, Ui.prefs().getInt("meal_day", 0));
        // The planner's adapter holds its six meal tabs.
        assertEquals(6, meals.adapter.getCount());
    }

    @Test
    public void drawerOpensEachScreenInOrder() throws Exception {
        MainActivity a = Ui.setUp("21DF", 150, 0);
        ListView drawer = a.findViewById(R.id.left_drawer);
        String[] titles = {"Your Day", "Schedule", "Grocery List", "My Meals", "Focus Points", "Exercises",
                "Reports", "Guidance", "Settings", "About Us"};
        // Checks the adapter's order, since the steps below go by position.
        assertEquals(titles.length, drawer.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) drawer.getAdapter().getView(i, null, drawer).findViewById(R.id.drawer_title)).getText().toString());
        }
        // Schedule, Reports, Guidance and Your Day swap the page inside MainActivity; the other
        // six entries start activities.
        Ui.drawer(a, 1);
        assertTrue(Ui.screen(a) instanceof Schedule_frag);
        Ui.drawer(a, 2);
        Ui.next(a, GroceryList_main.class);
        Ui.drawer(a, 3);
        Ui.next(a, MyMeals.class);
        Ui.drawer(a, 4);
        Ui.next(a, FocusPoints_main.class);
        Ui.drawer(a, 5);
        Ui.next(a, Exercises_main.class);
        Ui.drawer(a, 6);
        assertTrue(Ui.screen(a) instanceof Reports_frag);
        Ui.drawer(a, 7);
        assertTrue(Ui.screen(a) instanceof Guidance);
        Ui.drawer(a, 8);
        Ui.next(a, Settings_App.class);
        Ui.drawer(a, 9);
        Ui.next(a, About_Us.class);
        // Your Day comes last, to check that the main page comes back after another fragment
        // replaced it.
        Ui.drawer(a, 0);
        assertTrue(Ui.screen(a) instanceof MainPage_frag);
    }

    @Test
    public void drawerSendsAUserNotSetUpToSetup() {
        // Setup is left unfinished here, so Schedule shows the first setup step and Grocery List
        // starts nothing.
        MainActivity a = Ui.start();
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        Ui.click(a, R.id.btn_next);
        Ui.drawer(a, 1);
        assertTrue(Ui.screen(a) instanceof Setup_0_frag);
        Ui.drawer(a, 2);
        assertTrue(shadowOf(a).getNextStartedActivity() == null);
    }

    @Test
    public void menuAddsTheDayWeightAndClosesTheCycleOnDay21() throws Exception {
        MainActivity a = Ui.setUp("21DF", 150, 20);
        // Restarted with cleared dialogs so only this start's dialogs are open before the menu.
        ShadowDialog.reset();
        a = Ui.start();
        Ui.menu(a, R.id.action_add_weight);
        AlertDialog d = Ui.alert();
        Ui.pick((android.widget.NumberPicker) d.findViewById(R.id.weightPicker_1), 140);
        // 140 and 4 make 140.4: the preference keeps the decimal string, the weight table keeps
        // the whole pounds, and day 21 writes the cycle's end weight.
        Ui.pick((android.widget.NumberPicker) d.findViewById(R.id.weightPicker_2), 4);
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("140.4", Ui.prefs().getString("current_weight", ""));
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM weight WHERE wo_day = 21 AND weight_lb = 140"));
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM cycles WHERE end_weight = '140.4'"));
        // 140.4 less the 150.0 start is -9.6.
        assertEquals("Progress: -9.6 lb", Ui.text(a, R.id.weight_progress));
        // Update with the pickers untouched keeps the weight shown.
        Ui.menu(a, R.id.action_add_weight);
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("140.4", Ui.prefs().getString("current_weight", ""));
        assertEquals("0.4", Ui.prefs().getString("weight_dec", ""));
        // The repeat update still leaves one cycles row with this end weight.
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM cycles WHERE end_weight = '140.4'"));
    }

    @Test
    public void menuSetsPlanUsageContainersAndWater() throws Exception {
        MainActivity a = Ui.setUp("21DF", 150, 0);
        Ui.menu(a, R.id.action_edit_plan_usage);
        ((RadioButton) Ui.alert().findViewById(R.id.rb_b_d4)).setChecked(true);
        // The negative button still keeps the radio choice: d4 reads 2 afterwards.
        Ui.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, Ui.prefs().getInt("p2u_d4", 1));

        Ui.menu(a, R.id.action_edit_plan_2_containers);
        AlertDialog plan2 = Ui.alert();
        Ui.click(plan2.findViewById(R.id.plus_r1));
        Ui.click(plan2.findViewById(R.id.plus_r1));
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        // Two plus taps on row 1 leave mp2_c1 at 5.
        assertEquals(5, Ui.prefs().getInt("mp2_c1", 0));
        // Plan 1: green lowered to zero saves zero. Plan 2, updated untouched, then keeps its own
        // counts.
        Ui.menu(a, R.id.action_edit_plan_1_containers);
        AlertDialog plan1 = Ui.alert();
        for (int i = 0; i < 3; i++) {
            Ui.click(plan1.findViewById(R.id.minus_r1));
        }
        Ui.click(plan1.findViewById(R.id.plus_r2));
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, Ui.prefs().getInt("mp1_c1", -1));
        Ui.menu(a, R.id.action_edit_plan_2_containers);
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, Ui.prefs().getInt("mp2_c2", 0));
        // p_c1 matches plan 2's 5 from above, as plan 2 was the plan last updated.
        assertEquals(5, Ui.prefs().getInt("p_c1", 0));

        Ui.menu(a, R.id.action_edit_water_qty);
        Ui.pick((android.widget.NumberPicker) Ui.alert().findViewById(R.id.np_1), 90);
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        // The water amount is stored as the picker value in a string.
        assertEquals("90", Ui.prefs().getString("water_oz", ""));
    }

    @Test
    public void menuWipeGoesBackToTheAgreement() throws Exception {
        MainActivity a = Ui.setUp("21DF", 150, 0);
        Ui.menu(a, R.id.action_wipe_reset);
        // Two confirmations wipe everything: the workouts table empties and the agreement dialog
        // is shown again.
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("User Agreement", Ui.alertTitle().toString());
        assertEquals(0, Ui.count("SELECT COUNT(*) FROM workouts"));
    }

    @Test
    public void scheduleOpensTheDayViewerWithItsOwnWeight() throws Exception {
        MainActivity a = Ui.setUp("21DF", 150, 0);
        Ui.drawer(a, 1);
        ListView days = ((Schedule_frag) Ui.screen(a)).getListView();
        // There are 21 rows, one per day, with row i reading "Day i+1: ", so the tap on row 4
        // opens day 5.
        assertEquals(21, days.getAdapter().getCount());
        assertTrue(days.getAdapter().getItem(0).toString().startsWith("Day 1: "));
        assertTrue(days.getAdapter().getItem(20).toString().startsWith("Day 21: "));
        Ui.tapRow(days, 4);
        DayViewer viewer = Ui.next(a, DayViewer.class);
        assertEquals(5, viewer.getIntent().getIntExtra("dayNbr", 0));
        ListView workouts = viewer.findViewById(R.id.wo_listview);
        assertEquals(Ui.count("SELECT COUNT(*) FROM workouts WHERE wo_day = 5"), workouts.getAdapter().getCount());

        Ui.menu(viewer, R.id.action_add_weight);
        Ui.pick((android.widget.NumberPicker) Ui.alert().findViewById(R.id.weightPicker_1), 145);
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        // The weight goes under the viewer's day 5, not the user's current day 1.
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM weight WHERE wo_day = 5 AND weight_lb = 145"));
        assertEquals(0, Ui.count("SELECT COUNT(*) FROM weight WHERE wo_day = 1 AND weight_lb = 145"));
        // The day's stored zero tenths stand, whatever tenths the preferences hold.
        Ui.prefs().edit().putString("weight_dec", "0.4").commit();
        Ui.menu(viewer, R.id.action_add_weight);
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("145.0", Ui.prefs().getString("current_weight", ""));

        // The viewer's meal icon also stores its own day as meal_day.
        Ui.click(viewer, R.id.meal_tracker);
        Ui.next(viewer, MealPlanner.class);
        assertEquals(5, Ui.prefs().getInt("meal_day", 0));
    }
}
