/*
 * Lets the user review and adjust daily serving counts for seven rows before they are saved.
 * onCreate reads the start weight and calorie level from the default shared preferences, derives a
 * calorie target, clamps it, and picks a plan tier whose seven counts become the defaults.
 * onCreateView shows those defaults and wires plus and minus controls that rewrite each row's
 * count text and its matching total field. onActivityCreated then wires Reset, Back and Next. Next
 * writes every count under three preference keys and replaces this fragment with the next step,
 * while Reset and Back swap in other fragments in the same container.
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

/*
* User chooses their food plan
 */
public class SetupAddCycle_1_frag extends Fragment {

    /**
     * Each row N has a minus control, a plus control and a count view cN. The count view's text is
     * the row's live value, which the click listeners parse, change and write back.
     */
    TextView plus_r1, minus_r1, c1;
    TextView plus_r2, minus_r2, c2;
    TextView plus_r3, minus_r3, c3;
    TextView plus_r4, minus_r4, c4;
    TextView plus_r5, minus_r5, c5;
    TextView plus_r6, minus_r6, c6;
    TextView plus_r7, minus_r7, c7;

    /**
     * These mirror the last value a button wrote for each color. They stay null until that row is
     * clicked, and the Next button reads them.
     */
    Double total_green = null;
    Double total_purple = null;
    Double total_red = null;
    Double total_yellow = null;
    Double total_blue = null;
    Double total_orange = null;
    Double total_spoon = null;

    Button btn_reset ;
    Button btn_back ;
    Button btn_next ;

    private String weight_lb;
    private String weight_dec;
    /**
     * The raw preference string is kept here; only its truncated integer form, intWeight, feeds
     * the calorie math in onCreate.
     */
    private String start_weight;
    private int caloricBaseline;
    /**
     * Only levels 1 to 4 assign this. Any other level leaves it at the int default of 0, which the
     * clamp in onCreate raises to 1200, so Plan A is picked.
     */
    private int calorieTarget;
    int intWeight;
    private String calorieLevel = "1";
    /**
     * Plan defaults for rows 1 to 7, in the same order as c1 to c7 and the saved keys p_c1 to
     * p_c7. onCreate sets them before onCreateView displays them, and Next saves them for any row
     * that was never clicked.
     */
    private double p_c1 = 0, p_c2 = 0, p_c3 = 0, p_c4 =0, p_c5 =0, p_c6=0, p_c7 = 0;
    /**
     * Amount that each plus click adds and each minus click removes, on every row.
     */
    private double portionIncrement =  1;

    private String foodPlanL;




    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the fragment;
     * Reset also uses it to build a fresh copy.
     */
    public SetupAddCycle_1_frag() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        weight_lb = prefs.getString("weight_lb", "120");
        weight_dec = prefs.getString("weight_dec", "120");

        start_weight = prefs.getString("start_weight", "120.5");
        // Double.valueOf throws NumberFormatException for a non-numeric string. intValue truncates
        // toward zero, so the default 120.5 becomes 120.
        Double reportDouble = Double.valueOf(start_weight);
        intWeight = reportDouble.intValue();

        calorieLevel = prefs.getString("settings_calorie_level", "1");

        prefs.getString("settings_calorie_level", "1");
        // The level is a string key compared with equals, so only the exact values "1" to "4"
        // match a branch below.
        String lev = prefs.getString("settings_calorie_level", "1");


        if (lev.equals("1")) {
            // Example at 120 lb: 1320, plus 400 is 1720, minus 750 is 970, which the clamp below
            // lifts to 1200, giving Plan A.
            caloricBaseline = intWeight * 11;     // 11 calories per lb
            calorieTarget = caloricBaseline + 400;
            calorieTarget = calorieTarget - 750;  // apply a deficit
        }
        if (lev.equals("2")) {
            // Example at 120 lb: 1560, which falls in Plan B.
            calorieTarget = intWeight * 13;
        }
        if (lev.equals("3")) {
            // Example at 120 lb: 1800, which falls in Plan C; at 150 lb, 2250 falls in Plan D.
            calorieTarget = intWeight * 15;
        }
        if (lev.equals("4")) {      //flat value
            // A flat 2300 is already at the upper clamp and always selects Plan D.
            calorieTarget = 2300;
        }

        // keep the target between 1200 and 2300
        if (calorieTarget < 1200) {
            calorieTarget = 1200;
        }
        if (calorieTarget > 2300) {
            // After both checks the target lies in 1200 to 2300 inclusive, whatever the weight or
            // level.
            calorieTarget = 2300;
        }

