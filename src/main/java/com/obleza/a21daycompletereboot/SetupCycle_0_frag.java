package com.obleza.a21daycompletereboot;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

/**
 * First setup step: picks the program schedule, saves it to the default preferences, then moves on
 * to the weight step.
 */
public class SetupCycle_0_frag extends Fragment {
    Button btnExit;
    Button btnNext;
    Spinner spProgramSchedule;
    String prefProgramSchedule;

    private String userName = "username";
    private int userCycle = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Notify the system to allow an options menu for this fragment.
        setHasOptionsMenu(true);
        //this is a settings page... so we are by design using getDefaultSharedPreferences
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        //get the saved program schedule
        prefProgramSchedule = prefs.getString("programSchedule", "21DF");
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // need to clear this because the settings menu is not used in this section
        menu.clear();
        //now inflate for this fragment.
        inflater.inflate(R.menu.setup, menu);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.setup_cycle_0, container, false);


        //Back out of this page.
        btnExit = (Button) v.findViewById(R.id.btnExit);
        btnNext = (Button) v.findViewById(R.id.btnNext);
        spProgramSchedule = (Spinner) v.findViewById(R.id.spProgramSchedule);

        // Create an ArrayAdapter using the string array and a custom spinner layout
        ArrayAdapter<CharSequence> dataAdapter = ArrayAdapter.createFromResource(getActivity(),R.array.programSchedule,R.layout.spinner_layout22);
        // Specify the layout to use when the list of choices appears
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        spProgramSchedule.setAdapter(dataAdapter);
        // get preferences and assign spinner value
        int spinnerPosition = dataAdapter.getPosition(prefProgramSchedule);
        spProgramSchedule.setSelection(spinnerPosition);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getText(R.string.section_title_cycle_setup));

        //Close our app
        btnExit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getActivity().finish();
                // finish() only closes the activity. This call then ends the whole process.
                System.exit(0);
            }
        });

        //go to next page.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setup/save the user preferences
                String programSchedule = (String) spProgramSchedule.getSelectedItem();

                SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                SharedPreferences.Editor ed = mPrefs.edit();
                ed.putString("programSchedule", programSchedule);
                ed.apply();

                //go to next page.
                getFragmentManager().beginTransaction().replace(R.id.container, nextStep()).commit();
            }
        });
    }

    /**
     * The weight step that Next opens; the add-cycle twin opens its own.
     */
    Fragment nextStep() {
        return new SetupCycle_00_frag();
    }
}
