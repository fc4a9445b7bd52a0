package com.obleza.a21daycompletereboot;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * The meal planner for one day: six meal tabs (MealPlanner_m1 to m6) in a ViewPager. The day
 * comes in as the int extra "rowID" and is stored as preference "meal_day", which the tabs read.
 */
public class MealPlanner extends AppCompatActivity {

    /**
     * The tabs call adapter.notifyDataSetChanged() after a change, so every tab rebuilds its
     * totals.
     */
    ViewPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        setContentView(R.layout.meal_planner);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getText(R.string.meal_planner));
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Stored before the pages are built, since each tab reads its day only from here.
        int rowID = getIntent().getIntExtra("rowID", 1);
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("meal_day", rowID).apply();

        CharSequence[] titles = {"Meal 1", "Meal 2", "Meal 3", "Meal 4", "Meal 5", "Meal 6"};
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), titles, 6);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);
    }
}
