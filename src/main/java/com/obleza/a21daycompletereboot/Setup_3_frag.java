/*
 * Works out a daily calorie target from the stored start weight and calorie level, picks one of
 * four portion plans from that target, and lets the user adjust seven portion counts before saving
 * them. onCreate runs first and fills p_c1..p_c7 from the chosen plan. onCreateView shows those
 * defaults in c1..c7 and wires plus and minus taps; each tap reads the row's text, changes it by
 * portionIncrement, writes it back and stores it in that row's total_* field. onActivityCreated
 * wires navigation. Next writes each row under three preference keys, taking the total_* value if
 * the row was tapped and the plan default if not.
 */
package com.obleza.a21daycompletereboot;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * Screen that sets the number of portions per row for the plan chosen from the calorie target. It
 * moves to Setup_2_frag, a fresh copy of itself, or Setup_4_frag by replacing the fragment in
 * R.id.container.
 */
public class Setup_3_frag extends Fragment {

    Button btn_reset;
    Button btn_back;
    Button btn_next;
    private String weight_lb;
    private String weight_dec;
    private String start_weight;

    TextView minus_r1;
    TextView minus_r2;
    TextView minus_r3;
    TextView minus_r4;
    TextView minus_r5;
    TextView minus_r6;
    TextView minus_r7;

    private String foodPlanL;
    /**
     * One edited value per row: green is c1, purple c2, red c3, yellow c4, blue c5, orange c6 and
     * spoon c7. Each tap on a row's plus or minus button writes both the TextView and this field,
     * so the two always agree after a tap.
     */
    Double total_green = null;
    Double total_purple = null;
    Double total_red = null;
    Double total_yellow = null;
    Double total_blue = null;
    Double total_orange = null;
    Double total_spoon = null;

    TextView plus_r1;
    TextView plus_r2;
    TextView plus_r3;
    TextView plus_r4;
    TextView plus_r5;
    TextView plus_r6;
    TextView plus_r7;

    TextView c1;
    TextView c2;
    TextView c3;
    TextView c4;
    TextView c5;
    TextView c6;
    TextView c7;

    /**
     * Default portions for rows c1..c7. The plan band in onCreate sets them, onCreateView shows
     * them, and Next saves them for any row left untouched.
     */
    private double p_c1 = 0.0;
    private double p_c2 = 0.0;
    private double p_c3 = 0.0;
    private double p_c4 = 0.0;
    private double p_c5 = 0.0;
    private double p_c6 = 0.0;
    private double p_c7 = 0.0;
    /**
     * Step used by every plus and minus tap. At 1.0, with whole-number plan defaults, row values
     * stay whole numbers, so the int conversions on save drop nothing.
     */
    private double portionIncrement = 1.0;
    private int caloricBaseline;
    private int calorieTarget;

    /**
     * Start weight with its fraction cut off. For example, the default "120.5" becomes 120.
     */
    int intWeight;

    /**
     * Expected to hold "1" to "4". Any other stored string matches no branch and leaves
     * calorieTarget at 0, which the floor check then raises to 1200.
     */
    private String calorieLevel = "1";


    public Setup_3_frag() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences defaultSharedPreferences;
        // The string defaults apply only when a key has never been stored.
        defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        weight_lb = defaultSharedPreferences.getString("weight_lb", "120");
        weight_dec = defaultSharedPreferences.getString("weight_dec", "120");
        start_weight = defaultSharedPreferences.getString("start_weight", "120.5");

        //get the weight data here
        Double d;
        // A stored string that is not a number makes Double.valueOf throw NumberFormatException.
        // intValue truncates toward zero.
        d = Double.valueOf(start_weight);
        intWeight = d.intValue();

        calorieLevel = defaultSharedPreferences.getString("settings_calorie_level", "1");
        calorieLevel = defaultSharedPreferences.getString("settings_calorie_level", "1");

        calorieLevel = defaultSharedPreferences.getString("settings_calorie_level", "1");


