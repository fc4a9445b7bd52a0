/*
 * Lists the current user's workouts for the stored cycle, read through GetLeanSQLiteHelper, as one
 * row per day. It sorts the workouts by day and folds consecutive ones of the same day into a
 * single row. It records each row's day in days, so a tap can pass that day number to DayViewer.
 * The user name and cycle come from default preferences, falling back to "username" and 1.
 */
package com.obleza.a21daycompletereboot;

import android.app.ListFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The cycle's schedule: one row a day with its workout titles, in day order. A tap opens
 * DayViewer for that day.
 */
public class Schedule_frag extends ListFragment {

    /**
     * Parallel to the adapter's rows: entry i is the day number shown in row i.
     */
    private List<Integer> days = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getText(R.string.schedule));

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        String userName = sharedPreferences.getString("userName", "username");
        int userCycle = sharedPreferences.getInt("userCycle", 1);

        // The host activity must be MainActivity, as the helper is built from it.
        List<Workout> schedule = new GetLeanSQLiteHelper((MainActivity) getActivity()).getWorkoutSchedule(userName, userCycle);
        // The query has no ORDER BY, so the rows are put in day order here.
        Collections.sort(schedule, new Comparator<Workout>() {
            @Override
            public int compare(Workout a, Workout b) {
                return a.getWo_day() - b.getWo_day();
            }
        });

        List<String> rows = new ArrayList<>();
        // Because the list is sorted, all workouts of one day are adjacent, and a day matching the
        // last row's day extends that row. So day 1 with "Cardio" then "Yoga" becomes "Day 1:
        // Cardio, Yoga".
        for (Workout w : schedule) {
            int last = days.size() - 1;
            if (last >= 0 && days.get(last) == w.getWo_day()) {
                rows.set(last, rows.get(last) + ", " + w.getWo_title());
            } else {
                days.add(w.getWo_day());
                rows.add(getResources().getText(R.string.day) + " " + w.getWo_day() + ": " + w.getWo_title());
            }
        }
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Intent dayViewer = new Intent(getActivity(), DayViewer.class);
        dayViewer.putExtra("dayNbr", days.get(position));
        startActivity(dayViewer);
    }
}
