/*
 * Stores the app's per-user program data in one SQLite database. A helper subclass creates eleven
 * tables in onCreate, and each public method opens the database, runs one insert, update, delete
 * or query, and returns plain values, arrays or lists of model objects. Most per-user rows are
 * keyed by user_name and user_cycle plus a day number. The seeding methods (addWaterData2Table,
 * addWeightDays, addMeasurementData and the workout schedule builders) therefore have to run for a
 * cycle before the update methods, which only change rows that already exist. Several readers pick
 * columns by position, so they depend on the column order written in onCreate. The food catalogue
 * and the default exercise list are shared by all users; resetUserCycle and addNewCycleAdjust
 * clear them, and their own seeding methods fill them.
 */
package com.obleza.a21daycompletereboot;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds no state beyond what SQLiteOpenHelper keeps. The name and version passed to super decide
 * which file is opened, and the helper caches one connection that every method fetches and most
 * methods close again before returning.
 */
public class GetLeanSQLiteHelper extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "21DayCompleteReboot";

    // Table Names
    private static final String TABLE_CYCLES = "cycles";
    private static final String TABLE_GET_LEAN_MEALS = "get_lean_meals";
    /**
     * my_meals reuses the get_lean_meals column list (see onCreate), so the same eleven-name
     * projection and the same positional reads serve both tables.
     */
    private static final String TABLE_MY_MEALS = "my_meals";
    private static final String TABLE_WORKOUTS = "workouts";
    private static final String TABLE_SCHEDULE = "schedule";
    private static final String TABLE_EXERCISES = "exercises";
    private static final String TABLE_WATER_TABLE = "water_table";
    private static final String TABLE_FOOD_LISTS = "food_lists";
    private static final String TABLE_GROCERY_LIST = "grocery_list";
    private static final String TABLE_WEIGHT = "weight";
    private static final String TABLE_MEASUREMENTS = "measurements";

    // Table columns
    private static final String BASE_PROGRAM = "program1";

    /**
     * Key column of every table. Lookups, updates and deletes by id bind it as a string argument,
     * which SQLite converts to a number before comparing against this integer key.
     */
    private static final String COL_ID = "_id";
    /**
     * Holds the program label of a row. updateWaterData, updateMeasurements, getContainer_Count
     * and getMealItems4PDF filter on it, while most other per-user reads ignore it.
     */
    private static final String COL_PROGRAM = "program";

    /**
     * user_name and user_cycle together identify one run of the program for one person. Nearly
     * every per-user read, update and reset filters on both.
     */
    private static final String COL_USER_NAME = "user_name";
    private static final String COL_USER_CYCLE = "user_cycle";

    /**
     * Cycle start and end values are stored as TEXT, so getCycleStartDateStartWeight hands them
     * back exactly as the caller wrote them, with no date or number parsing.
     */
    private static final String COL_START_DATE = "start_date";
    private static final String COL_START_WEIGHT = "start_weight";
    /**
     * The constant names speak of a weight date, but the column is end_date. updateCycleData fills
     * it together with end_weight and cycle_progress for a row that addCycleData created.
     */
    private static final String END_WEIGHT_DATE = "end_date";
    private static final String END_WEIGHT = "end_weight";

    /**
     * Seven REAL amount columns, one per container number 1 to 7. getContainer_Count maps a
     * container number onto one of these names, and get_lean_meals and my_meals both carry all
     * seven.
     */
    private static final String GL_M1_C1 = "m1_c1";
    private static final String GL_M1_C2 = "m1_c2";
    private static final String GL_M1_C3 = "m1_c3";
    private static final String GL_M1_C4 = "m1_c4";
    private static final String GL_M1_C5 = "m1_c5";
    private static final String GL_M1_C6 = "m1_c6";
    private static final String GL_M1_C7 = "m1_c7";

    /**
     * Which meal of the day a get_lean_meals row belongs to. getMealItems and getMealItems4PDF
     * filter on it together with wo_day.
     */
    private static final String COL_MEAL_NBR = "meal_nbr";
    /**
     * list_id groups rows within the exercises and grocery_list tables. addDefaultExercises2Table
     * puts every default entry in list 1.
     */
    private static final String COL_LIST_ID = "list_id";
    private static final String COL_LIST_ITEM = "list_item";
    private static final String COL_LIST_ITEM_COMPLETE = "list_item_complete";
    private static final String COL_LIST_PRIORITY = "list_item_priority";
    /**
     * Differs only in case from COL_USER_NAME. SQLite column names are case-insensitive, so
     * grocery_list's USER_NAME column is the one getLists filters as user_name.
     */
    private static final String COL_LIST_USER = "USER_NAME";

    /**
     * Workout columns shared by workouts and schedule. wo_day is also the day key of the water,
     * weight and meal tables. wo_done is seeded as 0 by the schedule builders and switched between
     * 1 and 0 by completeWOListItem and inCompleteWOListItem.
     */
    private static final String COL_WO_DAY= "wo_day";
    private static final String COL_WO_TTL= "wo_title";
    private static final String COL_WO_NOTES= "wo_notes";
    private static final String COL_WO_DONE= "wo_done";

    /**
     * Daily water total. It starts at 0 from both the column default and the seed value of
     * addWaterData2Table, and updateWaterData overwrites it with a new total rather than adding to
     * it.
     */
    private static final String COL_TOTAL_CUPS= "total_cups";

    /**
     * 1 marks an entry seeded by addDefaultExercises2Table; 0 marks one added through addExercise
     * with that flag. deleteNonDefaultExercises removes the 0 rows, while resetUserCycle and
     * addNewCycleAdjust remove the 1 rows.
     */
    private static final String COL_DEFAULT_EXERCISES= "default_exercise";
    /**
     * Free text that also serves as a saved meal's name. getMyMealItemByName matches on it, and
     * getMyMealsListArray and getMyMeals read it back.
     */
    private static final String COL_MEAL_NOTES= "meal_notes";

    //fittest results table
    private static final String STATS_PROGRAM = "program";
    /**
     * Several STATS_ names repeat strings already held by COL_ constants (program, wo_day,
     * wo_done), so both spellings refer to the same measurements columns.
     */
    private static final String STATS_DAY = "wo_day";
    private static final String STATS_WO_DAY_NAME = "wo_day_name";
    private static final String STATS_WO_DAY_NBR = "wo_day_nbr";
    private static final String STATS_DONE = "wo_done";
    private static final String STATS_DATE_DAY = "wo_date_day";
    private static final String STATS_DATE_MONTH = "wo_date_month";
    private static final String STATS_DATE_YEAR = "wo_date_year";
    /**
     * Time and the AM/PM marker are kept as two separate TEXT columns and are copied straight from
     * the Measurements getters by addMeasurmentData2Table.
     */
    private static final String STATS_TIME = "wo1_time";
    private static final String STATS_AMPM = "wo1_ampm";
    private static final String STATS_NOTES = "notes";
    private static final String STATS_NBR_WOS = "nbr_wos";

    /**
     * Body measurements are REAL, so fractional values such as 14.5 keep their decimals.
     * updateMeasurements writes all ten of them together with weight and body fat.
     */
    private static final String STATS_NECK = "neck";
    private static final String STATS_CHEST = "chest";
    private static final String STATS_BICEP_L = "bicep_l";
    private static final String STATS_BICEP_R = "bicep_r";
    private static final String STATS_WAIST = "waist";
    private static final String STATS_HIPS = "hips";
    private static final String STATS_THIGH_L = "thigh_l";
    private static final String STATS_THIGH_R = "thigh_r";
    private static final String STATS_CALF_L = "calf_l";
    private static final String STATS_CALF_R = "calf_r";
    private static final String STATS_WEIGHT = "weight";
    private static final String STATS_BODYFAT = "body_fat";
    private static final String STATS_IMAGE_PATH1 = "image_path1";
    private static final String STATS_IMAGE_PATH2 = "image_path2";
    private static final String STATS_IMAGE_PATH3 = "image_path3";
    private static final String STATS_IMAGE_PATH4 = "image_path4";
    private static final String STATS_IMAGE_PATH5 = "image_path5";

    /**
     * Stored exactly as the caller supplies it. No method here adds up the individual measurements
     * to produce it.
     */
    private static final String STATS_TOTAL_INCHES = "total_inches";

    /**
     * Weight is split into two INTEGER columns, a whole part and a decimal part. showWeightReport
     * joins them with a dot, so weight_lb 150 and weight_dec 4 print as 150.4.
     */
    private static final String WEIGHT_DEC = "weight_dec";
    private static final String WEIGHT_LB = "weight_lb";
    private static final String WEIGHT_DATE_MONTH = "weight_date_month";
    private static final String WEIGHT_DATE_DAY = "weight_date_day";
    private static final String WEIGHT_DATE_YEAR = "weight_date_year";

    //food items table
    private static final String COL_ITEM_CONTAINER = "item_container";
    /**
     * Food catalogue columns. item_container is the container number 1 to 7 that getFoodListArray
     * filters on, and item_c1 to item_c7 hold one flag per container.
     */
    private static final String COL_ITEM_C2C = "item_C2C";
    private static final String COL_ITEM_NAME = "item_name";
    private static final String COL_ITEM_GROUP = "item_group";
    private static final String COL_ITEM_SERVING = "item_serving";
    private static final String COL_ITEM_SERVING_CALORIES = "item_serving_calories";
    private static final String COL_ITEM_C1 = "item_c1";
    private static final String COL_ITEM_C2 = "item_c2";
    private static final String COL_ITEM_C3 = "item_c3";
    private static final String COL_ITEM_C4 = "item_c4";
    private static final String COL_ITEM_C5= "item_c5";
    private static final String COL_ITEM_C6 = "item_c6";
    private static final String COL_ITEM_C7= "item_c7";

    /**
     * The ten constructors differ only in the activity type they accept. Each passes that activity
     * to SQLiteOpenHelper as the Context, with a null cursor factory so the framework builds its
     * default cursors. A screen of any type not listed here has no constructor to call.
     */
    public GetLeanSQLiteHelper(MainActivity context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
  public GetLeanSQLiteHelper(WaterTracker_main context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    public GetLeanSQLiteHelper(Exercises_main context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    public GetLeanSQLiteHelper(FocusPoints_main context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    public GetLeanSQLiteHelper(GroceryList_main context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    public GetLeanSQLiteHelper(MealPlanner context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    public GetLeanSQLiteHelper(Containers context) {
        super(context,  DATABASE_NAME, null, DATABASE_VERSION);
    }
    public GetLeanSQLiteHelper(Containers_edit context) {
        super(context,  DATABASE_NAME, null, DATABASE_VERSION);
    }
    public GetLeanSQLiteHelper(DayViewer context) {
        super(context,  DATABASE_NAME, null, DATABASE_VERSION);
    }

    public GetLeanSQLiteHelper(MyMeals context) {
        super(context,  DATABASE_NAME, null, DATABASE_VERSION);
    }


    /**
     * Runs once, when the database file does not yet exist. Every statement uses CREATE TABLE IF
     * NOT EXISTS, so running it again from onUpgrade leaves existing tables and their rows as they
     * are and only adds tables that are missing.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // INTEGER PRIMARY KEY without AUTOINCREMENT makes _id the rowid alias. SQLite assigns one
        // more than the current largest id, so after the highest-id meal is deleted, that id can
        // be handed out again. The column order fixes the cursor indexes getMealItems reads: 0 for
        // _id through 13 for m1_c7.
        String CREATE_GET_LEAN_MEALS_TABLE =  "CREATE TABLE IF NOT EXISTS " + TABLE_GET_LEAN_MEALS + " ( "
                + COL_ID + " INTEGER PRIMARY KEY, " // auto increment _id
                + COL_PROGRAM + " TEXT, "
                + COL_USER_NAME + " TEXT, "
                + COL_USER_CYCLE + " INTEGER, "
                + COL_WO_DAY  + " INTEGER, "
                + COL_MEAL_NBR  + " INTEGER, "
                + COL_MEAL_NOTES  + " TEXT, "
                + GL_M1_C1 + " REAL DEFAULT 0, "
                + GL_M1_C2 + " REAL DEFAULT 0, "
                + GL_M1_C3 + " REAL DEFAULT 0, "
                + GL_M1_C4 + " REAL DEFAULT 0, "
                + GL_M1_C5 + " REAL DEFAULT 0, "
                + GL_M1_C6 + " REAL DEFAULT 0, "
                + GL_M1_C7 + " REAL DEFAULT 0, "
                + "i1 INTEGER, "
                + "i2 INTEGER, "
                + "i3 INTEGER, "
                + "i4 INTEGER, "
                + "t1 TEXT, "
                + "t2 TEXT, "
                + "t3 TEXT, "
                + "t4 TEXT " + " )";
        db.execSQL(CREATE_GET_LEAN_MEALS_TABLE);

        // AUTOINCREMENT keeps a counter in sqlite_sequence, so the id of a deleted workout is not
        // reused even when deleteWorkout removes the newest row. getWorkouts reads columns 0 to 7
        // by position, from _id to wo_done, so those first eight have to keep this order.
        String CREATE_WORKOUTS_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_WORKOUTS + " ( "
                // auto increment _id
                + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_PROGRAM + " TEXT, "
                + COL_USER_NAME + " TEXT, "
                + COL_USER_CYCLE + " INTEGER, "
                + COL_WO_DAY  + " INTEGER, "
                + COL_WO_TTL  + " TEXT, "
                + COL_WO_NOTES  + " TEXT, "
                + COL_WO_DONE  + " INTEGER, "
                + "wo_date_month INTEGER, "
                + "wo_date_day INTEGER, "
                + "wo_date_year INTEGER, "
                + "wo_time_hour TEXT, "
                + "wo_time_min TEXT, "
                + "wo_weights_light REAL, "
                + "wo_weights_medium REAL, "
                + "wo_weights_heavy REAL, "
                + "wo_intensity TEXT, "
                + "wo_rating INTEGER, "
                + "i1 INTEGER, "
                + "i2 INTEGER, "
                + "i3 INTEGER, "
                + "i4 INTEGER, "
                + "t1 TEXT, "
                + "t2 TEXT, "
                + "t3 TEXT, "
                + "t4 TEXT " + " )";
        db.execSQL(CREATE_WORKOUTS_TABLE);

        // schedule repeats the first eight workouts columns in the same order. That lets
        // addWorkout write to either table and lets getWorkoutSchedule reuse the positional reads
        // of getWorkouts.
        String CREATE_SCHEDULE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_SCHEDULE + " ( "
                // auto increment _id
                + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_PROGRAM + " TEXT, "
                + COL_USER_NAME + " TEXT, "
                + COL_USER_CYCLE + " INTEGER, "
                + COL_WO_DAY  + " INTEGER, "
                + COL_WO_TTL  + " TEXT, "
                + COL_WO_NOTES  + " TEXT, "
                + COL_WO_DONE  + " INTEGER, "
                + "i1 INTEGER, "
                + "i2 INTEGER, "
                + "i3 INTEGER, "
                + "i4 INTEGER, "
                + "t1 TEXT, "
                + "t2 TEXT, "
                + "t3 TEXT, "
                + "t4 TEXT " + " )";
        db.execSQL(CREATE_SCHEDULE_TABLE);

        // getWaterData returns columns 0 to 5, which here run from _id to total_cups. A column
        // inserted before total_cups would shift what that array holds.
        String CREATE_WATER_TRACKER_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_WATER_TABLE + " ( "
                + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " // auto increment _id
                + COL_PROGRAM + " TEXT, "
                + COL_USER_NAME + " TEXT, "
                + COL_USER_CYCLE + " INTEGER, "
                + COL_WO_DAY  + " INTEGER, "
                + COL_TOTAL_CUPS  + " INTEGER DEFAULT 0, "
                + "i1 INTEGER, "
                + "i2 INTEGER, "
                + "i3 INTEGER, "
                + "i4 INTEGER, "
                + "t1 TEXT, "
                + "t2 TEXT, "
                + "t3 TEXT, "
                + "t4 TEXT " + " )";
        db.execSQL(CREATE_WATER_TRACKER_TABLE);


        // getMeasurementData returns the first 28 columns by index: 0 _id, 1 program, 2 user_name,
        // 3 user_cycle, 4 wo_day_name, 5 nbr_wos, 6 wo_day_nbr, 7 wo_day, 8 wo_done, 9 time, 10
        // am/pm, 11 to 13 the date parts, 14 weight, 15 to 24 the ten body measurements, 25
        // body_fat, 26 total_inches, 27 notes. The image paths and wo_desc come after these and
        // are not returned.
        String CREATE_FIT_TEST_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_MEASUREMENTS + " ( "
                + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " // auto increment _id
                + STATS_PROGRAM + " TEXT, "
                + COL_USER_NAME + " TEXT, "
                + COL_USER_CYCLE + " INTEGER, "
                + STATS_WO_DAY_NAME + " TEXT, "
                + STATS_NBR_WOS + " INTEGER, "
                + STATS_WO_DAY_NBR + " INTEGER, "
                + STATS_DAY + " INTEGER, "
                + STATS_DONE + " INTEGER, "
                + STATS_TIME  + " TEXT, "
                + STATS_AMPM  + " TEXT, "
                + STATS_DATE_MONTH  + " INTEGER, "
                + STATS_DATE_DAY  + " INTEGER, "
                + STATS_DATE_YEAR  + " INTEGER, "
                + STATS_WEIGHT  + " REAL, "
                + STATS_NECK  + " REAL, "
                + STATS_CHEST  + " REAL, "
                + STATS_BICEP_L  + " REAL, "
                + STATS_BICEP_R  + " REAL, "
                + STATS_WAIST  + " REAL, "
                + STATS_HIPS  + " REAL, "
                + STATS_THIGH_L  + " REAL, "
                + STATS_THIGH_R  + " REAL, "
                + STATS_CALF_L  + " REAL, "
                + STATS_CALF_R  + " REAL, "
                + STATS_BODYFAT  + " REAL, "
                + STATS_TOTAL_INCHES + " REAL, "
                + STATS_NOTES  + " TEXT, "
                + STATS_IMAGE_PATH1  + " TEXT, "
                + STATS_IMAGE_PATH2  + " TEXT, "
                + STATS_IMAGE_PATH3  + " TEXT, "
                + STATS_IMAGE_PATH4  + " TEXT, "
                + STATS_IMAGE_PATH5 + " TEXT, "
                + "wo_desc TEXT " + " )";
        db.execSQL(CREATE_FIT_TEST_TABLE);

        // Positions 0 to 9 (_id, program, user_name, user_cycle, wo_day, weight_lb, weight_dec,
        // then month, day and year) are what getDayWeight4Report and showWeightReport read by
        // index. addWeight2Table and updateDayWeight never write the end_weight columns.
        String CREATE_WEIGHT_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_WEIGHT + " ( "
                + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " // auto increment _id
                + COL_PROGRAM + " TEXT, "
                + COL_USER_NAME + " TEXT, "
                + COL_USER_CYCLE + " INTEGER, "
                + COL_WO_DAY  + " INTEGER, "
                + WEIGHT_LB + " INTEGER, "
                + WEIGHT_DEC + " INTEGER, "
                + WEIGHT_DATE_MONTH  + " INTEGER, "
                + WEIGHT_DATE_DAY  + " INTEGER, "
                + WEIGHT_DATE_YEAR  + " INTEGER, "
                + "end_weight_lb INTEGER, "
                + "end_weight_dec INTEGER, "
                + "end_weight_date_month INTEGER, "
                + "end_weight_date_day INTEGER, "
                + "end_weight_date_year INTEGER, "
                + "i2 INTEGER, "
                + "i3 INTEGER, "
                + "i4 INTEGER, "
                + "t1 TEXT, "
                + "t2 TEXT, "
                + "t3 TEXT, "
                + "t4 TEXT " + " )";
        db.execSQL(CREATE_WEIGHT_TABLE);

        // Plain INTEGER PRIMARY KEY again, so ids can be reused after deletes. Because
        // resetUserCycle and addNewCycleAdjust delete every row, a reseed starts numbering from 1.
        // getFoodListArray reads index 5, which is item_name in this layout.
        String CREATE_FOOD_LIST_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_FOOD_LISTS + " ( "
                + COL_ID + " INTEGER PRIMARY KEY, " // auto increment _id
                + COL_PROGRAM + " TEXT, "
                + COL_ITEM_CONTAINER + " INTEGER, "
                + COL_ITEM_GROUP  + " TEXT, "
                + COL_ITEM_C2C  + " INTEGER, "
                + COL_ITEM_NAME + " TEXT, "
                + COL_ITEM_SERVING + " TEXT, "
                + COL_ITEM_SERVING_CALORIES + " INTEGER, "
                + COL_ITEM_C1  + " INTEGER, "
                + COL_ITEM_C2  + " INTEGER, "
                + COL_ITEM_C3  + " INTEGER, "
                + COL_ITEM_C4  + " INTEGER, "
                + COL_ITEM_C5  + " INTEGER, "
                + COL_ITEM_C6  + " INTEGER, "
                + COL_ITEM_C7  + " INTEGER, "
                + "i1 INTEGER, "
                + "i2 INTEGER, "
                + "i3 INTEGER, "
                + "i4 INTEGER, "
                + "t1 TEXT, "
                + "t2 TEXT, "
                + "t3 TEXT, "
                + "t4 TEXT " + " )";
        db.execSQL(CREATE_FOOD_LIST_TABLE);

        // getExercises reads indexes 0 to 4 (_id, default_exercise, list_id, list_item,
        // list_item_complete). list_item_date is TEXT holding the milliseconds written by
        // addExercise, so a DESC sort compares strings. Strings with the same number of digits
        // sort in the same order as their numbers.
        String CREATE_EXERCISES_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_EXERCISES + " ( "
                + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " // auto increment _id
                + COL_DEFAULT_EXERCISES + " INTEGER DEFAULT 0, "
                + COL_LIST_ID + " INTEGER, "
                + COL_LIST_ITEM + " TEXT, "
                + COL_LIST_ITEM_COMPLETE + " INTEGER DEFAULT 0, "
                + "list_item_date TEXT, "
                + COL_LIST_PRIORITY + " INTEGER DEFAULT 1, "
                + "list_notes TEXT, "
                + "extraT1 TEXT, "
                + "extraT2 TEXT, "
                + "extraT3 TEXT, "
                + "extraI1 INTEGER, "
                + "extraI2 INTEGER, "
                + "extraI3 INTEGER " + " )";
        db.execSQL(CREATE_EXERCISES_TABLE);

        // Rows are found by program, user_name and user_cycle rather than by id. showAllCycles
        // logs columns 0 to 7 by position, ending at end_weight.
        String CREATE_CYCLES_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_CYCLES + " ( "
                + COL_ID + " INTEGER PRIMARY KEY, " // auto increment _id
                + COL_PROGRAM + " TEXT, "
                + COL_USER_NAME + " TEXT, "
                + COL_USER_CYCLE + " INTEGER, "
                + COL_START_DATE  + " TEXT, "
                + COL_START_WEIGHT  + " TEXT, "
                + END_WEIGHT_DATE + " TEXT, "
                + END_WEIGHT + " TEXT, "
                + "cycle_progress TEXT, "
                + "i1 INTEGER, "
                + "i2 INTEGER, "
                + "i3 INTEGER, "
                + "i4 INTEGER, "
                + "t1 TEXT, "
                + "t2 TEXT, "
                + "t3 TEXT, "
                + "t4 TEXT " + " )";
        db.execSQL(CREATE_CYCLES_TABLE);

        // Positions 0 to 4 (_id, list_id, USER_NAME, list_item, list_item_complete) are what
        // getLists reads. Completion and priority default to 0 and 1, so addListItem never has to
        // set them.
        String CREATE_GROCERY_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_GROCERY_LIST + " ( "
                + COL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " // auto increment _id
                + COL_LIST_ID + " INTEGER, "
                + COL_LIST_USER + " TEXT, "
                + COL_LIST_ITEM + " TEXT, "
                + COL_LIST_ITEM_COMPLETE + " INTEGER DEFAULT 0, "
                + "list_item_date TEXT, "
                + COL_LIST_PRIORITY + " INTEGER DEFAULT 1, "
                + "list_notes TEXT, "
                + "extraT1 TEXT, "
                + "extraT2 TEXT, "
                + "extraT3 TEXT, "
                + "extraI1 INTEGER, "
                + "extraI2 INTEGER, "
                + "extraI3 INTEGER " + " )";
        db.execSQL(CREATE_GROCERY_TABLE);

            // Same column list as get_lean_meals. getMyMeals therefore reads the same indexes (6
            // for meal_notes, 7 to 13 for the amounts), and the eleven-name projection in
            // getMyMealItem works against both tables.
            String CREATE_GET_MY_MEALS_TABLE =  "CREATE TABLE IF NOT EXISTS " + TABLE_MY_MEALS + " ( "
                    + COL_ID + " INTEGER PRIMARY KEY, " // auto increment _id
                    + COL_PROGRAM + " TEXT, "
                    + COL_USER_NAME + " TEXT, "
                    + COL_USER_CYCLE + " INTEGER, "
                    + COL_WO_DAY  + " INTEGER, "
                    + COL_MEAL_NBR  + " INTEGER, "
                    + COL_MEAL_NOTES  + " TEXT, "
                    + GL_M1_C1 + " REAL DEFAULT 0, "
                    + GL_M1_C2 + " REAL DEFAULT 0, "
                    + GL_M1_C3 + " REAL DEFAULT 0, "
                    + GL_M1_C4 + " REAL DEFAULT 0, "
                    + GL_M1_C5 + " REAL DEFAULT 0, "
                    + GL_M1_C6 + " REAL DEFAULT 0, "
                    + GL_M1_C7 + " REAL DEFAULT 0, "
                    + "i1 INTEGER, "
                    + "i2 INTEGER, "
                    + "i3 INTEGER, "
                    + "i4 INTEGER, "
                    + "t1 TEXT, "
                    + "t2 TEXT, "
                    + "t3 TEXT, "
                    + "t4 TEXT " + " )";
            db.execSQL(CREATE_GET_MY_MEALS_TABLE);
    }


    /**
     * Calls onCreate only, which adds any missing tables through IF NOT EXISTS. Tables that
     * already exist keep their old columns, so a column added to a CREATE string reaches new
     * installs but not upgraded ones.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /**
     * Returns the literal 1 rather than DATABASE_VERSION, so it reports the schema version only
     * while the two stay equal.
     */
    public int getDBversion() {
        return 1;
    }




    /**
     * Empties ten tables in one pass; grocery_list is not among them and is cleared by
     * wipe_groceryList. DELETE without a where clause keeps the tables themselves. The
     * AUTOINCREMENT counters in sqlite_sequence are not reset, so new rows in those tables
     * continue from the old highest id.
     */
    public void wipe_all() {
        SQLiteDatabase db = this.getWritableDatabase();
        if (db != null) {
            db.delete(TABLE_MEASUREMENTS, null, null);
            db.delete(TABLE_GET_LEAN_MEALS, null, null);
            db.delete(TABLE_WORKOUTS, null, null);
            db.delete(TABLE_SCHEDULE, null, null);
            db.delete(TABLE_EXERCISES, null, null);
            db.delete(TABLE_WATER_TABLE, null, null);
            db.delete(TABLE_FOOD_LISTS, null, null);
            db.delete(TABLE_WEIGHT, null, null);
            db.delete(TABLE_CYCLES, null, null);
            db.delete(TABLE_MY_MEALS, null, null);
        }
        // Closing the helper's cached database means the next method's getWritableDatabase or
        // getReadableDatabase call opens the file again.
        db.close();
    }

    /************************************************
     cycles table
     ************************************************/

    public void addCycleData( String program, String userName, int userCycle, String start_date, String start_weight) {
        // Creates the cycle row that updateCycleData later completes; end_date, end_weight and
        // cycle_progress stay NULL until then. getCycleStartDateStartWeight reads start_date and
        // start_weight back by user and cycle.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(COL_PROGRAM, program);
        values.put(COL_USER_NAME, userName);
        values.put(COL_USER_CYCLE, userCycle);
        values.put(COL_START_DATE, start_date);
        values.put(COL_START_WEIGHT, start_weight);

        db.insert(TABLE_CYCLES, null, values);
        db.close();
    }
    /**
     * Matches rows by program, user and cycle. The cycle number is bound as a string, and SQLite
     * converts it to a number before comparing it with the INTEGER column, so a cycle of 2 finds
     * rows stored with 2. Every matching row gets the end values, so two rows added for the same
     * key would both change.
     */
    public void updateCycleData(String program, String userName, int userCycle, String end_date, String end_weight, String cycle_progress) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(END_WEIGHT_DATE, end_date);
        values.put(END_WEIGHT, end_weight);
        values.put("cycle_progress", cycle_progress);

        String COLS = "program = ? AND user_name = ? AND user_cycle = ?";
        String[] whereargs = {program, userName, String.valueOf(userCycle)};

        db.update(TABLE_CYCLES, values, COLS, whereargs);
        db.close();
    }

/************************************************
    water table
 ************************************************/

    public void addWaterData2Table(String userName, int cycle, int nbrDays) {
        // Seeds one water row per day for a cycle, each with 0 cups. With nbrDays 21 the loop
        // inserts days 1 to 21; a count of 0 or below inserts nothing. Each addWaterData call
        // opens, inserts and closes on its own, so the days are separate writes rather than one
        // transaction.
        String dbProgram = BASE_PROGRAM;
        double total_cups = 0;

        for (int i = 1; i <= nbrDays; i++) {
            addWaterData(new WaterTracker(dbProgram, userName, cycle, i, total_cups));
        }
    }

    /**
     * Copies program, user, cycle, day and cup total from the WaterTracker into one new row.
     * Duplicates are not checked, so seeding the same cycle twice gives two rows per day.
     */
    public void addWaterData(WaterTracker row) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(COL_PROGRAM, row.getWo_program());
        values.put(COL_USER_NAME, row.getUser_name());
        values.put(COL_USER_CYCLE, row.getUser_cycle());
        values.put(COL_WO_DAY, row.getWo_day());
        values.put(COL_TOTAL_CUPS, row.getTotal_cups());

        db.insert(TABLE_WATER_TABLE, null, values);
        db.close();
    }

    /**
     * Returns the first matching row as six strings in table order: _id, program, user_name,
     * user_cycle, wo_day and total_cups. The user name is bound as an argument, while the cycle
     * and day are ints joined into the SQL text. Expects the day's row to exist, seeded by
     * addWaterData2Table, because the array is read from the cursor's first row.
     */
    public String[] getWaterData(String userName, int userCycle, int dayNbr) {
        SQLiteDatabase db = this.getReadableDatabase();
        String[] waterInfo;
        Cursor cursor;
        String query = "Select * from " + TABLE_WATER_TABLE + " WHERE user_name = ? AND user_cycle = " + userCycle + " AND wo_day = " + dayNbr;
        cursor = db.rawQuery(query, new String[]{String.valueOf(userName)});

        if (cursor != null)
            cursor.moveToFirst();

        waterInfo = new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5)};
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        if (db != null && db.isOpen()) {
            db.close();
        }

        return waterInfo;
    }
    /**
     * Sets total_cups alone. The first argument is bound as the program value in the where clause,
     * so callers pass the program label the rows were seeded with (BASE_PROGRAM for rows from
     * addWaterData2Table), not a table name.
     */
    public void updateWaterData(String table, int wo_day, int date_month, double date_day, int date_year, double total_cups) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_TOTAL_CUPS, total_cups);

        String COLS = "program = ? AND wo_day = ?";
        String[] whereargs = {table, String.valueOf(wo_day)};

        db.update(TABLE_WATER_TABLE, values, COLS, whereargs);
        db.close();
    }

    /************************************************
    weight table
     ************************************************/

    public List<Weight> getDayWeight4Report(String userName, int userCycle) {
        // Builds one Weight per row of the user's cycle, reading columns by position as laid out
        // in onCreate; the program at index 1 and the end_weight columns are not read.
        // Integer.parseInt needs each numeric column to be non-NULL, which holds for rows made by
        // addWeight2Table because it writes every one of them. No ORDER BY is given, so day order
        // is whatever SQLite returns.
        List<Weight> list = new LinkedList<Weight>();
        String query = "SELECT * FROM " + TABLE_WEIGHT + " WHERE user_name = ? AND user_cycle = " + userCycle;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(userName)});
        Weight item;
        if (cursor.moveToFirst()) {
            do {
                item = new Weight();
                item.setId(Integer.parseInt(cursor.getString(0)));
                item.setUser_name(cursor.getString(2));
                item.setUser_cycle(Integer.parseInt(cursor.getString(3)));
                item.setWo_day(Integer.parseInt(cursor.getString(4)));
                item.setWeight_lb(Integer.parseInt(cursor.getString(5)));
                item.setWeight_dec(Integer.parseInt(cursor.getString(6)));
                item.setWo_date_month(Integer.parseInt(cursor.getString(7)));
                item.setWo_date_day(Integer.parseInt(cursor.getString(8)));
                item.setWo_date_year(Integer.parseInt(cursor.getString(9)));

                list.add(item);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen()) {
            db.close();
        }

        return list;
    }



