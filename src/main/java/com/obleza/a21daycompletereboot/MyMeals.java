/*
 * Hosts MyMeals_frag in R.id.container and lets the user add a meal item through a dialog with
 * seven portion counters, each stepped up or down by 0.5. onCreate reads the user name, cycle and
 * chosen program from the default SharedPreferences, and turns the program into the table name
 * that saveMyMealsData later passes to GetLeanSQLiteHelper.addMyMealItem. The add menu action
 * opens containerDialog. Its Add button calls saveMyMealsData, which reads the counter texts and
 * item name back from dialog views held in fields. Sorting, saving and onActivityResult each swap
 * in a fresh MyMeals_frag.
 */
package com.obleza.a21daycompletereboot;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

public class MyMeals extends AppCompatActivity {

    /**
     * Hides the inherited Activity.RESULT_OK, so the check in onActivityResult compares resultCode
     * with 0x42, not with the platform constant.
     */
    private static final int RESULT_OK = 0x42;
    /**
     * Table name handed to addMyMealItem on save; onCreate may replace it depending on
     * settings_workout_program.
     */
    private String dbTable = "program1";
    /**
     * Placeholder values that hold until onCreate reads the stored userName and userCycle.
     */
    private String userName = "username";
    private int userCycle = 1;
    int rowID = 1;

    /**
     * Amount each plus or minus tap changes a counter, for example 1.0 becomes 1.5 on plus.
     */
    private double portionIncrement = 0.5;

    /**
     * Obtained in onCreate and used by every counter tap for a 25 ms pulse.
     */
    private Vibrator coolVibe;

    private int meal_nbr = 1;
    /**
     * Scratch totals for the seven counters (green, purple, red, yellow, blue, orange, spoon).
     * Each tap reloads its total from the counter's text first, so the text shown in c1 to c7 is
     * what actually holds the count.
     */
    Double total_green = 0.0;
    Double total_purple = 0.0;
    Double total_red = 0.0;
    Double total_yellow = 0.0;
    Double total_blue = 0.0;
    Double total_orange = 0.0;
    Double total_spoon = 0.0;

    /**
     * Kept as a field so saveMyMealsData can read the item name once Add is pressed; each
     * containerDialog call rebinds it to the new dialog.
     */
    EditText meal_item;

