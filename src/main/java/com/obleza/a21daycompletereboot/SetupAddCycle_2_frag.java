package com.obleza.a21daycompletereboot;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

public class SetupAddCycle_2_frag extends Fragment {

    // water oz to cup & mL conversion
    private double oneOzEqualsMl = 29.5735;
    private double oz2Cup = 8;

    NumberPicker np1;
    TextView tv_oz_label, tv_header2, tv_conversion_label;
    Button btn_back, btn_next, btn_reset;
    Context mContext;
    int intWeight;

    String header_part_1, header_part_2;
    private String weight_lb,
            weight_dec,
            start_weight;

    // weight and water calculation data
    private double currentWeight = 120;
    private int water_oz;

    // user preference data
    private String userName = "username";
    private int userCycle = 1;

    // user container count data
    private double p_c1 = 0;
    private double p_c2 = 0;
    private double p_c3 = 0;
    private double p_c4 = 0;
    private double p_c5 = 0;
    private double p_c6 = 0;
    private double p_c7 = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        mContext = getActivity();
        header_part_1 = mContext.getResources().getString(R.string.setup_water_header_string_1);
        header_part_2 = mContext.getResources().getString(R.string.setup_water_header_string_2);

        // get shared preferences ------------------------------------------------------------
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        userName = sharedPref.getString("userName", "username");
        userCycle = sharedPref.getInt("userCycle", 1);

        weight_lb = sharedPref.getString("weight_lb", "120");
        weight_dec = sharedPref.getString("weight_dec", "120");
        start_weight = sharedPref.getString("start_weight", "120.5");

        p_c1 = sharedPref.getInt("p_c1", 3);
        p_c2 = sharedPref.getInt("p_c2", 2);
        p_c3 = sharedPref.getInt("p_c3", 4);
        p_c4 = sharedPref.getInt("p_c4", 2);
        p_c5 = sharedPref.getInt("p_c5", 1);
        p_c6 = sharedPref.getInt("p_c6", 1);
        p_c7 = sharedPref.getInt("p_c7", 2);

        // integer for numberpicker
        if (!weight_lb.equals("")) {
            Double d = Double.valueOf(start_weight);
            intWeight = d.intValue();
        }
    }


    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //+      Setup Menu *  START   +++++++++++++++++++++++++++++++++++
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.setup, menu);
    }
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    //+    Setup Menu *  END    ++++++++++++++++++++++++++++++++++++++
    //++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.setup_cycle_2, container, false);

        TextView tv_cycle_hdr = (TextView) v.findViewById(R.id.tv_cycle_hdr);
        tv_cycle_hdr.setText("Cycle: " + userCycle);

        btn_back = (Button) v.findViewById(R.id.btn_back);
        btn_next = (Button) v.findViewById(R.id.btn_next);
        btn_reset = (Button) v.findViewById(R.id.btn_reset);

        tv_header2 = (TextView) v.findViewById(R.id.tv_header2);
        tv_header2.setText(header_part_1 + start_weight + " " + header_part_2);

        tv_oz_label = (TextView) v.findViewById(R.id.tv_oz_label);

        np1 = (NumberPicker) v.findViewById(R.id.np_1);
        np1.setMaxValue(200);
        np1.setMinValue(45);
        np1.setValue(Math.round(intWeight / 2));
        np1.setWrapSelectorWheel(false);

        double suggested_h2o_qty_oz = np1.getValue();
        String suggested_h2o_qty_cups = String.format("%.1f", suggested_h2o_qty_oz / oz2Cup);
        double suggested_h2o_qty_ml = suggested_h2o_qty_oz * oneOzEqualsMl;

        tv_conversion_label = (TextView) v.findViewById(R.id.tv_conversion_label);

        tv_conversion_label.setText(
                suggested_h2o_qty_cups + " cups / " +
                        String.format("%.1f", suggested_h2o_qty_ml));

        np1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                Double newOz = (double) np1.getValue();
                double suggested_h2o_qty_ml = newOz * oneOzEqualsMl;
                String suggested_h2o_qty_cups = String.format("%.1f", (newOz / oz2Cup));
                tv_conversion_label.setText(
                        suggested_h2o_qty_cups + " cups / " +
                                String.format("%.1f", suggested_h2o_qty_ml));

                water_oz = np1.getValue();
                if (newOz < (Math.round(intWeight / 2))) {
                    tv_oz_label.setTextColor(ContextCompat.getColor(getActivity(), R.color.mp_container_red));
                }
                if (newOz >= (Math.round(intWeight / 2))) {
                    tv_oz_label.setTextColor(ContextCompat.getColor(getActivity(), R.color.mp_container_green));
                }
            }
        });

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        //insert title for action bar
        AppCompatActivity actionbar = (AppCompatActivity) getActivity();
        actionbar.getSupportActionBar().setTitle(getResources().getText(R.string.section_title_setup));

        // RESET BUTTON
        btn_reset.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new SetupAddCycle_2_frag())
                        .commit();
            }
        });

        // BACK BUTTON
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new SetupAddCycle_1_frag())
                        .commit();
            }
        });

        // NEXT / CONTINUE BUTTON
        btn_next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                water_oz = np1.getValue();

                // get shared preferences ------------------------------------------------------------
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putString("water_oz", String.valueOf(water_oz));

                editor.putString("containersOriginal", p_c1 + " - " + p_c2 + " - " + p_c3 + " - " + p_c4 + " - " +
                        p_c5 + " - " + p_c6 + " - " + p_c7);
                editor.apply();

                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new SetupAddCycle_3_frag())
                        .commit();
            }
        });
    }

}
