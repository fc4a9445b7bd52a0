/*
 * Shows and edits the sixth meal of one day in a meal planner that tracks food portions in seven
 * colour-coded container groups. onCreate reads the user, cycle, day, which food plan applies and
 * which program table to use from default shared preferences. onCreateView fills the plan's
 * per-group targets, and onActivityCreated loads the meal's items and each group's logged total,
 * showing target minus total as the remaining amount. Tapping a remaining cell, the plan title or
 * a list row opens dialogs that add, copy, edit or delete items through GetLeanSQLiteHelper. After
 * each change, the host MealPlanner activity's adapter is told to refresh.
 */
package com.obleza.a21daycompletereboot;

import android.annotation.SuppressLint;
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

public class MealPlanner_m6 extends ListFragment {

	/**
	 * Text field for the item's name inside the edit dialog; set by containerEditDialog and read
	 * back by updateMealItemData, so it only holds a live view after that dialog has been opened.
	 */
	EditText meal_item;
	CheckBox cb_day_complete;

	private Vibrator coolVibe;

	/**
	 * Row loaded by containerEditDialog: index 3 holds the item text and indexes 4 to 10 hold the
	 * seven group amounts, in the same order as the c1 to c7 fields.
	 */
	String[] mealItem;
	String[] theWorkout;

	TextView tv_wo_day;
	String calorie_target_hdr;
	
	private GetLeanSQLiteHelper db;
	/**
	 * Starts as "program1" and stays that way unless the workout program setting is "1" to "4".
	 */
	private String dbTable = "program1";
	private String userName = "username";
	private int userCycle = 1;

	private String foodPlanL;
	int meal_day;
	/**
	 * Fixed meal number, so every read and insert in this fragment targets meal 6 of meal_day.
	 */
	int meal_nbr = 6;

	TextView tv_plan_ttl;
	/**
	 * Target container counts for groups 1 to 7 of the active plan, read once in onCreate; they
	 * are the minuends of the remaining values computed in onActivityCreated.
	 */
	private int p_c1;
	private int p_c2;
	private int p_c3;
	private int p_c4;
	private int p_c5;
	private int p_c6;
	private int p_c7;
	
	TextView tv_p_c1;
	TextView tv_p_c2;
	TextView tv_p_c3;
	TextView tv_p_c4;
	TextView tv_p_c5;
	TextView tv_p_c6;
	TextView tv_p_c7;
	
	TextView tv_t_c1;
	TextView tv_t_c2;
	TextView tv_t_c3;
	TextView tv_t_c4;
	TextView tv_t_c5;
	TextView tv_t_c6;
	TextView tv_t_c7;
	
	TextView tv_r_c1;
	TextView tv_r_c2;
	TextView tv_r_c3;
	TextView tv_r_c4;
	TextView tv_r_c5;
	TextView tv_r_c6;
	TextView tv_r_c7;

	/**
	 * Step used by every plus and minus button in the edit dialog, so one tap moves 1.0 to 1.5 or
	 * 1.0 to 0.5.
	 */
	private double portionIncrement = .50;
	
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

    /**
     * Working values for the plus and minus buttons. Each click first overwrites the field from
     * the matching text view, so a value left over from an earlier dialog never carries into the
     * next calculation.
     */
    Double total_green = 0.0;
    Double total_purple = 0.0;
    Double total_red = 0.0;
    Double total_yellow = 0.0;
    Double total_blue = 0.0;
    Double total_orange = 0.0;
    Double total_spoon = 0.0;
    
    /**
     * Amounts read from the edited row, used only to seed the c1 to c7 displays when the edit
     * dialog opens.
     */
    Double mi_c1 = 0.0, mi_c2 = 0.0, mi_c3 = 0.0, mi_c4 = 0.0, mi_c5 = 0.0, mi_c6 = 0.0, mi_c7 = 0.0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Kept for the 25 ms buzz that confirms each plus or minus tap in the edit dialog.
		coolVibe = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		userName = prefs.getString("userName", "username");
		userCycle = prefs.getInt("userCycle", 1);
		meal_day = prefs.getInt("meal_day", 1);
		calorie_target_hdr = prefs.getString("calorie_target_hdr", "Calorie Target");
		
