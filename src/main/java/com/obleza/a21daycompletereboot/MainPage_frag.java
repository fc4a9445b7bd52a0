/*
 * Drives the daily home screen of a 21-day program. onCreate works out the current day number from
 * a start date kept in default SharedPreferences and saves it back. onCreateView fills the weight,
 * trophy, quote and progress views, and onActivityCreated loads that day's workouts from
 * GetLeanSQLiteHelper into the list. Long-pressing a workout opens option dialogs that toggle,
 * edit or delete it, and tapping the day label adds one. After every change, and after every
 * return from the water or meal screens, a new instance replaces this fragment in R.id.container,
 * which is how the page reloads its data; onResume does the same when the calendar day has moved
 * on.
 */
package com.obleza.a21daycompletereboot;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.joda.time.DateTime;
import org.joda.time.Days;

public class MainPage_frag extends ListFragment {

    /**
     * Database helper. Each method that touches storage builds a fresh one from the host activity
     * and stores it here; the host must be a MainActivity for the cast to succeed.
     */
    private GetLeanSQLiteHelper db;

    ListView wo_listview;

    /**
     * Table name handed to MealPlanner and to updateMealItem, so both screens work on the same
     * table; nothing in this class reassigns it.
     */
    private String dbTable = "program1";
    /**
     * Day number from which the rating prompt starts to appear. onCreate loads it from preferences
     * with a default of 3.
     */
    int ratedIt_reminderDay;

    /**
     * The initial values here only hold until onCreate reads the stored ones. userName, userCycle
     * and day_nbr together select which workout and meal rows are read and written.
     */
    private String userName = "username";
    private int userCycle = 1;
    /**
     * The display code in onCreateView treats any value other than "2" as pounds.
     */
    private String units = "1"; //1=LBS 2=KG
    /**
     * One-based day of the program, derived from the start date. A value of 22 or more means the
     * program has ended.
     */
    private int day_nbr = 1;

    SharedPreferences sharedPreferences;

    /**
     * Gives the 25 ms buzz on each plus or minus tap in containerDialog. It is set in onCreate,
     * before any dialog can open.
     */
    private Vibrator coolVibe;
    /**
     * Step that each plus or minus tap adds or removes. With 0.5, three taps up from 1.0 give 2.5.
     */
    private double portionIncrement = 0.5;
    TextView tv_day;
    TextView tv_quote;
    ImageView iv_meal_tracker;
    ImageView iv_water_tracker;
    /**
     * Row returned by getIndivMealItem for the meal being edited. Indices 4 to 10 are read as the
     * seven starting counts.
     */
    String [] mealItem;
    String waterOZ;
    TextView tv_t_c1, tv_t_c2, tv_t_c3, tv_t_c4, tv_t_c5, tv_t_c6, tv_t_c7;
    TextView tv_r_c1, tv_r_c2, tv_r_c3, tv_r_c4, tv_r_c5, tv_r_c6, tv_r_c7; //SERVINGS

    /**
     * Starting counts parsed from mealItem each time containerDialog opens.
     */
    Double mi_c1 = 0.0, mi_c2 = 0.0, mi_c3 = 0.0, mi_c4 = 0.0, mi_c5 = 0.0, mi_c6 = 0.0, mi_c7 = 0.0;
    /**
     * Scratch values for the seven counters. Every tap reads the count back from its TextView
     * first, so the visible text, not these fields, carries the current value between taps.
     */
    Double total_green = 0.0, total_purple = 0.0, total_red = 0.0, total_yellow = 0.0, total_blue = 0.0, total_orange = 0.0, total_spoon = 0.0;
    /**
     * Pounds per kilogram. Weights are stored in pounds and divided by this for the kg display, so
     * 180 lb shows as 81.6 kg.
     */
    Double lb2kg = 2.2046;

    /**
     * Count labels of the containers dialog. The tap listeners and updateMealItemData share them,
     * so they always refer to the dialog that containerDialog built most recently.
     */
    TextView c1, c2, c3, c4, c5, c6, c7;
    TextView minus_r1, plus_r1, minus_r2, plus_r2, minus_r3, plus_r3, minus_r4, plus_r4, minus_r5, plus_r5, minus_r6, plus_r6, minus_r7, plus_r7;

    //Progress bar uses
    private String weight_lb;
    private String weight_dec;
    /**
     * Both weights are stored in pounds as strings, and onCreateView parses them with
     * Double.parseDouble. A non-numeric stored value would throw NumberFormatException; the
     * default "0" parses to 0.0.
     */
    private String start_weight;
    private String current_weight;

    /**
     * Percentage of the 21 days already finished. It keeps its initial 0 on day 1 and is only
     * computed when day_nbr is above 1.
     */
    double percentCompleted = 0;

    //calculate target date
    int start_pDay;
    /**
     * start_pMonth is stored zero-based (January is 0). start_aMonth is the one-based month that
     * Joda-Time's DateTime constructor expects.
     */
    int start_pMonth;
    int start_aMonth;
    int start_pYear;