        // Level 1 works out to intWeight * 11 + 400 - 750, which is intWeight * 11 - 350. For
        // example, 150 gives 1650, then 2050, then 1300.
        if (calorieLevel.equals("1")){
            caloricBaseline = intWeight * 11;
            int maintenanceCalories = caloricBaseline + 400;
            calorieTarget = maintenanceCalories - 750;
        }

        // Levels 2 and 3 scale the weight directly. At 150, level 2 gives 1950 and level 3 gives
        // 2250. Level 4 is a flat 2300 whatever the weight.
        if (calorieLevel.equals("2")){
            calorieTarget = intWeight * 13; }

        if (calorieLevel.equals("3")){
            calorieTarget = intWeight * 15; }

        if (calorieLevel.equals("4")){
            calorieTarget = 2300; }
        // Keeps the target within 1200..2300. For example, level 1 at 120 gives 970, which is
        // raised to 1200, and level 3 at 200 gives 3000, which is lowered to 2300.
        if (calorieTarget < 1200) {calorieTarget = 1200;} //safe minimum
        if (calorieTarget > 2300) {calorieTarget = 2300;} //max in case




        // The four bands cover 1200..2300 with no gaps or overlaps, so after clamping exactly one
        // of plans A to D assigns the defaults. On booleans, & evaluates both sides but gives the
        // same result as &&. For example, 1300 falls in Plan A and 1950 in Plan C.
        if (calorieTarget >= 1200 & calorieTarget <= 1499) {
            foodPlanL = "Plan A";
            p_c1 = 3;
            p_c2 = 2;
            p_c3 = 4;
            p_c4 = 2;
            p_c5 = 1;
            p_c6 = 1;
            p_c7 = 2;
        }



        if (calorieTarget >= 1500 & calorieTarget <= 1799) {
            foodPlanL = "Plan B";
            p_c1 = 4;
            p_c2 = 3;
            p_c3 = 4;
            p_c4 = 3;
            p_c5 = 1;
            p_c6 = 1;
            p_c7 = 4;
        }



        if (calorieTarget >= 1800 & calorieTarget <= 2099) {
            foodPlanL = "Plan C";
            p_c1 = 5;
            p_c2 = 3;
            p_c3 = 5;
            p_c4 = 4;
            p_c5 = 1;
            p_c6 = 1;
            p_c7 = 5;
        }

        if (calorieTarget >= 2100 & calorieTarget <= 2300) {
            foodPlanL = "Plan D";
            p_c1 = 6;
            p_c2 = 4;
            p_c3 = 6;
            p_c4 = 4;
            p_c5 = 1;
            p_c6 = 1;
            p_c7 = 6;
        }