        //Plan A ranges from 1200 to 1499
        if (calorieTarget >= 1200 && calorieTarget <= 1499) {
            // The clamp keeps the target within 1200 to 2300, and the four integer ranges below
            // meet with no gaps or overlaps. So exactly one of Plan A to Plan D sets foodPlanL and
            // all seven defaults.
            foodPlanL = "Plan A";
            p_c1 = 3;
            p_c2 = 2;
            p_c3 = 4;
            p_c4 = 2;
            p_c5 = 1;
            p_c6 = 1;
            p_c7 = 2;

        }
        //Plan B ranges from 1,500 to 1,799
        if (calorieTarget >= 1500 && calorieTarget <= 1799) {
            foodPlanL = "Plan B";
            p_c1 = 4;
            p_c2 = 3;
            p_c3 = 4;
            p_c4 = 3;
            p_c5 = 1;
            p_c6 = 1;
            p_c7 = 4;
        }

        //Plan C ranges from 1800 to 2099
        if (calorieTarget >= 1800 & calorieTarget <= 2099) {
            // A single & evaluates both comparisons, but on booleans it gives the same result as
            // &&.
            foodPlanL = "Plan C";
            p_c1 = 5;
            p_c2 = 3;
            p_c3 = 5;
            p_c4 = 4;
            p_c5 = 1;
            p_c6 = 1;
            p_c7 = 5;
        }
        //Plan D ranges  is from 2100 to 2300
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
        //Plan F is anything above 2300

        if (calorieTarget > 2300 ) {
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
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first leaves only the items inflated from R.menu.setup, dropping any added
        // earlier to the same menu.
        menu.clear();
        inflater.inflate(R.menu.setup, menu);

    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.setup_cycle_1, container, false);


        btn_reset = (Button) v.findViewById(R.id.btn_reset);
        btn_back = (Button) v.findViewById(R.id.btn_back);
        btn_next = (Button) v.findViewById(R.id.btn_next);


//// Minus r1
        minus_r1 = (TextView) v.findViewById(R.id.minus_r1);
        // The listener uses c1, which is looked up a few statements later. This works because a
        // click can only arrive after onCreateView has returned with c1 assigned.
        minus_r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The count is read back from the displayed text, such as 3.0, rather than from
                // total_green. This lets plus and minus always continue from what the user sees,
                // including the plan default before any click.
                String text_c1 = c1.getText().toString();
                total_green = Double.parseDouble(text_c1);


                // A negative value is first reset to zero. The next check then sees zero and skips
                // the subtraction, so the row shows 0.0.
                if (total_green < 0) {
                    total_green = 0.0;
                }
                // Subtracts only when the count is not zero, so 1.0 becomes 0.0 and 0.0 stays 0.0;
                // a minus click never takes a row below zero from a non-negative start.
                if (total_green != 0  || total_green > 0) {
                    total_green = total_green - portionIncrement;
                }
                c1.setText(String.valueOf(total_green));

            }
        });
//// c1
        c1 = (TextView) v.findViewById(R.id.c1);
        // String.valueOf on a double shows the default with a decimal part, such as 3.0, which
        // Double.parseDouble in the listeners reads back.
        c1.setText(String.valueOf(p_c1));

//// Plus r1
        plus_r1 = (TextView) v.findViewById(R.id.plus_r1);
        plus_r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text_c1 = c1.getText().toString();
                total_green = Double.parseDouble(text_c1);

                // There is no upper bound; each click adds one step, so 3.0 becomes 4.0, then 5.0.
                total_green = total_green + portionIncrement;
                c1.setText(String.valueOf(total_green));

            }
        });

        //// Minus r2
        minus_r2 = (TextView) v.findViewById(R.id.minus_r2);
        minus_r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text_c2 = c2.getText().toString();
                // Same decrement rule as row 1, applied to row 2 and total_purple.
                total_purple = Double.parseDouble(text_c2);


                if (total_purple < 0) {
                    total_purple = 0.0;
                }
                if (total_purple != 0  || total_purple > 0) {
                    total_purple = total_purple - portionIncrement;
                }
                c2.setText(String.valueOf(total_purple));

            }
        });
//// c2
        c2 = (TextView) v.findViewById(R.id.c2);
        c2.setText(String.valueOf(p_c2));

//// Plus r2
        plus_r2 = (TextView) v.findViewById(R.id.plus_r2);
        // Same increment rule as row 1, applied to row 2.
        plus_r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text_c2 = c2.getText().toString();
                total_purple = Double.parseDouble(text_c2);

                total_purple = total_purple + portionIncrement;
                c2.setText(String.valueOf(total_purple));

            }
        });

        //// Minus r3
        minus_r3 = (TextView) v.findViewById(R.id.minus_r3);
        minus_r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text_c3 = c3.getText().toString();
                // Same decrement rule as row 1, applied to row 3 and total_red.
                total_red = Double.parseDouble(text_c3);


                if (total_red < 0) {
                    total_red = 0.0;
                }
                if (total_red != 0  || total_red > 0) {
                    total_red = total_red - portionIncrement;
                }
                c3.setText(String.valueOf(total_red));

            }
        });