    //Rateit
    boolean ratedIt = false;
    /**
     * Both flags are loaded in onCreate; only ratedIt takes part in the prompt check in
     * onActivityCreated.
     */
    boolean ratedItDeclined = false;
    //Create tracking info
    private int p_c1;
    /**
     * Per-meal container counts read from preferences in onCreate. Each has its own default: 3, 2,
     * 4, 2, 1, 1 and 2 for p_c1 to p_c7.
     */
    private int p_c2;
    private int p_c3;
    private int p_c4;
    private int p_c5;
    private int p_c6;
    private int p_c7;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //init vibrator
        coolVibe = (Vibrator) this.getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        //set user preferences
        userName = sharedPreferences.getString("userName", "username");
        userCycle = sharedPreferences.getInt("userCycle", 1);
        units = sharedPreferences.getString("units", "1");

        ratedIt = sharedPreferences.getBoolean("ratedIt", false);
        ratedIt_reminderDay = sharedPreferences.getInt("ratedIt_reminderDay", 3);
        ratedItDeclined = sharedPreferences.getBoolean("ratedItDeclined", false);

        waterOZ = sharedPreferences.getString("water_oz", "0");
        start_weight = sharedPreferences.getString("start_weight", "0");
        current_weight = sharedPreferences.getString("current_weight", "0");

        //Start Date for program

        start_pMonth = sharedPreferences.getInt("start_pMonth", 0);
        start_pDay = sharedPreferences.getInt("start_pDay", 0);
        start_pYear = sharedPreferences.getInt("start_pYear", 0);
        start_aMonth = start_pMonth + 1; //NOTE (January=0) so add one

        // Midnight on the stored start date. The stored year, month and day must form a real
        // calendar date, because DateTime checks each field as it is built.
        DateTime start = new DateTime(start_pYear, start_aMonth, start_pDay, 0, 0, 0, 0);

        DateTime dtn = new DateTime();

        // Both ends are cut to the start of their day, so the count is whole calendar days
        // whatever the time. A start two days ago gives 2, which becomes day 3 on the next line.
        day_nbr = (Days.daysBetween(start.withTimeAtStartOfDay(),  dtn.withTimeAtStartOfDay())).getDays();
        day_nbr = day_nbr + 1; //base is a zero off so add one


        //check if program over

        if (day_nbr >= 22) {
            getFragmentManager().beginTransaction().replace(R.id.container, new MainPage_PC_frag()).commit();
        }

        //Save the currentDay_nbr
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Written on every creation, so other screens can read today's program day from
        // preferences without repeating the date arithmetic.
        editor.putInt("currentDay_nbr", day_nbr);
        editor.apply();

