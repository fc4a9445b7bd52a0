/*
 * Hosts a list fragment under a Toolbar with the up arrow and lets the user pick its order.
 * Subclasses supply the fragment and set the title after this onCreate, once the Toolbar is the
 * action bar. Picking an order stores it and swaps in a freshly built fragment, which is how the
 * new order reaches the list.
 */
package com.obleza.a21daycompletereboot;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Base of GroceryList_main and Exercises_main: a Toolbar over the list fragment in R.id.container,
 * and a sort menu that stores int preference "list_orderby" (1 to 4, the orders getLists and
 * getExercises know) and reloads the fragment, as MyMeals does with "mymeals_orderby".
 */
public abstract class SortedListActivity extends AppCompatActivity {

    /**
     * Called on first creation and after each sort choice; each call's result replaces the
     * fragment in R.id.container.
     */
    abstract Fragment newListFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        setContentView(R.layout.list_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // After recreation the fragment manager restores the fragment itself, so one is added here
        // only on a fresh start.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.container, newListFragment()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.list_sort, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_order_by) {
            // The dialog index which runs 0 to 3 and is stored plus one, so "Sort Z-A" at index 3
            // saves 4.
            final CharSequence[] sortby = {"Default", "Newest first", "Sort A-Z", "Sort Z-A"};
            AlertDialog.Builder sortBuilder = new AlertDialog.Builder(this);
            sortBuilder.setTitle(getResources().getText(R.string.sort_by));
            sortBuilder.setItems(sortby, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // apply writes to disk later but updates the in-memory preferences at once, so
                    // the fragment built next already sees the new order.
                    PreferenceManager.getDefaultSharedPreferences(SortedListActivity.this).edit()
                            .putInt("list_orderby", which + 1).apply();
                    getFragmentManager().beginTransaction().replace(R.id.container, newListFragment()).commit();
                }
            });
            sortBuilder.show();
        }
        return super.onOptionsItemSelected(item);
    }
}
