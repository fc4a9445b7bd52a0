/*
 * Shows the food items logged for meal 4 of one day as a list, with the total, plan target and
 * remaining amount for each of seven containers, and handles adding, editing and deleting those
 * items. onCreate reads the user, cycle, day, the day's plan targets and the program table from
 * default shared preferences. onCreateView binds the header and target views. onActivityCreated
 * queries GetLeanSQLiteHelper for the items and the seven container counts, then wires the tap
 * handlers. The remaining-count views lead to foodDialog and then foodPortionDialog, the plan
 * title leads to myMealsDialog, and list rows lead to containerEditDialog or a delete; each write
 * notifies the host MealPlanner activity's adapter.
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

public class MealPlanner_m4 extends ListFragment {

	/**
	 * Database helper shared by onActivityCreated, the delete option, containerEditDialog and
	 * updateMealItemData, each of which assigns a fresh instance first. The other dialogs keep
	 * their own helper in a one-element array so their anonymous listeners can capture it.
	 */
	private GetLeanSQLiteHelper db;
	private Vibrator coolVibe;

	/**
	 * c1 to c7 show the container amounts in the edit dialog. minus_rN and plus_rN step amount N.
	 * tv_p_cN, tv_t_cN and tv_r_cN show target, logged total and remaining for container N on the
	 * main view.
	 */
	TextView c1, c2, c3, c4, c5, c6, c7, tv_wo_day, tv_plan_ttl, minus_r1, plus_r1, minus_r2, plus_r2, minus_r3, plus_r3, minus_r4, plus_r4, minus_r5, plus_r5, minus_r6, plus_r6, minus_r7, plus_r7, tv_p_c1, tv_p_c2, tv_p_c3, tv_p_c4, tv_p_c5, tv_p_c6, tv_p_c7, tv_t_c1, tv_t_c2, tv_t_c3, tv_t_c4, tv_t_c5, tv_t_c6, tv_t_c7, tv_r_c1, tv_r_c2, tv_r_c3, tv_r_c4, tv_r_c5, tv_r_c6, tv_r_c7;
	CheckBox cb_day_complete;
	EditText meal_item;

	
	String[] theWorkout;
	private String dbTable = "program1";
	private String userName = "username";
	private int userCycle = 1;
	/**
	 * Day whose meals are listed. It is read from preferences in onCreate and also picks which
	 * plan applies to that day.
	 */
	int meal_day;

	// Meal number this fragment adds items to.
	int meal_nbr = 4;


	// Container targets of the active food plan.
	private int p_c1, p_c2, p_c3, p_c4, p_c5, p_c6, p_c7;
	String calorie_target_hdr;
	private String foodPlanL;

	// Step used by the plus/minus buttons of the container edit dialog.
	private double portionIncrement = 0.5;

	/**
	 * Row returned by getIndivMealItem for the item being edited. Index 3 is read as the item text
	 * and indexes 4 to 10 as the seven container amounts, in container order.
	 */
	String[] mealItem;

	/**
	 * Scratch values for the plus and minus handlers. Each click re-parses the dialog's text view,
	 * so these hold only the last value computed, not the dialog's state.
	 */
	Double total_green = 0.0;
	Double total_purple = 0.0;
	Double total_red = 0.0;
	Double total_yellow = 0.0;
	Double total_blue = 0.0;
	Double total_orange = 0.0;
	Double total_spoon = 0.0;

	/**
	 * Amounts loaded into the edit dialog from mealItem, one per container.
	 */
	Double mi_c1 = 0.0;
	Double mi_c2 = 0.0;
	Double mi_c3 = 0.0;
	Double mi_c4 = 0.0;
	Double mi_c5 = 0.0;
	Double mi_c6 = 0.0;
	Double mi_c7 = 0.0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Used only by the plus and minus buttons of the edit dialog, for a 25 ms buzz on each
		// step.
		coolVibe = (Vibrator) this.getActivity().getSystemService(
				Context.VIBRATOR_SERVICE);

		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		// Username for the meal planner db.
		userName = sharedPreferences.getString("userName", "username");
		userCycle = sharedPreferences.getInt("userCycle", 1);
		// The day also forms the key for that day's plan choice below; for example, day 5 reads
		// "p2u_d5".
		meal_day = sharedPreferences.getInt("meal_day", 1); // defaults to day 1
		foodPlanL = sharedPreferences.getString("foodPlanL", "Plan A");
		calorie_target_hdr = sharedPreferences.getString("calorie_target_hdr",
				"Calorie Target");
		int plan2use = sharedPreferences.getInt("p2u_d" + meal_day, 1);
		// A stored value of 2 selects the "mp2_" target keys; any other value, including the
		// default 1, selects the "mp1_" keys. Both key sets share the same defaults (3, 2, 4, 2,
		// 1, 1, 2).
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
			foodPlanL = "Plan 1";
			p_c1 = sharedPreferences.getInt("mp1_c1", 3);
			p_c2 = sharedPreferences.getInt("mp1_c2", 2);
			p_c3 = sharedPreferences.getInt("mp1_c3", 4);
			p_c4 = sharedPreferences.getInt("mp1_c4", 2);
			p_c5 = sharedPreferences.getInt("mp1_c5", 1);
			p_c6 = sharedPreferences.getInt("mp1_c6", 1);
			p_c7 = sharedPreferences.getInt("mp1_c7", 2);
		}

		// Pick the db table of the workout program chosen in the settings.
		String workoutProgram = sharedPreferences.getString(
				"settings_workout_program", "1");
		assert workoutProgram != null;
		// Setting values "1" to "4" map to program1 to program4. Any other value leaves the
		// field's initial "program1".
		if (workoutProgram.equals("1"))
			dbTable = "program1";
		if (workoutProgram.equals("2"))
			dbTable = "program2";
		if (workoutProgram.equals("3"))
			dbTable = "program3";
		if (workoutProgram.equals("4"))
			dbTable = "program4";

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View V = inflater.inflate(R.layout.meal_planner_list, container, false);
		tv_wo_day = (TextView) V.findViewById(R.id.tv_wo_day);
		// The header string resource takes the day number as a format argument.
		String meal_day_planner_hdr = String.format(
				getString(R.string.meal_day_planner_hdr), meal_day);
		tv_wo_day.setText(meal_day_planner_hdr);

		tv_plan_ttl = (TextView) V.findViewById(R.id.tv_plan_ttl);
		tv_plan_ttl.setText(foodPlanL);

		tv_p_c1 = (TextView) V.findViewById(R.id.tv_p_c1);
		// Targets are whole numbers, while the totals and remainders filled in later are doubles.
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

		// Totals and remainders stay blank here and are filled in onActivityCreated once the
		// database has been queried.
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

		db = new GetLeanSQLiteHelper((MealPlanner) getActivity());

		// Only meal 4 rows of this user, cycle and day are listed. The list is final so the
		// item-click listener can map a position back to its row id.
		final List<GetLean_meals> alphalist = db.getMealItems(dbTable,
				userName, userCycle, meal_day, meal_nbr);

		// Real totals
		double container_count_c1 = db.getContainer_Count(dbTable, userName,
				userCycle, meal_day, 1);
		// Each count query passes the container number 1 to 7 but no meal number, so the totals
		// cover the whole day rather than this meal alone.
		double container_count_c2 = db.getContainer_Count(dbTable, userName,
				userCycle, meal_day, 2);
		double container_count_c3 = db.getContainer_Count(dbTable, userName,
				userCycle, meal_day, 3);
		double container_count_c4 = db.getContainer_Count(dbTable, userName,
				userCycle, meal_day, 4);
		double container_count_c5 = db.getContainer_Count(dbTable, userName,
				userCycle, meal_day, 5);
		double container_count_c6 = db.getContainer_Count(dbTable, userName,
				userCycle, meal_day, 6);
		double container_count_c7 = db.getContainer_Count(dbTable, userName,
				userCycle, meal_day, 7);
		// Store totals above into the textviews for user and set onclick
		// listeners.
		tv_t_c1.setText(String.valueOf(container_count_c1));
		tv_t_c2.setText(String.valueOf(container_count_c2));
		tv_t_c3.setText(String.valueOf(container_count_c3));
		tv_t_c4.setText(String.valueOf(container_count_c4));
		tv_t_c5.setText(String.valueOf(container_count_c5));
		tv_t_c6.setText(String.valueOf(container_count_c6));
		tv_t_c7.setText(String.valueOf(container_count_c7));
		
		// plan target - total = remaining
		double r_c1 = p_c1-container_count_c1;
		// Remaining amount is target minus logged. For example, a target of 3 with 1.5 logged
		// shows 1.5, and a target of 2 with 2.5 logged shows -0.5.
		double r_c2 = p_c2-container_count_c2;
		double r_c3 = p_c3-container_count_c3;
		double r_c4 = p_c4-container_count_c4;
		double r_c5 = p_c5-container_count_c5;
		double r_c6 = p_c6-container_count_c6;
		double r_c7 = p_c7-container_count_c7;
		
		tv_r_c1.setText(String.valueOf(r_c1));
		tv_r_c2.setText(String.valueOf(r_c2));
		tv_r_c3.setText(String.valueOf(r_c3));
		tv_r_c4.setText(String.valueOf(r_c4));
		tv_r_c5.setText(String.valueOf(r_c5));
		tv_r_c6.setText(String.valueOf(r_c6));
		tv_r_c7.setText(String.valueOf(r_c7));
		
		// Tapping a container's remaining amount opens the food picker for that container group.
		// Groups 1 to 7 follow the same order as the target and total columns.
		tv_r_c1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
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

		tv_plan_ttl.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Before displaying dialog, check if any records exist
				GetLeanSQLiteHelper[] db = { new GetLeanSQLiteHelper(
						(MealPlanner) getActivity()) };
				// if records exist in db, show the my meals dialog
				int myMealsCount = db[0].getMyMealsCnt();
				// The saved-meals dialog opens only when at least one saved meal exists; otherwise
				// a toast says there are none.
				if (myMealsCount > 0) {
					myMealsDialog();
				} else { // otherwise give user a toast message saying NO DATA
							// EXISTS
					MyMethods makeToast = new MyMethods(getActivity());
					makeToast.makeToast(String.valueOf(getResources().getText(
							R.string.no_my_meal_items)));
				}
			}
		});

		// The list adapter is built once from alphalist. Later inserts, edits and deletes refresh
		// through the host activity's adapter instead of this one.
		MealListAdapter alphaAdapter = new MealListAdapter(getActivity(),
				alphalist);
		setListAdapter(alphaAdapter);

		// Tapping a list item opens the edit/delete options for that meal item.
		ListView theListView = getListView();
		theListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// The position indexes alphalist, and the database id of that entry is what the
				// edit and delete paths use.
				int row = alphalist.get(position).getId();

				longClick_MealPlanner_Dialog(row);
			}
		});
	}

	/**
	 * Offers options for one stored meal item, identified by its database id. The choices come
	 * from a string array resource, and the switch assumes edit is its first entry and delete its
	 * second.
	 */
	public void longClick_MealPlanner_Dialog(final int row) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(
				getActivity());
		builder.setTitle("Options");
		builder.setItems(R.array.longClick_MealPlanner_Dialog,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						switch (item) {
						case 0: // Edit
							// Editing keeps the meal number this fragment was created for.
							containerEditDialog(row, meal_nbr);
							break;
						case 1: // Delete
							// on click listener for the delete row
							db = new GetLeanSQLiteHelper(
									(MealPlanner) getActivity());
							// The row is deleted by id alone, so no table or user check happens
							// here. The host's adapter is then notified so the change shows.
							db.deleteMeal(row);

							MyMethods makeToast = new MyMethods(getActivity());
							makeToast.makeToast(String.valueOf(getResources()
									.getText(R.string.deleted)));
							// refresh the pages after the delete
							((MealPlanner) getActivity()).adapter
									.notifyDataSetChanged();
							break;
						}
					}
				});

		builder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});

		final AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Opens a cancelable picker of food names for one container group (1 to 7). The header strip
	 * takes that group's colour, and the list comes from getFoodListArray for the current program
	 * table.
	 */
	public void foodDialog(final int group) {
		// custom dialog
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

		// Food names of the chosen container group
		final GetLeanSQLiteHelper[] db = { new GetLeanSQLiteHelper(
				(MealPlanner) getActivity()) };

		// The food names are loaded once when the dialog opens. The adapter shows them in the
		// order the helper returns.
		ArrayList<String> theFoodList = db[0].getFoodListArray(dbTable, group);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_1, theFoodList);
		listview_dialog.setAdapter(adapter);

		listview_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// The picked food's display text becomes the item's notes and is passed on
				// unchanged to the portion dialog.
				String theNotes = parent.getItemAtPosition(position).toString();

				// Ask for the portion of the chosen food.
				foodPortionDialog(dbTable, meal_day, meal_nbr, theNotes, group);

				// The picker closes after the portion dialog is opened, so only the portion dialog
				// stays on screen.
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
	 * Asks for a portion size and inserts one meal item holding that amount in the column of the
	 * given group. The parameters shadow the fields of the same names; foodDialog passes those
	 * fields in.
	 */
	public void foodPortionDialog(final String dbTable, final int meal_day,
			final int meal_nbr, final String theNotes, final int group) {

		final Dialog d = new Dialog(getActivity());
		d.setTitle("Add Item Portion");
		// Not cancelable, so only the Add or Cancel button closes it.
		d.setCancelable(false);
		d.setContentView(R.layout.mealplanner_portion_dialog);

		TextView tvContainerColor = (TextView) d
				.findViewById(R.id.tvContainerColor);
		TextView tvFoodItem = (TextView) d.findViewById(R.id.tvFoodItem);
		tvFoodItem.setText(theNotes);

		if (group == 1) {
			tvContainerColor
					.setBackgroundResource(R.drawable.mp_container_green);
		}
		if (group == 2) {
			tvContainerColor
					.setBackgroundResource(R.drawable.mp_container_purple);
		}
		if (group == 3) {
			tvContainerColor.setBackgroundResource(R.drawable.mp_container_red);
		}
		if (group == 4) {
			tvContainerColor
					.setBackgroundResource(R.drawable.mp_container_yellow);
		}
		if (group == 5) {
			tvContainerColor
					.setBackgroundResource(R.drawable.mp_container_blue);
		}
		if (group == 6) {
			tvContainerColor
					.setBackgroundResource(R.drawable.mp_container_orange);
		}
		if (group == 7) {
			tvContainerColor
					.setBackgroundResource(R.drawable.mp_container_spoon);
		}

		// The spinner starts on the entry whose text equals "1.00" in the containers_portions
		// array.
		String cValues = "1.00";

		ArrayAdapter<String> decAdapter = new ArrayAdapter<String>(
				getActivity(), android.R.layout.simple_spinner_item,
				getResources().getStringArray(R.array.containers_portions));
		decAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		final Spinner spPortions = (Spinner) d.findViewById(R.id.spPortions);
		spPortions.setAdapter(decAdapter);
		int spinnerDecPosition = decAdapter.getPosition(cValues);
		spPortions.setSelection(spinnerDecPosition);

		Button btnCancel = (Button) d.findViewById(R.id.btnCancel);
		Button btnAdd = (Button) d.findViewById(R.id.btnAdd);

		btnAdd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The selected spinner text is parsed as a double, so every portions array entry
				// must be numeric.
				double selectedValue = Double.parseDouble(spPortions
						.getSelectedItem().toString());
				// The seven amounts map to containers 1 to 7 in order. Only the picked group's
				// column gets the portion; for example, group 3 with 0.5 gives (0, 0, 0.5, 0, 0,
				// 0, 0).
				double s_m1_pv = 1, s_m1_sv = 0, s_m1_ff = 0, s_m1_lp = 0, s_m1_hf = 0, s_m1_org = 0, s_m1_spn = 0;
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

				final GetLeanSQLiteHelper[] db = { new GetLeanSQLiteHelper(
						(MealPlanner) getActivity()) };
				// Inserted under the current user and cycle fields, with the table, day and meal
				// number passed in.
				db[0].addMealItemData(dbTable, userName, userCycle, meal_day,
						meal_nbr, theNotes, s_m1_pv, s_m1_sv, s_m1_ff,
						s_m1_lp, s_m1_hf, s_m1_org, s_m1_spn);
				((MealPlanner) getActivity()).adapter.notifyDataSetChanged();
				// cancel closes the dialog the same way dismiss does, after the row has been
				// inserted.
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
	 * Lists saved meals by name. Picking one copies its container amounts into a new item for this
	 * meal and day.
	 */
	public void myMealsDialog() {
		// custom dialog
		final Dialog d = new Dialog(getActivity());
		d.setContentView(R.layout.food_listview_dialog);
		d.setTitle(String.valueOf(String.valueOf(getResources().getText(
				R.string.my_meals))));
		d.setCancelable(true);
		d.setCanceledOnTouchOutside(true);

		Button btnCancel = (Button) d.findViewById(R.id.btnCancel);
		ListView listview_dialog = (ListView) d.findViewById(R.id.dialoglist);

		// Saved meal names
		final GetLeanSQLiteHelper[] db = { new GetLeanSQLiteHelper(
				(MealPlanner) getActivity()) };
		// Names shown are the ones returned by getMyMealsListArray. The picked name is looked up
		// again on click.
		ArrayList<String> myMealsListArray = db[0].getMyMealsListArray();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_list_item_1, myMealsListArray);
		listview_dialog.setAdapter(adapter);

		listview_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				String theNotes = parent.getItemAtPosition(position).toString();

				// A new helper replaces the captured one before the lookup, which the one-element
				// array allows inside the listener.
				db[0] = new GetLeanSQLiteHelper((MealPlanner) getActivity());
				String[] mealItem = db[0].getMyMealItemByName(theNotes);

				// Indexes 4 to 10 of the saved row are parsed as the seven container amounts in
				// container order. Each must hold numeric text or parseDouble throws.
				double s_m1_pv = Double.parseDouble(mealItem[4]);
				double s_m1_sv = Double.parseDouble(mealItem[5]);
				double s_m1_ff = Double.parseDouble(mealItem[6]);
				double s_m1_lp = Double.parseDouble(mealItem[7]);
				double s_m1_hf = Double.parseDouble(mealItem[8]);
				double s_m1_org = Double.parseDouble(mealItem[9]);
				double s_m1_spn = Double.parseDouble(mealItem[10]);

				// The saved meal's name is stored as the new item's notes.
				db[0].addMealItemData(dbTable, userName, userCycle, meal_day,
						meal_nbr, theNotes, s_m1_pv, s_m1_sv, s_m1_ff,
						s_m1_lp, s_m1_hf, s_m1_org, s_m1_spn);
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
	 * Builds the edit dialog for one stored item. It loads the row into mealItem, fills the name
	 * field and the seven amount views, and wires the step buttons. updateMealItemData later reads
	 * the meal_item and c1 to c7 fields set here, so it must only run after this method has been
	 * called.
	 */
	public void containerEditDialog(final int mealItemID, final int mealNbr) {
		db = new GetLeanSQLiteHelper((MealPlanner) getActivity());
		mealItem = db.getIndivMealItem(mealItemID);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		LayoutInflater inflater = getActivity().getLayoutInflater();
		// The layout is inflated before the builder shows it, so its views can still be looked up
		// and filled after show().
		View d = inflater.inflate(R.layout.containers_dialog, null);
		builder.setView(d);

		TextView title = new TextView(getActivity());
		title.setText(String.valueOf(getResources().getText(
				R.string.edit_meal_item)));
		title.setBackgroundColor(ContextCompat.getColor(getActivity(),
				R.color.mp_container_purple));
		title.setPadding(10, 10, 10, 10);
		title.setGravity(Gravity.CENTER);
		title.setTextColor(Color.WHITE);
		title.setTextSize(20);

		builder.setCustomTitle(title);

		// The positive button saves the edited values to the existing row; it does not insert a
		// new one.
		builder.setPositiveButton("Add",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						updateMealItemData(mealItemID, mealNbr);
						dialog.dismiss();
					}
				});
		builder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});

		// Create the dialog and show it
		builder.show();

		// The item text comes from index 3 of the loaded row.
		meal_item = (EditText) d.findViewById(R.id.meal_item);
		meal_item.setText(mealItem[3]);
		meal_item.requestFocus();
		meal_item.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				boolean handled = false;
				// Returning true for the Go action consumes it without saving; any other action
				// returns false and gets default handling.
				if (actionId == EditorInfo.IME_ACTION_GO) {
					handled = true;
				}
				return handled;
			}
		});

		// MINUS
		minus_r1 = (TextView) d.findViewById(R.id.minus_r1);
		// Each minus click re-reads c1 at click time, so the listener can be set before c1 is
		// assigned. A value below zero is first raised to 0.0, and 0.0 is left unchanged. Any
		// other value drops by portionIncrement; for example, 1.5 becomes 1.0.
		minus_r1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				String text_c1 = c1.getText().toString();
				total_green = Double.parseDouble(text_c1);
				if (total_green < 0)
					total_green = 0.0;

				if (total_green != 0.0 || total_green > 0.0) {
					total_green = total_green - portionIncrement;
				}

				c1.setText(String.valueOf(total_green));

				coolVibe.vibrate(25);
			}

		});

		// The starting amount is the stored column for container 1, index 4 of the row.
		c1 = (TextView) d.findViewById(R.id.c1);
		mi_c1 = Double.parseDouble(mealItem[4]);
		c1.setText(String.valueOf(mi_c1));
		// PLUS
		plus_r1 = (TextView) d.findViewById(R.id.plus_r1);
		// Each plus click adds portionIncrement to the current text, with no upper limit; for
		// example, 1.0 becomes 1.5.
		plus_r1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				String text_c1 = c1.getText().toString();
				total_green = Double.parseDouble(text_c1);
				total_green = total_green + portionIncrement;

				c1.setText(String.valueOf(total_green));

				coolVibe.vibrate(25);
			}

		});

		// MINUS
		minus_r2 = (TextView) d.findViewById(R.id.minus_r2);
		// Same minus and plus pattern for container 2, read from index 5.
		minus_r2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				String text_c2 = c2.getText().toString();
				total_purple = Double.parseDouble(text_c2);
				if (total_purple < 0)
					total_purple = 0.0;

				if (total_purple != 0.0 || total_purple > 0.0) {
					total_purple = total_purple - portionIncrement;
				}

				c2.setText(String.valueOf(total_purple));

				coolVibe.vibrate(25);
			}

		});

		c2 = (TextView) d.findViewById(R.id.c2);
		mi_c2 = Double.parseDouble(mealItem[5]);
		c2.setText(String.valueOf(mi_c2));
		// PLUS
		plus_r2 = (TextView) d.findViewById(R.id.plus_r2);
		plus_r2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				String text_c2 = c2.getText().toString();
				total_purple = Double.parseDouble(text_c2);
				total_purple = total_purple + portionIncrement;

				c2.setText(String.valueOf(total_purple));

				coolVibe.vibrate(25);
			}

		});

		// MINUS
		minus_r3 = (TextView) d.findViewById(R.id.minus_r3);
		// Same pattern for container 3, read from index 6.
		minus_r3.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				String text_c3 = c3.getText().toString();
				total_red = Double.parseDouble(text_c3);
				if (total_red < 0)
					total_red = 0.0;

				if (total_red != 0.0 || total_red > 0.0) {
					total_red = total_red - portionIncrement;
				}

				c3.setText(String.valueOf(total_red));

				coolVibe.vibrate(25);
			}

		});

		c3 = (TextView) d.findViewById(R.id.c3);
		mi_c3 = Double.parseDouble(mealItem[6]);
		c3.setText(String.valueOf(mi_c3));
		// PLUS
		plus_r3 = (TextView) d.findViewById(R.id.plus_r3);
		plus_r3.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				String text_c3 = c3.getText().toString();
				total_red = Double.parseDouble(text_c3);
				total_red = total_red + portionIncrement;

				c3.setText(String.valueOf(total_red));

				coolVibe.vibrate(25);
			}

		});

		// MINUS
		minus_r4 = (TextView) d.findViewById(R.id.minus_r4);
		// Same pattern for container 4, read from index 7.
		minus_r4.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				String text_c4 = c4.getText().toString();
				total_yellow = Double.parseDouble(text_c4);
				if (total_yellow < 0)
					total_yellow = 0.0;

				if (total_yellow != 0.0 || total_yellow > 0.0) {
					total_yellow = total_yellow - portionIncrement;
				}

				c4.setText(String.valueOf(total_yellow));

				coolVibe.vibrate(25);
			}

		});
		c4 = (TextView) d.findViewById(R.id.c4);
		mi_c4 = Double.parseDouble(mealItem[7]);
		c4.setText(String.valueOf(mi_c4));
		// PLUS
		plus_r4 = (TextView) d.findViewById(R.id.plus_r4);
		plus_r4.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				String text_c4 = c4.getText().toString();
				total_yellow = Double.parseDouble(text_c4);
				total_yellow = total_yellow + portionIncrement;

				c4.setText(String.valueOf(total_yellow));

				coolVibe.vibrate(25);
			}

		});

		// MINUS
		minus_r5 = (TextView) d.findViewById(R.id.minus_r5);
		// Same pattern for container 5, read from index 8.
		minus_r5.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				String text_c5 = c5.getText().toString();
				total_blue = Double.parseDouble(text_c5);
				if (total_blue < 0)
					total_blue = 0.0;

				if (total_blue != 0.0 || total_blue > 0.0) {
					total_blue = total_blue - portionIncrement;
				}

				c5.setText(String.valueOf(total_blue));

				coolVibe.vibrate(25);
			}

		});
		c5 = (TextView) d.findViewById(R.id.c5);
		mi_c5 = Double.parseDouble(mealItem[8]);
		c5.setText(String.valueOf(mi_c5));
		// PLUS
		plus_r5 = (TextView) d.findViewById(R.id.plus_r5);
		plus_r5.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				String text_c5 = c5.getText().toString();
				total_blue = Double.parseDouble(text_c5);
				total_blue = total_blue + portionIncrement;

				c5.setText(String.valueOf(total_blue));

				coolVibe.vibrate(25);
			}

		});

		// MINUS
		minus_r6 = (TextView) d.findViewById(R.id.minus_r6);
		// Same pattern for container 6, read from index 9.
		minus_r6.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				String text_c6 = c6.getText().toString();
				total_orange = Double.parseDouble(text_c6);
				if (total_orange < 0)
					total_orange = 0.0;

				if (total_orange != 0.0 || total_orange > 0.0) {
					total_orange = total_orange - portionIncrement;
				}

				c6.setText(String.valueOf(total_orange));

				coolVibe.vibrate(25);
			}

		});
		c6 = (TextView) d.findViewById(R.id.c6);
		mi_c6 = Double.parseDouble(mealItem[9]);
		c6.setText(String.valueOf(mi_c6));
		// PLUS
		plus_r6 = (TextView) d.findViewById(R.id.plus_r6);
		plus_r6.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				String text_c6 = c6.getText().toString();
				total_orange = Double.parseDouble(text_c6);
				total_orange = total_orange + portionIncrement;

				c6.setText(String.valueOf(total_orange));

				coolVibe.vibrate(25);
			}

		});

		// MINUS
		minus_r7 = (TextView) d.findViewById(R.id.minus_r7);
		// Same pattern for container 7, read from index 10.
		minus_r7.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				String text_c7 = c7.getText().toString();
				total_spoon = Double.parseDouble(text_c7);
				if (total_spoon < 0)
					total_spoon = 0.0;

				if (total_spoon != 0.0 || total_spoon > 0.0) {
					total_spoon = total_spoon - portionIncrement;
				}

				c7.setText(String.valueOf(total_spoon));

				coolVibe.vibrate(25);
			}

		});
		c7 = (TextView) d.findViewById(R.id.c7);
		mi_c7 = Double.parseDouble(mealItem[10]);
		c7.setText(String.valueOf(mi_c7));
		// PLUS
		plus_r7 = (TextView) d.findViewById(R.id.plus_r7);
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
	 * Writes the edit dialog's current values back to the item with the given id. mealNbr is not
	 * used in the update.
	 */
	public void updateMealItemData(final int mealItemID, final int mealNbr) {

		double s_m1_pv, s_m1_sv, s_m1_ff, s_m1_lp, s_m1_hf, s_m1_org, s_m1_spn;

		// An empty amount view saves 0. Any other text must parse as a double, and the step
		// buttons only ever write numbers.
		if (c1.getText().toString().isEmpty()) {
			s_m1_pv = 0;
		} else {
			s_m1_pv = Double.parseDouble(c1.getText().toString());
		}

		if (c2.getText().toString().isEmpty()) {
			s_m1_sv = 0;
		} else {
			s_m1_sv = Double.parseDouble(c2.getText().toString());
		}
		if (c3.getText().toString().isEmpty()) {
			s_m1_ff = 0;
		} else {
			s_m1_ff = Double.parseDouble(c3.getText().toString());
		}
		if (c4.getText().toString().isEmpty()) {
			s_m1_lp = 0;
		} else {
			s_m1_lp = Double.parseDouble(c4.getText().toString());
		}
		if (c5.getText().toString().isEmpty()) {
			s_m1_hf = 0;
		} else {
			s_m1_hf = Double.parseDouble(c5.getText().toString());
		}
		if (c6.getText().toString().isEmpty()) {
			s_m1_org = 0;
		} else {
			s_m1_org = Double.parseDouble(c6.getText().toString());
		}
		if (c7.getText().toString().isEmpty()) {
			s_m1_spn = 0;
		} else {
			s_m1_spn = Double.parseDouble(c7.getText().toString());
		}

		// The name is trimmed, so leading and trailing spaces are not stored.
		String theNotes = meal_item.getText().toString();
		theNotes = theNotes.trim();

		db = new GetLeanSQLiteHelper((MealPlanner) getActivity());
		// The update runs against the current program table and keys the row by id alone. The host
		// adapter is then notified so the change shows.
		db.updateMealItem(dbTable, mealItemID, theNotes, s_m1_pv, s_m1_sv,
				s_m1_ff, s_m1_lp, s_m1_hf, s_m1_org, s_m1_spn);
		((MealPlanner) getActivity()).adapter.notifyDataSetChanged();

	}
}
