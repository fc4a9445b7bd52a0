/*
 * Shows the food entries logged for meal five of one day as a list, next to a target, a day total
 * and a remaining amount for each of seven colour containers. onCreate reads the user, cycle, day,
 * that day's plan targets and the program table from default shared preferences. onCreateView
 * binds the header and target views, and onActivityCreated asks GetLeanSQLiteHelper for the list
 * and the totals and wires every click handler. Tapping a remaining cell leads through a food
 * picker and a portion dialog that inserts a row. Tapping the plan title copies a saved meal, and
 * tapping a row offers edit or delete. The edit dialog fills the shared c1–c7 and meal_item fields
 * that updateMealItemData later reads back.
 */
package com.obleza.a21daycompletereboot;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.ListFragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every query, insert and update here is scoped by the table, user name, cycle and day loaded in
 * onCreate, with the meal number fixed at 5.
 */
public class MealPlanner_m5 extends ListFragment {

    /**
     * Gives a 25 ms buzz on each plus or minus press in the edit dialog.
     */
    private Vibrator coolVibe;
    /**
     * Several methods replace this field with a fresh helper, while most dialogs build their own
     * local helper instead of using it.
     */
    private GetLeanSQLiteHelper db;
    CheckBox cb_day_complete;
    TextView tv_wo_day;
    /**
     * Plan title shown at the top of the screen. onCreate always ends by setting it to either
     * "Plan 1" or "Plan 2", so the foodPlanL preference it reads first is never what gets
     * displayed.
     */
    private String foodPlanL;
    /**
     * Daily container targets for colours 1 to 7, in the same order as the green, purple, red,
     * yellow, blue, orange and spoon colours the dialogs use for groups 1 to 7.
     */
    private int p_c1;
    private int p_c2;
    private int p_c3;
    private int p_c4;
    private int p_c5;
    private int p_c6;
    private int p_c7;
    /**
     * Value cells inside the edit dialog. containerEditDialog assigns them, its plus and minus
     * handlers read and rewrite them, and updateMealItemData reads their final text.
     */
    TextView c1;
    TextView c2;
    TextView c3;
    TextView c4;
    TextView c5;
    TextView c6;
    TextView c7;
    /**
     * Total already logged for each colour, filled once the database answers in onActivityCreated.
     */
    TextView tv_t_c1;
    TextView tv_t_c2;
    TextView tv_t_c3;
    TextView tv_t_c4;
    TextView tv_t_c5;
    TextView tv_t_c6;
    TextView tv_t_c7;
    /**
     * Remaining amount for each colour. Each cell also works as the button that opens the food
     * picker for its own colour.
     */
    TextView tv_r_c1;
    TextView tv_r_c2;
    TextView tv_r_c3;
    TextView tv_r_c4;
    TextView tv_r_c5;
    TextView tv_r_c6;
    TextView tv_r_c7;
    /**
     * Target for each colour, shown as whole numbers taken straight from p_c1 to p_c7.
     */
    TextView tv_p_c1;
    TextView tv_p_c2;
    TextView tv_p_c3;
    TextView tv_p_c4;
    TextView tv_p_c5;
    TextView tv_p_c6;
    TextView tv_p_c7;
    TextView plus_r1;
    TextView minus_r1;
    TextView plus_r2;
    TextView minus_r2;
    TextView plus_r3;
    TextView minus_r3;
    TextView plus_r4;
    TextView minus_r4;
    TextView plus_r5;
    TextView minus_r5;
    TextView plus_r6;
    TextView minus_r6;
    TextView plus_r7;
    TextView minus_r7;
    String[] theWorkout;
    /**
     * Row returned by getIndivMealItem. Index 3 holds the item text and indexes 4 to 10 hold the
     * seven container amounts in colour order.
     */
    String[] mealItem;
    TextView tv_plan_ttl;
    String calorie_target_hdr;
    /**
     * Used when settings_workout_program is not one of "1" to "4".
     */
    private String dbTable = "program1";
    private String userName = "username";
    private int userCycle = 1;
    /**
     * Passed to every query and insert, so this fragment reads and writes meal five only.
     */
    int meal_nbr = 5;
    /**
     * Step for the plus and minus buttons: a value of 1.0 becomes 1.5 after plus or 0.5 after
     * minus.
     */
    private double portionIncrement = .5;

    /**
     * Scratch values for the plus and minus handlers. Each press rebuilds its value from the text
     * view, so nothing carries over from one press or dialog to the next.
     */
    Double total_green = 0.00;
    Double total_purple = 0.00;
    Double total_red = 0.00;
    Double total_yellow = 0.00;
    Double total_blue = 0.00;
    Double total_orange = 0.00;
    Double total_spoon = 0.00;

    /**
     * Name field of the edit dialog. updateMealItemData reads it, so containerEditDialog must have
     * run before that method is called.
     */
    EditText meal_item;

    /**
     * Amounts loaded from the row being edited. They are the starting values shown in c1 to c7.
     */
    Double mi_c1 = 0.00;
    Double mi_c2 = 0.00;
    Double mi_c3 = 0.00;
    Double mi_c4 = 0.00;
    Double mi_c5 = 0.00;
    Double mi_c6 = 0.00;
    Double mi_c7 = 0.00;