		// The plan is chosen per day: for meal_day 3 the key is "p2u_d3". A stored 2 selects the
		// mp2_ keys; any other value, or a missing key, falls back to the mp1_ keys.
		int plan2use = (prefs.getInt("p2u_d" + meal_day, 1));
		if (plan2use == 2) {
			foodPlanL = "Plan 2";
			// The defaults 3, 2, 4, 2, 1, 1, 2 apply only when the key has never been stored. Both
			// plans use the same defaults.
			p_c1 = prefs.getInt("mp2_c1", 3);
			p_c2 = prefs.getInt("mp2_c2", 2);
			p_c3 = prefs.getInt("mp2_c3", 4);
			p_c4 = prefs.getInt("mp2_c4", 2);
			p_c5 = prefs.getInt("mp2_c5", 1);
			p_c6 = prefs.getInt("mp2_c6", 1);
			p_c7 = prefs.getInt("mp2_c7", 2);
		} else {
			foodPlanL = "Plan 1";
			p_c1 = prefs.getInt("mp1_c1", 3);
			p_c2 = prefs.getInt("mp1_c2", 2);
			p_c3 = prefs.getInt("mp1_c3", 4);
			p_c4 = prefs.getInt("mp1_c4", 2);
			p_c5 = prefs.getInt("mp1_c5", 1);
			p_c6 = prefs.getInt("mp1_c6", 1);
			p_c7 = prefs.getInt("mp1_c7", 2);
		}

		// A missing setting reads as "1". The checks below are independent ifs, so at most one
		// matches; an unrecognised value keeps the field's initial "program1".
		String workoutProgram = prefs.getString("settings_workout_program","1");
		assert workoutProgram != null;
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

		View rootView;

		// Only target values are written here. The total and remaining views are just looked up,
		// because their numbers depend on the database helper that onActivityCreated creates later
		// in the fragment lifecycle.
		rootView = inflater.inflate(R.layout.meal_planner_list, container, false);

		tv_wo_day = (TextView) rootView.findViewById(R.id.tv_wo_day);
		// The header's format string gets the day number as its single argument.
		String meal_day_planner_hdr = String.format(getString(R.string.meal_day_planner_hdr),meal_day);
		tv_wo_day.setText(meal_day_planner_hdr);
	
		tv_plan_ttl = (TextView) rootView.findViewById(R.id.tv_plan_ttl);
		tv_plan_ttl.setText(foodPlanL);
		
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
	    // The helper is built from the host activity cast to MealPlanner, so this fragment can
	    // only be hosted by that activity.
	    db = new GetLeanSQLiteHelper((MealPlanner) getActivity());
	    // Items for this day's meal 6 only, for the current user and cycle in the chosen program
	    // table. The same list object later backs the row-click lookup.
	    final List<GetLean_meals> alphalist = db.getMealItems(dbTable, userName, userCycle, meal_day, meal_nbr);
	    
	    // The per-group totals take no meal number, so they are read across meal_day rather than
	    // just this meal. The last argument is the group number, 1 to 7.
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
	    
	    // Remaining is target minus logged and can go negative when a group is over plan. For
	    // example, a target of 3 with 3.5 logged shows -0.5, and a target of 3 with 1.5 logged
	    // shows 1.5.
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
	    
