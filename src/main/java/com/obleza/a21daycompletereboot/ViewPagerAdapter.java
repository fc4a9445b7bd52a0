package com.obleza.a21daycompletereboot;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    CharSequence Titles[]; // This will Store the Titles of the Tabs which are Going to be passed when ViewPagerAdapter is created
    int NumbOfTabs; // Store the number of tabs

    public ViewPagerAdapter(FragmentManager fm,CharSequence mTitles[], int mNumbOfTabs) {
        super(fm);
        this.Titles = mTitles;
        this.NumbOfTabs = mNumbOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // returning the current tabs
        if(position == 0) {
            return new MealPlanner_m1();
        } else if (position == 1) {
            return new MealPlanner_m2();
        } else if (position == 2) {
            return new MealPlanner_m3();
        } else if (position == 3) {
            return new MealPlanner_m4();
        } else if (position == 4) {
            return new MealPlanner_m5();
        }
        return new MealPlanner_m6();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Titles[position];
    }

    @Override
    public int getCount() {
        return NumbOfTabs;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
