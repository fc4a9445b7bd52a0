/*
 * Shows and edits the food entries for meal number 2 of one program day, inside a list fragment
 * hosted by MealPlanner. onCreate reads the user, cycle, day, plan targets and table choice from
 * the default shared preferences, and onCreateView binds the header views. onActivityCreated then
 * loads the meal's rows and the day's per-container totals from GetLeanSQLiteHelper, fills the
 * planned, used and remaining rows, and wires the click handlers. Tapping a remaining count opens
 * foodDialog, which leads to foodPortionDialog; tapping the plan title opens myMealsDialog;
 * tapping a row opens an edit/delete menu whose edit path runs containerEditDialog and then
 * updateMealItemData, which share the c1 to c7 and meal_item fields. Every write goes through a
 * new helper instance and then notifies the host activity's adapter.
 */
package com.obleza.a21daycompletereboot;

import android.app.AlertDialog;
import android.app.Dialog;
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

public class MealPlanner_m2  extends ListFragment {

    /**
     * Helper that onActivityCreated, the delete path, containerEditDialog and updateMealItemData
     * each reassign before use; the other handlers build their own local helper instead.
     */
    private GetLeanSQLiteHelper db;
    /**
     * Table used by every query and insert here; onCreate replaces it from the workout program
     * setting, and "program1" stays when that setting is not "1" through "4".
     */
    private String dbTable = "program1";
    /**
     * Row loaded by containerEditDialog; index 3 is read as the item text and indices 4 to 10 as
     * the seven container amounts in group order 1 to 7.
     */
    String [] mealItem;
    String [] theWorkout;
    /**
     * Title text for the plan header; onCreate sets it to "Plan 1" or "Plan 2" from the day's plan
     * choice after first reading the stored value.
     */
    private String foodPlanL;
    /**
     * Program day whose meal is shown, read from the "meal_day" preference with default 1; it also
     * builds the plan-choice key and is passed to every database read and insert here.
     */
    int meal_day;
    private String userName = "username";// user's name
    private int userCycle = 1; // user's program cycle

    /**
     * Fixed meal number for this fragment; the meal-item query, both insert paths and the edit
     * menu all pass this value.
     */
    int meal_nbr = 2;
    /**
     * Step used by all fourteen plus and minus buttons in the edit dialog; for example 1.5 becomes
     * 2.0 on plus and 1.0 on minus.
     */
    private double portionIncrement = 0.5;
    EditText meal_item;
    /**
     * Scratch values for the plus/minus handlers: each tap reparses its TextView into one of
     * these, adjusts it and writes it back, so the TextView text, not the field, is what
     * updateMealItemData saves.
     */
    Double total_green = 0.0;
    Double total_purple = 0.0;
    Double total_red = 0.0;
    Double total_yellow = 0.0;
    Double total_blue = 0.0;
    Double total_orange = 0.0;
    Double total_spoon = 0.0;
    /**
     * Amounts parsed from the loaded row in containerEditDialog, one per container group, and
     * shown in c1 to c7 as the starting values.
     */
    Double mi_c1 = 0.0;
    Double mi_c2 = 0.0;
    Double mi_c3 = 0.0;
    Double mi_c4 = 0.0;
    Double mi_c5 = 0.0;
    Double mi_c6 = 0.0;
    Double mi_c7 = 0.0;

    TextView tv_wo_day, tv_plan_ttl;
    /**
     * Planned container counts per group, taken from the plan targets in onCreate.
     */
    TextView tv_p_c1,tv_p_c2,tv_p_c3,tv_p_c4,tv_p_c5,tv_p_c6,tv_p_c7;
    /**
     * Used container counts per group, filled from the database in onActivityCreated.
     */
    TextView tv_t_c1,tv_t_c2,tv_t_c3,tv_t_c4,tv_t_c5,tv_t_c6,tv_t_c7;
    /**
     * Remaining counts per group; each view is also the tap target that opens foodDialog for its
     * own group.
     */
    TextView tv_r_c1,tv_r_c2,tv_r_c3,tv_r_c4,tv_r_c5,tv_r_c6,tv_r_c7;
    CheckBox cb_day_complete;
    /**
     * Amount fields inside the edit dialog, assigned by containerEditDialog and read by
     * updateMealItemData, so the dialog must be built before any update runs.
     */
    TextView c1,c2,c3,c4,c5,c6,c7;
    TextView minus_r1,minus_r2,minus_r3,minus_r4,minus_r5,minus_r6,minus_r7;
    TextView plus_r1,plus_r2,plus_r3,plus_r4,plus_r5,plus_r6,plus_r7;
    /**
     * Daily container targets for groups 1 to 7, read from the chosen plan's preference keys.
     */
    private int p_c1, p_c2, p_c3, p_c4, p_c5, p_c6, p_c7 ;

    String calorie_target_hdr;

    /**
     * Vibrator used for a short 25 ms pulse on each plus or minus tap in the edit dialog.
     */
    private android.os.Vibrator coolVibe;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained once here so every edit dialog opened later can reuse the same service
        // reference.
        coolVibe = (Vibrator) getActivity().getSystemService(getActivity().VIBRATOR_SERVICE);

