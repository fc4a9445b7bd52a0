/*
 * A dialog-themed Android screen for adding one meal item: the user types a name and sets seven
 * portion counters (c1 to c7) with paired minus and plus taps, then saves or cancels. onCreate
 * reads the row id and meal number from the launching intent, and the user name, cycle and workout
 * program from default shared preferences, then wires every listener. Each counter's TextView text
 * is the real state; handlers reparse it on every tap and write the new value back, so the Double
 * fields only mirror the last value handled. Saving, from the Add button or the keyboard's Go
 * action, goes through saveMealItemData, which writes one row and closes with RESULT_OK.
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

public class Containers extends Activity {
	
	/**
	 * Default table, kept when the workout program setting is not one of "1" to "4".
	 */
	private String dbTable = "program1";

	/**
	 * Placeholders; onCreate overwrites both with the stored preferences, which fall back to the
	 * same values.
	 */
	private String userName = "username";
	private int userCycle = 1;
	private int meal_nbr = 1;	
	/**
	 * Passed straight to addMealItemData; 0 when the launching intent carries no "rowID" extra.
	 */
	private int rowID;
	
	/**
	 * A power of two, so repeated adds and subtracts of multiples of 0.25 stay exact as doubles
	 * and String.valueOf prints tidy values such as 0.75 or 1.25.
	 */
	private double portionIncrement = 0.25;
	
	EditText meal_item;
	Button btn_add, btn_cancel;
	TextView minus_r1, minus_r2, minus_r3, minus_r4, minus_r5, minus_r6, minus_r7;
	TextView plus_r1, plus_r2, plus_r3, plus_r4, plus_r5, plus_r6, plus_r7;
	TextView c1, c2, c3, c4, c5, c6, c7;
	
	/**
	 * Scratch values for the seven counters, reloaded from the TextView text at the start of each
	 * tap.
	 */
	Double total_green 		= 0.0;
	Double total_purple 	= 0.0;
	Double total_red 		= 0.0;
	Double total_yellow 	= 0.0;
	Double total_blue 		= 0.0;
	Double total_orange		= 0.0;
	Double total_spoon 		= 0.0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	// Set before super.onCreate and setContentView so the dialog theme applies when the layout
    	// is inflated.
    	setTheme(android.R.style.Theme_Dialog); 
        super.onCreate(savedInstanceState);
    	overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        setContentView(R.layout.containers_dialog);
        
        Intent in = getIntent();
        rowID = in.getIntExtra("rowID", 0);
        // Defaults to 0 when the extra is missing, and that 0 is then stored with the item.
        meal_nbr = in.getIntExtra("meal_nbr",0);
        
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		userName = prefs.getString("userName", "username");
		userCycle = prefs.getInt("userCycle", 1);

        // Maps the program setting to a table name; any other string leaves dbTable at "program1".
        String workoutProgram = prefs.getString("settings_workout_program","1");
        if (workoutProgram.equals("1")){dbTable = "program1";}
        if (workoutProgram.equals("2")){dbTable = "program2";}
        if (workoutProgram.equals("3")){dbTable = "program3";}
        if (workoutProgram.equals("4")){dbTable = "program4";}

        meal_item = (EditText)findViewById(R.id.meal_item);
        // Focus starts in the item name field so the user can type at once.
        meal_item.requestFocus();
        meal_item.setOnEditorActionListener(new TextView.OnEditorActionListener() {
		    @Override
		    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		        boolean handled = false;
		        // Only the Go action saves and reports the event as handled; other editor actions
		        // return false and keep their default behaviour.
		        if (actionId == EditorInfo.IME_ACTION_GO) {
		        	saveMealItemData();
		            handled = true;
		        }
		        return handled;
		    }
		});
        
        
        btn_add = (Button)findViewById(R.id.btn_add);
		btn_add.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				saveMealItemData();
			}
		});
		btn_cancel = (Button)findViewById(R.id.btn_cancel);     
		// Finishes without setResult, so the caller gets the default RESULT_CANCELED and nothing
		// is written.
		btn_cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				finish();
			}
		});
        
		
		// Minus handler: a negative value is first clamped to 0.0, then only a nonzero value drops
		// by portionIncrement, so 0.5 goes to 0.25, then 0.0, and further taps leave 0.0. The text
		// must parse as a number, because parseDouble throws NumberFormatException on empty or
		// non-numeric text, and unlike saveMealItemData these handlers do not read empty text as
		// zero.
		minus_r1 = (TextView)findViewById(R.id.minus_r1);
		minus_r1.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				String text_c1 = c1.getText().toString();
				total_green = Double.parseDouble(text_c1);
				if (total_green < 0) {total_green = 0.0;}
				if((total_green != 0) || total_green > 0) {
					total_green = total_green - portionIncrement;
				}
				c1.setText(String.valueOf(total_green));			
			}
		});
		// Looked up after minus_r1's listener is set; this still works because c1 is only read
		// when a click happens, after onCreate has returned.
		c1 = (TextView)findViewById(R.id.c1);
		plus_r1 = (TextView)findViewById(R.id.plus_r1);
		// Plus handler has no upper bound: 1.0 becomes 1.25, then 1.5, and so on.
		plus_r1.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				String text_c1 = c1.getText().toString();
				total_green = Double.parseDouble(text_c1);
				total_green = total_green + portionIncrement;
				c1.setText(String.valueOf(total_green));			
			}
		});
		
		
		// Rows 2 to 6 repeat row 1's minus/plus pattern on their own counter and total field.
		minus_r2 = (TextView)findViewById(R.id.minus_r2);
		minus_r2.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				String text_c2 = c2.getText().toString();
				total_purple = Double.parseDouble(text_c2);
				if (total_purple < 0) {total_purple = 0.0;}
				if((total_purple != 0) || total_purple > 0) {
					total_purple = total_purple - portionIncrement;
				}
				c2.setText(String.valueOf(total_purple));			
			}
		});
		c2 = (TextView)findViewById(R.id.c2);
		plus_r2 = (TextView)findViewById(R.id.plus_r2);
		plus_r2.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				String text_c2 = c2.getText().toString();
				total_purple = Double.parseDouble(text_c2);
				total_purple = total_purple + portionIncrement;
				c2.setText(String.valueOf(total_purple));			
			}
		});
		
		
		minus_r3 = (TextView)findViewById(R.id.minus_r3);
		minus_r3.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				String text_c3 = c3.getText().toString();
				total_red = Double.parseDouble(text_c3);
				if (total_red < 0) {total_red = 0.0;}
				if((total_red != 0) || total_red > 0) {
					total_red = total_red - portionIncrement;
				}
				c3.setText(String.valueOf(total_red));			
			}
		});
		c3 = (TextView)findViewById(R.id.c3);
		plus_r3 = (TextView)findViewById(R.id.plus_r3);
		plus_r3.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				String text_c3 = c3.getText().toString();
				total_red = Double.parseDouble(text_c3);
				total_red = total_red + portionIncrement;
				c3.setText(String.valueOf(total_red));			
			}
		});
		
		
		minus_r4 = (TextView)findViewById(R.id.minus_r4);
		minus_r4.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				String text_c4 = c4.getText().toString();
				total_yellow = Double.parseDouble(text_c4);
				if (total_yellow < 0) {total_yellow = 0.0;}
				if((total_yellow != 0) || total_yellow > 0) {
					total_yellow = total_yellow - portionIncrement;
				}
				c4.setText(String.valueOf(total_yellow));			
			}
		});
		c4 = (TextView)findViewById(R.id.c4);
		plus_r4 = (TextView)findViewById(R.id.plus_r4);
		plus_r4.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				String text_c4 = c4.getText().toString();
				total_yellow = Double.parseDouble(text_c4);
				total_yellow = total_yellow + portionIncrement;
				c4.setText(String.valueOf(total_yellow));			
			}
		});
        
		
		minus_r5 = (TextView)findViewById(R.id.minus_r5);
		minus_r5.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				String text_c5 = c5.getText().toString();
				total_blue = Double.parseDouble(text_c5);
				if (total_blue < 0) {total_blue = 0.0;}
				if((total_blue != 0) || total_blue > 0) {
					total_blue = total_blue - portionIncrement;
				}
				c5.setText(String.valueOf(total_blue));			
			}
		});
		c5 = (TextView)findViewById(R.id.c5);
		plus_r5 = (TextView)findViewById(R.id.plus_r5);
		plus_r5.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				String text_c5 = c5.getText().toString();
				total_blue = Double.parseDouble(text_c5);
				total_blue = total_blue + portionIncrement;
				c5.setText(String.valueOf(total_blue));			
			}
		});
        
		
		minus_r6 = (TextView)findViewById(R.id.minus_r6);
		minus_r6.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				String text_c6 = c6.getText().toString();
				total_orange = Double.parseDouble(text_c6);
				if (total_orange < 0) {total_orange = 0.0;}
				if((total_orange != 0) || total_orange > 0) {
					total_orange = total_orange - portionIncrement;
				}
				c6.setText(String.valueOf(total_orange));			
			}
		});
		c6 = (TextView)findViewById(R.id.c6);
		plus_r6 = (TextView)findViewById(R.id.plus_r6);
		plus_r6 = (TextView)findViewById(R.id.plus_r6);
		plus_r6.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				String text_c6 = c6.getText().toString();
				total_orange = Double.parseDouble(text_c6);
				total_orange = total_orange + portionIncrement;
				c6.setText(String.valueOf(total_orange));			
			}
		});
        
		
		// Row 7 follows the same pattern for total_spoon and counter c7.
		minus_r7 = (TextView)findViewById(R.id.minus_r7);
		minus_r7.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				String text_c7 = c7.getText().toString();
				total_spoon = Double.parseDouble(text_c7);
				if (total_spoon < 0) {total_spoon = 0.0;}
				if((total_spoon != 0) || total_spoon > 0) {
					total_spoon = total_spoon - portionIncrement;
				}
				c7.setText(String.valueOf(total_spoon));			
			}
		});
		c7 = (TextView)findViewById(R.id.c7);
		plus_r7 = (TextView)findViewById(R.id.plus_r7);
		plus_r7.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				String text_c7 = c7.getText().toString();
				total_spoon = Double.parseDouble(text_c7);
				total_spoon = total_spoon + portionIncrement;
				c7.setText(String.valueOf(total_spoon));			
			}
		});
		
		
		
        
	} // end onCreate(Bundle savedInstanceState)
    




    
	/**
	 * Collects the seven counter values and the trimmed item name, inserts them with the current
	 * table, user, cycle, row id and meal number, then reports RESULT_OK and closes.
	 */
	public void saveMealItemData() {
		
		double s_m1_pv;
		// Empty counter text is saved as 0; any other text must parse as a double or parseDouble
		// throws before anything is written.
		if (c1.getText().toString().isEmpty()) {
			s_m1_pv = 0;
		} else {
			s_m1_pv = Double.parseDouble((c1.getText().toString()));
		}
		double s_m1_sv;
		if (c2.getText().toString().isEmpty()) {
			s_m1_sv = 0;
		} else {
			s_m1_sv = Double.parseDouble((c2.getText().toString()));
		}
		double s_m1_ff;
		if (c3.getText().toString().isEmpty()) {
			s_m1_ff = 0;
		} else {
			s_m1_ff = Double.parseDouble((c3.getText().toString()));
		}
		double s_m1_lp;
		if (c4.getText().toString().isEmpty()) {
			s_m1_lp = 0;
		} else {
			s_m1_lp = Double.parseDouble((c4.getText().toString()));
		}
		double s_m1_hf;
		if (c5.getText().toString().isEmpty()) {
			s_m1_hf = 0;
		} else {
			s_m1_hf = Double.parseDouble((c5.getText().toString()));
		}
		double s_m1_org;
		if (c6.getText().toString().isEmpty()) {
			s_m1_org = 0;
		} else {
			s_m1_org = Double.parseDouble((c6.getText().toString()));
		}
		double s_m1_spn;
		if (c7.getText().toString().isEmpty()) {
			s_m1_spn = 0;
		} else {
			s_m1_spn = Double.parseDouble((c7.getText().toString()));
		}
				
		// Trimmed so leading or trailing spaces are not stored; an empty name is still saved.
		String theNotes = meal_item.getText().toString();
		theNotes = theNotes.trim();
		
		// A new helper is built on each save; the whole row goes to the table chosen in onCreate.
		GetLeanSQLiteHelper db = new GetLeanSQLiteHelper(this);
		db.addMealItemData(dbTable, userName, userCycle, rowID, meal_nbr, theNotes, s_m1_pv, s_m1_sv, s_m1_ff, s_m1_lp, s_m1_hf, s_m1_org, s_m1_spn);
		Intent intent = new Intent();
		// The intent carries no extras, so RESULT_OK is the caller's only sign that an item was
		// added.
		setResult(RESULT_OK, intent);
		
		finish();
		
	}    
    
   

}