    /**
     * Day number from preferences, defaulting to 1. It picks the plan, fills the header and scopes
     * every query.
     */
    int meal_day;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set up the vibrator
        coolVibe = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        // Every setting comes from default shared preferences. Each read has a fallback, so a
        // first run with nothing stored still gets usable values.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        userName = prefs.getString("userName", "username");
        userCycle = prefs.getInt("userCycle", 1);
        meal_day = prefs.getInt("meal_day", 1);
        foodPlanL = prefs.getString("foodPlanL", "Plan A");
        calorie_target_hdr = prefs.getString("calorie_target_hdr", "Calorie Target");

        // The plan is chosen per day through a key built from the day number, such as p2u_d3 for
        // day 3. Any stored value other than 2, including the default 1, selects plan 1.
        int plan2use = prefs.getInt("p2u_d" + meal_day, 1);
        if (plan2use == 2) {
            foodPlanL = "Plan 2";
            // The fallbacks 3, 2, 4, 2, 1, 1, 2 apply when no custom target is stored for a
            // colour. Both branches use the same fallbacks.
            p_c1 = prefs.getInt("mp2_c1", 3);
            p_c2 = prefs.getInt("mp2_c2", 2);
            p_c3 = prefs.getInt("mp2_c3", 4);
            p_c4 = prefs.getInt("mp2_c4", 2);
            p_c5 = prefs.getInt("mp2_c5", 1);
            p_c6 = prefs.getInt("mp2_c6", 1);
            p_c7 = prefs.getInt("mp2_c7", 2);
        } else {
            foodPlanL = "Plan 1";
            // Same seven slots as plan 2, but read from the mp1 keys.
            p_c1 = prefs.getInt("mp1_c1", 3);
            p_c2 = prefs.getInt("mp1_c2", 2);
            p_c3 = prefs.getInt("mp1_c3", 4);
            p_c4 = prefs.getInt("mp1_c4", 2);
            p_c5 = prefs.getInt("mp1_c5", 1);
            p_c6 = prefs.getInt("mp1_c6", 1);
            p_c7 = prefs.getInt("mp1_c7", 2);
        }

