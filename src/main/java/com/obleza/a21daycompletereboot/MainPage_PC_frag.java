/*
 * Shows the program-complete home screen, with links to focus points and reports and three
 * actions: start another cycle, reset the current cycle, or wipe all app data. Each action goes
 * through two dialogs. The first warns, and only its positive button opens a second "are you sure"
 * dialog. That second dialog's positive button changes the database through GetLeanSQLiteHelper,
 * rewrites keys in the default SharedPreferences, and then swaps the container fragment, or shows
 * the agreement after a wipe. The user name and cycle number are read from those preferences in
 * onCreate and used by the dialogs and the async task.
 */
package com.obleza.a21daycompletereboot;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

/**
 * The host must be a MainActivity that is also an AppCompatActivity, since getActivity() is cast
 * to both, and it must have a view with id container for the fragment swaps.
 */
public class MainPage_PC_frag extends Fragment {

    /**
     * Written only by the wipe confirmation, from the freshly reset preferences, to choose whether
     * to show the agreement; both start false.
     */
    boolean theAgreement = false;
    boolean theSetup = false;

    /**
     * Preference keys for flags shared with the setup flow: the wipe clears the agreement, setup
     * and reset-cycle flags, and the add and reset dialogs set the two cycle flags.
     */
    private static final String WARNING_AGREEMENT = "user_agreed_2_warning";
    private static final String SETUP_COMPLETE = "setup_complete";
    private static final String SETUP_ADD_NEW_CYCLE_COMPLETE = "setup_add_new_cycle_complete";
    private static final String SETUP_RESET_CYCLE_COMPLETE = "setup_reset_cycle_complete";

    /**
     * Cached copies of the userName and userCycle preferences; the initial values equal the
     * fallbacks used when a preference is missing.
     */
    private String userName = "username";
    private int userCycle = 1;

    /**
     * Android recreates fragments through this no-argument constructor, so all state here comes
     * from preferences rather than arguments.
     */
    public MainPage_PC_frag() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tells the fragment that it has an option menu
        setHasOptionsMenu(true);

        // resetCycleDialogSanity and the async task use the values loaded here; for example, a
        // stored cycle of 3 makes the reset title end in 3.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        userName = sharedPrefs.getString("userName", "username");
        userCycle = sharedPrefs.getInt("userCycle", 1);

        // Builds a database helper with the host activity and does not keep it; the cast requires
        // the host to be a MainActivity.
        new GetLeanSQLiteHelper((MainActivity) getActivity());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any items already in the menu, so only the program_complete items
        // appear while this fragment is shown.
        menu.clear();
        inflater.inflate(R.menu.program_complete, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.main_page_pc_frag, container, false);

        // Focus points opens as a separate activity, while reports and the three options stay
        // inside this activity.
        TextView tvFocusPoints = (TextView) v.findViewById(R.id.tvFocusPoints);
        Button btnReports = (Button) v.findViewById(R.id.btnReports);
        Button btnOption_1 = (Button) v.findViewById(R.id.btnOption_1);
        Button btnOption_2 = (Button) v.findViewById(R.id.btnOption_2);
        Button btnOption_3 = (Button) v.findViewById(R.id.btnOption_3);