        //GET p_cXXX
        p_c1 = sharedPreferences.getInt("p_c1", 3);
        p_c2 = sharedPreferences.getInt("p_c2", 2);
        p_c3 = sharedPreferences.getInt("p_c3", 4);
        p_c4 = sharedPreferences.getInt("p_c4", 2);
        p_c5 = sharedPreferences.getInt("p_c5", 1);
        p_c6 = sharedPreferences.getInt("p_c6", 1);
        p_c7 = sharedPreferences.getInt("p_c7", 2);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.main_page_frag, container, false);
        wo_listview = (ListView) v.findViewById(R.id.wo_listview);
        tv_day = (TextView) v.findViewById(R.id.tv_day);

        //kg & lb
        TextView tv_start_weight = (TextView) v.findViewById(R.id.start_weight);
        Double doubleStartWeight = Double.parseDouble(start_weight);
        Double swKg = doubleStartWeight/lb2kg;
        String start_weight_holder;
        // With units "2" the pound value is converted and shown to one decimal. Otherwise the
        // stored pound string is shown as is, so "180" stays "180".
        if(units.equals("2")) {
            start_weight_holder = String.format(getString(R.string.start_weight_kg_holder), String.format("%.1f", swKg));
        } else {
            start_weight_holder = String.format(getString(R.string.start_weight_lb_holder), start_weight);
        }
        tv_start_weight.setText(start_weight_holder);

        TextView tv_current_weight = (TextView) v.findViewById(R.id.current_weight);
        Double doubleCurrentWeight = Double.parseDouble(current_weight);
        Double cwKg = doubleCurrentWeight/lb2kg;
        String current_weight_holder;
        if(units.equals("2")) {
            current_weight_holder = String.format(getString(R.string.current_weight_kg_holder), String.format("%.1f", cwKg));
        } else {
            current_weight_holder = String.format(getString(R.string.current_weight_lb_holder), current_weight);
        }
        tv_current_weight.setText(current_weight_holder);

        TextView tv_weight_progress = (TextView) v.findViewById(R.id.weight_progress);
        // Progress is current minus start, so a loss is negative. Weights of 175 and 180 give -5.0
        // lb, or 79.38 - 81.65 = -2.3 kg after rounding.
        Double pwLb = doubleCurrentWeight - doubleStartWeight;
        Double pwKg = cwKg - swKg;
        String progress_weight_holder;
        if(units.equals("2")) {
            progress_weight_holder = String.format(getString(R.string.progress_weight_kg_holder), String.format("%.1f", pwKg));
        } else {
            progress_weight_holder = String.format(getString(R.string.progress_weight_lb_holder), String.format("%.1f", pwLb));
        }
        tv_weight_progress.setText(progress_weight_holder);

        //Trophy Setup
        ImageView trophy_3days = (ImageView) v.findViewById(R.id.trophy_3days);
        // Only the trophy's visibility depends on the day threshold; its click listener is
        // attached in every case.
        if(day_nbr >= 3) {
            trophy_3days.setVisibility(View.VISIBLE);
        }
        trophy_3days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTrophyDiagram(3);
            }
        });

        ImageView trophy_9days = (ImageView) v.findViewById(R.id.trophy_9days);
        if(day_nbr >= 9) {
            trophy_9days.setVisibility(View.VISIBLE);
        }
        trophy_9days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTrophyDiagram(9);
            }
        });

        ImageView trophy_17days = (ImageView) v.findViewById(R.id.trophy_17days);
        if(day_nbr >= 17) {
            trophy_17days.setVisibility(View.VISIBLE);
        }
        trophy_17days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTrophyDiagram(17);
            }
        });

        //Set targets
        tv_t_c1 = (TextView) v.findViewById(R.id.tv_t_c1);
        tv_t_c2 = (TextView) v.findViewById(R.id.tv_t_c2);
        tv_t_c3 = (TextView) v.findViewById(R.id.tv_t_c3);
        tv_t_c4 = (TextView) v.findViewById(R.id.tv_t_c4);
        tv_t_c5 = (TextView) v.findViewById(R.id.tv_t_c5);
        tv_t_c6 = (TextView) v.findViewById(R.id.tv_t_c6);
        tv_t_c7 = (TextView) v.findViewById(R.id.tv_t_c7);
        //Resolved targets
        tv_r_c1 = (TextView) v.findViewById(R.id.tv_r_c1);
        tv_r_c2 = (TextView) v.findViewById(R.id.tv_r_c2);
        tv_r_c3 = (TextView) v.findViewById(R.id.tv_r_c3);
        tv_r_c4 = (TextView) v.findViewById(R.id.tv_r_c4);
        tv_r_c5 = (TextView) v.findViewById(R.id.tv_r_c5);
        tv_r_c6 = (TextView) v.findViewById(R.id.tv_r_c6);
        tv_r_c7 = (TextView) v.findViewById(R.id.tv_r_c7);

        //QUOTES
        tv_quote = (TextView) v.findViewById(R.id.tv_quote);
        // The list holds seventeen quotes. nextInt(size) returns 0 to size-1, so each view
        // creation picks one at random, and adding an entry needs no other change.
        ArrayList<String> quoteList = new ArrayList<>();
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
        Random randomGenerator = new Random();
        // A new Random is made on each call, so the same quote can repeat on consecutive reloads.
        int randomInt = randomGenerator.nextInt(quoteList.size());
        tv_quote.setText(quoteList.get(randomInt));

        iv_water_tracker = (ImageView) v.findViewById(R.id.water_tracker);
        // Opens the water tracker for this day, passing day_nbr as rowID. The return lands in
        // onActivityResult, which rebuilds this page so the new totals show.
        iv_water_tracker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent wtr = new Intent(view.getContext(), WaterTracker_main.class);
                wtr.putExtra("rowID", day_nbr);
                startActivityForResult(wtr, 0);
            }
        });

        iv_meal_tracker = (ImageView) v.findViewById(R.id.meal_tracker);
        iv_meal_tracker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MealPlanner receives the day as rowID and also dbTable, so it reads the same
                // meal rows that updateMealItemData writes.
                Intent glk = new Intent(view.getContext(), MealPlanner.class);
                glk.putExtra("rowID", day_nbr);
                glk.putExtra("dbTable", dbTable);
                startActivityForResult(glk, 0);
            }
        });

        //Progress Bar
        //calculate percent completed

        if (day_nbr > 1) {
            // Only finished days count, so day 1 stays at 0 and day 11 gives (10 * 100) / 21 =
            // 47.6. The multiplication is done in int and stored as 1000.0, and the division by 21
            // then happens in double.
            percentCompleted = (day_nbr - 1) * 100;
            percentCompleted = percentCompleted / 21;
        }

        TextView tv_profile_completed = (TextView) v.findViewById(R.id.profile_completed);
        // Math.round gives a whole number, so day 11 shows "Completed (48 %)".
        tv_profile_completed.setText("Completed (" + Math.round(percentCompleted) + " %)");
        tv_profile_completed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        ProgressBar progressBarComplete = (ProgressBar) v.findViewById(R.id.progressBarComplete);
        // Below 1 %, which only happens on day 1, the secondary progress fills the whole bar, so
        // the track is drawn fully before any primary progress exists.
        if (percentCompleted < 1) {
            //Set secondary progress bar to whole bar
            progressBarComplete.setSecondaryProgress(100);
        }

        // Above 50 %, from day 12 where (11 * 100) / 21 = 52.4, the bar switches to the second
        // drawable. The themed getDrawable overload exists only from Lollipop, hence the version
        // check.
        if (percentCompleted > 50) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                progressBarComplete.setProgressDrawable(getResources().getDrawable(R.drawable.custom_progress_bar_horizontal_2, getActivity().getTheme()));
            } else {
                progressBarComplete.setProgressDrawable(getResources().getDrawable(R.drawable.custom_progress_bar_horizontal_2));
            }
            //Set secondary progress bar to whole bar
            progressBarComplete.setSecondaryProgress(100);
        }

        // The cast truncates, so 47.6 sets progress 47 while the label above shows 48.
        progressBarComplete.setProgress((int) percentCompleted);

        progressBarComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        return v;
    } //END onCreateView

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so wo_listview and tv_day are already bound. The host must be
        // an AppCompatActivity with a support action bar for the title call to work.
        super.onActivityCreated(savedInstanceState);
        // ActionBar title
        String reboot_day_nbr = String.format(getString(R.string.reboot_day_nbr), day_nbr);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(reboot_day_nbr);
        db = new GetLeanSQLiteHelper((MainActivity) getActivity());
        // Loads the workouts for this user, cycle and day. The list is final so the long-click
        // listener can index it by row position; that only works while the adapter shows this same
        // list in the same order.
        final List<Workout> workoutList = db.getWorkouts(userName, userCycle, day_nbr);

        WorkoutListAdapter workoutListAdapter = new WorkoutListAdapter(getActivity(), workoutList);
        wo_listview.setAdapter(workoutListAdapter);
        // Returning true consumes the long press, so no ordinary item click follows it.
        wo_listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                int woID = workoutList.get(position).getId();
                String woTitle = workoutList.get(position).getWo_title();
                int woDone =  workoutList.get(position).getWo_done();
                String woNotes = workoutList.get(position).getWo_notes();

                // The done flag picks which options menu appears. Both menus receive the flag so
                // their toggle knows which way to flip.
                if(woDone == 1 ) {
                    longClickDialog_Exercise_done(woID, woDone, woTitle, woNotes);
                } else {
                    longClickDialog_Exercise(woID, woDone, woTitle, woNotes);
                }
                return true;
            }
        }); //End OnItemLongClick

        tv_day.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                addExerciseDialog();
            }
        });

        // The prompt appears on every creation once the reminder day is reached, until ratedIt is
        // stored as true. With the defaults, it starts on day 3.
        if( ! ratedIt && day_nbr >= ratedIt_reminderDay) {
            MyMethods mm = new MyMethods(getActivity());
            mm.rateMe();
        }

    } //END onActivityCreated

    @Override
    public void onResume() {
        //calculate target date
        start_aMonth = start_pMonth + 1; //NOTE (January=0) so add one

        DateTime startcheck = new DateTime(start_pYear, start_aMonth, start_pDay, 0, 0, 0, 0);

        DateTime dtncheck = new DateTime();

        int check_day_nbr = (Days.daysBetween(startcheck.withTimeAtStartOfDay(),  dtncheck.withTimeAtStartOfDay())).getDays();
        check_day_nbr = check_day_nbr + 1; //check day matches screen day

        // A mismatch replaces this page with a fresh instance, so onCreate recalculates everything
        // for the new day.
        if(day_nbr != check_day_nbr) {
            Log.e("ONRESUME", "CHANGED DAY");
            getFragmentManager().beginTransaction().replace(R.id.container, new MainPage_frag()).commit();

        }

        super.onResume();
    }//END onResume

    /**
     * Plain Dialog version of the add-exercise form. It uses the exercise_dialog layout's own
     * Update and Cancel buttons and cannot be closed with the back key. Tapping tv_day opens the
     * AlertDialog version, addExerciseDialog.
     */
    private void addExerciseDialog2() {
        final Dialog d = new Dialog(getActivity());
        d.setCancelable(false);
        d.setTitle("Add Exercise");
        d.setContentView(R.layout.exercise_dialog);

        Button btnCancel = (Button) d.findViewById(R.id.btnCancel);
        Button btnUpdate = (Button) d.findViewById(R.id.btnUpdate);
        final Spinner sp_exercises = (Spinner) d.findViewById(R.id.sp_exercises);
        final EditText exerciseNotes = (EditText) d.findViewById(R.id.exerciseNotes);

        //Set the spinner with exercises
        db = new GetLeanSQLiteHelper((MainActivity) getActivity());
        // getAllExercises is called with the fixed arguments 1 and 1 to fill the spinner, so the
        // choices do not depend on the user's cycle.
        String [] listOfExercises = db.getAllExercises(1, 1);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listOfExercises);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_exercises.setAdapter(adapter);

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                String wo_title = sp_exercises.getSelectedItem().toString();
                String notes = exerciseNotes.getText().toString();
                db = new GetLeanSQLiteHelper((MainActivity) getActivity());
                // The new workout is saved as not done (last argument 0) for the current user,
                // cycle and day. The page is then rebuilt so the list shows the new row.
                db.addWorkout2Day(userName, userCycle, day_nbr, wo_title, notes, 0);
                getFragmentManager().beginTransaction().replace(R.id.container, new MainPage_frag()).commit();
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
    } // END addExerciseDialog2

    /**
     * Opened by tapping tv_day. The exercise_dialog layout only forms the body, and the
     * AlertDialog supplies the Add and Cancel buttons.
     */
    private void addExerciseDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Inflated with a null parent because the AlertDialog takes ownership of the view.
        View d = getActivity().getLayoutInflater().inflate(R.layout.exercise_dialog, null);

        builder.setView(d);
        final Spinner sp_exercises = (Spinner) d.findViewById(R.id.sp_exercises);
        final EditText exerciseNotes = (EditText) d.findViewById(R.id.exerciseNotes);

        //Set the spinner with exercises
        db = new GetLeanSQLiteHelper((MainActivity) getActivity());
        String [] listOfExercises = db.getAllExercises(1, 1);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listOfExercises);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_exercises.setAdapter(adapter);


        // Custom title
        TextView title = new TextView(getActivity());
        title.setText(String.valueOf(getResources().getText(R.string.add_exercise)));
        title.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple));
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        builder.setCustomTitle(title);

        builder.setPositiveButton("Add", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // getSelectedItem returns null when the spinner has no entries, so this relies on
                // getAllExercises supplying at least one name.
                String wo_title = sp_exercises.getSelectedItem().toString();
                String notes = exerciseNotes.getText().toString();
                db = new GetLeanSQLiteHelper((MainActivity) getActivity());
                db.addWorkout2Day(userName, userCycle, day_nbr, wo_title, notes, 0);
                // The replacement is queued before the dialog closes. The rebuilt page reloads the
                // list with the new workout.
                getFragmentManager().beginTransaction().replace(R.id.container, new MainPage_frag()).commit();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        builder.show();
    } // END addExerciseDialog

    /**
     * Same form as addExerciseDialog, but prefilled with the workout's notes and its title
     * preselected. It saves by updating the row woID instead of inserting a new one.
     */
    private void editExerciseDialog(final int woID, String woTitle, String woNotes) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View d = getActivity().getLayoutInflater().inflate(R.layout.exercise_dialog, null);

        builder.setView(d);

        final Spinner sp_exercises = (Spinner) d.findViewById(R.id.sp_exercises);

        final EditText exerciseNotes = (EditText) d.findViewById(R.id.exerciseNotes);
        exerciseNotes.setText(woNotes);

        //Set the spinner with exercises
        db = new GetLeanSQLiteHelper((MainActivity) getActivity());
        String [] listOfExercises = db.getAllExercises(1, 1);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listOfExercises);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_exercises.setAdapter(adapter);
        // ArrayAdapter.getPosition returns -1 when woTitle is not among the listed exercises.
        int spinnerPosition = adapter.getPosition(woTitle);
        sp_exercises.setSelection(spinnerPosition);

        // Custom title
        TextView title = new TextView(getActivity());
        title.setText(String.valueOf(getResources().getText(R.string.edit_exercise)));
        title.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple));
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        builder.setCustomTitle(title);

        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                String wo_title = sp_exercises.getSelectedItem().toString();
                String notes = exerciseNotes.getText().toString();
                db = new GetLeanSQLiteHelper((MainActivity) getActivity());
                // Only the chosen title and the notes are passed to the update; the day and done
                // flag are not part of this call.
                db.updateWorkoutOfDay(woID, wo_title, notes);
                getFragmentManager().beginTransaction().replace(R.id.container, new MainPage_frag()).commit();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        builder.show();
    }

    /**
     * Plain Dialog version of editExerciseDialog. It uses the layout's own buttons, cannot be
     * closed with the back key, and saves the same way.
     */
    private void editExerciseDialog2(final int woID, String woTitle, String woNotes) {
        final Dialog d = new Dialog(getActivity());
        d.setCancelable(false);
        d.setTitle("Edit Exercise");
        d.setContentView(R.layout.exercise_dialog);

        Button btnCancel = (Button) d.findViewById(R.id.btnCancel);
        Button btnUpdate = (Button) d.findViewById(R.id.btnUpdate);
        final Spinner sp_exercises = (Spinner) d.findViewById(R.id.sp_exercises);

        final EditText exerciseNotes = (EditText) d.findViewById(R.id.exerciseNotes);
        exerciseNotes.setText(woNotes);

        //Set the spinner with exercises
        db = new GetLeanSQLiteHelper((MainActivity) getActivity());
        String [] listOfExercises = db.getAllExercises(1, 1);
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
                db = new GetLeanSQLiteHelper((MainActivity) getActivity());
                db.updateWorkoutOfDay(woID, wo_title, notes);
                getFragmentManager().beginTransaction().replace(R.id.container, new MainPage_frag()).commit();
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
    } //END editExerciseDialog2

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getFragmentManager().beginTransaction().replace(R.id.container, new MainPage_frag()).commit();
    }

    /**
     * Options for a completed workout. R.array.longClickDialog_edit_delete_done supplies the
     * labels, and the switch maps positions 0, 1 and 2 to toggle, edit and delete, so the array
     * order must match.
     */
    public void longClickDialog_Exercise_done(final int woID, int woDone, final String woTitle, final String woNotes) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Options");
        builder.setItems(R.array.longClickDialog_edit_delete_done, new AlertDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                switch (item) {
                    case 0: //Toggle done
                        db = new GetLeanSQLiteHelper((MainActivity) getActivity());
                        // onActivityCreated only calls this method with woDone equal to 1, so this
                        // branch marks the workout incomplete.
                        if(woDone == 1) {
                            db.inCompleteWOListItem(woID);
                        } else {
                            db.completeWOListItem(woID);
                        }
                        // The toggle rebuilds the page at once. Edit and delete open further
                        // dialogs, which rebuild the page only when confirmed.
                        getFragmentManager().beginTransaction().replace(R.id.container, new MainPage_frag()).commit();
                        break;
                    case 1: //Edit Exercise
                        editExerciseDialog(woID, woTitle, woNotes);
                        break;
                    case 2: //Delete
                        deleteItem(woID, woTitle);
                        break;
                    default:
                        break;
                }
            }
        });
        builder.setNegativeButton("Cancel", new AlertDialog.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }//END longClickDialog_Exercise_done

    /**
     * Same switch as the completed variant, but with the longClickDialog_edit_delete labels. It is
     * reached when the flag is not 1, so case 0 marks the workout complete.
     */
    public void longClickDialog_Exercise(final int woID, int woDone, final String woTitle, final String woNotes) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Options");
        builder.setItems(R.array.longClickDialog_edit_delete, new AlertDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                switch (item) {
                    case 0: //Toggle done
                        db = new GetLeanSQLiteHelper((MainActivity) getActivity());
                        if(woDone == 1) {
                            db.inCompleteWOListItem(woID);
                        } else {
                            db.completeWOListItem(woID);
                        }
                        getFragmentManager().beginTransaction().replace(R.id.container, new MainPage_frag()).commit();
                        break;
                    case 1: //Edit Exercise
                        editExerciseDialog(woID, woTitle, woNotes);
                        break;
                    case 2: //Delete
                        deleteItem(woID, woTitle);
                        break;
                    default:
                        break;
                }
            }
        });
        builder.setNegativeButton("Cancel", new AlertDialog.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Confirmation step showing the workout's title. Only Yes deletes woID and rebuilds the page;
     * Cancel leaves the row untouched.
     */
    public void deleteItem(final int woID, String woTitle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("DELETE  Are You Sure?");
        builder.setMessage(woTitle);
        builder.setPositiveButton("Yes", new AlertDialog.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                db = new GetLeanSQLiteHelper((MainActivity) getActivity());
                db.deleteWorkout(woID);
                getFragmentManager().beginTransaction().replace(R.id.container, new MainPage_frag()).commit();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Cancel", new AlertDialog.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }//END deleteItem

    /**
     * Editor for a meal's seven portion counts. It reads the row for the user, cycle, day and
     * meal_nbr, shows each count between minus and plus buttons, and btn_add writes them back
     * through updateMealItemData.
     */
    public void containerDialog(final int meal_nbr, String meal_notes) {
        final Dialog d = new Dialog(getActivity());
        // Not cancelable, so the back key does not close it; only Set or Cancel do.
        d.setCancelable(false);
        d.setTitle(meal_notes);
        d.setContentView(R.layout.containers);

        Button btnCancel = (Button) d.findViewById(R.id.btnCancel);
        Button btnSet = (Button) d.findViewById(R.id.btn_add);

        db = new GetLeanSQLiteHelper((MainActivity) getActivity());
        // mealItem must hold at least 11 entries, with indices 4 to 10 parseable as numbers, or
        // the parsing below throws.
        mealItem = db.getIndivMealItem(userName,userCycle, day_nbr, meal_nbr);
        //Minus and Plus Container setup

        minus_r1 = (TextView) d.findViewById(R.id.minus_r1);
        minus_r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c1 = c1.getText().toString();

                // Reads the current count back from the label, so the starting value and earlier
                // taps are both taken into account.
                total_green = Double.parseDouble(text_c1);

                // Negative values are set to 0 and left there, while positive values drop one
                // step. For example, 1.0 becomes 0.5, 0.0 stays 0.0 and -1.0 becomes 0.0.
                if (total_green < 0) {
                    total_green = 0.0;
                }

                // After the clamp above, this condition holds exactly when the count is above
                // zero.
                if (total_green != 0 || total_green > 0) {
                    total_green = total_green - portionIncrement;
                }

                c1.setText(String.valueOf(total_green));

                coolVibe.vibrate(25); //NOTE: Needs permission in manifest
            }
        });

        c1 = (TextView) d.findViewById(R.id.c1);
        //Get the mealItem value
        mi_c1 = Double.parseDouble(mealItem[4]);
        c1.setText(String.valueOf(mi_c1));


        plus_r1 = (TextView) d.findViewById(R.id.plus_r1);
        plus_r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c1 = c1.getText().toString();

                // Plus has no upper limit: each tap adds portionIncrement, so 2.0 becomes 2.5.
                total_green = Double.parseDouble(text_c1);

                total_green = total_green + portionIncrement;
                // String.valueOf on a Double always keeps a decimal, such as "2.5" or "3.0", which
                // the next tap parses back.
                c1.setText(String.valueOf(total_green));

                coolVibe.vibrate(25); //NOTE: Needs permission in manifest
            }
        });

        minus_r2 = (TextView) d.findViewById(R.id.minus_r2);
        // The second counter follows the same floor-at-zero minus rule, using total_purple as
        // scratch.
        minus_r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c2 = c2.getText().toString();

                total_purple = Double.parseDouble(text_c2);

                if (total_purple < 0) {
                    total_purple = 0.0;
                }

                if (total_purple != 0 || total_purple > 0) {
                    total_purple = total_purple - portionIncrement;
                }

                c2.setText(String.valueOf(total_purple));

                coolVibe.vibrate(25); //NOTE: Needs permission in manifest
            }
        });

        c2 = (TextView) d.findViewById(R.id.c2);
        mi_c2 = Double.parseDouble(mealItem[5]);
        c2.setText(String.valueOf(mi_c2));

        plus_r2 = (TextView) d.findViewById(R.id.plus_r2);
        plus_r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c2 = c2.getText().toString();

                total_purple = Double.parseDouble(text_c2);

                total_purple = total_purple + portionIncrement;
                c2.setText(String.valueOf(total_purple));

                coolVibe.vibrate(25); //NOTE: Needs permission in manifest
            }
        });


        minus_r3 = (TextView) d.findViewById(R.id.minus_r3);
        // The third counter follows the same floor-at-zero minus rule, using total_red as scratch.
        minus_r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c3 = c3.getText().toString();

                total_red = Double.parseDouble(text_c3);

                if (total_red < 0) {
                    total_red = 0.0;
                }

                if (total_red != 0 || total_red > 0) {
                    total_red = total_red - portionIncrement;
                }

                c3.setText(String.valueOf(total_red));

                coolVibe.vibrate(25); //NOTE: Needs permission in manifest
            }
        });

        c3 = (TextView) d.findViewById(R.id.c3);
        mi_c3 = Double.parseDouble(mealItem[6]);
        c3.setText(String.valueOf(mi_c3));

        plus_r3 = (TextView) d.findViewById(R.id.plus_r3);
        plus_r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c3 = c3.getText().toString();

                total_red = Double.parseDouble(text_c3);

                total_red = total_red + portionIncrement;
                c3.setText(String.valueOf(total_red));

                coolVibe.vibrate(25); //NOTE: Needs permission in manifest
            }
        });

        minus_r4 = (TextView) d.findViewById(R.id.minus_r4);
        // The fourth counter follows the same floor-at-zero minus rule, using total_yellow as
        // scratch.
        minus_r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c4 = c4.getText().toString();

                total_yellow = Double.parseDouble(text_c4);

                if (total_yellow < 0) {
                    total_yellow = 0.0;
                }

                if (total_yellow != 0 || total_yellow > 0) {
                    total_yellow = total_yellow - portionIncrement;
                }

                c4.setText(String.valueOf(total_yellow));

                coolVibe.vibrate(25); //NOTE: Needs permission in manifest
            }
        });

        c4 = (TextView) d.findViewById(R.id.c4);
        mi_c4 = Double.parseDouble(mealItem[7]);
        c4.setText(String.valueOf(mi_c4));

        plus_r4 = (TextView) d.findViewById(R.id.plus_r4);
        plus_r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c4 = c4.getText().toString();

                total_yellow = Double.parseDouble(text_c4);

                total_yellow = total_yellow + portionIncrement;
                c4.setText(String.valueOf(total_yellow));

                coolVibe.vibrate(25); //NOTE: Needs permission in manifest
            }
        });


        minus_r5 = (TextView) d.findViewById(R.id.minus_r5);
        // The fifth counter follows the same floor-at-zero minus rule, using total_blue as
        // scratch.
        minus_r5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c5 = c5.getText().toString();

                total_blue = Double.parseDouble(text_c5);

                if (total_blue < 0) {
                    total_blue = 0.0;
                }

                if (total_blue != 0 || total_blue > 0) {
                    total_blue = total_blue - portionIncrement;
                }

                c5.setText(String.valueOf(total_blue));

                coolVibe.vibrate(25); //NOTE: Needs permission in manifest
            }
        });

        c5 = (TextView) d.findViewById(R.id.c5);
        mi_c5 = Double.parseDouble(mealItem[8]);
        c5.setText(String.valueOf(mi_c5));

        plus_r5 = (TextView) d.findViewById(R.id.plus_r5);
        plus_r5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c5 = c5.getText().toString();

                total_blue = Double.parseDouble(text_c5);

                total_blue = total_blue + portionIncrement;
                c5.setText(String.valueOf(total_blue));

                coolVibe.vibrate(25); //NOTE: Needs permission in manifest
            }
        });

        minus_r6 = (TextView) d.findViewById(R.id.minus_r6);
        // The sixth counter follows the same floor-at-zero minus rule, using total_orange as
        // scratch.
        minus_r6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c6 = c6.getText().toString();

                total_orange = Double.parseDouble(text_c6);

                if (total_orange < 0) {
                    total_orange = 0.0;
                }

                if (total_orange != 0 || total_orange > 0) {
                    total_orange = total_orange - portionIncrement;
                }

                c6.setText(String.valueOf(total_orange));

                coolVibe.vibrate(25); //NOTE: Needs permission in manifest
            }
        });

        c6 = (TextView) d.findViewById(R.id.c6);
        mi_c6 = Double.parseDouble(mealItem[9]);
        c6.setText(String.valueOf(mi_c6));

        plus_r6 = (TextView) d.findViewById(R.id.plus_r6);
        plus_r6 = (TextView) d.findViewById(R.id.plus_r6);
        plus_r6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c6 = c6.getText().toString();

                total_orange = Double.parseDouble(text_c6);

                total_orange = total_orange + portionIncrement;
                c6.setText(String.valueOf(total_orange));

                coolVibe.vibrate(25); //NOTE: Needs permission in manifest
            }
        });

        minus_r7 = (TextView) d.findViewById(R.id.minus_r7);
        // The seventh counter follows the same floor-at-zero minus rule, using total_spoon as
        // scratch.
        minus_r7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c7 = c7.getText().toString();

                total_spoon = Double.parseDouble(text_c7);

                if (total_spoon < 0) {
                    total_spoon = 0.0;
                }

                if (total_spoon != 0 || total_spoon > 0) {
                    total_spoon = total_spoon - portionIncrement;
                }

                c7.setText(String.valueOf(total_spoon));

                coolVibe.vibrate(25); //NOTE: Needs permission in manifest
            }
        });

        c7 = (TextView) d.findViewById(R.id.c7);
        mi_c7 = Double.parseDouble(mealItem[10]);
        c7.setText(String.valueOf(mi_c7));

        plus_r7 = (TextView) d.findViewById(R.id.plus_r7);
        plus_r7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text_c7 = c7.getText().toString();

                total_spoon = Double.parseDouble(text_c7);

                total_spoon = total_spoon + portionIncrement;
                c7.setText(String.valueOf(total_spoon));

                coolVibe.vibrate(25); //NOTE: Needs permission in manifest
            }
        });

        //Set container with contents

        btnSet.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Saves the counts currently shown, then rebuilds the page and closes the dialog.
                // Saving reads c1 to c7, so it runs before anything is torn down.
                updateMealItemData(meal_nbr);

                getFragmentManager().beginTransaction().replace(R.id.container, new MainPage_frag()).commit();

                d.dismiss();
            }
        }); // *** END BtnADD *****


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel writes nothing. The taps only changed the labels, so the stored counts
                // are unchanged.
                d.dismiss();
            }
        });

        d.show();
    } // **** END CONTAINER DIALOG ***

    /**
     * Turns the seven labels into doubles and writes them, with empty notes, into dbTable for
     * meal_nbr. c1 to c7 must already be bound by containerDialog, or the first getText call
     * fails.
     */
    public void updateMealItemData(int meal_nbr) {

        double s_m1_pv, s_m1_sv, s_m1_ff, s_m1_lp, s_m1_hf, s_m1_org, s_m1_spn;

        // Empty text maps to 0, because parseDouble would throw on an empty string; any other
        // non-numeric text would still throw.
        if(c1.getText().toString().isEmpty()) {
            s_m1_pv = 0;
        }else{
            s_m1_pv = Double.parseDouble(c1.getText().toString());
        }

        if(c2.getText().toString().isEmpty()) {
            s_m1_sv = 0;
        }else{
            s_m1_sv = Double.parseDouble(c2.getText().toString());
        }

        if(c3.getText().toString().isEmpty()) {
            s_m1_ff = 0;
        }else{
            s_m1_ff = Double.parseDouble(c3.getText().toString());
        }

        if(c4.getText().toString().isEmpty()) {
            s_m1_lp = 0;
        }else{
            s_m1_lp = Double.parseDouble(c4.getText().toString());
        }

        if(c5.getText().toString().isEmpty()) {
            s_m1_hf = 0;
        }else{
            s_m1_hf = Double.parseDouble(c5.getText().toString());
        }

        if(c6.getText().toString().isEmpty()) {
            s_m1_org = 0;
        }else{
            s_m1_org = Double.parseDouble(c6.getText().toString());
        }

        if(c7.getText().toString().isEmpty()) {
            s_m1_spn = 0;
        }else{
            s_m1_spn = Double.parseDouble(c7.getText().toString());
        }

        //update meal_item table

        String theNotes = "";

        db = new GetLeanSQLiteHelper((MainActivity) getActivity());
        // The counts go to the meal row that the dialog read, keyed by its id.
        db.updateMealItem(dbTable, meal_nbr, theNotes, s_m1_pv, s_m1_sv, s_m1_ff, s_m1_lp, s_m1_hf, s_m1_org, s_m1_spn);
    }

    /**
     * Chooses the icon and message by threshold. The values 3 and 9 match exactly, and any other
     * number, including 17, falls through to the 17-day award.
     */
    public void showTrophyDiagram(int nbr) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setCancelable(false);  // prevents back key to cancel
        alert.setTitle(nbr + " Day Award");

        if(nbr ==3) {
            alert.setIcon(R.mipmap.ic_trophy_3days);
            alert.setMessage(String.valueOf(getResources().getText(R.string.congratulations)));
        } else if (nbr == 9) {
            alert.setIcon(R.mipmap.ic_trophy_9days);
            alert.setMessage(String.valueOf(getResources().getText(R.string.great_job)));
        } else {
            alert.setIcon(R.mipmap.ic_trophy_17days);
            alert.setMessage(String.valueOf(getResources().getText(R.string.almost_there)));
        }

        alert.setNeutralButton("Close", new AlertDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Closes the dialog. setCancelable(false) above only blocks the back key, so this
                // button is the way out.
                dialog.cancel();
            }
        });

        alert.show();
    }// END showTrophyDiagram
}
