/*
 * Turns a stored start weight and calorie level into a daily calorie target, picks a preset
 * portion plan for that target, and lets the user adjust seven portion counts before saving them.
 * onCreate reads the preferences and fills the plan defaults before onCreateView shows them, so
 * each row's text starts at its default. Each row's plus and minus handlers read and rewrite only
 * that row's shown text and its total field. The next button stores each count under three keys
 * and moves on, while back and reset replace this fragment with another setup screen or with a
 * fresh copy of itself.
 */
package com.obleza.a21daycompletereboot;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * Setup step that picks the starting container portions from the calorie target
 **/
public class SetupCycle_1_frag extends Fragment {


    /**
     * Bound in onCreateView but given listeners in onActivityCreated, which runs after the view
     * exists.
     */
    Button btn_next, btn_reset, btn_back;
    /**
     * Count displays for the seven rows; their text is the working value that the plus and minus
     * handlers parse and rewrite on every tap.
     */
    TextView c1, c2, c3, c4, c5, c6, c7;
    /**
     * Tappable views that raise their row's count by portionIncrement.
     */
    TextView plus_r1, plus_r2, plus_r3, plus_r4, plus_r5, plus_r6, plus_r7;
    /**
     * Tappable views that lower their row's count by portionIncrement, stopping once the shown
     * value reaches zero.
     */
    TextView minus_r1, minus_r2, minus_r3, minus_r4, minus_r5, minus_r6, minus_r7;


    /**
     * Each total mirrors its row's displayed count. It only changes when that row's + or - is
     * tapped, and the next button treats null as untouched.
     */
    Double total_green = null;// c1
    Double total_purple = null;// c2
    Double total_red = null;// c3
    Double total_yellow = null;// c4
    Double total_blue = null;// c5
    Double total_orange = null;// c6
    Double total_spoon = null;// c7

    /**
     * Plan defaults for rows c1 to c7, set in onCreate from the calorie target and shown as each
     * row's starting text; the next button saves them for any row whose total is still null.
     */
    private double p_c1 = 0;
    private double p_c2 = 0;
    private double p_c3 = 0;
    private double p_c4 = 0;
    private double p_c5 = 0;
    private double p_c6 = 0;
    private double p_c7 = 0;
    /**
     * Step added or removed per tap; with 1 and whole-number defaults every count stays whole, so
     * the int conversion on save drops nothing.
     */
    private double portionIncrement = 1;


    //READ THESE IN FROM SHARED PEREFENCES
    private String weight_lb;
    private String weight_dec;
    private String start_weight;
    private String calorieLevel = "1";


    /**
     * Start weight with the fraction dropped, used as the multiplier for calorie levels 1 to 3.
     */
    int intWeight;
    /**
     * Only set for calorie level 1, where it is weight times 11.
     */
    private int caloricBaseline;
    /**
     * Daily calorie target; after the clamps in onCreate it lies between 1200 and 2300 inclusive,
     * and that value alone decides the plan.
     */
    private int calorieTarget;
    private String foodPlanL;