    /**
     * Counter views c1 to c7 and their plus_rN and minus_rN buttons. Each containerDialog call
     * rebinds them to views of the newly inflated dialog, and saveMyMealsData reads the c fields
     * later.
     */
    TextView plus_r1;
    TextView minus_r1;
    TextView c1;
    TextView plus_r2;
    TextView minus_r2;
    TextView c2;
    TextView plus_r3;
    TextView minus_r3;
    TextView c3;
    TextView plus_r4;
    TextView minus_r4;
    TextView c4;
    TextView plus_r5;
    TextView minus_r5;
    TextView c5;
    TextView plus_r6;
    TextView minus_r6;
    TextView c6;
    TextView plus_r7;
    TextView minus_r7;
    TextView c7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the fade-in and fade-out animations to the transition into this activity.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);

        setContentView(R.layout.list_main);

        // Get the toolbar view inside the activity layout
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Sets the Toolbar to act as the ActionBar for this Activity window.
        setSupportActionBar(toolbar);

        assert getSupportActionBar() != null;   //null check
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Values written elsewhere in the app. The defaults apply when nothing has been stored
        // yet.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        userName = sharedPreferences.getString("userName", "username");
        userCycle = sharedPreferences.getInt("userCycle", 1);

        // Maps "1" to "4" onto program1 to program4. Any other value, for example "5", leaves
        // dbTable at its default program1.
        String workoutProgram = sharedPreferences.getString("settings_workout_program", "1");
        if(workoutProgram.equals("1")) {dbTable = "program1";}
        if(workoutProgram.equals("2")) {dbTable = "program2";}
        if(workoutProgram.equals("3")) {dbTable = "program3";}
        if(workoutProgram.equals("4")) {dbTable = "program4";}

        // Adds the fragment only on first creation; when the activity is recreated with saved
        // state, the fragment manager restores the fragment already there.
        if (savedInstanceState == null) {
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, new MyMeals_frag())
                    .commit();
        }

        // Needed before any counter in the dialog is tapped, since every tap calls
        // coolVibe.vibrate.
        coolVibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu resource
        getMenuInflater().inflate(R.menu.my_meals, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        switch (item.getItemId()) {

            // Opens the add-item dialog; the row is saved only if the user presses Add there.
            case R.id.action_add_meal_item:
                containerDialog();
                break;
            case R.id.action_order_by:
                // Position in this array is the index the click listener receives: 0 for A-Z, 1
                // for Z-A.
                final CharSequence[] sortby = {"Sort A-Z", "Sort Z-A"};
                AlertDialog.Builder sortBuilder = new AlertDialog.Builder(this);
                sortBuilder.setTitle(getResources().getText(R.string.sort_by));
                sortBuilder.setItems(sortby, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MyMeals.this);
                        // The stored value is the tapped index plus one, so Sort A-Z writes 1 and
                        // Sort Z-A writes 2; any other index changes nothing.
                        switch (which) {
                            case 0:
                                SharedPreferences.Editor editor3 = sharedPreferences.edit();
                                editor3.putInt("mymeals_orderby", 1);
                                // apply updates the in-memory preferences at once and writes to
                                // disk in the background, so code that reads mymeals_orderby
                                // afterwards already sees the new value.
                                editor3.apply();
                                // A fresh MyMeals_frag replaces the old one only after the new
                                // order value has been stored.
                                getFragmentManager()
                                        .beginTransaction()
                                        .replace(R.id.container, new MyMeals_frag()).commit();
                                break;
                            case 1:
                                SharedPreferences.Editor editor4 = sharedPreferences.edit();
                                editor4.putInt("mymeals_orderby", 2);
                                editor4.apply();
                                getFragmentManager()
                                        .beginTransaction()
                                        .replace(R.id.container, new MyMeals_frag()).commit();
                                break;
                        }
                    }
                });
                sortBuilder.show();
                break;
        }



        // Every item, including the two handled above, is also passed to the superclass, and its
        // result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs on every result, whatever the codes, so the list fragment is rebuilt whenever
        // another activity returns here.
        getFragmentManager().beginTransaction().replace(R.id.container, new MyMeals_frag()).commit();

        // Only requestCode 1 combined with this class's RESULT_OK value of 0x42 shows the toast.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // handle result
            new MyMethods(this).makeToast("lister 132");
        }
    }

    /**
     * Builds, shows and wires the add-item dialog. Each call inflates a new layout and rebinds
     * meal_item, c1 to c7 and the plus and minus fields to it, so saveMyMealsData always reads the
     * most recently opened dialog.
     */
    public void containerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View d = getLayoutInflater().inflate(R.layout.my_meals_dialog, null);
        builder.setView(d);
        // Not cancelable, so back or a touch outside does not close it; only Add or Cancel do.
        builder.setCancelable(false);
        // Custom title view, so the heading gets the purple background, white text and padding set
        // below.
        TextView title = new TextView(this);
        title.setText(String.valueOf(getResources().getText(R.string.my_meals)));
        title.setBackgroundColor(ContextCompat.getColor(this, R.color.mp_container_purple));
        title.setPadding(40, 10, 10, 10);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        builder.setCustomTitle(title);

        // Set to respond to the Add button
        builder.setPositiveButton("Add",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Saves before dismissing, while the fields still point at this dialog's
                        // views.
                        saveMyMealsData();
                        dialog.dismiss();
                    }
                }
        );

        // Set to respond to the cancel button
        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }
        );
        final AlertDialog dialog = builder.create();
        dialog.show();
        // getButton returns the button only once the dialog has been shown, so Add is disabled
        // here, after show, and stays off until meal_item has text.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);

        meal_item = (EditText) d.findViewById(R.id.meal_item);
        meal_item.requestFocus();
        // Consumes the GO action by returning true without saving or closing; any other action
        // returns false so the default handling runs.
        meal_item.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    handled = true;
                }
                return handled;
            }
        });

        // Only enable the Add button when an item name is entered
        meal_item.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // isEmpty checks only length, so a name of just spaces still enables Add;
                // saveMyMealsData trims it before storing.
                if (TextUtils.isEmpty(s)) {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                } else {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                }
            }
        });

        // Each of the seven rows uses the same pattern: minus and plus read the row's counter
        // text, adjust the matching total field and write it back.
        minus_r1 = (TextView) d.findViewById(R.id.minus_r1);
        minus_r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counter text must parse as a double. A negative value is raised to 0.0 and
                // not stepped further, and 0.5 is subtracted only when the value is not zero. For
                // example 1.5 gives 1.0, 0.5 gives 0.0, 0.0 stays 0.0 and -1.0 becomes 0.0.
                String text_c1 = c1.getText().toString();
                total_green = Double.parseDouble(text_c1);
                if (total_green < 0) {
                    total_green = 0.0;
                }
                if (total_green != 0.0 || total_green > 0.0) {
                    total_green = total_green - portionIncrement;
                }

                c1.setText(String.valueOf(total_green));
                // 25 ms tap feedback, the same on every counter button.
                coolVibe.vibrate(25);

            }
        });
        // Assigned after the minus listener that uses it. This works because that listener reads
        // c1 only when tapped, after this method has returned.
        c1 = (TextView) d.findViewById(R.id.c1);
        plus_r1 = (TextView) d.findViewById(R.id.plus_r1);
        plus_r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No upper bound: each tap adds portionIncrement, for example 2.0 gives 2.5.
                String text_c1 = c1.getText().toString();
                total_green = Double.parseDouble(text_c1);

                total_green = total_green + portionIncrement;
                c1.setText(String.valueOf(total_green));
                coolVibe.vibrate(25);
            }
        });

        // Same minus rule as row 1, applied to c2 and total_purple.
        minus_r2 = (TextView) d.findViewById(R.id.minus_r2);
        minus_r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c2 = c2.getText().toString();
                total_purple = Double.parseDouble(text_c2);
                if (total_purple < 0) {
                    total_purple = 0.0;
                }
                if (total_purple != 0.0 || total_purple > 0.0) {
                    total_purple = total_purple - portionIncrement;
                }

                c2.setText(String.valueOf(total_purple));
                coolVibe.vibrate(25);

            }
        });
        c2 = (TextView) d.findViewById(R.id.c2);
        plus_r2 = (TextView) d.findViewById(R.id.plus_r2);
        // Same plus rule as row 1, for c2 and total_purple.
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

        // Same minus rule, for c3 and total_red.
        minus_r3 = (TextView) d.findViewById(R.id.minus_r3);
        minus_r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c3 = c3.getText().toString();
                total_red = Double.parseDouble(text_c3);
                if (total_red < 0) {
                    total_red = 0.0;
                }
                if (total_red != 0.0 || total_red > 0.0) {
                    total_red = total_red - portionIncrement;
                }

                c3.setText(String.valueOf(total_red));
                coolVibe.vibrate(25);

            }
        });
        c3 = (TextView) d.findViewById(R.id.c3);
        plus_r3 = (TextView) d.findViewById(R.id.plus_r3);
        // Same plus rule, for c3 and total_red.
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

        // Same minus rule, for c4 and total_yellow.
        minus_r4 = (TextView) d.findViewById(R.id.minus_r4);
        minus_r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c4 = c4.getText().toString();
                total_yellow = Double.parseDouble(text_c4);
                if (total_yellow < 0) {
                    total_yellow = 0.0;
                }
                if (total_yellow != 0.0 || total_yellow > 0.0) {
                    total_yellow = total_yellow - portionIncrement;
                }

                c4.setText(String.valueOf(total_yellow));
                coolVibe.vibrate(25);

            }
        });
        c4 = (TextView) d.findViewById(R.id.c4);
        plus_r4 = (TextView) d.findViewById(R.id.plus_r4);
        // Same plus rule, for c4 and total_yellow.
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

        // Same minus rule, for c5 and total_blue.
        minus_r5 = (TextView) d.findViewById(R.id.minus_r5);
        minus_r5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c5 = c5.getText().toString();
                total_blue = Double.parseDouble(text_c5);
                if (total_blue < 0) {
                    total_blue = 0.0;
                }
                if (total_blue != 0.0 || total_blue > 0.0) {
                    total_blue = total_blue - portionIncrement;
                }

                c5.setText(String.valueOf(total_blue));
                coolVibe.vibrate(25);

            }
        });
        c5 = (TextView) d.findViewById(R.id.c5);
        plus_r5 = (TextView) d.findViewById(R.id.plus_r5);
        // Same plus rule, for c5 and total_blue.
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

        // Same minus rule, for c6 and total_orange.
        minus_r6 = (TextView) d.findViewById(R.id.minus_r6);
         minus_r6.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  String text_c6 = c6.getText().toString();
                  total_orange = Double.parseDouble(text_c6);
                  if (total_orange < 0) {
                      total_orange = 0.0;
                  }
                  if (total_orange != 0.0 || total_orange > 0.0) {
                      total_orange = total_orange - portionIncrement;
                  }

                  c6.setText(String.valueOf(total_orange));
                  coolVibe.vibrate(25);

              }
          });
         c6 = (TextView) d.findViewById(R.id.c6);
         plus_r6 = (TextView) d.findViewById(R.id.plus_r6);
            plus_r6 = (TextView) d.findViewById(R.id.plus_r6);
            // Same plus rule, for c6 and total_orange.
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

        // Same minus rule, for the seventh row, c7 and total_spoon.
        minus_r7 = (TextView) d.findViewById(R.id.minus_r7);
          minus_r7.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  String text_c7 = c7.getText().toString();
                  total_spoon = Double.parseDouble(text_c7);
                  if (total_spoon < 0) {
                      total_spoon = 0.0;
                  }
                  if (total_spoon != 0.0 || total_spoon > 0.0) {
                      total_spoon = total_spoon - portionIncrement;
                  }

                  c7.setText(String.valueOf(total_spoon));
                  coolVibe.vibrate(25);

              }
          });
          c7 = (TextView) d.findViewById(R.id.c7);
          plus_r7 = (TextView) d.findViewById(R.id.plus_r7);
          // Same plus rule, for c7 and total_spoon.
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
     * Stores the dialog's seven counter values and its trimmed item name as one meal item. An
     * empty counter text counts as 0; any other text must parse as a double.
     */
    public void saveMyMealsData() {
        // The locals map in order to c1 to c7: s_m1_pv from c1 (green), s_m1_sv from c2, s_m1_ff
        // from c3, s_m1_lp from c4, s_m1_hf from c5, s_m1_org from c6 and s_m1_spn from c7
        // (spoon).
        double s_m1_pv;
        double s_m1_sv;
        double s_m1_ff;
        double s_m1_lp;
        double s_m1_hf;
        double s_m1_org;
        double s_m1_spn;
        // Checked separately for each counter, so one empty field becomes 0 without affecting the
        // others.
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
        if(c6.getText().toString().isEmpty()) {
            s_m1_org = 0;
        }
        else {
            s_m1_org = Double.parseDouble(c6.getText().toString());
        }
        if(c7.getText().toString().isEmpty())   {
            s_m1_spn = 0;
        }
        else    {
            s_m1_spn = Double.parseDouble(c7.getText().toString());
        }

        // Trimming drops outer spaces, for example "  oatmeal " becomes "oatmeal"; a name of only
        // spaces becomes the empty string.
        String theNotes = meal_item.getText().toString();
        theNotes = theNotes.trim();

        // commit only schedules the transaction, which then runs on the main thread after this
        // click handler returns, so the new fragment is built after the insert below.
        getFragmentManager().beginTransaction().replace(R.id.container, new MyMeals_frag()).commit();



        // A new helper is created for each save. Arguments go in the order table, user, cycle,
        // name, then the seven counter values from c1 to c7.
        GetLeanSQLiteHelper db = new GetLeanSQLiteHelper(this);
        db.addMyMealItem(dbTable, userName, userCycle, theNotes, s_m1_pv, s_m1_sv, s_m1_ff, s_m1_lp, s_m1_hf, s_m1_org, s_m1_spn);
    }
}
