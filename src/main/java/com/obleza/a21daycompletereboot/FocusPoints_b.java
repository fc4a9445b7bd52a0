/*
 * Shows and edits one saved body-measurement row for the current user and program cycle, backed by
 * an SQLite helper and default shared preferences. onCreate reads the user name and cycle from
 * preferences, and onCreateView loads the row into a date label, twelve tap-to-edit measurement
 * fields, a total field and a notes field. Picking a date, confirming a number picker or pressing
 * Done in the notes each call saveMeasurements. That method reads every field again, recomputes
 * the total and writes the whole row back. Two day labels write a "fbDay" preference and swap the
 * container between this fragment and FocusPoints_a.
 */
package com.obleza.a21daycompletereboot;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * Fragment Class: A fragment that displays the Day 0 focus points.
 */
public class FocusPoints_b extends Fragment {

    /**
     * Table name passed to every helper read and write. Together with userName, userCycle and
     * rowID it selects the single row this fragment edits.
     */
    private String dbTable = "program1";
    private String userName;
    private int userCycle;
    int fpDay;
    /**
     * Fixed at 1, so this fragment always reads and updates the same row for a given user and
     * cycle.
     */
    int rowID = 1;
    //widgets for this layout
    EditText totalInches,
            neck,
            chestSize,
            bicepLSize,
            bicepRSize,
            waistSize,
            hipsSize,
            thighLSize,
            thighRSize,
            calfLSize,
            calfRSize,
            theWeight,
            bodyfat;
    /**
     * Multi-line notes field. saveMeasurements stores its trimmed text with the measurements.
     */
    EditText wo_notes;
    /**
     * Shows the selected date as month/day/year. updateDisplay sets it, and it must be assigned
     * before updateDisplay first runs in onCreateView.
     */
    private TextView pDisplayDate;
    //selected date
    private int pYear;
    /**
     * Zero-based month, as Calendar and DatePicker use, so January is 0. Only updateDisplay adds 1
     * for showing it.
     */
    private int pMonth;
    private int pDay;
    Button btn_next,
            btn_cancel;

    // the callback received when the user "sets" the date in the dialog
    private DatePickerDialog.OnDateSetListener pDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                // Stores the picked date, refreshes the label, then saves right away. The fields
                // must be set before saveMeasurements, because that method copies pYear, pMonth
                // and pDay into the row it writes.
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    pYear = year;
                    pMonth = monthOfYear;
                    pDay = dayOfMonth;
                    updateDisplay();

