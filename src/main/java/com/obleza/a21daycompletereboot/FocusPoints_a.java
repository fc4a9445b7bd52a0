/*
 * Shows and edits one stored body-measurement record and saves it after every change. onCreateView
 * loads the record for the user and cycle kept in default shared preferences. It fills a date
 * label and thirteen text fields, and wires each measurement field to a number-picker dialog. The
 * picker listener, the date listener and the notes "done" action all call saveMeasurements. That
 * method parses every field, recomputes the total and writes the whole row back through
 * GetLeanSQLiteHelper. It reads the view fields and the shared date fields pYear, pMonth and pDay,
 * so it depends on onCreateView having run first. Two day tabs store a day number in preferences
 * and replace this fragment in the container.
 */
package com.obleza.a21daycompletereboot;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.Context;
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

public class FocusPoints_a extends Fragment {

    /**
     * Table name passed to every read and write here; together with userName, userCycle and rowID
     * it selects the one record this screen edits.
     */
    private String dbTable = "program1";
    private String userName;
    private int userCycle;
    int fpDay;

    Button btn_cancel, btn_next;

    EditText theWeight, neck, chestSize, bicepLSize, bicepRSize, waistSize, hipsSize, thighLSize, thighRSize, calfLSize, calfRSize, bodyfat, totalInches, wo_notes;
    /**
     * Fixed record index for this screen; getMeasurementData and updateMeasurements both receive
     * it, so load and save address the same row.
     */
    int rowID = 2;

    private TextView pDisplayDate;
    /**
     * Selected date in Calendar form: pMonth is zero-based (0 is January), which updateDisplay
     * shifts by one for display and saveMeasurements stores unchanged.
     */
    private int pYear, pMonth, pDay;

