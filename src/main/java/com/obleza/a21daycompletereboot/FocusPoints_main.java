/*
 * Shows a screen with a toolbar and a fragment, and from its options menu builds plain-text
 * summaries of body measurements read through GetLeanSQLiteHelper, then hands them to the system
 * share chooser. onCreate reads the user name and cycle from default shared preferences into
 * fields that both share methods pass, with the fixed table name, to getMeasurementData, so
 * onCreate must run before any menu action. Each share method turns the returned string array into
 * a subject and a body by fixed index positions and starts an ACTION_SEND chooser.
 */
package com.obleza.a21daycompletereboot;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

public class FocusPoints_main extends AppCompatActivity {
    /**
     * userName and userCycle are loaded once in onCreate, so later preference changes are not seen
     * until the activity is created again; dbTable is the table both share methods query.
     */
    private String userName, dbTable;
    private int userCycle;
    /**
     * The day number passed to the single-day query; onCreate sets 2, and shareMeasurements
     * overwrites it from preferences each time it runs.
     */
    int fbDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called before the layout is set so the fade animations replace the default transition
        // into this screen.
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        setContentView(R.layout.focus_points_main);

        dbTable = "program1";
        fbDay = 2;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getText(R.string.focus_points));
        setSupportActionBar(toolbar);

        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Missing keys fall back to "username" and cycle 1, so the queries still get a name and a
        // cycle on first use.
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        userName = sharedPreferences.getString("userName", "username");
        userCycle = sharedPreferences.getInt("userCycle", 1);

        // The fragment is replaced on every onCreate, including after a configuration change, so a
        // new instance takes the container each time.
        getFragmentManager().beginTransaction()
                .replace(R.id.container, new FocusPoints_b()).commit();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.focus_points, menu);
        return true;
    }

    /**
     * Returns true for the two share items it handles; any other item, such as the up button
     * enabled in onCreate, goes to the superclass, and its result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag;
        int id = item.getItemId();

        switch (id) {
            case R.id.action_share_stats:
                shareMeasurements();
                flag = true;
                break;

            case R.id.action_share_stats_report:
                shareStatsReport();
                flag = true;
                break;

            default:
                flag = super.onOptionsItemSelected(item);
                break;
        }

        return flag;
    }

    /**
     * Reads the stored fbDay (default 2), fetches that day's row for the current user and cycle,
     * and shares it as text. The array needs at least 28 entries: index 6 is the day, 11 to 13 the
     * date parts, 14 weight, 15 to 24 the ten measurements, 25 body fat, 26 total and 27 notes.
     */
    public void  shareMeasurements(){
        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        fbDay = sharedPreferences.getInt("fbDay", 2);
        GetLeanSQLiteHelper db = new GetLeanSQLiteHelper(this);
        String[] statsInfo = db.getMeasurementData(dbTable, userName, userCycle, fbDay);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);

        // Integer.parseInt throws NumberFormatException if index 6 is not a whole number, and the
        // chooser then never opens.
        int theDay = Integer.parseInt(statsInfo[6]);
        String statsSubject = "21 Day Fix: Cycle " + userCycle + " - " + getResources().getText(R.string.day) + " " + theDay;

        // The stored month is shifted up by one for display: "4" becomes 5, and "0" takes the
        // first branch and becomes 1. The result is joined with indexes 12 and 13 by hyphens.
        int intMonth = 0;
        if (!statsInfo[11].equals("0")){
            intMonth = Integer.parseInt(statsInfo[11]);
        }
        int monthAdj;
        if (intMonth == 0) {
            monthAdj = 1;
        } else {
            monthAdj = intMonth + 1;
        }
        String theDate = monthAdj + "-" + statsInfo[12] + "-" + statsInfo[13];

        sendIntent.putExtra(Intent.EXTRA_SUBJECT, statsSubject);
        // Weight (index 14) is printed after the calf lines even though it comes before them in
        // the array; labels come from string resources, and values are inserted as stored.
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                "I wanted to share my 21 Day Fix stats \n\n" +
                        getResources().getText(R.string.cycle) + " " + userCycle + "\n" +
                        getResources().getText(R.string.day) + " " + theDay + "\n" +
                        getResources().getText(R.string.date) + ":  " + theDate + "\n" +
                        getResources().getText(R.string.stat_neck) + ":  " + statsInfo[15] + "\n" +
                        getResources().getText(R.string.stat_chest) + ":  " + statsInfo[16] + "\n" +
                        getResources().getText(R.string.stat_armL) + ":  " + statsInfo[17] + "\n" +
                        getResources().getText(R.string.stat_armR) + ":  " + statsInfo[18] + "\n" +
                        getResources().getText(R.string.stat_waist) + ":  " + statsInfo[19] + "\n" +
                        getResources().getText(R.string.stat_hips) + ":  " + statsInfo[20] + "\n" +
                        getResources().getText(R.string.stat_thighL) + ":  " + statsInfo[21] + "\n" +
                        getResources().getText(R.string.stat_thighR) + ":  " + statsInfo[22] + "\n" +
                        getResources().getText(R.string.stat_calfL) + ":  " + statsInfo[23] + "\n" +
                        getResources().getText(R.string.stat_calfR) + ":  " + statsInfo[24] + "\n" +
                        getResources().getText(R.string.stat_weight) + ":  " + statsInfo[14] + "\n" +
                        getResources().getText(R.string.stat_body_fat) + ":  " + statsInfo[25] + "\n" +
                        getResources().getText(R.string.stat_total) + ":  " + statsInfo[26] + "\n\n" +
                        getResources().getText(R.string.notes) + ":  \n" +
                        statsInfo[27] +
                        "\n\n\n21 Day Complete Reboot\n" +
                        "by Sample Apps Studio\n" +
                        "https://store.example/apps/details?id=sample.app");
        sendIntent.setType("text/plain");

        // createChooser makes the system show the list of target apps each time.
        startActivity(Intent.createChooser(sendIntent,  getResources().getText( R.string.send_to)));
    }

    /**
     * Builds a before-and-after report by querying the same table, user and cycle for day numbers
     * 1 and 2, then printing each field of the first row beside the second, separated by two
     * spaces. Both arrays need at least 28 entries, and only day0's notes are included.
     */
    public void shareStatsReport(){
        GetLeanSQLiteHelper db = new GetLeanSQLiteHelper(this);
        String[] day0 = db.getMeasurementData(dbTable, userName, userCycle, 1);
        String[] day22 = db.getMeasurementData(dbTable, userName, userCycle, 2);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);

        String statsSubject = "21 Day Fix: Cycle " + userCycle + " - "
                + getResources().getText(R.string.progress);

        // The same month shift as above, done separately for each row: a stored "0" gives 1, and
        // "11" gives 12.
        int intMonth0 = 0;
        if (!day0[11].equals("0")){
            intMonth0 = Integer.parseInt(day0[11]);
        }
        int monthAdj;
        if (intMonth0 == 0) {
            monthAdj = 1;
        } else {
            monthAdj = intMonth0 + 1;
        }
        String theDate0 = monthAdj + "-" + day0[12] + "-" + day0[13];

        int intMonth22 = 0;
        if (!day22[11].equals("0")){
            intMonth22 = Integer.parseInt(day22[11]);
        }
        int monthAdj22;
        if (intMonth22 == 0) {
            monthAdj22 = 1;
        } else {
            monthAdj22 = intMonth22 + 1;
        }
        String theDate22 = monthAdj22 + "-" + day22[12] + "-" + day22[13];

        sendIntent.putExtra(Intent.EXTRA_SUBJECT, statsSubject);
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                "I wanted to share my 21 Day Fix progress! \n\n" +
                        getResources().getText(R.string.cycle) + " " + userCycle + "\n" +
                        "Before     After  \n" +
                        getResources().getText(R.string.date) + ":  " + theDate0 + "  " + theDate22 + "\n" +
                        getResources().getText(R.string.stat_neck) + ":  " + day0[15] + "  " + day22[15] + "\n" +
                        getResources().getText(R.string.stat_chest) + ":  " + day0[16] + "  " + day22[16] + "\n" +
                        getResources().getText(R.string.stat_armL) + ":  " + day0[17] + "  " + day22[17] + "\n" +
                        getResources().getText(R.string.stat_armR) + ":  " + day0[18] + "  " + day22[18] + "\n" +
                        getResources().getText(R.string.stat_waist) + ":  " + day0[19] + "  " + day22[19] + "\n" +
                        getResources().getText(R.string.stat_hips) + ":  " + day0[20] + "  " + day22[20] + "\n" +
                        getResources().getText(R.string.stat_thighL) + ":  " + day0[21] + "  " + day22[21] + "\n" +
                        getResources().getText(R.string.stat_thighR) + ":  " + day0[22] + "  " + day22[22] + "\n" +
                        getResources().getText(R.string.stat_calfL) + ":  " + day0[23] + "  " + day22[23] + "\n" +
                        getResources().getText(R.string.stat_calfR) + ":  " + day0[24] + "  " + day22[24] + "\n" +
                        getResources().getText(R.string.stat_weight) + ":  " + day0[14] + "  " + day22[14] + "\n" +
                        getResources().getText(R.string.stat_body_fat) + ":  " + day0[25] + "  " + day22[25] + "\n" +
                        getResources().getText(R.string.stat_total) + ":  " + day0[26] + "  " + day22[26] + "\n\n" +
                        getResources().getText(R.string.notes) + ":  \n" +
                        day0[27] +
                        "\n\n\n21 Day Complete Reboot\n" +
                        "by Sample Apps Studio\n" +
                        "https://store.example/apps/details?id=sample.app");
        sendIntent.setType("text/plain");

        startActivity(Intent.createChooser(sendIntent,  getResources().getText( R.string.send_to)));

    }
}