    /**
     * Reads weight and calorie level from the default shared preferences, derives the target and
     * fills the plan defaults; this runs before onCreateView, which displays p_c1 to p_c7.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the system calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);


        //GRAB THE DATA FROM THE SHARED PREFERENCES
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        weight_lb = sharedPref.getString("weight_lb", "120");      // getting String
        weight_dec = sharedPref.getString("weight_dec", "120");      // getting String
        // Stored as a string; a value that is not a number makes Double.valueOf throw a
        // NumberFormatException here.
        start_weight = sharedPref.getString("start_weight", "120.5");      // getting String
        Double doubleWeight = Double.valueOf(start_weight);
        // intValue drops the fraction, so the default 120.5 becomes 120 and 150.9 becomes 150.
        intWeight = doubleWeight.intValue();


        //Figure out what foodPlan to use
        this.calorieLevel = sharedPref.getString("settings_calorie_level", "1");
        sharedPref.getString("settings_calorie_level", "1");
        // Only the exact strings 1 to 4 match a branch; any other value leaves calorieTarget at
        // its initial 0, which the lower clamp then raises to 1200.
        String calorie_level = sharedPref.getString("settings_calorie_level", "1");
        if (calorie_level.equals("1")) {
            // Level 1 works out to weight times 11 plus 400 minus 750; for 120 lb that is 1320 +
            // 400 - 750 = 970, which the lower clamp raises to 1200.
            this.caloricBaseline = intWeight * 11;
            int maintenanceCalories = caloricBaseline + 400;
            this.calorieTarget = maintenanceCalories - 750;

        }
        if (calorie_level.equals("2")) {
            // For 150 lb this gives 1950, which falls in the Plan C range.
            this.calorieTarget = (intWeight * 13);

        }
        if (calorie_level.equals("3")) {
            // For 150 lb this gives 2250, Plan D; from 154 lb up the product passes 2300 and is
            // capped.
            this.calorieTarget = (intWeight * 15);

        }
        if (calorie_level.equals("4")) {
            // A fixed target equal to the cap, so level 4 always lands in Plan D.
            this.calorieTarget = 2300;


        }







        //ok so lets figure out the bottom of this if there is a value that is too small then bump it up
        if(calorieTarget<1200){
            // Together with the cap below, this keeps the target within 1200 to 2300, which the
            // ranges that follow cover without gaps, so one plan's defaults always replace the
            // zero initial values.
            this.calorieTarget = 1200;
        }
        //cap the target at the top
        if (calorieTarget>2300){
            // For example level 3 at 160 lb gives 2400, stored as 2300.
            this.calorieTarget = 2300;
        }


        //set the default portions for the plan that matches the calorie target

        //if we have 1499 or less
        if (calorieTarget>=1200 && calorieTarget<=1499){
            // The ranges are checked one after another rather than with else; they do not overlap,
            // so at most one block assigns the defaults.
            this.foodPlanL  = "Plan A";
            this.p_c1       = 3;
            this.p_c2       = 2;
            this.p_c3       = 4;
            this.p_c4       = 2;
            this.p_c5       = 1;
            this.p_c6       = 1;
            this.p_c7       = 2;
        }
        //if that is 1500 to 1799
        if (calorieTarget>=1500 && calorieTarget<=1799){
            // For 1500 to 1799 the counts rise for rows 1, 2, 4 and 7 while rows 5 and 6 stay at
            // 1.
            this.foodPlanL  = "Plan B";
            this.p_c1       = 4;
            this.p_c2       = 3;
            this.p_c3       = 4;
            this.p_c4       = 3;
            this.p_c5       = 1;
            this.p_c6       = 1;
            this.p_c7       = 4;
        }
        //if that is 1800 to 2099
        if (calorieTarget>=1800 & calorieTarget<=2099){
            // The single & evaluates both comparisons but gives the same result as && for
            // booleans.
            this.foodPlanL  = "Plan C";
            this.p_c1       = 5;
            this.p_c2       = 3;
            this.p_c3       = 5;
            this.p_c4       = 4;
            this.p_c5       = 1;
            this.p_c6       = 1;
            this.p_c7       = 5;
        }
        //that is 2100 to 2300
        if (calorieTarget>=2100 & calorieTarget<=2300){
            // The upper bound equals the cap, so every capped target lands here.
            this.foodPlanL  = "Plan D";
            this.p_c1       = 6;
            this.p_c2       = 4;
            this.p_c3       = 6;
            this.p_c4       = 4;
            this.p_c5       = 1;
            this.p_c6       = 1;
            this.p_c7       = 6;
        }
        //if that is greater than 2300
        if (calorieTarget>2300){
            this.foodPlanL  = "Plan F";
            this.p_c1       = 7;
            this.p_c2       = 5;
            this.p_c3       = 6;
            this.p_c4       = 5;
            this.p_c5       = 1;
            this.p_c6       = 1;
            this.p_c7       = 7;
        }







    }

    /**
     * Replace the menu with the setup menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items added before this call, so only the setup menu's items show
        // while this fragment is active.
        menu.clear();
        // inflate the setup menu
        inflater.inflate(R.menu.setup, menu);
    }

    /**
     * Inflates the layout, binds the three buttons and, for each of the seven rows, binds the
     * count view, shows its plan default and wires its minus and plus handlers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.setup_cycle_1, container, false);
        //BIND THE RESET, BACK AND NEXT BUTTONS
        btn_reset = (Button) v.findViewById(R.id.btn_reset);
        btn_back = (Button) v.findViewById(R.id.btn_back);
        btn_next = (Button) v.findViewById(R.id.btn_next);


        //C1
        minus_r1 = (TextView) v.findViewById(R.id.minus_r1);
        // The handler uses c1, which is bound a few lines below; that works because it only runs
        // on a tap, after this method has returned.
        minus_r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c1 = c1.getText().toString();
                // Assigning total_green here means that from the first tap on, the next button
                // saves the shown value instead of the plan default.
                total_green = Double.parseDouble(text_c1);
                // A negative shown value is raised to 0 and then left there, since the next check
                // skips zero.
                if (total_green < 0) {
                    total_green = 0.0;
                }

                // Only a nonzero value is lowered, so 1.0 becomes 0.0 and a further tap keeps 0.0.
                if (total_green != 0 || (total_green > 0)) {
                    total_green = total_green - portionIncrement;
                }
                // String.valueOf on a double gives text such as 2.0, which Double.parseDouble
                // reads back on the next tap.
                c1.setText("" + String.valueOf(total_green));
            }
        });
        c1 = (TextView) v.findViewById(R.id.c1);
        // p_c1 is a double, so the first text is also in the form 3.0 and parses the same way as
        // later values.
        c1.setText("" + String.valueOf(this.p_c1));
        plus_r1 = (TextView) v.findViewById(R.id.plus_r1);
        plus_r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c1 = c1.getText().toString();
                // Reading the shown text, not the field, lets the first tap start from the plan
                // default while total_green is still null.
                total_green = Double.parseDouble(text_c1);
                // There is no upper limit; each tap adds portionIncrement, so 3.0 becomes 4.0.
                total_green = total_green + portionIncrement;
                c1.setText("" + String.valueOf(total_green));
            }
        });
        //C2
        minus_r2 = (TextView) v.findViewById(R.id.minus_r2);
        // Rows 2 to 7 repeat row 1's handlers with their own view and total field, so a change to
        // one row's rule has to be made in all seven.
        minus_r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c2 = c2.getText().toString();
                total_purple = Double.parseDouble(text_c2);
                if (total_purple < 0) {
                    total_purple = 0.0;
                }
                if (total_purple != 0 || (total_purple > 0)) {
                    total_purple = total_purple - portionIncrement;
                }
                c2.setText("" + String.valueOf(total_purple));
            }
        });
        c2 = (TextView) v.findViewById(R.id.c2);
        // Shows the plan default for row 2, e.g. 2.0 under Plan A or 4.0 under Plan D.
        c2.setText("" + String.valueOf(this.p_c2));
        plus_r2 = (TextView) v.findViewById(R.id.plus_r2);
        plus_r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c2 = c2.getText().toString();
                total_purple = Double.parseDouble(text_c2);
                total_purple = total_purple + portionIncrement;
                c2.setText("" + String.valueOf(total_purple));
            }
        });
        //C3
        minus_r3 = (TextView) v.findViewById(R.id.minus_r3);
        minus_r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c3 = c3.getText().toString();
                total_red = Double.parseDouble(text_c3);
                if (total_red < 0) {
                    total_red = 0.0;
                }
                if (total_red != 0 || (total_red > 0)) {
                    total_red = total_red - portionIncrement;
                }

                c3.setText("" + String.valueOf(total_red));
            }
        });
        c3 = (TextView) v.findViewById(R.id.c3);
        c3.setText("" + String.valueOf(this.p_c3));
        plus_r3 = (TextView) v.findViewById(R.id.plus_r3);
        plus_r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c3 = c3.getText().toString();
                total_red = Double.parseDouble(text_c3);
                total_red = total_red + portionIncrement;
                c3.setText("" + String.valueOf(total_red));

            }
        });
        //C4
        minus_r4 = (TextView) v.findViewById(R.id.minus_r4);
        minus_r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c4 = c4.getText().toString();
                total_yellow = Double.parseDouble(text_c4);
                if (total_yellow < 0) {
                    total_yellow = 0.0;
                }
                if (total_yellow != 0 || (total_yellow > 0)) {
                    total_yellow = total_yellow - portionIncrement;
                }
                c4.setText("" + String.valueOf(total_yellow));
            }
        });
        c4 = (TextView) v.findViewById(R.id.c4);
        c4.setText("" + String.valueOf(this.p_c4));
        plus_r4 = (TextView) v.findViewById(R.id.plus_r4);
        plus_r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c4 = c4.getText().toString();
                total_yellow = Double.parseDouble(text_c4);
                total_yellow = total_yellow + portionIncrement;
                c4.setText("" + String.valueOf(total_yellow));
            }
        });
        //C5
        minus_r5 = (TextView) v.findViewById(R.id.minus_r5);
        minus_r5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c5 = c5.getText().toString();
                total_blue = Double.parseDouble(text_c5);
                if (total_blue < 0) {
                    total_blue = 0.0;
                }
                if (total_blue != 0 || (total_blue > 0)) {
                    total_blue = total_blue - portionIncrement;
                }
                c5.setText("" + String.valueOf(total_blue));
            }
        });
        c5 = (TextView) v.findViewById(R.id.c5);
        c5.setText("" + String.valueOf(this.p_c5));
        plus_r5 = (TextView) v.findViewById(R.id.plus_r5);
        plus_r5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c5 = c5.getText().toString();
                total_blue = Double.parseDouble(text_c5);
                total_blue = total_blue + portionIncrement;
                c5.setText("" + String.valueOf(total_blue));
            }
        });
        minus_r6 = (TextView) v.findViewById(R.id.minus_r6);
        minus_r6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c6 = c6.getText().toString();
                total_orange = Double.parseDouble(text_c6);
                if (total_orange < 0) {
                    total_orange = 0.0;
                }
                if (total_orange != 0 || (total_orange > 0)) {
                    total_orange = total_orange - portionIncrement;
                }
                c6.setText("" + String.valueOf(total_orange));
            }
        });
        c6 = (TextView) v.findViewById(R.id.c6);
        c6.setText("" + String.valueOf(this.p_c6));
        plus_r6 = (TextView) v.findViewById(R.id.plus_r6);
        plus_r6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c6 = c6.getText().toString();
                total_orange = Double.parseDouble(text_c6);
                total_orange = total_orange + portionIncrement;
                c6.setText("" + String.valueOf(total_orange));
            }
        });
        minus_r7 = (TextView) v.findViewById(R.id.minus_r7);
        minus_r7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c7 = c7.getText().toString();
                // Same rule as the other rows: parse the shown text, floor a negative at zero, and
                // lower only a nonzero value.
                total_spoon = Double.parseDouble(text_c7);
                if (total_spoon < 0) {
                    total_spoon = 0.0;
                }
                if (total_spoon != 0 || (total_spoon > 0)) {
                    total_spoon = total_spoon - portionIncrement;
                }
                c7.setText("" + String.valueOf(total_spoon));
            }
        });
        c7 = (TextView) v.findViewById(R.id.c7);
        // Row 7 starts equal to row 1's default in every plan that the target can reach.
        c7.setText("" + String.valueOf(this.p_c7));
        plus_r7 = (TextView) v.findViewById(R.id.plus_r7);
        plus_r7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c7 = c7.getText().toString();
                total_spoon = Double.parseDouble(text_c7);
                total_spoon = total_spoon + portionIncrement;
                c7.setText("" + String.valueOf(total_spoon));
            }
        });

        // The buttons bound here must exist before onActivityCreated attaches their listeners.
        return v;
    }


    /**
     * Runs after onCreateView, so the button fields are already bound when the listeners are set.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // After the super call the title is set through the support action bar; the cast needs the
        // host to be an AppCompatActivity or it throws ClassCastException.
        super.onActivityCreated(savedInstanceState);

        //UPDATE THE ACTION BAR TITLE
        ((AppCompatActivity) getActivity())
                .getSupportActionBar()
                .setTitle(getResources().getText(R.string.section_title_setup));

        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replacing with a new instance reruns onCreate, so the defaults are recomputed
                // from preferences and every total is null again, discarding the taps.
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new SetupCycle_1_frag())
                        .commit();
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without saving; counts changed on this screen are not written.
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new SetupCycle_00_frag())
                        .commit();
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //SAVE THE PREFERENCES
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(SetupCycle_1_frag.this.getActivity());
                // Each row writes the same count to three keys p_cN, mp1_cN and mp2_cN, so the
                // three start out equal.
                SharedPreferences.Editor editor = sharedPref.edit();//ok ready to save the values
                //PUT THE DEFAULT INT VALUES IF THE ROW IS UNTOUCHED
                if(total_green == null){
                    // Untouched row: saves the plan default, e.g. 3 for row 1 under Plan A.
                    editor.putInt("p_c1", (int)p_c1);
                    editor.putInt("mp1_c1", (int)p_c1);
                    editor.putInt("mp2_c1", (int)p_c1);
                }else {
                    // intValue drops any fraction; with whole-number steps the value is already
                    // whole, so 4.0 is saved as 4.
                    editor.putInt("p_c1", total_green.intValue());
                    editor.putInt("mp1_c1", total_green.intValue());
                    editor.putInt("mp2_c1", total_green.intValue());
                }
                if(total_purple == null){
                    editor.putInt("p_c2", (int)p_c2);
                    editor.putInt("mp1_c2", (int)p_c2);
                    editor.putInt("mp2_c2", (int)p_c2);
                }else {
                    editor.putInt("p_c2", total_purple.intValue());
                    editor.putInt("mp1_c2", total_purple.intValue());
                    editor.putInt("mp2_c2", total_purple.intValue());
                }
                if(total_red == null){
                    editor.putInt("p_c3", (int)p_c3);
                    editor.putInt("mp1_c3", (int)p_c3);
                    editor.putInt("mp2_c3", (int)p_c3);
                }else {
                    editor.putInt("p_c3", total_red.intValue());
                    editor.putInt("mp1_c3", total_red.intValue());
                    editor.putInt("mp2_c3", total_red.intValue());
                }
                if(total_yellow == null){
                    editor.putInt("p_c4", (int)p_c4);
                    editor.putInt("mp1_c4", (int)p_c4);
                    editor.putInt("mp2_c4", (int)p_c4);
                }else {
                    editor.putInt("p_c4", total_yellow.intValue());
                    editor.putInt("mp1_c4", total_yellow.intValue());
                    editor.putInt("mp2_c4", total_yellow.intValue());
                }
                if(total_blue == null){
                    editor.putInt("p_c5", (int)p_c5);
                    editor.putInt("mp1_c5", (int)p_c5);
                    editor.putInt("mp2_c5", (int)p_c5);
                }else {
                    editor.putInt("p_c5", total_blue.intValue());
                    editor.putInt("mp1_c5", total_blue.intValue());
                    editor.putInt("mp2_c5", total_blue.intValue());
                }
                if(total_orange == null){
                    editor.putInt("p_c6", (int)p_c6);
                    editor.putInt("mp1_c6", (int)p_c6);
                    editor.putInt("mp2_c6", (int)p_c6);
                }else {
                    editor.putInt("p_c6", total_orange.intValue());
                    editor.putInt("mp1_c6", total_orange.intValue());
                    editor.putInt("mp2_c6", total_orange.intValue());
                }
                if(total_spoon == null){
                    editor.putInt("p_c7", (int)p_c7);
                    editor.putInt("mp1_c7", (int)p_c7);
                    editor.putInt("mp2_c7", (int)p_c7);
                }else {
                    editor.putInt("p_c7", total_spoon.intValue());
                    editor.putInt("mp1_c7", total_spoon.intValue());
                    editor.putInt("mp2_c7", total_spoon.intValue());
                }
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the screen opened next sees the new values when it reads them.
                editor.apply();

                //ok now go to the next page


                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new SetupCycle_2_frag())
                        .commit();
            }
        });
    }


}
