/*
 * Lets the user edit one saved meal item in a dialog-styled screen. onCreate loads the row named
 * by the "rowID" extra through GetLeanSQLiteHelper, puts its name in an editable field and its
 * seven portion counts in the TextViews c1 to c7, and wires a minus and a plus control to each
 * count. Taps change only the displayed text, which holds the current values; nothing is written
 * until updateMealItemData reads all seven texts back, stores them with the name in the table
 * chosen from preferences, and closes with RESULT_OK. The cancel button closes without writing.
 */
package com.obleza.a21daycompletereboot;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * A caller that starts this activity for a result gets RESULT_OK only after a save; cancelling
 * leaves Activity's default RESULT_CANCELED.
 */
public class Containers_edit extends Activity
{
    
    /**
     * These are the seven count displays; cN shows element N+3 of mealItem, so c1 shows index 4
     * and c7 shows index 10, and the save passes them to updateMealItem in the same order.
     */
    TextView c1;
    TextView c2;
    TextView c3;
    TextView c4;
    TextView c5;
    TextView c6;
    TextView c7;
    EditText meal_item;
    /**
     * Row returned by getIndivMealItem; index 3 holds the item name and indices 4 to 10 hold the
     * seven counts, each parsed with Double.parseDouble, so those elements must be numeric strings
     * or onCreate throws.
     */
    String[] mealItem;
    
    /**
     * Table that saves go to; it stays "program1" unless the workout program preference is "2",
     * "3" or "4".
     */
    private String dbTable = "program1";
    private String userName = "username";
    private int userCycle = 1;
    
    private double portionIncrement = 0.25; // amount added or removed by each plus/minus tap
    private GetLeanSQLiteHelper db;
    
    TextView plus_r1;
    TextView plus_r2;
    TextView plus_r3;
    TextView plus_r4;
    TextView plus_r5;
    TextView plus_r6;
    TextView plus_r7;
    
    TextView minus_r1;
    TextView minus_r2;
    TextView minus_r3;
    TextView minus_r4;
    TextView minus_r5;
    TextView minus_r6;
    TextView minus_r7;
    
    Button btn_add;
    Button btn_cancel;
    
    /**
     * Row key from the launching intent; it is 0 when the extra is absent.
     */
    private int rowID;
    private int meal_nbr = 1;
    
    /**
     * Working values written by the plus and minus handlers; each handler reparses its TextView
     * first, so these only mirror the last tap and are not read by the save.
     */
    Double total_green = 0.0;
    Double total_purple = 0.0;
    Double total_red = 0.0;
    Double total_yellow = 0.0;
    Double total_blue = 0.0;
    Double total_orange = 0.0;
    Double total_spoon = 0.0;
    /**
     * Counts as first loaded from mealItem, used only to fill the TextViews.
     */
    Double mi_c1 = 0.0;
    Double mi_c2 = 0.0;
    Double mi_c3 = 0.0;
    Double mi_c4 = 0.0;
    Double mi_c5 = 0.0;
    Double mi_c6 = 0.0;
    Double mi_c7 = 0.0;
    
