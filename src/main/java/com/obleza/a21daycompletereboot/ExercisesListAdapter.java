package com.obleza.a21daycompletereboot;

import android.app.Activity;

import java.util.List;

/**
 * Adapter for the exercises list: each row shows getList_item and a check when getList_item_complete is 1.
 */
public class ExercisesListAdapter extends DoneListAdapter<Exercises> {

    public ExercisesListAdapter(Activity activity, List<Exercises> vListe) {
        super(activity, vListe);
    }

    @Override
    String getText(Exercises item) {
        return item.getList_item();
    }

    @Override
    boolean isDone(Exercises item) {
        return item.getList_item_complete() == 1;
    }
}
