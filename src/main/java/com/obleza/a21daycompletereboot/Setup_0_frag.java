/*
 * Shows the first setup step: a spinner of program schedules preselected from the saved
 * "programSchedule" preference, a Cancel button that closes the app, and a Next button that saves
 * the chosen schedule and swaps this fragment for Setup_1_frag in R.id.container. The preference
 * is read in onCreate and the views are bound in onCreateView. The listeners are attached in
 * onActivityCreated, which relies on the buttons already being set by then.
 */
package com.obleza.a21daycompletereboot;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

public class Setup_0_frag extends Fragment {

    String prefProgramSchedule;
    Button btn_cancel;
    Button btn_next;
    Spinner spProgramSchedule;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Falls back to "21DF" when no schedule has been saved yet, the same default SetupTheDB
        // uses.
        prefProgramSchedule = PreferenceManager
                .getDefaultSharedPreferences(getActivity())
                .getString("programSchedule", "21DF");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //Load the layout
        View v = inflater.inflate(R.layout.setup_0, container, false);

        //Set the buttons
        btn_cancel      = (Button) v.findViewById(R.id.btn_cancel);
        btn_next        = (Button) v.findViewById(R.id.btn_next);
        spProgramSchedule = (Spinner) v.findViewById(R.id.spProgramSchedule);

        // Spinner Drop down elements
        ArrayAdapter<CharSequence> dataAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.programSchedule, R.layout.spinner_layout22);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spProgramSchedule.setAdapter(dataAdapter);

        // Select the saved schedule
        int spinnerPosition = dataAdapter.getPosition(prefProgramSchedule);
        // getPosition matches the saved text against the array's items and returns -1 when nothing
        // matches, so the saved string has to equal an entry of R.array.programSchedule exactly.
        spProgramSchedule.setSelection(spinnerPosition);


        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        //Update the toolbar title
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getResources().getText(R.string.section_title_setup));

        //Set button listener
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                //Close the app
                getActivity().finish();
                // finish only ends this activity; System.exit then ends the whole process as well.
                System.exit(0);
            }
        });

        //Set button listener
        btn_next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String programSchedule;

                //Save the selected program schedule
                programSchedule = (String) spProgramSchedule.getSelectedItem();
                SharedPreferences sharedPreferences = PreferenceManager
                        .getDefaultSharedPreferences(getActivity());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // The spinner item text is saved as is. SetupTheDB later installs the 21DFX data
                // only when this equals "21DFX", and the 21DF data for anything else.
                editor.putString("programSchedule", programSchedule);
                editor.apply();

                //Move to the next screen
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new Setup_1_frag())
                        .commit();
            }
        });
    }
}
