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

public class SetupCycle_3_frag extends Fragment {

    Button btn_next, btn_back;
    private TextView pDisplayDate, tv_day;
    private int pYear, pMonth, pDay;
    private String userName = "username", water_oz, start_weight, gender, containersOriginal;
    String programSchedule;
    Double start_weight_kg;
    Double lb2kg = 2.2046;
    private double oneOzEqualsMl = 29.5735; // --metric standard
    private double oz2Cup = 8.0;
    private String dbTable = "program1";
    int day_nbr;
    private int userCycle = 1;
    private static final String SETUP_RESET_CYCLE_COMPLETE = "setup_reset_cycle_complete";
    private static final String SETUP_ADD_NEW_CYCLE_COMPLETE = "setup_add_new_cycle_complete";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        userName = sharedPreferences.getString("userName", "username");
        userCycle = sharedPreferences.getInt("userCycle", 1);
        programSchedule = sharedPreferences.getString("programSchedule", "21DF");
        start_weight = sharedPreferences.getString("start_weight", "120.5");
        pMonth = sharedPreferences.getInt("pMonth", 0);
        pDay = sharedPreferences.getInt("pDay", 0);
        pYear = sharedPreferences.getInt("pYear", 0);
        gender = sharedPreferences.getString("gender", "0");
        start_weight = sharedPreferences.getString("start_weight", "120.5");
        containersOriginal = sharedPreferences.getString("containersOriginal", "");
        water_oz = sharedPreferences.getString("water_oz", "");