        // Setup Shared Preferences - get default shared prefs via PreferenceManager
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // User name and cycle, together with the day, key the rows that the database calls in this
        // class select and insert.
        userName = sharedPreferences.getString("userName", "username");
        userCycle = sharedPreferences.getInt("userCycle", 1);
        meal_day = sharedPreferences.getInt("meal_day", 1);
        foodPlanL = sharedPreferences.getString("foodPlanL","Plan A");
        calorie_target_hdr = sharedPreferences.getString("calorie_target_hdr","Calorie Target");

        // check to see if plan is plan 1 or  plan 2
        int plan2use = sharedPreferences.getInt("p2u_d" + meal_day, 1);
        if (plan2use==2){
            foodPlanL = "Plan 2";
            // Defaults apply when no custom targets were saved: 3, 2, 4, 2, 1, 1, 2 containers for
            // groups 1 to 7, the same for both plans.
            p_c1 = sharedPreferences.getInt("mp2_c1", 3);
            p_c2 = sharedPreferences.getInt("mp2_c2", 2);
            p_c3 = sharedPreferences.getInt("mp2_c3", 4);
            p_c4 = sharedPreferences.getInt("mp2_c4", 2);
            p_c5 = sharedPreferences.getInt("mp2_c5", 1);
            p_c6 = sharedPreferences.getInt("mp2_c6", 1);
            p_c7 = sharedPreferences.getInt("mp2_c7", 2);
        } else {
            foodPlanL = "Plan 1";
            p_c1 = sharedPreferences.getInt("mp1_c1", 3);
            p_c2 = sharedPreferences.getInt("mp1_c2", 2);
            p_c3 = sharedPreferences.getInt("mp1_c3", 4);
            p_c4 = sharedPreferences.getInt("mp1_c4", 2);
            p_c5 = sharedPreferences.getInt("mp1_c5", 1);
            p_c6 = sharedPreferences.getInt("mp1_c6", 1);
            p_c7 = sharedPreferences.getInt("mp1_c7", 2);
        }

        /*****************************************************
         * Select the DB table for the chosen workout program
         *****************************************************/
        String workoutProgram = sharedPreferences.getString("settings_workout_program", "1");

