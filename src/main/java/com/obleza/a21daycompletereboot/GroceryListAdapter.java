package com.obleza.a21daycompletereboot;

import android.app.Activity;

import java.util.List;

/**
 * Adapter for the grocery list: each row shows getList_item and a check when getList_item_complete is 1.
 */
public class GroceryListAdapter extends DoneListAdapter<GroceryList> {

    public GroceryListAdapter(Activity activity, List<GroceryList> vListe) {
        super(activity, vListe);
    }

    @Override
    String getText(GroceryList item) {
        return item.getList_item();
    }

    @Override
    boolean isDone(GroceryList item) {
        return item.getList_item_complete() == 1;
    }
}