//// c3
        c3 = (TextView) v.findViewById(R.id.c3);
        c3.setText(String.valueOf(p_c3));

//// Plus r3
        plus_r3 = (TextView) v.findViewById(R.id.plus_r3);
        // Same increment rule as row 1, applied to row 3.
        plus_r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text_c3 = c3.getText().toString();
                total_red = Double.parseDouble(text_c3);

                total_red = total_red + portionIncrement;
                c3.setText(String.valueOf(total_red));

            }
        });

        //// Minus r4
        minus_r4 = (TextView) v.findViewById(R.id.minus_r4);
        minus_r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text_c4 = c4.getText().toString();
                // Same decrement rule as row 1, applied to row 4 and total_yellow.
                total_yellow = Double.parseDouble(text_c4);


                if (total_yellow < 0) {
                    total_yellow = 0.0;
                }
                if (total_yellow != 0  || total_yellow > 0) {
                    total_yellow = total_yellow - portionIncrement;
                }
                c4.setText(String.valueOf(total_yellow));

            }
        });
//// c4
        c4 = (TextView) v.findViewById(R.id.c4);
        c4.setText(String.valueOf(p_c4));

//// Plus r4
        plus_r4 = (TextView) v.findViewById(R.id.plus_r4);
        // Same increment rule as row 1, applied to row 4.
        plus_r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text_c4 = c4.getText().toString();
                total_yellow = Double.parseDouble(text_c4);

                total_yellow = total_yellow + portionIncrement;
                c4.setText(String.valueOf(total_yellow));

            }
        });

        //// Minus r5
        minus_r5 = (TextView) v.findViewById(R.id.minus_r5);
        minus_r5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text_c5 = c5.getText().toString();
                // Same decrement rule as row 1, applied to row 5 and total_blue; the plan default
                // here is 1, so one minus click takes it to 0.0.
                total_blue = Double.parseDouble(text_c5);


                if (total_blue < 0) {
                    total_blue = 0.0;
                }
                if (total_blue != 0  || total_blue > 0) {
                    total_blue = total_blue - portionIncrement;
                }
                c5.setText(String.valueOf(total_blue));

            }
        });
//// c5
        c5 = (TextView) v.findViewById(R.id.c5);
        c5.setText(String.valueOf(p_c5));

//// Plus r5
        plus_r5 = (TextView) v.findViewById(R.id.plus_r5);
        // Same increment rule as row 1, applied to row 5.
        plus_r5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text_c5 = c5.getText().toString();
                total_blue = Double.parseDouble(text_c5);

                total_blue = total_blue + portionIncrement;
                c5.setText(String.valueOf(total_blue));

            }
        });

        //// Minus r6
        minus_r6 = (TextView) v.findViewById(R.id.minus_r6);
        minus_r6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text_c6 = c6.getText().toString();
                // Same decrement rule as row 1, applied to row 6 and total_orange, which also
                // defaults to 1.
                total_orange = Double.parseDouble(text_c6);

                if (total_orange < 0) {
                    total_orange = 0.0;
                }
                if (total_orange != 0  || total_orange > 0) {
                    total_orange = total_orange - portionIncrement;
                }
                c6.setText(String.valueOf(total_orange));

            }
        });
//// c6
        c6 = (TextView) v.findViewById(R.id.c6);
        c6.setText(String.valueOf(p_c6));

//// Plus r6
        plus_r6 = (TextView) v.findViewById(R.id.plus_r6);
        // Same increment rule as row 1, applied to row 6.
        plus_r6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text_c6 = c6.getText().toString();
                total_orange = Double.parseDouble(text_c6);

                total_orange = total_orange + portionIncrement;
                c6.setText(String.valueOf(total_orange));

            }
        });

        //// Minus r7
        minus_r7 = (TextView) v.findViewById(R.id.minus_r7);
        minus_r7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text_c7 = c7.getText().toString();
                // Same decrement rule as row 1, applied to row 7 and total_spoon.
                total_spoon = Double.parseDouble(text_c7);


                if (total_spoon < 0) {
                    total_spoon = 0.0;
                }
                if (total_spoon != 0  || total_spoon > 0) {
                    total_spoon = total_spoon - portionIncrement;
                }
                c7.setText(String.valueOf(total_spoon));

            }
        });
//// c7
        c7 = (TextView) v.findViewById(R.id.c7);
        c7.setText(String.valueOf(p_c7));