        // assumes 2.2046 pounds per kilogram
        Double dStartWeight = Double.parseDouble(start_weight);
        start_weight_kg = (dStartWeight / lb2kg);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.setup, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.setup_5, container, false);

        btn_back = (Button) v.findViewById(R.id.btn_back);
        btn_next = (Button) v.findViewById(R.id.btn_next);

        tv_day = (TextView) v.findViewById(R.id.tv_day);

        TextView tv_schedule = (TextView)v.findViewById(R.id.tv_schedule);
        tv_schedule.setText(programSchedule);
        TextView tv_gender = (TextView) v.findViewById(R.id.tv_gender);
        if (gender.equals("1")) {
            tv_gender.setText(String.valueOf(getResources().getText(R.string.gender_male)));
        } else {
            tv_gender.setText(String.valueOf(getResources().getText(R.string.gender_female)));
        }

        TextView tv_weight = (TextView)v.findViewById(R.id.tv_weight);
        tv_weight.setText(start_weight + " lb / " + String.format("%.1f", start_weight_kg) + " kg");

        TextView tv_containers = (TextView)v.findViewById(R.id.tv_containers);
        tv_containers.setText(containersOriginal);

        TextView tv_water = (TextView)v.findViewById(R.id.tv_water);
        Double newOz = Double.parseDouble(water_oz);
        String h2o_qty_cups = String.format("%.1f", newOz / oz2Cup);
        Double h2o_qty_ml = newOz * oneOzEqualsMl;
        tv_water.setText(water_oz + " oz / " + h2o_qty_cups + " cups / " + String.format("%.1f", h2o_qty_ml) + " mL");

        pDisplayDate = (TextView) v.findViewById(R.id.tv_date);

        pDisplayDate.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            public void onClick(View v) {
                // limit the selectable dates to the current date at most
                DatePickerDialog newDP = new DatePickerDialog(getActivity(), // current context
                        pDateSetListener, // listener to call on the date set
                        pYear, pMonth, pDay // set the date details when the dialog loads
                );
                newDP.getDatePicker().setMaxDate(new Date().getTime());
                newDP.show();
            }

        });

        // default to the current date if no start date was saved
        if (pYear == 0) {
            Calendar cal = Calendar.getInstance();
            pYear = cal.get(Calendar.YEAR);
            pMonth = cal.get(Calendar.MONTH);
            pDay = cal.get(Calendar.DAY_OF_MONTH);
        }

        updateDisplay();

        // work out the program day from the start date

        int mAdjust = (pMonth + 1);
        DateTime start = new DateTime(pYear, mAdjust, pDay, 0, 0, 0, 0);
        DateTime dtn = DateTime.now();

        day_nbr = Days.daysBetween(start.withTimeAtStartOfDay(), dtn.withTimeAtStartOfDay()).getDays();
        day_nbr=day_nbr+1;

        if (day_nbr >= 22) {
            tv_day.setText("**Incorrect Start Day**" + '\n' + "Program Complete");
            tv_day.setTextColor(ContextCompat.getColor(getActivity(), R.color.mp_container_red));
        } else {
            if (day_nbr == 0) {
                // set it to Day 1
                tv_day.setText("Day 1");
                tv_day.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            } else {
                tv_day.setText("Day " + day_nbr);
                tv_day.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            }
        }

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // set the section header (title)
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getResources()
                .getText(R.string.section_title_setup));

        // listen for when the user presses "back" button in this layout
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // send user to previous fragment
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new SetupCycle_2_frag()).commit();
            }
        });

        // listen for when user presses "next" button in this layout
        btn_next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                int mAdjust = (pMonth + 1);
                DateTime start = new DateTime(pYear, mAdjust, pDay, 0, 0, 0, 0);
                DateTime dtn = DateTime.now();

                int day_nbr;
                day_nbr = Days.daysBetween(start.withTimeAtStartOfDay(), dtn.withTimeAtStartOfDay()).getDays();
                day_nbr=day_nbr+1;

                if (day_nbr >= 22) {
                    tv_day.setText("**Incorrect Start Day**" + '\n' + "Program Complete");
                    tv_day.setTextColor(ContextCompat.getColor(getActivity(), R.color.mp_container_red));
                } else {
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                    SharedPreferences.Editor editor = sharedPreferences.edit();

                    editor.putBoolean(SETUP_RESET_CYCLE_COMPLETE, true);
                    editor.putBoolean(SETUP_ADD_NEW_CYCLE_COMPLETE, true);

                    // save the setup information in shared preferences
                    editor.putInt("pMonth", pMonth);
                    editor.putInt("pDay", pDay);
                    editor.putInt("pYear", pYear);
                    // need to add for 1-based value in month
                    String startDate = ((pMonth + 1) + "/" + (pDay) + "/" + pYear);
                    editor.putString("start_date", startDate);
                    editor.putInt("start_pMonth", pMonth);
                    editor.putInt("start_pDay", pDay);
                    editor.putInt("start_pYear", pYear);
                    editor.putString("userName", "username");
                    editor.apply();

                    // add this cycle to the database
                    GetLeanSQLiteHelper db = new GetLeanSQLiteHelper((MainActivity) getActivity());
                    db.addCycleData(dbTable, userName, userCycle, startDate, start_weight);

                    // move on to setting up the database
                    getFragmentManager().beginTransaction()
                            .replace(R.id.container, new SetupTheDB()).commit();
                }
            }
        });
    }

    // datepicker method to listen for when user sets a date
    private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            pYear = year;
            pMonth = monthOfYear;
            pDay = dayOfMonth;

            updateDisplay();
        }
    };

    // separate method to update the date display
    private void updateDisplay() {
        pDisplayDate.setText(new StringBuilder().append(pMonth + 1).append("/").append(pDay).append("/").append(pYear).append(" "));
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // save the setup information in shared preferences
        editor.putInt("pMonth",pMonth);
        editor.putInt("pDay",pDay);
        editor.putInt("pYear",pYear);
        editor.apply();

        int mAdjust = (pMonth + 1);
        DateTime start = new DateTime(pYear, mAdjust, pDay, 0, 0, 0, 0);
        DateTime dtn = DateTime.now();

        int day_nbr;
        day_nbr = Days.daysBetween(start.withTimeAtStartOfDay(), dtn.withTimeAtStartOfDay()).getDays();
        day_nbr=day_nbr+1;

        if (day_nbr >= 22) {
            tv_day.setText("**Incorrect Start Day**" + '\n' + "Program Complete");
            tv_day.setTextColor(ContextCompat.getColor(getActivity(), R.color.mp_container_red));
        } else {
            if (day_nbr == 0) {
                // set it to Day 1
                tv_day.setText("Day 1");
                tv_day.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            } else {
                tv_day.setText("Day " + day_nbr);
                tv_day.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            }
        }

    }
}
