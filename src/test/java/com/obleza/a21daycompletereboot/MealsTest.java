package com.obleza.a21daycompletereboot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 7 and 8: the meal planner and My Meals. */
@RunWith(RobolectricTestRunner.class)
public class MealsTest {

    private static MealPlanner openPlanner(MainActivity a) {
        Ui.click(a, R.id.meal_tracker);
        return Ui.next(a, MealPlanner.class);
    }

    /** The view of the first meal tab. */
    private static View meal1(MealPlanner p) {
        Ui.idle();
        for (Fragment f : p.getSupportFragmentManager().getFragments()) {
            if (f instanceof MealPlanner_m1 && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no first meal tab");
    }

    private static MyMeals addMyMeal(MainActivity a, String name, int greenTaps) {
        Ui.drawer(a, 3);
        MyMeals m = Ui.next(a, MyMeals.class);
        Ui.menu(m, R.id.action_add_meal_item);
        AlertDialog d = Ui.alert();
        assertFalse(d.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        ((EditText) d.findViewById(R.id.meal_item)).setText(name);
        assertTrue(d.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        for (int i = 0; i < greenTaps; i++) {
            Ui.click(d.findViewById(R.id.plus_r1));
        }
        Ui.click(d.findViewById(R.id.plus_r3));
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        return m;
    }

    @Test
    public void plannerAddsAFoodAndEveryTotalFollows() throws Exception {
        MainActivity a = Ui.setUp("21DF", 150, 0);
        MealPlanner p = openPlanner(a);
        View m1 = meal1(p);
        assertEquals("Meal Planner - Day 1", Ui.text(m1, R.id.tv_wo_day));
        assertTrue(Ui.text(m1, R.id.tv_plan_ttl).contains("Plan 1"));
        assertEquals("3", Ui.text(m1, R.id.tv_p_c1));
        assertEquals("3.0", Ui.text(m1, R.id.tv_r_c1));

        Ui.click(m1.findViewById(R.id.tv_r_c1));
        Dialog foods = Ui.dialog();
        ListView list = (ListView) foods.findViewById(R.id.dialoglist);
        String food = list.getAdapter().getItem(0).toString();
        Ui.tapRow(list, 0);
        Dialog portion = Ui.dialog();
        assertEquals(food, Ui.text(portion.findViewById(R.id.tvFoodItem).getRootView(), R.id.tvFoodItem));
        Ui.click(portion.findViewById(R.id.btnAdd));

        assertEquals(1, Ui.count("SELECT COUNT(*) FROM get_lean_meals WHERE wo_day = 1 AND meal_nbr = 1 AND m1_c1 = 1"));
        m1 = meal1(p);
        assertEquals("1.0", Ui.text(m1, R.id.tv_t_c1));
        assertEquals("2.0", Ui.text(m1, R.id.tv_r_c1));
        ListView rows = m1.findViewById(android.R.id.list);
        assertEquals(1, rows.getAdapter().getCount());

        Ui.tapRow(rows, 0);
        Ui.chooseItem(1);
        assertEquals(0, Ui.count("SELECT COUNT(*) FROM get_lean_meals"));
        assertEquals("3.0", Ui.text(meal1(p), R.id.tv_r_c1));
    }

    @Test
    public void plannerUsesPlan2OnADaySetToIt() throws Exception {
        MainActivity a = Ui.setUp("21DF", 150, 0);
        Ui.prefs().edit().putInt("p2u_d1", 2).putInt("mp2_c1", 5).commit();
        // Another cycle's meal on the same day number does not count.
        new GetLeanSQLiteHelper(a).addMealItemData("program1", "username", 2, 1, 1, "old", 1, 0, 0, 0, 0, 0, 0);
        View m1 = meal1(openPlanner(a));
        assertTrue(Ui.text(m1, R.id.tv_plan_ttl).contains("Plan 2"));
        assertEquals("5", Ui.text(m1, R.id.tv_p_c1));
        assertEquals("5.0", Ui.text(m1, R.id.tv_r_c1));
    }

    @Test
    public void aSavedMealIsCarriedIntoThePlan() throws Exception {
        MainActivity a = Ui.setUp("21DF", 150, 0);
        MealPlanner p = openPlanner(a);
        Ui.click(meal1(p).findViewById(R.id.tv_plan_ttl));
        assertEquals("No saved meals yet", ShadowToast.getTextOfLatestToast());

        addMyMeal(a, "Oats bowl", 3);
        p = openPlanner(a);
        Ui.click(meal1(p).findViewById(R.id.tv_plan_ttl));
        Ui.tapRow((ListView) Ui.dialog().findViewById(R.id.dialoglist), 0);
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM get_lean_meals WHERE meal_notes = 'Oats bowl' AND m1_c1 = 1.5 AND m1_c3 = 0.5"));
        assertEquals("1.5", Ui.text(meal1(p), R.id.tv_r_c1));
    }

    @Test
    public void myMealsAddSortEditDeleteAndToGroceries() throws Exception {
        MainActivity a = Ui.setUp("21DF", 150, 0);
        Ui.prefs().edit().putInt("userCycle", 2).commit();
        addMyMeal(a, "Apple snack", 1);
        MyMeals m = addMyMeal(a, "Zucchini plate", 2);
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM my_meals WHERE meal_notes = 'Zucchini plate' AND m1_c1 = 1.0 AND user_cycle = 2"));

        ListView list = ((MyMeals_frag) Ui.screen(m)).getListView();
        assertEquals("Apple snack", ((GetLean_meals) list.getAdapter().getItem(0)).getMeal_notes());
        Ui.menu(m, R.id.action_order_by);
        Ui.chooseItem(1);
        list = ((MyMeals_frag) Ui.screen(m)).getListView();
        assertEquals("Zucchini plate", ((GetLean_meals) list.getAdapter().getItem(0)).getMeal_notes());

        Ui.longClick(list, 0);
        Ui.chooseItem(2);
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM grocery_list WHERE list_item = 'Zucchini plate'"));

        Ui.longClick(list, 0);
        Ui.chooseItem(0);
        ((EditText) Ui.alert().findViewById(R.id.meal_item)).setText("Zucchini bowl");
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM my_meals WHERE meal_notes = 'Zucchini bowl'"));

        list = ((MyMeals_frag) Ui.screen(m)).getListView();
        Ui.longClick(list, 0);
        Ui.chooseItem(1);
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM my_meals"));
        // After a delete, a long press acts on the row now shown there.
        Ui.longClick(list, 0);
        Ui.chooseItem(1);
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, Ui.count("SELECT COUNT(*) FROM my_meals"));
    }
}