	    // Each remaining cell opens the food picker for its own group number, the same 1 to 7 used
	    // by the colours and portion columns below.
	    tv_r_c1.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(final View v) {
					foodDialog(1);
	    	}
	    });
	    tv_r_c2.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View view) {
	    		foodDialog(2);
	    	}
	    });
	    tv_r_c3.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View view) {
	    		foodDialog(3);
	    	}
	    });
	    tv_r_c4.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View view) {
	    		foodDialog(4);
	    	}
	    });
	    tv_r_c5.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View view) {
	    		foodDialog(5);
	    	}
	    });
	    tv_r_c6.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View view) {
	    		foodDialog(6);
	    	}
	    });
	    tv_r_c7.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View view) {
	    		foodDialog(7);
	    	}
	    });
	    
	    // The plan title doubles as the entry to saved meals. The count is checked first so an
	    // empty saved list shows a toast instead of an empty dialog.
	    tv_plan_ttl.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View view) {
	    		GetLeanSQLiteHelper[] db = {new GetLeanSQLiteHelper((MealPlanner) getActivity())};
	    		int myMealsCount = db[0].getMyMealsCnt();
	    		if (myMealsCount > 0) {
	    			myMealsDialog();
	    		} else {
	    			new MyMethods(getActivity()).makeToast(String.valueOf(getResources().getText(R.string.no_my_meal_items)));
	    		}
	    	}
	    });

	    // The list rows come from alphalist, so a clicked position indexes the same list to
	    // recover the database id of that item.
	    MealListAdapter alphaAdapter = new MealListAdapter(getActivity(), alphalist);       // the list adapter
	    setListAdapter(alphaAdapter);
	    
	    ListView theListView = getListView();
	    theListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        		int mealItemID = alphalist.get(position).getId();
        		// The id is passed on, not the position, because the options dialog deletes and
        		// edits rows by database id.
        		longClick_MealPlanner_Dialog(mealItemID);
            }
	    });
	  }
	
	/**
	 * Offers actions for one meal item whose database id arrives as row. Choice 0 opens the
	 * container editor and choice 1 deletes the row at once; the order of labels comes from the
	 * string array resource, and any other index does nothing.
	 */
	public void longClick_MealPlanner_Dialog(final int row) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("Options");
		builder.setItems(R.array.longClick_MealPlanner_Dialog, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int item) {  
				switch (item) {
				case 0:
					containerEditDialog(row,meal_nbr);
					break;
				case 1:
					db = new GetLeanSQLiteHelper((MealPlanner) getActivity());
					// Deletion takes effect immediately with no confirmation step beyond picking
					// the option. The toast and the host adapter refresh follow the delete call.
					db.deleteMeal(row);
 		    		new MyMethods(getActivity()).makeToast(String.valueOf(getResources().getText(R.string.deleted)));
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
	 * Shows the foods available for one container group as a tappable list and colours the header
	 * strip to match the group. A group outside 1 to 7 leaves the strip's layout colour unchanged.
	 */
	public void foodDialog(final int group) {

  		final Dialog d = new Dialog(getActivity());
  	    d.setTitle(String.valueOf(getResources().getText(R.string.add_meal_item)));
  	    d.setContentView(R.layout.food_listview_dialog);
  	    d.setCancelable(true);
  	    d.setCanceledOnTouchOutside(true);
  	    Button btnCancel = (Button) d.findViewById(R.id.btnCancel);
  	    ListView listview_dialog = (ListView) d.findViewById(R.id.dialoglist);
  	    
  	    TextView foodColor  = (TextView) d.findViewById(R.id.foodColor);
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
  	    
  		GetLeanSQLiteHelper[] db = {new GetLeanSQLiteHelper((MealPlanner) getActivity())};
  	    // Food names are read from the current program table filtered by group. The chosen string
  	    // is later stored verbatim as the meal item text.
  	    ArrayList<String> theFoodList = db[0].getFoodListArray(dbTable, group); 
  	    
  	    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, theFoodList);
  	    listview_dialog.setAdapter(adapter);
  	    listview_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
  	    	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
  	    		String theNotes = parent.getItemAtPosition(position).toString();
  	    		// The picked food's text is handed on with this fragment's table, day and meal 6.
  	    		// The picker closes right after opening the portion dialog, so only one dialog
  	    		// stays on screen.
  	    		foodPortionDialog(dbTable, meal_day, meal_nbr, theNotes, group);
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
	 * Asks how many containers of the chosen food to log, then inserts a new meal item. The
	 * parameters shadow the fields of the same names, so the insert uses exactly the values the
	 * picker passed in.
	 */
	public void foodPortionDialog(final String dbTable, final int meal_day, final int meal_nbr,
			final String theNotes, final int group) {

		final Dialog d = new Dialog(getActivity());
	    d.setTitle("Add Item Portion");
	    // Not cancelable, so the back key does not close it; only the Add and Cancel buttons do.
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
		// The spinner is preselected to the entry whose text equals "1.00". getPosition only finds
		// it if the portions array holds that exact string.
		String cValues = "1.00";
			ArrayAdapter<String> decAdapter = new ArrayAdapter<String>(
					getActivity(), android.R.layout.simple_spinner_item, 
					getResources().getStringArray(R.array.containers_portions));
 			decAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
 			spPortions.setAdapter(decAdapter);
		int spinnerDecPosition = decAdapter.getPosition(cValues);
		spPortions.setSelection(spinnerDecPosition);
	    
	    Button btnCancel = (Button) d.findViewById(R.id.btnCancel);
	    Button btnAdd = (Button) d.findViewById(R.id.btnAdd);
	    
	    btnAdd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Spinner entries are parsed as numbers, so every string in the
				// containers_portions array must be a valid decimal.
				double selectedValue = Double.parseDouble(spPortions.getSelectedItem().toString());
				
	 			   // The seven amounts map to groups 1 to 7 in this order. A portion is written to
	 			   // exactly one of them: group 3 with "1.50" stores 1.5 in the third column and 0
	 			   // in the rest. If group falls outside 1 to 7, none of the branches run and the
	 			   // first column keeps its initial 1.0.
	 			   double s_m1_pv = 1d;
	 			   double s_m1_sv = 0.0;
	 			   double s_m1_ff = 0.0;
	 			   double s_m1_lp = 0.0;
	 			   double s_m1_hf = 0.0;
	 			   double s_m1_org = 0.0;
	 			   double s_m1_spn = 0.0;
	 			   
			  	   if (group == 1) {
			  	    	s_m1_pv = selectedValue;
			  	    	s_m1_sv = 0.0;
			  	    	s_m1_ff = 0.0;
			  	    	s_m1_lp = 0.0;
			  	    	s_m1_hf = 0.0;
			  	    	s_m1_org = 0.0;
			  	    	s_m1_spn = 0.0;
			  	   }
			  	   if (group == 2) {
			  	    	s_m1_pv = 0.0;
			  	    	s_m1_sv = selectedValue;
			  	    	s_m1_ff = 0.0;
			  	    	s_m1_lp = 0.0;
			  	    	s_m1_hf = 0.0;
			  	    	s_m1_org = 0.0;
			  	    	s_m1_spn = 0.0;
			  	   }
			  	   if (group == 3) {
			  	    	s_m1_pv = 0.0;
			  	    	s_m1_sv = 0.0;
			  	    	s_m1_ff = selectedValue;
			  	    	s_m1_lp = 0.0;
			  	    	s_m1_hf = 0.0;
			  	    	s_m1_org = 0.0;
			  	    	s_m1_spn = 0.0;
			  	   }
			  	   if (group == 4) {
			  	    	s_m1_pv = 0.0;
			  	    	s_m1_sv = 0.0;
			  	    	s_m1_ff = 0.0;
			  	    	s_m1_lp = selectedValue;
			  	    	s_m1_hf = 0.0;
			  	    	s_m1_org = 0.0;
			  	    	s_m1_spn = 0.0;
			  	   }
			  	   if (group == 5) {
			  	    	s_m1_pv = 0.0;
			  	    	s_m1_sv = 0.0;
			  	    	s_m1_ff = 0.0;
			  	    	s_m1_lp = 0.0;
			  	    	s_m1_hf = selectedValue;
			  	    	s_m1_org = 0.0;
			  	    	s_m1_spn = 0.0;
			  	   }
			  	   if (group == 6) {
			  	    	s_m1_pv = 0.0;
			  	    	s_m1_sv = 0.0;
			  	    	s_m1_ff = 0.0;
			  	    	s_m1_lp = 0.0;
			  	    	s_m1_hf = 0.0;
			  	    	s_m1_org = selectedValue;
			  	    	s_m1_spn = 0.0;
			  	   }
			  	   if (group == 7) {
			  	    	s_m1_pv = 0.0;
			  	    	s_m1_sv = 0.0;
			  	    	s_m1_ff = 0.0;
			  	    	s_m1_lp = 0.0;
			  	    	s_m1_hf = 0.0;
			  	    	s_m1_org = 0.0;
			  	    	s_m1_spn = selectedValue;
			  	   }

  			  	    GetLeanSQLiteHelper[] db = {new GetLeanSQLiteHelper((MealPlanner) getActivity())};
	    			// Inserts a new row rather than updating one, so picking the same food twice
	    			// produces two items.
	    			db[0].addMealItemData(dbTable, userName, userCycle, meal_day, meal_nbr,
	    		    		theNotes, s_m1_pv, s_m1_sv, s_m1_ff, s_m1_lp,
	    		    		s_m1_hf, s_m1_org, s_m1_spn);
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
	
	/**
	 * Lists saved meals by name and copies the picked one into this day's meal 6 as a new item
	 * with the saved container amounts.
	 */
	public void myMealsDialog() {
		final Dialog d = new Dialog(getActivity());
		int layout = R.layout.food_listview_dialog;
		d.setContentView(layout);
		d.setTitle(String.valueOf(String.valueOf(getResources().getText(R.string.my_meals))));
		d.setCancelable(true);
		d.setCanceledOnTouchOutside(true);
		Button btnCancel = (Button) d.findViewById(R.id.btnCancel);
		ListView listview_dialog = (ListView) d.findViewById(R.id.dialoglist);

		// Held in a one-element final array so the click listener can replace the helper while
		// still capturing the variable.
		final GetLeanSQLiteHelper[] db = {new GetLeanSQLiteHelper((MealPlanner) getActivity())};
		ArrayList<String> myMealsListArray = db[0].getMyMealsListArray();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, myMealsListArray);
		listview_dialog.setAdapter(adapter);
		listview_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
			  		String theNotes = parent.getItemAtPosition(position).toString();

			  	    db[0] = new GetLeanSQLiteHelper((MealPlanner) getActivity());
			  	    // The saved meal is looked up by its display name, so duplicate names resolve
			  	    // to whichever row the helper returns. Indexes 4 to 10 hold the seven amounts
			  	    // in the same order as addMealItemData's amount parameters.
			  	    String[] mealItem = db[0].getMyMealItemByName(theNotes);
					double s_m1_pv = Double.parseDouble(mealItem[4]);
			  		double s_m1_sv = Double.parseDouble(mealItem[5]);
			  		double s_m1_ff = Double.parseDouble(mealItem[6]);
			  		double s_m1_lp = Double.parseDouble(mealItem[7]);
			  		double s_m1_hf = Double.parseDouble(mealItem[8]);
			  		double s_m1_org = Double.parseDouble(mealItem[9]);
			  		double s_m1_spn = Double.parseDouble(mealItem[10]);
	 		  	    
		  	   	    db[0].addMealItemData(dbTable, userName, userCycle, meal_day, meal_nbr,
		    		theNotes, s_m1_pv, s_m1_sv, s_m1_ff, s_m1_lp,
		    		s_m1_hf, s_m1_org, s_m1_spn);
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
	 * Opens an editor for one existing item, showing its text and one minus/value/plus row for
	 * each of the seven groups. It stores the views in fields that updateMealItemData reads when
	 * Add is pressed, so the two methods must stay in step on the field names and their order.
	 */
	public void containerEditDialog(final int mealItemID, final int mealNbr) {

	  	    db = new GetLeanSQLiteHelper((MealPlanner) getActivity());
	  	    // Loads the row into the shared mealItem field before any view is filled. The c1 to c7
	  	    // seeds below read indexes 4 to 10 of it.
	  	    mealItem = db.getIndivMealItem(mealItemID);
	  	    
		LayoutInflater inflater = this.getActivity().getLayoutInflater();
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				
        @SuppressLint("InflateParams")
        final View d = inflater.inflate(R.layout.containers_dialog, null);
	    builder.setView(d);

		TextView title = new TextView(getActivity());
		title.setText(String.valueOf(getResources().getText(R.string.edit_meal_item)));
		title.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple));
		title.setPadding(10, 10, 10, 10);
		title.setGravity(Gravity.CENTER);
		title.setTextColor(Color.WHITE);
		title.setTextSize(20);
		builder.setCustomTitle(title);

		// Despite its label, this button saves changes to the existing row through
		// updateMealItemData; it does not insert a new one.
		builder.setPositiveButton("Add", new DialogInterface.OnClickListener() {
		      public void onClick(DialogInterface dialog, int id) {
			     	updateMealItemData(mealItemID,mealNbr);
		      	dialog.dismiss();
		      }
		});
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	           public void onClick(DialogInterface dialog, int id) {
	                   dialog.dismiss();
	            }
	        });

		// Showing the dialog before the views are looked up works because d was already inflated
		// and is searched directly, not through the dialog.
		builder.show();
		
		meal_item = (EditText) d.findViewById(R.id.meal_item);
		meal_item.setText(mealItem[3]);
		meal_item.requestFocus();
		  // Consumes the Go action so that key does not trigger its default handling, which lets
		  // the typed text stay in the field. Other actions return false and are handled normally.
		  meal_item.setOnEditorActionListener(new TextView.OnEditorActionListener() {  
		        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {  
		           boolean handled = false;  
		           if (actionId == EditorInfo.IME_ACTION_GO) {  
		           handled = true;
		      	}  
		        return handled;
		      }  
		      });

		// The minus listener refers to c1 even though c1 is assigned a few lines later. That works
		// because the reference is only read when a click happens, after this method has returned.
		minus_r1 = (TextView)d.findViewById(R.id.minus_r1);
		minus_r1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
			  String text_c1 = c1.getText().toString();
			  total_green = Double.parseDouble(text_c1);
			  // A negative reading is first reset to 0. Anything non-zero then drops by one step,
			  // so 1.0 goes to 0.5, then 0.0, and further taps leave it at 0.0.
			  if (total_green < 0) {
					total_green = 0.0;
			  }
			  if (total_green != 0 || total_green > 0) {
					total_green = total_green - portionIncrement;
			  }
		 	  c1.setText(String.valueOf(total_green));
		 	  coolVibe.vibrate(25);
			}
		}); 
		c1 = (TextView)d.findViewById(R.id.c1);
		// Group 1 is seeded from index 4 of the loaded row; groups 2 to 7 below use indexes 5 to
		// 10 in turn.
		mi_c1 = Double.parseDouble(mealItem[4]);
		c1.setText(String.valueOf(mi_c1));
		plus_r1 = (TextView)d.findViewById(R.id.plus_r1);
		plus_r1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				String text_c1 = c1.getText().toString();
				total_green = Double.parseDouble(text_c1);
				// There is no upper bound, so each tap simply adds 0.5, as in 2.0 to 2.5.
				total_green = total_green + portionIncrement;
			 	c1.setText(String.valueOf(total_green));
			 	coolVibe.vibrate(25);
			}
		});

		minus_r2 = (TextView)d.findViewById(R.id.minus_r2);
		minus_r2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
			  String text_c2 = c2.getText().toString();
			  total_purple = Double.parseDouble(text_c2);
			  if (total_purple < 0) {
					total_purple = 0.0;
			  }
			  // Same clamping as group 1: values below 0 become 0, and then only a non-zero value
			  // is reduced by 0.5.
			  if (total_purple != 0 || total_purple > 0) {
					total_purple = total_purple - portionIncrement;
			  }
		 	  c2.setText(String.valueOf(total_purple));
		 	  coolVibe.vibrate(25);
			}
		});
		c2 = (TextView)d.findViewById(R.id.c2);
		mi_c2 = Double.parseDouble(mealItem[5]);
		c2.setText(String.valueOf(mi_c2));
		plus_r2 = (TextView)d.findViewById(R.id.plus_r2);
		plus_r2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				String text_c2 = c2.getText().toString();
				total_purple = Double.parseDouble(text_c2);
				total_purple = total_purple + portionIncrement;
			 	c2.setText(String.valueOf(total_purple));
			 	coolVibe.vibrate(25);
			}
		});

		minus_r3 = (TextView)d.findViewById(R.id.minus_r3);
		minus_r3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
			  String text_c3 = c3.getText().toString();
			  total_red = Double.parseDouble(text_c3);
			  if (total_red < 0) {
					total_red = 0.0;
			  }
			  // Same step-down rule as the rows above, applied to the third group's display.
			  if (total_red != 0 || total_red > 0) {
					total_red = total_red - portionIncrement;
			  }
		 	  c3.setText(String.valueOf(total_red));
		 	  coolVibe.vibrate(25);
			}
		});
		c3 = (TextView)d.findViewById(R.id.c3);
		mi_c3 = Double.parseDouble(mealItem[6]);
		c3.setText(String.valueOf(mi_c3));
		plus_r3 = (TextView)d.findViewById(R.id.plus_r3);
		plus_r3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				String text_c3 = c3.getText().toString();
				total_red = Double.parseDouble(text_c3);
				total_red = total_red + portionIncrement;
			 	c3.setText(String.valueOf(total_red));
			 	coolVibe.vibrate(25);
			}
		});

		minus_r4 = (TextView)d.findViewById(R.id.minus_r4);
		minus_r4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
			  String text_c4 = c4.getText().toString();
			  total_yellow = Double.parseDouble(text_c4);
			  if (total_yellow < 0) {
				  total_yellow = 0.0;
			  }
			  // Same step-down rule, applied to the fourth group's display.
			  if (total_yellow != 0 || total_yellow > 0) {
				  total_yellow = total_yellow - portionIncrement;
			  }
	 	      c4.setText(String.valueOf(total_yellow));
	 	      coolVibe.vibrate(25);
			}
		});
		c4 = (TextView)d.findViewById(R.id.c4);
		mi_c4 = Double.parseDouble(mealItem[7]);
		c4.setText(String.valueOf(mi_c4));
		plus_r4 = (TextView)d.findViewById(R.id.plus_r4);
		plus_r4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				String text_c4 = c4.getText().toString();
				total_yellow = Double.parseDouble(text_c4);
				total_yellow = total_yellow + portionIncrement;
			 	c4.setText(String.valueOf(total_yellow));
			 	coolVibe.vibrate(25);
			}
		});

		minus_r5 = (TextView)d.findViewById(R.id.minus_r5);
		minus_r5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
			  String text_c5 = c5.getText().toString();
			  total_blue = Double.parseDouble(text_c5);
			  if (total_blue < 0) {
					total_blue = 0.0;
			  }
			  // Same step-down rule, applied to the fifth group's display.
			  if (total_blue != 0 || total_blue > 0) {
					total_blue = total_blue - portionIncrement;
			  }
		 	  c5.setText(String.valueOf(total_blue));
		 	  coolVibe.vibrate(25);
			}
		});
		c5 = (TextView)d.findViewById(R.id.c5);
		mi_c5 = Double.parseDouble(mealItem[8]);
		c5.setText(String.valueOf(mi_c5));
		plus_r5 = (TextView)d.findViewById(R.id.plus_r5);
		plus_r5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				String text_c5 = c5.getText().toString();
				total_blue = Double.parseDouble(text_c5);
				total_blue = total_blue + portionIncrement;
			 	c5.setText(String.valueOf(total_blue));
			 	coolVibe.vibrate(25);
			}
		});
		
		minus_r6 = (TextView)d.findViewById(R.id.minus_r6);
		minus_r6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
			  String text_c6 = c6.getText().toString();
			  total_orange = Double.parseDouble(text_c6);
			  if (total_orange < 0) {
					total_orange = 0.0;
			  }
			  // Same step-down rule, applied to the sixth group's display.
			  if (total_orange != 0 || total_orange > 0) {
					total_orange = total_orange - portionIncrement;
			  }
		 	  c6.setText(String.valueOf(total_orange));
		 	  coolVibe.vibrate(25);
			}
		});
		c6 = (TextView)d.findViewById(R.id.c6);
		mi_c6 = Double.parseDouble(mealItem[9]);
		c6.setText(String.valueOf(mi_c6));
		plus_r6 = (TextView)d.findViewById(R.id.plus_r6);
		plus_r6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				String text_c6 = c6.getText().toString();
				total_orange = Double.parseDouble(text_c6);
				total_orange = total_orange + portionIncrement;
			 	c6.setText(String.valueOf(total_orange));
			 	coolVibe.vibrate(25);
			}
		});
		
		minus_r7 = (TextView)d.findViewById(R.id.minus_r7);
		minus_r7.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
			  String text_c7 = c7.getText().toString();
			  total_spoon = Double.parseDouble(text_c7);
			  if (total_spoon < 0) {
					total_spoon = 0.0;
			  }
			  // Same step-down rule, applied to the seventh group's display.
			  if (total_spoon != 0 || total_spoon > 0) {
					total_spoon = total_spoon - portionIncrement;
			  }
		 	  c7.setText(String.valueOf(total_spoon));
		 	  coolVibe.vibrate(25);
			}
		});
		c7 = (TextView)d.findViewById(R.id.c7);
		// The seventh group reads the last amount index, 10, matching the last amount column
		// written by the insert paths.
		mi_c7 = Double.parseDouble(mealItem[10]);
		c7.setText(String.valueOf(mi_c7));
		plus_r7 = (TextView)d.findViewById(R.id.plus_r7);
		plus_r7.setOnClickListener(new View.OnClickListener() {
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
	 * Reads the seven displays and the item text that containerEditDialog left in the fields and
	 * writes them over the row with this id. It needs that dialog's views to exist, since c1 to c7
	 * and meal_item are not set anywhere else. mealNbr is accepted but not used in the update.
	 */
	public void updateMealItemData(int mealItemID, int mealNbr){
		   double s_m1_pv;
		   // An empty display counts as 0.0. Non-empty text is parsed as a double, which the
		   // displays always hold because they are only set through String.valueOf on doubles.
		   if (c1.getText().toString().isEmpty()) {
			   s_m1_pv = 0.0;
		   } else {
	 		  s_m1_pv = Double.parseDouble(c1.getText().toString());
		   }
		   double s_m1_sv;
		   if (c2.getText().toString().isEmpty()) {
			   s_m1_sv = 0.0;
		   } else {
			   s_m1_sv = Double.parseDouble(c2.getText().toString());
		   }
		   double s_m1_ff;
		   if (c3.getText().toString().isEmpty()) {
			   s_m1_ff = 0.0;
		   } else {
			   s_m1_ff = Double.parseDouble(c3.getText().toString());
		   }
		   double s_m1_lp;
		   if (c4.getText().toString().isEmpty()) {
			   s_m1_lp = 0.0;
		   } else {
			   s_m1_lp = Double.parseDouble(c4.getText().toString());
		   }
		   double s_m1_hf;
		   if (c5.getText().toString().isEmpty()) {
			   s_m1_hf = 0.0;
		   } else {
			   s_m1_hf = Double.parseDouble(c5.getText().toString());
		   }
		   double s_m1_org;
		   if (c6.getText().toString().isEmpty()) {
			   s_m1_org = 0.0;
		   } else {
			   s_m1_org = Double.parseDouble(c6.getText().toString());
		   }
		   double s_m1_spn;
		   if (c7.getText().toString().isEmpty()) {
			   s_m1_spn = 0.0;
		   } else {
			   s_m1_spn = Double.parseDouble(c7.getText().toString());
		   }
			String theNotes = meal_item.getText().toString();
			// Leading and trailing spaces are removed, so " eggs " is stored as "eggs".
			theNotes = theNotes.trim();
		
			db = new GetLeanSQLiteHelper((MealPlanner) getActivity());

			// The update targets the row by id within the current program table and replaces the
			// text and all seven amounts together.
			db.updateMealItem(dbTable, mealItemID, theNotes, 
  		    		s_m1_pv, s_m1_sv, s_m1_ff, 
  		    		s_m1_lp, s_m1_hf, s_m1_org, s_m1_spn);
  		    	  
			((MealPlanner) getActivity()).adapter.notifyDataSetChanged();
  
	}
}
