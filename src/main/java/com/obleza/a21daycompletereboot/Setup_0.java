package com.obleza.a21daycompletereboot;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

/**
 * Entry point of setup: the user agreement comes first, then the schedule step.
 */
public class Setup_0 extends AppCompatActivity {

    /**
     * Preference key; once stored as true, the agreement dialog is not shown again on this
     * install.
     */
    private static final String WARNING_AGREEMENT = "user_agreed_2_warning";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Show activity transition
        overridePendingTransition(R.anim.right2left, R.anim.left2right);

        //Show the layout
        setContentView(R.layout.setup_main);

        //Prepare the toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(String.valueOf(getResources().getText(R.string.section_title_setup)));
        setSupportActionBar(toolbar);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean theAgreement = sharedPreferences.getBoolean(WARNING_AGREEMENT, false);
        // Only on first creation or while the agreement is unanswered; after recreation the
        // FragmentManager restores the current step itself, and replacing it here would send the
        // user back to the first step.
        if (savedInstanceState == null || theAgreement != true) {

            //Check if the user has already accepted the agreement
            if (theAgreement != true) {
                showAgreement();
            } else {
                //Load the next screen
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new Setup_0_frag())
                        .commit();
            }
        }
    }

    public void showAgreement(){

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        String theMsg = String.valueOf(getResources().getText(R.string.userAgreementMessage));

        //Organize first time launch information
        alert.setTitle(String.valueOf(getResources().getText(R.string.user_agreement)));
        alert.setMessage(theMsg);
        // Not cancelable, so Back or an outside tap cannot dismiss it without a choice.
        alert.setCancelable(false);

        //Set dialog alert attributes
        alert.setPositiveButton(String.valueOf(getResources().getText(R.string.agree)), new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int whichButton){

                //Remember that the user agreed
                SharedPreferences sharedPreferences = PreferenceManager
                        .getDefaultSharedPreferences(Setup_0.this);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(WARNING_AGREEMENT, true);
                // apply() updates the in-memory preferences at once and writes to disk later.
                editor.apply();

                //Load the next screen
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new Setup_0_frag())
                        .commit();
            }
        });

        alert.setNegativeButton(String.valueOf(getResources().getText(R.string.refuse)), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                //Close the app
                finish();
            }
        });

        //Show dialog alert
        alert.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_setup, menu);
        return true;
    }
}
