package com.obleza.a21daycompletereboot;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class SetupAddCycle_3_frag extends Fragment {

    Button btn_back, btn_next;

    // weight and water data
    private String start_weight, gender, water_oz, containersOriginal;
    String programSchedule;
    Double start_weight_kg;
    Double lb2kg = 2.2046;

    // water oz to cup & mL conversion
    private double oneOzEqualsMl = 29.5735;
    private double oz2Cup = 8;

    // date vars
    int day_nbr;
    private int pMonth;
    private int pDay;
    private int pYear;
    private TextView tv_day;

    // database info
    private String dbTable = "program1";
    private String userName = "username";
    private int userCycle = 1;

    // button static values
    private static final String SETUP_RESET_CYCLE_COMPLETE = "setup_reset_cycle_complete";
    private static final String SETUP_ADD_NEW_CYCLE_COMPLETE = "setup_add_new_cycle_complete";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // get shared preferences ------------------------------------------------------------
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        userName = sharedPref.getString("userName", "username");
        userCycle = sharedPref.getInt("userCycle", 1);

        programSchedule = sharedPref.getString("programSchedule", "21DF");
        start_weight = sharedPref.getString("start_weight", "120.5");
        pMonth = sharedPref.getInt("pMonth", 0);
        pDay = sharedPref.getInt("pDay", 0);
        pYear = sharedPref.getInt("pYear", 0);

        gender = sharedPref.getString("gender", "0");
        start_weight = sharedPref.getString("start_weight", "120.5");

        containersOriginal = sharedPref.getString("containersOriginal", "");

        water_oz = sharedPref.getString("water_oz", "");

        // convert start weight from lb to kg
        Double dStartWeight = Double.parseDouble(start_weight);
        start_weight_kg = dStartWeight/lb2kg;
    }


    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //+      Setup Menu *  START   +++++++++++++++++++++++++++++++++++
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.setup, menu);
    }
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //+    Setup Menu * T H E * E N D  ++++++++++++++++++++++++++++++++
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.setup_5, container, false);

        btn_back = (Button) v.findViewById(R.id.btn_back);
        btn_next = (Button) v.findViewById(R.id.btn_next);

        // day display - shows whether the program was started too late
        tv_day = (TextView) v.findViewById(R.id.tv_day);

        // set schedule
        TextView tv_schedule = (TextView) v.findViewById(R.id.tv_schedule);
        tv_schedule.setText(programSchedule);

        // set gender
        TextView tv_gender = (TextView) v.findViewById(R.id.tv_gender);
        if (gender.equals("1")) {
            tv_gender.setText(String.valueOf(getResources().getText(R.string.gender_male)));
        }
        else {
            tv_gender.setText(String.valueOf(getResources().getText(R.string.gender_female)));
        }

        // set initial weight
        TextView tv_weight = (TextView) v.findViewById(R.id.tv_weight);
        tv_weight.setText(start_weight + " lb / " +
                String.format("%.1f", start_weight_kg) + " kg");

        // set container string
        TextView tv_containers = (TextView) v.findViewById(R.id.tv_containers);
        tv_containers.setText(containersOriginal);

        // set water supply
        TextView tv_water = (TextView) v.findViewById(R.id.tv_water);
        Double newOz = Double.parseDouble(water_oz);
        String h2o_qty_cups = String.format("%.1f", newOz / oz2Cup);
        Double h2o_qty_ml = (newOz * oneOzEqualsMl);
        tv_water.setText(water_oz + " oz / " + h2o_qty_cups + " cups / "
                + String.format("%.1f", h2o_qty_ml) + " mL");

        // start date picker
        pDisplayDate = (TextView) v.findViewById(R.id.tv_date);

        pDisplayDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DatePickerDialog newDP = new DatePickerDialog(
                        getActivity(), pDateSetListener,
                        pYear, pMonth, pDay);
                newDP.getDatePicker().setMaxDate(new Date().getTime());
                newDP.show();
            }
        });

        // get the current date
        if (pYear == 0) {
            final Calendar cal = Calendar.getInstance();
            pYear = cal.get(Calendar.YEAR);
            pMonth = cal.get(Calendar.MONTH);
            pDay = cal.get(Calendar.DAY_OF_MONTH);
        }

        updateDisplay();

        // update day if program start is late
        // create start date
        int mAdjust = pMonth + 1;           // java January is 0, joda.time January is 1
        DateTime start = new DateTime(pYear, mAdjust, pDay, 0, 0, 0, 0);
        DateTime dtn = DateTime.now();      // present date/time
        day_nbr = Days.daysBetween(start.withTimeAtStartOfDay(),
                dtn.withTimeAtStartOfDay()).getDays();
        day_nbr++;                          // adds 1 to correct calc day (start is zero)
        // set day TextView
        if(day_nbr >= 22) {
            tv_day.setText("**Incorrect Start Day**\nProgram Complete");
            tv_day.setTextColor(ContextCompat.getColor(getActivity(), R.color.mp_container_red));
        }
        else if (day_nbr == 0) {
            tv_day.setText("Day 1");
            tv_day.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        }
        else {
            tv_day.setText("Day " + day_nbr);
            tv_day.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        }

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        //insert title for action bar
        AppCompatActivity actionbar = (AppCompatActivity) getActivity();
        actionbar.getSupportActionBar().setTitle(getResources().getText(R.string.section_title_setup));


        // BACK BUTTON
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new SetupAddCycle_2_frag())
                        .commit();
            }
        });

        // NEXT / CONTINUE BUTTON
        btn_next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // create start date
                int mAdjust = pMonth + 1;           // java January is 0, joda.time January is 1
                DateTime start = new DateTime(pYear, mAdjust, pDay, 0, 0, 0, 0);
                DateTime dtn = DateTime.now();      // present date/time
                int day_nbr = Days.daysBetween(start.withTimeAtStartOfDay(),
                        dtn.withTimeAtStartOfDay()).getDays();
                day_nbr++;                          // adds 1 to correct calc day (start is zero)
                // check if error
                if (day_nbr >= 22) {
                    // do not save - program expired
                    tv_day.setText("**Incorrect Start Day**\nProgram Complete");
                    tv_day.setTextColor(ContextCompat.getColor(getActivity(), R.color.mp_container_red));
                } else {
                    // get shared preferences ------------------------------------------------------------
                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putBoolean(SETUP_RESET_CYCLE_COMPLETE, true);
                    editor.putBoolean(SETUP_ADD_NEW_CYCLE_COMPLETE, true);
                    editor.putInt("pMonth", pMonth);
                    editor.putInt("pDay", pDay);
                    editor.putInt("pYear", pYear);
                    String aStartDate = pMonth + 1 + "/" + pDay + "/" + pYear;
                    editor.putString("start_date", aStartDate);
                    editor.putInt("start_pMonth", pMonth);
                    editor.putInt("start_pDay", pDay);
                    editor.putInt("start_pYear", pYear);
                    editor.putString("userName", "username");
                    editor.apply();

                    // add db
                    GetLeanSQLiteHelper db = new GetLeanSQLiteHelper((MainActivity) getActivity());
                    db.addCycleData(dbTable, userName, userCycle, aStartDate, start_weight);

                    getFragmentManager().beginTransaction()
                            .replace(R.id.container, new SetupTheDB())
                            .commit();
                }
           }
        });
    }

    // date picker vars
    private TextView pDisplayDate;

    // date picker listener
    private DatePickerDialog.OnDateSetListener pDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    pYear = year;
                    pMonth = monthOfYear;
                    pDay = dayOfMonth;
                    updateDisplay();
                }
            };

    // updates date text
    private void updateDisplay() {
        pDisplayDate.setText(
                new StringBuilder()
                        // Month is 0 based so add 1
                        .append(pMonth + 1).append("/")
                        .append(pDay).append("/")
                        .append(pYear).append(" "));

        // get shared preferences ------------------------------------------------------------
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("pMonth", pMonth);
        editor.putInt("pDay", pDay);
        editor.putInt("pYear", pYear);
        editor.apply();

        // create start date
        int mAdjust = pMonth + 1;            // java January is 0, joda.time January is 1
        DateTime start = new DateTime(pYear, mAdjust, pDay, 0, 0, 0, 0);
        DateTime dtn = DateTime.now();      // present date/time
        int day_nbr = Days.daysBetween(start.withTimeAtStartOfDay(),
                dtn.withTimeAtStartOfDay()).getDays();
        day_nbr++;                          // adds 1 to correct calc day (start is zero)
        // set day TextView
        if(day_nbr >= 22) {
            tv_day.setText("**Incorrect Start Day**\nProgram Complete");
            tv_day.setTextColor(ContextCompat.getColor(getActivity(), R.color.mp_container_red));
        }
        else if (day_nbr == 0) {
            tv_day.setText("Day 1");
            tv_day.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        }
        else {
            tv_day.setText("Day " + day_nbr);
            tv_day.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        }
    }



}
