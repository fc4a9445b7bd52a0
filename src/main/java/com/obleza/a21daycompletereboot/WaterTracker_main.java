/*
 * Shows one day's water intake for the current user and lets them add or remove preset bottle
 * amounts. onCreate reads the day number from the launching Intent, the daily target and three
 * bottle sizes from default SharedPreferences, and the day's stored record from
 * GetLeanSQLiteHelper, then fills the target, remaining and total views. Each of the six click
 * listeners reparses the total shown in tv_total_cups, applies one bottle size, redraws the
 * remaining amount in ounces and millilitres, and calls saveWaterData. saveWaterData writes the
 * remaining amount to preferences and the new total to the database. The displayed total text is
 * the running state carried from one click to the next.
 */
package com.obleza.a21daycompletereboot;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class WaterTracker_main extends AppCompatActivity {

    TextView tv_suggested_qty_oz;
    TextView tv_remaining_qty_oz;
    TextView tv_total_cups;

    /**
     * Heading that shows the day number, e.g. rowID 3 gives "Day 3".
     */
    TextView theDay;

    private GetLeanSQLiteHelper db;

    /**
     * Row returned by getWaterData; only index 5 is used here, parsed as the ounces already
     * consumed that day.
     */
    String[] waterData;
    /**
     * Day number from the Intent extra, 0 when absent; used for the heading and as the row key for
     * both database calls.
     */
    int rowID;

    /**
     * Millilitres per US fluid ounce, the factor behind every mL figure on this screen.
     */
    private double oneOzEqualsMl = 29.5735;
    /**
     * Last computed total in ounces; each click overwrites it from the displayed text rather than
     * adding into it.
     */
    private double TotalCups = 0;
    private Vibrator coolVibe;

    /**
     * Bottle sizes in ounces, kept as the raw preference strings; the click handlers parse them
     * with Integer.parseInt, so a value such as "12.5" throws NumberFormatException.
     */
    private String Bottle_1;
    private String Bottle_2;
    private String Bottle_3;
    Boolean hide_weight;
    TextView tv_current_weight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applies the fade-in and fade-out animations to the transition that opened this screen.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);

        setContentView(R.layout.water_tracker_main);

        Intent in = getIntent();
        rowID = in.getIntExtra("rowID", 0);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setTitle(getResources().getText(R.string.water_tracker));

        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;   //null check
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Initialize vibration service
        coolVibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Get water preferences
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The default "0" applies when the key was never saved, which gives a zero target.
        String waterOZ = sharedPreferences.getString("water_oz", "0");
        hide_weight = sharedPreferences.getBoolean("hide_weight", false);

        db = new GetLeanSQLiteHelper(this);

        //Query Database for water data
        String user_name = sharedPreferences.getString("userName", "username");
        int user_cycle = sharedPreferences.getInt("userCycle", 1);

        // Must run before the remaining and total views are filled, since both read waterData[5].
        waterData = db.getWaterData(user_name, user_cycle, rowID);

        theDay = (TextView) findViewById(R.id.tv_theday);
        theDay.setText("Day " + rowID);

        // Max required ounces
        if(waterOZ.equals(""))
            waterOZ = "60";
        // A blank saved target falls back to 60 oz. The value is final because the anonymous click
        // listeners below capture it.
        final double suggested_h2o_qty_oz = Double.parseDouble(waterOZ);

        // Assign Required Ounces
        tv_suggested_qty_oz = (TextView) findViewById(R.id.tv_suggested_qty_oz);
        double suggested_h2o_qty_ml = suggested_h2o_qty_oz * oneOzEqualsMl;
        // A 60 oz target shows "60.0 oz" and 60 × 29.5735 = 1774.41, rounded to "1774 mL".
        tv_suggested_qty_oz.setText(String.valueOf(suggested_h2o_qty_oz) + " oz\n" + String.valueOf(Math.round(suggested_h2o_qty_ml)) + " mL");

        // Assign Remaining Ounces Required
        tv_remaining_qty_oz = (TextView) findViewById(R.id.tv_remaining_qty_oz);
        // Remaining is the target minus stored consumption; a 60 oz target with "16" stored gives
        // 44 oz and 1301 mL. It turns negative once consumption passes the target, and a
        // non-numeric entry throws NumberFormatException.
        double remaining_h2o_qty_oz = suggested_h2o_qty_oz - Double.parseDouble(waterData[5]);
        double remaining_h2o_qty_ml = remaining_h2o_qty_oz * oneOzEqualsMl;
        tv_remaining_qty_oz.setText(String.valueOf(Math.round(remaining_h2o_qty_oz)) + " oz\n" + String.valueOf(Math.round(remaining_h2o_qty_ml)) + " mL");

        // Assign Remaining Total Consumed Cups
        tv_total_cups = (TextView) findViewById(R.id.tv_total_cups);
        // Shown as stored, e.g. "16"; the click handlers later replace it with a double string
        // such as "32.0" and parse it back on every click.
        tv_total_cups.setText(waterData[5]);

        // Assign volumes to buttons
        // Bottle #1
        TextView oz_water_b1 = (TextView) findViewById(R.id.tv_water_b1);
        // A missing bottle key defaults to "0", so that bottle's plus and minus buttons leave the
        // total unchanged.
        Bottle_1 = sharedPreferences.getString("water_tracker_bottle_1", "0");
        oz_water_b1.setText(Bottle_1 + " oz");
        // Bottle #2
        Bottle_2 = sharedPreferences.getString("water_tracker_bottle_2", "0");
        TextView oz_water_b2 = (TextView) findViewById(R.id.tv_water_b2);
        oz_water_b2.setText(Bottle_2 + " oz");
        // Bottle #3
        Bottle_3 = sharedPreferences.getString("water_tracker_bottle_3", "0");
        TextView oz_water_b3 = (TextView) findViewById(R.id.tv_water_b3);
        oz_water_b3.setText(Bottle_3 + " oz");

        // Add Water Bottle #1
        ImageView plusWater_b1 = (ImageView) findViewById(R.id.ic_water_plus_b1);
        // Reads the total from the view, adds bottle 1's ounces, redraws total and remaining,
        // saves, then vibrates for 25 ms. E.g. 16.0 + 16 = 32.0 against a 60 oz target leaves 28.0
        // oz and 828 mL.
        plusWater_b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Double total_cups = Double.parseDouble(tv_total_cups.getText().toString());
                TotalCups = total_cups + Integer.parseInt(Bottle_1);
                tv_total_cups.setText(String.valueOf(TotalCups));

                double consumed_h2o_qty_oz = TotalCups;
                double remaining_h2o_qty_oz = suggested_h2o_qty_oz - consumed_h2o_qty_oz;
                double remaining_h2o_qty_ml = remaining_h2o_qty_oz * oneOzEqualsMl;

                // The ounce figure is not rounded here, unlike in onCreate, so it shows as e.g.
                // "28.0 oz".
                tv_remaining_qty_oz.setText(remaining_h2o_qty_oz + " oz\n" + String.valueOf(Math.round(remaining_h2o_qty_ml)) + " mL");

                // The rounded mL value widens to double; saveWaterData rounds it again, which
                // leaves it unchanged.
                saveWaterData(TotalCups, remaining_h2o_qty_oz, Math.round(remaining_h2o_qty_ml));
                coolVibe.vibrate(25);
            }
        });

        // Add Water Bottle #2
        ImageView plusWater_b2 = (ImageView) findViewById(R.id.ic_water_plus_b2);
        // Same steps as the bottle 1 handler, using Bottle_2.
        plusWater_b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Double total_cups = Double.parseDouble(tv_total_cups.getText().toString());
                TotalCups = total_cups + Integer.parseInt(Bottle_2);
                tv_total_cups.setText(String.valueOf(TotalCups));

                double consumed_h2o_qty_oz = TotalCups;
                double remaining_h2o_qty_oz = suggested_h2o_qty_oz - consumed_h2o_qty_oz;
                double remaining_h2o_qty_ml = remaining_h2o_qty_oz * oneOzEqualsMl;

                tv_remaining_qty_oz.setText(remaining_h2o_qty_oz + " oz\n" + String.valueOf(Math.round(remaining_h2o_qty_ml)) + " mL");

                saveWaterData(TotalCups, remaining_h2o_qty_oz, Math.round(remaining_h2o_qty_ml));
                coolVibe.vibrate(25);
            }
        });

        // Add Water Bottle #3
        ImageView plusWater_b3 = (ImageView) findViewById(R.id.ic_water_plus_b3);
        // Same steps as the bottle 1 handler, using Bottle_3.
        plusWater_b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Double total_cups = Double.parseDouble(tv_total_cups.getText().toString());
                TotalCups = total_cups + Integer.parseInt(Bottle_3);
                tv_total_cups.setText(String.valueOf(TotalCups));

                double consumed_h2o_qty_oz = TotalCups;
                double remaining_h2o_qty_oz = suggested_h2o_qty_oz - consumed_h2o_qty_oz;
                double remaining_h2o_qty_ml = remaining_h2o_qty_oz * oneOzEqualsMl;

                tv_remaining_qty_oz.setText(remaining_h2o_qty_oz + " oz\n" + String.valueOf(Math.round(remaining_h2o_qty_ml)) + " mL");

                saveWaterData(TotalCups, remaining_h2o_qty_oz, Math.round(remaining_h2o_qty_ml));
                coolVibe.vibrate(25);
            }
        });

        // Minus Water Bottle #1
        TextView minusWater_b1 = (TextView) findViewById(R.id.tv_water_minus_b1);
        // Like the add handlers, but takes bottle 1's ounces away and clamps the total at 0, so
        // remaining never exceeds the target. E.g. total 8.0 minus 16 gives -8, stored and shown
        // as 0.0, with the full target remaining.
        minusWater_b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Double total_cups = Double.parseDouble(tv_total_cups.getText().toString());
                TotalCups = total_cups - Integer.parseInt(Bottle_1);
                if (TotalCups < 0){
                    TotalCups = 0;
                    tv_total_cups.setText(String.valueOf(TotalCups));

                }
                // Rewrites the total whenever the previous total was non-zero; when it was zero, a
                // negative result has already been written as 0.0 by the clamp above.
                if(total_cups != 0 || total_cups > 0)
                    tv_total_cups.setText(String.valueOf(TotalCups));

                double consumed_h2o_qty_oz = TotalCups;
                double remaining_h2o_qty_oz = suggested_h2o_qty_oz - consumed_h2o_qty_oz;
                double remaining_h2o_qty_ml = remaining_h2o_qty_oz * oneOzEqualsMl;

                tv_remaining_qty_oz.setText(remaining_h2o_qty_oz + " oz\n" + String.valueOf(Math.round(remaining_h2o_qty_ml)) + " mL");

                // Saved even when nothing changed, such as a subtraction from an empty total.
                saveWaterData(TotalCups, remaining_h2o_qty_oz, Math.round(remaining_h2o_qty_ml));
                coolVibe.vibrate(25);
            }
        });

        // Minus Water Bottle #2
        TextView minusWater_b2 = (TextView) findViewById(R.id.tv_water_minus_b2);
        // Same subtract-and-clamp steps as the bottle 1 minus handler, using Bottle_2.
        minusWater_b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Double total_cups = Double.parseDouble(tv_total_cups.getText().toString());
                TotalCups = total_cups - Integer.parseInt(Bottle_2);
                if (TotalCups < 0){
                    TotalCups = 0;
                    tv_total_cups.setText(String.valueOf(TotalCups));
                }

                if(total_cups != 0 || total_cups > 0)
                    tv_total_cups.setText(String.valueOf(TotalCups));

                double consumed_h2o_qty_oz = TotalCups;
                double remaining_h2o_qty_oz = suggested_h2o_qty_oz - consumed_h2o_qty_oz;
                double remaining_h2o_qty_ml = remaining_h2o_qty_oz * oneOzEqualsMl;

                tv_remaining_qty_oz.setText(remaining_h2o_qty_oz + " oz\n" + String.valueOf(Math.round(remaining_h2o_qty_ml)) + " mL");

                saveWaterData(TotalCups, remaining_h2o_qty_oz, Math.round(remaining_h2o_qty_ml));
                coolVibe.vibrate(25);
            }
        });

        //       Minus Water Bottle #3
        TextView minusWater_b3 = (TextView) findViewById(R.id.tv_water_minus_b3);
        // Same subtract-and-clamp steps as the bottle 1 minus handler, using Bottle_3.
        minusWater_b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Double total_cups = Double.parseDouble(tv_total_cups.getText().toString());
                TotalCups = total_cups - Integer.parseInt(Bottle_3);
                if (TotalCups < 0){
                    TotalCups = 0;
                    tv_total_cups.setText(String.valueOf(TotalCups));
                }

                if(total_cups != 0 || total_cups > 0)
                    tv_total_cups.setText(String.valueOf(TotalCups));

                double consumed_h2o_qty_oz = TotalCups;
                double remaining_h2o_qty_oz = suggested_h2o_qty_oz - consumed_h2o_qty_oz;
                double remaining_h2o_qty_ml = remaining_h2o_qty_oz * oneOzEqualsMl;

                tv_remaining_qty_oz.setText(remaining_h2o_qty_oz + " oz\n" + String.valueOf(Math.round(remaining_h2o_qty_ml)) + " mL");

                saveWaterData(TotalCups, remaining_h2o_qty_oz, Math.round(remaining_h2o_qty_ml));
                coolVibe.vibrate(25);
            }
        });
    }
    /**
     * Persists one click's result: the remaining ounces and millilitres go to default
     * SharedPreferences as strings, and the new total goes to the database row for rowID.
     */
    public void saveWaterData(double total_cups, double remain_oz, double remain_ml) {

        // Month, day and year are passed to updateWaterData as 0.
        int date_month = 0;
        int date_day = 0;
        int date_year = 0;

        // Keep remaining water in SharedPreferences
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Stored as text, e.g. "28.0" and "828". apply() writes to disk asynchronously and returns
        // no success result.
        editor.putString("water_remain_oz", String.valueOf(remain_oz));
        editor.putString("water_remain_ml", String.valueOf(Math.round(remain_ml)));
        editor.apply();

        // Keep total water_oz in database
        String dbTable = "program1";
        // Updates row rowID of table program1 with the new total in ounces.
        db.updateWaterData(dbTable, rowID, date_month, date_day, date_year, total_cups);
    }

}