        assert workoutProgram != null;
        // These are separate if statements rather than else-if; the compared strings exclude each
        // other, so at most one matches, and any other setting leaves "program1" in place.
        if (workoutProgram.equals("1")){
            dbTable = "program1";
        } if(workoutProgram.equals("2")){
            dbTable = "program2";
        } if(workoutProgram.equals("3")){
            dbTable = "program3";
        } if(workoutProgram.equals("4")){
            dbTable = "program4";
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        /*****************************************************
         * Top Entry Header
         *****************************************************/
        View V = inflater.inflate(R.layout.meal_planner_list, container, false);

        tv_wo_day = (TextView) V.findViewById(R.id.tv_wo_day);
        // The day number fills the placeholder in the header format string, so day 3 shows the
        // header text with 3 in it.
        String meal_day_planner_hdr = String.format(getString(R.string.meal_day_planner_hdr),meal_day);
        tv_wo_day.setText(meal_day_planner_hdr);

        tv_plan_ttl = (TextView) V.findViewById(R.id.tv_plan_ttl);
        // The plan title is set here and later made clickable in onActivityCreated to open the
        // saved-meals dialog.
        tv_plan_ttl.setText(foodPlanL);
        tv_p_c1 = (TextView) V.findViewById(R.id.tv_p_c1);
        // Planned counts are ints, so they show as whole numbers such as 3, unlike the used and
        // remaining doubles.
        tv_p_c1.setText(String.valueOf(p_c1));
        tv_p_c2 = (TextView) V.findViewById(R.id.tv_p_c2);
        tv_p_c2.setText(String.valueOf(p_c2));
        tv_p_c3 = (TextView) V.findViewById(R.id.tv_p_c3);
        tv_p_c3.setText(String.valueOf(p_c3));
        tv_p_c4 = (TextView) V.findViewById(R.id.tv_p_c4);
        tv_p_c4.setText(String.valueOf(p_c4));
        tv_p_c5 = (TextView) V.findViewById(R.id.tv_p_c5);
        tv_p_c5.setText(String.valueOf(p_c5));
        tv_p_c6 = (TextView) V.findViewById(R.id.tv_p_c6);
        tv_p_c6.setText(String.valueOf(p_c6));
        tv_p_c7 = (TextView) V.findViewById(R.id.tv_p_c7);
        tv_p_c7.setText(String.valueOf(p_c7));

        // Used and remaining views are only bound here; their text is filled in onActivityCreated
        // after the database helper exists.
        tv_t_c1 = (TextView) V.findViewById(R.id.tv_t_c1);
        tv_t_c2 = (TextView) V.findViewById(R.id.tv_t_c2);
        tv_t_c3 = (TextView) V.findViewById(R.id.tv_t_c3);
        tv_t_c4 = (TextView) V.findViewById(R.id.tv_t_c4);
        tv_t_c5 = (TextView) V.findViewById(R.id.tv_t_c5);
        tv_t_c6 = (TextView) V.findViewById(R.id.tv_t_c6);
        tv_t_c7 = (TextView) V.findViewById(R.id.tv_t_c7);

        tv_r_c1 = (TextView) V.findViewById(R.id.tv_r_c1);
        tv_r_c2 = (TextView) V.findViewById(R.id.tv_r_c2);
        tv_r_c3 = (TextView) V.findViewById(R.id.tv_r_c3);
        tv_r_c4 = (TextView) V.findViewById(R.id.tv_r_c4);
        tv_r_c5 = (TextView) V.findViewById(R.id.tv_r_c5);
        tv_r_c6 = (TextView) V.findViewById(R.id.tv_r_c6);
        tv_r_c7 = (TextView) V.findViewById(R.id.tv_r_c7);

        return V;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host activity to be MealPlanner; any other host throws
        // ClassCastException here and in every later helper or adapter call.
        db = new GetLeanSQLiteHelper((MealPlanner) getActivity());
        // Rows for this user, cycle, day and meal 2 only; the list is final so the item click
        // handler can map a tapped position back to its row.
        final List<GetLean_meals> alphalist = db.getMealItems(dbTable,userName,userCycle,meal_day,meal_nbr);

        /*****************************************************
         * get container totals
         *****************************************************/
        double container_count_c1 = db.getContainer_Count(dbTable,userName,userCycle,meal_day, 1);
        double container_count_c2 = db.getContainer_Count(dbTable,userName,userCycle,meal_day, 2);
        double container_count_c3 = db.getContainer_Count(dbTable,userName,userCycle,meal_day, 3);
        double container_count_c4 = db.getContainer_Count(dbTable,userName,userCycle,meal_day, 4);
        double container_count_c5 = db.getContainer_Count(dbTable,userName,userCycle,meal_day, 5);
        double container_count_c6 = db.getContainer_Count(dbTable,userName,userCycle,meal_day, 6);
        double container_count_c7 = db.getContainer_Count(dbTable,userName,userCycle,meal_day, 7);

        // String.valueOf on a double always shows a decimal part, for example 2.0 or 1.5.
        tv_t_c1.setText(String.valueOf(container_count_c1));
        tv_t_c2.setText(String.valueOf(container_count_c2));
        tv_t_c3.setText(String.valueOf(container_count_c3));
        tv_t_c4.setText(String.valueOf(container_count_c4));
        tv_t_c5.setText(String.valueOf(container_count_c5));
        tv_t_c6.setText(String.valueOf(container_count_c6));
        tv_t_c7.setText(String.valueOf(container_count_c7));

        // Remaining equals planned minus used; with p_c1 = 3 and 1.5 used, tv_r_c1 shows 1.5, and
        // usage above the plan gives a negative value such as -0.5.
        double r_c1 = p_c1 - container_count_c1;
        double r_c2 = p_c2 - container_count_c2;
        double r_c3 = p_c3 - container_count_c3;
        double r_c4 = p_c4 - container_count_c4;
        double r_c5 = p_c5 - container_count_c5;
        double r_c6 = p_c6 - container_count_c6;
        double r_c7 = p_c7 - container_count_c7;


        tv_r_c1.setText(String.valueOf(r_c1));
        tv_r_c2.setText(String.valueOf(r_c2));
        tv_r_c3.setText(String.valueOf(r_c3));
        tv_r_c4.setText(String.valueOf(r_c4));
        tv_r_c5.setText(String.valueOf(r_c5));
        tv_r_c6.setText(String.valueOf(r_c6));
        tv_r_c7.setText(String.valueOf(r_c7));


/*****************************************************
 * onClick Container Listener Dialogs
 *****************************************************/

        tv_r_c1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int group = 1;
                foodDialog(group);
            }
        });

        tv_r_c2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int group = 2;
                foodDialog(group);
            }
        });

        tv_r_c3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int group = 3;
                foodDialog(group);
            }
        });

        tv_r_c4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int group = 4;
                foodDialog(group);
            }
        });

        tv_r_c5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int group = 5;
                foodDialog(group);
            }
        });

        tv_r_c6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int group = 6;
                foodDialog(group);
            }
        });

        tv_r_c7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int group = 7;
                foodDialog(group);
            }
        });

/*****************************************************
 * onClick My Meals Dialog
 *****************************************************/
        tv_plan_ttl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh helper is created just for this count, held in a one-element array.
                GetLeanSQLiteHelper[] db = {new GetLeanSQLiteHelper((MealPlanner) getActivity())};

                // Query Database for table count for posting a toast message
                int myMealsCount =  db[0].getMyMealsCnt();
                // The count decides between the saved-meals dialog and a toast, so an empty saved
                // list never opens an empty dialog.
                if (myMealsCount > 0){
                    myMealsDialog();
                } else {
                    // **** Toast message
                    MyMethods mm = new MyMethods(getActivity());
                    mm.makeToast(String.valueOf(getResources().getText(R.string.no_my_meal_items)));
                }

            }
        });


        // The adapter wraps the same list the click handler reads, so position N in the view is
        // entry N in alphalist.
        MealListAdapter alphaAdapter = new MealListAdapter(getActivity(), alphalist);
        setListAdapter(alphaAdapter);

        ListView theListView = getListView();
        theListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // The tapped position is turned into the row's database id, which the edit and
                // delete paths need instead of the list position.
                GetLean_meals clickedMealPlannerItem = alphalist.get(position);
                int mealItemID = clickedMealPlannerItem.getId();
                // Start the longClick_MealPlanner_Dialog method to get 'edit' or 'delete' selection
                longClick_MealPlanner_Dialog(mealItemID);
            }

        });
    }

