package com.obleza.a21daycompletereboot;

import android.app.Fragment;
import android.os.Bundle;

/**
 * The grocery list screen: a Toolbar over GroceryList_frag, with the sort menu.
 */
public class GroceryList_main extends SortedListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.grocery_list);
    }

    @Override
    Fragment newListFragment() {
        return new GroceryList_frag();
    }
}
