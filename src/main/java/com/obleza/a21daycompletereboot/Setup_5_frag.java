package com.obleza.a21daycompletereboot;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class Setup_5_frag extends Fragment {
    private static final String SETUP_COMPLETE = "setup_complete";
    private static final String SETUP_ADD_NEW_CYCLE_COMPLETE = "setup_add_new_cycle_complete";
    private static final String SETUP_RESET_CYCLE_COMPLETE = "setup_reset_cycle_complete";

    Button btn_back, btn_next;
    int day_nbr;
    String programSchedule;
    private String gender;
    private String start_weight;
    Double start_weight_kg;
    private String containersOriginal;
    private String water_oz;

    private TextView tv_day = null;
    private TextView pDisplayDate;

    private int pYear, pMonth, pDay; // calendar date

    // add these to access db helper table
    private String dbTable = "program1";
    private String userName = "username";
    private int userCycle = 1;

    Double lb2kg = 2.2046;

    //add these for water conversions
    private double oneOzEqualsMl = 29.5735;
    private double oz2Cup = 8;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        userName = sharedPreferences.getString("userName", "username");
        userCycle = sharedPreferences.getInt("userCycle", 1);

        programSchedule = sharedPreferences.getString("programSchedule", "21DF");
        pMonth = sharedPreferences.getInt("pMonth", 0);
        pDay = sharedPreferences.getInt("pDay", 0);
        pYear = sharedPreferences.getInt("pYear", 0);
        gender = sharedPreferences.getString("gender", "0");
        start_weight = sharedPreferences.getString("start_weight", "120.5");
        containersOriginal = sharedPreferences.getString("containersOriginal", "");
        water_oz = sharedPreferences.getString("water_oz", "");

        // convert the weight
        Double d = Double.parseDouble(start_weight);
        start_weight_kg = d / lb2kg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.setup_5, container, false);

        btn_back = (Button) v.findViewById(R.id.btn_back);
        btn_next = (Button) v.findViewById(R.id.btn_next);
        tv_day = (TextView) v.findViewById(R.id.tv_day);

        // pull in the data from shared prefs
        TextView tv_schedule = (TextView) v.findViewById(R.id.tv_schedule);
        tv_schedule.setText(programSchedule);

        TextView tv_gender = (TextView) v.findViewById(R.id.tv_gender);
        if (gender.equals("1")) {
            tv_gender.setText(String.valueOf(getResources().getText(R.string.gender_male)));
        } else {
            tv_gender.setText(String.valueOf(getResources().getText(R.string.gender_female)));
        }

        TextView tv_weight = (TextView) v.findViewById(R.id.tv_weight);
        tv_weight.setText(start_weight + " lb / " + String.format("%.1f", start_weight_kg) + " kg");

        TextView tv_containers = (TextView) v.findViewById(R.id.tv_containers);
        tv_containers.setText(containersOriginal);

        TextView tv_water = (TextView) v.findViewById(R.id.tv_water);
        Double d = Double.parseDouble(water_oz);
        String h2o_qty_cups = String.format("%.1f", d / oz2Cup);
        Double h2o_qty_ml = d * oneOzEqualsMl;

        tv_water.setText(water_oz + " oz / " + h2o_qty_cups + " cups / " + String.format("%.1f", h2o_qty_ml) + " mL");

        // now do the date picker
        pDisplayDate = (TextView) v.findViewById(R.id.tv_date);
        pDisplayDate
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        DatePickerDialog newDP = new DatePickerDialog(getActivity(), pDateSetListener, pYear, pMonth, pDay);
                        newDP.getDatePicker().setMaxDate(new Date().getTime());
                        newDP.show();
                    }
                });
        if (pYear == 0) {
            // get the current date for default date when activity first loads
            final Calendar cal = Calendar.getInstance();
            pYear = cal.get(Calendar.YEAR);
            pMonth = cal.get(Calendar.MONTH);
            pDay = cal.get(Calendar.DAY_OF_MONTH);
        }
        // display the current date (this method is below)
        updateDisplay();

        // check differences between current date and chosen date, get the value "day_number"
        int mAdjust = pMonth + 1;
        DateTime start = new DateTime(pYear,mAdjust,pDay,0,0,0,0);
        DateTime dtn = DateTime.now();

        day_nbr = Days.daysBetween(start.withTimeAtStartOfDay(), dtn.withTimeAtStartOfDay()).getDays();
        // per jodatime, days between is rounded down via getDays. so, we're going to increment by 1
        day_nbr++;

        // flag a start date more than 21 days ago
        if (day_nbr >= 22) {
            tv_day.setText("**Incorrect Start Day**\nProgram Complete");
            tv_day.setTextColor(ContextCompat.getColor(getActivity(), R.color.mp_container_red));
        } else if (day_nbr == 0) {
            tv_day.setText("Day 1");
            tv_day.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        } else {
            tv_day.setText("Day " + day_nbr);
            tv_day.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        }

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getText(R.string.section_title_setup));

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new Setup_4_frag();
                getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // at this point, have to verify day < 22 again before moving forward
                int mAdjust = pMonth + 1;
                DateTime start = new DateTime(pYear, mAdjust, pDay, 0, 0, 0, 0);
                DateTime dtn = DateTime.now();

                int day_nbr = Days.daysBetween(start.withTimeAtStartOfDay(), dtn.withTimeAtStartOfDay()).getDays();
                // per jodatime, days between is rounded down, so, we're going to increment by 1
                day_nbr++;
                // flag a start date more than 21 days ago
                if (day_nbr >= 22) {
                    tv_day.setText("**Incorrect Start Day**\nProgram Complete");
                    tv_day.setTextColor(ContextCompat.getColor(getActivity(), R.color.mp_container_red));
                } else {
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean(SETUP_COMPLETE, true);
                    editor.putBoolean(SETUP_ADD_NEW_CYCLE_COMPLETE, true);
                    editor.putBoolean(SETUP_RESET_CYCLE_COMPLETE, true);
                    // this is used to store the start date in sharedPreferences
                    editor.putInt("pMonth", pMonth);
                    editor.putInt("pDay", pDay);
                    editor.putInt("pYear", pYear);
                    // calculate the start date
                    int a_month = pMonth + 1;
                    String startDate = a_month + "/" + pDay + "/" + pYear;
                    editor.putString("start_date", startDate);
                    // locally store the start date
                    editor.putInt("start_pMonth", pMonth);
                    editor.putInt("start_pDay", pDay);
                    editor.putInt("start_pYear", pYear);

                    editor.putString("userName", userName);
                    editor.putInt("userCycle", userCycle);
                    editor.apply();

                    // record the new cycle in the db
                    GetLeanSQLiteHelper db = new GetLeanSQLiteHelper((MainActivity) getActivity());
                    db.addCycleData(dbTable, userName, userCycle, startDate, start_weight);

                    // setup complete, launch SetupTheDB
                    Fragment fragment = new SetupTheDB();
                    getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
                }
            }
        });
    }

    // stores the start date chosen in the date picker dialog
    private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            pYear = year;
            pMonth = monthOfYear;
            pDay = dayOfMonth;
            updateDisplay();
        }
    };

    private void updateDisplay() {
        pDisplayDate
                .setText(new StringBuilder()
                        // Month is 0 based so add 1
                        .append(pMonth + 1).append("/")
                        .append(pDay).append("/")
                        .append(pYear).append(" "));

        // need to save the date selected in permanent storage sharedPreferences
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("pMonth", pMonth);
        editor.putInt("pDay", pDay);
        editor.putInt("pYear", pYear);
        editor.apply();

        // find diff btw date selected and current time
        int mAdjust = pMonth + 1;
        DateTime start = new DateTime(pYear, mAdjust, pDay, 0, 0, 0, 0);
        DateTime dtn = DateTime.now();
        int day_nbr = Days.daysBetween(start.withTimeAtStartOfDay(), dtn.withTimeAtStartOfDay()).getDays();
        // per jodatime, days betw is rounded down, so, we're going to increment by 1
        day_nbr++;

        // flag a start date more than 21 days ago
        if (day_nbr >= 22) {
            tv_day.setText("**Incorrect Start Day**\nProgram Complete");
            tv_day.setTextColor(ContextCompat.getColor(getActivity(), R.color.mp_container_red));
        } else if (day_nbr == 0) {
            tv_day.setText("Day 1");
            tv_day.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        } else {
            tv_day.setText("Day " + day_nbr);
            tv_day.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        }
    }
}
