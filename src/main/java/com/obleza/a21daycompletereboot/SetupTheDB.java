package com.obleza.a21daycompletereboot;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Runs the database fill for the saved schedule on a background task, then shows a guidance dialog
 * and swaps in the main page.
 */
public class SetupTheDB extends Fragment {

    String programSchedule;

    private String dbTable = "program1";
    private String userName = "username";
    private int userCycle = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(getActivity());

        // Defaults of "username" and cycle 1 apply when setup has not stored these keys.
        userName = sharedPreferences.getString("userName", "username");
        userCycle = sharedPreferences.getInt("userCycle", 1);
        // Read here in onCreate, which runs before onActivityCreated, so the schedule check below
        // sees the stored value or "21DF".
        programSchedule = sharedPreferences.getString("programSchedule", "21DF");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        //Check which schedule type and install appropriate database

        if (programSchedule.equals("21DFX")) {
            // Only the exact string "21DFX" selects this set; the comparison is case-sensitive.
            install_21DFX_CycleDatabase();
        } else {
            // Any other value, including the default "21DF", installs the 21DF workouts.
            install_21DF_CycleDatabase();
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the host's items so only the setup menu is shown while this fragment is on
        // screen.
        menu.clear();
        inflater.inflate(R.menu.setup, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //Load the layout
        View v = inflater.inflate(R.layout.progress_frag, container, false);

        return v;
    }

    public void install_21DF_CycleDatabase(){
        // An AsyncTask instance can be executed only once, so each call builds a new one.
        reinstall_21DF_CycleDatabaseAsync task = new reinstall_21DF_CycleDatabaseAsync();
        task.execute();
    }

    public void install_21DFX_CycleDatabase(){
        reinstall_21DFX_CycleDatabaseAsync task = new reinstall_21DFX_CycleDatabaseAsync();
        task.execute();
    }

    /**
     * Same steps as the 21DF task except the workout call, add21DFX_WOs2Table.
     */
    private class reinstall_21DFX_CycleDatabaseAsync extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {

        }

        /**
         * Runs off the main thread; the helper casts the host to MainActivity, so any other host
         * activity throws ClassCastException here.
         */
        @Override
        protected String doInBackground(String... params) {

            //Create instance of Lean SQLite Helper
            GetLeanSQLiteHelper db = new GetLeanSQLiteHelper((MainActivity) getActivity());

            //Fill the Table with program data
            db.addWaterData2Table(userName, userCycle, 21);

            //Fill Workout Program, Schedule and add to History table
            db.add21DFX_WOs2Table(userName, userCycle);

            //Create addSchedule2Table
            db.addSchedule2Table(userName, userCycle);

            //Create a weight table
            db.addWeightDays(userName, userCycle, 21);

            //Create a measurement table
            db.addMeasurementData(userName, userCycle);

            //Create a food possibles table
            db.addFoodListDBItem();

            //Refill the Default Exercise Database
            db.addDefaultExercises2Table();

            // The result is not used; onPostExecute always receives null.
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        /**
         * Runs on the main thread only after every insert above has finished, so the main page
         * opens with the data in place.
         */
        @Override
        protected void onPostExecute(String result) {
            // A fragment that was detached meanwhile (the activity was recreated) has no screen
            // left to update.
            if (!isAdded()) return;

            //Display confirmation message box
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(getActivity());

            builder.setTitle(String.valueOf(getResources().getText(R.string.section_title_guidance)));
            builder.setMessage(String.valueOf(getResources().getText(R.string.guidance_help)));
            builder.setPositiveButton(String.valueOf(getResources().getText(R.string.ok)), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            // The dialog is built on the activity, not this fragment's view, so replacing the
            // fragment below leaves it open over MainPage_frag.
            AlertDialog dialog = builder.create();
            dialog.show();

            //Return to the Main UI
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, new MainPage_frag())
                    .commitAllowingStateLoss();
        }


    }

    /**
     * Same steps as the 21DFX task except the workout call, add21DF_WOs2Table.
     */
    private class reinstall_21DF_CycleDatabaseAsync extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {

            //Create instance of Lean SQLite Helper
            GetLeanSQLiteHelper db = new GetLeanSQLiteHelper((MainActivity) getActivity());

            //Fill the Table with program data
            db.addWaterData2Table(userName, userCycle, 21);

            //Fill Workout Program, Schedule and add to History table
            db.add21DF_WOs2Table(userName, userCycle);

            //Create addSchedule2Table
            db.addSchedule2Table(userName, userCycle);

            //Create a weight table
            db.addWeightDays(userName, userCycle, 21);

            //Create a measurement table
            db.addMeasurementData(userName, userCycle);

            //Create a food possibles table
            db.addFoodListDBItem();

            //Refill the Default Exercise Database
            db.addDefaultExercises2Table();

            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        @Override
        protected void onPostExecute(String result) {
            // A fragment that was detached meanwhile (the activity was recreated) has no screen
            // left to update.
            if (!isAdded()) return;

            //Display confirmation message box
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(getActivity());

            builder.setTitle(String.valueOf(getResources().getText(R.string.section_title_guidance)));
            builder.setMessage(String.valueOf(getResources().getText(R.string.guidance_help)));
            builder.setPositiveButton(String.valueOf(getResources().getText(R.string.ok)), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();

            //Return to the Main UI
            getFragmentManager().beginTransaction()
                    .replace(R.id.container, new MainPage_frag())
                    .commitAllowingStateLoss();
        }


    }
}