//DAILY TRACKER

    public String[] getCycleStartDateStartWeight(String userName, int userCycle) {
        // Returns start_date and start_weight, in that order, from the first cycles row for this
        // user and cycle; program is not part of the match. addCycleData must have run for the
        // pair, because the array is read from the first row. The trailing null passed to query is
        // the row limit.
        SQLiteDatabase db = this.getReadableDatabase();
        String[] dayWeightInfo;
        Cursor cursor;
        String cols = "user_name = ? AND user_cycle = ?";
        String[] COLUMNS = { COL_START_DATE, COL_START_WEIGHT };

        cursor = db.query(TABLE_CYCLES, //Table to query
                COLUMNS, //columns to return
                cols, //columns for the WHERE clause
                new String[]{String.valueOf(userName), String.valueOf(userCycle)}, //values for the WHERE clause
                null, //group the rows
                null, //filter by row groups
                null, //The sort order
                null);

        if (cursor != null)
            cursor.moveToFirst();

        dayWeightInfo = new String[]{cursor.getString(0), cursor.getString(1)};
        if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (db != null && db.isOpen()) {
                db.close();
            }
        return dayWeightInfo;
    }


    /**
     * Adds one meal entry. The seven amounts become m1_c1 to m1_c7 and SQLite assigns _id. The row
     * then appears in getMealItems for its user, cycle, day and meal number, and it counts toward
     * getContainer_Count for its program and day.
     */
    public void addMealItemData(String program, String userName, int userCycle, int wo_day, int meal_nbr, String meal_notes, double c1, double c2, double c3, double c4, double c5, double c6, double c7) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(COL_PROGRAM, program);
        values.put(COL_USER_NAME, userName);
        values.put(COL_USER_CYCLE, userCycle);
        values.put(COL_WO_DAY, wo_day);
        values.put(COL_MEAL_NBR, meal_nbr);
        values.put(COL_MEAL_NOTES, meal_notes);
        values.put(GL_M1_C1, c1);
        values.put(GL_M1_C2, c2);
        values.put(GL_M1_C3, c3);
        values.put(GL_M1_C4, c4);
        values.put(GL_M1_C5, c5);
        values.put(GL_M1_C6, c6);
        values.put(GL_M1_C7, c7);

        db.insert(TABLE_GET_LEAN_MEALS, null, values);
        db.close();
    }

    /**
     * Turns a container number into a column name, because SQL placeholders bind values, not
     * identifiers; the name is then concatenated into the query. Numbers 1 to 6 map to m1_c1
     * through m1_c6. Any other value, including 0, negatives and 8, falls through to m1_c7.
     * Example: container 4 sums m1_c4.
     */
    public double getContainer_Count( String wo_program, String user_name, int user_cycle , int meal_day, int container)
    {
        String container_column;

        if (container == 1)
        {
            container_column = "m1_c1";
        }
        else
        if (container == 2)
        {
            container_column = "m1_c2";
        }
        else
        if (container == 3)
        {
            container_column = "m1_c3";
        }
        else
        if (container == 4)
        {
            container_column = "m1_c4";
        }
        else
        if (container == 5)
        {
            container_column = "m1_c5";
        }
        else
        if (container == 6)
        {
            container_column = "m1_c6";
        }
        else
        {
            container_column = "m1_c7";
        }

        // Program, user, cycle and wo_day filter this sum. Example: two meal rows on day 3 with
        // m1_c2 of 1.0 and 0.5 give 1.5.
        String query = "SELECT SUM ("+container_column+") as myTotal FROM " + TABLE_GET_LEAN_MEALS + " WHERE program = ? AND user_name = ? AND user_cycle = ? AND wo_day = ?";
        SQLiteDatabase db = this.getReadableDatabase();
        // The program goes through String.valueOf, so a null program is bound as the four-letter
        // text null and compared as that text.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(wo_program), user_name, String.valueOf(user_cycle), String.valueOf(meal_day)});
        cursor.moveToFirst();
        // SUM over zero matching rows yields one row holding NULL, and Android's cursor reads a
        // NULL as 0.0 in getDouble, so a day with no meals returns 0. The alias myTotal is what
        // getColumnIndex looks up.
        Double total = cursor.getDouble(cursor.getColumnIndex("myTotal"));

        if (!cursor.isClosed()) {
            cursor.close();
        }

        if (db != null && db.isOpen()) {
            db.close();
        }
        return total;
    }




    /**
     * Looks up one get_lean_meals row by _id and returns eleven strings in the projection's order:
     * program, wo_day, meal_nbr, meal_notes, then the seven container amounts at indexes 4 to 10.
     * REAL values come back through getString in text form, for example 0.5. The id must exist,
     * because the array is read from the first row.
     */
    public String[] getIndivMealItem(int meal_item_id) {
        SQLiteDatabase db = this.getReadableDatabase();

        String[] mealItem;
        Cursor cursor;
        String[] COLUMNS = { COL_PROGRAM, COL_WO_DAY, COL_MEAL_NBR, COL_MEAL_NOTES, GL_M1_C1, GL_M1_C2, GL_M1_C3, GL_M1_C4, GL_M1_C5, GL_M1_C6, GL_M1_C7 };

        cursor = db.query(TABLE_GET_LEAN_MEALS, //Table to query
                COLUMNS, //columns to return
                COL_ID + " = ?", //columns for the WHERE clause
                new String[]{String.valueOf(meal_item_id)}, //values for the WHERE clause
                null, //group the rows
                null, //filter by row groups
                null, //The sort order
                null);

        if (cursor != null)
            cursor.moveToFirst();

        mealItem = new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10)};
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen()) {
            db.close();
        }
        return mealItem;
    }


    /**
     * Returns the same eleven-value layout as the id-only overload, with user, cycle and day added
     * to the match. Since _id is unique, at most one row can match; the extra conditions only
     * confirm that the row belongs to that user, cycle and day.
     */
    public String[] getIndivMealItem(String userName, int userCycle, int dayNbr, int mealId) {
        SQLiteDatabase db = this.getReadableDatabase();

        String[] mealItem;
        Cursor cursor;
        String cols = "user_name = ? AND user_cycle = ? AND wo_day = ? AND _id = ?";
        String[] COLUMNS = { COL_PROGRAM, COL_WO_DAY, COL_MEAL_NBR, COL_MEAL_NOTES, GL_M1_C1, GL_M1_C2, GL_M1_C3, GL_M1_C4, GL_M1_C5, GL_M1_C6, GL_M1_C7 };

        cursor = db.query(TABLE_GET_LEAN_MEALS, //Table to query
                COLUMNS, //columns to return
                cols, //columns for the WHERE clause
                new String[]{String.valueOf(userName), String.valueOf(userCycle), String.valueOf(dayNbr), String.valueOf(mealId)}, //values for the WHERE clause
                null, //group the rows
                null, //filter by row groups
                null, //The sort order
                null);

        if (cursor != null)
            cursor.moveToFirst();

        mealItem = new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10)};
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen()) {
            db.close();
        }
        return mealItem;
    }

    /**
     * Matches by _id alone and overwrites the notes and all seven amounts. A caller changing one
     * container must still pass the current values of the other six, for example as read back with
     * getIndivMealItem.
     */
    public void updateMealItem(String program, int itemID, String meal_notes, double c1, double c2, double c3, double c4, double c5, double c6, double c7) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(COL_MEAL_NOTES, meal_notes);
        values.put(GL_M1_C1, c1);
        values.put(GL_M1_C2, c2);
        values.put(GL_M1_C3, c3);
        values.put(GL_M1_C4, c4);
        values.put(GL_M1_C5, c5);
        values.put(GL_M1_C6, c6);
        values.put(GL_M1_C7, c7);

        String COLS = COL_ID+ " = ?";
        String[] whereargs = {String.valueOf(itemID)};
        db.update(TABLE_GET_LEAN_MEALS, values, COLS, whereargs);
        db.close();
    }


    /**
     * Seeds the shared food catalogue for BASE_PROGRAM, with one insert per entry and a separate
     * open and close for each. Each call passes the program, a container number 1 to 7, a group
     * label, a small value from 1 to 3, the item text, a serving text, seven flags and a trailing
     * number. The single flag set to 1 sits at the container's position, so container 3 entries
     * pass 0, 0, 1, 0, 0, 0, 0. Nothing checks for existing rows, so a second call stores a second
     * copy of every entry.
     */
    public void addFoodListDBItem() {
        String dbProgram = BASE_PROGRAM;
        // Shared trailing argument for all container 1 entries below. The other groups pass their
        // own literal in the same position.
        int x = 40;
        //veggie lists
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Kale, cooked or raw", "1 cup cooked or unlimited, raw", 1, 0, 0, 0 ,0 , 0, 0, x));
        // Container 1 entries. The number after the group label is 1 or 2, while the flags always
        // read 1, 0, 0, 0, 0, 0, 0.
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Watercress, cooked or raw", "1 cup cooked or unlimited, raw", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Collard greens, cooked or raw", "1 cup chopped, cooked or unlimited, raw", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Spinach, cooked or raw", "1 cup cooked or unlimited, raw", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Brussels sprouts, chopped or 5 medium", "5 medium", 1, 0, 0, 0 ,0 , 0, 0, x));

        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",2, "Broccoli, chopped", "1 cup chopped", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",2, "Asparagus, 10 large spears", "10 large spears", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Beets, 2 medium", "unlimited", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Tomatoes, chopped, cherry, or 2 medium", "2 medium or 1 cup cherry", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Tomatillos, chopped or 3 medium", "1 cup chopped, or 3 medium", 1, 0, 0, 0 ,0 , 0, 0, x));

        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Pumpkin (regular), chopped", "1 cup chopped", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Pumpkin (West Indian), chopped", "1 cup chopped", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Squash (summer), sliced", "1 cup sliced", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Chayote squash, chopped", "1 cup chopped", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Winter squash (all varieties), cubed", "2 cups cooked", 1, 0, 0, 0 ,0 , 0, 0, x));

        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",2, "String beans", "2 cups, raw", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",2, "Peppers, sweet, sliced", "3.5 cups chopped, raw", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Poblano chiles, chopped", "1 cup chopped", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Banana peppers, 3 medium", "3 medium", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Carrots, sliced or 10 medium baby", "1 cup sliced, raw", 1, 0, 0, 0 ,0 , 0, 0, x));

        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Cauliflower, chopped", "1 cup sliced, raw or 10 medium baby", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Artichokes, 1/2 large", "1 cup cubed", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Eggplant, 1/2 medium", "1 cup chopped, raw", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Okra", "1/2 large", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Cactus (nopales), sliced", "1 cup sliced", 1, 0, 0, 0 ,0 , 0, 0, x));

        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Jicama, sliced", "1/2 medium, unpeeled", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Snow peas", "1 cup", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Cabbage, chopped", "2 medium", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",2, "Cucumbers", "unlimited", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Celery", "unlimited", 1, 0, 0, 0 ,0 , 0, 0, x));

        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Lettuce (NOT iceberg)", "unlimited", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Mushrooms", "unlimited", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Radishes", "unlimited", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Onions, chopped", "1 cup chopped, raw", 1, 0, 0, 0 ,0 , 0, 0, x));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 1, "veggies",1, "Sprouts", "unlimited", 1, 0, 0, 0 ,0 , 0, 0, x));


        //fruit lists
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Raspberries", "3/4 cup", 0, 1, 0, 0, 0, 0, 0, 70));
        // Container 2 entries use flag position 2 and the trailing literal 70. getFoodListArray
        // with container 2 returns their names.
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Blueberries", "1 cup", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Blackberries", "1 cup", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Strawberries", "1 cup", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Pomegranate, 1 small", "1 small", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Guava, 2 medium", "2 medium", 0, 1, 0, 0, 0, 0, 0, 70));

        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Starfruit, 2 medium", "2 medium", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Passion fruit, 3 fruit", "3 fruit", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Watermelon, diced", "1 cup diced", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Cantaloupe, diced", "1 cup diced", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Orange, divided into sections or 1 medium", "1 medium", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Bitter orange, 1 medium", "1 medium", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Tangerine, 2 small", "3/4 cup", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Apple, sliced or 1 small", "2 small", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Apricots, 4 small", "1 small or 1 cup sliced", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Grapefruit, divided into sections or 1/2 large", "4 small", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Cherries", "1/2 large", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Grapes", "3/4 cup", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Kiwifruit, 2 medium", "3/4 cup", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Mango, sliced", "1 cup", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Peach, sliced or 1 large", "2 medium", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Nectarine, sliced or 1 large", "3/4 cup sliced", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Pear, sliced or 1 large", "1 large or 1 cup sliced", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Pineapple, diced", "1 large or 1 cup sliced", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Banana, 1/2 large", "1 small or 3/4 cup sliced", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Green Banana, 1/2 large", "1/2 large", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Dwarf red banana, 1 1/2 small", "1 1/2 small", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Breadfruit, 1/8 small", "1/8 small", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Papaya, diced", "1 cup diced", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Figs, 2 small", "1/2 large", 0, 1, 0, 0, 0, 0, 0, 70));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Honeydew melon, diced", "1 cup diced", 0, 1, 0, 0, 0, 0, 0, 70));
        //sauces & dressings
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Salsa, pico de gallo", "2 small", 0, 1, 0, 0, 0, 0, 0, 70));
        // This entry and the salsa above carry container 2 and group fruit despite their own
        // heading, so they appear in the container 2 list together with the fruit.
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 2, "fruit",1,"Tomato sauce, plain", "1 cup diced", 0, 1, 0, 0, 0, 0, 0, 70));


        // protein lists
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Sardines (fresh or canned in water), 7 medium", "6 medium (3 oz.)", 0, 0, 1, 0, 0, 0, 0, 140));
        // Container 3 entries use flag position 3 and the trailing literal 140. In this group the
        // number after the label runs from 1 to 3.
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Boneless, skinless chicken, cooked, diced", "2", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Boneless, skinless turkey breast, cooked, diced", "2", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Duck breast, cooked, chopped", "3 oz. cooked ", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Squab, cooked, chopped", "3 oz. cooked ", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Goat, cooked, chopped", "3 oz. cooked ", 0, 0, 1, 0, 0, 0, 0, 140));

        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Lean ground chicken (>= 93% lean), cooked", "3 oz. cooked ", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Lean ground turkey (>= 93% lean), cooked", "3 oz. cooked ", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",2,"Fish, fresh water catfish, cooked, flaked", "3 oz. cooked ", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",2,"Fish, fresh water tilapia, cooked, flaked", "3 oz. cooked ", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",2,"Fish, fresh water trout, cooked, flaked", "3 oz. cooked ", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",2,"Fish, cold water, wild caught cod, cooked, flaked", "4 oz. cooked ", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",2,"Fish, cold water, wild caught salmon, cooked, flaked", "4 oz. cooked ", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",2,"Fish, cold water, wild caught halibut, cooked, flaked", "4 oz. cooked ", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",2,"Fish, cold water, wild caught tuna, cooked, flaked", "4 oz. cooked ", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",2,"Game: buffalo bison, cooked, diced", "3 oz. cooked ", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",2,"Game: buffalo ostrich, cooked, diced", "3 oz. cooked ", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",2,"Game: buffalo venison, cooked, diced", "3 oz. cooked ", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Game: lean ground (>= 95% lean), cooked, diced", "3 oz. cooked ", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Eggs, 2 large", "3 oz. cooked ", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Egg whites, 8 large", "3/4 cup", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Greek yogurt, plain, 1%", "1 cup", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Yogurt, plain, 2%", "1 cup", 0, 0, 1, 0, 0, 0, 0, 140));

        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Shellfish shrimp, cooked", "4 oz. cooked ", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Shellfish crab, cooked", "4 oz. cooked ", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Shellfish lobster, cooked", "4 oz. cooked ", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Clams, canned, drained", "1 cup", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Octopus, cooked, chopped", "3 oz. cooked ", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Squid, cooked, chopped", "3 oz. cooked ", 0, 0, 1, 0, 0, 0, 0, 140));


        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Red meat, extra-lean, cooked, diced", "3 oz. cooked ", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",2,"Lean ground red meat (>= 95% lean), cooked", "3 oz. cooked ", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",3,"Shakeology, 1 scoop", "1 scoop /3 Tbsp/21 g. depending on variety", 0, 0, 1, 0, 0, 0, 0, 140));

        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",3,"Tempeh", "3 oz.", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Tofu, firm", "6 oz.", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Pork tenderloin, diced, cooked", "3 oz. cooked ", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Tuna, canned light in water, drained", "1/2 cup", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Turkey slices, low-sodium, fat-free, 6 slices", "4 slices (4 oz)", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",2,"Ham slices, low-sodium, fat-free, 6 slices", "4 slices (4 oz)", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Ricotta cheese, light", "1 cup", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Cottage cheese, 2%", "1/2 cup", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Protein powder (whey, hemp, rice, pea), 1 1/2 scoops (approx. 42g depending on variety)", "1 medium patty", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Veggie burger, 1 medium patty", "4 slices (4 oz)", 0, 0, 1, 0, 0, 0, 0, 140));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 3, "proteins",1,"Turkey bacon (reduced fat), 4 slices", "1 1/2 cups", 0, 0, 1, 0, 0, 0, 0, 140));

        //carbs
        //tubers and starches
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",1,"Sweet potato", "1/2 cup or 4 oz.", 0, 0, 0, 1, 0, 0, 0, 95));
        // Container 4 entries under the tubers, legumes, grains and plant liquid headings all
        // carry group carbs, flag position 4 and the trailing literal 95.
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",1,"Yams", "1/2 cup or 4 oz.", 0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",1,"Yams (white), chopped", "1/2 cup cooked or canned (drained)", 0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",1,"Yams (tropical [batata]), chopped", "1/2 cup cooked or canned (drained)", 0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",1,"Plantains, sliced or 1/2 medium", "1/2 medium", 0, 0, 0, 1, 0, 0, 0, 95));
        //legumes
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Quinoa", "1/2 cup cooked",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Beans kidney", "1/2 cup cooked or canned (drained)",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Beans black", "1/2 cup cooked or canned (drained)",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Beans garbanzo", "1/2 cup cooked or canned (drained)",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Beans white", "1/2 cup cooked or canned (drained)",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Beans lima", "1/2 cup cooked or canned (drained)",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Beans fava", "1/2 cup cooked or canned (drained)",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Beans pink", "1/2 cup cooked or canned (drained)",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Beans pigeon [gandules]", "1/2 cup cooked or canned (drained)",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Lentils", "1/2 cup cooked (drained)",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Edamame", "1/2 cup shelled",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",1,"Cassava (yuca), 2 ounces", "2 ounces",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Peas", "1/2 cup cooked",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Refried beans, nonfat", "1/2 cup",  0, 0, 0, 1, 0, 0, 0, 95));
        //grains
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Brown rice", "1/2 cup cooked",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Wild rice", "1/2 cup cooked",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Potato", "1/2 medium or 4 oz.",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Corn on the cob", "1 ear",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Amaranth", "1/2 cup cooked",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Millet", "1/2 cup cooked",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Buckwheat", "1/2 cup cooked",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Barley", "1/2 cup cooked",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Bulgur", "1/2 cup cooked",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Oatmeal, steel-cut", "1/2 cup cooked",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Oatmeal, rolled", "1/2 cup cooked",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",1,"Hominy, cooked", "1/2 cup cooked or canned (drained)",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Pasta, whole-grain", "1/2 cup cooked",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",1,"Couscous, whole wheat", "1/2 cup cooked",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Crackers, whole-grain", "8 small",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Cereal, whole-grain, low-sugar", "1/2 cup",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Bread, whole-grain", "1 slice",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",1,"Pita bread, whole wheat, 1 small (4-inch)", "1 small (4-inch)",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",1,"Waffles, whole-grain, 1 waffle", "1 waffle",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",1,"Pancakes, whole-grain, 1 small (4-inch)", "1 small (4-inch)",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",1,"English muffin, whole-grain, 1/2 muffin", "1/2 muffin",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",1,"Bagel, whole-grain, 1/2 small (3-inch)", "1/2 small (3-inch)",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",1,"Tortilla, whole wheat, 1 small (6-inch)", "1 small (6-inch)",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Tortilla, corn", "2 small (6-inch)",  0, 0, 0, 1, 0, 0, 0, 95));

        //plant liquids
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Almond milk unsweetened", "2 cups",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Coconut milk beverage, unsweetened", "1 cup",  0, 0, 0, 1, 0, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 4, "carbs",2,"Rice milk", "3/4 cup",  0, 0, 0, 1, 0, 0, 0, 95));

        //healthy fats
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 5, "healthy fats",1,"Avocado, mashed or 1/4 medium", "1/2 cup or 4 oz.",  0, 0, 0, 0, 1, 0, 0, 95));
        // Container 5 entries carry group healthy fats. The plant liquid and dairy headings inside
        // this block do not change the container.
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 5, "healthy fats",2,"12 almonds, whole, raw", "1/2 cup or 4 oz.",  0, 0, 0, 0, 1, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 5, "healthy fats",2,"8 cashews, whole, raw", "1/2 cup cooked",  0, 0, 0, 0, 1, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 5, "healthy fats",2,"14 peanuts, whole, raw", "1/2 cup cooked or canned (drained)",  0, 0, 0, 0, 1, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 5, "healthy fats",2,"20 pistachios, whole, raw", "1/2 cup cooked (drained)",  0, 0, 0, 0, 1, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 5, "healthy fats",2,"10 pecan halves, raw", "1/2 cup shelled",  0, 0, 0, 0, 1, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 5, "healthy fats",2,"8 walnut halves, raw", "1/2 cup cooked",  0, 0, 0, 0, 1, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 5, "healthy fats",2,"Hummus", "1/2 cup",  0, 0, 0, 0, 1, 0, 0, 95));
        //plant liquids
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 5, "healthy fats",2,"Coconut milk, canned", "1/2 cup cooked",  0, 0, 0, 0, 1, 0, 0, 95));
        //animal dairy
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 5, "healthy fats",3,"Feta cheese, crumbled", "1/2 cup cooked",  0, 0, 0, 0, 1, 0, 0, 95));

        addFoodListDBItem2Table(new FoodListDB(dbProgram, 5, "healthy fats",3,"Goat cheese, crumbled", "1 ear",  0, 0, 0, 0, 1, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 5, "healthy fats",3,"Mozzarella (low-moisture), shredded", "1/2 cup cooked",  0, 0, 0, 0, 1, 0, 0, 95));

        addFoodListDBItem2Table(new FoodListDB(dbProgram, 5, "healthy fats",3,"Cheddar, shredded", "1/2 cup cooked",  0, 0, 0, 0, 1, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 5, "healthy fats",3,"Provolone, shredded", "1/2 cup cooked",  0, 0, 0, 0, 1, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 5, "healthy fats",3,"Monterey Jack, shredded", "1/2 cup cooked",  0, 0, 0, 0, 1, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 5, "healthy fats",3,"Parmesan, shredded", "1/2 cup cooked",  0, 0, 0, 0, 1, 0, 0, 95));

        addFoodListDBItem2Table(new FoodListDB(dbProgram, 5, "healthy fats",1,"Cotija cheese, crumbled", "1/2 cup", 0, 0, 0, 0, 1, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 5, "healthy fats",1,"Oaxaca cheese, crumbled", "1/2 cup", 0, 0, 0, 0, 1, 0, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 5, "healthy fats",1,"Queso fresco, crumbled", "1/2 cup", 0, 0, 0, 0, 1, 0, 0, 95));

        //seeds and dressings
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 6, "seeds and dressings",2,"Pumpkin seeds, raw", "1/2 cup or 4 oz.",  0, 0, 0, 0, 0, 1, 0, 95));
        // Container 6 entries use flag position 6 and group seeds and dressings.
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 6, "seeds and dressings",2,"Sunflower seeds, raw", "1/2 cup or 4 oz.",  0, 0, 0, 0, 0, 1, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 6, "seeds and dressings",2,"Sesame seeds, raw", "1/2 cup cooked",  0, 0, 0, 0, 0, 1, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 6, "seeds and dressings",2,"Flaxseed, ground", "1/2 cup cooked or canned (drained)",  0, 0, 0, 0, 0, 1, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 6, "seeds and dressings",2,"Olives, 10 medium", "1/2 cup cooked (drained)",  0, 0, 0, 0, 0, 1, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 6, "seeds and dressings",2,"Peanuts", "1/2 cup shelled",  0, 0, 0, 0, 0, 1, 0, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 6, "seeds and dressings",2,"Coconut, unsweetened, shredded", "1/2 cup cooked",  0, 0, 0, 0, 0, 1, 0, 95));

        //oils and nut butters
        //oils
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 7, "oils and nut butters",2,"Extra-virgin olive oil", "1/2 cup or 4 oz.",  0, 0, 0, 0, 0, 0, 1, 95));
        // Container 7 covers the oils, nut butters and seed butters below, all with flag position
        // 7.
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 7, "oils and nut butters",1,"Extra-virgin coconut oil", "1/2 cup or 4 oz.",  0, 0, 0, 0, 0, 0, 1, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 7, "oils and nut butters",2,"Flaxseed oil", "1/2 cup cooked",  0, 0, 0, 0, 0, 0, 1, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 7, "oils and nut butters",2,"Walnut oil", "1/2 cup cooked or canned (drained)",  0, 0, 0, 0, 0, 0, 1, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 7, "oils and nut butters",2,"Pumpkin seed oil", "1/2 cup cooked (drained)",  0, 0, 0, 0, 0, 0, 1, 95));

        //nut butters
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 7, "oils and nut butters",2,"Nut butters peanut", "1/2 cup shelled",  0, 0, 0, 0, 0, 0, 1, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 7, "oils and nut butters",2,"Nut butters almond", "1/2 cup shelled",  0, 0, 0, 0, 0, 0, 1, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 7, "oils and nut butters",2,"Nut butters cashew", "1/2 cup shelled",  0, 0, 0, 0, 0, 0, 1, 95));

        //seed butters
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 7, "oils and nut butters",2,"Seed butters pumpkin", "1/2 cup cooked",  0, 0, 0, 0, 0, 0, 1, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 7, "oils and nut butters",2,"Seed butters sunflower", "1/2 cup cooked",  0, 0, 0, 0, 0, 0, 1, 95));
        addFoodListDBItem2Table(new FoodListDB(dbProgram, 7, "oils and nut butters",2,"Seed butters sesame [tahini]", "1/2 cup cooked",  0, 0, 0, 0, 0, 0, 1, 95));

    }

    /**
     * Maps each FoodListDB getter to its column and inserts one row, with _id assigned by SQLite.
     * The fourteen values written cover every food_lists column except _id and i1 through t4.
     */
    public void addFoodListDBItem2Table(FoodListDB item) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(COL_PROGRAM, item.getItem_program());
        values.put(COL_ITEM_CONTAINER, item.getItem_container());
        values.put(COL_ITEM_GROUP, item.getItem_group());
        values.put(COL_ITEM_C2C, item.getItem_C2C());
        values.put(COL_ITEM_NAME, item.getItem_name());
        values.put(COL_ITEM_SERVING, item.getItem_serving());
        values.put(COL_ITEM_SERVING_CALORIES, item.getItem_serving_calories());
        values.put(COL_ITEM_C1, item.getItem_c1());
        values.put(COL_ITEM_C2, item.getItem_c2());
        values.put(COL_ITEM_C3, item.getItem_c3());
        values.put(COL_ITEM_C4, item.getItem_c4());
        values.put(COL_ITEM_C5, item.getItem_c5());
        values.put(COL_ITEM_C6, item.getItem_c6());
        values.put(COL_ITEM_C7, item.getItem_c7());

        db.insert(TABLE_FOOD_LISTS, null, values);
        db.close();
    }


    /**
     * Returns the item names (column 5, item_name) for one container of the program1 catalogue,
     * which is the same text as BASE_PROGRAM. With no matching rows it returns null rather than an
     * empty list, so callers check for null before iterating. The container number is an int
     * joined into the SQL text.
     */
    public ArrayList<String> getFoodListArray(String table, int item_container) {
        ArrayList<String> namesList = null;
        String query = "SELECT * FROM " + TABLE_FOOD_LISTS +" WHERE program = 'program1' AND item_container = " + item_container;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null) {
            if (cursor.moveToFirst ()) {
                namesList = new ArrayList<String>();
                do {
                    namesList.add(cursor.getString(5));
                } while (cursor.moveToNext());
            }
        }
        cursor.close ();
        if (db != null && db.isOpen()) {
            db.close();
        }
        return namesList;
    }


