package com.obleza.a21daycompletereboot;

import android.app.Activity;

import java.util.List;

/**
 * Adapter for a day's workouts: each row shows getWo_title and a check when getWo_done is 1.
 */
public class WorkoutListAdapter extends DoneListAdapter<Workout> {

    public WorkoutListAdapter(Activity activity, List<Workout> vListe) {
        super(activity, vListe);
    }

    @Override
    String getText(Workout item) {
        return item.getWo_title();
    }

    @Override
    boolean isDone(Workout item) {
        return item.getWo_done() == 1;
    }
}