        // OnClick Listeners...
        tvFocusPoints.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent fps= new Intent(getActivity(), FocusPoints_main.class);
                startActivity(fps);
            }
        });

        btnReports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports replaces this fragment in the container, and the transaction is not
                // added to the back stack.
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new Reports_frag())
                        .commit();
            }
        });

        // Options 1 to 3 open the first dialog for add cycle, reset cycle and wipe, in that order.
        btnOption_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCycleDialog();
            }
        });

        btnOption_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetCycleDialog();
            }
        });

        btnOption_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wipeResetAppDialog();
            }
        });

        return v;
    }// OnCreateView

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Sets the action bar title to the short app name; the cast requires an AppCompatActivity
        // host.
        super.onActivityCreated(savedInstanceState);
        // Change Title
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setTitle(String.valueOf(getResources().getText(R.string.app_name_short)));

    }

    /**
     * First step of adding a cycle: Yes opens the second confirmation, and Cancel only closes the
     * dialog, leaving all data untouched.
     */
    public void addCycleDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(String.valueOf(getResources().getText(R.string.action_add_cycle)));
        builder.setMessage(String.valueOf(getResources().getText(R.string.action_add_cycle_warn)));

        //add a button
        builder.setPositiveButton(String.valueOf(getResources().getText(R.string.yes)), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                addCycleDialogSanity();
            }
        });

        builder.setNegativeButton(String.valueOf(getResources().getText(R.string.cancel)), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Second step of adding a cycle; only its Yes button changes any data.
     */
    public void addCycleDialogSanity() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(String.valueOf(getResources().getText(R.string.action_add_cycle)));
        builder.setMessage(String.valueOf(getResources().getText(R.string.are_you_sure)));

        //add a button
        builder.setPositiveButton(String.valueOf(getResources().getText(R.string.yes)), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // The database is adjusted before the preferences, so if addNewCycleAdjust throws,
                // the stored cycle number stays the old one.
                GetLeanSQLiteHelper db = new GetLeanSQLiteHelper((MainActivity) getActivity());

                db.addNewCycleAdjust();


                // The cycle is reread from preferences instead of taken from the field, so it
                // counts from the latest stored value: a stored 2 becomes 3. The field itself
                // keeps the value before the increment.
                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                userName = sharedPrefs.getString("userName", "username");
                userCycle = sharedPrefs.getInt("userCycle", 1);
                int newCycle = userCycle + 1;

                SharedPreferences.Editor editor = sharedPrefs.edit();
                // Marks the reset step as done and the add-new-cycle step as pending before the
                // new-cycle setup screen opens.
                editor.putBoolean(SETUP_RESET_CYCLE_COMPLETE, true);
                editor.putBoolean(SETUP_ADD_NEW_CYCLE_COMPLETE, false);
                editor.putInt("userCycle", newCycle);

            /*
                SHARED PREFS RESET
             */
                editor.putString("weight_lb", "0");
                // Weights and water are stored as strings and reset to "0", while the numeric date
                // fields reset to 0.
                editor.putString("weight_dec", "0");
                editor.putString("current_weight", "0");
                editor.putInt("p_c1", 0);
                editor.putInt("p_c2", 0);
                editor.putInt("p_c3", 0);
                editor.putInt("p_c4", 0);
                editor.putInt("p_c5", 0);
                editor.putInt("p_c6", 0);
                editor.putInt("p_c7", 0);
                // Each of the 21 p2u_d keys goes back to 1, unlike the seven p_c keys above, which
                // go to 0.
                editor.putInt("p2u_d1", 1);
                editor.putInt("p2u_d2", 1);
                editor.putInt("p2u_d3", 1);
                editor.putInt("p2u_d4", 1);
                editor.putInt("p2u_d5", 1);
                editor.putInt("p2u_d6", 1);
                editor.putInt("p2u_d7", 1);
                editor.putInt("p2u_d8", 1);
                editor.putInt("p2u_d9", 1);
                editor.putInt("p2u_d10", 1);
                editor.putInt("p2u_d11", 1);
                editor.putInt("p2u_d12", 1);
                editor.putInt("p2u_d13", 1);
                editor.putInt("p2u_d14", 1);
                editor.putInt("p2u_d15", 1);
                editor.putInt("p2u_d16", 1);
                editor.putInt("p2u_d17", 1);
                editor.putInt("p2u_d18", 1);
                editor.putInt("p2u_d19", 1);
                editor.putInt("p2u_d20", 1);
                editor.putInt("p2u_d21", 1);
                editor.putString("water_oz", "0");
                editor.putInt("pMonth", 0);
                editor.putInt("pDay", 0);
                editor.putInt("pYear", 0);
                // start_date is cleared to an empty string here, whereas the wipe writes
                // "00/00/00".
                editor.putString("start_date", "");
                editor.putInt("start_pMonth", 0);
                editor.putInt("start_pDay", 0);
                editor.putInt("start_pYear", 0);
                // currentDay_nbr restarts at 1.
                editor.putInt("currentDay_nbr", 1);
                editor.putString("containersOriginal", "");
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the next screen already reads the reset values.
                editor.apply();

            /*
                Toast and Transition to adding a new cycle
             */
                MyMethods myMe = new MyMethods(getActivity());
                // The toast and the switch to SetupAddCycle_0_frag come after the reset, so that
                // screen starts from cleared values; this replacement is not added to the back
                // stack.
                myMe.makeToast(String.valueOf(getResources().getText(R.string.cycle_added)));
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new SetupAddCycle_0_frag())
                        .commit();

            }//builder positive on click
        });

        builder.setNegativeButton(String.valueOf(getResources().getText(R.string.cancel)), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * First step of resetting the current cycle: OK opens resetCycleDialogSanity, and Cancel only
     * closes the dialog.
     */
    public void resetCycleDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(String.valueOf(getResources().getText(R.string.action_reset_cycle)));
        builder.setMessage(String.valueOf(getResources().getText(R.string.this_will_close_current_cycle_data)));

        //add a button
        builder.setPositiveButton(String.valueOf(getResources().getText(R.string.ok)), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                resetCycleDialogSanity();
            }
        });

        builder.setNegativeButton(String.valueOf(getResources().getText(R.string.cancel)), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Second step of resetting; unlike adding a cycle, it keeps the cycle number and restarts that
     * same cycle.
     */
    public void resetCycleDialogSanity() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The title names the cycle being reset, taken from the field loaded in onCreate; for
        // cycle 2 it reads the reset label followed by " 2".
        builder.setTitle(getResources().getText(R.string.action_reset_cycle) + " " + userCycle);
        builder.setMessage(String.valueOf(getResources().getText(R.string.are_you_sure)));

        //add a button
        builder.setPositiveButton(String.valueOf(getResources().getText(R.string.reset)), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                /*
                RESET USER CYCLE APPDATA
                 */

                GetLeanSQLiteHelper db = new GetLeanSQLiteHelper((MainActivity) getActivity());

                // Passes the field values for user and cycle to the database reset before any
                // preference is cleared.
                db.resetUserCycle(userName, userCycle);


                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                SharedPreferences.Editor editor = sharedPrefs.edit();
                // Only the reset-cycle flag is cleared here, and userCycle is not written, so the
                // same cycle number is set up again.
                editor.putBoolean(SETUP_RESET_CYCLE_COMPLETE, false);

            /*
                SHARED PREFS RESET
             */
                editor.putString("weight_lb", "0");
                editor.putString("weight_dec", "0");
                editor.putString("current_weight", "0");
                editor.putInt("p_c1", 0);
                editor.putInt("p_c2", 0);
                editor.putInt("p_c3", 0);
                editor.putInt("p_c4", 0);
                editor.putInt("p_c5", 0);
                editor.putInt("p_c6", 0);
                editor.putInt("p_c7", 0);
                // Unlike adding a cycle, a reset also sets programSchedule back to "21DF".
                editor.putString("programSchedule", "21DF");
                editor.putInt("p2u_d1", 1);
                editor.putInt("p2u_d2", 1);
                editor.putInt("p2u_d3", 1);
                editor.putInt("p2u_d4", 1);
                editor.putInt("p2u_d5", 1);
                editor.putInt("p2u_d6", 1);
                editor.putInt("p2u_d7", 1);
                editor.putInt("p2u_d8", 1);
                editor.putInt("p2u_d9", 1);
                editor.putInt("p2u_d10", 1);
                editor.putInt("p2u_d11", 1);
                editor.putInt("p2u_d12", 1);
                editor.putInt("p2u_d13", 1);
                editor.putInt("p2u_d14", 1);
                editor.putInt("p2u_d15", 1);
                editor.putInt("p2u_d16", 1);
                editor.putInt("p2u_d17", 1);
                editor.putInt("p2u_d18", 1);
                editor.putInt("p2u_d19", 1);
                editor.putInt("p2u_d20", 1);
                editor.putInt("p2u_d21", 1);
                editor.putString("water_oz", "0");
                editor.putInt("pMonth", 0);
                editor.putInt("pDay", 0);
                editor.putInt("pYear", 0);
                editor.putString("start_date", "");
                editor.putInt("start_pMonth", 0);
                editor.putInt("start_pDay", 0);
                editor.putInt("start_pYear", 0);
                editor.putInt("currentDay_nbr", 1);
                editor.putString("containersOriginal", "");
                editor.apply();
                MyMethods myMe = new MyMethods(getActivity());
                myMe.makeToast(String.valueOf(getResources().getText(R.string.cycle_reset)));

                // Goes to SetupCycle_0_frag, not to the add-cycle setup screen used after adding a
                // cycle.
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new SetupCycle_0_frag())
                        .commit();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * First step of the full wipe: OK opens wipeResetDialogSanity, and Cancel only closes the
     * dialog.
     */
    public void wipeResetAppDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(String.valueOf(getResources().getText(R.string.action_wipe_reset)));
        builder.setMessage(String.valueOf(getResources().getText(R.string.this_will_wipe_all_data)));

        //add a button
        builder.setPositiveButton(String.valueOf(getResources().getText(R.string.ok)), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                wipeResetDialogSanity();
            }//builder positive on click
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Final wipe confirmation: the Wipe button clears the database and the setup preferences, then
     * sends the user back through the agreement.
     */
    public void wipeResetDialogSanity() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(String.valueOf(getResources().getText(R.string.action_wipe_reset)));
        builder.setMessage(String.valueOf(getResources().getText(R.string.are_you_sure)));

        //add a button
        builder.setPositiveButton(String.valueOf(getResources().getText(R.string.wipe)), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                GetLeanSQLiteHelper dbGL = new GetLeanSQLiteHelper((MainActivity) getActivity());
                // wipe_all runs on the UI thread and finishes before any preference is touched.
                dbGL.wipe_all();

                //
                // Wipe the sharedPrefs
                //
                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                SharedPreferences.Editor editor = sharedPrefs.edit();
                // Clearing the agreement and setup flags returns those checks to their first-run
                // state.
                editor.putBoolean(WARNING_AGREEMENT, false);
                editor.putBoolean(SETUP_COMPLETE, false);
                editor.putBoolean(SETUP_RESET_CYCLE_COMPLETE, false);

                // gender is reset only by the wipe. The wipe does not write the p2u_d keys,
                // currentDay_nbr, programSchedule, userCycle or userName.
                editor.putString("gender", "0");
                editor.putString("weight_lb", "0");
                editor.putString("weight_dec", "0");
                editor.putString("current_weight", "0");
                editor.putInt("p_c1", 0);
                editor.putInt("p_c2", 0);
                editor.putInt("p_c3", 0);
                editor.putInt("p_c4", 0);
                editor.putInt("p_c5", 0);
                editor.putInt("p_c6", 0);
                editor.putInt("p_c7", 0);
                editor.putString("water_oz", "0");
                editor.putInt("pMonth", 0);
                editor.putInt("pDay", 0);
                editor.putInt("pYear", 0);
                // start_date becomes "00/00/00" here, whereas adding and resetting a cycle write
                // an empty string.
                editor.putString("start_date", "00/00/00");
                editor.putInt("start_pMonth", 0);
                editor.putInt("start_pDay", 0);
                editor.putInt("start_pYear", 0);
                editor.putString("containersOriginal", "");
                editor.apply();

                // Reads back the flags just written; apply() has already updated the in-memory
                // values, so theAgreement is false at this point.
                theAgreement = sharedPrefs.getBoolean(WARNING_AGREEMENT, false);
                theSetup = sharedPrefs.getBoolean(SETUP_COMPLETE, false);

                // The condition is true exactly when theAgreement is true, whatever theSetup
                // holds. After the writes above it is false, so the agreement screen is shown.
                if(theAgreement == true && theSetup == true || theAgreement == true) {


                } else {
                    //Transition to Setup: the agreement, whose Agree opens the first setup
                    ((MainActivity) getActivity()).showAgreement();
                }
            }//builder positive on click
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * execute() calls onPreExecute on the calling thread first, so the toast and the fragment
     * switch happen before any database rows are added.
     */
    public void addNewCycle2Database() {
        // Run AsyncTask
        addNewCycle2DatabaseAsync task = new addNewCycle2DatabaseAsync();
        task.execute();

    }// End addNewCycle2Database()...
    /*
          ASYNCTASK HELPER CLASS
          */
    private class addNewCycle2DatabaseAsync extends AsyncTask<String, Void, String> {

        /*
    ONPOSTEXECUTE
     */
        @Override
        protected void onPostExecute(String result) {
            // Do Nothing
        }// End onPostExecute()...

        /*
        ONPREEXECUTE
         */
        @Override
        protected void onPreExecute() {

            // Toast and transition
            MyMethods myMe = new MyMethods(getActivity());
            // Shows the cycle-added toast and swaps to SetupCycle_0_frag before doInBackground
            // starts.
            myMe.makeToast(String.valueOf(getResources().getText(R.string.cycle_added)));

            getFragmentManager().beginTransaction()
                    .replace(R.id.container, new SetupCycle_0_frag())
                    .commit();

        }// End onPreExecute()...

        /*
        DOINBACKGROUND
         */
        @Override
        protected String doInBackground(String... params) {

            // Runs off the UI thread and adds rows for the user and cycle held in the fields at
            // run time: water and weight data with a count argument of 21, the 21DF workouts, and
            // the measurement data.
            GetLeanSQLiteHelper dbGL = new GetLeanSQLiteHelper((MainActivity) getActivity());

            dbGL.addWaterData2Table(userName, userCycle, 21);

            // Add 21DF Workouts to the database
            dbGL.add21DF_WOs2Table(userName, userCycle);

            // Add Weight Records
            dbGL.addWeightDays(userName, userCycle, 21);

            // Add Measurements
            dbGL.addMeasurementData(userName, userCycle);

            // No result is produced; onPostExecute receives null and does nothing with it.
            return null;
        }// End doInBackground()...

        /*
        ONPROGRESSUPDATE
         */
        @Override
        protected void onProgressUpdate(Void... values) {

        }
    }// End of AsyncTask Class...




}// MainPage_PC_frag
