/*
 * Shows the app's preference screen. The activity puts a preference fragment in its content area,
 * and the fragment builds the screen from the basic_settings XML. When it is created, the fragment
 * fills each summary from the stored value and turns coded list values such as gender, units and
 * bottle sizes into readable labels. While the fragment is resumed, it listens for preference
 * changes and rewrites the changed entry's summary from the preference itself.
 */
package com.obleza.a21daycompletereboot;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.v7.app.AppCompatActivity;

public class Settings_App extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replacing android.R.id.content lets the fragment fill the whole activity without a
        // layout file of its own.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
    }


    /**
     * The fragment is also its own change listener, and it is registered only between onResume and
     * onPause.
     */
    public static class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
        String userGender, Bottle_1, Bottle_2, Bottle_3, units;
        /**
         * These are fallback labels: a stored code that no branch below recognises leaves the
         * default as the summary.
         */
        String userGender_summary = "Female";
        String units_summary = "lb";
        String Bottle_1_summary = "8 oz (.237 liter)";
        String Bottle_2_summary = "12 oz (.355 liter)";
        String Bottle_3_summary = "22 oz (.650 liter)";

        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The preferences must be inflated before findPreference or getPreferenceScreen can
            // return anything, so this call comes first.
            addPreferencesFromResource(R.xml.basic_settings);

            SharedPreferences sp;
            sp = getPreferenceScreen().getSharedPreferences();

            Preference userCycle = findPreference("userCycle");
            assert userCycle != null;
            // userCycle is stored as an int, so it is read with getInt and turned into text.
            // Reading it with getString would throw ClassCastException.
            int uCycle = sp.getInt("userCycle", 0);
            userCycle.setSummary(String.valueOf(uCycle)); // Updates Summary

            EditTextPreference start_date = (EditTextPreference) findPreference("start_date");
            assert start_date != null;
            String string_start_date = sp.getString("start_date", "00/00/00");
            start_date.setSummary(string_start_date); // Updates Summary

            EditTextPreference start_weight = (EditTextPreference) findPreference("start_weight");
            assert start_weight != null;
            String string_start_weight = sp.getString("start_weight", "120.5");
            start_weight.setSummary(string_start_weight); // Updates Summary

            Preference containersOriginal = findPreference("containersOriginal");
            assert containersOriginal != null;
            containersOriginal.setSummary(sp.getString("containersOriginal", "")); // Updates Summary

            ListPreference ssGender = (ListPreference) findPreference("gender");
            // Gender is stored as a code: "1" gives Male, "2" gives Female, and any other value
            // keeps the default Female label.
            userGender = sp.getString("gender", "2");
            if (userGender.equals("1")) {
                userGender_summary = "Male";
            }
            if (userGender.equals("2")) {
                userGender_summary = "Female";
            }
            if (ssGender != null) {
                // If a gender_values string is stored, it is shown in place of the label worked
                // out above. That label only serves as the getString fallback.
                ssGender.setSummary(sp.getString("gender_values", userGender_summary)); // Updates Summary
            }


            ListPreference ssUnits = (ListPreference) findPreference("units");
            // Units use the same scheme: "1" is lb, "2" is kg, and any other value leaves lb.
            units = sp.getString("units", "1");
            if (units.equals("1")) {
                units_summary = "lb";
            }
            if (units.equals("2")) {
                units_summary = "kg";
            }
            ssUnits.setSummary(sp.getString("units_values", units_summary)); // Updates Summary

            EditTextPreference waterTarget = (EditTextPreference) findPreference("water_oz");
            assert waterTarget != null;
            String string_waterTarget = sp.getString("water_oz", "60");
            // The water target is stored as plain text in ounces, and this first summary adds "
            // oz", so the default "60" shows as "60 oz".
            waterTarget.setSummary(string_waterTarget + " oz"); // Updates Summary

            ListPreference lpBottle_1 = (ListPreference) findPreference("water_tracker_bottle_1");
            // The default code "1" matches none of the sizes below, so an unset bottle 1 shows the
            // 8 oz fallback. Code "17" is the 16.9 oz half-litre bottle.
            Bottle_1 = sp.getString("water_tracker_bottle_1", "1");
            if (Bottle_1.equals("8")) {
                Bottle_1_summary = "8 oz (.237 liter)";
            }
            if (Bottle_1.equals("12")) {
                Bottle_1_summary = "12 oz (.355 liter)";
            }
            if (Bottle_1.equals("17")) {
                Bottle_1_summary = "16.9 oz (.5 liter)";
            }
            if (Bottle_1.equals("20")) {
                Bottle_1_summary = "20 oz (.590 liter)";
            }
            if (Bottle_1.equals("22")) {
                Bottle_1_summary = "22 oz (.650 liter)";
            }
            if (Bottle_1.equals("24")) {
                Bottle_1_summary = "24 oz (.71 liter)";
            }
            if (Bottle_1.equals("34")) {
                Bottle_1_summary = "34 oz (1 liter)";
            }
            if (Bottle_1.equals("10")) {
                Bottle_1_summary = "10 oz (.296 liter)";
            }
            if (Bottle_1.equals("9")) {
                Bottle_1_summary = "9 oz (.266 liter)";
            }
            if (Bottle_1.equals("7")) {
                Bottle_1_summary = "7 oz (.207 liter)";
            }
            if (Bottle_1.equals("6")) {
                Bottle_1_summary = "6 oz (.177 liter)";
            }
            if (Bottle_1.equals("4")) {
                Bottle_1_summary = "4 oz (.118 liter)";
            }

            assert Bottle_1 != null;
            // All three bottles read the same water_tracker_bottle_oz_values key first. When that
            // key holds a value, it becomes the summary of each bottle, and the size labels are
            // used only when the key is absent.
            lpBottle_1.setSummary(sp.getString("water_tracker_bottle_oz_values", Bottle_1_summary)); // Updates Summary

            ListPreference lpBottle_2 = (ListPreference) findPreference("water_tracker_bottle_2");
            // Bottle 2 uses the same code table as bottle 1; when unset, it keeps the 12 oz
            // fallback.
            Bottle_2 = sp.getString("water_tracker_bottle_2", "1");
            if (Bottle_2.equals("8")) {
                Bottle_2_summary = "8 oz (.237 liter)";
            }
            if (Bottle_2.equals("12")) {
                Bottle_2_summary = "12 oz (.355 liter)";
            }
            if (Bottle_2.equals("17")) {
                Bottle_2_summary = "16.9 oz (.5 liter)";
            }
            if (Bottle_2.equals("20")) {
                Bottle_2_summary = "20 oz (.590 liter)";
            }
            if (Bottle_2.equals("22")) {
                Bottle_2_summary = "22 oz (.650 liter)";
            }
            if (Bottle_2.equals("24")) {
                Bottle_2_summary = "24 oz (.71 liter)";
            }
            if (Bottle_2.equals("34")) {
                Bottle_2_summary = "34 oz (1 liter)";
            }
            if (Bottle_2.equals("10")) {
                Bottle_2_summary = "10 oz (.296 liter)";
            }
            if (Bottle_2.equals("9")) {
                Bottle_2_summary = "9 oz (.266 liter)";
            }
            if (Bottle_2.equals("7")) {
                Bottle_2_summary = "7 oz (.207 liter)";
            }
            if (Bottle_2.equals("6")) {
                Bottle_2_summary = "6 oz (.177 liter)";
            }
            if (Bottle_2.equals("4")) {
                Bottle_2_summary = "4 oz (.118 liter)";
            }

            assert Bottle_2 != null;
            lpBottle_2.setSummary(sp.getString("water_tracker_bottle_oz_values", Bottle_2_summary)); // Updates Summary

            ListPreference lpBottle_3 = (ListPreference) findPreference("water_tracker_bottle_3");
            // Bottle 3 uses the same table again; when unset, it keeps the 22 oz fallback.
            Bottle_3 = sp.getString("water_tracker_bottle_3", "1");
            if (Bottle_3.equals("8")) {
                Bottle_3_summary = "8 oz (.237 liter)";
            }
            if (Bottle_3.equals("12")) {
                Bottle_3_summary = "12 oz (.355 liter)";
            }
            if (Bottle_3.equals("17")) {
                Bottle_3_summary = "16.9 oz (.5 liter)";
            }
            if (Bottle_3.equals("20")) {
                Bottle_3_summary = "20 oz (.590 liter)";
            }
            if (Bottle_3.equals("22")) {
                Bottle_3_summary = "22 oz (.650 liter)";
            }
            if (Bottle_3.equals("24")) {
                Bottle_3_summary = "24 oz (.71 liter)";
            }
            if (Bottle_3.equals("34")) {
                Bottle_3_summary = "34 oz (1 liter)";
            }
            if (Bottle_3.equals("10")) {
                Bottle_3_summary = "10 oz (.296 liter)";
            }
            if (Bottle_3.equals("9")) {
                Bottle_3_summary = "9 oz (.266 liter)";
            }
            if (Bottle_3.equals("7")) {
                Bottle_3_summary = "7 oz (.207 liter)";
            }
            if (Bottle_3.equals("6")) {
                Bottle_3_summary = "6 oz (.177 liter)";
            }
            if (Bottle_3.equals("4")) {
                Bottle_3_summary = "4 oz (.118 liter)";
            }

            assert Bottle_3 != null;
            lpBottle_3.setSummary(sp.getString("water_tracker_bottle_oz_values", Bottle_3_summary)); // Updates Summary
        }

        @Override
        public void onResume() {
            super.onResume();
            // Set up a listener whenever a key changes
            getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onPause() {
            super.onPause();
            // Registering in onResume and unregistering here ties the listener to the visible
            // screen. Summaries change only while the user can edit them, and no callbacks arrive
            // after the fragment pauses.
            getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // findPreference returns null for a changed key with no preference on this screen.
            // updatePrefSummary then does nothing, because instanceof is false for null.
            updatePrefSummary(findPreference(key));
        }

        /**
         * Only list and edit-text preferences get a new summary. Plain preferences such as
         * userCycle and containersOriginal keep the text set in onCreate after their values
         * change.
         */
        private void updatePrefSummary(Preference p) {
            if (p instanceof ListPreference) {
                ListPreference listPref = (ListPreference) p;
                // getEntry gives the display label of the chosen value, so after a change the
                // summary comes from the XML entries rather than from the code tables in onCreate.
                p.setSummary(listPref.getEntry());
            }
            if (p instanceof EditTextPreference) {
                EditTextPreference editTextPref = (EditTextPreference) p;
                // An edit-text preference keyed editKey, in any letter case, shows asterisks
                // instead of its text.
                if (p.getKey().equalsIgnoreCase("editKey")) {
                    p.setSummary("*****");
                } else {
                    // Other edit-text preferences show their raw text, so after a change the water
                    // target appears without the " oz" added in onCreate.
                    p.setSummary(editTextPref.getText());
                }
            }
        }

    }
}