        // initalize the workout program
        String workoutProgram = prefs.getString("settings_workout_program", "1");
        assert workoutProgram != null;
        // Maps program "1" to "4" onto tables program1 to program4. Any other value leaves dbTable
        // at its initial program1.
        if (workoutProgram.equals("1")) {
            dbTable = "program1";
        }
        if (workoutProgram.equals("2")) {
            dbTable = "program2";
        }
        if (workoutProgram.equals("3")) {
            dbTable = "program3";
        }
        if (workoutProgram.equals("4")) {
            dbTable = "program4";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //inflate the layout for the fragment
        View rootView = inflater.inflate(R.layout.meal_planner_list, container, false);

        tv_wo_day = (TextView) rootView.findViewById(R.id.tv_wo_day);
        // The header string resource is a format pattern that receives the day number.
        String meal_day_planner_hdr = String.format(getString(R.string.meal_day_planner_hdr), meal_day);
        tv_wo_day.setText(meal_day_planner_hdr);

        tv_plan_ttl = (TextView) rootView.findViewById(R.id.tv_plan_ttl);
        tv_plan_ttl.setText(foodPlanL);

        // Targets are known from onCreate, so they are shown right away. Totals and remaining
        // values wait for the database in onActivityCreated.
        tv_p_c1 = (TextView) rootView.findViewById(R.id.tv_p_c1);
        tv_p_c1.setText(String.valueOf(p_c1));

        tv_p_c2 = (TextView) rootView.findViewById(R.id.tv_p_c2);
        tv_p_c2.setText(String.valueOf(p_c2));

        tv_p_c3 = (TextView) rootView.findViewById(R.id.tv_p_c3);
        tv_p_c3.setText(String.valueOf(p_c3));

        tv_p_c4 = (TextView) rootView.findViewById(R.id.tv_p_c4);
        tv_p_c4.setText(String.valueOf(p_c4));

        tv_p_c5 = (TextView) rootView.findViewById(R.id.tv_p_c5);
        tv_p_c5.setText(String.valueOf(p_c5));

        tv_p_c6 = (TextView) rootView.findViewById(R.id.tv_p_c6);
        tv_p_c6.setText(String.valueOf(p_c6));

        tv_p_c7 = (TextView) rootView.findViewById(R.id.tv_p_c7);
        tv_p_c7.setText(String.valueOf(p_c7));

        // These views are only looked up here; their text is set in onActivityCreated.
        tv_t_c1 = (TextView) rootView.findViewById(R.id.tv_t_c1);
        tv_t_c2 = (TextView) rootView.findViewById(R.id.tv_t_c2);
        tv_t_c3 = (TextView) rootView.findViewById(R.id.tv_t_c3);
        tv_t_c4 = (TextView) rootView.findViewById(R.id.tv_t_c4);
        tv_t_c5 = (TextView) rootView.findViewById(R.id.tv_t_c5);
        tv_t_c6 = (TextView) rootView.findViewById(R.id.tv_t_c6);
        tv_t_c7 = (TextView) rootView.findViewById(R.id.tv_t_c7);

        tv_r_c1 = (TextView) rootView.findViewById(R.id.tv_r_c1);
        tv_r_c2 = (TextView) rootView.findViewById(R.id.tv_r_c2);
        tv_r_c3 = (TextView) rootView.findViewById(R.id.tv_r_c3);
        tv_r_c4 = (TextView) rootView.findViewById(R.id.tv_r_c4);
        tv_r_c5 = (TextView) rootView.findViewById(R.id.tv_r_c5);
        tv_r_c6 = (TextView) rootView.findViewById(R.id.tv_r_c6);
        tv_r_c7 = (TextView) rootView.findViewById(R.id.tv_r_c7);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast requires the host activity to be a MealPlanner. Any other host throws
        // ClassCastException here and in each dialog that does the same cast.
        db = new GetLeanSQLiteHelper((MealPlanner) getActivity());
        // The list rows are fetched for meal five, while the container counts below are requested
        // without a meal number.
        final List<GetLean_meals> alphalist = db.getMealItems(dbTable, userName, userCycle, meal_day, meal_nbr);

        double container_count_c1 = db.getContainer_Count(dbTable, userName, userCycle, meal_day, 1);
        double container_count_c2 = db.getContainer_Count(dbTable, userName, userCycle, meal_day, 2);
        double container_count_c3 = db.getContainer_Count(dbTable, userName, userCycle, meal_day, 3);
        double container_count_c4 = db.getContainer_Count(dbTable, userName, userCycle, meal_day, 4);
        double container_count_c5 = db.getContainer_Count(dbTable, userName, userCycle, meal_day, 5);
        double container_count_c6 = db.getContainer_Count(dbTable, userName, userCycle, meal_day, 6);
        double container_count_c7 = db.getContainer_Count(dbTable, userName, userCycle, meal_day, 7);

        tv_t_c1.setText(String.valueOf(container_count_c1));
        tv_t_c2.setText(String.valueOf(container_count_c2));
        tv_t_c3.setText(String.valueOf(container_count_c3));
        tv_t_c4.setText(String.valueOf(container_count_c4));
        tv_t_c5.setText(String.valueOf(container_count_c5));
        tv_t_c6.setText(String.valueOf(container_count_c6));
        tv_t_c7.setText(String.valueOf(container_count_c7));

        // Remaining is the target minus the logged amount, held as a double, so it can go
        // negative. A target of 3 with 4.5 logged gives -1.5.
        double r_c1 = p_c1 - container_count_c1;
        double r_c2 = p_c2 - container_count_c2;
        double r_c3 = p_c3 - container_count_c3;
        double r_c4 = p_c4 - container_count_c4;
        double r_c5 = p_c5 - container_count_c5;
        double r_c6 = p_c6 - container_count_c6;
        double r_c7 = p_c7 - container_count_c7;

        // String.valueOf on a double always prints a decimal part, so a target of 2 with nothing
        // logged shows as "2.0".
        tv_r_c1.setText(String.valueOf(r_c1));
        tv_r_c2.setText(String.valueOf(r_c2));
        tv_r_c3.setText(String.valueOf(r_c3));
        tv_r_c4.setText(String.valueOf(r_c4));
        tv_r_c5.setText(String.valueOf(r_c5));
        tv_r_c6.setText(String.valueOf(r_c6));
        tv_r_c7.setText(String.valueOf(r_c7));

        // Each remaining cell opens the food picker for its own colour number, from 1 for green
        // through 7 for spoon.
        tv_r_c1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MealPlanner_m5.this.foodDialog(1);
            }
        });

        tv_r_c2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MealPlanner_m5.this.foodDialog(2);
            }
        });

        tv_r_c3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MealPlanner_m5.this.foodDialog(3);
            }
        });

        tv_r_c4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MealPlanner_m5.this.foodDialog(4);
            }
        });

        tv_r_c5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MealPlanner_m5.this.foodDialog(5);
            }
        });

        tv_r_c6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MealPlanner_m5.this.foodDialog(6);
            }
        });

        tv_r_c7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MealPlanner_m5.this.foodDialog(7);
            }
        });

        // Opens the saved-meals picker only when at least one saved meal exists. Otherwise it
        // shows a toast rather than an empty dialog.
        tv_plan_ttl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new helper is built on every tap instead of reusing the field.
                final GetLeanSQLiteHelper[] db = new GetLeanSQLiteHelper[]{new GetLeanSQLiteHelper((MealPlanner) getActivity())};
                int myMealsCount = db[0].getMyMealsCnt();
                if (myMealsCount > 0) {
                    MealPlanner_m5.this.myMealsDialog();
                } else {
                    MyMethods theMethods = new MyMethods(getActivity());
                    theMethods.makeToast(String.valueOf(getResources().
                            getText(R.string.no_my_meal_items)));
                }
            }
        });

        // The adapter wraps alphalist, the same list the click handler indexes, so a tapped
        // position maps to the matching row.
        MealListAdapter alphaAdapter = new MealListAdapter(
                getActivity(), alphalist);
        setListAdapter(alphaAdapter);

        ListView theListView = getListView();
        // A plain tap on a row opens the options dialog, passing that row's database id rather
        // than its list position.
        theListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                int mealItemID = ((GetLean_meals) alphalist.get(position)).getId();
                MealPlanner_m5.this.longClick_MealPlanner_Dialog(mealItemID);
            }
        });
    }

    /**
     * Offers edit or delete for one stored meal row. Choice 0 opens containerEditDialog; choice 1
     * deletes the row immediately, with no confirmation.
     */
    public void longClick_MealPlanner_Dialog(int mealItemID) {
        final int row = mealItemID;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Options");

        // The item indexes follow the order of the longClick_MealPlanner_Dialog array resource, so
        // reordering that array changes which action each entry runs.
        builder.setItems(R.array.longClick_MealPlanner_Dialog, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:
                        MealPlanner_m5.this.containerEditDialog(row, meal_nbr);
                        break;
                    case 1:
                        MealPlanner_m5.this.db = new GetLeanSQLiteHelper((MealPlanner) getActivity());
                        // Deletes by row id alone, then toasts and notifies the adapter field of
                        // the MealPlanner activity.
                        MealPlanner_m5.this.db.deleteMeal(row);
                        MyMethods theMethods = new MyMethods(getActivity());
                        theMethods.makeToast(String.valueOf(getResources().getText(R.string.deleted)));
                        ((MealPlanner) getActivity()).adapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Lists the foods of one colour group from the current program table, and picking one closes
     * this dialog and opens foodPortionDialog for that food and group. A group outside 1 to 7
     * leaves the colour strip unset but still queries the food list.
     */
    public void foodDialog(int group) {

        // Copied into a final local so the anonymous item listener can pass it on.
        final int mGroup = group;
        final Dialog d = new Dialog(getActivity());
        d.setTitle(String.valueOf(getResources().getText(R.string.add_meal_item)));
        d.setContentView(R.layout.food_listview_dialog);

        d.setCancelable(true);
        d.setCanceledOnTouchOutside(true);

        Button btnCancel = (Button) d.findViewById(R.id.btnCancel);
        ListView listview_dialog = (ListView) d.findViewById(R.id.dialoglist);
        TextView foodColor = (TextView) d.findViewById(R.id.foodColor);
        if (group == 1) {
            foodColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mp_container_green));
        }

        if (group == 2) {
            foodColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple));
        }

        if (group == 3) {
            foodColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mp_container_red));
        }

        if (group == 4) {
            foodColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mp_container_yellow));
        }

        if (group == 5) {
            foodColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mp_container_blue));
        }

        if (group == 6) {
            foodColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mp_container_orange));
        }

        if (group == 7) {
            foodColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mp_container_spoon));
        }

        final GetLeanSQLiteHelper[] db = new GetLeanSQLiteHelper[]{new GetLeanSQLiteHelper((MealPlanner) getActivity())};
        // The foods come from the current program table, so switching the workout program in
        // settings changes the foods offered.
        ArrayList<String> theFoodList = db[0].getFoodListArray(dbTable, group);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, theFoodList);

        listview_dialog.setAdapter(adapter);

        listview_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The text of the chosen food becomes the notes of the new meal row.
                String theNotes = parent.getItemAtPosition(position).toString();

                // Hands over the fragment's current table and day together with meal five.
                MealPlanner_m5.this.foodPortionDialog(dbTable, meal_day, meal_nbr, theNotes, mGroup);

                d.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });

        d.show();
    }

    /**
     * Asks how many containers of the chosen food to log, then inserts one meal row with that
     * amount in the slot for its colour. It cannot be closed by the back key or an outside touch,
     * so it ends only through its two buttons.
     */
    public void foodPortionDialog(final String dbTable, final int meal_day, final int meal_nbr, final String theNotes, int group) {
        final int mGroup = group;

        final Dialog d = new Dialog(getActivity());
        d.setTitle("Add Item Portion");
        d.setCancelable(false);
        d.setContentView(R.layout.mealplanner_portion_dialog);

        TextView tvContainerColor = (TextView) d.findViewById(R.id.tvContainerColor);
        TextView tvFoodItem = (TextView) d.findViewById(R.id.tvFoodItem);
        tvFoodItem.setText(theNotes);

        if (group == 1) {
            tvContainerColor.setBackgroundResource(R.drawable.mp_container_green);
        }

        if (group == 2) {
            tvContainerColor.setBackgroundResource(R.drawable.mp_container_purple);
        }

        if (group == 3) {
            tvContainerColor.setBackgroundResource(R.drawable.mp_container_red);
        }

        if (group == 4) {
            tvContainerColor.setBackgroundResource(R.drawable.mp_container_yellow);
        }

        if (group == 5) {
            tvContainerColor.setBackgroundResource(R.drawable.mp_container_blue);
        }

        if (group == 6) {
            tvContainerColor.setBackgroundResource(R.drawable.mp_container_orange);
        }

        if (group == 7) {
            tvContainerColor.setBackgroundResource(R.drawable.mp_container_spoon);
        }

        final Spinner spPortions = (Spinner) d.findViewById(R.id.spPortions);
        // The spinner starts on the entry whose text equals "1.00", when the containers_portions
        // array contains it.
        String cValues = "1.00";

        ArrayAdapter<String> decAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.containers_portions));
        decAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spPortions.setAdapter(decAdapter);
        int spinnerDecPosition = decAdapter.getPosition(cValues);
        spPortions.setSelection(spinnerDecPosition);

        final Button btnCancel = (Button) d.findViewById(R.id.btnCancel);
        final Button btnAdd = (Button) d.findViewById(R.id.btnAdd);

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every spinner entry must be numeric text, because Double.parseDouble throws on
                // anything else.
                double selectedValue = Double.parseDouble(spPortions.getSelectedItem().toString());

                // These starting values survive only when the group is outside 1 to 7, in which
                // case the row gets 1 in the first slot and 0 in the rest.
                double s_m1_pv = 1;
                double s_m1_sv = 0;
                double s_m1_ff = 0;
                double s_m1_lp = 0;
                double s_m1_hf = 0;
                double s_m1_org = 0;
                double s_m1_spn = 0;

                // Exactly one slot receives the portion. For example, group 3 with 0.5 selected
                // gives s_m1_ff = 0.5 and 0 in the other six.
                if (mGroup == 1) {
                    s_m1_pv = selectedValue;
                    s_m1_sv = 0;
                    s_m1_ff = 0;
                    s_m1_lp = 0;
                    s_m1_hf = 0;
                    s_m1_org = 0;
                    s_m1_spn = 0;
                }

                if (mGroup == 2) {
                    s_m1_pv = 0;
                    s_m1_sv = selectedValue;
                    s_m1_ff = 0;
                    s_m1_lp = 0;
                    s_m1_hf = 0;
                    s_m1_org = 0;
                    s_m1_spn = 0;
                }

                if (mGroup == 3) {
                    s_m1_pv = 0;
                    s_m1_sv = 0;
                    s_m1_ff = selectedValue;
                    s_m1_lp = 0;
                    s_m1_hf = 0;
                    s_m1_org = 0;
                    s_m1_spn = 0;
                }

                if (mGroup == 4) {
                    s_m1_pv = 0;
                    s_m1_sv = 0;
                    s_m1_ff = 0;
                    s_m1_lp = selectedValue;
                    s_m1_hf = 0;
                    s_m1_org = 0;
                    s_m1_spn = 0;
                }

                if (mGroup == 5) {
                    s_m1_pv = 0;
                    s_m1_sv = 0;
                    s_m1_ff = 0;
                    s_m1_lp = 0;
                    s_m1_hf = selectedValue;
                    s_m1_org = 0;
                    s_m1_spn = 0;
                }

                if (mGroup == 6) {
                    s_m1_pv = 0;
                    s_m1_sv = 0;
                    s_m1_ff = 0;
                    s_m1_lp = 0;
                    s_m1_hf = 0;
                    s_m1_org = selectedValue;
                    s_m1_spn = 0;
                }

                if (mGroup == 7) {
                    s_m1_pv = 0;
                    s_m1_sv = 0;
                    s_m1_ff = 0;
                    s_m1_lp = 0;
                    s_m1_hf = 0;
                    s_m1_org = 0;
                    s_m1_spn = selectedValue;
                }

                final GetLeanSQLiteHelper[] db = new GetLeanSQLiteHelper[]{new GetLeanSQLiteHelper((MealPlanner) getActivity())};
                // The seven amounts are passed in colour order: green, purple, red, yellow, blue,
                // orange, spoon.
                db[0].addMealItemData(dbTable, userName, userCycle, meal_day, meal_nbr, theNotes, s_m1_pv, s_m1_sv, s_m1_ff, s_m1_lp, s_m1_hf, s_m1_org, s_m1_spn);
                ((MealPlanner) getActivity()).adapter.notifyDataSetChanged();
                d.cancel();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.cancel();
            }
        });
        d.show();
    }

    /**
     * Lists saved meals by name. Choosing one copies its seven stored amounts into a new row for
     * meal five of the current day.
     */
    public void myMealsDialog() {
        final Dialog d = new Dialog(getActivity());
        d.setContentView(R.layout.food_listview_dialog);
        d.setTitle(String.valueOf(getResources().
                getText(R.string.my_meals)));

        d.setCancelable(true);
        d.setCanceledOnTouchOutside(true);

        Button btnCancel = (Button) d.findViewById(R.id.btnCancel);
        ListView listview_dialog = (ListView) d.findViewById(R.id.dialoglist);

        final GetLeanSQLiteHelper[] db = new GetLeanSQLiteHelper[]{new GetLeanSQLiteHelper((MealPlanner) getActivity())};
        // The names are loaded once, when the dialog opens.
        final ArrayList<String> myMealsListArray = db[0].getMyMealsListArray();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (getActivity(), android.R.layout.simple_list_item_1, myMealsListArray);
        listview_dialog.setAdapter(adapter);

        listview_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String theNotes = parent.getItemAtPosition(position).toString();

                // The anonymous listener can swap in a fresh helper only because the one-element
                // array reference is final while its slot is not.
                db[0] = new GetLeanSQLiteHelper((MealPlanner) getActivity());
                // Indexes 4 to 10 of the result must hold numeric text, since each one is parsed
                // with Double.parseDouble.
                String[] mealItem = db[0].getMyMealItemByName(theNotes);

                double s_m1_pv = Double.parseDouble(mealItem[4]);
                double s_m1_sv = Double.parseDouble(mealItem[5]);
                double s_m1_ff = Double.parseDouble(mealItem[6]);
                double s_m1_lp = Double.parseDouble(mealItem[7]);
                double s_m1_hf = Double.parseDouble(mealItem[8]);
                double s_m1_org = Double.parseDouble(mealItem[9]);
                double s_m1_spn = Double.parseDouble(mealItem[10]);

                // The saved meal's name becomes the notes of the new row.
                db[0].addMealItemData(dbTable, userName, userCycle, meal_day, meal_nbr, theNotes, s_m1_pv, s_m1_sv,
                        s_m1_ff, s_m1_lp, s_m1_hf, s_m1_org, s_m1_spn);

                ((MealPlanner) getActivity()).adapter.notifyDataSetChanged();

                d.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });

        d.show();
    }

    /**
     * Opens an editor for one stored row, with its text in meal_item and its seven amounts in c1
     * to c7. Each amount has minus and plus buttons that step by portionIncrement. The Add button
     * hands off to updateMealItemData, which reads these same fields.
     */
    public void containerEditDialog(final int mealItemID, final int mealNbr) {
        db = new GetLeanSQLiteHelper((MealPlanner) getActivity());
        // Stored in the mealItem field, which the rest of this method reads at indexes 3 to 10.
        mealItem = db.getIndivMealItem(mealItemID);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Inflated with no parent; the builder's setView places the layout inside the dialog.
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.containers_dialog, null);
        builder.setView(dialogView);

        TextView title = new TextView(getActivity());
        title.setText(String.valueOf(getResources().getText(R.string.edit_meal_item)));
        title.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple));
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);

        builder.setCustomTitle(title);

        // Although labelled Add, this button updates the existing row by its id rather than
        // inserting a new one.
        builder.setPositiveButton("Add", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                MealPlanner_m5.this.updateMealItemData(mealItemID, mealNbr);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }
        );

        // The child views are looked up in dialogView after show. This works because dialogView is
        // the same inflated tree the dialog displays.
        builder.show();

        meal_item = (EditText) dialogView.findViewById(R.id.meal_item);

        meal_item.setText(mealItem[3]);
        meal_item.requestFocus();

        // Returning true for the Go action consumes it, so the keyboard's Go key does nothing
        // further. Other actions return false and get the default handling.
        meal_item.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    handled = true;
                }
                return handled;
            }
        });

        // The listeners are attached before c1 is assigned below. The field is read only when a
        // button is pressed, after this method has finished.
        minus_r1 = (TextView) dialogView.findViewById(R.id.minus_r1);
        minus_r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps from the text currently shown rather than from a stored number.
                String text_c1 = MealPlanner_m5.this.c1.getText().toString();
                MealPlanner_m5.this.total_green = Double.parseDouble(text_c1);

                // Negative text is clamped to zero, and the value steps down only when it is
                // non-zero. So 1.0 becomes 0.5, then 0.0, then stays 0.0. A value of 0.25 steps to
                // -0.25, and the next press clamps it to 0.0.
                if (MealPlanner_m5.this.total_green < 0) {
                    MealPlanner_m5.this.total_green = 0.00;
                }
                if (MealPlanner_m5.this.total_green.doubleValue() != 0.00 || MealPlanner_m5.this.total_green > 0) {
                    MealPlanner_m5.this.total_green = MealPlanner_m5.this.total_green - portionIncrement;
                }

                c1.setText(String.valueOf(MealPlanner_m5.this.total_green));
                coolVibe.vibrate(25);
            }
        });

        c1 = (TextView) dialogView.findViewById(R.id.c1);
        // The first amount of the row, at index 4, feeds green and is shown as text such as "1.0".
        mi_c1 = Double.parseDouble(mealItem[4]);
        c1.setText(String.valueOf(mi_c1));

        plus_r1 = (TextView) dialogView.findViewById(R.id.plus_r1);
        plus_r1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // There is no upper bound: each press adds 0.5, so 3.0 becomes 3.5.
                String text_c1 = MealPlanner_m5.this.c1.getText().toString();
                MealPlanner_m5.this.total_green = Double.parseDouble(text_c1);
                MealPlanner_m5.this.total_green = MealPlanner_m5.this.total_green + portionIncrement;
                c1.setText(String.valueOf(MealPlanner_m5.this.total_green));
                coolVibe.vibrate(25);
            }
        });

        minus_r2 = (TextView) dialogView.findViewById(R.id.minus_r2);
        minus_r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c2 = MealPlanner_m5.this.c2.getText().toString();
                MealPlanner_m5.this.total_purple = Double.parseDouble(text_c2);

                // Purple follows the same clamp-and-step rule as green, so a purple value of 2.0
                // goes to 1.5.
                if (MealPlanner_m5.this.total_purple < 0) {
                    MealPlanner_m5.this.total_purple = 0.00;
                }
                if (MealPlanner_m5.this.total_purple.doubleValue() != 0.00 || MealPlanner_m5.this.total_purple > 0) {
                    MealPlanner_m5.this.total_purple = MealPlanner_m5.this.total_purple - portionIncrement;
                }

                c2.setText(String.valueOf(MealPlanner_m5.this.total_purple));
                coolVibe.vibrate(25);
            }
        });

        c2 = (TextView) dialogView.findViewById(R.id.c2);
        // Index 5 of the row feeds purple.
        mi_c2 = Double.parseDouble(mealItem[5]);
        c2.setText(String.valueOf(mi_c2));

        plus_r2 = (TextView) dialogView.findViewById(R.id.plus_r2);
        plus_r2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String text_c2 = MealPlanner_m5.this.c2.getText().toString();
                MealPlanner_m5.this.total_purple = Double.parseDouble(text_c2);
                // Adds the same 0.5 step with no ceiling.
                MealPlanner_m5.this.total_purple = MealPlanner_m5.this.total_purple + portionIncrement;
                c2.setText(String.valueOf(MealPlanner_m5.this.total_purple));
                coolVibe.vibrate(25);
            }
        });

        minus_r3 = (TextView) dialogView.findViewById(R.id.minus_r3);
        minus_r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c3 = MealPlanner_m5.this.c3.getText().toString();
                MealPlanner_m5.this.total_red = Double.parseDouble(text_c3);

                // Red follows the same rule: at 0.0 a press leaves it at 0.0.
                if (MealPlanner_m5.this.total_red < 0) {
                    MealPlanner_m5.this.total_red = 0.00;
                }
                if (MealPlanner_m5.this.total_red.doubleValue() != 0.00 || MealPlanner_m5.this.total_red > 0) {
                    MealPlanner_m5.this.total_red = MealPlanner_m5.this.total_red - portionIncrement;
                }
                c3.setText(String.valueOf(MealPlanner_m5.this.total_red));
                coolVibe.vibrate(25);
            }
        });
        c3 = (TextView) dialogView.findViewById(R.id.c3);
        // Index 6 of the row feeds red.
        mi_c3 = Double.parseDouble(mealItem[6]);
        c3.setText(String.valueOf(mi_c3));

        plus_r3 = (TextView) dialogView.findViewById(R.id.plus_r3);
        plus_r3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String text_c3 = MealPlanner_m5.this.c3.getText().toString();
                MealPlanner_m5.this.total_red = Double.parseDouble(text_c3);
                MealPlanner_m5.this.total_red = MealPlanner_m5.this.total_red + portionIncrement;
                c3.setText(String.valueOf(MealPlanner_m5.this.total_red));
                coolVibe.vibrate(25);
            }
        });

        minus_r4 = (TextView) dialogView.findViewById(R.id.minus_r4);
        minus_r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c4 = MealPlanner_m5.this.c4.getText().toString();
                MealPlanner_m5.this.total_yellow = Double.parseDouble(text_c4);

                // Yellow follows the same rule: 0.5 goes to 0.0 and stops there.
                if (MealPlanner_m5.this.total_yellow < 0) {
                    MealPlanner_m5.this.total_yellow = 0.00;
                }
                if (MealPlanner_m5.this.total_yellow.doubleValue() != 0.00 || MealPlanner_m5.this.total_yellow > 0) {
                    MealPlanner_m5.this.total_yellow = MealPlanner_m5.this.total_yellow - portionIncrement;
                }
                c4.setText(String.valueOf(MealPlanner_m5.this.total_yellow));
                coolVibe.vibrate(25);
            }
        });

        c4 = (TextView) dialogView.findViewById(R.id.c4);
        // Index 7 of the row feeds yellow.
        mi_c4 = Double.parseDouble(mealItem[7]);
        c4.setText(String.valueOf(mi_c4));

        plus_r4 = (TextView) dialogView.findViewById(R.id.plus_r4);
        plus_r4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String text_c4 = MealPlanner_m5.this.c4.getText().toString();
                MealPlanner_m5.this.total_yellow = Double.parseDouble(text_c4);
                MealPlanner_m5.this.total_yellow = MealPlanner_m5.this.total_yellow + portionIncrement;
                c4.setText(String.valueOf(MealPlanner_m5.this.total_yellow));
                coolVibe.vibrate(25);
            }
        });

        minus_r5 = (TextView) dialogView.findViewById(R.id.minus_r5);
        minus_r5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c5 = MealPlanner_m5.this.c5.getText().toString();
                MealPlanner_m5.this.total_blue = Double.parseDouble(text_c5);

                // Blue follows the same clamp-then-step rule.
                if (MealPlanner_m5.this.total_blue < 0) {
                    MealPlanner_m5.this.total_blue = 0.00;
                }
                if (MealPlanner_m5.this.total_blue.doubleValue() != 0.00 || MealPlanner_m5.this.total_blue > 0) {
                    MealPlanner_m5.this.total_blue = MealPlanner_m5.this.total_blue - portionIncrement;
                }
                c5.setText(String.valueOf(MealPlanner_m5.this.total_blue));
                coolVibe.vibrate(25);
            }
        });

        c5 = (TextView) dialogView.findViewById(R.id.c5);
        // Index 8 of the row feeds blue.
        mi_c5 = Double.parseDouble(mealItem[8]);
        c5.setText(String.valueOf(mi_c5));

        plus_r5 = (TextView) dialogView.findViewById(R.id.plus_r5);
        plus_r5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String text_c5 = MealPlanner_m5.this.c5.getText().toString();
                MealPlanner_m5.this.total_blue = Double.parseDouble(text_c5);
                MealPlanner_m5.this.total_blue = MealPlanner_m5.this.total_blue + portionIncrement;
                c5.setText(String.valueOf(MealPlanner_m5.this.total_blue));
                coolVibe.vibrate(25);
            }
        });

        minus_r6 = (TextView) dialogView.findViewById(R.id.minus_r6);
        minus_r6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c6 = MealPlanner_m5.this.c6.getText().toString();
                MealPlanner_m5.this.total_orange = Double.parseDouble(text_c6);

                // Orange follows the same clamp-then-step rule.
                if (MealPlanner_m5.this.total_orange < 0) {
                    MealPlanner_m5.this.total_orange = 0.00;
                }
                if (MealPlanner_m5.this.total_orange.doubleValue() != 0.00 || MealPlanner_m5.this.total_orange > 0) {
                    MealPlanner_m5.this.total_orange = MealPlanner_m5.this.total_orange - portionIncrement;
                }
                c6.setText(String.valueOf(MealPlanner_m5.this.total_orange));
                coolVibe.vibrate(25);
            }
        });
        c6 = (TextView) dialogView.findViewById(R.id.c6);
        // Index 9 of the row feeds orange.
        mi_c6 = Double.parseDouble(mealItem[9]);
        c6.setText(String.valueOf(mi_c6));

        plus_r6 = (TextView) dialogView.findViewById(R.id.plus_r6);
        plus_r6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String text_c6 = MealPlanner_m5.this.c6.getText().toString();
                MealPlanner_m5.this.total_orange = Double.parseDouble(text_c6);
                MealPlanner_m5.this.total_orange = MealPlanner_m5.this.total_orange + portionIncrement;
                c6.setText(String.valueOf(MealPlanner_m5.this.total_orange));
                coolVibe.vibrate(25);
            }
        });

        minus_r7 = (TextView) dialogView.findViewById(R.id.minus_r7);
        minus_r7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c7 = MealPlanner_m5.this.c7.getText().toString();
                MealPlanner_m5.this.total_spoon = Double.parseDouble(text_c7);

                // Spoon follows the same clamp-then-step rule.
                if (MealPlanner_m5.this.total_spoon < 0) {
                    MealPlanner_m5.this.total_spoon = 0.00;
                }
                if (MealPlanner_m5.this.total_spoon.doubleValue() != 0.00 || MealPlanner_m5.this.total_spoon > 0) {
                    MealPlanner_m5.this.total_spoon = MealPlanner_m5.this.total_spoon - portionIncrement;
                }
                c7.setText(String.valueOf(MealPlanner_m5.this.total_spoon));
                coolVibe.vibrate(25);
            }
        });

        c7 = (TextView) dialogView.findViewById(R.id.c7);
        // Index 10, the last amount of the row, feeds spoon.
        mi_c7 = Double.parseDouble(mealItem[10]);
        c7.setText(String.valueOf(mi_c7));

        plus_r7 = (TextView) dialogView.findViewById(R.id.plus_r7);
        plus_r7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String text_c7 = MealPlanner_m5.this.c7.getText().toString();
                MealPlanner_m5.this.total_spoon = Double.parseDouble(text_c7);
                MealPlanner_m5.this.total_spoon = MealPlanner_m5.this.total_spoon + portionIncrement;
                c7.setText(String.valueOf(MealPlanner_m5.this.total_spoon));
                coolVibe.vibrate(25);
            }
        });
    }

    /**
     * Reads the seven values back from c1 to c7 and writes them, together with the trimmed name,
     * to the row with mealItemID in the current table. It depends on the views set by the most
     * recent containerEditDialog, so calling it before that dialog has opened leaves c1 and
     * meal_item null.
     */
    public void updateMealItemData(final int mealItemID, int mealNbr) {

        double s_m1_pv;
        // Empty text is stored as 0.00; any other text is parsed as a number. For example, a blank
        // c3 stores 0 for red while the other six keep their shown values.
        if (c1.getText().toString().isEmpty()) {
            s_m1_pv = 0.00;
        } else {
            s_m1_pv = Double.parseDouble(c1.getText().toString());
        }

        double s_m1_sv;
        if (c2.getText().toString().isEmpty()) {
            s_m1_sv = 0.00;
        } else {
            s_m1_sv = Double.parseDouble(c2.getText().toString());
        }

        double s_m1_ff;
        if (c3.getText().toString().isEmpty()) {
            s_m1_ff = 0.00;
        } else {
            s_m1_ff = Double.parseDouble(c3.getText().toString());
        }

        double s_m1_lp;
        if (c4.getText().toString().isEmpty()) {
            s_m1_lp = 0.00;
        } else {
            s_m1_lp = Double.parseDouble(c4.getText().toString());
        }

        double s_m1_hf;
        if (c5.getText().toString().isEmpty()) {
            s_m1_hf = 0.00;
        } else {
            s_m1_hf = Double.parseDouble(c5.getText().toString());
        }

        double s_m1_org;
        if (c6.getText().toString().isEmpty()) {
            s_m1_org = 0.00;
        } else {
            s_m1_org = Double.parseDouble(c6.getText().toString());
        }

        double s_m1_spn;
        if (c7.getText().toString().isEmpty()) {
            s_m1_spn = 0.00;
        } else {
            s_m1_spn = Double.parseDouble(c7.getText().toString());
        }

        String theNotes = meal_item.getText().toString();
        // Trimmed so surrounding spaces are not stored: "  oats " is saved as "oats".
        theNotes = theNotes.trim();

        db = new GetLeanSQLiteHelper((MealPlanner) getActivity());
        // The update targets the row by id alone, in the table chosen in onCreate. The row's day
        // and meal number are not passed.
        db.updateMealItem(dbTable, mealItemID, theNotes, s_m1_pv, s_m1_sv,
                s_m1_ff, s_m1_lp, s_m1_hf, s_m1_org, s_m1_spn);

        ((MealPlanner) getActivity()).adapter.notifyDataSetChanged();
    }
}
