/*
 * A setup step where the user picks a starting weight. One picker gives whole pounds from 90 to
 * 400, a second gives tenths from 0 to 9, and a label shows the same weight in kilograms. onCreate
 * loads the saved values, and onCreateView seeds the pickers from them and keeps the weight fields
 * current as the pickers move. onActivityCreated then wires Back and Next, and Next saves the
 * weight before moving on.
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

public class SetupAddCycle_00_frag extends Fragment {

    TextView tv_kg_label;
    /**
     * This is pounds per kilogram, so a weight in pounds divided by it gives kilograms.
     */
    Double lb2kg = 2.2046;
    Button btnBack, btnNext;
    ImageView iv_gender_male, iv_gender_female;
    private String userName = "username";
    private int userCycle = 1;
    /**
     * weight_lb and weight_dec hold the picker values as text, such as "150.0" and "0.5".
     * start_weight holds their sum, such as "150.5".
     */
    private String weight_lb;
    private String weight_dec;
    private String start_weight;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        userName = sharedPreferences.getString("userName", "username");
        userCycle = sharedPreferences.getInt("userCycle", 1);
        // The default "0" marks a weight that was never saved; onCreateView tests for it and uses
        // its own starting values instead.
        weight_lb = sharedPreferences.getString("weight_lb", "0");
        weight_dec = sharedPreferences.getString("weight_dec", "0");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        //clear out the menu
        menu.clear();
        // Clearing first removes items added by the activity or other fragments, so only the setup
        // menu shows.
        inflater.inflate(R.menu.setup, menu);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.setup_cycle_00, container, false);

        TextView tv_cycle_hdr = (TextView) v.findViewById(R.id.tv_cycle_hdr);
        tv_cycle_hdr.setText("Cycle: " + userCycle);

        btnBack = (Button) v.findViewById(R.id.btnBack);
        btnNext = (Button) v.findViewById(R.id.btnNext);

        final NumberPicker np1 = (NumberPicker) v.findViewById(R.id.weightPicker_1);
        np1.setMaxValue(400);
        np1.setMinValue(90);
        // A saved weight_lb such as "150.0" is parsed as a double and cut to its whole part, 150,
        // for the picker.
        if (weight_lb.equals("0")) {
            np1.setValue(120);
        } else {
            Double dWeightLB = Double.parseDouble(weight_lb);
            np1.setValue(dWeightLB.intValue());
        }
        np1.setWrapSelectorWheel(false);

        final NumberPicker np2 = (NumberPicker) v.findViewById(R.id.weightPicker_2);
        np2.setMaxValue(9);
        np2.setMinValue(0);

        if (weight_dec.equals("0")) {
            np2.setValue(0);
        } else {
            // A saved tenths value such as "0.5" loses its "0." prefix, which leaves "5" for the
            // picker.
            weight_dec = weight_dec.replace("0.", "");
            np2.setValue(Integer.parseInt(weight_dec));
        }
        weight_dec = weight_dec.replace("0.", "");
        start_weight = String.valueOf("120.0");



        tv_kg_label = (TextView) v.findViewById(R.id.tv_kg_label);
        // For example, pickers at 150 and 5 give 150.5 lb, and 150.5 / 2.2046 is about 68.27,
        // shown as 68.3.
        Double newLb = np1.getValue() + np2.getValue() / 10.0;
        Double newKg = newLb / lb2kg;
        // This first label uses the weight both pickers show, as the listeners below do.
        tv_kg_label.setText(String.format("%.1f", newKg));

        np1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Both listeners rebuild the weight from the two pickers rather than from newVal,
                // so a move on either picker gives the same result. The tenths digit becomes a
                // "0.N" string, which is parsed for the sum and also saved as weight_dec.
                Double newLb = (double) np1.getValue();
                String dec = String.valueOf(np2.getValue());
                dec = "0." + dec;
                Double newDec = Double.parseDouble(dec);
                Double newLbDec = newLb + newDec;
                Double newKg = newLbDec / lb2kg;
                tv_kg_label.setText(String.format("%.1f", newKg));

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
                dec = "0." + dec;
                Double newDec = Double.parseDouble(dec);
                Double newLbDec = newLb + newDec;
                Double newKg = newLbDec / lb2kg;
                tv_kg_label.setText(String.format("%.1f", newKg));

                weight_lb = String.valueOf(newLb);
                weight_dec = dec;
                start_weight = String.valueOf(newLbDec);
            }
        });

        // This fills the fields from what the pickers show now. Pressing Next without touching a
        // picker then still saves the displayed weight rather than the values set above.
        Double theLb = (double) np1.getValue();
        weight_lb = String.valueOf(theLb);
        String dec = String.valueOf(np2.getValue());
        dec = "0." + dec;
        weight_dec = dec;
        Double newDec = Double.parseDouble(dec);
        Double newLbDec = theLb + newDec;
        start_weight = String.valueOf(newLbDec);

        return v;

    }


    /**
     * The host must be an AppCompatActivity with a support action bar, or the title call fails.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // updates title
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getText(R.string.section_title_cycle_setup));

        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Back replaces this step with the previous setup fragment and does not save the
                // picked weight.
                getFragmentManager().beginTransaction().replace(R.id.container, new SetupAddCycle_0_frag()).commit();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("weight_lb", weight_lb);
                editor.putString("weight_dec", weight_dec);
                // The chosen weight is written both as the starting weight and as the current
                // weight.
                editor.putString("current_weight", start_weight);
                editor.putString("start_weight", start_weight);
                editor.apply();
                // The step switches only after apply, so the next fragment reads the just-written
                // values from the in-memory preferences.
                getFragmentManager().beginTransaction().replace(R.id.container, new SetupAddCycle_1_frag()).commit();
            }
        });
    }
}
