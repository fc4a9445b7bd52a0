/*
 * Third setup step, which takes the start weight in pounds from two pickers and shows its kilogram
 * equivalent beside them. One picker holds whole pounds from 90 to 400 and the other holds tenths
 * from 0 to 9. The pickers start from the saved "weight_lb" and "weight_dec" preferences. Every
 * change, as well as the initial load, rewrites three string fields that the Next button saves
 * before moving on to Setup_3_frag. Back returns to Setup_1_frag without saving.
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
import android.widget.NumberPicker;
import android.widget.TextView;

public class Setup_2_frag extends Fragment {

    Button btn_back;
    Button btn_next;
    TextView tv_kg_label;

    private String weight_lb;
    private String weight_dec;
    private String start_weight;
    /**
     * Pounds per kilogram; kilograms are pounds divided by this.
     */
    Double lb2kg = 2.2046;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(getActivity());

        //Fill weight records
        weight_lb = sharedPreferences.getString("weight_lb", "0");
        // Saved earlier as text such as "150.0" and "0.5"; "0" for either means nothing was saved.
        weight_dec = sharedPreferences.getString("weight_dec", "0");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        //Load the layout
        View v = inflater.inflate(R.layout.setup_2, container, false);

        //Set the buttons
        btn_back = (Button) v.findViewById(R.id.btn_back);
        btn_next = (Button) v.findViewById(R.id.btn_next);

        //Setup the number picker widgets
        final NumberPicker np1 = (NumberPicker) v.findViewById(R.id.weightPicker_1);
        np1.setMaxValue(400);
        np1.setMinValue(90);

        if(weight_lb.equals("0")){
            //  SET DEFAULT
            np1.setValue(120);
        }
        else
            {
                //  REPLACE THE VALUE
                Double dWeightLB = Double.parseDouble(weight_lb);
                // The saved text, such as "150.0", is parsed as a double and cut to its whole
                // part, 150, to fit the integer picker.
                np1.setValue(dWeightLB.intValue());
            }

        np1.setWrapSelectorWheel(false);

        final NumberPicker np2 = (NumberPicker) v.findViewById(R.id.weightPicker_2);
        np2.setMaxValue(9);
        np2.setMinValue(0);

        if(weight_dec.equals("0")){
            //  SET DEFAULT
            np2.setValue(0);
        }
        else
        {
            //  REPLACE THE VALUE
            weight_dec = weight_dec.replace("0.", "");
            // Strips the "0." prefix, so "0.5" becomes "5" and selects tenth 5; a saved "0.0"
            // becomes "0".
            np2.setValue(Integer.parseInt(weight_dec));
        }

        weight_dec = weight_dec.replace("0.","");
        start_weight = String.valueOf("120.0");

        tv_kg_label       = (TextView) v.findViewById(R.id.tv_kg_label);

        // For example, 150 and 5 give 150.5 lb, and 150.5 / 2.2046 is about 68.27, shown as
        // "68.3".
        Double newLb = np1.getValue() + np2.getValue() / 10.0;
        // Uses the weight both pickers show, tenths included.
        Double newKg = newLb/lb2kg;
        tv_kg_label.setText(String.format("%.1f", newKg));


        // Both listeners read both pickers instead of newVal, so a change in either picker
        // recomputes the full weight.
        np1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                Double newLb = (double)np1.getValue();
                String dec = String.valueOf(np2.getValue());
                // Turns the tenths digit into a fraction: 5 becomes "0.5", which parses to 0.5.
                dec = "0." + dec;
                Double newDec = Double.parseDouble(dec);
                Double newLbDec = newLb + newDec;
                Double newKg = newLbDec/lb2kg;
                // String.format uses the device's default locale, so the decimal separator may be
                // a comma.
                tv_kg_label.setText(String.format("%.1f", newKg));

                // Stored in the same text forms that onCreate reads back: "150.0" for pounds,
                // "0.5" for tenths and "150.5" for the full weight.
                weight_lb = String.valueOf(newLb);
                weight_dec = dec;
                start_weight = String.valueOf(newLbDec);
            }
        });

        // Identical to the first listener, so changing only the tenths also refreshes the label
        // and fields.
        np2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                Double newLb = (double)np1.getValue();
                String dec = String.valueOf(np2.getValue());
                dec = "0." + dec;
                Double newDec = Double.parseDouble(dec);
                Double newLbDec = newLb + newDec;
                Double newKg = newLbDec/lb2kg;

                tv_kg_label.setText(String.format("%.1f", newKg));

                weight_lb = String.valueOf(newLb);
                weight_dec = dec;
                start_weight = String.valueOf(newLbDec);
            }
        });

        //Save defaults on load
        Double theLb = (double)np1.getValue();
        // Sets the fields from the pickers' starting values, so Next saves a weight even if the
        // user never moves a picker.
        weight_lb = String.valueOf(theLb);
        String dec = String.valueOf(np2.getValue());
        dec = "0." + dec;
        weight_dec = dec;
        Double newDec = Double.parseDouble(dec);
        Double newLbDec = theLb + newDec;
        start_weight = String.valueOf(newLbDec);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        //Update the toolbar title
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getResources().getText(R.string.section_title_setup));

        //Set back button listener
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                //Move back to the previous screen
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new Setup_1_frag())
                        .commit();
            }
        });

        //Set next button listener
        btn_next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                //Save the selected weight
                SharedPreferences sharedPreferences = PreferenceManager
                        .getDefaultSharedPreferences(getActivity());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Both current_weight and start_weight receive the same full weight, such as
                // "150.5".
                editor.putString("weight_lb", weight_lb);
                editor.putString("weight_dec", weight_dec);
                editor.putString("current_weight", start_weight);
                editor.putString("start_weight", start_weight);
                editor.apply();

                //Move to the next screen
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new Setup_3_frag())
                        .commit();
            }
        });
    }
}