/*****************************************************
 * Menu Dialog - longClick_MealPlanner_Dialog
 *****************************************************/
    public void longClick_MealPlanner_Dialog(int mealItemID)
    {
        // Reached from an ordinary item tap in onActivityCreated; the row id is copied into a
        // final local so the anonymous listener can capture it.
        final int row = mealItemID;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("Options");

        // Menu entries come from the longClick_MealPlanner_Dialog array; the handler treats index
        // 0 as edit and index 1 as delete, so that array's order must match.
        builder.setItems(R.array.longClick_MealPlanner_Dialog, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                switch (item)
                {
                    case 0: // edit meal item
                        // Edit forwards this fragment's meal number; containerEditDialog then
                        // loads the row itself by its id.
                        int mealNbr = meal_nbr;
                        containerEditDialog(row,mealNbr);
                        break;

                    case 1: // delete meal item
                        // Delete removes the row by id, shows a toast and then notifies the host
                        // activity's adapter so its list can redraw.
                        db = new GetLeanSQLiteHelper((MealPlanner) getActivity());
                        db.deleteMeal(row);
                        MyMethods mm = new MyMethods(getActivity());
                        mm.makeToast(String.valueOf(getResources().getText(R.string.deleted)));
                        ((MealPlanner) getActivity()).adapter.notifyDataSetChanged();
                        break;

                }
            }
        });

        // Cancel only closes the menu; nothing is written to the database.
        builder.setNegativeButton("Cancel",new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

/*****************************************************
 * setup food list dialog
 *****************************************************/
    public void foodDialog(int group){

        // custom dialog
        final Dialog d = new Dialog(getActivity());
        // Shows every food for one container group from the active table and hands the chosen name
        // to foodPortionDialog; the group is expected to be 1 to 7, and any other value leaves the
        // colour strip unset.
        d.setTitle(String.valueOf(getResources().getText(R.string.add_meal_item)));
        d.setContentView(R.layout.food_listview_dialog);
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(true);

        Button btnCancel = (Button) d.findViewById(R.id.btnCancel);

        ListView listview_dialog = (ListView) d.findViewById(R.id.dialoglist);
        TextView foodColor = (TextView) d.findViewById(R.id.foodColor);

        // Colour strip by group: 1 green, 2 purple, 3 red, 4 yellow, 5 blue, 6 orange, 7 spoon;
        // the checks are separate ifs on one value, so at most one applies.
        if (group==1) {
            foodColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mp_container_green));
        }if (group==2) {
            foodColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple));
        }if (group==3) {
            foodColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mp_container_red));
        }if (group==4) {
            foodColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mp_container_yellow));
        }if (group==5) {
            foodColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mp_container_blue));
        }if (group==6) {
            foodColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mp_container_orange));
        }if (group==7) {
            foodColor.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mp_container_spoon));
        }

        // Food names come from the same table as the meal rows, filtered by group, and are shown
        // as plain one-line text.
        GetLeanSQLiteHelper[] db = {new GetLeanSQLiteHelper((MealPlanner) getActivity())};
        ArrayList<String> theFoodList = db[0].getFoodListArray(dbTable,group);
        //Load the database into the ArrayAdapter
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),android.R.layout.simple_list_item_1, theFoodList);

        //Specify the ListView to display the databse records
        listview_dialog.setAdapter(adapter);
        
        //Set the ListView item click listener
        listview_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The displayed text itself becomes the item's notes; no database id travels with
                // the choice.
                String theNotes = parent.getItemAtPosition(position).toString();
                // Open the portion dialog for the selected food item
                foodPortionDialog(dbTable, meal_day,meal_nbr, theNotes,group);
                // Closed right after the portion dialog is opened; the two dialogs are independent
                // windows.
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

    /*****************************************************
     * Method used by foodDialog to add food item to database
     *****************************************************/
        public void foodPortionDialog(String dbTable, int meal_day,int meal_nbr, String theNotes,int group){

        // custom dialog
        final Dialog d = new Dialog(getActivity());
        // Not cancelable, so the dialog closes only through its Add or Cancel buttons.
        d.setTitle("Add Item Portion");
        d.setCancelable(false);
        d.setContentView(R.layout.mealplanner_portion_dialog);

        TextView tvContainerColor = (TextView) d.findViewById(R.id.tvContainerColor);
        TextView tvFoodItem = (TextView) d.findViewById(R.id.tvFoodItem);
        tvFoodItem.setText(theNotes);

        // Same group-to-colour mapping as foodDialog, but with drawable backgrounds instead of
        // plain colours.
        if (group==1) {
            tvContainerColor.setBackgroundResource(R.drawable.mp_container_green);
        }if (group==2) {
            tvContainerColor.setBackgroundResource(R.drawable.mp_container_purple);
        }if (group==3) {
            tvContainerColor.setBackgroundResource(R.drawable.mp_container_red);
        }if (group==4) {
            tvContainerColor.setBackgroundResource(R.drawable.mp_container_yellow);
        }if (group==5) {
            tvContainerColor.setBackgroundResource(R.drawable.mp_container_blue);
        }if (group==6) {
            tvContainerColor.setBackgroundResource(R.drawable.mp_container_orange);
        }if (group==7) {
            tvContainerColor.setBackgroundResource(R.drawable.mp_container_spoon);
        }

        /*****************************************************
         * setup portion increment spinner
         *****************************************************/
        final Spinner spPortions = (Spinner) d.findViewById(R.id.spPortions);

        // Default portion; the spinner starts on it only if containers_portions contains the exact
        // string "1.00".
        String cValues = "1.00";

        ArrayAdapter<String> decAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.containers_portions));
        decAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spPortions.setAdapter(decAdapter);

        // getPosition returns the index of the matching entry, or -1 when no entry equals cValues.
        int spinnerDecPosition = decAdapter.getPosition(cValues);
        spPortions.setSelection(spinnerDecPosition);


        final Button btnCancel = (Button) d.findViewById(R.id.btnCancel);
        final Button btnAdd = (Button) d.findViewById(R.id.btnAdd);
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner text is parsed as the portion amount, so every containers_portions
                // entry must be a number or the tap throws NumberFormatException.
                double selectedValue = Double.parseDouble(spPortions.getSelectedItem().toString());
                // Starting values are 1.0 in the first slot and 0.0 elsewhere; each group branch
                // overwrites all seven, so only a group outside 1 to 7 keeps this start.
                double s_m1_pv = 1.0,s_m1_sv = 0.0,s_m1_ff = 0.0,s_m1_lp = 0.0,s_m1_hf = 0.0,s_m1_org = 0.0,s_m1_spn = 0.0;
                // The chosen amount goes in the slot for its group and the rest are zero; for
                // example group 3 with 0.5 gives 0, 0, 0.5, 0, 0, 0, 0.
                if (group ==1) { s_m1_pv = selectedValue; s_m1_sv = 0.0; s_m1_ff = 0.0; s_m1_lp = 0.0; s_m1_hf = 0.0; s_m1_org = 0.0; s_m1_spn = 0.0; }
                if (group ==2) { s_m1_pv = 0.0; s_m1_sv = selectedValue; s_m1_ff = 0.0; s_m1_lp = 0.0; s_m1_hf = 0.0; s_m1_org = 0.0; s_m1_spn = 0.0; }
                if (group ==3) { s_m1_pv = 0.0; s_m1_sv = 0.0; s_m1_ff = selectedValue; s_m1_lp = 0.0; s_m1_hf = 0.0; s_m1_org = 0.0; s_m1_spn = 0.0; }
                if (group ==4) { s_m1_pv = 0.0; s_m1_sv = 0.0; s_m1_ff = 0.0; s_m1_lp = selectedValue; s_m1_hf = 0.0; s_m1_org = 0.0; s_m1_spn = 0.0; }
                if (group ==5) { s_m1_pv = 0.0; s_m1_sv = 0.0; s_m1_ff = 0.0; s_m1_lp = 0.0; s_m1_hf = selectedValue; s_m1_org = 0.0; s_m1_spn = 0.0; }
                if (group ==6) { s_m1_pv = 0.0; s_m1_sv = 0.0; s_m1_ff = 0.0; s_m1_lp = 0.0; s_m1_hf = 0.0; s_m1_org = selectedValue; s_m1_spn = 0.0; }
                if (group ==7) { s_m1_pv = 0.0; s_m1_sv = 0.0; s_m1_ff = 0.0; s_m1_lp = 0.0; s_m1_hf = 0.0; s_m1_org = 0.0; s_m1_spn = selectedValue; }

                /*****************************************************
                 * send portion data to the database
                 *****************************************************/
                GetLeanSQLiteHelper[] db = {new GetLeanSQLiteHelper((MealPlanner) getActivity())};
                // The new row is keyed by user, cycle, day and meal number and stores the food
                // name as its notes.
                db[0].addMealItemData(dbTable,userName,userCycle,meal_day,meal_nbr,theNotes,s_m1_pv, s_m1_sv,s_m1_ff, s_m1_lp,s_m1_hf, s_m1_org, s_m1_spn);
                ((MealPlanner) getActivity()).adapter.notifyDataSetChanged();
                // The dialog is cancelled only after the insert and adapter notification have run.
                d.cancel();
            }
        });

        // Cancel closes the portion dialog without writing; the food list dialog was already
        // dismissed, so nothing else stays open.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.cancel();
            }
        });
        d.show();
    }

    /*****************************************************
     * setup my meals dialog
     *****************************************************/
    public void  myMealsDialog(){
        // Reuses the food list layout for saved meals; picking one copies its seven container
        // amounts into a new row for this day and meal, named after the saved meal.
        final Dialog d = new Dialog(getActivity());
        d.setContentView(R.layout.food_listview_dialog);
        d.setTitle(String.valueOf(String.valueOf(getResources().getText(R.string.my_meals))));
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(true);

        Button btnCancel = (Button) d.findViewById(R.id.btnCancel);

        ListView listview_dialog = (ListView) d.findViewById(R.id.dialoglist);

        // Held in a one-element array so the click listener can replace element 0, which a
        // captured plain local would not allow.
        GetLeanSQLiteHelper[] db = {new GetLeanSQLiteHelper((MealPlanner) getActivity())};
        ArrayList<String> myMealsListArray = db[0].getMyMealsListArray();
        //Load the database into the ArrayAdapter
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),android.R.layout.simple_list_item_1, myMealsListArray);

        //Specify the ListView to display the databse records
        listview_dialog.setAdapter(adapter);

        //Set the ListView item click listener
        listview_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String theNotes = parent.getItemAtPosition(position).toString();
                // theNotes is the selected meal name; get the rest of the data from the database.
                db[0] =  new GetLeanSQLiteHelper((MealPlanner) getActivity());
                // Looked up by the displayed name; indices 4 to 10 are read as the amounts for
                // groups 1 to 7, the same layout containerEditDialog reads from getIndivMealItem.
                String[] mealItem = db[0].getMyMealItemByName(theNotes);

                // Each stored amount is parsed as a double; a non-numeric value throws
                // NumberFormatException and nothing is inserted.
                double s_m1_pv = Double.parseDouble(mealItem[4]);
                double s_m1_sv = Double.parseDouble(mealItem[5]);
                double s_m1_ff = Double.parseDouble(mealItem[6]);
                double s_m1_lp = Double.parseDouble(mealItem[7]);
                double s_m1_hf = Double.parseDouble(mealItem[8]);
                double s_m1_org = Double.parseDouble(mealItem[9]);
                double s_m1_spn = Double.parseDouble(mealItem[10]);


                // add selected myMeal item to target sqlite
                db[0].addMealItemData(dbTable,userName,userCycle,meal_day,meal_nbr,theNotes,s_m1_pv, s_m1_sv,s_m1_ff, s_m1_lp,s_m1_hf, s_m1_org, s_m1_spn);
                ((MealPlanner) getActivity()).adapter.notifyDataSetChanged();
                // Dismissed after the insert, so one tap adds exactly one copy of the saved meal.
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

