/*
 * Shows and edits the food items of meal 3 for one day, sorted by container colour groups 1 to 7.
 * onCreate reads the user, cycle, day, planned container counts and program table from the default
 * shared preferences. onCreateView binds the header and count views. onActivityCreated loads the
 * meal's items and the day's per-group counts from GetLeanSQLiteHelper, fills in totals and
 * remainders, and wires the click handlers. A remainder tap leads through foodDialog to
 * foodPortionDialog to insert an item, a plan title tap offers saved meals, and a row tap offers
 * edit or delete; each of these writes then notifies the hosting MealPlanner's adapter.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MealPlanner_m3 extends ListFragment {
    /**
     * Table name passed to the meal list, count, food list, insert and update calls; onCreate
     * replaces it with program1 to program4 from the workout program preference.
     */
    private String dbTable = "program1";
    private String userName = "username";
    private int userCycle = 1;
    /**
     * Day number from preferences; it picks the plan preference key, fills the header and scopes
     * the list, count and insert calls.
     */
    int meal_day;
    private String foodPlanL;
    String calorie_target_hdr;
    private GetLeanSQLiteHelper db;
    /**
     * Planned container counts for groups 1 to 7, read in onCreate from the mp1_ or mp2_ keys and
     * shown in tv_p_c1 to tv_p_c7; onActivityCreated subtracts the day's counted amounts from
     * them.
     */
    private int p_c1;
    private int p_c2;
    private int p_c3;
    private int p_c4;
    private int p_c5;
    private int p_c6;
    private int p_c7;
    /**
     * Meal number this fragment works on; the list query and both insert paths pass it, so the
     * fragment only shows and adds items for meal 3.
     */
    int meal_nbr = 3;
    /**
     * Step each plus or minus tap in the edit dialog applies, so one plus turns 1.0 into 1.5.
     */
    private double portionIncrement = .5;
    /**
     * Scratch values for the seven groups; each plus or minus tap overwrites one from its dialog
     * text before writing the new value back.
     */
    Double total_green = 0.0;
    Double total_purple = 0.0;
    Double total_red = 0.0;
    Double total_yellow = 0.0;
    Double total_blue = 0.0;
    Double total_orange = 0.0;
    Double total_spoon = 0.0;
    /**
     * Amounts of the item being edited, parsed from positions 4 to 10 of mealItem when
     * containerEditDialog opens and used only as the starting text of c1 to c7.
     */
    Double mi_c1 = 0.0;
    Double mi_c2 = 0.0;
    Double mi_c3 = 0.0;
    Double mi_c4 = 0.0;
    Double mi_c5 = 0.0;
    Double mi_c6 = 0.0;
    Double mi_c7 = 0.0;
    /**
     * Name field of the edit dialog; containerEditDialog sets it on each open and
     * updateMealItemData reads it, so it refers to the edit dialog opened last.
     */
    EditText meal_item;
    /**
     * Gives a 25 millisecond buzz on each plus or minus tap.
     */
    private Vibrator coolVibe;
    /**
     * Row of the item being edited, as strings: position 3 holds its notes text and positions 4 to
     * 10 hold its amounts for groups 1 to 7.
     */
    String[] mealItem;
    /**
     * Views bound in onCreateView (header, plan counts p, totals t, remainders r) and in
     * containerEditDialog (amount c and its minus and plus controls for each group).
     */
    TextView tv_wo_day, tv_plan_ttl, tv_p_c1, tv_p_c2, tv_p_c3, tv_p_c4, tv_p_c5, tv_p_c6, tv_p_c7, tv_t_c1, tv_t_c2, tv_t_c3, tv_t_c4, tv_t_c5, tv_t_c6, tv_t_c7,
            tv_r_c1, tv_r_c2, tv_r_c3, tv_r_c4, tv_r_c5, tv_r_c6, tv_r_c7,
            c1, minus_r1, plus_r1,
            c2, minus_r2, plus_r2,
            c3, minus_r3, plus_r3,
            c4, minus_r4, plus_r4,
            c5, minus_r5, plus_r5,
            c6, minus_r6, plus_r6,
            c7, minus_r7, plus_r7;
    CheckBox cb_day_complete;
    String[] theWorkout;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The vibrator is fetched once here so that the edit dialog's tap handlers can reuse it.
        coolVibe = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // Every setting comes from the default SharedPreferences, and each getter's second
        // argument is the value used when the key is absent.
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // userName and userCycle, together with meal_day and dbTable, identify the rows that the
        // queries and writes here touch.
        userName = settings.getString("userName", "username");
        userCycle = settings.getInt("userCycle", 1);
        // The day defaults to 1 when none has been saved.
        meal_day = settings.getInt("meal_day",1);
        foodPlanL = settings.getString("foodPlanL","Plan A");
        calorie_target_hdr = settings.getString("calorie_target_hdr","Calorie Target");
        // The day picks which saved plan applies: on day 3 the key is p2u_d3, and a value of 2
        // loads the mp2_ counts while any other value, including the default 1, loads the mp1_
        // counts.
        int plan2use = settings.getInt("p2u_d"+meal_day,1);
        if (plan2use == 2){
            foodPlanL = "Plan 2";
            p_c1 = settings.getInt("mp2_c1",3);
            p_c2 = settings.getInt("mp2_c2",2);
            p_c3 = settings.getInt("mp2_c3",4);
            p_c4 = settings.getInt("mp2_c4",2);
            p_c5 = settings.getInt("mp2_c5",1);
            p_c6 = settings.getInt("mp2_c6",1);
            p_c7 = settings.getInt("mp2_c7",2);
        }
        else {
            // Either branch sets the label that becomes the plan title, in place of the foodPlanL
            // value read above; missing keys fall back to the same counts 3, 2, 4, 2, 1, 1, 2 in
            // both branches.
            foodPlanL = "Plan 1";
            p_c1 = settings.getInt("mp1_c1", 3);
            p_c2 = settings.getInt("mp1_c2", 2);
            p_c3 = settings.getInt("mp1_c3", 4);
            p_c4 = settings.getInt("mp1_c4", 2);
            p_c5 = settings.getInt("mp1_c5", 1);
            p_c6 = settings.getInt("mp1_c6", 1);
            p_c7 = settings.getInt("mp1_c7", 2);
        }
        
        //****** set database based on program selected in preferences *******//
        String workoutProgram = settings.getString("settings_workout_program","1");
        assert workoutProgram != null;
        // The four checks are independent and at most one can match; a value outside 1 to 4 leaves
        // dbTable at its program1 default.
        if (workoutProgram.equals("1")){
            dbTable = "program1";
        }
        if (workoutProgram.equals("2")){
            dbTable = "program2";
        }
        if (workoutProgram.equals("3")){
            dbTable = "program3";
        }
        if (workoutProgram.equals("4")){
            dbTable = "program4";
        }
        //****** end - set database based on program selected in preferences ***//
        

    }
    
    /**
     * Inflates the layout and binds its views; the totals and remainders are only looked up here
     * and get their text in onActivityCreated, which the fragment lifecycle runs after this
     * method.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.meal_planner_list, container, false);
       
    	//*************** begin Meal Day Header ***************//
        
        tv_wo_day = (TextView) view.findViewById(R.id.tv_wo_day);
       
        // The header string resource is a format pattern that receives the day number.
        String meal_day_planner_hdr = String.format(getString(R.string.meal_day_planner_hdr), meal_day);
        tv_wo_day.setText(meal_day_planner_hdr);             
        
        //*************** end Meal Day Header ***************//
        
        tv_plan_ttl = (TextView) view.findViewById(R.id.tv_plan_ttl);
        tv_plan_ttl.setText(foodPlanL);
        
        tv_p_c1 = (TextView) view.findViewById(R.id.tv_p_c1);
        // Planned counts are ints and show as whole numbers such as 3, while the totals and
        // remainders set later are doubles and show as 1.5 or 3.0.
        tv_p_c1.setText(String.valueOf(p_c1));              

        tv_p_c2 = (TextView) view.findViewById(R.id.tv_p_c2);
        tv_p_c2.setText(String.valueOf(p_c2)); 
        
        tv_p_c3 = (TextView) view.findViewById(R.id.tv_p_c3);
        tv_p_c3.setText(String.valueOf(p_c3));
        
        tv_p_c4 = (TextView) view.findViewById(R.id.tv_p_c4);
        tv_p_c4.setText(String.valueOf(p_c4));              

        tv_p_c5 = (TextView) view.findViewById(R.id.tv_p_c5);
        tv_p_c5.setText(String.valueOf(p_c5)); 
        
        tv_p_c6 = (TextView) view.findViewById(R.id.tv_p_c6);
        tv_p_c6.setText(String.valueOf(p_c6));
        
        tv_p_c7 = (TextView) view.findViewById(R.id.tv_p_c7);
        tv_p_c7.setText(String.valueOf(p_c7));
        
        tv_t_c1 = (TextView) view.findViewById(R.id.tv_t_c1);
        tv_t_c2 = (TextView) view.findViewById(R.id.tv_t_c2);
        tv_t_c3 = (TextView) view.findViewById(R.id.tv_t_c3);
        tv_t_c4 = (TextView) view.findViewById(R.id.tv_t_c4);        
        tv_t_c5 = (TextView) view.findViewById(R.id.tv_t_c5);
        tv_t_c6 = (TextView) view.findViewById(R.id.tv_t_c6);
        tv_t_c7 = (TextView) view.findViewById(R.id.tv_t_c7);
        
        tv_r_c1 = (TextView) view.findViewById(R.id.tv_r_c1);
        tv_r_c2 = (TextView) view.findViewById(R.id.tv_r_c2);
        tv_r_c3 = (TextView) view.findViewById(R.id.tv_r_c3);
        tv_r_c4 = (TextView) view.findViewById(R.id.tv_r_c4);
        tv_r_c5 = (TextView) view.findViewById(R.id.tv_r_c5);
        tv_r_c6 = (TextView) view.findViewById(R.id.tv_r_c6);
        tv_r_c7 = (TextView) view.findViewById(R.id.tv_r_c7);
        
        return view;
    	
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        // The helper is built from the hosting activity, which must be a MealPlanner or the cast
        // throws ClassCastException.
        db = new GetLeanSQLiteHelper((MealPlanner) getActivity());
        // Items of meal 3 for this user, cycle and day; the list is loaded once, and the row click
        // handler below looks up ids in this same list by position.
        final List<GetLean_meals> alphalist = db.getMealItems(dbTable, userName, userCycle, meal_day, meal_nbr);
        
        //****** get ContainerCounts and calc remainders ********//
        
        double container_count_c1 = db.getContainer_Count(dbTable, userName, userCycle, meal_day, 1);
        double container_count_c2 = db.getContainer_Count(dbTable, userName, userCycle, meal_day, 2);
        double container_count_c3 = db.getContainer_Count(dbTable, userName, userCycle, meal_day, 3);
        double container_count_c4 = db.getContainer_Count(dbTable, userName, userCycle, meal_day, 4);
        double container_count_c5 = db.getContainer_Count(dbTable, userName, userCycle, meal_day, 5);
        double container_count_c6 = db.getContainer_Count(dbTable, userName, userCycle, meal_day, 6);
        double container_count_c7 = db.getContainer_Count(dbTable, userName, userCycle, meal_day, 7);
        
        //****** set totals of the day's container counts ********//
        tv_t_c1.setText(String.valueOf(container_count_c1));
        tv_t_c2.setText(String.valueOf(container_count_c2));
        tv_t_c3.setText(String.valueOf(container_count_c3));
        tv_t_c4.setText(String.valueOf(container_count_c4));
        tv_t_c5.setText(String.valueOf(container_count_c5));
        tv_t_c6.setText(String.valueOf(container_count_c6));
        tv_t_c7.setText(String.valueOf(container_count_c7)); 
        
        //****** set remainders: planned minus counted ********/
        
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
        
        //****** end - get ContainerCounts and calc remainders ********//
        
        //************** begin TextView listeners for containers ************//
        
        tv_r_c1.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                int group = 1;
                foodDialog(group);
            }
        });
        
        tv_r_c2.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                int group = 2;
                foodDialog(group);
            }
        });
        
        tv_r_c3.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                int group = 3;
                foodDialog(group);
            }
        });
        
        tv_r_c4.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                int group = 4;
                foodDialog(group);
            }
        });
        
        tv_r_c5.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                int group = 5;
                foodDialog(group);
            }
        });
        
        tv_r_c6.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                int group = 6;
                foodDialog(group);
            }
        });
        
        tv_r_c7.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                int group = 7;
                foodDialog(group);
            }
        });
        
        //************** end TextView listeners for containers ************//
        
        //**************** begin tv_plan_ttl listener ***************//
        
        tv_plan_ttl.setOnClickListener(new OnClickListener(){
            public void onClick(View v){                
                // Saved meals are offered only when at least one exists, and otherwise a toast
                // says there are none; the one-element array here shadows the field db inside this
                // listener.
                GetLeanSQLiteHelper [] db = {null};
                db[0] = new GetLeanSQLiteHelper((MealPlanner)getActivity());
                int myMealsCount = db[0].getMyMealsCnt();
                if (myMealsCount > 0){ 
                myMealsDialog();}
                else {         
                    new MyMethods(getActivity()).makeToast(String.valueOf(getResources().getText(R.string.no_my_meal_items)));
              } 
            }
        });
        
      //**************** end tv_plan_ttl listener ***************//
                
       MealListAdapter alphaAdapter = new MealListAdapter(getActivity(), alphalist);

        // The fragment's own list shows the items loaded above; later inserts, edits and deletes
        // notify the activity's adapter and do not rebuild this one.
        setListAdapter(alphaAdapter); 
        ListView theListView = this.getListView();
        // A plain tap on a row opens the options dialog for that row's database id, taken from
        // alphalist at the tapped position.
        theListView.setOnItemClickListener(new OnItemClickListener(){
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {                               
                 int mealItemID = alphalist.get(position).getId();
                 longClick_MealPlanner_Dialog(mealItemID);
                }
      });  
      
  }
            
    /**
     * Offers the entries of the longClick_MealPlanner_Dialog array: choice 0 opens
     * containerEditDialog for the row, choice 1 deletes it, and any other index does nothing.
     * Which action each index runs depends on the order of entries in that array resource.
     */
    public void longClick_MealPlanner_Dialog(final int mealItemID){
        final int row = mealItemID;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Options");
        builder.setItems(R.array.longClick_MealPlanner_Dialog, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) { 
               switch (item){
               case 0: containerEditDialog(row, meal_nbr);
               break;
               case 1: // deletes individual food item
                   // Deletes straight from the database by row id with no confirmation step, then
                   // shows a toast and notifies the activity's adapter.
                   db = new GetLeanSQLiteHelper((MealPlanner)getActivity());
                   db.deleteMeal(row);
                   new MyMethods(getActivity()).makeToast(String.valueOf(getResources().getText(R.string.deleted)));
                   ((MealPlanner)getActivity()).adapter.notifyDataSetChanged();
                   break;
               default: 
               break; } 
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int id) {
                dialog.dismiss();
            }                                           
        });
        final AlertDialog dialog = builder.create();
        dialog.show();   
    }
    
    /**
     * Lists the foods of one group from the current program table; picking one opens
     * foodPortionDialog for that food with the group, day and meal number, then closes this
     * picker.
     */
    public void foodDialog (final int group){
        final Dialog dialog = new Dialog(getActivity());
        dialog.setTitle(String.valueOf(getResources().getText(R.string.add_meal_item)));
        dialog.setContentView(R.layout.food_listview_dialog);
        // Back or a touch outside closes the picker without adding anything.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        ListView listview_dialog = (ListView) dialog.findViewById(R.id.dialoglist);
        TextView foodColor = (TextView) dialog.findViewById(R.id.foodColor);   
        
      //********* Sets the color container/circle header
        //by comparing to group number ********//
        if (group == 1) {
            foodColor.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.mp_container_green));
        }
        if (group == 2) {
            foodColor.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.mp_container_purple));
        }
        if (group == 3) {
            foodColor.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.mp_container_red));
        }
        if (group == 4) {
            foodColor.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.mp_container_yellow));
        }
        if (group == 5) {
            foodColor.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.mp_container_blue));
        }
        if (group == 6) {
            foodColor.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.mp_container_orange));
        }
        if (group == 7) {
        	foodColor.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.mp_container_spoon));
        }
     //********* end - Sets the color container/circle header
        
     //********** Fills the foodDialog using
        //getFoodListArray ********//
       
        final GetLeanSQLiteHelper [] db = {null};
        db[0] = new GetLeanSQLiteHelper((MealPlanner)getActivity());
        // Entries are plain strings, and the chosen string becomes the new item's notes text.
        ArrayList<String> theFoodList = db[0].getFoodListArray(dbTable, group);
              
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, theFoodList);
        listview_dialog.setAdapter(adapter); 
     //********* end - Fills the foodDialog using
        //getFoodListArray ********//
        
     //********* onitemclicklistener will pass along to foodportion dialog ********//
        
        listview_dialog.setOnItemClickListener(new OnItemClickListener(){
            public void onItemClick(AdapterView<?> parent, final View view,
                final int position, final long id) {
                final String theNotes = parent.getItemAtPosition(position).toString();
            
            // Passes the field values dbTable, meal_day and meal_nbr, which foodPortionDialog
            // receives as parameters of the same names.
            foodPortionDialog (dbTable, meal_day, meal_nbr, theNotes, group);           
           
            dialog.dismiss();
            }
        });        
        btnCancel.setOnClickListener(new OnClickListener(){
            public void onClick(View v){ 
                dialog.dismiss();
            }              
        });      
        dialog.show();
    
    }
    
    /**
     * Asks how many containers of the chosen food to add, then inserts the food as a new item of
     * this meal. The dialog cannot be cancelled, so only Add or Cancel closes it, and its
     * parameters shadow the fields of the same names.
     */
    public void foodPortionDialog (final String dbTable, final int meal_day, final int meal_nbr, final String theNotes, final int group){
        final Dialog dialog = new Dialog(getActivity());
        dialog.setTitle("Add Item Portion");
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.mealplanner_portion_dialog);
        TextView tvContainerColor = (TextView) dialog.findViewById(R.id.tvContainerColor);
        TextView tvFoodItem = (TextView) dialog.findViewById(R.id.tvFoodItem);
        tvFoodItem.setText(theNotes);
        
 
        //********* Sets the color container/circle header
        //by comparing to container group number ********//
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
      //********* end - Sets the color container/circle header
        //by comparing to container group number ********//
        
        final Spinner spPortions = (Spinner)dialog.findViewById(R.id.spPortions); 
        
        // Portions come from the containers_portions array, and the entry equal to the text 1.00
        // is preselected so that one full container is the default.
        final String cValues = "1.00";
        ArrayAdapter<String> decAdapter = new ArrayAdapter<String>(getActivity(), 
        android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.containers_portions));
        decAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spPortions.setAdapter(decAdapter);
        int spinnerDecPosition = decAdapter.getPosition(cValues);
        spPortions.setSelection(spinnerDecPosition);
               
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        Button btnAdd = (Button) dialog.findViewById(R.id.btnAdd);        
        
        btnAdd.setOnClickListener(new OnClickListener(){
            public void onClick(View v){
                // Only the slot for the chosen group gets the portion and the other six are zero:
                // for group 3 with 1.50 selected, m1_ff is 1.5 and the rest are 0.0. If the group
                // is outside 1 to 7, no check matches and the starting values stand, 1.0 in the
                // group 1 slot and zero elsewhere.
                double m1_pv, m1_sv, m1_ff, m1_lp, m1_hf, m1_org, m1_spn;
                String pv_str = spPortions.getSelectedItem().toString();
                // parseDouble throws NumberFormatException if a spinner entry is not numeric.
                double selectedValue = Double.parseDouble(pv_str);
                m1_pv = 1.0;
                m1_sv = m1_ff = m1_lp = m1_hf = m1_org = m1_spn = 0.0;                               
                
              //********* Sets the decimal of items based on their container, as the container with
                //current group (1 thru 7) is passed in ********//
                if (group == 1) {
                	m1_pv = selectedValue;
                	m1_sv = m1_ff = m1_lp = m1_hf = m1_org = m1_spn = 0.0;
                }
                if (group == 2) {
                	m1_sv = selectedValue;
                	m1_pv = m1_ff = m1_lp = m1_hf = m1_org = m1_spn = 0.0;                
                }
                if (group == 3) {
                	m1_ff = selectedValue;
                	m1_pv = m1_sv = m1_lp = m1_hf = m1_org = m1_spn = 0.0;                
                }
                if (group == 4) {
                	m1_lp = selectedValue;
                	m1_pv = m1_sv = m1_ff = m1_hf = m1_org = m1_spn = 0.0;                
                }
                if (group == 5) {
                	m1_hf = selectedValue;
                	m1_pv = m1_sv = m1_ff = m1_lp = m1_org = m1_spn = 0.0;                
                }
                if (group == 6) {
                	m1_org = selectedValue;
                	m1_pv = m1_sv = m1_ff = m1_lp = m1_hf = m1_spn = 0.0;                
                }
                if (group == 7) {
                	m1_spn = selectedValue;
                	m1_pv = m1_sv = m1_ff = m1_lp = m1_hf = m1_org = 0.0;
                }
              //********* end - Sets the decimal of items based on their container, as the container with
                //current group (1 thru 7) is passed in ********//
                final GetLeanSQLiteHelper [] db = {null};
                db[0] = new GetLeanSQLiteHelper((MealPlanner)getActivity());                
                // Inserts a new row for this user, cycle, day and meal, with the food name as
                // notes and the seven amounts in group order.
                db[0].addMealItemData(dbTable, userName, userCycle, meal_day, meal_nbr, theNotes, m1_pv, m1_sv, m1_ff, m1_lp, m1_hf, m1_org, m1_spn);
                
                ((MealPlanner)getActivity()).adapter.notifyDataSetChanged();
                // The dialog closes only after the insert and the adapter notice have run.
                dialog.cancel();
            }
        });
        btnCancel.setOnClickListener(new OnClickListener(){
            public void onClick(View v){
                dialog.cancel();
            }
        }); 
        dialog.show();
    }
    
    /**
     * Lists saved meals by name; picking one copies that meal's seven amounts into a new item of
     * this day's meal 3, while Cancel or a touch outside closes the list without adding anything.
     */
    public void myMealsDialog (){
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.food_listview_dialog);
        dialog.setTitle(String.valueOf(String.valueOf(getResources().getText(R.string.my_meals))));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        ListView listview_dialog = (ListView) dialog.findViewById(R.id.dialoglist);
               
        final GetLeanSQLiteHelper [] db = {null};
        db[0] = new GetLeanSQLiteHelper((MealPlanner)getActivity());
        ArrayList<String>myMealsListArray= db[0].getMyMealsListArray();
          
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, myMealsListArray);
        listview_dialog.setAdapter(adapter);
        
        listview_dialog.setOnItemClickListener(new OnItemClickListener(){
            public void onItemClick(AdapterView<?> parent, final View view,
                final int position, final long id) {
                final String theNotes = parent.getItemAtPosition(position).toString();
                // A fresh helper replaces the one in the array, and the array form is what lets
                // this anonymous listener reassign it.
                db[0] = new GetLeanSQLiteHelper((MealPlanner)getActivity());
                // Positions 4 to 10 of the result hold the amounts for groups 1 to 7, the same
                // layout getIndivMealItem returns to containerEditDialog; a non-numeric value
                // makes parseDouble throw.
                String[] mealItem = db[0].getMyMealItemByName(theNotes);
                double s_m1_pv = Double.parseDouble(mealItem[4]);
                double s_m1_sv = Double.parseDouble(mealItem[5]);
                double s_m1_ff = Double.parseDouble(mealItem[6]);
                double s_m1_lp = Double.parseDouble(mealItem[7]);
                double s_m1_hf = Double.parseDouble(mealItem[8]);
                double s_m1_org = Double.parseDouble(mealItem[9]);
                double s_m1_spn = Double.parseDouble(mealItem[10]);
                
                // The saved meal's name becomes the notes text of the new item.
                db[0].addMealItemData(dbTable, userName, userCycle, meal_day, meal_nbr, theNotes, s_m1_pv, s_m1_sv, s_m1_ff, s_m1_lp, s_m1_hf, s_m1_org, s_m1_spn); 
                
                ((MealPlanner)getActivity()).adapter.notifyDataSetChanged();
                dialog.dismiss(); 
            }
        }); 
        btnCancel.setOnClickListener(new OnClickListener(){
            public void onClick(View v){
                dialog.dismiss();
            }
        });     
        dialog.show();
    }
    
    /**
     * Builds the edit dialog for one item: it loads the row by id into mealItem, fills the name
     * field and the seven amount views, and wires plus and minus controls that step each amount by
     * portionIncrement. Add hands off to updateMealItemData, which reads back these same fields.
     */
    public void containerEditDialog(final int mealItemID, final int mealNbr){
        db = new GetLeanSQLiteHelper((MealPlanner)getActivity());
        mealItem = db.getIndivMealItem(mealItemID);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.containers_dialog, null);
        builder.setView(dialogView);
        
        TextView title = new TextView(getActivity());
        title.setText(String.valueOf(getResources().getText(R.string.edit_meal_item)));
        title.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple));
        title.setPadding(10,10,10,10);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        builder.setCustomTitle(title);
        
        builder.setPositiveButton("Add", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, final int id) {
                updateMealItemData(mealItemID, mealNbr);            
               dialog.dismiss();
            }
        });
      builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            dialog.dismiss(); 
            }
        });
      // The dialog is shown before its views are looked up; this still works because dialogView
      // was inflated above and the builder shows that same view object.
      builder.show();
      
      meal_item = (EditText)dialogView.findViewById(R.id.meal_item);
      // Position 3 of the row is the notes text, which becomes the editable name.
      meal_item.setText(mealItem[3]);
      meal_item.requestFocus();
      meal_item.setOnEditorActionListener(new TextView.OnEditorActionListener(){
          public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {  
              boolean handled = false;
              // Consumes the GO action so the keyboard's GO key does nothing further; other
              // actions return false and get the default handling.
              if (actionId == EditorInfo.IME_ACTION_GO){
                  handled = true;
              }
              return handled;
          }
      });
      
      minus_r1 = (TextView) dialogView.findViewById(R.id.minus_r1);
      // The handler reads c1 when tapped, so c1 only has to be bound before the first tap, not
      // before this listener is set.
      minus_r1.setOnClickListener(new OnClickListener(){
          public void onClick(View vw){
              String text_c1 = c1.getText().toString();
              // Minus rule: a negative reading is first treated as 0, a value of 0 stays 0, and
              // any other value drops by 0.5, so 1.0 becomes 0.5 and 0.5 becomes 0.0.
              total_green = Double.parseDouble(text_c1);
              if (total_green < 0){
                  total_green = 0.00;
              }
              if (total_green != 0 || total_green > 0){
                  total_green = total_green - portionIncrement;}
              c1.setText(String.valueOf(total_green));
              coolVibe.vibrate(25);
          }
      });

      c1 = (TextView) dialogView.findViewById(R.id.c1);
      // Group 1 starts from position 4 of the row, and groups 2 to 7 follow at positions 5 to 10.
      mi_c1 = Double.parseDouble(mealItem[4]);
      c1.setText(String.valueOf(mi_c1));
      
      plus_r1 = (TextView) dialogView.findViewById(R.id.plus_r1);
      plus_r1.setOnClickListener(new OnClickListener(){
          public void onClick(View v){
              String text_c1 = c1.getText().toString();
              total_green = Double.parseDouble(text_c1);
              // Plus has no upper limit; each tap adds 0.5 to whatever the view shows, so 2.0
              // becomes 2.5.
              total_green = total_green + portionIncrement;
              c1.setText(String.valueOf(total_green));
              coolVibe.vibrate(25);
          }
      });

      // Groups 2 to 7 repeat the group 1 pattern, each with its own amount view, scratch field and
      // row position.
      minus_r2 = (TextView) dialogView.findViewById(R.id.minus_r2);
      minus_r2.setOnClickListener(new OnClickListener(){
          public void onClick(View vw){
              String text_c2 = c2.getText().toString();
              total_purple = Double.parseDouble(text_c2);
              if (total_purple < 0){
                  total_purple = 0.00;
              }
              if (total_purple != 0 || total_purple > 0){
                  total_purple = total_purple - portionIncrement;}
              c2.setText(String.valueOf(total_purple));
              coolVibe.vibrate(25);
          }
      });

      c2 = (TextView) dialogView.findViewById(R.id.c2);
      // Group 2 starts from position 5.
      mi_c2 = Double.parseDouble(mealItem[5]);
      c2.setText(String.valueOf(mi_c2));
      
      plus_r2 = (TextView) dialogView.findViewById(R.id.plus_r2);
      plus_r2.setOnClickListener(new OnClickListener(){
          public void onClick(View v){
              String text_c2 = c2.getText().toString();
              total_purple = Double.parseDouble(text_c2);
              total_purple = total_purple + portionIncrement;
              c2.setText(String.valueOf(total_purple));
              coolVibe.vibrate(25);
          }
      });
      
      minus_r3 = (TextView) dialogView.findViewById(R.id.minus_r3);
      minus_r3.setOnClickListener(new OnClickListener(){
          public void onClick(View vw){
              String text_c3 = c3.getText().toString();
              total_red = Double.parseDouble(text_c3);
              if (total_red < 0){
                  total_red = 0.00;
              }
              if (total_red != 0 || total_red > 0){
                  total_red = total_red - portionIncrement;}
              c3.setText(String.valueOf(total_red));
              coolVibe.vibrate(25);
          }
      });

      c3 = (TextView) dialogView.findViewById(R.id.c3);
      // Group 3 starts from position 6.
      mi_c3 = Double.parseDouble(mealItem[6]);
      c3.setText(String.valueOf(mi_c3));
      
      plus_r3 = (TextView) dialogView.findViewById(R.id.plus_r3);
      plus_r3.setOnClickListener(new OnClickListener(){
          public void onClick(View v){
              String text_c3 = c3.getText().toString();
              total_red = Double.parseDouble(text_c3);
              total_red = total_red + portionIncrement;
              c3.setText(String.valueOf(total_red));
              coolVibe.vibrate(25);
          }
      });
      
      minus_r4 = (TextView) dialogView.findViewById(R.id.minus_r4);
      minus_r4.setOnClickListener(new OnClickListener(){
          public void onClick(View vw){
              String text_c4 = c4.getText().toString();
              total_yellow = Double.parseDouble(text_c4);
              if (total_yellow < 0){
                  total_yellow = 0.00;
              }
              if (total_yellow != 0 || total_yellow > 0){
                  total_yellow = total_yellow - portionIncrement;}
              c4.setText(String.valueOf(total_yellow));
              coolVibe.vibrate(25);
          }
      });

      c4 = (TextView) dialogView.findViewById(R.id.c4);
      // Group 4 starts from position 7.
      mi_c4 = Double.parseDouble(mealItem[7]);
      c4.setText(String.valueOf(mi_c4));
      
      plus_r4 = (TextView) dialogView.findViewById(R.id.plus_r4);
      plus_r4.setOnClickListener(new OnClickListener(){
          public void onClick(View v){
              String text_c4 = c4.getText().toString();
              total_yellow = Double.parseDouble(text_c4);
              total_yellow = total_yellow + portionIncrement;
              c4.setText(String.valueOf(total_yellow));
              coolVibe.vibrate(25);
          }
      });
      
      minus_r5 = (TextView) dialogView.findViewById(R.id.minus_r5);
      minus_r5.setOnClickListener(new OnClickListener(){
          public void onClick(View vw){
              String text_c5 = c5.getText().toString();
              total_blue = Double.parseDouble(text_c5);
              if (total_blue < 0){
                  total_blue = 0.00;
              }
              if (total_blue != 0 || total_blue > 0){
                  total_blue = total_blue - portionIncrement;}
              c5.setText(String.valueOf(total_blue));
              coolVibe.vibrate(25);
          }
      });

      c5 = (TextView) dialogView.findViewById(R.id.c5);
      // Group 5 starts from position 8.
      mi_c5 = Double.parseDouble(mealItem[8]);
      c5.setText(String.valueOf(mi_c5));
      
      plus_r5 = (TextView) dialogView.findViewById(R.id.plus_r5);
      plus_r5.setOnClickListener(new OnClickListener(){
          public void onClick(View v){
              String text_c5 = c5.getText().toString();
              total_blue = Double.parseDouble(text_c5);
              total_blue = total_blue + portionIncrement;
              c5.setText(String.valueOf(total_blue));
              coolVibe.vibrate(25);
          }
      });
      
      minus_r6 = (TextView) dialogView.findViewById(R.id.minus_r6);
      minus_r6.setOnClickListener(new OnClickListener(){
          public void onClick(View vw){
              String text_c6 = c6.getText().toString();
              total_orange = Double.parseDouble(text_c6);
              if (total_orange < 0){
                  total_orange = 0.00;
              }
              if (total_orange != 0 || total_orange > 0){
                  total_orange = total_orange - portionIncrement;}
              c6.setText(String.valueOf(total_orange));
              coolVibe.vibrate(25);
          }
      });

      c6 = (TextView) dialogView.findViewById(R.id.c6);
      // Group 6 starts from position 9.
      mi_c6 = Double.parseDouble(mealItem[9]);
      c6.setText(String.valueOf(mi_c6));
      
      plus_r6 = (TextView) dialogView.findViewById(R.id.plus_r6);
      plus_r6.setOnClickListener(new OnClickListener(){
          public void onClick(View v){
              String text_c6 = c6.getText().toString();
              total_orange = Double.parseDouble(text_c6);
              total_orange = total_orange + portionIncrement;
              c6.setText(String.valueOf(total_orange));
              coolVibe.vibrate(25);
          }
      });
      
      minus_r7 = (TextView) dialogView.findViewById(R.id.minus_r7);
      minus_r7.setOnClickListener(new OnClickListener(){
          public void onClick(View vw){
              String text_c7 = c7.getText().toString();
              total_spoon = Double.parseDouble(text_c7);
              if (total_spoon < 0){
                  total_spoon = 0.00;
              }
              if (total_spoon != 0 || total_spoon > 0){
                  total_spoon = total_spoon - portionIncrement;}
              c7.setText(String.valueOf(total_spoon));
              coolVibe.vibrate(25);
          }
      });

      c7 = (TextView) dialogView.findViewById(R.id.c7);
      // Group 7 starts from position 10, the last one read, so getIndivMealItem has to return at
      // least 11 entries or this indexing throws.
      mi_c7 = Double.parseDouble(mealItem[10]);
      c7.setText(String.valueOf(mi_c7));
      
      plus_r7 = (TextView) dialogView.findViewById(R.id.plus_r7);
      plus_r7.setOnClickListener(new OnClickListener(){
          public void onClick(View v){
              String text_c7 = c7.getText().toString();
              total_spoon = Double.parseDouble(text_c7);
              total_spoon = total_spoon + portionIncrement;
              c7.setText(String.valueOf(total_spoon));
              coolVibe.vibrate(25);
          }
      });      
  }  
  
    /**
     * Writes the edit dialog's values back to the row: an empty amount view counts as 0.0 and any
     * other text is parsed, and the name is trimmed before updateMealItem. It reads the c1 to c7
     * and meal_item fields, so containerEditDialog must have run first.
     */
    public void updateMealItemData(int mealItemID, int mealNbr){
        double s_m1_pv, s_m1_sv, s_m1_ff, s_m1_lp, s_m1_hf, s_m1_org, s_m1_spn;
        // The empty check only covers blank text; values the plus and minus controls write, such
        // as 1.5 or -0.5, parse directly.
        if (c1.getText().toString().isEmpty()){
            s_m1_pv = 0.00;
        }
        else{
            s_m1_pv = Double.parseDouble(c1.getText().toString());
        }
        if (c2.getText().toString().isEmpty()){
            s_m1_sv = 0.00;
        }
        else{
            s_m1_sv = Double.parseDouble(c2.getText().toString());
        }
        if (c3.getText().toString().isEmpty()){
            s_m1_ff = 0.00;
        }
        else{
            s_m1_ff = Double.parseDouble(c3.getText().toString());
        }
        if (c4.getText().toString().isEmpty()){
            s_m1_lp = 0.00;
        }
        else{
            s_m1_lp = Double.parseDouble(c4.getText().toString());
        }
        if (c5.getText().toString().isEmpty()){
            s_m1_hf = 0.00;
        }
        else{
            s_m1_hf = Double.parseDouble(c5.getText().toString());
        } 
            if (c6.getText().toString().isEmpty()){
                s_m1_org = 0.00;
            }
            else{
                s_m1_org = Double.parseDouble(c6.getText().toString());
            }
            if (c7.getText().toString().isEmpty()){
                s_m1_spn = 0.00;
            }
            else{
                s_m1_spn = Double.parseDouble(c7.getText().toString());
            }
        // Trimming drops leading and trailing spaces, so " Oats " is stored as "Oats".
        String theNotes = meal_item.getText().toString();
        theNotes = theNotes.trim();
        db = new GetLeanSQLiteHelper((MealPlanner)getActivity());
        // The update is keyed only by the program table and the row id, and the activity's adapter
        // is notified afterwards.
        db.updateMealItem(dbTable, mealItemID, theNotes, s_m1_pv, s_m1_sv, s_m1_ff, s_m1_lp, s_m1_hf, s_m1_org, s_m1_spn);
        ((MealPlanner)getActivity()).adapter.notifyDataSetChanged();
    }
}