    // The callback received when the user "sets" the date in the dialog
    private DatePickerDialog.OnDateSetListener pDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                // The fields are set before updateDisplay and saveMeasurements because both read
                // them, so the new date is shown and saved at once.
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    pYear = year;
                    pMonth = monthOfYear;
                    pDay = dayOfMonth;
                    updateDisplay();
                    saveMeasurements();
                }
            };

    /**
     * whichTextView is the code given to showNumberPicker: 1 weight, 2 chest, 3 and 4 left and
     * right arm, 5 waist, 6 hips, 7 and 8 thighs, 9 and 10 calves, 11 body fat, 12 neck; a code
     * outside 1 to 12 changes no field but still saves.
     */
    private FocusPointsNumberPickerDialog.OnMyNumberSetListener listener = new FocusPointsNumberPickerDialog.OnMyNumberSetListener() {
        @Override
        public void onNumberSet(String number, int mode, int whichTextView) {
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
            // Saving after every pick keeps the stored row and the total field in step with the
            // screen without a separate save button.
            saveMeasurements();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /** Gather variables from shared prefs **/
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences (getActivity());
        // Defaults apply when nothing is stored: userName "username", cycle 1, and day 1 read from
        // the "fbDay" key, which the day tabs below write.
        userName = sharedPreferences.getString("userName","username");
        userCycle = sharedPreferences.getInt("userCycle", 1);
        fpDay = sharedPreferences.getInt("fbDay", 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.focus_points_details, container, false);

        // Read in data if there is any.
        GetLeanSQLiteHelper db = new GetLeanSQLiteHelper((FocusPoints_main)this.getActivity());
        // The array is read by fixed position below, so it must hold at least 28 entries: 11 to 13
        // month, day and year, 14 to 25 the twelve measurements, 26 the total and 27 the notes.
        // The cast requires the host activity to be FocusPoints_main, otherwise it throws
        // ClassCastException.
        String [] log = db.getMeasurementData(dbTable, userName, userCycle, rowID);

        // Set the current date of workout.
        pDisplayDate = (TextView) v.findViewById(R.id.tv_date);

        pDisplayDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog opens at the stored or default date, and pDateSetListener receives
                // the result.
                DatePickerDialog newDP = new DatePickerDialog(getActivity(), pDateSetListener, pYear, pMonth, pDay);
                // The upper bound is the current moment, so a future date cannot be picked.
                newDP.getDatePicker().setMaxDate(new Date().getTime());
                newDP.show();
            }

        });

        // Integer.parseInt throws NumberFormatException if these entries are not whole-number
        // text.
        pMonth = Integer.parseInt(log[11]);
        pDay = Integer.parseInt(log[12]);
        pYear = Integer.parseInt(log[13]);

        // If there is no value yet, set to today's date.
        if (pYear == 0) {
            final Calendar cal = Calendar.getInstance();
            pYear = cal.get(Calendar.YEAR);
            pMonth = cal.get(Calendar.MONTH);
            pDay = cal.get(Calendar.DAY_OF_MONTH);
        }

        // Runs after the date is resolved above, so the label shows the stored date or today,
        // never a zero year.
        updateDisplay();

        // Get Buttons.
        TextView tv_theday0, tv_theday22;

        tv_theday0 = (TextView) v.findViewById(R.id.tv_theday0);
        tv_theday22 = (TextView) v.findViewById(R.id.tv_theday22);

        tv_theday0.setText(String.valueOf(getResources().getText(R.string.day_0)));
        tv_theday22.setText(String.valueOf(getResources().getText(R.string.day_22)));

        // Gray marks the day-0 tab as inactive and black marks the day-22 tab as current.
        tv_theday0.setTextColor(ContextCompat.getColor(getActivity(), R.color.hint_gray));
        tv_theday22.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));

        // apply() updates the in-memory preferences at once, so the replacement fragment reads the
        // new "fbDay" value in its own onCreate.
        tv_theday0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("fbDay",1);
                editor.apply();
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new FocusPoints_b())
                        .commit();
            }
        });

        // Day 22 reloads this same class with "fbDay" set to 2, rebuilding the view from the
        // stored row.
        tv_theday22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt("fbDay",2);
                editor.apply();
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new FocusPoints_a())
                        .commit();
            }
        });

        theWeight = (EditText) v.findViewById(R.id.et_statWeight);
        // A stored "0" means no entry and is shown as an empty field, so the picker opens at 0 and
        // saveMeasurements stores 0 again; each measurement field below follows the same rule.
        if (log[14].equals("0")) {theWeight.setText("");} else {theWeight.setText(log[14]);}
        theWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode is 0 for every field here; the last argument is the code the listener uses
                // to route the picked value back to this field.
                showNumberPicker(String.valueOf(getResources().getText(R.string.stat_weight)), theWeight.getText().toString(), 0, 1);
            }
        });

        neck = (EditText) v.findViewById(R.id.et_statNeck);
        if (log[15].equals("0")) {neck.setText("");} else {neck.setText(log[15]);}
        neck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberPicker(String.valueOf(getResources().getText(R.string.stat_neck)), neck.getText().toString(), 0, 12);
            }
        });

        chestSize = (EditText) v.findViewById(R.id.et_statChest);
        if (log[16].equals("0")) {chestSize.setText("");} else {chestSize.setText(log[16]);}
        chestSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberPicker(String.valueOf(getResources().getText(R.string.stat_chest)), chestSize.getText().toString(), 0, 2);
            }
        });

        bicepLSize = (EditText) v.findViewById(R.id.et_statArmL);
        if (log[17].equals("0")) {bicepLSize.setText("");} else {bicepLSize.setText(log[17]);}
        bicepLSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberPicker(String.valueOf(getResources().getText(R.string.stat_armL)), bicepLSize.getText().toString(), 0, 3);
            }
        });

        bicepRSize = (EditText) v.findViewById(R.id.et_statArmR);
        if (log[18].equals("0")) {bicepRSize.setText("");} else {bicepRSize.setText(log[18]);}
        bicepRSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberPicker(String.valueOf(getResources().getText(R.string.stat_armR)), bicepRSize.getText().toString(), 0, 4);
            }
        });

        waistSize = (EditText) v.findViewById(R.id.et_statWaist);
        if (log[19].equals("0")) {waistSize.setText("");} else {waistSize.setText(log[19]);}
        waistSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberPicker(String.valueOf(getResources().getText(R.string.stat_waist)), waistSize.getText().toString(), 0, 5);
            }
        });

        hipsSize = (EditText) v.findViewById(R.id.et_statHips);
        if (log[20].equals("0")) {hipsSize.setText("");} else {hipsSize.setText(log[20]);}
        hipsSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberPicker(String.valueOf(getResources().getText(R.string.stat_hips)), hipsSize.getText().toString(), 0, 6);
            }
        });

        thighLSize = (EditText) v.findViewById(R.id.et_statThighL);
        if (log[21].equals("0")) {thighLSize.setText("");} else {thighLSize.setText(log[21]);}
        thighLSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberPicker(String.valueOf(getResources().getText(R.string.stat_thighL)), thighLSize.getText().toString(), 0, 7);
            }
        });

        thighRSize = (EditText) v.findViewById(R.id.et_statThighR);
        if (log[22].equals("0")) {thighRSize.setText("");} else {thighRSize.setText(log[22]);}
        thighRSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberPicker(String.valueOf(getResources().getText(R.string.stat_thighR)), thighRSize.getText().toString(), 0, 8);
            }
        });

        calfLSize = (EditText) v.findViewById(R.id.et_statCalfL);
        if (log[23].equals("0")) {calfLSize.setText("");} else {calfLSize.setText(log[23]);}
        calfLSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberPicker(String.valueOf(getResources().getText(R.string.stat_calfL)), calfLSize.getText().toString(), 0, 9);
            }
        });

        calfRSize = (EditText) v.findViewById(R.id.et_statCalfR);
        if (log[24].equals("0")) {calfRSize.setText("");} else {calfRSize.setText(log[24]);}
        calfRSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberPicker(String.valueOf(getResources().getText(R.string.stat_calfR)), calfRSize.getText().toString(), 0, 10);
            }
        });

        bodyfat = (EditText) v.findViewById(R.id.et_statBodyFat);
        if (log[25].equals("0")) {bodyfat.setText("");} else {bodyfat.setText(log[25]);}
        bodyfat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumberPicker(String.valueOf(getResources().getText(R.string.stat_body_fat)), bodyfat.getText().toString(), 0, 11);
            }
        });

        // Total inches, recalculated on save.
        totalInches = (EditText) v.findViewById(R.id.et_statTotal);
        // Total and notes are shown as stored, without the "0"-to-empty conversion used for the
        // measurements.
        totalInches.setText(log[26]);

        // Workout notes, saved when the user presses "done".
        wo_notes = (EditText) v.findViewById(R.id.et_wo_notes);
        wo_notes.setText(log[27]);
        if (wo_notes != null) {
            wo_notes.setHorizontallyScrolling(false);
            wo_notes.setLines(3);
        }
        // Notes are saved here only on the keyboard's done action; leaving the field another way
        // does not save them, though any later picker or date change saves them with the rest.
        wo_notes.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    // Save.
                    saveMeasurements();

                    // Code to hide the soft keyboard after edit.
                    if (v.getWindowToken() != null) {
                        // Hiding the keyboard needs the window token; when the view is not
                        // attached the token is null and this step is skipped.
                        InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(v.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    handled = true;
                }
                // Returning false for other actions leaves them to the default handling.
                return handled;
            }
        });

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Formats as month/day/year with the month shifted from zero-based, e.g. pMonth 11 and pDay 3
     * give "12/3/" followed by the year and a trailing space.
     */
    private void updateDisplay() {
        pDisplayDate.setText(
                new StringBuilder()
                        // Month is 0 based so add 1
                        .append(pMonth + 1).append("/")
                        .append(pDay).append("/")
                        .append(pYear).append(" "));
    }

    /**
     * An empty field starts the picker at "0"; otherwise the field's current text is passed
     * unchanged.
     */
    private void showNumberPicker(String title, String number, int mode, int whichTextView) {
        String nowNumber = "0";
        if (!number.equals("")) {
            nowNumber = number;
        }
        FocusPointsNumberPickerDialog npd = new FocusPointsNumberPickerDialog(getActivity(), listener, nowNumber, mode, whichTextView, title);
        npd.show();
    }

    /**
     * Rewrites the whole row from the current screen contents each time, not just the changed
     * value.
     */
    public void saveMeasurements() {

        int wo_date_month = pMonth;
        int wo_date_day = pDay;
        int wo_date_year = pYear;
        double saveWeight, chestDouble, bicepLDouble, bicepRDouble, waistDouble, hipsDouble, thighLDouble, thighRDouble, calfLDouble, calfRDouble, bodyFatDouble, totalIdouble, theNeckDouble, total;

        // Commas become points so decimal-comma input such as "12,5" parses as 12.5; empty text
        // counts as 0, and any other non-numeric text makes Double.parseDouble throw
        // NumberFormatException.
        if (theWeight.getText().toString().isEmpty()) { saveWeight = 0; } else { String sw = theWeight.getText().toString(); saveWeight = Double.parseDouble(sw.replace(',', '.')); }
        if (chestSize.getText().toString().isEmpty()) { chestDouble = 0; } else { String cs = chestSize.getText().toString(); chestDouble = Double.parseDouble(cs.replace(',', '.')); }
        if (bicepLSize.getText().toString().isEmpty()) { bicepLDouble = 0; } else { String bsl = bicepLSize.getText().toString(); bicepLDouble = Double.parseDouble(bsl.replace(',', '.')); }
        if (bicepRSize.getText().toString().isEmpty()) { bicepRDouble = 0; } else { String bsr = bicepRSize.getText().toString(); bicepRDouble = Double.parseDouble(bsr.replace(',', '.')); }
        if (waistSize.getText().toString().isEmpty()) { waistDouble = 0; } else { String ws = waistSize.getText().toString(); waistDouble = Double.parseDouble(ws.replace(',', '.')); }
        if (hipsSize.getText().toString().isEmpty()) { hipsDouble = 0; } else { String hs = hipsSize.getText().toString(); hipsDouble = Double.parseDouble(hs.replace(',', '.')); }
        if (thighLSize.getText().toString().isEmpty()) { thighLDouble = 0; } else { String tsl = thighLSize.getText().toString(); thighLDouble = Double.parseDouble(tsl.replace(',', '.')); }
        if (thighRSize.getText().toString().isEmpty()) { thighRDouble = 0; } else { String tsr = thighRSize.getText().toString(); thighRDouble = Double.parseDouble(tsr.replace(',', '.')); }
        if (calfLSize.getText().toString().isEmpty()) { calfLDouble = 0; } else { String csl = calfLSize.getText().toString(); calfLDouble = Double.parseDouble(csl.replace(',', '.')); }
        if (calfRSize.getText().toString().isEmpty()) { calfRDouble = 0; } else { String csr = calfRSize.getText().toString(); calfRDouble = Double.parseDouble(csr.replace(',', '.')); }
        if (neck.getText().toString().isEmpty()) { theNeckDouble = 0; } else { String gn = neck.getText().toString(); theNeckDouble = Double.parseDouble(gn.replace(',', '.')); }

        // Calculate total inches.
        total = chestDouble + bicepLDouble + bicepRDouble + waistDouble + hipsDouble + thighLDouble + thighRDouble + calfLDouble + calfRDouble + theNeckDouble;

        // The total above sums only the ten circumference fields and leaves out weight and body
        // fat; e.g. chest 40 and waist 32 with the rest empty give 72.
        if (bodyfat.getText().toString().isEmpty()) { bodyFatDouble = 0; } else { String bf = bodyfat.getText().toString(); bodyFatDouble = Double.parseDouble(bf.replace(',', '.')); }
        // String.format uses the default locale, so a comma locale writes "72,00"; the replace on
        // the next line turns that back into 72.00, and the stored total is therefore rounded to
        // two decimals.
        totalInches.setText(String.format("%.2f", total));  // Set to the totalInches screen.
        if (totalInches.getText().toString().isEmpty()) { totalIdouble = 0; } else { String ti = totalInches.getText().toString(); totalIdouble = Double.parseDouble(ti.replace(',', '.')); }

        String theNotes = wo_notes.getText().toString();
        // Leading and trailing whitespace is dropped before storing.
        theNotes = theNotes.trim();

        // Save data here.
        GetLeanSQLiteHelper db = new GetLeanSQLiteHelper((FocusPoints_main)this.getActivity());
        // The helper takes the measurements in its own order, neck first, which differs from the
        // order on screen, so new fields must be added in matching positions.
        db.updateMeasurements(dbTable, userName, userCycle, rowID, wo_date_month, wo_date_day, wo_date_year, theNeckDouble, chestDouble, bicepLDouble, bicepRDouble, waistDouble, hipsDouble, thighLDouble, thighRDouble, calfLDouble, calfRDouble, saveWeight, bodyFatDouble, totalIdouble, theNotes);
    }

}
