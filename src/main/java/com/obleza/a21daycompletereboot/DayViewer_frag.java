/*
 * Shows one training day's workouts for the current user and cycle, along with a random
 * motivational quote and shortcuts to the water and meal trackers. onCreate reads the user name,
 * cycle, day number and water amount from default shared preferences. onCreateView binds the views
 * and the tracker click handlers, and onActivityCreated loads that day's workouts from
 * GetLeanSQLiteHelper into the list. A long press on a workout opens an options menu to toggle
 * completion, edit or delete it, and tapping the day label adds an exercise. Every data change,
 * and every return from a launched tracker, refreshes the screen by putting a new instance of this
 * fragment into R.id.container, which reads preferences and the database again.
 */
package com.obleza.a21daycompletereboot;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DayViewer_frag extends ListFragment  {


    /**
     * Database helper, rebuilt in each handler before use; every construction casts getActivity()
     * to DayViewer, so this fragment only works inside a DayViewer activity, and any other host
     * throws ClassCastException.
     */
    private GetLeanSQLiteHelper db;


    /**
     * Fixed table name, never read from preferences; the only use shown is as the "dbTable" extra
     * sent to the meal planner.
     */
    private String dbTable = "program1";
    /**
     * Placeholder defaults; onCreate overwrites both from preferences, falling back to the same
     * values ("username", cycle 1) when the keys are missing.
     */
    private String userName = "username";
    private int userCycle = 1;

    /**
     * Day number from the "DayViewerNbr" preference (default 1); it keys the workout query and
     * insert and is sent as "rowID" to both trackers.
     */
    private int DayViewerNbr;
    TextView tv_day;

    Double total_green = 0.0;
    Double total_purple = 0.0;
    Double total_red = 0.0;
    Double total_yellow = 0.0;
    Double total_blue = 0.0;
    Double total_orange = 0.0;
    Double total_spoon=0.0;

    TextView tv_t_c1,tv_t_c2,tv_t_c3,tv_t_c4,tv_t_c5,tv_t_c6,tv_t_c7;
    TextView tv_r_c1,tv_r_c2,tv_r_c3,tv_r_c4,tv_r_c5,tv_r_c6,tv_r_c7;
    TextView c1,c2,c3,c4,c5,c6,c7;
    TextView plus_r1,minus_r1,plus_r2,minus_r2,plus_r3,minus_r3,plus_r4,minus_r4,plus_r5,minus_r5,plus_r6,minus_r6,plus_r7,minus_r7;

    String[] mealItem;
    /**
     * Water amount kept as a String, read from the "water_oz" preference with "0" as the default.
     */
    String waterOZ;
    ListView wo_listview;


    /**
     * Reads preferences here, before any view or database work, so userName, userCycle and
     * DayViewerNbr are set by the time onActivityCreated queries workouts; since each refresh
     * creates a new instance, changes made elsewhere show up on the next refresh.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences preferences =  PreferenceManager.getDefaultSharedPreferences(getActivity());

        userName = preferences.getString("userName", "username");
        userCycle = preferences.getInt("userCycle", 1);

        DayViewerNbr = preferences.getInt("DayViewerNbr", 1);
        waterOZ = preferences.getString("water_oz", "0");

     }


    /**
     * Inflates the layout, keeps the list and day label for onActivityCreated, wires both tracker
     * icons and picks a quote; the workout data itself is loaded later, once the activity exists.
     */
    @Override
     public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.day_viewer_frag, container, false);

        wo_listview = (ListView)v.findViewById(R.id.wo_listview);
        tv_day = (TextView)v.findViewById(R.id.tv_day);

        tv_t_c1= (TextView)v.findViewById(R.id.tv_t_c1);
        tv_t_c2= (TextView)v.findViewById(R.id.tv_t_c2);
        tv_t_c3= (TextView)v.findViewById(R.id.tv_t_c3);
        tv_t_c4= (TextView)v.findViewById(R.id.tv_t_c4);
        tv_t_c5= (TextView)v.findViewById(R.id.tv_t_c5);
        tv_t_c6= (TextView)v.findViewById(R.id.tv_t_c6);
        tv_t_c7= (TextView)v.findViewById(R.id.tv_t_c7);

        tv_r_c1= (TextView)v.findViewById(R.id.tv_r_c1);
        tv_r_c2= (TextView)v.findViewById(R.id.tv_r_c2);
        tv_r_c3= (TextView)v.findViewById(R.id.tv_r_c3);
        tv_r_c4= (TextView)v.findViewById(R.id.tv_r_c4);
        tv_r_c5= (TextView)v.findViewById(R.id.tv_r_c5);
        tv_r_c6= (TextView)v.findViewById(R.id.tv_r_c6);
        tv_r_c7= (TextView)v.findViewById(R.id.tv_r_c7);


        ImageView iv_water_tracker = (ImageView)v.findViewById(R.id.water_tracker);
        // Opens the water tracker for this day with request code 0; whatever it returns,
        // onActivityResult rebuilds the fragment so updated values are shown.
        iv_water_tracker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent wtr = new Intent(view.getContext(), WaterTracker_main.class);
                wtr.putExtra("rowID", DayViewerNbr);
                startActivityForResult(wtr, 0);
            }
        });

        ImageView iv_meal_tracker = (ImageView)v.findViewById(R.id.meal_tracker);
        iv_meal_tracker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The meal planner gets both the day number and the table name, unlike the water
                // tracker, which gets only the day.
                Intent glk = new Intent(view.getContext(), MealPlanner.class);
                glk.putExtra("rowID", DayViewerNbr);
                glk.putExtra("dbTable", dbTable);
                startActivityForResult(glk, 0);
            }
        });

        TextView tv_quote  = (TextView)v.findViewById(R.id.tv_quote);
        // The quote list is rebuilt on every view creation, so each refresh draws a fresh quote.
        List<String> quoteList = new ArrayList<String>();
        quoteList.add("It takes your body about 21 days to make or break a habit (depending on the habit).  Play it safe and consistent and your body will change with your habits.");
        quoteList.add("If you're going through hell keep going. -Winston Churchill");
        quoteList.add("Enjoy your body, use it every way you can…don’t be afraid of it, or what other people think of it, it's the greatest instrument you'll ever own... -Baz Luhrmann, Everybody's Free (To Wear Sunscreen)");
        quoteList.add("Lifting shadows off a dream...one day at a time.");
        quoteList.add("Some days the only way to improve is to be consistent.");
        quoteList.add("Play it safe and consistent and your body will change with your habits.");
        quoteList.add("Sometimes the only reward for having faith in yourself is when you get to test it every day.");
        quoteList.add("First say to yourself what you would be; and then do what you have to do. - Epictetus");
        quoteList.add("You may have to fight a battle more than once to win it. -Margaret Thatcher");
        quoteList.add("Success is the sum of small efforts, repeated day-in and day-out. -Robert Collier");
        quoteList.add("Comfort food only lasts until you are uncomfortable. Think about it.");
        quoteList.add("Not everyone was born with a silver spoon, but if you don't have a teaspoon... you probably live in a van down by the river.");
        quoteList.add("Did you know: You burn more calories sleeping than you do watching television - go to bed.  Set a regular sleep schedule.");
        quoteList.add("Muscle does not weigh more than fat – it’s just denser than it. One pound of muscle weights the same as one pound of fat ;)");
        quoteList.add("Dehydrating a muscle by 3% can cause a 10% loss of strength. Drink plenty of water throughout the day.");
        quoteList.add("Did you know: Muscle glycogen is about 3 parts water to 1 part glucose. This can add water weight at the beginning of a strength training program.");
        quoteList.add("Hold your fire Keep it burning bright Hold the flame ’til the dream ignites A spirit with a vision is a Dream With a Mission -Rush (Mission)");

        Random rnd = new Random();
        // nextInt(size) returns 0 to size-1; with the 17 quotes above that is 0 to 16, so every
        // entry can be picked and the index never goes out of range.
        int randomInt = rnd.nextInt(quoteList.size());
        tv_quote.setText(quoteList.get(randomInt));

        return v;
     }

    /**
     * Creates the database helper here because it needs the host activity; the query uses the
     * preference values from onCreate, for example user "username", cycle 1, day 1 when nothing
     * has been stored.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        db = new GetLeanSQLiteHelper((DayViewer)getActivity());

        // Declared final so the long-click listener can index into it; the adapter is built from
        // this same list, so a row position maps directly to workoutList.get(position).
        final List<Workout> workoutList = db.getWorkouts(userName, userCycle, DayViewerNbr);

        WorkoutListAdapter workoutListAdapter = new WorkoutListAdapter(getActivity(), workoutList);

        wo_listview.setAdapter(workoutListAdapter);

        wo_listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                int woID = workoutList.get(position).getId();
                String woTitle = workoutList.get(position).getWo_title();
                int woDone = workoutList.get(position).getWo_done();
                String woNotes = workoutList.get(position).getWo_notes();

                // A done flag of 1 opens the menu built from the "done" string array, and any
                // other value opens the plain one; both handle item indexes the same way and
                // differ only in their labels.
                if (woDone == 1) {
                    longClickDialog_Exercise_done(woID, woDone, woTitle, woNotes);
                } else {
                    longClickDialog_Exercise(woID, woDone, woTitle, woNotes);
                }
                // Returning true consumes the long press, so no ordinary item click fires after
                // it.
                return true;
            }
        });

        tv_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addExerciseDialog();
            }
        });
    }

    /**
     * Builds an AlertDialog from exercise_dialog with a spinner of names from getAllExercises(1,
     * 1), a notes field and a purple custom title; Add stores the choice for the current user,
     * cycle and day.
     */
    private void addExerciseDialog(){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View d = inflater.inflate(R.layout.exercise_dialog, null);
        builder.setView(d);

        final Spinner sp_exercises = (Spinner)d.findViewById(R.id.sp_exercises);
        final EditText exerciseNotes = (EditText)d.findViewById(R.id.exerciseNotes);


        db = new GetLeanSQLiteHelper((DayViewer)getActivity());
        String[] listOfExercises = db.getAllExercises(1, 1);
        // Spinner rows use the platform's simple spinner layouts, so each exercise appears as its
        // plain string.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listOfExercises);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_exercises.setAdapter(adapter);

        // A custom TextView replaces the default title so the dialog can have a coloured
        // background, centred white text and 20sp size.
        TextView title = new TextView(getActivity());
        title.setText(String.valueOf(getResources().getText(R.string.add_exercise)));
        title.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple));
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        builder.setCustomTitle(title);


        builder.setPositiveButton("Add", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {


                String wo_title = sp_exercises.getSelectedItem().toString();
                String notes = exerciseNotes.getText().toString();

                db = new GetLeanSQLiteHelper((DayViewer)getActivity());
                // The final argument 0 stores the new workout as not done; the fragment is then
                // replaced so the list is queried again and the new row appears.
                db.addWorkout2Day(userName, userCycle, DayViewerNbr, wo_title, notes, 0);
                getFragmentManager().beginTransaction().replace(R.id.container, new DayViewer_frag()).commit();
                dialog.dismiss();

            }
        });
        builder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        builder.show();

    }

    /**
     * Variant built on a plain Dialog that uses the layout's own btnUpdate and btnCancel buttons;
     * setCancelable(false) means back and outside taps do nothing, so only those buttons close it.
     */
    private void addExerciseDialog2(){
        final Dialog d = new Dialog(getActivity());
        d.setCancelable(false);
        d.setTitle("Add Exercise");
        d.setContentView(R.layout.exercise_dialog);
        Button btnCancel = (Button)d.findViewById(R.id.btnCancel);
        Button btnUpdate = (Button)d.findViewById(R.id.btnUpdate);
        final Spinner sp_exercises = (Spinner)d.findViewById(R.id.sp_exercises);
        final EditText exerciseNotes = (EditText)d.findViewById(R.id.exerciseNotes);


        db = new GetLeanSQLiteHelper((DayViewer) getActivity());
        String[] listOfExercises = db.getAllExercises(1, 1);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listOfExercises);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_exercises.setAdapter(adapter);



        btnUpdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String wo_title = sp_exercises.getSelectedItem().toString();
                String notes = exerciseNotes.getText().toString();

                db = new GetLeanSQLiteHelper((DayViewer)getActivity());
                db.addWorkout2Day(userName, userCycle, DayViewerNbr, wo_title, notes, 0);
                getFragmentManager().beginTransaction().replace(R.id.container, new DayViewer_frag()).commit();
                d.dismiss();
            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        d.show();

    }

    /**
     * Edit counterpart of addExerciseDialog: the notes field starts with the stored notes and the
     * spinner starts on the stored title; Update rewrites that workout row by its id.
     */
    private void editExerciseDialog(final int woID, String woTitle,String woNotes){
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View d = inflater.inflate(R.layout.exercise_dialog, null);
        builder.setView(d);

        final Spinner sp_exercises = (Spinner)d.findViewById(R.id.sp_exercises);
        final EditText exerciseNotes = (EditText)d.findViewById(R.id.exerciseNotes);
        exerciseNotes.setText(woNotes);

        db = new GetLeanSQLiteHelper((DayViewer)getActivity());
        String[] listOfExercises = db.getAllExercises(1, 1);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listOfExercises);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_exercises.setAdapter(adapter);

        // getPosition matches by equals against the spinner's names; for example, if woTitle is
        // the third name returned, position 2 is selected.
        int spinnerPosition = adapter.getPosition(woTitle);
        sp_exercises.setSelection(spinnerPosition);

        TextView title = new TextView(getActivity());
        title.setText(String.valueOf(getResources().getText(R.string.edit_exercise)));
        title.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple));
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        builder.setCustomTitle(title);


        builder.setPositiveButton("Update", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {


                String wo_title = sp_exercises.getSelectedItem().toString();
                String notes = exerciseNotes.getText().toString();

                db = new GetLeanSQLiteHelper((DayViewer)getActivity());
                // Only the title and notes are passed for this id, so the row's completion flag is
                // not part of the update and keeps its value.
                db.updateWorkoutOfDay(woID, wo_title, notes);
                getFragmentManager().beginTransaction().replace(R.id.container, new DayViewer_frag()).commit();
                dialog.dismiss();

            }
        });

        builder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();

                }
        });

        builder.show();

    }

    /**
     * Plain Dialog edit variant that is non-cancelable and closes only through its own buttons;
     * like editExerciseDialog it prefills the notes and the spinner and updates the row by id.
     */
    private void editExerciseDialog2(final int woID, String woTitle,String woNotes){

        final Dialog d = new Dialog(getActivity());
        d.setCancelable(false);
        d.setTitle("Edit Exercise");
        d.setContentView(R.layout.exercise_dialog);
        Button btnCancel = (Button)d.findViewById(R.id.btnCancel);
        Button btnUpdate = (Button)d.findViewById(R.id.btnUpdate);
        final Spinner sp_exercises = (Spinner)d.findViewById(R.id.sp_exercises);
        final EditText exerciseNotes = (EditText)d.findViewById(R.id.exerciseNotes);
        exerciseNotes.setText(woNotes);

        db = new GetLeanSQLiteHelper((DayViewer)getActivity());
        String[] listOfExercises = db.getAllExercises(1, 1);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listOfExercises);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_exercises.setAdapter(adapter);

        int spinnerPosition = adapter.getPosition(woTitle);
        sp_exercises.setSelection(spinnerPosition);

        btnUpdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String wo_title = sp_exercises.getSelectedItem().toString();
                String notes = exerciseNotes.getText().toString();

                db = new GetLeanSQLiteHelper((DayViewer)getActivity());
                db.updateWorkoutOfDay(woID, wo_title, notes);
                getFragmentManager().beginTransaction().replace(R.id.container, new DayViewer_frag()).commit();
                d.dismiss();
            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        d.show();

    }

    /**
     * Ignores requestCode, resultCode and data; any return from the water or meal tracker simply
     * rebuilds the fragment so the screen reflects whatever those activities saved.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getFragmentManager().beginTransaction().replace(R.id.container, new DayViewer_frag()).commit();

    }

    /**
     * Menu for a workout already marked done; item indexes follow the order of the
     * longClickDialog_edit_delete_done array: 0 toggles completion, 1 edits, 2 asks to delete.
     */
    public void longClickDialog_Exercise_done(final int woID, final int woDone, final String woTitle, final String woNotes){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setTitle("Options");
        builder.setItems(R.array.longClickDialog_edit_delete_done, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {


                switch (item) {

                    case 0:
                        db = new GetLeanSQLiteHelper((DayViewer)getActivity());
                        // Toggle by current state: woDone 1 calls inCompleteWOListItem and
                        // anything else calls completeWOListItem, so one menu entry serves both
                        // directions.
                        if (woDone == 1){
                            db.inCompleteWOListItem(woID);
                        } else {
                            db.completeWOListItem(woID);
                        }
                        // Rebuilds the fragment so the row is queried again and its new done state
                        // appears; the edit and delete branches refresh inside their own dialogs
                        // instead.
                        getFragmentManager().beginTransaction().replace(R.id.container, new DayViewer_frag()).commit();
                        break;

                    case 1: {
                        editExerciseDialog(woID, woTitle, woNotes);
                        break;
                    }
                    case 2: {
                        deleteItem(woID, woTitle);

                        break;
                    }
                }
            }
        });
        builder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Menu for a workout not yet done, using the longClickDialog_edit_delete array; the switch
     * below matches the done menu exactly, so a change to either item order has to be made in both
     * methods.
     */
    public void longClickDialog_Exercise(final int woID, final int woDone, final String woTitle, final String woNotes){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setTitle("Options");
        builder.setItems(R.array.longClickDialog_edit_delete, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {


                switch (item) {

                    case 0:
                        db = new GetLeanSQLiteHelper((DayViewer)getActivity());
                        if (woDone == 1){
                            db.inCompleteWOListItem(woID);
                        } else {
                            db.completeWOListItem(woID);
                        }
                        getFragmentManager().beginTransaction().replace(R.id.container, new DayViewer_frag()).commit();
                        break;

                    case 1: {
                        editExerciseDialog(woID, woTitle, woNotes);
                        break;
                    }
                    case 2: {
                        deleteItem(woID, woTitle);

                        break;
                    }
                }
            }
        });
        builder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Confirmation step before deleting: the workout title is shown as the message, and only Yes
     * removes the row by its id and rebuilds the fragment, while Cancel just closes.
     */
    public void deleteItem(final int woID, String woTitle) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setTitle("DELETE  Are You Sure?");
        builder.setMessage(woTitle);

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {

                db = new GetLeanSQLiteHelper((DayViewer)getActivity());
                db.deleteWorkout(woID);

                getFragmentManager().beginTransaction().replace(R.id.container, new DayViewer_frag()).commit();

                dialog.dismiss();

            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }

        });
        android.app.AlertDialog dialog = builder.create();
        dialog.show();


    }



}