/*****************************************************
 * setup containerEditDialog dialog
 *****************************************************/
public void containerEditDialog(final int mealItemID, final int mealNbr){

    // The row is loaded by id first; everything below prefills from mealItem, so all values are in
    // place before any plus or minus tap.
    db = new GetLeanSQLiteHelper((MealPlanner) getActivity());
    mealItem = db.getIndivMealItem(mealItemID);

    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    LayoutInflater inflater = getActivity().getLayoutInflater();
    // Inflated once and kept final so the button handlers and the later lookups all use the same
    // view tree the dialog shows.
    final View d =  inflater.inflate(R.layout.containers_dialog, null);
    builder.setView(d);

    TextView title = new TextView(getActivity());
    title.setText(String.valueOf(getResources().getText(R.string.edit_meal_item)));
    // A custom title view replaces the builder's default title so it can carry its own colour,
    // padding and text size.
    title.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple)); //Set the color
    title.setPadding(10, 10, 10, 10); //Set Padding
    title.setGravity(Gravity.CENTER);
    title.setTextColor(Color.WHITE);
    title.setTextSize(20);
    builder.setCustomTitle(title);

    // The positive button labelled "Add" updates the existing row rather than inserting one;
    // updateMealItemData reads c1 to c7 and meal_item, which are assigned below before the user
    // can press it.
    builder.setPositiveButton("Add",new DialogInterface.OnClickListener(){
        public void onClick(DialogInterface dialog, int id) {
            updateMealItemData(mealItemID, mealNbr);
            dialog.dismiss();
        }

    });

    builder.setNegativeButton("Cancel",new DialogInterface.OnClickListener(){
        public void onClick(DialogInterface dialog, int id) {
            dialog.dismiss();
        }
    });

    // show() runs before the lookups below; that still works because d was inflated above and
    // findViewById searches that tree directly.
    builder.show();

    meal_item = (EditText) d.findViewById(R.id.meal_item);
    // Index 3 of the loaded row is the item text and is placed in the editable name field.
    meal_item.setText(mealItem[3]);
    meal_item.requestFocus();

    /*****************************************************
     *  EditText Listener - mark the "go" action as handled
     *****************************************************/
    meal_item.setOnEditorActionListener(new TextView.OnEditorActionListener(){
        // Reporting IME_ACTION_GO as handled stops the keyboard's default Go behaviour; any other
        // action returns false and gets the default handling.
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_GO) {
                handled = true;
            }
            return handled;
        }
    });

    c1 = (TextView) d.findViewById(R.id.c1);
    // Each amount view is filled from the row in order: indices 4 to 10 go to c1 to c7.
    mi_c1 = Double.parseDouble(mealItem[4]);
    c1.setText(String.valueOf(mi_c1));

    c2 = (TextView) d.findViewById(R.id.c2);
    mi_c2 = Double.parseDouble(mealItem[5]);
    c2.setText(String.valueOf(mi_c2));

    c3 = (TextView) d.findViewById(R.id.c3);
    mi_c3 = Double.parseDouble(mealItem[6]);
    c3.setText(String.valueOf(mi_c3));

    c4 = (TextView) d.findViewById(R.id.c4);
    mi_c4 = Double.parseDouble(mealItem[7]);
    c4.setText(String.valueOf(mi_c4));

    c5 = (TextView) d.findViewById(R.id.c5);
    mi_c5 = Double.parseDouble(mealItem[8]);
    c5.setText(String.valueOf(mi_c5));

    c6 = (TextView) d.findViewById(R.id.c6);
    mi_c6 = Double.parseDouble(mealItem[9]);
    c6.setText(String.valueOf(mi_c6));

    c7 = (TextView) d.findViewById(R.id.c7);
    mi_c7 = Double.parseDouble(mealItem[10]);
    c7.setText(String.valueOf(mi_c7));

    minus_r1 = (TextView) d.findViewById(R.id.minus_r1);
    // Minus rule: a negative value is reset to 0.0 and left there, 0.0 stays 0.0, and any other
    // value drops by 0.5; for example 1.5 becomes 1.0 and -0.5 becomes 0.0.
    minus_r1.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String text_c1 = c1.getText().toString();
            total_green = Double.parseDouble(text_c1);

            if(total_green < 0) {
                total_green = 0.0;
            }

            // Only a nonzero value is decreased, which keeps a zero amount from going to -0.5.
            if (total_green != 0 || total_green > 0) {
                total_green = total_green - portionIncrement;
            }
            c1.setText(String.valueOf(total_green));
            // Each tap gives a 25 ms vibration as feedback after the new value is shown.
            coolVibe.vibrate(25);
        }
    });

    plus_r1 = (TextView) d.findViewById(R.id.plus_r1);
    // Plus has no upper limit; each tap adds 0.5 to the value currently shown in c1.
    plus_r1.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String text_c1 = c1.getText().toString();
            total_green = Double.parseDouble(text_c1);

            total_green = total_green + portionIncrement;

            c1.setText(String.valueOf(total_green));
            coolVibe.vibrate(25);
        }
    });

    minus_r2 = (TextView) d.findViewById(R.id.minus_r2);
    // Same minus rule as group 1, applied to the purple amount in c2.
    minus_r2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String text_c2 = c2.getText().toString();
            total_purple = Double.parseDouble(text_c2);

            if(total_purple < 0) {
                total_purple = 0.0;
            }

            if (total_purple != 0 || total_purple > 0) {
                total_purple = total_purple - portionIncrement;
            }
            c2.setText(String.valueOf(total_purple));
            coolVibe.vibrate(25);
        }
    });

    plus_r2 = (TextView) d.findViewById(R.id.plus_r2);
    // Same plus rule as group 1, adding 0.5 to c2 with no upper bound.
    plus_r2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String text_c2 = c2.getText().toString();
            total_purple = Double.parseDouble(text_c2);

            total_purple = total_purple + portionIncrement;

            c2.setText(String.valueOf(total_purple));
            coolVibe.vibrate(25);
        }
    });

    minus_r3 = (TextView) d.findViewById(R.id.minus_r3);
    // Same minus rule as group 1, applied to the red amount in c3.
    minus_r3.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String text_c3 = c3.getText().toString();
            total_red = Double.parseDouble(text_c3);

            if(total_red < 0) {
                total_red = 0.0;
            }

            if (total_red != 0 || total_red > 0) {
                total_red = total_red - portionIncrement;
            }
            c3.setText(String.valueOf(total_red));
            coolVibe.vibrate(25);
        }
    });

    plus_r3 = (TextView) d.findViewById(R.id.plus_r3);
    // Same plus rule as group 1, adding 0.5 to c3.
    plus_r3.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String text_c3 = c3.getText().toString();
            total_red = Double.parseDouble(text_c3);

            total_red = total_red + portionIncrement;

            c3.setText(String.valueOf(total_red));
            coolVibe.vibrate(25);
        }
    });

    minus_r4 = (TextView) d.findViewById(R.id.minus_r4);
    // Same minus rule as group 1, applied to the yellow amount in c4.
    minus_r4.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String text_c4 = c4.getText().toString();
            total_yellow = Double.parseDouble(text_c4);

            if(total_yellow < 0) {
                total_yellow = 0.0;
            }

            if (total_yellow != 0 || total_yellow > 0) {
                total_yellow = total_yellow - portionIncrement;
            }
            c4.setText(String.valueOf(total_yellow));
            coolVibe.vibrate(25);
        }
    });

    plus_r4 = (TextView) d.findViewById(R.id.plus_r4);
    // Same plus rule as group 1, adding 0.5 to c4.
    plus_r4.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String text_c4 = c4.getText().toString();
            total_yellow = Double.parseDouble(text_c4);

            total_yellow = total_yellow + portionIncrement;

            c4.setText(String.valueOf(total_yellow));
            coolVibe.vibrate(25);
        }
    });

    minus_r5 = (TextView) d.findViewById(R.id.minus_r5);
    // Same minus rule as group 1, applied to the blue amount in c5.
    minus_r5.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String text_c5 = c5.getText().toString();
            total_blue = Double.parseDouble(text_c5);

            if(total_blue < 0) {
                total_blue = 0.0;
            }

            if (total_blue != 0 || total_blue > 0) {
                total_blue = total_blue - portionIncrement;
            }
            c5.setText(String.valueOf(total_blue));
            coolVibe.vibrate(25);
        }
    });

    plus_r5 = (TextView) d.findViewById(R.id.plus_r5);
    // Same plus rule as group 1, adding 0.5 to c5.
    plus_r5.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String text_c5 = c5.getText().toString();
            total_blue = Double.parseDouble(text_c5);

            total_blue = total_blue + portionIncrement;

            c5.setText(String.valueOf(total_blue));
            coolVibe.vibrate(25);
        }
    });

    minus_r6 = (TextView) d.findViewById(R.id.minus_r6);
    // Same minus rule as group 1, applied to the orange amount in c6.
    minus_r6.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String text_c6 = c6.getText().toString();
            total_orange = Double.parseDouble(text_c6);

            if(total_orange < 0) {
                total_orange = 0.0;
            }

            if (total_orange != 0 || total_orange > 0) {
                total_orange = total_orange - portionIncrement;
            }
            c6.setText(String.valueOf(total_orange));
            coolVibe.vibrate(25);
        }
    });

    plus_r6 = (TextView) d.findViewById(R.id.plus_r6);
    // Same plus rule as group 1, adding 0.5 to c6.
    plus_r6.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String text_c6 = c6.getText().toString();
            total_orange = Double.parseDouble(text_c6);

            total_orange = total_orange + portionIncrement;

            c6.setText(String.valueOf(total_orange));
            coolVibe.vibrate(25);
        }
    });

    minus_r7 = (TextView) d.findViewById(R.id.minus_r7);
    // Same minus rule as group 1, applied to the spoon amount in c7.
    minus_r7.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String text_c7 = c7.getText().toString();
            total_spoon = Double.parseDouble(text_c7);

            if(total_spoon < 0) {
                total_spoon = 0.0;
            }

            if (total_spoon != 0 || total_spoon > 0) {
                total_spoon = total_spoon - portionIncrement;
            }
            c7.setText(String.valueOf(total_spoon));
            coolVibe.vibrate(25);
        }
    });

    plus_r7 = (TextView) d.findViewById(R.id.plus_r7);
    // Same plus rule as group 1, adding 0.5 to c7.
    plus_r7.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String text_c7 = c7.getText().toString();
            total_spoon = Double.parseDouble(text_c7);

            total_spoon = total_spoon + portionIncrement;

            c7.setText(String.valueOf(total_spoon));
            coolVibe.vibrate(25);
        }
    });

}

