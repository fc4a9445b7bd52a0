/*
 * Second setup step, which asks for gender through two image buttons and keeps the answer in the
 * "gender" preference: "1" for male, "2" for female and "0" when unset. Each tap saves the choice
 * and then replaces this fragment with a fresh Setup_1_frag. The new fragment's onCreate reads the
 * new value, and its onCreateView draws the selected image, and the female warning, from it. Back
 * returns to Setup_0_frag, and Next moves to Setup_2_frag only once a choice is stored.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class Setup_1_frag extends Fragment {

    String gender;
    Boolean genderSelected = false;
    Button btn_back;
    Button btn_next;
    TextView tv_gender_female_warning;
    ImageView iv_gender_male;
    ImageView iv_gender_female;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read once per instance, so a change only shows in full after the fragment is replaced by
        // a new one.
        gender = PreferenceManager
                    .getDefaultSharedPreferences(getActivity())
                    .getString("gender", "0");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //Load the layout
        View v = inflater.inflate(R.layout.setup_1, container, false);

        //Set the buttons
        btn_back = (Button) v.findViewById(R.id.btn_back);
        btn_next = (Button) v.findViewById(R.id.btn_next);
        tv_gender_female_warning = (TextView) v.findViewById(R.id.tv_gender_female_warning);
        iv_gender_male = (ImageView) v.findViewById(R.id.iv_gender_male);
        iv_gender_female = (ImageView) v.findViewById(R.id.iv_gender_female);

        // With "0" or any other value, neither image is marked and the warning keeps whatever
        // visibility the layout gives it.
        if(gender.equals("1"))
        {
            iv_gender_male.setImageResource(R.mipmap.ic_gender_male_selected);
        }

        if(gender.equals("2"))
        {
            tv_gender_female_warning.setVisibility(View.VISIBLE);
            iv_gender_female.setImageResource(R.mipmap.ic_gender_female_selected);
        }

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        //Update the toolbar title
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getResources().getText(R.string.section_title_setup));

        //Set the gender options listeners
        iv_gender_male.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                //Hide the warning about the progam for women
                tv_gender_female_warning.setVisibility(View.INVISIBLE);

                //Reset the gender buttons
                iv_gender_male.setImageResource(R.mipmap.ic_gender_male_selected);
                iv_gender_female.setImageResource(R.mipmap.ic_gender_female);

                //Save the selected gender
                SharedPreferences sharedPreferences = PreferenceManager
                        .getDefaultSharedPreferences(getActivity());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("gender", "1");
                // apply updates the in-memory preferences right away, so the fresh fragment
                // created below already reads the new gender even before the write reaches disk.
                editor.apply();

                genderSelected = true;

                //Refresh the dialog
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new Setup_1_frag())
                        .commit();
            }
        });

        // Same steps as the male button, but it stores "2" and shows the warning about the program
        // for women.
        iv_gender_female.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                //Show the warning about the progam for women
                tv_gender_female_warning.setVisibility(View.VISIBLE);

                //Reset the gender buttons
                iv_gender_male.setImageResource(R.mipmap.ic_gender_male);
                iv_gender_female.setImageResource(R.mipmap.ic_gender_female_selected);

                //Save the selected gender
                SharedPreferences sharedPreferences = PreferenceManager
                        .getDefaultSharedPreferences(getActivity());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("gender", "2");
                editor.apply();

                genderSelected = true;

                //Refresh the dialog
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new Setup_1_frag())
                        .commit();
            }
        });

        //Set back button listener
        btn_back.setOnClickListener(new View.OnClickListener() {
            // Back goes to a new Setup_0_frag, which reselects the saved schedule from
            // preferences.
            public void onClick(View v) {

                //Move back to the previous screen
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new Setup_0_frag())
                        .commit();
            }
        });

        // Captured when the activity is created, so the Next check below sees the gender stored at
        // that moment. The gender taps keep it current by replacing the fragment, which reads it
        // again.
        final String setGender = PreferenceManager
                .getDefaultSharedPreferences(getActivity())
                .getString("gender", "0");

        //Set button listener
        btn_next.setOnClickListener(new View.OnClickListener() {
            // With no gender stored the tap does nothing: no message is shown and the screen
            // stays.
            public void onClick(View v) {

                //Confirm gender has been selected
                if (setGender.equals("1") || setGender.equals("2")) {

                    //Move to the next screen
                    getFragmentManager().beginTransaction()
                            .replace(R.id.container, new Setup_2_frag())
                            .commit();

                }
            }
        });
    }
}