                    saveMeasurements();
                }
            };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Preferences are read here because the Fragment lifecycle runs onCreate before
        // onCreateView, which needs userName and userCycle to query the database.
        super.onCreate(savedInstanceState);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Falls back to "username" and cycle 1 when nothing is stored, so a missing preference
        // still selects a row instead of failing.
        userName = sharedPreferences.getString("userName", "username");
        userCycle = sharedPreferences.getInt("userCycle", 1);
        // Reads the same "fbDay" key that the two day labels write: 1 for this screen, 2 for
        // FocusPoints_a.
        fpDay = sharedPreferences.getInt("fbDay", 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             final Bundle savedInstanceState) {

        //inflate layout
        View v = inflater.inflate(R.layout.focus_points_details, container, false);

        //get the SQLite database
        final GetLeanSQLiteHelper db = new GetLeanSQLiteHelper((FocusPoints_main) getActivity());

        //populate measurements from SQLite
        final String[] prefs = db.getMeasurementData(dbTable, userName, userCycle, rowID);

        // The prefs array holds the row as strings. This method uses indices 11–13 for month, day
        // and year, 14–25 for the twelve measurements, 26 for the total and 27 for the notes.
        pDisplayDate = (TextView) v.findViewById(R.id.tv_date);

        pDisplayDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // no dates in the future
                DatePickerDialog newDP = new DatePickerDialog(getActivity(),
                        pDateSetListener, pYear, pMonth,
                        pDay);
                // Caps the picker at the current time so a future date cannot be chosen. The
                // dialog opens on whatever date is currently selected.
                newDP.getDatePicker().setMaxDate(new Date().getTime());
                newDP.show();
            }
        });

        // get the saved date, or today's date if none is saved
        pMonth = Integer.parseInt(prefs[11]);
        // Integer.parseInt throws NumberFormatException if the helper returns non-numeric text at
        // these indices.
        pDay = Integer.parseInt(prefs[12]);
        pYear = Integer.parseInt(prefs[13]);
        // A stored year of 0 marks a row with no saved date. Today's date is shown instead, but it
        // is only written to the database when a later save happens.
        if (pYear == 0) {
            final Calendar c = Calendar.getInstance();
            pYear = c.get(Calendar.YEAR);
            pMonth = c.get(Calendar.MONTH);
            pDay = c.get(Calendar.DAY_OF_MONTH);
        }

        // display the date
        updateDisplay();

        // get pointers to the text views
        TextView tv_theday0 = (TextView) v.findViewById(R.id.tv_theday0);
        TextView tv_theday22 = (TextView) v.findViewById(R.id.tv_theday22);

        // Both labels are always shown. Text colour marks which day this screen is for.
        tv_theday0.setText(String.valueOf(getResources().getText(R.string.day_0)));
        tv_theday22.setText(String.valueOf(getResources().getText(R.string.day_22)));

        // Day 0 is black as the active screen; Day 22 is gray as the other choice.
        tv_theday0.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        tv_theday22.setTextColor(ContextCompat.getColor(getActivity(), R.color.hint_gray));

        tv_theday0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Records day 1, then replaces the container with a fresh instance of this
                // fragment, which reloads the row from the database. apply writes in the
                // background, but the in-memory preferences change at once.
                editor.putInt("fbDay", 1);
                editor.apply();

                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, new FocusPoints_b())
                        .commit();
            }
        });

        tv_theday22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Records day 2 and switches the container to FocusPoints_a.
                editor.putInt("fbDay", 2);
                editor.apply();

                getFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, new FocusPoints_a())
                        .commit();
            }
        });

        theWeight = (EditText) v.findViewById(R.id.et_statWeight);
        // A stored "0" is shown as empty so the field appears blank. On save, an empty field
        // becomes 0 again, so the value round-trips.
        if (prefs[14].equals("0")) {
            theWeight.setText("");
        } else {
            theWeight.setText(prefs[14]);
        }
        theWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Id 1 tells the listener to put the result back into the weight field. Mode is
                // always 0 from this screen.
                showNumberPicker(String.valueOf(getResources().getText(R.string.stat_weight)), theWeight.getText().toString(),
                        0, 1);
            }
        });
        neck = (EditText) v.findViewById(R.id.et_statNeck);
        if (prefs[15].equals("0")) {
            neck.setText("");
        } else {
            neck.setText(prefs[15]);
        }
        neck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The neck uses id 12, not the next number in screen order. The listener maps 12
                // back to this field, so ids and branches must be kept in step when adding fields.
                showNumberPicker(String.valueOf(getResources().getText(R.string.stat_neck)), neck.getText().toString(),
                        0, 12);
            }
        });
        chestSize = (EditText) v.findViewById(R.id.et_statChest);
        if (prefs[16].equals("0")) {
            chestSize.setText("");
        } else {
            chestSize.setText(prefs[16]);
        }
        chestSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberPicker(String.valueOf(getResources().getText(R.string.stat_chest)), chestSize.getText().toString(),
                        0, 2);
            }
        });
        bicepLSize = (EditText) v.findViewById(R.id.et_statArmL);
        if (prefs[17].equals("0")) {
            bicepLSize.setText("");
        } else {
            bicepLSize.setText(prefs[17]);
        }
        bicepLSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberPicker(String.valueOf(getResources().getText(R.string.stat_armL)), bicepLSize.getText().toString(),
                        0, 3);
            }
        });
        bicepRSize = (EditText) v.findViewById(R.id.et_statArmR);
        if (prefs[18].equals("0")) {
            bicepRSize.setText("");
        } else {
            bicepRSize.setText(prefs[18]);
        }
        bicepRSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberPicker(String.valueOf(getResources().getText(R.string.stat_armR)), bicepRSize.getText().toString(),
                        0, 4);
            }
        });
        waistSize = (EditText) v.findViewById(R.id.et_statWaist);
        if (prefs[19].equals("0")) {
            waistSize.setText("");
        } else {
            waistSize.setText(prefs[19]);
        }
        waistSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberPicker(String.valueOf(getResources().getText(R.string.stat_waist)), waistSize.getText().toString(),
                        0, 5);
            }
        });
        hipsSize = (EditText) v.findViewById(R.id.et_statHips);
        if (prefs[20].equals("0")) {
            hipsSize.setText("");
        } else {
            hipsSize.setText(prefs[20]);
        }
        hipsSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberPicker(String.valueOf(getResources().getText(R.string.stat_hips)), hipsSize.getText().toString(),
                        0, 6);
            }
        });
        thighLSize = (EditText) v.findViewById(R.id.et_statThighL);
        if (prefs[21].equals("0")) {
            thighLSize.setText("");
        } else {
            thighLSize.setText(prefs[21]);
        }
        thighLSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberPicker(String.valueOf(getResources().getText(R.string.stat_thighL)), thighLSize.getText().toString(),
                        0, 7);
            }
        });
        thighRSize = (EditText) v.findViewById(R.id.et_statThighR);
        if (prefs[22].equals("0")) {
            thighRSize.setText("");
        } else {
            thighRSize.setText(prefs[22]);
        }
        thighRSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberPicker(String.valueOf(getResources().getText(R.string.stat_thighR)), thighRSize.getText().toString(),
                        0, 8);
            }
        });
        calfLSize = (EditText) v.findViewById(R.id.et_statCalfL);
        if (prefs[23].equals("0")) {
            calfLSize.setText("");
        } else {
            calfLSize.setText(prefs[23]);
        }
        calfLSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberPicker(String.valueOf(getResources().getText(R.string.stat_calfL)), calfLSize.getText().toString(),
                        0, 9);
            }
        });
        calfRSize = (EditText) v.findViewById(R.id.et_statCalfR);
        if (prefs[24].equals("0")) {
            calfRSize.setText("");
        } else {
            calfRSize.setText(prefs[24]);
        }
        calfRSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberPicker(String.valueOf(getResources().getText(R.string.stat_calfR)), calfRSize.getText().toString(),
                        0, 10);
            }
        });
        bodyfat = (EditText) v.findViewById(R.id.et_statBodyFat);
        if (prefs[25].equals("0")) {
            bodyfat.setText("");
        } else {
            bodyfat.setText(prefs[25]);
        }
        bodyfat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberPicker(String.valueOf(getResources().getText(R.string.stat_body_fat)), bodyfat.getText().toString(),
                        0, 11);
            }
        });
        totalInches = (EditText) v.findViewById(R.id.et_statTotal);
        // The total is never edited by hand. saveMeasurements overwrites it with the recomputed
        // sum on each save.
        totalInches.setText(prefs[26]);

        //notes and formatting
        wo_notes = (EditText) v.findViewById(R.id.et_wo_notes);
        wo_notes.setText(prefs[27]);
        if (wo_notes != null) {
            // Turning off horizontal scrolling and fixing three lines makes long notes wrap
            // instead of running off to the side.
            wo_notes.setHorizontallyScrolling(false);
            wo_notes.setLines(3);
        }
        wo_notes.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Done action saves and hides the keyboard. It returns true to consume
                // the event; other actions return false so the editor's default handling still
                // runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    saveMeasurements(); //save it
                    // hide soft keyboard
                    if (v.getWindowToken() != null) {
                        InputMethodManager inputManager = (InputMethodManager)
                                getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                        // Hiding needs a window token, so this step is skipped when the view is
                        // not attached to a window.
                        inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    handled = true;
                }
                return handled;
            }
        });

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Adds nothing beyond the superclass behaviour.
        super.onActivityCreated(savedInstanceState);
    }

    // updates the date we display in the Date TextView
    private void updateDisplay() {
        // Builds month/day/year with a trailing space. For example, pMonth 0 and pDay 5 show as
        // "1/5/" followed by the year.
        pDisplayDate.setText(
                new StringBuilder()
                        // Month is 0 based so add 1
                        .append(pMonth + 1)
                        .append("/")
                        .append(pDay)
                        .append("/")
                        .append(pYear)
                        .append(" "));
    }

    /**
     * Receives each confirmed number with the id given to showNumberPicker. It writes the number
     * into the matching field (ids 1–12), then saves the whole row. An id outside 1–12 changes no
     * field but still triggers a save.
     */
    private FocusPointsNumberPickerDialog.OnMyNumberSetListener listener
            = new FocusPointsNumberPickerDialog.OnMyNumberSetListener() {
        @Override
        public void onNumberSet(String number, int mode, int whichTextView) {
            //change the correct value
            if (whichTextView == 1) {
                theWeight.setText(number);
            }
            if (whichTextView == 2) {
                chestSize.setText(number);
            }
            if (whichTextView == 3) {
                bicepLSize.setText(number);
            }
            if (whichTextView == 4) {
                bicepRSize.setText(number);
            }
            if (whichTextView == 5) {
                waistSize.setText(number);
            }
            if (whichTextView == 6) {
                hipsSize.setText(number);
            }
            if (whichTextView == 7) {
                thighLSize.setText(number);
            }
            if (whichTextView == 8) {
                thighRSize.setText(number);
            }
            if (whichTextView == 9) {
                calfLSize.setText(number);
            }
            if (whichTextView == 10) {
                calfRSize.setText(number);
            }
            if (whichTextView == 11) {
                bodyfat.setText(number);
            }
            if (whichTextView == 12) {
                neck.setText(number);
            }

            saveMeasurements();
        }
    };

    /**
     * An empty field becomes "0" so the picker always gets a starting value. The shared listener
     * sends the result back through onNumberSet.
     */
    private void showNumberPicker(String title, String number, int mode, int whichTextView) {
        String nowNumber = "0";
        if (!number.equals("")) {
            nowNumber = number;
        }
        FocusPointsNumberPickerDialog numberPicker =
                new FocusPointsNumberPickerDialog(getActivity(), listener, nowNumber, mode, whichTextView, title);
        numberPicker.show();
    }

    /**
     * Parses each field, treating empty as 0. Commas are replaced with dots so values entered with
     * a comma decimal separator parse; any other non-numeric text makes Double.parseDouble throw
     * NumberFormatException. It then writes the total, the date, all measurements and the notes to
     * the row in one update.
     */
    public void saveMeasurements() {
        // Copies the current date so the values passed to the update are those held when the save
        // starts.
        final int wo_date_month = pMonth;
        final int wo_date_day = pDay;
        final int wo_date_year = pYear;

        //calculate total inches
        double saveWeight, chestDouble, bicepLDouble, bicepRDouble, waistDouble, hipsDouble, thighLDouble, thighRDouble,
                calfLDouble, calfRDouble, theNeckDouble, total, bodyFatDouble, totalIdouble;
        if (theWeight.getText().toString().isEmpty()) {
            saveWeight = 0;
        } else {
            String sw = theWeight.getText().toString();
            saveWeight = Double.parseDouble(sw.replace(',', '.'));
        }
        if (chestSize.getText().toString().isEmpty()) {
            chestDouble = 0;
        } else {
            String cs = chestSize.getText().toString();
            chestDouble = Double.parseDouble(cs.replace(',', '.'));
        }
        if (bicepLSize.getText().toString().isEmpty() == true) {
            bicepLDouble = 0;
        } else {
            String bsl = bicepLSize.getText().toString();
            bicepLDouble = Double.parseDouble(bsl.replace(',', '.'));
        }
        if (bicepRSize.getText().toString().isEmpty()) {
            bicepRDouble = 0;
        } else {
            String bsr = bicepRSize.getText().toString();
            bicepRDouble = Double.parseDouble(bsr.replace(',', '.'));
        }
        if (waistSize.getText().toString().isEmpty()) {
            waistDouble = 0;
        } else {
            String ws = waistSize.getText().toString();
            waistDouble = Double.parseDouble(ws.replace(',', '.'));
        }
        if (hipsSize.getText().toString().isEmpty()) {
            hipsDouble = 0;
        } else {
            String hs = hipsSize.getText().toString();
            hipsDouble = Double.parseDouble(hs.replace(',', '.'));
        }
        if (thighLSize.getText().toString().isEmpty()) {
            thighLDouble = 0;
        } else {
            String tsl = thighLSize.getText().toString();
            thighLDouble = Double.parseDouble(tsl.replace(',', '.'));
        }
        if (thighRSize.getText().toString().isEmpty()) {
            thighRDouble = 0;
        } else {
            String tsr = thighRSize.getText().toString();
            thighRDouble = Double.parseDouble(tsr.replace(',', '.'));
        }
        if (calfLSize.getText().toString().isEmpty()) {
            calfLDouble = 0;
        } else {
            String csl = calfLSize.getText().toString();
            calfLDouble = Double.parseDouble(csl.replace(',', '.'));
        }
        if (calfRSize.getText().toString().isEmpty()) {
            calfRDouble = 0;
        } else {
            String csr = calfRSize.getText().toString();
            calfRDouble = Double.parseDouble(csr.replace(',', '.'));
        }
        if (neck.getText().toString().isEmpty()) {
            theNeckDouble = 0;
        } else {
            String gn = neck.getText().toString();
            theNeckDouble = Double.parseDouble(gn.replace(',', '.'));
        }
        // The total sums the ten circumference fields only; weight and body fat are left out. For
        // example, chest 40 and waist 32 with all others empty gives 72.
        total = chestDouble + bicepLDouble + bicepRDouble + waistDouble + hipsDouble + thighLDouble +
                thighRDouble + calfLDouble + calfRDouble + theNeckDouble;
        if (bodyfat.getText().toString().isEmpty()) {
            bodyFatDouble = 0;
        } else {
            String bf = bodyfat.getText().toString();
            bodyFatDouble = Double.parseDouble(bf.replace(',', '.'));
        }
        // Rounds to two decimals using the default locale, which may write a comma, such as
        // "72,00". The read-back below turns it into a dot, so the saved total is the rounded
        // value.
        totalInches.setText(String.format("%.2f", total));
        //read the formatted total back for saving
        if (totalInches.getText().toString().isEmpty()) {
            totalIdouble = 0;
        } else {
            String ti = totalInches.getText().toString();
            totalIdouble = Double.parseDouble(ti.replace(',', '.'));
        }

        //save notes
        String theNotes = wo_notes.getText().toString();
        // Leading and trailing whitespace is dropped, so a note of only spaces is saved as an
        // empty string.
        theNotes = theNotes.trim();

        //sql here to update the measurements if it exists
        GetLeanSQLiteHelper db = new GetLeanSQLiteHelper((FocusPoints_main) getActivity());
        // The argument order (date, neck, chest, arms, waist, hips, thighs, calves, weight, body
        // fat, total, notes) must match the helper's parameter list. A swapped pair would store
        // values in the wrong columns without any error.
        db.updateMeasurements(dbTable, userName, userCycle, rowID, wo_date_month, wo_date_day, wo_date_year, theNeckDouble,
                chestDouble, bicepLDouble, bicepRDouble, waistDouble, hipsDouble, thighLDouble, thighRDouble, calfLDouble,
                calfRDouble, saveWeight, bodyFatDouble, totalIdouble, theNotes);
    }
}