/************************************************
    exercise list table
 ************************************************/

    public void addExercise( int default_exercise, int list_id, String list_item) {
        // Inserts one entry; completion and priority take their column defaults of 0 and 1.
        // list_item_date gets the current time in milliseconds as text, which sort mode 2 of
        // getExercises orders newest first.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();


        values.put(COL_DEFAULT_EXERCISES, default_exercise);
        values.put(COL_LIST_ID, list_id);
        values.put(COL_LIST_ITEM, list_item);
        values.put("list_item_date", String.valueOf(System.currentTimeMillis()));

        db.insert(TABLE_EXERCISES, null, values);
        db.close();
    }







    /**
     * Seeds twelve entries in list 1, each flagged 1 so that deleteNonDefaultExercises keeps them.
     * resetUserCycle and addNewCycleAdjust delete them, and a later call here adds them back.
     * Calling this twice without a delete in between gives duplicate names.
     */
    public void addDefaultExercises2Table() {


        addExercise(1,1, "Barre Legs");
        addExercise(1,1, "Cardio");
        addExercise(1,1, "Thirty");
        addExercise(1,1, "ABs");
        addExercise(1,1, "Lower Body");
        addExercise(1,1, "Pilates");
        addExercise(1,1, "Plyometrics");
        addExercise(1,1, "Total Body");
        addExercise(1,1, "Upper Body");
        addExercise(1,1, "Yoga");
        addExercise(1,1, "Power Strength");
        addExercise(1,1, "10 Min ABS");



    }


    /**
     * Deletes a single workouts row by _id; an id that matches nothing deletes nothing.
     */
    public void deleteWorkout(int itemID) {
        SQLiteDatabase db = this.getWritableDatabase();

        String COLS = "_id=?";
        String[] whereargs = {String.valueOf(itemID)};
        db.delete(TABLE_WORKOUTS, COLS, whereargs);
    }

    /**
     * Removes every entry flagged 0 from all lists at once and keeps the seeded defaults.
     */
    public void deleteNonDefaultExercises() {
        SQLiteDatabase db = this.getWritableDatabase();

        String COLS = "default_exercise=?";
        String[] whereargs = {String.valueOf(0)};
        db.delete(TABLE_EXERCISES, COLS, whereargs);
    }


    /**
     * Deletes one exercise by _id, whether it was seeded or user-added.
     */
    public void deleteExercise(int itemID) {
        SQLiteDatabase db = this.getWritableDatabase();

        String COLS = "_id=?";
        String[] whereargs = {String.valueOf(itemID)};
        db.delete(TABLE_EXERCISES, COLS, whereargs);
    }

    /**
     * Sort modes: 1 puts seeded defaults first and then sorts by name; 2 sorts newest first by
     * list_item_date; 3 sorts by name A to Z; 4 sorts by name Z to A. Any other value, 0 included,
     * puts unfinished entries (0) before finished ones (1) and then sorts by name. COLLATE NOCASE
     * folds ASCII letters only, so Barre and barre sort together. The ORDER BY text comes only
     * from these fixed strings.
     */
    public List<Exercises> getExercises(int list_id, int orderByInt) {
        String orderBy = "list_item_complete ASC, list_item COLLATE NOCASE ASC";
        if(orderByInt == 1) {orderBy = "default_exercise" + " DESC" + ", list_item COLLATE NOCASE ASC" ;}
        if(orderByInt == 2) {orderBy = "list_item_date DESC";}
        if(orderByInt == 3) {orderBy = "list_item COLLATE NOCASE ASC";}
        if(orderByInt == 4) {orderBy = "list_item COLLATE NOCASE DESC";}

        List<Exercises> list = new LinkedList<Exercises>();
        // list_id is concatenated in quotes. SQLite turns the quoted text back into a number
        // before comparing it with the INTEGER column, so list 1 still matches.
        String query = "SELECT * FROM " + TABLE_EXERCISES + " WHERE list_id = '" + list_id + "' ORDER BY " + orderBy;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        Exercises item;
        if (cursor.moveToFirst()) {
            do {
                item = new Exercises();
                // Indexes follow the exercises layout in onCreate. parseInt needs
                // default_exercise, list_id and list_item_complete to be non-NULL: addExercise
                // writes the first two, and the third has a column default.
                item.setId(Integer.parseInt(cursor.getString(0)));
                item.setDefault_exercise(Integer.parseInt(cursor.getString(1)));
                item.setList_id(Integer.parseInt(cursor.getString(2)));
                item.setList_item(cursor.getString(3));
                item.setList_item_complete(Integer.parseInt(cursor.getString(4)));

                list.add(item);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen()) {
            db.close();
        }

        return list;
    }
    /**
     * Returns only the entry names, as an array sized from getCount, so an empty list gives a
     * zero-length array rather than null. Mode 1 here equals the default completion-then-name
     * order, unlike getExercises, where 1 puts defaults first.
     */
    public String[] getAllExercises(int list_id, int orderByInt){

        String orderBy = "list_item_complete ASC, list_item COLLATE NOCASE ASC";
        if(orderByInt == 1) {orderBy ="list_item_complete ASC, list_item COLLATE NOCASE ASC" ;}
        if(orderByInt == 2) {orderBy = "list_item_date DESC";}
        if(orderByInt == 3) {orderBy = "list_item COLLATE NOCASE ASC";}
        if(orderByInt == 4) {orderBy = "list_item COLLATE NOCASE DESC";}



        String query = "SELECT * FROM " + TABLE_EXERCISES + " WHERE list_id = '" + list_id + "' ORDER BY " + orderBy;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query,null);
        String[] exerciseList = new String[cursor.getCount()];
        int i = 0;
        // A new cursor sits before the first row, so moveToNext alone walks every row and fills
        // indexes 0 through count minus 1.
        while (cursor.moveToNext())
        {
            String uname = cursor.getString(cursor.getColumnIndex(COL_LIST_ITEM));
            exerciseList[i] = uname;
            i++;
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen()) {
            db.close();
        }

        return exerciseList;
    }

    /**
     * Logs each cycles row by position at debug level; nothing is returned or changed.
     */
    public void showAllCycles() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_CYCLES, null);
        if (cursor.moveToFirst())   {
            do {
                Log.d("ALL CYCLES", " ID=" + cursor.getString(0) + " prog=" + cursor.getString(1)+ " user=" + cursor.getString(2)+ " cycle=" + cursor.getString(3)+ " START DATE=" + cursor.getString(4)+ " START WEIGHT=" + cursor.getString(5)+ " END DATE=" + cursor.getString(6)+ " END WEIGHT=" + cursor.getString(7));
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        db.close();
    }
    /**
     * Debug dump of the workouts table. The labels in the log text are fixed strings, and the
     * values come from columns 0 to 9 by position.
     */
    public void showAllListItems(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_WORKOUTS, null);
        if (cursor.moveToFirst())   {
            do {
                Log.d("ALL WORKOUTS", " ID=" + cursor.getString(0) + " prog=" + cursor.getString(1)+ " user=" + cursor.getString(2)+ " cycle=" + cursor.getString(3)+ " woday=" + cursor.getString(4)+ " mealnbr=" + cursor.getString(5)+ " mealnotes=" + cursor.getString(6)+ " c1=" + cursor.getString(7)+ " c2=" + cursor.getString(8)+ " c3=" + cursor.getString(9));
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        db.close();
    }
    /**
     * Debug dump of the exercises table, columns 0 to 9 by position.
     */
    public void showAllExercises(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_EXERCISES, null);
        if (cursor.moveToFirst())   {
            do {
                Log.d("ALL EXERCISES", " ID=" + cursor.getString(0) + " default=" + cursor.getString(1)+ " user=" + cursor.getString(2)+ " cycle=" + cursor.getString(3)+ " woday=" + cursor.getString(4)+ " mealnbr=" + cursor.getString(5)+ " mealnotes=" + cursor.getString(6)+ " c1=" + cursor.getString(7)+ " c2=" + cursor.getString(8)+ " c3=" + cursor.getString(9));
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        db.close();
    }

    /**
     * Logs the workouts table the same way as showAllListItems, under different labels.
     */
    public void showAllWorkouts(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_WORKOUTS, null);
        if (cursor.moveToFirst())   {
            do {
                Log.d("ALL WORKOUTS", " ID=" + cursor.getString(0) + " default=" + cursor.getString(1)+ " user=" + cursor.getString(2)+ " cycle=" + cursor.getString(3)+ " woday=" + cursor.getString(4)+ " mealnbr=" + cursor.getString(5)+ " mealnotes=" + cursor.getString(6)+ " c1=" + cursor.getString(7)+ " c2=" + cursor.getString(8)+ " c3=" + cursor.getString(9));
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        db.close();
    }

    /**
     * Writes an error-level marker first, then logs the first seven columns of each weight row at
     * debug level.
     */
    public void showAllWeight(){
        Log.e("showAllWeight", " ");
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_WEIGHT, null);
        if (cursor.moveToFirst())   {
            do {
                Log.d("ALL WEIGHT", " ID=" + cursor.getString(0) + " program=" + cursor.getString(1)+ " username=" + cursor.getString(2)+ " cycle=" + cursor.getString(3)+ " wo_day =" + cursor.getString(4)+ " lb=" + cursor.getString(5)+ " dec=" + cursor.getString(6));
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        db.close();
    }
    /**
     * Debug dump of the get_lean_meals table, columns 0 to 9 by position.
     */
    public void showAllMeals(){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_GET_LEAN_MEALS, null);
        if (cursor.moveToFirst())   {
            do {
                Log.d("ALL MEALS", " ID=" + cursor.getString(0) + " default=" + cursor.getString(1)+ " user=" + cursor.getString(2)+ " cycle=" + cursor.getString(3)+ " woday=" + cursor.getString(4)+ " mealnbr=" + cursor.getString(5)+ " mealnotes=" + cursor.getString(6)+ " c1=" + cursor.getString(7)+ " c2=" + cursor.getString(8)+ " c3=" + cursor.getString(9));
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        db.close();
    }
    /**
     * Prints each weight row as the day, the whole.decimal weight and month/day/year. With
     * weight_lb 150 and weight_dec 4 on day 3, the line reads Day 3 150.4 on, followed by the date
     * parts.
     */
    public void showWeightReport() {
        Log.e("showWeightReport", " ");
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_WEIGHT, null);
        if (cursor.moveToFirst())   {
            do {
                Log.d("ALL WEIGHT", " Day " + cursor.getString(4) + " " + cursor.getString(5)+ "." +cursor.getString(6)+ " on " + cursor.getString(7)+"/" +cursor.getString(8)+"/"+ cursor.getString(9)+ " Progress = ");
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        db.close();
    }

    /**
     * Writes an error-level marker, then logs the first seven columns of each measurements row.
     */
    public void showAllMeasurements(){
        Log.e("showAllMeasurements", " ");
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + TABLE_MEASUREMENTS, null);
        if (cursor.moveToFirst())   {
            do {
                Log.d("ALL MEASUREMENTS", " ID=" + cursor.getString(0) + " program=" + cursor.getString(1)+ " username=" + cursor.getString(2)+ " cycle=" + cursor.getString(3)+ " wo_day =" + cursor.getString(4)+ " lb=" + cursor.getString(5)+ " dec=" + cursor.getString(6));
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        db.close();
    }

    /**
     * Logs each water row's six columns, ending with the cup total.
     */
    public void showAllWater() {
            Log.e("showAllWater", " ");
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from " + TABLE_WATER_TABLE, null);
            if (cursor.moveToFirst()) {
                do {
                    Log.d("ALL WATER", " ID=" + cursor.getString(0) + " program=" + cursor.getString(1) + " username=" + cursor.getString(2) + " cycle=" + cursor.getString(3) + " wo_day =" + cursor.getString(4) + " cups=" + cursor.getString(5));
                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            db.close();

        }
/************************************************
       main page update
 ************************************************/


    public void addWorkout2Day( String userName , int userCycle, int dayNbr, String wo_title, String wo_notes, int wo_done) {
        // Inserts one workouts row for a user, cycle and day. Program is not set, so it stays
        // NULL, and getWorkouts still returns the row because it does not filter on program.
        // Calling this for a day that already has a workout adds a second entry for that day
        // rather than replacing the first.
        Log.d("ADDWORKOUT", " =" + userCycle + " " +dayNbr+ " "+wo_title+ " "+wo_notes+ " "+wo_done);

            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(COL_USER_NAME, userName);
            values.put(COL_USER_CYCLE, userCycle);
            values.put(COL_WO_DAY, dayNbr);
            values.put(COL_WO_TTL, wo_title);
            values.put(COL_WO_NOTES, wo_notes);
            values.put(COL_WO_DONE, wo_done);

            db.insert(TABLE_WORKOUTS, null, values);
            db.close();

        }



    /**
     * Rewrites the title and notes of one workouts row found by _id; wo_done and the day are left
     * untouched.
     */
    public  void updateWorkoutOfDay(int woID, String woTitle, String woNotes) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(COL_WO_TTL, woTitle);
        values.put(COL_WO_NOTES, woNotes);

        String COLS = COL_ID + " = ?";
        Log.d("completeListItem1312", " "+ woID);
        String[] whereargs = {String.valueOf(woID)};
        // Java assert statements are disabled by default on Android, so this line performs no
        // check at runtime; the same holds for the other asserts below.
        assert db != null;
        db.update(TABLE_WORKOUTS, values, COLS, whereargs);
        db.close();
    }




    /************************************************
    workout list
     ************************************************/
    public void addWorkout(Workout row, String table) {
        // Writes the seven Workout fields into whichever table the caller names. The callers here
        // pass workouts or schedule, whose leading columns match these keys. A table lacking one
        // of these columns would make the insert fail.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(COL_PROGRAM, row.getWo_program());
        values.put(COL_USER_NAME, row.getUser_name());
        values.put(COL_USER_CYCLE, row.getUser_cycle());
        values.put(COL_WO_DAY, row.getWo_day());
        values.put(COL_WO_TTL, row.getWo_title());
        values.put(COL_WO_NOTES, row.getWo_notes());
        values.put(COL_WO_DONE, row.getWo_done());

        db.insert(table, null, values);
        db.close();
    }

    public void addSchedule2Table( String userName, int userCycle) {
        // Builds a 21-day schedule for the cycle. Seven titles repeat three times, so day d gets
        // the title at position (d - 1) mod 7. Day 10 gives 9 mod 7 = 2, the third title, Lower
        // Body, the same as days 3 and 17. Every row starts with empty notes and done set to 0.
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 1, "Total Body", "", 0), TABLE_SCHEDULE);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 2, "Upper Body", "", 0), TABLE_SCHEDULE);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 3, "Lower Body", "", 0), TABLE_SCHEDULE);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 4, "Pilates", "", 0), TABLE_SCHEDULE);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 5, "Cardio", "", 0), TABLE_SCHEDULE);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 6, "Thirty", "", 0), TABLE_SCHEDULE);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 7, "Yoga", "", 0), TABLE_SCHEDULE);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 8, "Total Body", "", 0), TABLE_SCHEDULE);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 9, "Upper Body", "", 0), TABLE_SCHEDULE);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 10, "Lower Body", "", 0), TABLE_SCHEDULE);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 11, "Pilates", "", 0), TABLE_SCHEDULE);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 12, "Cardio", "", 0), TABLE_SCHEDULE);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 13, "Thirty", "", 0), TABLE_SCHEDULE);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 14, "Yoga", "", 0), TABLE_SCHEDULE);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 15, "Total Body", "", 0), TABLE_SCHEDULE);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 16, "Upper Body", "", 0), TABLE_SCHEDULE);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 17, "Lower Body", "", 0), TABLE_SCHEDULE);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 18, "Pilates", "", 0), TABLE_SCHEDULE);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 19, "Cardio", "", 0), TABLE_SCHEDULE);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 20, "Thirty", "", 0), TABLE_SCHEDULE);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 21, "Yoga", "", 0), TABLE_SCHEDULE);
    }

    /**
     * Writes the same 21-day title sequence as addSchedule2Table, but into workouts, where
     * completion is tracked per entry.
     */
    public void add21DF_WOs2Table( String userName, int userCycle) {
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 1, "Total Body", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 2, "Upper Body", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 3, "Lower Body", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 4, "Pilates", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 5, "Cardio", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 6, "Thirty", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 7, "Yoga", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 8, "Total Body", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 9, "Upper Body", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 10, "Lower Body", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 11, "Pilates", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 12, "Cardio", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 13, "Thirty", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 14, "Yoga", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 15, "Total Body", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 16, "Upper Body", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 17, "Lower Body", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 18, "Pilates", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 19, "Cardio", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 20, "Thirty", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix", userName, userCycle, 21, "Yoga", "", 0), TABLE_WORKOUTS);
    }

            /**
             * Writes 33 workouts rows across 21 days. The seven-day pattern repeats three times,
             * and days 1, 2, 4 and 6 of each week carry two entries, so 21 + 12 = 33. getWorkouts
             * for a two-entry day returns both rows.
             */
            public void add21DFX_WOs2Table( String userName, int userCycle) {
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 1, "Plyometrics", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 1, "Power Strength", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 2, "Upper Body", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 2, "10 Min Core", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 3, "Pilates", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 4, "Lower Body", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 4, "10 Min Core", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 5, "Cardio", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 6, "Thirty", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 6, "ABCs", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 7, "Yoga", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 8, "Plyometrics", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 8, "Power Strength", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 9, "Upper Body", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 9, "10 Min Core", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 10, "Pilates", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 11, "Lower Body", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 11, "10 Min Core", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 12, "Cardio", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 13, "Thirty", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 13, "ABCs", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 14, "Yoga", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 15, "Plyometrics", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 15, "Power Strength", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 16, "Upper Body", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 16, "10 Min Core", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 17, "Pilates", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 18, "Lower Body", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 18, "10 Min Core", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 19, "Cardio", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 20, "Thirty", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 20, "ABCs", "", 0), TABLE_WORKOUTS);
        addWorkout(new Workout("21 Day Fix Extreme", userName, userCycle, 21, "Yoga", "", 0), TABLE_WORKOUTS);
            }


            /**
             * Returns every workouts row for one user, cycle and day as Workout objects, in
             * whatever order SQLite yields, so a day seeded with two entries gives a list of two.
             * The cycle is quoted and the day concatenated, both as ints.
             */
            public List<Workout> getWorkouts(String userName, int userCycle, int dayNbr) {
        List<Workout> workouts = new LinkedList<Workout>();
        String query = "SELECT * FROM " + TABLE_WORKOUTS + " WHERE user_name = ? AND user_cycle = '" + userCycle + "' AND wo_day = " + dayNbr;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(userName)});

        Workout day;
        if (cursor.moveToFirst()) {
            do {
                day = new Workout();
                // parseInt on column 7 needs wo_done to be set, which the seeding methods,
                // addWorkout and addWorkout2Day all do. Program at index 1 can be NULL for rows
                // from addWorkout2Day and is passed on as null.
                day.setId(Integer.parseInt(cursor.getString(0)));
                day.setWo_program(cursor.getString(1));
                day.setUser_name(cursor.getString(2));
                day.setUser_cycle(Integer.parseInt(cursor.getString(3)));
                day.setWo_day(Integer.parseInt(cursor.getString(4)));
                day.setWo_title(cursor.getString(5));
                day.setWo_notes(cursor.getString(6));
                day.setWo_done(Integer.parseInt(cursor.getString(7)));
                workouts.add(day);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen()) {
            db.close();
        }

        return workouts;
    }




    /**
     * Returns 28 strings for the first row matching program, user, cycle and day, indexed as in
     * the measurements layout in onCreate. The row must exist. addMeasurementData seeds rows with
     * program BASE_PROGRAM, so that value must be passed as program to find them.
     */
    public String[] getMeasurementData(String program, String userName, int userCycle, int dayNbr) {
        SQLiteDatabase db = this.getReadableDatabase();

        String[] fittests;
        Cursor cursor;

        String query = "Select * from " + TABLE_MEASUREMENTS + " WHERE program = ? AND user_name = ? AND user_cycle = '" +userCycle+ "' AND wo_day = " + dayNbr;
        cursor = db.rawQuery(query, new String[]{String.valueOf(program), String.valueOf(userName)});

        if (cursor != null)
            cursor.moveToFirst();

        fittests = new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)
                , cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9)
                , cursor.getString(10), cursor.getString(11), cursor.getString(12), cursor.getString(13), cursor.getString(14)
                , cursor.getString(15), cursor.getString(16), cursor.getString(17), cursor.getString(18), cursor.getString(19)
                , cursor.getString(20), cursor.getString(21), cursor.getString(22), cursor.getString(23), cursor.getString(24)
                , cursor.getString(25), cursor.getString(26), cursor.getString(27)};
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen()) {
            db.close();
        }
        return fittests;
    }
    /**
     * Overwrites the date parts, the ten body measurements, weight, body fat, total inches and
     * notes of the matching row; names, time and image paths stay as they were. If no row matches,
     * nothing is written or inserted.
     */
    public void updateMeasurements( String table, String userName, int userCycle, int wo_day, int wo_date_month, int wo_date_day, int wo_date_year, double theNeck, double chest, double bicep_l, double bicep_r, double waist, double hips, double thigh_l, double thigh_r, double calf_l, double calf_r, double weight, double body_fat, double totalInches, String notes) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(STATS_DATE_MONTH, wo_date_month);
        values.put(STATS_DATE_DAY, wo_date_day);
        values.put(STATS_DATE_YEAR, wo_date_year);
        values.put(STATS_NECK, theNeck);
        values.put(STATS_CHEST, chest);
        values.put(STATS_BICEP_L, bicep_l);
        values.put(STATS_BICEP_R, bicep_r);
        values.put(STATS_WAIST, waist);
        values.put(STATS_HIPS, hips);
        values.put(STATS_THIGH_L, thigh_l);
        values.put(STATS_THIGH_R, thigh_r);
        values.put(STATS_CALF_L, calf_l);
        values.put(STATS_CALF_R, calf_r);
        values.put(STATS_WEIGHT, weight);
        values.put(STATS_BODYFAT, body_fat);
        values.put(STATS_TOTAL_INCHES, totalInches);
        values.put(STATS_NOTES, notes);

        // The four arguments bind in order: the first parameter as program, then user, cycle and
        // day. The last two are strings that SQLite compares numerically with the INTEGER columns.
        String COLS =  " program = ? AND user_name = ? AND user_cycle = ? AND wo_day = ?";
        String [] whereargs = { table,  userName, String.valueOf(userCycle), String.valueOf(wo_day)};

        db.update(TABLE_MEASUREMENTS, values, COLS, whereargs);
        db.close();
    }

    /**
     * Seeds the two measurement rows of a cycle under BASE_PROGRAM, which getMeasurementData and
     * updateMeasurements then find by day. The two calls differ only in the day value and the
     * number that follows it, 1 for the first row and 2 for the second.
     */
    public void addMeasurementData(String userName, int userCycle) {
        // start (day 0) and end (day 22) measurement rows
        addMeasurmentData2Table(new Measurements(BASE_PROGRAM, userName, userCycle, "21 Day Complete Fix", "Measurements",
                1, 0, 1, 0, "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, ""));
        addMeasurmentData2Table(new Measurements(BASE_PROGRAM, userName, userCycle, "21 Day Complete Fix", "Measurements",
                1, 22, 2, 0, "", "", 0, 0, 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, ""));
    }

    /**
     * Copies 27 Measurements fields into their columns. The five image paths and wo_desc are not
     * set and stay NULL.
     */
    public void addMeasurmentData2Table(Measurements fittest) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(STATS_PROGRAM, fittest.getProgram());
        values.put(COL_USER_NAME, fittest.getUser_name());
        values.put(COL_USER_CYCLE, fittest.getUser_cycle());
        values.put(STATS_WO_DAY_NAME, fittest.getWo_day_name());
        values.put(STATS_NBR_WOS, fittest.getNbr_wos());
        values.put(STATS_WO_DAY_NBR, fittest.getWo_day_nbr());
        values.put(STATS_DAY, fittest.getWo_day());
        values.put(STATS_DONE, fittest.getWo1_done());
        values.put(STATS_TIME, fittest.getWo1_time());
        values.put(STATS_AMPM, fittest.getWo1_ampm());
        values.put(STATS_DATE_MONTH, fittest.getWo_date_month());
        values.put(STATS_DATE_DAY, fittest.getWo_date_day());
        values.put(STATS_DATE_YEAR, fittest.getWo_date_year());
        values.put(STATS_WEIGHT, fittest.getWeight());
        values.put(STATS_NECK, fittest.getNeck());
        values.put(STATS_CHEST, fittest.getChest());
        values.put(STATS_BICEP_L, fittest.getBicepL());
        values.put(STATS_BICEP_R, fittest.getBicepR());
        values.put(STATS_WAIST, fittest.getWaist());
        values.put(STATS_HIPS, fittest.getHips());
        values.put(STATS_THIGH_L, fittest.getThighL());
        values.put(STATS_THIGH_R, fittest.getThighR());
        values.put(STATS_CALF_L, fittest.getCalfL());
        values.put(STATS_CALF_R, fittest.getCalfR());
        values.put(STATS_BODYFAT, fittest.getBodyfat());
        values.put(STATS_TOTAL_INCHES, fittest.getTotalInches());
        values.put(STATS_NOTES, fittest.getNotes());

        db.insert(TABLE_MEASUREMENTS, null, values);
        db.close();
    }


    /**
     * Removes one user's cycle from the meals, cycles, water, workouts, schedule, weight and
     * measurements tables. It also clears two shared sets regardless of user: every default
     * exercise (flag 1) and the whole food catalogue, so getFoodListArray returns null until
     * addFoodListDBItem runs again. my_meals, grocery_list and user-added exercises are left
     * alone.
     */
    public void resetUserCycle(String userName, int userCycle ) {
        SQLiteDatabase db = this.getWritableDatabase();

        String COLS = "user_name = ? AND user_cycle = ?";
        String[] whereargs = {String.valueOf(userName), String.valueOf(userCycle)};
        db.delete(TABLE_GET_LEAN_MEALS, COLS, whereargs);
        db.delete(TABLE_CYCLES, COLS, whereargs);
        String COLSC = "default_exercise = ?";
        String[] whereargs2 = {String.valueOf(1)};
        db.delete(TABLE_EXERCISES, COLSC, whereargs2);
        db.delete(TABLE_FOOD_LISTS, null, null);
        db.delete(TABLE_WATER_TABLE, COLS, whereargs);
        db.delete(TABLE_WORKOUTS, COLS, whereargs);
        db.delete(TABLE_SCHEDULE, COLS, whereargs);
        db.delete(TABLE_WEIGHT, COLS, whereargs);
        db.delete(TABLE_MEASUREMENTS, COLS, whereargs);
        db.close();
    }


    /**
     * Clears the shared default exercises and the food catalogue without touching any user's rows.
     * These are the same two global steps resetUserCycle performs, leaving both sets empty for
     * reseeding.
     */
    public void addNewCycleAdjust( ) {
        SQLiteDatabase db = this.getWritableDatabase();


        String COLSC = "default_exercise = ?";
        String[] whereargs2 = {String.valueOf(1)};
        db.delete(TABLE_EXERCISES, COLSC, whereargs2);

        db.delete(TABLE_FOOD_LISTS, null, null);

        db.close();
    }


/************************************************
    grocery list table
 ************************************************/

    public List<GroceryList> getLists(int list_id, String userName, int orderByInt) {
        // The sort modes match getAllExercises: 1 and any unlisted value give unfinished items
        // first, then by name; 2 gives newest first; 3 sorts A to Z; 4 sorts Z to A.
        String orderBy = "list_item_complete ASC, list_item COLLATE NOCASE ASC";
        if(orderByInt == 1) {orderBy ="list_item_complete ASC, list_item COLLATE NOCASE ASC" ;}
        if(orderByInt == 2) {orderBy = "list_item_date DESC";}
        if(orderByInt == 3) {orderBy = "list_item COLLATE NOCASE ASC";}
        if(orderByInt == 4) {orderBy = "list_item COLLATE NOCASE DESC";}

        List<GroceryList> list = new LinkedList<GroceryList>();
        // Rows are limited to one list and one user. The user name is bound, and user_name as
        // written here finds the USER_NAME column because SQLite ignores case in column names.
        String query = "SELECT * FROM " + TABLE_GROCERY_LIST + " WHERE list_id = '" + list_id + "' AND user_name = ? ORDER BY " + orderBy;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(userName)});

        GroceryList item;
        if (cursor.moveToFirst()) {
            do {
                item = new GroceryList();
                // Positions follow grocery_list: 0 _id, 1 list_id, 2 USER_NAME, 3 list_item, 4
                // list_item_complete. The last relies on its default of 0 to be non-NULL for
                // parseInt.
                item.setId(Integer.parseInt(cursor.getString(0)));
                item.setList_id(Integer.parseInt(cursor.getString(1)));
                item.setUser_name(cursor.getString(2));
                item.setList_item(cursor.getString(3));
                item.setList_item_complete(Integer.parseInt(cursor.getString(4)));
                list.add(item);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen()) {
            db.close();
        }
        return list;
    }


    /**
     * Sets the list, the user, the text and the insert time in milliseconds (list_item_date, for
     * getLists' newest-first order); completion starts at 0 and priority at 1 from the column
     * defaults.
     */
    public void addListItem( int list_id, String userName, String list_item) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(COL_LIST_ID, list_id);
        values.put(COL_LIST_USER, userName);
         values.put(COL_LIST_ITEM, list_item);
        values.put("list_item_date", String.valueOf(System.currentTimeMillis()));

        db.insert(TABLE_GROCERY_LIST, null, values);
        db.close();
    }

    /**
     * Sets completion to 1 for one grocery row by _id. In the default sort, that moves the item
     * below every unfinished item.
     */
    public void completeListItem(int item) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_LIST_ITEM_COMPLETE, 1);

        String COLS = COL_ID + " = ?";
        Log.d("completeListItem1603", " "+ item);
        String[] whereargs = {String.valueOf(item)};
        assert db != null;
        db.update(TABLE_GROCERY_LIST, values, COLS, whereargs);
        db.close();
    }

    /**
     * Sets completion back to 0 by _id, which returns the item to the unfinished group of the
     * default sort.
     */
    public  void inCompleteListItem(int item) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_LIST_ITEM_COMPLETE, 0);

        String COLS = COL_ID + " = ?";
        Log.d("IncompleteListItem1615", " "+ item);
        String[] whereargs = {String.valueOf(item)};
        assert db != null;
        db.update(TABLE_GROCERY_LIST, values, COLS, whereargs);
        db.close();
    }

    /**
     * Removes one grocery row by _id; an id that matches nothing deletes nothing.
     */
    public void deleteListItem(int itemID){
        SQLiteDatabase db = this.getWritableDatabase();

        String COLS = "_id=?";
        String[] whereargs = {String.valueOf(itemID)};
        db.delete(TABLE_GROCERY_LIST,COLS,whereargs);
    }


    /**
     * Deletes every grocery row for every user and list. The AUTOINCREMENT counter is kept, so new
     * items continue from the old highest id.
     */
    public void wipe_groceryList(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_GROCERY_LIST, null, null);
    }


    /************************************************
    get meal items
     ************************************************/

    public List<GetLean_meals> getMealItems(String wo_program, String userName, int userCycle, int wo_day, int meal_nbr) {
        // Lists a user's meal entries for one cycle, day and meal number. The user name is bound,
        // while cycle, day and meal number are ints joined into the SQL.
        List<GetLean_meals> meals = new LinkedList<GetLean_meals>();
        String query = "SELECT * FROM " + TABLE_GET_LEAN_MEALS + " WHERE user_name = ? AND user_cycle = '" + userCycle + "' AND wo_day = " + wo_day + " and meal_nbr = " +meal_nbr;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(userName)});

        GetLean_meals day;
        if (cursor.moveToFirst()) {
            do {
                day = new GetLean_meals();
                day.setId(Integer.parseInt(cursor.getString(0)));
                day.setWo_program(cursor.getString(1));
                day.setUser_name(cursor.getString(2));
                day.setUser_cycle(Integer.parseInt(cursor.getString(3)));
                day.setWo_day(Integer.parseInt(cursor.getString(4)));
                day.setMeal_nbr(Integer.parseInt(cursor.getString(5)));
                day.setMeal_notes((cursor.getString(6)));
                // Double.parseDouble needs each amount column to be non-NULL. The REAL DEFAULT 0
                // columns, and addMealItemData writing all seven, keep it that way. meal_notes can
                // be NULL and is passed through as is.
                day.setM1_c1(Double.parseDouble(cursor.getString(7)));
                day.setM1_c2(Double.parseDouble(cursor.getString(8)));
                day.setM1_c3(Double.parseDouble(cursor.getString(9)));
                day.setM1_c4(Double.parseDouble(cursor.getString(10)));
                day.setM1_c5(Double.parseDouble(cursor.getString(11)));
                day.setM1_c6(Double.parseDouble(cursor.getString(12)));
                day.setM1_c7(Double.parseDouble(cursor.getString(13)));
                meals.add(day);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen()) {
            db.close();
        }

        return meals;
    }

                     /**
                      * Deletes one meal entry by _id and logs the id.
                      */
                     public void deleteMeal(int id){
                       SQLiteDatabase db = this.getWritableDatabase();

                       String COLS = "_id=?";
                       String[] whereargs = {String.valueOf(id)};
                       db.delete(TABLE_GET_LEAN_MEALS,COLS,whereargs);
                         Log.d("deleted = ", " "+ id);
                    }

    /************************************************
    PDF table
     ************************************************/

    public List<GetLean_meals> getMealItems4PDF(String wo_program, int wo_day, int meal_nbr) {
        // Unlike getMealItems, matches on program, day and meal number only, so entries from every
        // user and cycle that share the program come back together.
        List<GetLean_meals> meals = new LinkedList<GetLean_meals>();
        String query = "SELECT * FROM " + TABLE_GET_LEAN_MEALS + " WHERE program = ? AND wo_day = " + wo_day + " and meal_nbr = " +meal_nbr;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(wo_program)});

        GetLean_meals day;
        if (cursor.moveToFirst()) {
            do {
                day = new GetLean_meals();
                day.setId(Integer.parseInt(cursor.getString(0)));
                day.setWo_program(cursor.getString(1));
                day.setUser_name(cursor.getString(2));
                day.setUser_cycle(Integer.parseInt(cursor.getString(3)));
                day.setWo_day(Integer.parseInt(cursor.getString(4)));
                day.setMeal_nbr(Integer.parseInt(cursor.getString(5)));
                day.setMeal_notes((cursor.getString(6)));
                day.setM1_c1(Double.parseDouble(cursor.getString(7)));
                day.setM1_c2(Double.parseDouble(cursor.getString(8)));
                day.setM1_c3(Double.parseDouble(cursor.getString(9)));
                day.setM1_c4(Double.parseDouble(cursor.getString(10)));
                day.setM1_c5(Double.parseDouble(cursor.getString(11)));
                day.setM1_c6(Double.parseDouble(cursor.getString(12)));
                day.setM1_c7(Double.parseDouble(cursor.getString(13)));
                meals.add(day);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen()) {
            db.close();
        }

        return meals;
    }

    public ArrayList<String> getMyMealsListArray() {
        // Returns the meal_notes text (column 6) of every saved meal, for all users, or null when
        // my_meals is empty.
        ArrayList<String> namesList = null;
        String query = "SELECT * FROM " + TABLE_MY_MEALS;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null) {
            if (cursor.moveToFirst ()) {
                namesList = new ArrayList<String>();
                do {
                    namesList.add(cursor.getString(6));
                } while (cursor.moveToNext());
            }
        }
        cursor.close ();
        if (db != null && db.isOpen()) {
            db.close();
        }
        return namesList;
    }

    public List<GetLean_meals> getMyMeals(int meal_nbr, String userName, int orderByInt) {
      // Mode 2 sorts saved meals by name Z to A; any other value sorts A to Z, ignoring ASCII
      // case.
      String orderBy = "meal_notes COLLATE NOCASE ASC";
        if(orderByInt == 1) {orderBy = "meal_notes COLLATE NOCASE ASC";}
        if(orderByInt == 2) {orderBy = "meal_notes COLLATE NOCASE DESC";}

        List<GetLean_meals> meals = new LinkedList<GetLean_meals>();
        String query = "SELECT * FROM " + TABLE_MY_MEALS  + " ORDER BY " + orderBy;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);

        GetLean_meals day;
        if (cursor.moveToFirst()) {
            do {
                day = new GetLean_meals();
                // Only id, program, notes and the seven amounts are filled from the row; user,
                // cycle, day and meal number are not set on these objects.
                day.setId(Integer.parseInt(cursor.getString(0)));
           day.setWo_program(cursor.getString(1));
               day.setMeal_notes((cursor.getString(6)));
                day.setM1_c1(Double.parseDouble(cursor.getString(7)));
                day.setM1_c2(Double.parseDouble(cursor.getString(8)));
                day.setM1_c3(Double.parseDouble(cursor.getString(9)));
                day.setM1_c4(Double.parseDouble(cursor.getString(10)));
                day.setM1_c5(Double.parseDouble(cursor.getString(11)));
                day.setM1_c6(Double.parseDouble(cursor.getString(12)));
               day.setM1_c7(Double.parseDouble(cursor.getString(13)));
                meals.add(day);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen()) {
            db.close();
        }
        return meals;
    }
    /**
     * Deletes one saved meal by _id and closes the database.
     */
    public void deleteMyMeal(int id){
        SQLiteDatabase db = this.getWritableDatabase();
        String COLS = "_id=?";
        String[] whereargs = {String.valueOf(id)};
        db.delete(TABLE_MY_MEALS,COLS,whereargs);
        if (db != null && db.isOpen()) {
            db.close();
        }
    }
     public void addMyMealItem(String program, String userName, int userCycle, String meal_notes, double c1, double c2, double c3, double c4, double c5, double c6, double c7) {
        // Stores a saved meal, using the notes as its name, along with seven amounts. wo_day and
        // meal_nbr are not written, so they stay NULL in my_meals.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(COL_PROGRAM, program);
        values.put(COL_USER_NAME, userName);
        values.put(COL_USER_CYCLE, userCycle);
         values.put(COL_MEAL_NOTES, meal_notes);
            values.put(GL_M1_C1, c1);
            values.put(GL_M1_C2, c2);
            values.put(GL_M1_C3, c3);
            values.put(GL_M1_C4, c4);
            values.put(GL_M1_C5, c5);
            values.put(GL_M1_C6, c6);
            values.put(GL_M1_C7, c7);

        db.insert(TABLE_MY_MEALS, null, values);
        db.close();
    }

    /**
     * Returns the same eleven-value layout as getIndivMealItem, read from my_meals by _id. For
     * rows from addMyMealItem, the wo_day and meal_nbr slots at indexes 1 and 2 hold null, because
     * getString returns null for a NULL column.
     */
    public String[] getMyMealItem(int meal_item_id) {
        SQLiteDatabase db = this.getReadableDatabase();

        String[] mealItem;
        Cursor cursor;
        String[] COLUMNS = { COL_PROGRAM, COL_WO_DAY, COL_MEAL_NBR, COL_MEAL_NOTES, GL_M1_C1, GL_M1_C2, GL_M1_C3, GL_M1_C4, GL_M1_C5, GL_M1_C6, GL_M1_C7 };

        cursor = db.query(TABLE_MY_MEALS, //Table to query
                COLUMNS, //columns to return
                " _id = ?", //columns for the WHERE clause
                new String[]{String.valueOf(meal_item_id)}, //values for the WHERE clause
                null, //group the rows
                null, //filter by row groups
                null, //The sort order
                null);

        if (cursor != null)
            cursor.moveToFirst();

        mealItem = new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10)};
        if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (db != null && db.isOpen()) {
                db.close();
            }
        return mealItem;
    }

    /**
     * Overwrites the notes and all seven amounts of one saved meal by _id; user, cycle and program
     * stay unchanged.
     */
    public void updateMyMealItem(int itemID, String meal_notes, double c1, double c2, double c3, double c4, double c5, double c6, double c7) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(COL_MEAL_NOTES, meal_notes);
        values.put(GL_M1_C1, c1);
        values.put(GL_M1_C2, c2);
        values.put(GL_M1_C3, c3);
        values.put(GL_M1_C4, c4);
        values.put(GL_M1_C5, c5);
        values.put(GL_M1_C6, c6);
        values.put(GL_M1_C7, c7);

        String COLS = "_id=?";
        String[] whereargs = {String.valueOf(itemID)};
        db.update(TABLE_MY_MEALS, values, COLS, whereargs);
        db.close();
    }

    /**
     * Finds a saved meal by its exact notes text. The = operator uses SQLite's default binary
     * collation, so the match is case-sensitive, and with duplicate names only the first row
     * returned is used. The name must exist, because the result is read from the first row.
     */
    public String[] getMyMealItemByName(String meal_item_name) {
        SQLiteDatabase db = this.getReadableDatabase();

        String[] mealItem;
        Cursor cursor;
        String[] COLUMNS = { COL_PROGRAM, COL_WO_DAY, COL_MEAL_NBR, COL_MEAL_NOTES, GL_M1_C1, GL_M1_C2, GL_M1_C3, GL_M1_C4, GL_M1_C5, GL_M1_C6, GL_M1_C7 };

        cursor = db.query(TABLE_MY_MEALS, //Table to query
                COLUMNS, //columns to return
                " meal_notes = ?", //columns for the WHERE clause
                new String[]{String.valueOf(meal_item_name)}, //values for the WHERE clause
                null, //group the rows
                null, //filter by row groups
                null, //The sort order
                null);

        if (cursor != null)
            cursor.moveToFirst();

        mealItem = new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10)};
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen()) {
            db.close();
        }
        return mealItem;
    }

    /**
     * COUNT(*) without grouping yields exactly one row, so moveToFirst succeeds and an empty
     * my_meals gives 0. The count spans every user.
     */
    public int getMyMealsCnt() {
        String query = "SELECT COUNT (*) FROM " + TABLE_MY_MEALS;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        int count= cursor.getInt(0);
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen()) {
            db.close();
        }
        return count;
    }




    /************************************************
    lists
     ************************************************/

    public List<Workout> getWorkoutSchedule(String userName, int userCycle) {
        // Returns all schedule rows for a user and cycle, with the same positional reads as
        // getWorkouts. No ORDER BY is given, so the query does not fix the day order.
        List<Workout> workouts = new LinkedList<Workout>();
        String query = "SELECT * FROM " + TABLE_SCHEDULE + " WHERE user_name = ? AND user_cycle = '" +userCycle+ "'";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(userName)});

        Workout day;
        if (cursor.moveToFirst()) {
            do {
                day = new Workout();
                day.setId(Integer.parseInt(cursor.getString(0)));
                day.setWo_program(cursor.getString(1));
                day.setUser_name(cursor.getString(2));
                day.setUser_cycle(Integer.parseInt(cursor.getString(3)));
                day.setWo_day(Integer.parseInt(cursor.getString(4)));
                day.setWo_title(cursor.getString(5));
                day.setWo_notes(cursor.getString(6));
                day.setWo_done(Integer.parseInt(cursor.getString(7)));
                workouts.add(day);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen()) {
            db.close();
        }
        return workouts;
    }


    /************************************************
    weight table
     ************************************************/

    public void addWeightDays(String userName, int cycle, int nbrDays) {
        // Seeds one weight row per day, days 1 to nbrDays, with zero weight and date parts;
        // nbrDays 21 gives 21 rows. Each row is a separate open, insert and close through
        // addWeight2Table.
        String dbProgram = BASE_PROGRAM;
        int weight_lb =0;
        int weight_dec =0;
        int weight_date_month= 0;
        int weight_date_day= 0;
        for (int i = 1; i <= nbrDays; i++) {

            addWeight2Table(new Weight(dbProgram, userName, cycle, i, weight_lb, weight_dec, weight_date_month, weight_date_day, 0));
        }
    }

    public void addWeight2Table(Weight day) {
        // Writes program, user, cycle, day, the two weight parts and the three date parts; the
        // end_weight columns stay NULL.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_PROGRAM, day.getWo_program());
        values.put(COL_USER_NAME, day.getUser_name());
        values.put(COL_USER_CYCLE, day.getUser_cycle());
        values.put(COL_WO_DAY, day.getWo_day());

        values.put(WEIGHT_LB, day.getWeight_lb());
        values.put(WEIGHT_DEC, day.getWeight_dec());
        values.put(WEIGHT_DATE_MONTH, day.getWo_date_month());
        values.put(WEIGHT_DATE_DAY, day.getWo_date_day());
        values.put(WEIGHT_DATE_YEAR, day.getWo_date_year());
        db.insert(TABLE_WEIGHT, null, values);
        db.close();
    }


    //DAILY TRACKER

    public String[] getDayWeight(String userName, int userCycle, int dayNbr) {
        // Returns six strings for the matching day: program, user_name, user_cycle, wo_day,
        // weight_lb and weight_dec. For seeded rows the weight parts read 0 until updateDayWeight
        // changes them. The row must exist, because the values come from the cursor's first row.
        SQLiteDatabase db = this.getReadableDatabase();
        String[] dayWeightInfo;
        Cursor cursor;
        String cols = "user_name = ? AND user_cycle = ? AND wo_day = ?";
        String[] COLUMNS = { COL_PROGRAM, COL_USER_NAME, COL_USER_CYCLE, COL_WO_DAY, WEIGHT_LB, WEIGHT_DEC };

        cursor = db.query(TABLE_WEIGHT, //Table to query
                COLUMNS, //columns to return
                cols, //columns for the WHERE clause
                new String[]{String.valueOf(userName), String.valueOf(userCycle), String.valueOf(dayNbr)}, //values for the WHERE clause
                null, //group the rows
                null, //filter by row groups
                null, //The sort order
                null);

        if (cursor != null)
            cursor.moveToFirst();

        dayWeightInfo = new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5)};
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        if (db != null && db.isOpen()) {
            db.close();
        }
        return dayWeightInfo;
    }
    public void updateDayWeight( String userName, int userCycle, int dayNbr, int weightLb, int weightDec, int weightMonth, int weightDay, int weightYear) {
        // Overwrites the weight parts and date for the user, cycle and day; program is not part of
        // the match. If addWeightDays never seeded that day, no row matches and nothing is stored.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put(WEIGHT_LB, weightLb);
        values.put(WEIGHT_DEC, weightDec);
        values.put(WEIGHT_DATE_MONTH, weightMonth);
        values.put(WEIGHT_DATE_DAY, weightDay);
        values.put(WEIGHT_DATE_YEAR, weightYear);

        String COLS = "user_name = ? AND user_cycle = ?  AND wo_day = ?";
        String[] whereargs = {String.valueOf(userName), String.valueOf(userCycle), String.valueOf(dayNbr)};
        db.update(TABLE_WEIGHT, values, COLS, whereargs);
        db.close();
    }



    /************************************************
    workout list
     ************************************************/
    public  void completeWOListItem(int item) {
        // Marks one workouts row done (1) by _id; inCompleteWOListItem below reverses this by
        // writing 0.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_WO_DONE, 1);

        String COLS = COL_ID + " = ?";

        String[] whereargs = {String.valueOf(item)};
        assert db != null;
        db.update(TABLE_WORKOUTS, values, COLS, whereargs);
        db.close();
    }
    public  void inCompleteWOListItem(int item) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COL_WO_DONE, 0);

        String COLS = COL_ID + " = ?";
        String[] whereargs = {String.valueOf(item)};
        assert db != null;
        db.update(TABLE_WORKOUTS, values, COLS, whereargs);
        db.close();
    }



}