//// Plus r7
        plus_r7 = (TextView) v.findViewById(R.id.plus_r7);
        // Same increment rule as row 1, applied to row 7, the last row.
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
    public void onActivityCreated(Bundle savedInstanceState) {
        // The buttons are wired here because onCreateView has already run and assigned btn_reset,
        // btn_back and btn_next. The cast assumes the host activity is an AppCompatActivity with a
        // support action bar.
        super.onActivityCreated(savedInstanceState);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getText(R.string.section_title_setup));

        // Reset builds a new instance whose onCreate recomputes the plan defaults from preferences
        // and whose totals start null, so every edit on this screen is dropped.
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment newFragment = new SetupAddCycle_1_frag();
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, newFragment).commit();

            }
        });


        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back replaces this screen without writing any preferences, so counts edited here
                // are not kept.
                Fragment newFragment = new SetupAddCycle_0_frag();
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, newFragment).commit();

            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Counts are saved to the same default preferences that onCreate read the weight
                // and level from.
                SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getActivity());
                SharedPreferences.Editor editor = settings.edit();



                // A null total means the row was never clicked, so the plan default is saved. A
                // row lowered to zero saves zero.
                if (total_green == null) {
                    // The double default is cast to int; plan defaults are whole numbers, so 3.0
                    // is stored as 3. The same count goes to the p_, mp1_ and mp2_ keys for the
                    // row.
                    editor.putInt("p_c1", (int) p_c1 );   //servings
                    editor.putInt("mp1_c1", (int) p_c1);
                    editor.putInt("mp2_c1", (int) p_c1 );
                } else {
                    // intValue truncates, so a displayed 4.0 is saved as 4. Because every click
                    // rewrites both the text and the total, this matches what the row shows.
                    editor.putInt("p_c1", total_green.intValue()); //servings
                    editor.putInt("mp1_c1",total_green.intValue());
                    editor.putInt("mp2_c1",total_green.intValue());
                }

                if (total_purple == null) {
                    editor.putInt("p_c2", (int) p_c2 );   //servings
                    editor.putInt("mp1_c2", (int) p_c2);
                    editor.putInt("mp2_c2", (int) p_c2 );
                } else {
                    editor.putInt("p_c2", total_purple.intValue()); //servings
                    editor.putInt("mp1_c2",total_purple.intValue());
                    editor.putInt("mp2_c2",total_purple.intValue());
                }
                if (total_red == null) {
                    editor.putInt("p_c3", (int) p_c3 );   //servings
                    editor.putInt("mp1_c3", (int) p_c3);
                    editor.putInt("mp2_c3", (int) p_c3 );
                } else {
                    editor.putInt("p_c3", total_red.intValue()); //servings
                    editor.putInt("mp1_c3",total_red.intValue());
                    editor.putInt("mp2_c3",total_red.intValue());
                }
                if (total_yellow == null) {
                    editor.putInt("p_c4", (int) p_c4 );   //servings
                    editor.putInt("mp1_c4", (int) p_c4);
                    editor.putInt("mp2_c4", (int) p_c4 );
                } else {
                    editor.putInt("p_c4", total_yellow.intValue()); //servings
                    editor.putInt("mp1_c4",total_yellow.intValue());
                    editor.putInt("mp2_c4",total_yellow.intValue());
                }

                if (total_blue == null) {
                    editor.putInt("p_c5", (int) p_c5 );   //servings
                    editor.putInt("mp1_c5", (int) p_c5);
                    editor.putInt("mp2_c5", (int) p_c5 );
                } else {
                    editor.putInt("p_c5", total_blue.intValue()); //servings
                    editor.putInt("mp1_c5",total_blue.intValue());
                    editor.putInt("mp2_c5",total_blue.intValue());
                }

                if (total_orange == null) {
                    editor.putInt("p_c6", (int) p_c6 );   //servings
                    editor.putInt("mp1_c6", (int) p_c6);
                    editor.putInt("mp2_c6", (int) p_c6);
                } else {
                    editor.putInt("p_c6", total_orange.intValue()); //servings
                    editor.putInt("mp1_c6",total_orange.intValue());
                    editor.putInt("mp2_c6",total_orange.intValue());
                }

                if (total_spoon == null) {
                    editor.putInt("p_c7", (int) p_c7 );   //servings
                    editor.putInt("mp1_c7", (int) p_c7);
                    editor.putInt("mp2_c7", (int) p_c7 );
                } else {
                    editor.putInt("p_c7", total_spoon.intValue()); //servings
                    editor.putInt("mp1_c7",total_spoon.intValue());
                    editor.putInt("mp2_c7",total_spoon.intValue());
                }







                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the next fragment sees the new counts when it reads the same
                // preferences.
                editor.apply();

                // The replace is committed without addToBackStack, so the system back action does
                // not return to this screen through the fragment back stack.
                Fragment newFragment = new SetupAddCycle_2_frag();
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, newFragment).commit();

            }
        });

    }

}