    /**
     * Builds the dialog, loads the row and attaches all handlers; the findViewById and listener
     * setup is repeated seven times, changing only the view ids, the mealItem index and the total
     * field.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The dialog theme is applied before super.onCreate and setContentView so the window is
        // created with it.
        this.setTheme(android.R.style.Theme_Dialog);
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        
        setContentView(R.layout.containers);
        
        Intent in = getIntent();
        rowID = in.getIntExtra("rowID", 0);
        // Overwrites the field's initial 1 and becomes 0 if the extra is missing.
        meal_nbr = in.getIntExtra("meal_nbr", 0);
        
        SharedPreferences SP1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        userName = SP1.getString("userName", "username");
        userCycle = SP1.getInt("userCycle", 1);
        
        // find program in use
        String workoutProgram = SP1.getString("settings_workout_program", "1");
        // Each check is independent and at most one matches; an unknown preference value such as
        // "5" leaves the default "program1".
        if (workoutProgram.equals("1"))
        {
            dbTable = "program1";
        }
        if (workoutProgram.equals("2"))
        {
            dbTable = "program2";
        }
        if (workoutProgram.equals("3"))
        {
            dbTable = "program3";
        }
        if (workoutProgram.equals("4"))
        {
            dbTable = "program4";
        }
        
        db = new GetLeanSQLiteHelper(Containers_edit.this);
        // The row is fetched by rowID alone; the setup below reads mealItem[3] to mealItem[10], so
        // the returned array needs at least 11 elements.
        mealItem = db.getIndivMealItem(rowID);
        
        meal_item = (EditText)findViewById(R.id.meal_item);
        meal_item.setText(mealItem[3]); // get meal name/item
        // Focus goes to the name so the keyboard's Go action can save straight away.
        meal_item.requestFocus();
        
        meal_item.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                boolean handled = false;
                // Only the Go action saves and closes; returning false for any other action lets
                // the default editor handling run.
                if (actionId == EditorInfo.IME_ACTION_GO)
                {
                    updateMealItemData();
                    finish();
                    handled = true;
                }
                return handled;
            }
            
        });
        
        btn_add = (Button)findViewById(R.id.btn_add);
        btn_add.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                // Saving also closes the screen, since updateMealItemData ends with finish.
                updateMealItemData();
            }
        });
        
        btn_cancel = (Button)findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                // Closes without calling setResult or touching the database, so edits to the name
                // or counts are discarded.
                finish();
            }
        });
        
        minus_r1 = (TextView)findViewById(R.id.minus_r1);
        // The handler reads c1 when tapped, not when registered, so registering it before c1 is
        // looked up below works: taps can only arrive after onCreate has returned.
        minus_r1.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                String text_c1 = c1.getText().toString();
                total_green = Double.parseDouble(text_c1);
                // A negative displayed value is first clamped to 0.0 and then left there, because
                // the subtraction below skips zero.
                if (total_green < 0)
                {
                    total_green = 0.0;
                }
                // Subtracts only from a nonzero value, so tapping from 0.5 gives 0.25, then 0.0,
                // then stays at 0.0.
                if (total_green != 0 || total_green > 0)
                {
                    total_green = total_green - portionIncrement;
                }
                
                c1.setText(String.valueOf(total_green));
            }
        });
        
        c1 = (TextView)findViewById(R.id.c1);
        // The stored count is shown with String.valueOf of a double, so a stored 1 displays as
        // "1.0".
        mi_c1 = Double.parseDouble(mealItem[4]);
        c1.setText(String.valueOf(mi_c1));
        
        plus_r1 = (TextView)findViewById(R.id.plus_r1);
        plus_r1.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                String text_c1 = c1.getText().toString();
                total_green = Double.parseDouble(text_c1);
                // Steps of 0.25 are exact in binary, so a count that starts as a multiple of 0.25
                // stays exact: 0.75 plus one tap shows "1.0". There is no upper limit on the
                // count.
                total_green = total_green + portionIncrement;
                c1.setText(String.valueOf(total_green));
            }
        });
        
        // Rows 2 to 6 repeat row 1 with c2 to c6, mealItem[5] to mealItem[9], and the purple, red,
        // yellow, blue and orange totals.
        minus_r2 = (TextView)findViewById(R.id.minus_r2);
        minus_r2.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                String text_c2 = c2.getText().toString();
                total_purple = Double.parseDouble(text_c2);
                if (total_purple < 0)
                {
                    total_purple = 0.0;
                }
                if (total_purple != 0 || total_purple > 0)
                {
                    total_purple = total_purple - portionIncrement;
                }
                c2.setText(String.valueOf(total_purple));
            }
        });
        
        c2 = (TextView)findViewById(R.id.c2);
        mi_c2 = Double.parseDouble(mealItem[5]);
        c2.setText(String.valueOf(mi_c2));
        
        plus_r2 = (TextView)findViewById(R.id.plus_r2);
        plus_r2.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                String text_c2 = c2.getText().toString();
                total_purple = Double.parseDouble(text_c2);
                total_purple = total_purple + portionIncrement;
                c2.setText(String.valueOf(total_purple));
            }
        });
        
        minus_r3 = (TextView)findViewById(R.id.minus_r3);
        minus_r3.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                String text_c3 = c3.getText().toString();
                total_red = Double.parseDouble(text_c3);
                if (total_red < 0)
                {
                    total_red = 0.0;
                }
                if (total_red != 0 || total_red > 0)
                {
                    total_red = total_red - portionIncrement;
                }
                c3.setText(String.valueOf(total_red));
            }
        });
        
        c3 = (TextView)findViewById(R.id.c3);
        mi_c3 = Double.parseDouble(mealItem[6]);
        c3.setText(String.valueOf(mi_c3));
        
        plus_r3 = (TextView)findViewById(R.id.plus_r3);
        plus_r3.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                String text_c3 = c3.getText().toString();
                total_red = Double.parseDouble(text_c3);
                total_red = total_red + portionIncrement;
                c3.setText(String.valueOf(total_red));
            }
        });
        
        minus_r4 = (TextView)findViewById(R.id.minus_r4);
        minus_r4.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                String text_c4 = c4.getText().toString();
                total_yellow = Double.parseDouble(text_c4);
                if (total_yellow < 0)
                {
                    total_yellow = 0.0;
                }
                if (total_yellow != 0 || total_yellow > 0)
                {
                    total_yellow = total_yellow - portionIncrement;
                }
                c4.setText(String.valueOf(total_yellow));
            }
        });
        
        c4 = (TextView)findViewById(R.id.c4);
        mi_c4 = Double.parseDouble(mealItem[7]);
        c4.setText(String.valueOf(mi_c4));
        
        plus_r4 = (TextView)findViewById(R.id.plus_r4);
        plus_r4.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                String text_c4 = c4.getText().toString();
                total_yellow = Double.parseDouble(text_c4);
                total_yellow = total_yellow + portionIncrement;
                c4.setText(String.valueOf(total_yellow));
            }
        });
        
        minus_r5 = (TextView)findViewById(R.id.minus_r5);
        minus_r5.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                String text_c5 = c5.getText().toString();
                total_blue = Double.parseDouble(text_c5);
                if (total_blue < 0)
                {
                    total_blue = 0.0;
                }
                if (total_blue != 0 || total_blue > 0)
                {
                    total_blue = total_blue - portionIncrement;
                }
                c5.setText(String.valueOf(total_blue));
            }
        });
        
        c5 = (TextView)findViewById(R.id.c5);
        mi_c5 = Double.parseDouble(mealItem[8]);
        c5.setText(String.valueOf(mi_c5));
        
        plus_r5 = (TextView)findViewById(R.id.plus_r5);
        plus_r5.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                String text_c5 = c5.getText().toString();
                total_blue = Double.parseDouble(text_c5);
                total_blue = total_blue + portionIncrement;
                c5.setText(String.valueOf(total_blue));
            }
        });
        
        minus_r6 = (TextView)findViewById(R.id.minus_r6);
        minus_r6.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                String text_c6 = c6.getText().toString();
                total_orange = Double.parseDouble(text_c6);
                if (total_orange < 0)
                {
                    total_orange = 0.0;
                }
                if (total_orange != 0 || total_orange > 0)
                {
                    total_orange = total_orange - portionIncrement;
                }
                c6.setText(String.valueOf(total_orange));
            }
        });
        c6 = (TextView)findViewById(R.id.c6);
        mi_c6 = Double.parseDouble(mealItem[9]);
        c6.setText(String.valueOf(mi_c6));
        
        plus_r6 = (TextView)findViewById(R.id.plus_r6);
        plus_r6 = (TextView)findViewById(R.id.plus_r6);
        plus_r6.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                String text_c6 = c6.getText().toString();
                total_orange = Double.parseDouble(text_c6);
                total_orange = total_orange + portionIncrement;
                c6.setText(String.valueOf(total_orange));
            }
        });
        
        minus_r7 = (TextView)findViewById(R.id.minus_r7);
        // Row 7 follows the same rules with c7, mealItem[10] and total_spoon.
        minus_r7.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                String text_c7 = c7.getText().toString();
                total_spoon = Double.parseDouble(text_c7);
                if (total_spoon < 0)
                {
                    total_spoon = 0.0;
                }
                if (total_spoon != 0 || total_spoon > 0)
                {
                    total_spoon = total_spoon - portionIncrement;
                }
                c7.setText(String.valueOf(total_spoon));
            }
        });
        c7 = (TextView)findViewById(R.id.c7);
        mi_c7 = Double.parseDouble(mealItem[10]);
        c7.setText(String.valueOf(mi_c7));
        
        plus_r7 = (TextView)findViewById(R.id.plus_r7);
        plus_r7.setOnClickListener(new OnClickListener()
        {
            public void onClick(View v)
            {
                String text_c7 = c7.getText().toString();
                total_spoon = Double.parseDouble(text_c7);
                total_spoon = total_spoon + portionIncrement;
                c7.setText(String.valueOf(total_spoon));
            }
        });
    }
    
    /**
     * Reads the seven displayed counts and the name, writes them in one updateMealItem call to
     * dbTable at rowID, and finishes with RESULT_OK; it is called from the Add button and from the
     * Go key.
     */
    public void updateMealItemData()
    { // grabs the updated items and item name and saves it
        double s_m1_pv;
        // A blank count is stored as 0; any other text must parse as a double, or a
        // NumberFormatException is thrown before anything is saved.
        if (c1.getText().toString().isEmpty())
        {
            s_m1_pv = 0;
        }
        else
        {
            s_m1_pv = Double.parseDouble(c1.getText().toString());
        }
        double s_m1_sv;
        if (c2.getText().toString().isEmpty())
        {
            s_m1_sv = 0;
        }
        else
        {
            s_m1_sv = Double.parseDouble(c2.getText().toString());
        }
        double s_m1_ff;
        if (c3.getText().toString().isEmpty())
        {
            s_m1_ff = 0;
        }
        else
        {
            s_m1_ff = Double.parseDouble(c3.getText().toString());
        }
        double s_m1_lp;
        if (c4.getText().toString().isEmpty())
        {
            s_m1_lp = 0;
        }
        else
        {
            s_m1_lp = Double.parseDouble(c4.getText().toString());
        }
        double s_m1_hf;
        if (c5.getText().toString().isEmpty())
        {
            s_m1_hf = 0;
        }
        else
        {
            s_m1_hf = Double.parseDouble(c5.getText().toString());
        }
        double s_m1_org;
        if (c6.getText().toString().isEmpty())
        {
            s_m1_org = 0;
        }
        else
        {
            s_m1_org = Double.parseDouble(c6.getText().toString());
        }
        double s_m1_spn;
        if (c7.getText().toString().isEmpty())
        {
            s_m1_spn = 0;
        }
        else
        {
            s_m1_spn = Double.parseDouble(c7.getText().toString());
        }
        
        String theNotes = meal_item.getText().toString();
        
        // Leading and trailing spaces are removed, so "  Oats " is saved as "Oats", and an
        // all-blank name is saved as an empty string.
        theNotes = theNotes.trim();
        
        // A fresh helper replaces the one created in onCreate before writing.
        db = new GetLeanSQLiteHelper(Containers_edit.this);
        // Arguments follow the display order: the name, then c1 through c7, matching mealItem
        // indices 3 to 10.
        db.updateMealItem(dbTable, rowID, theNotes, s_m1_pv, s_m1_sv, s_m1_ff, s_m1_lp, s_m1_hf, s_m1_org, s_m1_spn);
        
        Intent intent = new Intent();
        // The Intent carries no extras, so the caller learns only that a save happened.
        setResult(RESULT_OK, intent);
        finish();
    }
}
