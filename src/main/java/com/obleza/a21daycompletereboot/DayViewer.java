/*
 * Shows one day of a 21-day program and lets the user record that day's weight. onCreate reads the
 * day number from the launching intent, titles the toolbar, stores the day in default preferences
 * and adds a DayViewer_frag on first creation. The add-weight menu item opens a dialog with a
 * whole-pound picker and a tenths picker, prefilled from the day's stored weight or the last
 * weight saved in preferences. The dialog shows progress against the start weight and a kilogram
 * conversion. Update writes preferences and the day's database row, and on day 21 also the cycle
 * record; the weight fields carry the picked values from the picker listeners to that button.
 */
package com.obleza.a21daycompletereboot;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class DayViewer extends AppCompatActivity {

    /**
     * Pounds and tenths as strings, shared between a dialog method and its listeners: loaded from
     * preferences, reset from the pickers, then rewritten on every picker change, so Update saves
     * what is shown. Typical forms are "150.0" and "0.4".
     */
    private String weight_lb, weight_dec;
    /**
     * start_weight comes from preferences and is only read; current_weight is pounds plus tenths
     * as text, e.g. "150.4", saved on Update and used for the day-21 cycle record.
     */
    private String start_weight, current_weight;
    /**
     * Set from the intent in onCreate; updateDayWeightDialog overwrites it with the day computed
     * from the start date, so later menu actions use that value.
     */
    int day_nbr;
    /**
     * Divisor from pounds to kilograms, e.g. 150.4 / 2.2046 gives about 68.2.
     */
    Double lb2kg = 2.2046;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        setContentView(R.layout.setup_main);
        day_nbr = getIntent().getIntExtra("dayNbr", 1);    // Gets the day number
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getText(R.string.edit) + " - Day " + day_nbr);
        setSupportActionBar(toolbar);

        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Sets preference to day number
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(DayViewer.this);
        // Records the shown day under "DayViewerNbr"; apply writes asynchronously so onCreate does
        // not wait on disk.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("DayViewerNbr", day_nbr);
        editor.apply();

        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, and replacing it again would build a fresh one and drop its restored state.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.container, new DayViewer_frag()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.day_viewer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the add-weight item is handled here; every item, that one and Up included, then
        // reaches the superclass, whose result is returned.
        switch (item.getItemId()){
            case R.id.action_add_weight : {
                updateDayWeightDialog2(day_nbr);
                break;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Works out today's program day from the stored start date, then builds the same weight dialog
     * as updateDayWeightDialog2 for that day.
     */
    public void updateDayWeightDialog() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(DayViewer.this);
        String userName = sharedPreferences.getString("userName", "username");
        int userCycle = sharedPreferences.getInt("userCycle", 1);
        int start_pMonth = sharedPreferences.getInt("start_pMonth", 0);
        int start_pDay = sharedPreferences.getInt("start_pDay", 0);
        int start_pYear = sharedPreferences.getInt("start_pYear", 0);
        // The stored month is zero-based, Calendar style, while Joda months start at 1, so a
        // stored 2 becomes month 3.
        start_pMonth++;

        DateTime start = new DateTime(start_pYear, start_pMonth, start_pDay, 0, 0, 0, 0);
        DateTime dtn = DateTime.now();

        // Both ends are taken at midnight, so the time of day never changes the count; a start
        // date of today gives 0.
        day_nbr = Days.daysBetween(
                start.withTimeAtStartOfDay(),
                dtn.withTimeAtStartOfDay()
        ).getDays();
        // Day numbers are one-based: the start date is day 1 and five days later is day 6.
        day_nbr++;
        GetLeanSQLiteHelper db = new GetLeanSQLiteHelper(DayViewer.this);
        // After the increment this is 0 only when today is one day before the start date; that
        // case is shown as day 1, earlier dates pass through unchanged.
        if(day_nbr ==0){
            day_nbr = 1;
        }
        // Only index 4 (whole pounds, "0" when the day has no weight) and index 5 (tenths digit)
        // are read below.
        String dayWeight[] = db.getDayWeight(userName, userCycle, day_nbr);
        start_weight = sharedPreferences.getString("start_weight", "0");
        weight_lb = sharedPreferences.getString("weight_lb", "0");
        weight_dec = sharedPreferences.getString("weight_dec", "0");

        LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.day_weight_dialog, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(DayViewer.this);

        // A custom title view instead of setTitle, so the title can carry its own colour, padding
        // and size.
        TextView title = new TextView(this);
        String weight_day_nbr = String.format(getString(R.string.weight_day_nbr), day_nbr);
        title.setText(weight_day_nbr);
        title.setBackgroundColor(ContextCompat.getColor(this, R.color.mp_container_purple));
        title.setPadding(40, 10, 10, 10);
        title.setGravity(Gravity.START);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);

        builder.setCustomTitle(title);

        final TextView tv_progress = (TextView) view.findViewById(R.id.tv_progress);

           // With no stored weight, progress uses the last saved weight: "150.0" + "0.4" minus
           // start "160" shows "-9.6"; a negative figure is a loss.
           if(dayWeight[4].equals("0")){
               Double progressWeightLB = Double.parseDouble(weight_lb);
               Double progressWeightDEC = Double.parseDouble(weight_dec);
               Double pwLBDEC = progressWeightLB + progressWeightDEC;
               Double progressStartWeight = Double.parseDouble(start_weight);
               Double progressMade = (pwLBDEC - progressStartWeight);
               tv_progress.setText("Start Weight: " + start_weight + " | Progress: " + String.format("%.1f", progressMade));
           }else {
               // The stored tenths digit is turned back into a fraction: "155" and "3" give 155.3,
               // minus 160 shows "-4.7".
               Double progressWeightLB = Double.parseDouble(dayWeight[4]);
               Double progressWeightDEC = Double.parseDouble("0." + dayWeight[5]);
               Double pwLBDEC = progressWeightLB + progressWeightDEC;
               Double progressStartWeight = Double.parseDouble(start_weight);
               Double progressMade = (pwLBDEC - progressStartWeight);
               tv_progress.setText("Start Weight: " + start_weight + " | Progress: " + String.format("%.1f", progressMade));
           }

        final NumberPicker np1 = (NumberPicker) view.findViewById(R.id.weightPicker_1);
        np1.setMaxValue(400);
        np1.setMinValue(90);
        if(dayWeight[4].equals("0")){
            // With nothing stored and nothing saved the picker opens at 120; otherwise the saved
            // pounds are truncated, "150.0" becoming 150.
            if(weight_lb.equals("0")) {
                np1.setValue(120);
            }else{
                np1.setValue(Double.valueOf(Double.parseDouble(weight_lb)).intValue());
            }
        }else {
            np1.setValue(Integer.valueOf(dayWeight[4]));
        }
        np1.setWrapSelectorWheel(false);


        final NumberPicker np2 = (NumberPicker) view.findViewById(R.id.weightPicker_2);
        np2.setMaxValue(9);
        np2.setMinValue(0);
        if(dayWeight[4].equals("0")){
            if(weight_dec.equals("0")) {
                np2.setValue(0);
            }else{
                // Strips the prefix so the digit parses: "0.4" becomes "4" and the picker shows 4.
                weight_dec = weight_dec.replace("0.", "");
                np2.setValue(Integer.parseInt(weight_dec));
            }
        }else {
            np2.setValue(Integer.valueOf(dayWeight[5]));
        }

        // Starts from the weight the pickers show; the listeners below replace it with the
        // picked weight. Update saves whatever value current_weight holds when pressed.
        weight_lb = String.valueOf((double) np1.getValue());
        weight_dec = "0." + np2.getValue();
        // Pounds plus the tenths fraction, e.g. 150 + 0.4 gives "150.4", so Update saves a full
        // weight even if no picker is touched.
        current_weight = String.valueOf(np1.getValue() + Double.parseDouble(weight_dec));

        final TextView tv_kg_label = (TextView) view.findViewById(R.id.tv_kg_label);

        // The first label uses the weight both pickers show.
        Double newKg = (np1.getValue() + np2.getValue() / 10.0) / lb2kg;
        tv_kg_label.setText(String.format("%.1f", newKg));

        // Both listeners rebuild the weight from both pickers rather than from newVal, so a change
        // on either side yields the complete weight.
        np1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Double newLb = Double.parseDouble(String.valueOf(np1.getValue()));
                String dec = String.valueOf(np2.getValue());
                dec = "0." + dec;
                Double newDec = Double.parseDouble(dec);
                Double newLbDec = newLb + newDec;
                Double newKg = newLbDec / lb2kg;
                tv_kg_label.setText(String.format("%.1f", newKg));
                weight_lb = String.valueOf(newLb);
                weight_dec = dec;
                current_weight = String.valueOf(newLbDec);

            }
        });

        np2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Double newLb = Double.parseDouble(String.valueOf(np1.getValue()));
                String dec = String.valueOf(np2.getValue());
                dec = "0." + dec;
                Double newDec = Double.parseDouble(dec);
                Double newLbDec = newLb + newDec;
                Double newKg = newLbDec / lb2kg;
                tv_kg_label.setText(String.format("%.1f", newKg));
                weight_lb = String.valueOf(newLb);
                weight_dec = dec;
                current_weight = String.valueOf(newLbDec);
            }
        });

        // Preferences are written first; they become the defaults for any day without a stored
        // weight next time a dialog opens. The database row then gets the picker values and
        // today's date.
        builder.setPositiveButton(String.valueOf(getResources().getText(R.string.update)), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(DayViewer.this);
                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                editor1.putString("weight_lb", weight_lb);
                editor1.putString("weight_dec", weight_dec);
                editor1.putString("current_weight", current_weight);
                editor1.apply();
                Calendar cal1 = Calendar.getInstance();
                int endYear1 = cal1.get(Calendar.YEAR);        //gets today's year
                int endMonth1 = cal1.get(Calendar.MONTH);   //gets today's month
                int endDay1 = cal1.get(Calendar.DAY_OF_MONTH);   //gets today's day
                // Calendar.MONTH is zero-based; adding 1 gives the calendar month written to the
                // database.
                endMonth1 = endMonth1 + 1;


                db.updateDayWeight(userName, userCycle, day_nbr, np1.getValue(), np2.getValue(), endMonth1, endDay1, endYear1);
                // Day 21 closes the cycle: progress here is start minus current, e.g. 160 - 150.4,
                // about 9.6, the opposite sign to the dialog's progress line.
                if(day_nbr ==21){
                    Double swDouble = Double.valueOf(Double.parseDouble(start_weight));
                    Double cwDouble = Double.valueOf(Double.parseDouble(current_weight));

                    Double cyclePDouble = swDouble - cwDouble;
                    String cycleProgress = String.valueOf(cyclePDouble);

                    Calendar cal = Calendar.getInstance();
                    int endYear = cal.get(Calendar.YEAR);        //gets today's year
                    int endMonth = cal.get(Calendar.MONTH);   //gets today's month
                    int endDay = cal.get(Calendar.DAY_OF_MONTH);   //gets today's day
                    endMonth = endMonth + 1;
                    // Unpadded month/day/year text, e.g. a month 3, day 7 end date starts "3/7/".
                    String endDate = endMonth + "/" + endDay + "/" + endYear;

                    db.updateCycleData("program1", userName, userCycle, endDate, current_weight, cycleProgress);
                }
                new MyMethods(DayViewer.this).makeToast("Day " + day_nbr + " Weight Updated!");

            }
        });
        // Cancel writes nothing, though picker changes have already updated the in-memory weight
        // fields.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();

            }
        });
        builder.setView(view);
        builder.create().show();

    }



    /**
     * Same dialog as updateDayWeightDialog, except that it looks up, saves and shows the given
     * dayNbr. No date arithmetic is done here.
     */
    public void updateDayWeightDialog2(int dayNbr) {
        // Same steps as updateDayWeightDialog except that dayNbr is taken as given, with no
        // clamping, for both the lookup and the save.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(DayViewer.this);
        String userName = sharedPreferences.getString("userName", "username");
        int userCycle = sharedPreferences.getInt("userCycle", 1);
        GetLeanSQLiteHelper db = new GetLeanSQLiteHelper(DayViewer.this);
        String dayWeight[] = db.getDayWeight(userName, userCycle, dayNbr);
        start_weight = sharedPreferences.getString("start_weight", "0");
        weight_lb = sharedPreferences.getString("weight_lb", "0");
        weight_dec = sharedPreferences.getString("weight_dec", "0");

        LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.day_weight_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(DayViewer.this);
        // A plain text title rather than the styled custom view of the other dialog.
        builder.setTitle(getResources().getText(R.string.weight) + " - Day " + dayNbr);


        final TextView tv_progress = (TextView) view.findViewById(R.id.tv_progress);

        // Same rule as above: a stored "0" pounds value means the day has no weight yet, so the
        // last saved weight is used for progress.
        if(dayWeight[4].equals("0")){
            Double progressWeightLB = Double.parseDouble(weight_lb);
            Double progressWeightDEC = Double.parseDouble(weight_dec);
            Double pwLBDEC = progressWeightLB + progressWeightDEC;
            Double progressStartWeight = Double.parseDouble(start_weight);
            Double progressMade = (pwLBDEC - progressStartWeight);
            tv_progress.setText("Start Weight: " + start_weight + " | Progress: " + String.format("%.1f", progressMade));
        }else {
            Double progressWeightLB = Double.parseDouble(dayWeight[4]);
            String newDecWeight = "0." + dayWeight[5];
            Double progressWeightDEC = Double.parseDouble(newDecWeight);
            Double pwLBDEC = progressWeightLB + progressWeightDEC;
            Double progressStartWeight = Double.parseDouble(start_weight);
            Double progressMade = (pwLBDEC - progressStartWeight);
            tv_progress.setText("Start Weight: " + start_weight + " | Progress: " + String.format("%.1f", progressMade));
        }



        // Whole pounds limited to 90 through 400; the tenths picker below holds 0 through 9.
        final NumberPicker np1 = (NumberPicker) view.findViewById(R.id.weightPicker_1);
        np1.setMaxValue(400);
        np1.setMinValue(90);
        if(dayWeight[4].equals("0")){
            if(weight_lb.equals("0")) {
                np1.setValue(120);
            }else{
                Double dWeightLB = Double.parseDouble(weight_lb);
                np1.setValue(dWeightLB.intValue());
            }
        }
        else {
            np1.setValue(Integer.valueOf(dayWeight[4]));
        }
        np1.setWrapSelectorWheel(false);


        final NumberPicker np2 = (NumberPicker) view.findViewById(R.id.weightPicker_2);
        np2.setMaxValue(9);
        np2.setMinValue(0);
        // As for the pounds, a day with no stored weight ("0" in index 4) takes the preference
        // value; a stored weight keeps its own digit, zero included.
        if(dayWeight[4].equals("0")){
            if(weight_dec.equals("0")) {
                np2.setValue(0);
            }else{
                // Turns the saved "0.N" form back into its digit, e.g. "0.7" becomes 7; the field
                // is reset from the pickers right after.
                weight_dec = weight_dec.replace("0.", "");
                np2.setValue(Integer.parseInt(weight_dec));
            }
        }else {
            np2.setValue(Integer.valueOf(dayWeight[5]));
        }


        final TextView tv_kg_label = (TextView) view.findViewById(R.id.tv_kg_label);

        // Starts from the weight the pickers show, in the "0.N" form the listeners save; they
        // replace it with the picked weight. Update saves whatever value current_weight holds when
        // pressed.
        weight_lb = String.valueOf((double) np1.getValue());
        weight_dec = "0." + np2.getValue();
        current_weight = String.valueOf(np1.getValue() + Double.parseDouble(weight_dec));
        // The picker weight as a number, e.g. 150 and 4 give 150.4, used only for the first
        // kilogram label.
        Double newLb = np1.getValue() + np2.getValue() / 10.0;

        // The weight both pickers show.
        Double newKg = newLb / lb2kg;
        tv_kg_label.setText(String.format("%.1f", newKg));

        np1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Double newLb = Double.parseDouble(String.valueOf(np1.getValue()));
                String dec = String.valueOf(np2.getValue());
                dec = "0." + dec;
                Double newDec = Double.parseDouble(dec);
                Double newLbDec = newLb + newDec;
                Double newKg = newLbDec / lb2kg;
                tv_kg_label.setText(String.format("%.1f", newKg));
                // These assignments are what Update saves; without them it would save the weight
                // the dialog opened with.
                weight_lb = String.valueOf(newLb);
                weight_dec = dec;
                current_weight = String.valueOf(newLbDec);

            }
        });

        np2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Double newLb = Double.parseDouble(String.valueOf(np1.getValue()));
                String dec = String.valueOf(np2.getValue());
                dec = "0." + dec;
                Double newDec = Double.parseDouble(dec);
                Double newLbDec = newLb + newDec;
                Double newKg = newLbDec / lb2kg;
                tv_kg_label.setText(String.format("%.1f", newKg));
                weight_lb = String.valueOf(newLb);
                weight_dec = dec;
                current_weight = String.valueOf(newLbDec);
            }
        });

        // Identical to the other dialog's Update, but it saves under dayNbr, the day passed in,
        // not the day_nbr field.
        builder.setPositiveButton(String.valueOf(getResources().getText(R.string.update)), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(DayViewer.this);
                SharedPreferences.Editor editor1 = sharedPreferences.edit();
                editor1.putString("weight_lb", weight_lb);
                editor1.putString("weight_dec", weight_dec);
                editor1.putString("current_weight", current_weight);
                editor1.apply();
                Calendar cal1 = Calendar.getInstance();
                int endYear1 = cal1.get(Calendar.YEAR);        //gets today's year
                int endMonth1 = cal1.get(Calendar.MONTH);   //gets today's month
                int endDay1 = cal1.get(Calendar.DAY_OF_MONTH);   //gets today's day
                endMonth1 = endMonth1 + 1;


                db.updateDayWeight(userName, userCycle, dayNbr, np1.getValue(), np2.getValue(), endMonth1, endDay1, endYear1);
                // Only the last program day updates the cycle record with end date, final weight
                // and start-minus-current progress.
                if(dayNbr ==21){
                    Double swDouble = Double.valueOf(Double.parseDouble(start_weight));
                    Double cwDouble = Double.valueOf(Double.parseDouble(current_weight));

                    Double cyclePDouble = swDouble - cwDouble;
                    String cycleProgress = String.valueOf(cyclePDouble);

                    Calendar cal = Calendar.getInstance();
                    int endYear = cal.get(Calendar.YEAR);        //gets today's year
                    int endMonth = cal.get(Calendar.MONTH);   //gets today's month
                    int endDay = cal.get(Calendar.DAY_OF_MONTH);   //gets today's day
                    endMonth = endMonth + 1;
                    String endDate = endMonth + "/" + endDay + "/" + endYear;

                    db.updateCycleData("program1", userName, userCycle, endDate, current_weight, cycleProgress);
                }
                // The toast names the day just saved, the one passed in as dayNbr.
                new MyMethods(DayViewer.this).makeToast("Day " + dayNbr + " Weight Updated!");

            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();



    }



}
