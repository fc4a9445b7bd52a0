package com.obleza.a21daycompletereboot;

import android.app.Fragment;
import android.os.Bundle;

/**
 * The exercises screen: a Toolbar over Exercises_frag, with the sort menu.
 */
public class Exercises_main extends SortedListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.exercises);
    }

    @Override
    Fragment newListFragment() {
        return new Exercises_frag();
    }
}
