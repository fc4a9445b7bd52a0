/*
 * A list fragment that shows one day's meal items and compares the day's seven container totals
 * with the selected food plan. onCreate reads the day, the user, the cycle, the plan counts and
 * the program table from default shared preferences. onCreateView binds the header and count
 * cells. onActivityCreated fills the totals and remaining cells from GetLeanSQLiteHelper and wires
 * the click handlers. Those handlers open a chain of dialogs: food list, then portion, then
 * insert; My Meals, then insert; an item's options, then edit or delete. Each dialog writes
 * through a new GetLeanSQLiteHelper and then calls notifyDataSetChanged on the MealPlanner
 * activity's adapter.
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

// MealPlanner_m1 is a Fragment listView object. The fragment is used by the containing 'MealPlanner' activity
public class MealPlanner_m1 extends ListFragment {

	/**
	 * Shows the day header built from meal_day in onCreateView.
	 */
	TextView tv_wo_day;
  TextView tv_plan_ttl;
  /**
   * Plan cells: one per container group 1 to 7, each showing the matching p_c value loaded in
   * onCreate.
   */
  TextView tv_p_c1, tv_p_c2, tv_p_c3, tv_p_c4, tv_p_c5, tv_p_c6, tv_p_c7;
  /**
   * Total cells: filled in onActivityCreated with each group's container count from the database
   * for this day.
   */
  TextView tv_t_c1, tv_t_c2, tv_t_c3, tv_t_c4, tv_t_c5, tv_t_c6, tv_t_c7;
  /**
   * Remaining cells: plan minus total per group; a click on one opens foodDialog for that group
   * number.
   */
  TextView tv_r_c1, tv_r_c2, tv_r_c3, tv_r_c4, tv_r_c5, tv_r_c6, tv_r_c7;

	/**
	 * Row returned by getIndivMealItem for the item being edited: index 3 holds the item text and
	 * indexes 4 to 10 hold the amounts for groups 1 to 7.
	 */
	String[] mealItem;

	private String foodPlanL;
	/**
	 * Table name passed to every database call; it stays "program1" unless the workout program
	 * setting is "2", "3" or "4".
	 */
	private String dbTable = "program1";
	private String userName = "username";
	private int userCycle = 1;
	/**
	 * Raw "settings_workout_program" preference value; it is compared against "1" to "4" to choose
	 * dbTable.
	 */
	String workoutProgram = "1";
  String calorie_target_hdr;
  /**
   * Item text field of the edit dialog; updateMealItemData reads it, so it must already be bound
   * by containerEditDialog.
   */
  EditText meal_item;
  /**
   * Day number from the "meal_day" preference; it is part of the key for the plan choice and of
   * every meal query and insert.
   */
  int meal_day;
  /**
   * Meal number used for every query and insert in this fragment; nothing here changes it from 1.
   */
  int meal_nbr = 1;

	/**
	 * Planned container counts for groups 1 to 7, read from the preference keys of the chosen
	 * plan.
	 */
	private int p_c1, p_c2, p_c3, p_c4, p_c5, p_c6, p_c7;

    /**
     * Step applied by every plus and minus control in the edit dialog, so one press moves an
     * amount by half a container.
     */
    private double portionIncrement = 0.50;


    /**
     * Minus control, amount cell and plus control for each group row 1 to 7 of the edit dialog;
     * they are rebound each time containerEditDialog runs.
     */
    TextView minus_r1;
    TextView c1;
    TextView plus_r1;

            TextView minus_r2;
            TextView c2;
            TextView plus_r2;

                TextView minus_r3;
                TextView c3;
                TextView plus_r3;

                    TextView minus_r4;
                    TextView c4;
                    TextView plus_r4;

                        TextView minus_r5;
                        TextView c5;
                        TextView plus_r5;

                            TextView minus_r6;
                            TextView c6;
                            TextView plus_r6;

                                TextView minus_r7;
                                TextView c7;
                                TextView plus_r7;

    // Used for the haptic feedback
    private Vibrator coolVibe;
    /**
     * Working values for the plus and minus handlers; each handler first reloads its value from
     * the amount cell, so the cell text is the real state.
     */
    Double total_green = 0.0;
    Double total_purple = 0.0;
    Double total_red = 0.0;
    Double total_yellow = 0.0;
    Double total_blue = 0.0;
    Double total_orange = 0.0;
    Double total_spoon = 0.0;

    /**
     * Amounts the edit dialog starts from, parsed from mealItem indexes 4 to 10.
     */
    Double mi_c1 = 0.0;
    Double mi_c2 = 0.0;
    Double mi_c3 = 0.0;
    Double mi_c4 = 0.0;
    Double mi_c5 = 0.0;
    Double mi_c6 = 0.0;
    Double mi_c7 = 0.0;

    /**
     * Shared helper field; some methods assign a fresh helper to it, while the dialogs use local
     * one-element arrays instead.
     */
    private GetLeanSQLiteHelper db;

  /**
   *  onCreate()
   *
   *  Initialize variables and values for the current meal planner fragment.
   *
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Preferences are read here, before onCreateView, because the plan counts and meal_day filled
    // in below are written into views there.
    super.onCreate(savedInstanceState);

    // Setup support for haptic feedback when selecting and deselecting activities
    coolVibe = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

    // Retrieve value from preferences. Note... the second param is for
    // a default value in case the value cannot be found.
    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
    // Each preference read supplies a default, so a first run with nothing saved still gets user
    // "username", cycle 1, day 1 and plan counts 3, 2, 4, 2, 1, 1, 2.
    userName = (sharedPreferences.getString("userName", "username"));
    userCycle = sharedPreferences.getInt("userCycle", 1);
    meal_day = sharedPreferences.getInt("meal_day", 1);
    foodPlanL = sharedPreferences.getString("foodPlanL", "Plan A");
    calorie_target_hdr = sharedPreferences.getString("calorie_target_hdr", "Calorie Target");

      // Retrieve Food Plan variables with Plans
      int plan2use = sharedPreferences.getInt("p2u_d" + meal_day, 1);
      // The plan choice is stored per day under "p2u_d" plus the day number. For example, day 3
      // reads "p2u_d3": a value of 2 loads the "mp2_c*" counts, and any other value, including the
      // default 1, loads "mp1_c*". The label shown in tv_plan_ttl is set by this choice, replacing
      // the one read from "foodPlanL".
      if (plan2use == 2) {
          foodPlanL = "Plan 2";
          p_c1 = sharedPreferences.getInt("mp2_c1", 3);
          p_c2 = sharedPreferences.getInt("mp2_c2", 2);
          p_c3 = sharedPreferences.getInt("mp2_c3", 4);
          p_c4 = sharedPreferences.getInt("mp2_c4", 2);
          p_c5 = sharedPreferences.getInt("mp2_c5", 1);
          p_c6 = sharedPreferences.getInt("mp2_c6", 1);
          p_c7 = sharedPreferences.getInt("mp2_c7", 2);
      } else {
          // default to plan 1
          foodPlanL = "Plan 1";
          p_c1 = sharedPreferences.getInt("mp1_c1", 3);
          p_c2 = sharedPreferences.getInt("mp1_c2", 2);
          p_c3 = sharedPreferences.getInt("mp1_c3", 4);
          p_c4 = sharedPreferences.getInt("mp1_c4", 2);
          p_c5 = sharedPreferences.getInt("mp1_c5", 1);
          p_c6 = sharedPreferences.getInt("mp1_c6", 1);
          p_c7 = sharedPreferences.getInt("mp1_c7", 2);
      }

    // A missing setting falls back to "1". Any value other than "1" to "4" matches none of the
    // checks below and keeps the field default "program1".
    workoutProgram = sharedPreferences.getString("settings_workout_program", "1");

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

  /**
   *  onCreateView()
   *
   *  Draw the main layout for the screen using the list fragment view object
   *
   * @return rootview, which is the List Fragment View
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the view for the fragment based on layout XML
    View rootView = inflater.inflate(R.layout.meal_planner_list, container, false);

      // Set up the textviews for the day heading and the container counts
      tv_wo_day = rootView.findViewById(R.id.tv_wo_day);
      // The header string resource is used as a format pattern, with the day number as its one
      // argument.
      String meal_day_planner_hdr = String.format(getString(R.string.meal_day_planner_hdr), meal_day);
      tv_wo_day.setText(meal_day_planner_hdr);

      // Plan counts are known from onCreate and are written now; total and remaining cells are
      // only bound here and filled in onActivityCreated.
      tv_plan_ttl = rootView.findViewById(R.id.tv_plan_ttl);
      tv_plan_ttl.setText(foodPlanL);
      tv_p_c1 = rootView.findViewById(R.id.tv_p_c1);
      tv_p_c1.setText(String.valueOf(p_c1));
      tv_p_c2 = rootView.findViewById(R.id.tv_p_c2);
      tv_p_c2.setText(String.valueOf(p_c2));
      tv_p_c3 = rootView.findViewById(R.id.tv_p_c3);
      tv_p_c3.setText(String.valueOf(p_c3));
      tv_p_c4 = rootView.findViewById(R.id.tv_p_c4);
      tv_p_c4.setText(String.valueOf(p_c4));
      tv_p_c5 = rootView.findViewById(R.id.tv_p_c5);
      tv_p_c5.setText(String.valueOf(p_c5));
      tv_p_c6 = rootView.findViewById(R.id.tv_p_c6);
      tv_p_c6.setText(String.valueOf(p_c6));
      tv_p_c7 = rootView.findViewById(R.id.tv_p_c7);
      tv_p_c7.setText(String.valueOf(p_c7));

      // These references must be assigned before onActivityCreated runs, because it writes into
      // them without null checks; the fragment lifecycle calls onCreateView first.
      tv_t_c1 = rootView.findViewById(R.id.tv_t_c1);
      tv_t_c2 = rootView.findViewById(R.id.tv_t_c2);
      tv_t_c3 = rootView.findViewById(R.id.tv_t_c3);
      tv_t_c4 = rootView.findViewById(R.id.tv_t_c4);
      tv_t_c5 = rootView.findViewById(R.id.tv_t_c5);
      tv_t_c6 = rootView.findViewById(R.id.tv_t_c6);
      tv_t_c7 = rootView.findViewById(R.id.tv_t_c7);
      tv_r_c1 = rootView.findViewById(R.id.tv_r_c1);
      tv_r_c2 = rootView.findViewById(R.id.tv_r_c2);
      tv_r_c3 = rootView.findViewById(R.id.tv_r_c3);
      tv_r_c4 = rootView.findViewById(R.id.tv_r_c4);
      tv_r_c5 = rootView.findViewById(R.id.tv_r_c5);
      tv_r_c6 = rootView.findViewById(R.id.tv_r_c6);
      tv_r_c7 = rootView.findViewById(R.id.tv_r_c7);

    // The layout is attached by the framework, so inflate is called with attachToRoot false.
    return rootView;
  }

  /**
   * Loads the day's items and container counts, fills the total and remaining cells, and installs
   * the click handlers. It runs after the activity exists, so it can cast getActivity() to
   * MealPlanner for the database helper. alphalist is final because the row click handler reads it
   * to map a position to a database id.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Fill the meal item list from the database
    db = new GetLeanSQLiteHelper((MealPlanner) getActivity());
    // Fetches only meal meal_nbr (always 1 here) for this table, user, cycle and day.
    final List<GetLean_meals> alphalist = db.getMealItems(dbTable, userName, userCycle, meal_day, meal_nbr);

      // Fill in the Total Container amounts on the screen
      double container_count_c1 = db.getContainer_Count(dbTable, userName, userCycle, meal_day, 1);
      // One count query per container group 1 to 7 for the whole day; the results are shown with
      // String.valueOf, so 2.0 appears as "2.0".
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

      // Calculate the difference between Plan values and Total Container values
      double r_c1 = p_c1 - container_count_c1;
      // Remaining is the plan minus the total. For example, plan 3 with a total of 1.5 gives 1.5,
      // and plan 2 with a total of 2.5 gives -0.5, so a negative value means the group is over
      // plan.
      double r_c2 = p_c2 - container_count_c2;
      double r_c3 = p_c3 - container_count_c3;
      double r_c4 = p_c4 - container_count_c4;
      double r_c5 = p_c5 - container_count_c5;
      double r_c6 = p_c6 - container_count_c6;
      double r_c7 = p_c7 - container_count_c7;

      // Fill in the Remaining Container 'diff' amounts on the screen
      tv_r_c1.setText(String.valueOf(r_c1));
      tv_r_c2.setText(String.valueOf(r_c2));
      tv_r_c3.setText(String.valueOf(r_c3));
      tv_r_c4.setText(String.valueOf(r_c4));
      tv_r_c5.setText(String.valueOf(r_c5));
      tv_r_c6.setText(String.valueOf(r_c6));
      tv_r_c7.setText(String.valueOf(r_c7));

      // Each remaining cell opens the food list for its own group number, 1 for the first cell up
      // to 7 for the last; that number chooses the colour and the food list.
      tv_r_c1.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              int group = 1;
              foodDialog(group);
          }
      });

      tv_r_c2.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
          int group = 2;
          foodDialog(group);
        }
      });

      tv_r_c3.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              int group = 3;
              foodDialog(group);
          }
      });

      tv_r_c4.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              int group = 4;
              foodDialog(group);
          }
      });

      tv_r_c5.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              int group = 5;
              foodDialog(group);
          }
      });

      tv_r_c6.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              int group = 6;
              foodDialog(group);
          }
      });

      tv_r_c7.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
              int group = 7;
              foodDialog(group);
          }
      });

      // click listener to bring up the My Meals listview dialog
      tv_plan_ttl.setOnClickListener(new View.OnClickListener() {

          public void onClick(View v) {
              // A one-element array holds the helper inside this anonymous listener, matching the
              // pattern in the dialog methods.
              GetLeanSQLiteHelper[] db = new GetLeanSQLiteHelper[1];

              // See if there are any My Meal items in the database
              db[0] = new GetLeanSQLiteHelper((MealPlanner) getActivity());
              // The My Meals dialog opens only when at least one saved meal exists; with a count
              // of zero a toast is shown instead.
              int myMealsCount = db[0].getMyMealsCnt();

              // If there are My Meals items, then show the My Meals dialog
              if (myMealsCount > 0) {
                  myMealsDialog();
              } else {
                  MyMethods mm = new MyMethods(getActivity());
                  // Alert user to the fact that there are no My Meals items to display
                  mm.makeToast(String.valueOf(getResources().getText(R.string.no_my_meal_items)));
              }
          }
      });

    // Initialize adapter with DB items
    MealListAdapter alphaAdapter = new MealListAdapter(getActivity(), alphalist);
    // The list shows alphalist as it was loaded in this method; later inserts and edits only
    // notify the activity's adapter.
    setListAdapter(alphaAdapter);

    // Find id of item single clicked, and do action
    ListView theListView = getListView();
    theListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position is mapped to the row's database id through alphalist, so the list
        // order must match the adapter order.
        int mealItemID = alphalist.get(position).getId();
          longClick_MealPlanner_Dialog(mealItemID);
      }
    });
  }

  /**
   *  longClick_MealPlanner_Dialog()
   *
   *  Used to display edit and delete options for a longclick on a meal planner item
   *
   * @param mealItemID: Id of the meal planner item in the database
   *
   */
  public void longClick_MealPlanner_Dialog(int mealItemID) {

    // Copied into a final local so the anonymous dialog listener can read it.
    final int row = mealItemID;
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle("Options");
    // Options come from an array resource: index 0 opens the edit dialog and index 1 deletes the
    // row at once; any other index does nothing.
    builder.setItems(R.array.longClick_MealPlanner_Dialog, new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int item) {
        switch (item) {
          case 0:
            containerEditDialog(row, meal_nbr);
            break;
          case 1:
            // Deletion uses only the row id, with no table name, and shows a "deleted" toast
            // before notifying the activity's adapter.
            db = new GetLeanSQLiteHelper((MealPlanner) getActivity());
            db.deleteMeal(row);
              MyMethods mm = new MyMethods(getActivity());
              mm.makeToast(String.valueOf(getResources().getText(R.string.deleted)));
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

    // This method creates the food list  ListView dialog
    public void foodDialog(final int group) {

        // Initialize the AlertDialog for food_listview_dialog
        final Dialog d = new Dialog(getActivity());

        // Shows the foods for one container group in a cancelable dialog; picking one closes this
        // dialog and opens the portion dialog for the same group.
        String food_lview_title = String.valueOf(getResources().getText(R.string.add_meal_item));

        // Fill the title and content view for the dialog
        d.setTitle(food_lview_title);
        d.setContentView(R.layout.food_listview_dialog);
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(true);

        // Set up the cancel button and the list view for the dialog
        Button btnCancel = (Button) d.findViewById(R.id.btnCancel);
        final ListView listview_dialog = (ListView) d.findViewById(R.id.dialoglist);

        // Set the food group color
        TextView foodColor = (TextView) d.findViewById(R.id.foodColor);
        // Group numbers 1 to 7 map to the seven container colours in the same order as the plan
        // cells; any other value leaves the colour bar unchanged.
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

        // Get the foodlist for the food category for this program from the database
        GetLeanSQLiteHelper[] db = new GetLeanSQLiteHelper[1];

        // Get the foodlist from the database
        db[0] = new GetLeanSQLiteHelper((MealPlanner) getActivity());

        // The food list depends on both the program table and the group, so switching programs
        // shows a different list.
        ArrayList<String> theFoodList = db[0].getFoodListArray(dbTable, group);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, theFoodList);
        listview_dialog.setAdapter(adapter);
        listview_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row text itself becomes the item text stored with the meal; there is no
                // separate food id.
                String theNotes = parent.getItemAtPosition(position).toString();
                foodPortionDialog(dbTable, meal_day, meal_nbr, theNotes, group);

                d.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                d.dismiss();
            }
        });

        d.show(); // display the dialog
    }


    // This method creates the food portion  listview dialog
    public void foodPortionDialog(String dbTable, int meal_day, int meal_nbr, String theNotes, final int group) {

        // Initialize the AlertDialog view for food_listview_dialog
        final Dialog d = new Dialog(getActivity());
        // Asks for the portion of one chosen food and inserts it as a new meal item in the given
        // group.
        d.setTitle("Add Item Portion");
        // Not cancelable, so only the Add and Cancel buttons close it.
        d.setCancelable(false);
        d.setContentView(R.layout.mealplanner_portion_dialog);

        // Fill the title and content view for the dialog
        TextView tvContainerColor = (TextView) d.findViewById(R.id.tvContainerColor);
        // Shows the chosen food text passed in as theNotes.
        TextView tvFoodItem = (TextView) d.findViewById(R.id.tvFoodItem);
        tvFoodItem.setText(theNotes);

        // Set the container color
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

        // Portion choices come from an array resource whose entries must parse as doubles, since
        // Add parses the selected text.
        final Spinner spPortions = d.findViewById(R.id.spPortions);

        // Load portions into sp array adapter
        String cValues = "1.00";
        ArrayAdapter<String> decAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.containers_portions));
        decAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spPortions.setAdapter(decAdapter);
        // Preselects the entry whose text is "1.00", so a plain Add records one full container.
        int spinnerDecPosition = decAdapter.getPosition(cValues);
        spPortions.setSelection(spinnerDecPosition);

        Button btnCancel = (Button) d.findViewById(R.id.btnCancel);
        Button btnAdd = (Button) d.findViewById(R.id.btnAdd);

        btnAdd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The selected text is parsed when Add is pressed, so a change made in the spinner
                // just before the press is included.
                double selectedValue = Double.parseDouble(spPortions.getSelectedItem().toString());

                // Defaults before the group checks: for a group outside 1 to 7 none of the checks
                // match, and the row is stored with 1 in the first slot and 0 elsewhere.
                double s_m1_pv = 1; // default of 1 value in case of error.
                double s_m1_sv = 0;
                double s_m1_ff = 0;
                double s_m1_lp = 0;
                double s_m1_hf = 0;
                double s_m1_org = 0;
                double s_m1_spn = 0;

                // Exactly one of the seven amounts receives the portion and the rest stay 0. For
                // example, group 3 with 0.50 selected stores 0, 0, 0.5, 0, 0, 0, 0.
                if (group == 1) {
                    s_m1_pv = selectedValue;
                    s_m1_sv = 0;
                    s_m1_ff = 0;
                    s_m1_lp = 0;
                    s_m1_hf = 0;
                    s_m1_org = 0;
                    s_m1_spn = 0;
                }
                if (group == 2) {
                    s_m1_pv = 0;
                    s_m1_sv = selectedValue;
                    s_m1_ff = 0;
                    s_m1_lp = 0;
                    s_m1_hf = 0;
                    s_m1_org = 0;
                    s_m1_spn = 0;
                }
                if (group == 3) {
                    s_m1_pv = 0;
                    s_m1_sv = 0;
                    s_m1_ff = selectedValue;
                    s_m1_lp = 0;
                    s_m1_hf = 0;
                    s_m1_org = 0;
                    s_m1_spn = 0;
                }
                if (group == 4) {
                    s_m1_pv = 0;
                    s_m1_sv = 0;
                    s_m1_ff = 0;
                    s_m1_lp = selectedValue;
                    s_m1_hf = 0;
                    s_m1_org = 0;
                    s_m1_spn = 0;
                }
                if (group == 5) {
                    s_m1_pv = 0;
                    s_m1_sv = 0;
                    s_m1_ff = 0;
                    s_m1_lp = 0;
                    s_m1_hf = selectedValue;
                    s_m1_org = 0;
                    s_m1_spn = 0;
                }
                if (group == 6) {
                    s_m1_pv = 0;
                    s_m1_sv = 0;
                    s_m1_ff = 0;
                    s_m1_lp = 0;
                    s_m1_hf = 0;
                    s_m1_org = selectedValue;
                    s_m1_spn = 0;
                }
                if (group == 7) {
                    s_m1_pv = 0;
                    s_m1_sv = 0;
                    s_m1_ff = 0;
                    s_m1_lp = 0;
                    s_m1_hf = 0;
                    s_m1_org = 0;
                    s_m1_spn = selectedValue;
                }

                // Inside this listener dbTable, meal_day and meal_nbr are the method parameters,
                // which hide the fields of the same names; userName and userCycle still come from
                // the fields.
                GetLeanSQLiteHelper[] db = new GetLeanSQLiteHelper[1];
                db[0] = new GetLeanSQLiteHelper((MealPlanner) getActivity());
                // Each Add inserts a new row; picking the same food twice gives two rows rather
                // than one larger portion.
                db[0].addMealItemData(dbTable, userName, userCycle, meal_day, meal_nbr, theNotes, s_m1_pv, s_m1_sv, s_m1_ff, s_m1_lp, s_m1_hf, s_m1_org, s_m1_spn);
                ((MealPlanner) getActivity()).adapter.notifyDataSetChanged();
                d.cancel();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                d.cancel();
            }
        });

        d.show();
    }

    // This method creates the My Meals item  ListView dialog
    public void myMealsDialog() {

        // Initialize the AlertDialog for food_listview_dialog
        final Dialog d = new Dialog(getActivity());
        // Reuses the food list layout but fills it with My Meals names instead of foods.
        d.setContentView(R.layout.food_listview_dialog);

        // Create the title for the dialog
        String mymeals_lview_title = String.valueOf(getResources().getText(R.string.my_meals));
        String food_lview_title = (String.valueOf(mymeals_lview_title));
        d.setTitle(food_lview_title);
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(true);

        // Set up the cancel button and the list view for the dialog
        Button btnCancel = (Button) d.findViewById(R.id.btnCancel);
        // The colour bar in this layout is left unset here, unlike in foodDialog.
        final ListView listview_dialog = (ListView) d.findViewById(R.id.dialoglist);

        // Fill the food listview with food items from the database
        final GetLeanSQLiteHelper[] db = new GetLeanSQLiteHelper[1];

        // Get the foodlist from the database
        db[0] = new GetLeanSQLiteHelper((MealPlanner) getActivity());

        // Final so the click listener can read it; the listener itself reads the tapped text from
        // the adapter.
        final ArrayList<String> myMealsListArray = db[0].getMyMealsListArray();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, myMealsListArray);
        listview_dialog.setAdapter(adapter);
        listview_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // The tapped name is used as the lookup key, so two saved meals with the same name
            // resolve to whatever getMyMealItemByName returns for that name.
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String theNotes = parent.getItemAtPosition(position).toString();

                // Get my Meal Item details
                db[0]   = new GetLeanSQLiteHelper((MealPlanner) getActivity());
                String[] mealItem;
                // The helper is replaced through the array slot, which the final local allows,
                // before the saved meal is read.
                mealItem = db[0].getMyMealItemByName(theNotes);

                // The saved meal's indexes 4 to 10 hold the seven group amounts in the same order
                // as the insert arguments; each must parse as a double.
                double s_m1_pv = Double.parseDouble(mealItem[4]);
                double s_m1_sv = Double.parseDouble(mealItem[5]);
                double s_m1_ff = Double.parseDouble(mealItem[6]);
                double s_m1_lp = Double.parseDouble(mealItem[7]);
                double s_m1_hf = Double.parseDouble(mealItem[8]);
                double s_m1_org = Double.parseDouble(mealItem[9]);
                double s_m1_spn = Double.parseDouble(mealItem[10]);

                // The saved meal is copied into today's meal meal_nbr as a new row using its
                // stored amounts and name.
                db[0].addMealItemData(dbTable, userName, userCycle, meal_day, meal_nbr, theNotes, s_m1_pv, s_m1_sv, s_m1_ff, s_m1_lp, s_m1_hf, s_m1_org, s_m1_spn);
                ((MealPlanner) getActivity()).adapter.notifyDataSetChanged();

                d.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                d.dismiss();
            }
        });

        d.show();
    }



    /**
     * Opens an edit dialog for one stored meal item with its text and seven amounts, each changed
     * in steps of portionIncrement. The fields bound here (meal_item and c1 to c7) are what
     * updateMealItemData reads when "Add" is pressed, so it works only after this method has set
     * them.
     */
    public void containerEditDialog(int mealItemID, final int mealNbr) {

      db = new GetLeanSQLiteHelper((MealPlanner) getActivity());
      // Loads the row into mealItem before any view is filled, since the text field and all seven
      // amount cells read from it.
      mealItem = db.getIndivMealItem(mealItemID);

      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      LayoutInflater inflater = getActivity().getLayoutInflater();
      final View d = inflater.inflate(R.layout.containers_dialog, null);
      // The layout is inflated with no parent because the builder owns the dialog window.
      builder.setView(d);

      // Bind Edittext fields for text
      final int mealItemID1 = mealItemID;
      final int mealNbr1 = mealNbr;

      // A custom title view gives the purple header with white centred text.
      TextView title = new TextView(getActivity());
      title.setText(String.valueOf(getResources().getText(R.string.edit_meal_item)));
      title.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple));
      title.setPadding(10, 10, 10, 10);
      title.setGravity(Gravity.CENTER);
      title.setTextColor(Color.WHITE);
      title.setTextSize(20);
      builder.setCustomTitle(title);

      // The positive button saves changes to the same row id rather than inserting; the ids are
      // copied into final locals for this listener.
      builder.setPositiveButton("Add", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
            updateMealItemData(mealItemID1, mealNbr1);
          dialog.dismiss();
        }
      });
      builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
          dialog.dismiss();
        }
      });
          // The dialog is shown before its views are filled; this works because the inflated view
          // d is already held and is filled through findViewById below.
          builder.show();

      // Preloads the stored item text (index 3) and gives the field focus.
      meal_item = (EditText) d.findViewById(R.id.meal_item);
      meal_item.setText(mealItem[3]); // this will fill the edit text field when editing a row
      meal_item.requestFocus();

      // The GO action is reported as handled so the keyboard action is consumed; nothing else
      // happens on it.
      meal_item.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId,
                                      KeyEvent event) {
          boolean handled = false;
          // Any other action returns false and is left to the default handling.
          if (actionId == EditorInfo.IME_ACTION_GO) {
            handled = true;
          }
          return handled;
        }
      });

      // Bind TextViews and ImageViews
      // GREEN Container offset
      minus_r1 = (TextView) d.findViewById(R.id.minus_r1);
      // This listener reads c1, which is assigned further down; that is fine because it only runs
      // on a click after this method has finished.
      minus_r1.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {

          // add haptic feedback
          String text_c1 = c1.getText().toString();
          // The handler reloads from the cell text each time, so the value shown is always the
          // starting point.
          total_green = Double.parseDouble(text_c1);

            // A value below 0 is set to 0 and then left there, because the next check does not
            // subtract from 0.
            if (total_green < 0) {
                total_green = 0.0;
            }
          // Subtracts only when the value is not 0. For example, 1.0 becomes 0.5, then 0.0, and
          // further presses keep 0.0; a starting value of 0.25 would go to -0.25, and the next
          // press resets it to 0.0.
          if (total_green != 0 || total_green > 0) {
            total_green = total_green - portionIncrement;
          }
          c1.setText(String.valueOf(total_green));
          coolVibe.vibrate(25);
        }
      });

      // The amount cell starts with the stored group 1 amount (index 4), shown with
      // String.valueOf, such as "1.0".
      c1 = (TextView) d.findViewById(R.id.c1);
      // Throws if the stored text is not numeric, and the dialog is then left half-filled.
      mi_c1 = Double.parseDouble(mealItem[4]);
      c1.setText(String.valueOf(mi_c1));

      plus_r1 = (TextView) d.findViewById(R.id.plus_r1);
      // The plus handler has no upper bound: each press adds 0.5, so 1.0 becomes 1.5 and then 2.0.
      // Each press also vibrates for 25 ms.
      plus_r1.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {

          // add haptic feedback
          String text_c1 = c1.getText().toString();
          total_green = Double.parseDouble(text_c1);

          total_green = total_green + portionIncrement;
          c1.setText(String.valueOf(total_green));
          coolVibe.vibrate(25);

        }
      });

      // PURPLE
      minus_r2 = (TextView) d.findViewById(R.id.minus_r2);
      // Group 2 follows the group 1 rules: reload from the cell, clamp values below 0 to 0, and
      // subtract 0.5 only from a value that is not 0.
      minus_r2.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {

          // add haptic feedback
          String text_c2 = c2.getText().toString();
          total_purple = Double.parseDouble(text_c2);

          if (total_purple < 0) {
            total_purple = 0.0;
          }
          if (total_purple != 0 || total_purple > 0) {
            total_purple = total_purple - portionIncrement;
          }
          c2.setText(String.valueOf(total_purple));
          coolVibe.vibrate(25);

        }
      });

      // The group 2 amount comes from mealItem index 5; groups 3 to 7 use indexes 6 to 10 in
      // order.
      c2 = (TextView) d.findViewById(R.id.c2);
      mi_c2 = Double.parseDouble(mealItem[5]);
      c2.setText(String.valueOf(mi_c2));

      plus_r2 = (TextView) d.findViewById(R.id.plus_r2);
      plus_r2.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {

          // add haptic feedback
          String text_c2 = c2.getText().toString();
          total_purple = Double.parseDouble(text_c2);

          total_purple = total_purple + portionIncrement;
          c2.setText(String.valueOf(total_purple));
          coolVibe.vibrate(25);

        }
      });

      // RED
      minus_r3 = (TextView) d.findViewById(R.id.minus_r3);
      // Group 3 minus handler, with the same clamp and step as group 1.
      minus_r3.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {

          // add haptic feedback
          String text_c3 = c3.getText().toString();
          total_red = Double.parseDouble(text_c3);

          if (total_red < 0) {
            total_red = 0.0;
          }
          if (total_red != 0 || total_red > 0) {
            total_red = total_red - portionIncrement;
          }
          c3.setText(String.valueOf(total_red));
          coolVibe.vibrate(25);

        }
      });

      c3 = (TextView) d.findViewById(R.id.c3);
      mi_c3 = Double.parseDouble(mealItem[6]);
      c3.setText(String.valueOf(mi_c3));

      plus_r3 = (TextView) d.findViewById(R.id.plus_r3);
      plus_r3.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {

          // add haptic feedback
          String text_c3 = c3.getText().toString();
          total_red = Double.parseDouble(text_c3);

          total_red = total_red + portionIncrement;
          c3.setText(String.valueOf(total_red));
          coolVibe.vibrate(25);

        }
      });

      // YELLOW
      minus_r4 = (TextView) d.findViewById(R.id.minus_r4);
      // Group 4 minus handler; its amount cell is seeded from mealItem index 7.
      minus_r4.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {

          // add haptic feedback
          String text_c4 = c4.getText().toString();
          total_yellow = Double.parseDouble(text_c4);

          if (total_yellow < 0) {
            total_yellow = 0.0;
          }
          if (total_yellow != 0 || total_yellow > 0) {
            total_yellow = total_yellow - portionIncrement;
          }
          c4.setText(String.valueOf(total_yellow));
          coolVibe.vibrate(25);

        }
      });

      c4 = (TextView) d.findViewById(R.id.c4);
      mi_c4 = Double.parseDouble(mealItem[7]);
      c4.setText(String.valueOf(mi_c4));

      plus_r4 = (TextView) d.findViewById(R.id.plus_r4);
      plus_r4.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {

          // add haptic feedback
          String text_c4 = c4.getText().toString();
          total_yellow = Double.parseDouble(text_c4);

          total_yellow = total_yellow + portionIncrement;
          c4.setText(String.valueOf(total_yellow));
          coolVibe.vibrate(25);

        }
      });

      // BLUE
      minus_r5 = (TextView) d.findViewById(R.id.minus_r5);
      // Group 5 minus handler; its amount cell is seeded from mealItem index 8.
      minus_r5.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {

          // add haptic feedback
          String text_c5 = c5.getText().toString();
          total_blue = Double.parseDouble(text_c5);

          if (total_blue < 0) {
            total_blue = 0.0;
          }
          if (total_blue != 0 || total_blue > 0) {
            total_blue = total_blue - portionIncrement;
          }
          c5.setText(String.valueOf(total_blue));
          coolVibe.vibrate(25);

        }
      });

      c5 = (TextView) d.findViewById(R.id.c5);
      mi_c5 = Double.parseDouble(mealItem[8]);
      c5.setText(String.valueOf(mi_c5));

      plus_r5 = (TextView) d.findViewById(R.id.plus_r5);
      plus_r5.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {

          // add haptic feedback
          String text_c5 = c5.getText().toString();
          total_blue = Double.parseDouble(text_c5);

          total_blue = total_blue + portionIncrement;
          c5.setText(String.valueOf(total_blue));
          coolVibe.vibrate(25);

        }
      });

      // ORANGE
      minus_r6 = (TextView) d.findViewById(R.id.minus_r6);
      // Group 6 minus handler; its amount cell is seeded from mealItem index 9.
      minus_r6.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {

          // add haptic feedback
          String text_c6 = c6.getText().toString();
          total_orange = Double.parseDouble(text_c6);

          if (total_orange < 0) {
            total_orange = 0.0;
          }
          if (total_orange != 0 || total_orange > 0) {
            total_orange = total_orange - portionIncrement;
          }
          c6.setText(String.valueOf(total_orange));
          coolVibe.vibrate(25);

        }
      });

      c6 = (TextView) d.findViewById(R.id.c6);
      mi_c6 = Double.parseDouble(mealItem[9]);
      c6.setText(String.valueOf(mi_c6));

      plus_r6 = (TextView) d.findViewById(R.id.plus_r6);
      plus_r6.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {

          // add haptic feedback
          String text_c6 = c6.getText().toString();
          total_orange = Double.parseDouble(text_c6);

          total_orange = total_orange + portionIncrement;
          c6.setText(String.valueOf(total_orange));
          coolVibe.vibrate(25);

        }
      });

      // SPOON
      minus_r7 = (TextView) d.findViewById(R.id.minus_r7);
      // Group 7 minus handler; its amount cell is seeded from mealItem index 10.
      minus_r7.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {

          // add haptic feedback
          String text_c7 = c7.getText().toString();
          total_spoon = Double.parseDouble(text_c7);

          if (total_spoon < 0) {
            total_spoon = 0.0;
          }
          if (total_spoon != 0 || total_spoon > 0) {
            total_spoon = total_spoon - portionIncrement;
          }
          c7.setText(String.valueOf(total_spoon));
          coolVibe.vibrate(25);

        }
      });

      // The last amount cell is bound here; after this line all seven cells that
      // updateMealItemData reads are set.
      c7 = (TextView) d.findViewById(R.id.c7);
      mi_c7 = Double.parseDouble(mealItem[10]);
      c7.setText(String.valueOf(mi_c7));

      plus_r7 = (TextView) d.findViewById(R.id.plus_r7);
      plus_r7.setOnClickListener(new View.OnClickListener() {
        public void onClick(View view) {

          // add haptic feedback
          String text_c7 = c7.getText().toString();
          total_spoon = Double.parseDouble(text_c7);

          total_spoon = total_spoon + portionIncrement;
          c7.setText(String.valueOf(total_spoon));
          coolVibe.vibrate(25);

        }
      });

    }

    /**
     * Reads the edit dialog's current cell values and writes them over the stored row with the
     * given id in dbTable. It relies on c1 to c7 and meal_item from the last containerEditDialog
     * call.
     */
    public void updateMealItemData(int mealItemID, int mealNbr) {

        double s_m1_pv;
        // An empty cell is saved as 0; any other text is parsed, so text that is not numeric
        // throws NumberFormatException before anything is written.
        if (c1.getText().toString().isEmpty()) {
            s_m1_pv = 0;
        } else {
            s_m1_pv = Double.parseDouble(c1.getText().toString());
            }

        double s_m1_sv;
        if (c2.getText().toString().isEmpty()) {
            s_m1_sv = 0;
        } else {
            s_m1_sv = Double.parseDouble(c2.getText().toString());
        }

        double s_m1_ff;
        if (c3.getText().toString().isEmpty()) {
            s_m1_ff = 0;
        } else {
            s_m1_ff = Double.parseDouble(c3.getText().toString());
        }

        double s_m1_lp;
        if (c4.getText().toString().isEmpty()) {
            s_m1_lp = 0;
        } else {
            s_m1_lp = Double.parseDouble(c4.getText().toString());
        }

        double s_m1_hf;
        if (c5.getText().toString().isEmpty()) {
            s_m1_hf = 0;
        } else {
            s_m1_hf = Double.parseDouble(c5.getText().toString());
        }

        double s_m1_org;
        if (c6.getText().toString().isEmpty()) {
            s_m1_org = 0;
        } else {
            s_m1_org = Double.parseDouble(c6.getText().toString());
        }

        double s_m1_spn;
        if (c7.getText().toString().isEmpty()) {
            s_m1_spn = 0;
        } else {
            s_m1_spn = Double.parseDouble(c7.getText().toString());
        }

        // The item text is trimmed, so leading and trailing spaces are not stored.
        String theNotes = meal_item.getText().toString();
        theNotes = theNotes.trim();

        // This is for updating an existing item
        db = new GetLeanSQLiteHelper((MealPlanner) getActivity());
        // Updates by row id with all seven amounts in group order 1 to 7, then notifies the
        // activity's adapter.
        db.updateMealItem(dbTable, mealItemID, theNotes, s_m1_pv, s_m1_sv, s_m1_ff, s_m1_lp, s_m1_hf, s_m1_org, s_m1_spn);
        ((MealPlanner) getActivity()).adapter.notifyDataSetChanged();

    }
}
