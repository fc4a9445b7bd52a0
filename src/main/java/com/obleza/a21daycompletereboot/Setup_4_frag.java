package com.obleza.a21daycompletereboot;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

public class Setup_4_frag extends Fragment {
    Button btn_back;
    Button btn_next;
    Button btn_reset;
    NumberPicker np1;
    int intWeight;
    TextView tv_header2;
    TextView tv_oz_label;
    TextView tv_conversion_label;

    Context mContext;
    String header_part_1;
    String header_part_2;

    private double oneOzEqualsMl = 29.5735;
    private double oz2Cup = 8;

    private double currentWeight = 120;
    private int water_oz;
    private String weight_lb;
    private String weight_dec;
    private String start_weight;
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

        mContext = getActivity();
        header_part_1 = mContext.getResources().getString(R.string.setup_water_header_string_1);
        header_part_2 = mContext.getResources().getString(R.string.setup_water_header_string_2);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        p_c1     = sharedPreferences.getInt("p_c1", 3);
        p_c2     = sharedPreferences.getInt("p_c2", 2);
        p_c3     = sharedPreferences.getInt("p_c3", 4);
        p_c4     = sharedPreferences.getInt("p_c4", 2);
        p_c5     = sharedPreferences.getInt("p_c5", 1);
        p_c6     = sharedPreferences.getInt("p_c6", 1);
        p_c7     = sharedPreferences.getInt("p_c7", 2);
        weight_lb = sharedPreferences.getString("weight_lb", "120");
        weight_dec = sharedPreferences.getString("weight_dec", "120");
        start_weight = sharedPreferences.getString("start_weight", "120.5");

        if (!weight_lb.equals("")) {
            Double d = Double.valueOf(start_weight);
            intWeight = d.intValue();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.setup_4, container, false);

        btn_back = (Button) v.findViewById(R.id.btn_back);
        btn_next = (Button) v.findViewById(R.id.btn_next);
        btn_reset = (Button) v.findViewById(R.id.btn_reset);
        tv_header2 = (TextView) v.findViewById(R.id.tv_header2);

        tv_header2.setText(header_part_1 + start_weight + " " + header_part_2);

        tv_oz_label = (TextView) v.findViewById(R.id.tv_oz_label);

        // water picker, preset to half the body weight
        np1 = (NumberPicker) v.findViewById(R.id.np_1);
        np1.setMaxValue(200);
        np1.setMinValue(45);
        np1.setValue(Math.round(intWeight/2));
        np1.setWrapSelectorWheel(false);

        // get suggested amount of water
        double suggested_h2o_qty_oz = np1.getValue();
        String suggested_h2o_qty_cups = String.format("%.1f", suggested_h2o_qty_oz / oz2Cup );
        double suggested_h2o_qty_ml = suggested_h2o_qty_oz * oneOzEqualsMl ;

        tv_conversion_label = (TextView) v.findViewById(R.id.tv_conversion_label);
        tv_conversion_label.setText(suggested_h2o_qty_cups + " cups / " + String.format("%.1f", suggested_h2o_qty_ml));

        // calculate and display the conversions based on new np values
        np1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal){
                Double newOz = Double.valueOf(np1.getValue());
                double suggested_h2o_qty_ml = newOz * oneOzEqualsMl ;
                String suggested_h2o_qty_cups = String.format("%.1f", newOz / oz2Cup );
                tv_conversion_label.setText(suggested_h2o_qty_cups + " cups / " +String.format("%.1f", suggested_h2o_qty_ml));
                // update oz_value
                water_oz = np1.getValue();
                // change color of "oz" dependent on amount entered
                if (newOz < Math.round(intWeight/2)) {
                    tv_oz_label.setTextColor(ContextCompat.getColor(getActivity(), R.color.mp_container_red));
                }
                if (newOz >= Math.round(intWeight/2)) {
                    tv_oz_label.setTextColor(ContextCompat.getColor(getActivity(), R.color.mp_container_green));
                }
            }});
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getResources().getText(R.string.section_title_setup));

        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new Setup_4_frag();
                getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
            }
        });

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new Setup_3_frag();
                getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // update oz_value
                water_oz = np1.getValue();

                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("water_oz", String.valueOf(water_oz));
                editor.putString("containersOriginal", p_c1 + " - " + p_c2 + " - " + p_c3 + " - " + p_c4 + " - " + p_c5 + " - " + p_c6 + " - " + p_c7);
                editor.apply();

                Fragment fragment = new Setup_5_frag();
                getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
            }
        });
    }
}