        if (calorieTarget > 2300) {
            foodPlanL = "Plan F";
            p_c1 = 7;
            p_c2 = 5;
            p_c3 = 6;
            p_c4 = 5;
            p_c5 = 1;
            p_c6 = 1;
            p_c7 = 7;
        }

    }


    @Override
    public View onCreateView(   LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.setup_3, container, false);

        btn_reset = (Button)v.findViewById(R.id.btn_reset);
        btn_back = (Button)v.findViewById(R.id.btn_back);
        btn_next = (Button)v.findViewById(R.id.btn_next);


        minus_r1 =(TextView)v.findViewById(R.id.minus_r1);
        // The listener reads the field c1 only when a tap happens. Taps can only come after
        // onCreateView returns, so assigning c1 a few lines below is still in time.
        minus_r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Parses the shown text, raises a negative value to 0, and subtracts one increment
                // only when the value is not zero. So "3.0" becomes 2.0, while "0.0" stays 0.0,
                // which keeps a row from going below zero.
                String text_c1 = c1.getText().toString();
                total_green = Double.parseDouble(text_c1);
                if (total_green < 0){total_green = 0.0;}
                    if (total_green != 0 || total_green > 0){
                        total_green = total_green - portionIncrement;
                }
                c1.setText(String.valueOf(total_green));
            }
        });
        c1 =(TextView)v.findViewById(R.id.c1);
        // Shows the plan default. total_green stays null until this row's plus or minus button
        // is pressed.
        c1.setText(String.valueOf(p_c1));
        plus_r1 =(TextView)v.findViewById(R.id.plus_r1);
        plus_r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plus has no upper limit, so "3.0" becomes 4.0. String.valueOf on a double always
                // writes a decimal form such as "4.0", which parseDouble reads back on the next
                // tap.
                String text_c1 = c1.getText().toString();
                total_green = Double.parseDouble(text_c1);
                total_green = total_green + portionIncrement;
                c1.setText(String.valueOf(total_green));
            }
        });
        // Rows 2 to 7 repeat row 1's pattern exactly. Each has its own TextView and total_* field,
        // and none of them shares state with another row.
        minus_r2 =(TextView)v.findViewById(R.id.minus_r2);
        minus_r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c2 = c2.getText().toString();
                total_purple = Double.parseDouble(text_c2);
                if (total_purple < 0){total_purple = 0.0;}
                    if (total_purple != 0 || total_purple > 0){
                        total_purple = total_purple - portionIncrement;
                    }
                c2.setText(String.valueOf(total_purple));
            }
        });
        c2 =(TextView)v.findViewById(R.id.c2);
        c2.setText(String.valueOf(p_c2));
        plus_r2 =(TextView)v.findViewById(R.id.plus_r2);
        plus_r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c2 = c2.getText().toString();
                total_purple = Double.parseDouble(text_c2);
                total_purple = total_purple + portionIncrement;
                c2.setText(String.valueOf(total_purple));
            }
        });
        minus_r3 =(TextView)v.findViewById(R.id.minus_r3);
        minus_r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c3 = c3.getText().toString();
                total_red = Double.parseDouble(text_c3);
                if (total_red < 0){total_red = 0.0;}
                if (total_red != 0 || total_red > 0){
                    total_red = total_red - portionIncrement;
                }

                c3.setText(String.valueOf(total_red));
            }
        });
        c3 =(TextView)v.findViewById(R.id.c3);
        c3.setText(String.valueOf(p_c3));
        plus_r3 =(TextView)v.findViewById(R.id.plus_r3);
        plus_r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c3 = c3.getText().toString();
                total_red = Double.parseDouble(text_c3);
                total_red = total_red + portionIncrement;
                c3.setText(String.valueOf(total_red));
            }
        });
        minus_r4 =(TextView)v.findViewById(R.id.minus_r4);
        minus_r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c4 = c4.getText().toString();
                total_yellow = Double.parseDouble(text_c4);
                if (total_yellow < 0){total_yellow = 0.0;}
                if (total_yellow != 0 || total_yellow > 0){
                    total_yellow = total_yellow - portionIncrement;
                }
                c4.setText(String.valueOf(total_yellow));
            }
        });
        c4 =(TextView)v.findViewById(R.id.c4);
        c4.setText(String.valueOf(p_c4));
        plus_r4 =(TextView)v.findViewById(R.id.plus_r4);
        plus_r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c4 = c4.getText().toString();
                total_yellow = Double.parseDouble(text_c4);
                total_yellow = total_yellow + portionIncrement;
                c4.setText(String.valueOf(total_yellow));
            }
        });
        minus_r5 =(TextView)v.findViewById(R.id.minus_r5);
        minus_r5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c5 = c5.getText().toString();
                total_blue = Double.parseDouble(text_c5);
                if (total_blue < 0){total_blue = 0.0;}
                if (total_blue != 0 || total_blue > 0){
                    total_blue = total_blue - portionIncrement;
                }
                c5.setText(String.valueOf(total_blue));
            }
        });
        c5 =(TextView)v.findViewById(R.id.c5);
        c5.setText(String.valueOf(p_c5));
        plus_r5 =(TextView)v.findViewById(R.id.plus_r5);
        plus_r5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c5 = c5.getText().toString();
                total_blue = Double.parseDouble(text_c5);
                total_blue = total_blue + portionIncrement;
                c5.setText(String.valueOf(total_blue));
            }
        });
        minus_r6 =(TextView)v.findViewById(R.id.minus_r6);
        minus_r6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c6 = c6.getText().toString();
                total_orange = Double.parseDouble(text_c6);
                if (total_orange < 0){total_orange = 0.0;}
                if (total_orange != 0 || total_orange > 0){
                    total_orange = total_orange - portionIncrement;
                }
                c6.setText(String.valueOf(total_orange));
            }
        });
        c6 =(TextView)v.findViewById(R.id.c6);
        c6.setText(String.valueOf(p_c6));
        plus_r6 =(TextView)v.findViewById(R.id.plus_r6);
        plus_r6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c6 = c6.getText().toString();
                total_orange = Double.parseDouble(text_c6);
                total_orange = total_orange + portionIncrement;
                c6.setText(String.valueOf(total_orange));
            }
        });
        minus_r7 =(TextView)v.findViewById(R.id.minus_r7);
        minus_r7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c7 = c7.getText().toString();
                total_spoon = Double.parseDouble(text_c7);
                if (total_spoon < 0){total_spoon = 0.0;}
                if (total_spoon != 0 || total_spoon > 0){
                    total_spoon = total_spoon - portionIncrement;
                }
                c7.setText(String.valueOf(total_spoon));
            }
        });
        c7 =(TextView)v.findViewById(R.id.c7);
        c7.setText(String.valueOf(p_c7));
        plus_r7 =(TextView)v.findViewById(R.id.plus_r7);
        plus_r7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c7 = c7.getText().toString();
                total_spoon = Double.parseDouble(text_c7);
                total_spoon = total_spoon + portionIncrement;
                c7.setText(String.valueOf(total_spoon));
            }
        });

        return v;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be an AppCompatActivity. Any other host throws
        // ClassCastException here.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setTitle(getResources().getText(R.string.section_title_setup));

        // The buttons were found in onCreateView, which runs before onActivityCreated, so these
        // fields are already set when the listeners are attached.
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // A new instance runs onCreate again. Every row goes back to its plan default and
               // every total_* field starts as null, so unsaved edits are lost.
               getFragmentManager().beginTransaction().replace(R.id.container, new Setup_3_frag()).commit();

            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going back saves nothing. Edits made on this screen are discarded.
                getFragmentManager().beginTransaction().replace(R.id.container, new Setup_2_frag()).commit();
            }
        });

       btn_next.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {

               SharedPreferences defaultSharedPreferences;
               // Saving happens only here. Leaving by reset or back never writes these keys.
               defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
               // The total_* fields stay null until a row's plus or minus button is tapped. A
               // row the user never touched therefore saves the plan default. A row tapped down to
               // exactly zero saves zero.
               SharedPreferences.Editor defaultSharedPreferencesSaver = defaultSharedPreferences.edit();

               // an untouched row falls back to the plan's default portions
               if (total_green == null){
                   // Each row is written under three keys (p_cN, mp1_cN and mp2_cN) with the same
                   // value. The double default becomes an int, which is exact for the whole-number
                   // plan values.
                   defaultSharedPreferencesSaver.putInt("p_c1", (int) p_c1);
                   defaultSharedPreferencesSaver.putInt("mp1_c1", (int) p_c1);
                   defaultSharedPreferencesSaver.putInt("mp2_c1", (int) p_c1);
               } else {
                   // intValue drops any fraction. After whole-number steps from a whole-number
                   // default, no fraction is present.
                   defaultSharedPreferencesSaver.putInt("p_c1", total_green.intValue());
                   defaultSharedPreferencesSaver.putInt("mp1_c1", total_green.intValue());
                   defaultSharedPreferencesSaver.putInt("mp2_c1", total_green.intValue());
               }
               if (total_purple == null){
                   defaultSharedPreferencesSaver.putInt("p_c2", (int) p_c2);
                   defaultSharedPreferencesSaver.putInt("mp1_c2", (int) p_c2);
                   defaultSharedPreferencesSaver.putInt("mp2_c2", (int) p_c2);
               } else {
                   defaultSharedPreferencesSaver.putInt("p_c2", total_purple.intValue());
                   defaultSharedPreferencesSaver.putInt("mp1_c2", total_purple.intValue());
                   defaultSharedPreferencesSaver.putInt("mp2_c2", total_purple.intValue());
               }
               if (total_red == null){
                   defaultSharedPreferencesSaver.putInt("p_c3", (int) p_c3);
                   defaultSharedPreferencesSaver.putInt("mp1_c3", (int) p_c3);
                   defaultSharedPreferencesSaver.putInt("mp2_c3", (int) p_c3);
               } else {
                   defaultSharedPreferencesSaver.putInt("p_c3", total_red.intValue());
                   defaultSharedPreferencesSaver.putInt("mp1_c3", total_red.intValue());
                   defaultSharedPreferencesSaver.putInt("mp2_c3", total_red.intValue());
               }
               if (total_yellow == null){
                   defaultSharedPreferencesSaver.putInt("p_c4", (int) p_c4);
                   defaultSharedPreferencesSaver.putInt("mp1_c4", (int) p_c4);
                   defaultSharedPreferencesSaver.putInt("mp2_c4", (int) p_c4);
               } else {
                   defaultSharedPreferencesSaver.putInt("p_c4", total_yellow.intValue());
                   defaultSharedPreferencesSaver.putInt("mp1_c4", total_yellow.intValue());
                   defaultSharedPreferencesSaver.putInt("mp2_c4", total_yellow.intValue());
               }
               if (total_blue == null){
                   defaultSharedPreferencesSaver.putInt("p_c5", (int) p_c5);
                   defaultSharedPreferencesSaver.putInt("mp1_c5", (int) p_c5);
                   defaultSharedPreferencesSaver.putInt("mp2_c5", (int) p_c5);
               } else {
                   defaultSharedPreferencesSaver.putInt("p_c5", total_blue.intValue());
                   defaultSharedPreferencesSaver.putInt("mp1_c5", total_blue.intValue());
                   defaultSharedPreferencesSaver.putInt("mp2_c5", total_blue.intValue());
               }
               if (total_orange == null){
                   defaultSharedPreferencesSaver.putInt("p_c6", (int) p_c6);
                   defaultSharedPreferencesSaver.putInt("mp1_c6", (int) p_c6);
                   defaultSharedPreferencesSaver.putInt("mp2_c6", (int) p_c6);
               } else {
                   defaultSharedPreferencesSaver.putInt("p_c6", total_orange.intValue());
                   defaultSharedPreferencesSaver.putInt("mp1_c6", total_orange.intValue());
                   defaultSharedPreferencesSaver.putInt("mp2_c6", total_orange.intValue());
               }
               if (total_spoon == null){
                   defaultSharedPreferencesSaver.putInt("p_c7", (int) p_c7);
                   defaultSharedPreferencesSaver.putInt("mp1_c7", (int) p_c7);
                   defaultSharedPreferencesSaver.putInt("mp2_c7", (int) p_c7);
               } else {
                   defaultSharedPreferencesSaver.putInt("p_c7", total_spoon.intValue());
                   defaultSharedPreferencesSaver.putInt("mp1_c7", total_spoon.intValue());
                   defaultSharedPreferencesSaver.putInt("mp2_c7", total_spoon.intValue());
               }
               // apply updates the in-memory preferences at once and writes to disk in the
               // background. So Setup_4_frag, created right after this, already reads the new
               // values.
               defaultSharedPreferencesSaver.apply();
               //data saved here
               getFragmentManager().beginTransaction().replace(R.id.container, new Setup_4_frag()).commit();
           }
       });

    }





}
