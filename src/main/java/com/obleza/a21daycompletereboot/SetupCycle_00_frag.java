/*
 * Lets the user set a starting body weight in pounds, using one dial for whole pounds and one for
 * tenths, and shows the kilogram equivalent as the dials change. onCreate reads the saved weight
 * strings, and onCreateView uses them to preset the dials. Both dial listeners, plus one pass when
 * the view is built, keep weight_lb, weight_dec and start_weight in step with the dials.
 * onActivityCreated wires the buttons: Next writes those fields to default shared preferences and
 * moves on, while Back returns to the schedule step without saving.
 */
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

public class SetupCycle_00_frag extends Fragment {
    Button btnBack;
    Button btnNext;
    TextView tv_kg_label;
    /**
     * Pounds per kilogram, so dividing a pound weight by it gives kilograms.
     */
    Double lb2kg = 2.2046;

    private String weight_lb;
    private String weight_dec;
    private String start_weight;

    ImageView iv_gender_male;
    ImageView iv_gender_female;

    private String userName = "username";
    private int userCycle = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Notify the system to allow an options menu for this fragment.
        setHasOptionsMenu(true);
        // Preference setup
        //this is a settings page... so we are by design using getDefaultSharedPreferences
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        userName = prefs.getString("userName", "username");
        userCycle = prefs.getInt("userCycle",1);
        // Both weights default to "0", which onCreateView treats as no saved weight yet.
        weight_lb= prefs.getString("weight_lb","0");
        weight_dec = prefs.getString("weight_dec","0");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // need to clear this because the settings menu is not used in this section
        menu.clear();
        //now inflate for this fragment.
        inflater.inflate(R.menu.setup, menu);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.setup_cycle_00, container, false);


        //set the cycle.
        TextView tv_cycle_hdr = (TextView) v.findViewById(R.id.tv_cycle_hdr);
        tv_cycle_hdr.setText("Cycle: "+userCycle);

        //Setup the listeners to start the next fragment
        btnBack = (Button) v.findViewById(R.id.btnBack);
        btnNext = (Button) v.findViewById(R.id.btnNext);

        // LB Dial
        final NumberPicker np1 = (NumberPicker) v.findViewById(R.id.weightPicker_1);
        np1.setMaxValue(400);
        np1.setMinValue(90);
        // The saved value has the form "150.0", so it is parsed as a double and truncated to 150
        // for the whole-pound dial.
        if(weight_lb.equals("0")){
            np1.setValue(120);
        }else{
            Double dWeightLB = Double.parseDouble(weight_lb);
            np1.setValue(dWeightLB.intValue());
        }
        np1.setWrapSelectorWheel(false);


        // LB decimal Dial
        final NumberPicker np2 = (NumberPicker) v.findViewById(R.id.weightPicker_2);
        np2.setMaxValue(9);
        np2.setMinValue(0);
        if(weight_dec.equals("0")){
            np2.setValue(0);
        }else{
            // A saved tenths value such as "0.5" loses its "0." prefix and becomes "5" for the
            // dial. A saved "0.0" becomes "0".
            weight_dec = weight_dec.replace("0.","");
            np2.setValue(Integer.parseInt(weight_dec));
        }
        weight_dec = weight_dec.replace("0.","");

        start_weight = String.valueOf("120.0");

        // KG Label.
        tv_kg_label =(TextView) v.findViewById(R.id.tv_kg_label);


        // calculate kg, round decimals, and set label
        Double newLb = np1.getValue() + np2.getValue() / 10.0;
        Double newKg = newLb/lb2kg;
        tv_kg_label.setText(String.format("%.1f", newKg));


        //set up the number pickers
        np1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Both listeners rebuild the weight from both dials, so moving either dial gives
                // the same result. A tenths value of 7 becomes "0.7" and adds 0.7 lb.
                Double newLb = (double) np1.getValue();
                String dec = String.valueOf(np2.getValue());
                dec = "0."+dec;
                Double newDec = Double.parseDouble(dec);
                Double newLbDec = newLb + newDec;
                Double newKg = newLbDec / lb2kg;

                tv_kg_label.setText(String.format("%.1f", newKg));
                // weight_lb is stored in the "150.0" form and weight_dec in the "0.7" form, which
                // are the forms onCreateView parses the next time it runs.
                weight_lb = String.valueOf(newLb);
                weight_dec = dec;
                start_weight = String.valueOf(newLbDec);
            }
        });

        np2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Double newLb = (double) np1.getValue();
                String dec = String.valueOf(np2.getValue());
                dec = "0."+dec;
                Double newDec = Double.parseDouble(dec);
                Double newLbDec = newLb + newDec;
                Double newKg = newLbDec / lb2kg;

                tv_kg_label.setText(String.format("%.1f", newKg));
                weight_lb = String.valueOf(newLb);
                weight_dec = dec;
                start_weight = String.valueOf(newLbDec);
            }
        });

        // Set start_weight one time when frag loads.
            Double theLb = (double) np1.getValue();
            weight_lb = String.valueOf(theLb);
            String dec = String.valueOf(np2.getValue());
            dec = "0."+dec;
            weight_dec=dec;
            Double newDec = Double.parseDouble(dec);
            Double newLbDec = theLb + newDec;
            start_weight = String.valueOf(newLbDec);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getText(R.string.section_title_cycle_setup));


        //back page.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getFragmentManager().beginTransaction().replace(R.id.container, new SetupCycle_0_frag()).commit();
            }
        });


        //Setup Next page.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //update shared preferences.
                SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                SharedPreferences.Editor ed = mPrefs.edit();
                ed.putString("weight_lb", weight_lb);
                ed.putString("weight_dec", weight_dec);
                ed.putString("current_weight", start_weight);
                // The chosen weight is saved both as the current weight and as the start weight.
                ed.putString("start_weight", start_weight);
                ed.apply();

                //go to next page.
                getFragmentManager().beginTransaction().replace(R.id.container, new SetupCycle_1_frag()).commit();
            }
        });

    }
}