/**
 * Reads back the edit dialog's fields, so containerEditDialog must have run first; mealNbr is
 * accepted, but the update call keys only on the table and the row id.
 */
public void updateMealItemData(int mealItemID, int mealNbr){


    // assign zero value if no value is entered
    double s_m1_pv; if (c1.getText().toString().isEmpty()) {s_m1_pv = 0.0;} else {s_m1_pv = Double.parseDouble(c1.getText().toString());}
    double s_m1_sv; if (c2.getText().toString().isEmpty()) {s_m1_sv = 0.0;} else {s_m1_sv = Double.parseDouble(c2.getText().toString());}
    double s_m1_ff; if (c3.getText().toString().isEmpty()) {s_m1_ff = 0.0;} else {s_m1_ff = Double.parseDouble(c3.getText().toString());}
    double s_m1_lp; if (c4.getText().toString().isEmpty()) {s_m1_lp = 0.0;} else {s_m1_lp = Double.parseDouble(c4.getText().toString());}
    double s_m1_hf; if (c5.getText().toString().isEmpty()) {s_m1_hf = 0.0;} else {s_m1_hf = Double.parseDouble(c5.getText().toString());}
    double s_m1_org; if (c6.getText().toString().isEmpty()) {s_m1_org = 0.0;} else {s_m1_org = Double.parseDouble(c6.getText().toString());}
    double s_m1_spn; if (c7.getText().toString().isEmpty()) {s_m1_spn = 0.0;} else {s_m1_spn = Double.parseDouble(c7.getText().toString());}

    // The name is trimmed so leading or trailing spaces are not stored as part of it.
    String theNotes = meal_item.getText().toString();
    theNotes=theNotes.trim();

    // A new helper is created for the write, and after the update the host activity's adapter is
    // notified so its list can refresh.
    db = new GetLeanSQLiteHelper((MealPlanner) getActivity());

    /*****************************************************
     * update the record
     *****************************************************/
    db.updateMealItem(dbTable,mealItemID,theNotes,s_m1_pv, s_m1_sv,s_m1_ff, s_m1_lp,s_m1_hf, s_m1_org, s_m1_spn);

    ((MealPlanner) getActivity()).adapter.notifyDataSetChanged();

}


}
