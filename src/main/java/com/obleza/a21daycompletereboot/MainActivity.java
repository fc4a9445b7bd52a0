package com.obleza.a21daycompletereboot;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * Single activity behind the drawer, the toolbar menu and the first screen. It routes to the day
 * pages, the setup fragments or other activities from preference flags, and hosts the edit dialogs
 * for weight, water, portions and plan usage.
 */
public class MainActivity extends AppCompatActivity {

    /*----------------------------------------------------------
    |      M E N U __M A I N : * DAILY TRACKER *
    |
    |   MAIN ACTIVITY
    |
    |   Simply set the layout using the activity_main.xml and the inflator below.
    |   The oncreated method here wraps the activity_main.xml layout by using the R.layout.activity_main as a container,
    |   telling the phone which layout will be loaded upon opening the app.  To Inflate means "to fill".
    |   setContentView passes the context of this Activity to the Layout XML file so it can populate the page above.
     ----------------------------------------------------------*/
    /* Check User Agreement and Setup Complete Boolean */
    boolean theAgreement = false;
    /**
     * Both of these default to false, so a first launch counts as not agreed and not set up until
     * the preferences say otherwise.
     */
    boolean theSetup = false;
    /**
     * These two cycle flags default to true, the reverse of the two above: an absent key means no
     * cycle setup is pending, so a fresh install only needs the agreement and the first setup.
     */
    boolean theCycleSetup = true;
    boolean addNewCycleSetup = true;
    /**
     * Filled at the end of onCreate and used by every plus or minus tap in the container dialogs
     * for a 25 ms pulse, so those dialogs must not open before onCreate has run.
     */
    private Vibrator coolVibe; /* Necessary variable for vibration */
    /**
     * These four keys are also written as string literals in the reset and wipe dialogs. The texts
     * must stay identical, or those dialogs would write keys that onCreate never reads.
     */
    private final static String WARNING_AGREEMENT = "user_agreed_2_warning";
    private final static String SETUP_COMPLETE = "setup_complete";
    private final static String SETUP_RESET_CYCLE_COMPLETE = "setup_reset_cycle_complete";
    private final static String SETUP_ADD_NEW_CYCLE_COMPLETE = "setup_add_new_cycle_complete";
    /**
     * Replaced from preferences in onCreate. The reset dialog uses these field values, so a name
     * or cycle changed after onCreate only takes effect in that dialog after a relaunch.
     */
    private String userName = "username"; // Default username if not set
    private int userCycle = 1; // Default cycle of one
    /* Raw qty = portion increment */
    private double portionIncrementEdit = 1;
    /* Convert One Oz to Milliliters */
    private double oneOzEqualsMl = 29.5735;
    /**
     * Ounces per cup. lb2kg below is pounds per kilogram, so pounds are divided by it: 180.4 lb /
     * 2.2046 ≈ 81.8 kg.
     */
    private double oz2Cup = 8.0;
    /* Converting lb to kg */
    Double lb2kg = 2.2046;
    /**
     * Whole ounces of water. Preferences keep it as a String under "water_oz", so it is parsed on
     * load and turned back to a String on save.
     */
    private int water_oz;
    /* Portion totals */
    Double total_green = 0.00;
    Double total_purple = 0.00;
    Double total_red = 0.00;
    Double total_yellow = 0.00;
    Double total_blue = 0.00;
    Double total_orange = 0.00;
    Double total_spoon = 0.00;

    /* Layout Vars */
    private String weight_lb;
    private String start_weight;
    private String current_weight;
    private String weight_dec;
    /**
     * Reassigned each time a container dialog opens, and shared by the plan 1 and plan 2 dialogs.
     * The plus and minus listeners read whichever view was assigned last.
     */
    TextView c1, c2, c3, c4, c5, c6, c7;/* Chart elements */
    TextView plus_r1, plus_r2, plus_r3, plus_r4, plus_r5, plus_r6, plus_r7; /* Increase */
    TextView minus_r1, minus_r2, minus_r3, minus_r4, minus_r5, minus_r6, minus_r7; /* Decrease */

    DrawerLayout drawerLayout; //To Access our NavigationDrawer layout.
    ActionBarDrawerToggle actionBarDrawerToggle;
    DrawerAdapter adapter;
    List<DrawerItem> dataList;
    /**
     * Day of the cycle counted from the stored start date, where the start day itself is day 1. It
     * is set only in onCreate on a fresh start with all flags true, and in updateDayWeightDialog.
     * Otherwise it keeps its initial 0, which the toolbar menu reads as "within the cycle".
     */
    int day_nbr;
    /**
     * The day number as last saved in preferences. The drawer uses this value instead of day_nbr
     * because it survives recreation of the activity.
     */
    int currentDay_nbr;

    /* Water Dialog Picker Variable */
    NumberPicker np1;

    /* Water Label Textviews */
    TextView tv_oz_label;
    TextView tv_conversion_label;

    /* Dialog Box Header Labels */
    String header_part_1, header_part_2;

    /* Set the header textview variable*/
    TextView tv_header2;

    /* integer from weight */
    int intWeight;

    /* OnCreate Method
        Super is bringing in the old variables stored into the savedInstances global Bundle obj.
    */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Loads the saved flags and user values, builds the drawer, picks the first screen, and
        // wires up the drawer clicks.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        /* Load the default values from xml file based on first time boolean false flag*/
        PreferenceManager.setDefaultValues(this, R.xml.basic_settings, false);

        // setDefaultValues above only fills keys that were never written, so values the user has
        // already saved are kept.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        /* Load widget settings */
        userName = sharedPreferences.getString("userName", "username");
        userCycle = sharedPreferences.getInt("userCycle", 1);
        /* currentDay_nbr */
        currentDay_nbr = sharedPreferences.getInt("currentDay_nbr", 1);
        /* Check if the user has agreed to user agreement */
        theAgreement = sharedPreferences.getBoolean(WARNING_AGREEMENT, false);
        /* Check if setup is complete */
        theSetup = sharedPreferences.getBoolean(SETUP_COMPLETE, false);
        /* Check if setup cycle is complete */
        theCycleSetup = sharedPreferences.getBoolean(SETUP_RESET_CYCLE_COMPLETE, true);

        // Checked together with the other three flags. Any one of the four being false keeps the
        // user out of the day pages.
        addNewCycleSetup = sharedPreferences.getBoolean(SETUP_ADD_NEW_CYCLE_COMPLETE, true);

        /* Initialize/Instantiate the Toolbar & AppToolbar */
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title must be set before setSupportActionBar; after that call the action bar manages
        // the title.
        toolbar.setTitle(String.valueOf(getResources().getText(R.string.app_name)));
        setSupportActionBar(toolbar); /* Set the Actionbar to Toolbar */

        // Must be assigned before the ActionBarDrawerToggle is built below and before any drawer
        // click, since both use this field.
        drawerLayout = findViewById(R.id.navigation_drawer);

        assert getSupportActionBar() != null;
        // Turns on the home icon that the drawer toggle shows as the menu button.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Data list to store each menu item in the app button
        dataList = new ArrayList<>();

        /*----------------------------------------------------------
        |      M E N U __M A I N : D R A W E R & M E N U
        |
        |   To create the app menu (the slider drawer with the hamburger icon)
        ----------------------------------------------------------*/
        //ListView object for our drawer items list, defined in the XML files as left_drawer
        final ListView mDrawerList = findViewById(R.id.left_drawer);

        /* Add DrawerItems to the ListView */
        dataList.add(new DrawerItem(("Your Day"), R.mipmap.ic_drawer_profile));//Add Home
        // The order of these entries fixes the position numbers in the drawer click switch.
        // Inserting or reordering an item means renumbering every case there.
        dataList.add(new DrawerItem(("Schedule"), R.mipmap.ic_drawer_schedule_b));//Add Schedule
        dataList.add(new DrawerItem(("Grocery List"), R.mipmap.ic_drawer_grocery_list));//Add Grocery List
        dataList.add(new DrawerItem(("My Meals"), R.mipmap.ic_drawer_my_meals));//Add my Meals
        dataList.add(new DrawerItem(("Focus Points"), R.mipmap.ic_drawer_focus_points));//Add FPs
        dataList.add(new DrawerItem(("Exercises"), R.mipmap.ic_drawer_exercises1));//Add exercises
        dataList.add(new DrawerItem(("Reports"), R.mipmap.ic_drawer_list));//Add Reports
        dataList.add(new DrawerItem(("Guidance"), R.mipmap.ic_drawer_help));//Add Guidance
        dataList.add(new DrawerItem(("Settings"), R.mipmap.ic_drawer_settings));//Add Settings
        dataList.add(new DrawerItem(("About Us"), R.mipmap.ic_drawer_about_us));//Add About Us
        //Pass the context and data to the adapter
        adapter = new DrawerAdapter(this, R.layout.custom_drawer_item, dataList);

        //Setting the adapter to the listView.
        mDrawerList.setAdapter(adapter); //mDrawerList is the drawer menu

        /*----------------------------------------------------------
        |      M E N U __ L O A D F R A G M E N T
        |
        |   Load the Fragment
        ----------------------------------------------------------*/
        if (savedInstanceState == null) {
            // All four flags must be true to reach the day pages. Anything else falls through to
            // the agreement and setup routing below.
            if (theAgreement  && theSetup && theCycleSetup && addNewCycleSetup) {
                /* Shared Preferences instance already called on onCreate method */
                /* Retrieve the stored user's start date values*/
                int start_pMonth = sharedPreferences.getInt("start_pMonth", 0);
                // The stored month is zero-based, as the +1 below shows. Joda months run from 1 to
                // 12.
                int start_pDay = sharedPreferences.getInt("start_pDay", 0);
                int start_pYear = sharedPreferences.getInt("start_pYear", 0);
                /* Adjust the month for Joda DateTime */
                int start_aMonth = start_pMonth + 1;
                // Joda rejects a day of month of 0. This relies on setup having stored a real
                // start date, which the flag check above stands for; the 0 defaults must never
                // reach this line.
                DateTime start = new DateTime(start_pYear, start_aMonth, start_pDay, 0, 0, 0, 0);
                /* Get the date right now */
                DateTime dtn = DateTime.now();
                /* Get the difference in days between dtstart and dtn */
                Days d = Days.daysBetween(start.withTimeAtStartOfDay(), dtn.withTimeAtStartOfDay());
                /* The diff is one day behind, so adjust */
                day_nbr = d.getDays();
                // Days.daysBetween counts whole days, so the start day gives 0. Adding one makes
                // the start day day 1: start on the 1st, today the 3rd gives 2 days, so day 3.
                day_nbr++;
                /* Edit and store the currentDay_nbr in prefs */
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Saved so the drawer, which reads currentDay_nbr from preferences, can pick the
                // same page after the activity is recreated.
                editor.putInt("currentDay_nbr", day_nbr);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so later reads in this process already see the new day.
                editor.apply();
                // Day 22 or later is past the 21-day cycle, so the post-cycle page is shown
                // instead of the daily tracker.
                if (day_nbr >= 22) {
                    /* Load PC Main Page frag */
                    getFragmentManager().beginTransaction()
                            .replace(R.id.container, new MainPage_PC_frag())
                            .commit();
                } else {
                    /* Load Main Page frag */
                    getFragmentManager().beginTransaction()
                            .replace(R.id.container, new MainPage_frag())
                            .commit();
                }
            } else {
                /* Check User Agreement */
                if (!theAgreement) {
                    /* To check if the user has been before or not*/
                    showAgreement();
                }
                // Every replace targets the same container, so the last commit wins. Add-new-cycle
                // takes precedence over reset-cycle here, and the Setup_0_frag commit below
                // overrides both when the first setup is missing. The agreement dialog is separate
                // and sits on top of whichever fragment remains.
                if (!theCycleSetup || !addNewCycleSetup) {
                    // When both cycle flags are false, only the add-new-cycle setup is loaded.
                    if (!addNewCycleSetup) {
                        getFragmentManager().beginTransaction()
                                .replace(R.id.container, new SetupAddCycle_0_frag())
                                .commit();
                    } else {
                        // Reached only when the reset-cycle flag is false and the add-new-cycle
                        // flag is true.
                        getFragmentManager().beginTransaction()
                                .replace(R.id.container, new SetupCycle_0_frag())
                                .commit();
                    }
                }
                /* Check Setup */
                if (!theSetup) {
                    /* Load Setup Fragment */
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new Setup_0_frag())
                        .commit();
                }
            }
        } else {
            // On recreation the fragment manager restores the screen. The day number saved at the
            // first creation and an unanswered agreement come back here.
            day_nbr = currentDay_nbr;
            if (!theAgreement) {
                showAgreement();
            }
        }

        /*
        The drawer toggle is the toolbar button that opens the menu sliding from left.
        */
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);

        //to configure the ActionBarDrawerToggle
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        // syncState makes the toolbar icon match the drawer's current open or closed state. It
        // must run after the toggle is registered as the drawer listener.
        actionBarDrawerToggle.syncState();//This will make sure that ActionBarDrawerToggle is in action

        /*----------------------------------------------------------
        |      M E N U __ M E N U : S E L E C T E D & P R O P S
        |
        |   Now that you've created the menu and baked it into the drawer onSelect Listener object method
        |   It's easier to create each class for the fragments and customize them separately to build your fragments with XML objects
        |   so you don't get too complicated where you have to keep the code for each fragment separate.
        ----------------------------------------------------------*/

        //To set the listener when item selected on ListView being selected one by one
        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // All four flags and the day number are read again on every click, because the setup
            // fragments and dialogs change these preferences after onCreate has run.
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                /* Menu Item Props & Methods Here */
                /* Replace the contents of the container with the new fragment && Let the FragmentManager handle the actions */
                /*Get Access to the Shared Preferences */
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                /* Retrieve the stored user's agreement */
                theAgreement = sharedPreferences.getBoolean(WARNING_AGREEMENT, false);
                /* Retrieve the stored user's setup */
                theSetup = sharedPreferences.getBoolean(SETUP_COMPLETE, false);
                /* Initialize a Boolean for cycle setup */
                theCycleSetup = sharedPreferences.getBoolean(SETUP_RESET_CYCLE_COMPLETE, true);
                /* Initialize a Boolean for new cycle setup */
                addNewCycleSetup = sharedPreferences.getBoolean(SETUP_ADD_NEW_CYCLE_COMPLETE, true);
                /* currentDay_nbr */
                currentDay_nbr = sharedPreferences.getInt("currentDay_nbr", 1);
                // Case numbers are indexes into dataList as built in onCreate: 0 Your Day, 1
                // Schedule, 2 Grocery List, 3 My Meals, 4 Focus Points, 5 Exercises, 6 Reports, 7
                // Guidance, 8 Settings, 9 About Us.
                switch (position) {
                    case 0:
                        // Same gate and routing as the first screen in onCreate. This keeps a user
                        // who is not set up from reaching the day pages through the drawer.
                        if (theAgreement && theSetup && theCycleSetup && addNewCycleSetup) {
                            // Uses the saved day number, not day_nbr, so a recreated activity
                            // still chooses the right page. The 22 cut-off is the same one used in
                            // onCreate.
                            if (currentDay_nbr>=22) {
                                /* Load PC Main Page frag */
                                getFragmentManager().beginTransaction()
                                        .replace(R.id.container, new MainPage_PC_frag())
                                        .commit();
                            } else {
                                /* Load Main Page frag */
                                getFragmentManager().beginTransaction()
                                        .replace(R.id.container, new MainPage_frag())
                                        .commit();
                            }
                        } else {
                            /* Check User Agreement */
                            if (!theAgreement) {
                                /* To check if the user has been before or not*/
                                showAgreement();
                            }
                            // Same precedence as in onCreate: add-new-cycle before reset-cycle,
                            // and Setup_0_frag committed last wins over both.
                            if (!theCycleSetup || !addNewCycleSetup) {
                                if (!addNewCycleSetup) {
                                    getFragmentManager().beginTransaction()
                                            .replace(R.id.container, new SetupAddCycle_0_frag())
                                            .commit();
                                } else {
                                    getFragmentManager().beginTransaction()
                                            .replace(R.id.container, new SetupCycle_0_frag())
                                            .commit();
                                }
                            }
                            /* Check Setup */
                            if (!theSetup) {
                                /* Load Setup Fragment */
                                getFragmentManager().beginTransaction()
                                        .replace(R.id.container, new Setup_0_frag())
                                        .commit();
                            }
                        }
                        break;
                    case 1:
                        if (theAgreement && theSetup && theCycleSetup && addNewCycleSetup) {
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.container, new Schedule_frag())
                                    .commit();
                        } else {
                            /* Check User Agreement */
                            if (!theAgreement) {
                                /* To check if the user has been before or not*/
                                showAgreement();
                            }
                            if (!theCycleSetup || !addNewCycleSetup) {
                                if (!addNewCycleSetup) {
                                    getFragmentManager().beginTransaction()
                                            .replace(R.id.container, new SetupAddCycle_0_frag())
                                            .commit();
                                } else {
                                    getFragmentManager().beginTransaction()
                                            .replace(R.id.container, new SetupCycle_0_frag())
                                            .commit();
                                }
                            }
                            /* Check Setup */
                            if (!theSetup) {
                                /* Load Setup Fragment */
                                getFragmentManager().beginTransaction()
                                        .replace(R.id.container, new Setup_0_frag())
                                        .commit();
                            }
                        }
                        break;
                    // Entries that start another activity leave this activity's fragment in place,
                    // so returning with Back shows the last page.
                    case 2: //Grocery List Activity
                        if (theAgreement && theSetup && theCycleSetup && addNewCycleSetup) {
                            Intent groclist = new Intent(MainActivity.this, GroceryList_main.class);
                            startActivity(groclist);
                        } else {
                            /* Check User Agreement */
                            if (!theAgreement) {
                                /* To check if the user has been before or not*/
                                showAgreement();
                            }
                            if (!theCycleSetup || !addNewCycleSetup) {
                                if (!addNewCycleSetup) {
                                    getFragmentManager().beginTransaction()
                                            .replace(R.id.container, new SetupAddCycle_0_frag())
                                            .commit();
                                } else {
                                    getFragmentManager().beginTransaction()
                                            .replace(R.id.container, new SetupCycle_0_frag())
                                            .commit();
                                }
                            }
                            /* Check Setup */
                            if (!theSetup) {
                                /* Load Setup Fragment */
                                getFragmentManager().beginTransaction()
                                        .replace(R.id.container, new Setup_0_frag())
                                        .commit();
                            }
                        }
                        break;
                    case 3: //My Meals Activity
                        if (theAgreement && theSetup && theCycleSetup && addNewCycleSetup) {
                            Intent mms = new Intent(MainActivity.this, MyMeals.class);
                            startActivity(mms);
                        } else {
                            /* Check User Agreement */
                            if (!theAgreement) {
                                /* To check if the user has been before or not*/
                                showAgreement();
                            }
                            if (!theCycleSetup || !addNewCycleSetup) {
                                if (!addNewCycleSetup) {
                                    getFragmentManager().beginTransaction()
                                            .replace(R.id.container, new SetupAddCycle_0_frag())
                                            .commit();
                                } else {
                                    getFragmentManager().beginTransaction()
                                            .replace(R.id.container, new SetupCycle_0_frag())
                                            .commit();
                                }
                            }
                            /* Check Setup */
                            if (!theSetup) {
                                /* Load Setup Fragment */
                                getFragmentManager().beginTransaction()
                                        .replace(R.id.container, new Setup_0_frag())
                                        .commit();
                            }
                        }
                        break;
                    case 4: //Focus Points Activity
                        if (theAgreement && theSetup && theCycleSetup && addNewCycleSetup) {
                            /* Start a new Activity */
                            Intent fps = new Intent(MainActivity.this, FocusPoints_main.class);
                            startActivity(fps);
                            } else {
                                /* Check User Agreement */
                                if (!theAgreement) {
                                    /* To check if the user has been before or not*/
                                    showAgreement();
                                }
                                if (!theCycleSetup || !addNewCycleSetup) {
                                    if (!addNewCycleSetup) {
                                        getFragmentManager().beginTransaction()
                                                .replace(R.id.container, new SetupAddCycle_0_frag())
                                                .commit();
                                    } else {
                                        getFragmentManager().beginTransaction()
                                                .replace(R.id.container, new SetupCycle_0_frag())
                                                .commit();
                                    }
                                }
                                /* Check Setup */
                                if (!theSetup) {
                                    /* Load Setup Fragment */
                                    getFragmentManager().beginTransaction()
                                            .replace(R.id.container, new Setup_0_frag())
                                            .commit();
                                }
                            }
                            break;
                        case 5: //Exercise Activity
                            if (theAgreement && theSetup && theCycleSetup && addNewCycleSetup) {
                                /* Start a new Activity */
                                Intent exercises = new Intent(MainActivity.this, Exercises_main.class);
                                startActivity(exercises);
                            } else {
                            /* Check User Agreement */
                            if (!theAgreement) {
                                /* To check if the user has been before or not*/
                                showAgreement();
                            }
                            if (!theCycleSetup || !addNewCycleSetup) {
                                if (!addNewCycleSetup) {
                                    getFragmentManager().beginTransaction()
                                            .replace(R.id.container, new SetupAddCycle_0_frag())
                                            .commit();
                                } else {
                                    getFragmentManager().beginTransaction()
                                            .replace(R.id.container, new SetupCycle_0_frag())
                                            .commit();
                                }
                            }
                            /* Check Setup */
                            if (!theSetup) {
                                /* Load Setup Fragment */
                                getFragmentManager().beginTransaction()
                                        .replace(R.id.container, new Setup_0_frag())
                                        .commit();
                            }
                        }
                            break;
                        case 6: //Reports Fragment
                            if (theAgreement && theSetup && theCycleSetup && addNewCycleSetup) {
                                /* Load the Reports Fragment */
                                getFragmentManager().beginTransaction()
                                        .replace(R.id.container, new Reports_frag())
                                        .commit();
                            } else {
                            /* Check User Agreement */
                            if (!theAgreement) {
                                /* To check if the user has been before or not*/
                                showAgreement();
                            }
                            if (!theCycleSetup || !addNewCycleSetup) {
                                if (!addNewCycleSetup) {
                                    getFragmentManager().beginTransaction()
                                            .replace(R.id.container, new SetupAddCycle_0_frag())
                                            .commit();
                                } else {
                                    getFragmentManager().beginTransaction()
                                            .replace(R.id.container, new SetupCycle_0_frag())
                                            .commit();
                                }
                            }
                            /* Check Setup */
                            if (!theSetup) {
                                /* Load Setup Fragment */
                                getFragmentManager().beginTransaction()
                                        .replace(R.id.container, new Setup_0_frag())
                                        .commit();
                            }
                        }
                            break;
                        // Guidance has no flag check, so it opens even before the agreement and
                        // setup.
                        case 7: //Guidance
                            /* Start a new Fragment */
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.container, new Guidance())
                                    .commit();
                            break;
                        case 8: //Settings
                            if (theAgreement && theSetup && theCycleSetup && addNewCycleSetup) {
                                /* Start a new Activity */
                                Intent stgs = new Intent(MainActivity.this, Settings_App.class);
                                startActivity(stgs);
                            } else {
                            /* Check User Agreement */
                            if (!theAgreement) {
                                /* To check if the user has been before or not*/
                                showAgreement();
                            }
                            if (!theCycleSetup || !addNewCycleSetup) {
                                if (!addNewCycleSetup) {
                                    getFragmentManager().beginTransaction()
                                            .replace(R.id.container, new SetupAddCycle_0_frag())
                                            .commit();
                                } else {
                                    getFragmentManager().beginTransaction()
                                            .replace(R.id.container, new SetupCycle_0_frag())
                                            .commit();
                                }
                            }
                            /* Check Setup */
                            if (!theSetup) {
                                /* Load Setup Fragment */
                                getFragmentManager().beginTransaction()
                                        .replace(R.id.container, new Setup_0_frag())
                                        .commit();
                            }
                        }
                        break;
                        // About Us also has no flag check. It is the only entry besides Guidance
                        // that opens before setup.
                        case 9: //About Us Activity
                            /* Start a new activity */
                            Intent intent = new Intent(MainActivity.this, About_Us.class);
                            startActivity(intent);
                            break;
                    }
                /* Close the drawer */
                drawerLayout.closeDrawer(mDrawerList);
            }
        });
        
        //Get the vibrator service
        coolVibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    }

    //Show the agreement dialog
    public void showAgreement() {
        //Show them the agreement warning
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // Shown as the agreement body. Its text is what the stored agreement flag records as
        // accepted.
        String theMsg = "21 Day Complete Reboot by Example Apps Ltd "+
                "only provides the means of keeping track of your workout, food intake data.  "+
                "You must agree to the fact that use of this application is nothing more than "+
                "a digital version of pen and paper.\n";
        alert.setTitle("User Agreement"); // Title of the Dialog
        alert.setMessage(theMsg); // Message of the Dialog
        // With cancelling off, the only ways out are Agree, which stores the flag, and Refuse,
        // which closes the activity.
        alert.setCancelable(false); //makes it so you can't back-press or touch-cancel out of it

        // This sets a positive button "Agree" at the Dialog, when you select the button, it will perform an action,
        // in this case, saves to the shared preferences the fact that the user has agreed.
        alert.setPositiveButton("Agree", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                //Save the fact the user has agreed to the shared preferences
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                //Use the edit method to save the Boolean value
                SharedPreferences.Editor editor = sharedPreferences.edit();
                //We place in the WARNING_AGREEMENT key with the value of true
                editor.putBoolean(WARNING_AGREEMENT, true);
                //Finalize and save the data
                editor.apply();

                /* Direct the user to Setup */
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new Setup_0_frag())
                        .commit();
            }
        });
        // Refusing stores nothing, so the flag stays false and the dialog appears again on the
        // next launch or gated action.
        alert.setNegativeButton("Refuse", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                //The agreement is false, close out the program
                finish();
            }
        });
        // The dialog is shown over whatever fragment the caller then commits. On a first launch
        // that is Setup_0_frag, which Agree would load anyway.
        alert.show(); //Add the dialog box to the screen
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu_main items be shown.
        return true;
    }

    /**
     * The flags are re-read here for the same reason as in the drawer: setup fragments change them
     * while this activity stays open.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        /* Get Access to the Shared Preferences */
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        /* Retrieve the stored user's agreement */
        theAgreement = sharedPreferences.getBoolean(WARNING_AGREEMENT, false);
        /* Retrieve the stored user's setup */
        theSetup = sharedPreferences.getBoolean(SETUP_COMPLETE, false);
        /* Initialize a Boolean for setup cycle complete & true by default */
        theCycleSetup = sharedPreferences.getBoolean(SETUP_RESET_CYCLE_COMPLETE, true);
        /* Initialize a Boolean for new cycle setup */
        addNewCycleSetup = sharedPreferences.getBoolean(SETUP_ADD_NEW_CYCLE_COMPLETE, true);

        // day_nbr used below is the field, set in onCreate or by the last weight dialog. It is not
        // re-read from preferences here.
        int id = item.getItemId();

        switch (id) {
            // The weight entry needs all four flags. At day 22 or later it shows the post-cycle
            // page instead of the dialog.
            case R.id.action_add_weight:
                /* Update the user's weight for the current day number based on the start date */
                if (theAgreement && theSetup && theCycleSetup && addNewCycleSetup) {
                    // Past day 21 there is no cycle day to record a weight for, so the post-cycle
                    // page is loaded.
                    if (day_nbr>=22) {
                        /* Load PC Main Page frag */
                        getFragmentManager().beginTransaction()
                                .replace(R.id.container, new MainPage_PC_frag())
                                .commit();
                    } else {
                        updateDayWeightDialog();
                    }
                } else {
                    /* Check User Agreement */
                    if (!theAgreement) {
                        /* To check if the user has been before or not*/
                        showAgreement();
                    }
                    if (!theCycleSetup || !addNewCycleSetup) {
                        if (!addNewCycleSetup) {
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.container, new SetupAddCycle_0_frag())
                                    .commit();
                        } else {
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.container, new SetupCycle_0_frag())
                                    .commit();
                        }
                    }
                    /* Check Setup */
                    if (!theSetup) {
                        /* Load Setup Fragment */
                        getFragmentManager().beginTransaction()
                                .replace(R.id.container, new Setup_0_frag())
                                .commit();
                    }
                }
                break;
            case R.id.action_edit_plan_usage:
                // The plan and water entries check three flags only. A pending add-new-cycle setup
                // does not block them, although the else branch still routes on it when another
                // flag is false.
                if (theAgreement && theSetup && theCycleSetup) {
                    if (day_nbr>=22) {
                        /* Load PC Main Page frag */
                        getFragmentManager().beginTransaction()
                                .replace(R.id.container, new MainPage_PC_frag())
                                .commit();
                    } else {
                        editPlanUsage1Dialog();
                    }
                } else {
                    /* Check User Agreement */
                    if (!theAgreement) {
                        /* To check if the user has been before or not*/
                        showAgreement();
                    }
                    if (!theCycleSetup || !addNewCycleSetup) {
                        if (!addNewCycleSetup) {
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.container, new SetupAddCycle_0_frag())
                                    .commit();
                        } else {
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.container, new SetupCycle_0_frag())
                                    .commit();
                        }
                    }
                    /* Check Setup */
                    if (!theSetup) {
                        /* Load Setup Fragment */
                        getFragmentManager().beginTransaction()
                                .replace(R.id.container, new Setup_0_frag())
                                .commit();
                    }
                }
                break;
            case R.id.action_edit_plan_1_containers:
                if (theAgreement && theSetup && theCycleSetup) {
                    if (day_nbr>=22) {
                        /* Load PC Main Page frag */
                        getFragmentManager().beginTransaction()
                                .replace(R.id.container, new MainPage_PC_frag())
                                .commit();
                    } else {
                        editContainersMP1Dialog();
                    }
                } else {
                    /* Check User Agreement */
                    if (!theAgreement) {
                        /* To check if the user has been before or not*/
                        showAgreement();
                    }
                    if (!theCycleSetup || !addNewCycleSetup) {
                        if (!addNewCycleSetup) {
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.container, new SetupAddCycle_0_frag())
                                    .commit();
                        } else {
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.container, new SetupCycle_0_frag())
                                    .commit();
                        }
                    }
                    /* Check Setup */
                    if (!theSetup) {
                        /* Load Setup Fragment */
                        getFragmentManager().beginTransaction()
                                .replace(R.id.container, new Setup_0_frag())
                                .commit();
                    }
                }
                break;
            case R.id.action_edit_plan_2_containers:
                if (theAgreement && theSetup && theCycleSetup) {
                    if (day_nbr>=22) {
                        /* Load PC Main Page frag */
                        getFragmentManager().beginTransaction()
                                .replace(R.id.container, new MainPage_PC_frag())
                                .commit();
                    } else {
                        editContainersMP2Dialog();
                    }
                } else {
                    /* Check User Agreement */
                    if (!theAgreement) {
                        /* To check if the user has been before or not*/
                        showAgreement();
                    }
                    if (!theCycleSetup || !addNewCycleSetup) {
                        if (!addNewCycleSetup) {
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.container, new SetupAddCycle_0_frag())
                                    .commit();
                        } else {
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.container, new SetupCycle_0_frag())
                                    .commit();
                        }
                    }
                    /* Check Setup */
                    if (!theSetup) {
                        /* Load Setup Fragment */
                        getFragmentManager().beginTransaction()
                                .replace(R.id.container, new Setup_0_frag())
                                .commit();
                    }
                }
                break;
            // Past day 21 this entry loads MainPage_frag, where the other entries load
            // MainPage_PC_frag.
            case R.id.action_edit_water_qty:
                if (theAgreement && theSetup && theCycleSetup) {
                    if (day_nbr>=22) {
                        /* Load Main Page frag */
                        getFragmentManager().beginTransaction()
                                .replace(R.id.container, new MainPage_frag())
                                .commit();
                    } else {
                        editWaterQtyDialog();
                    }
                } else {
                    /* Check User Agreement */
                    if (!theAgreement) {
                        /* To check if the user has been before or not*/
                        showAgreement();
                    }
                    if (!theCycleSetup || !addNewCycleSetup) {
                        if (!addNewCycleSetup) {
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.container, new SetupAddCycle_0_frag())
                                    .commit();
                        } else {
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.container, new SetupCycle_0_frag())
                                    .commit();
                        }
                    }
                    /* Check Setup */
                    if (!theSetup) {
                        /* Load Setup Fragment */
                        getFragmentManager().beginTransaction()
                                .replace(R.id.container, new Setup_0_frag())
                                .commit();
                    }
                }
                break;
            // Reset and wipe have no flag checks. Each asks for confirmation twice before changing
            // any data.
            case R.id.action_reset_cycle:
                /* Reset the current user's cycle, keep their personal data */
                resetCycleDialog();
                break;
            case R.id.action_wipe_reset:
                /* Completely wipe all data and restart the app */
                wipeResetAppDialog();
                break;
        }
        // The drawer toggle is wired through the activity rather than here, so the super call
        // handles any item not matched above.
        return super.onOptionsItemSelected(item);
    }


    /*----------------------------------------------------------
    |      M E N U __ Action Dialogs Here
    |
    ----------------------------------------------------------*/

    /* ACTION EDIT PLAN USAGE */
    public void editPlanUsage1Dialog() {

        //Get saved progress to display
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        //Saved Prefs to populate from
        int p2u_d1 = sharedPreferences.getInt("p2u_d1", 1);
        // Each p2u_dN key holds 1 or 2, the plan choice for cycle day N from 1 to 21. A missing
        // key reads as 1, the same value the reset and wipe dialogs write back.
        int p2u_d2 = sharedPreferences.getInt("p2u_d2", 1);
        int p2u_d3 = sharedPreferences.getInt("p2u_d3", 1);
        int p2u_d4 = sharedPreferences.getInt("p2u_d4", 1);
        int p2u_d5 = sharedPreferences.getInt("p2u_d5", 1);
        int p2u_d6 = sharedPreferences.getInt("p2u_d6", 1);
        int p2u_d7 = sharedPreferences.getInt("p2u_d7", 1);
        int p2u_d8 = sharedPreferences.getInt("p2u_d8", 1);
        int p2u_d9 = sharedPreferences.getInt("p2u_d9", 1);
        int p2u_d10 = sharedPreferences.getInt("p2u_d10", 1);
        int p2u_d11 = sharedPreferences.getInt("p2u_d11", 1);
        int p2u_d12 = sharedPreferences.getInt("p2u_d12", 1);
        int p2u_d13 = sharedPreferences.getInt("p2u_d13", 1);
        int p2u_d14 = sharedPreferences.getInt("p2u_d14", 1);
        int p2u_d15 = sharedPreferences.getInt("p2u_d15", 1);
        int p2u_d16 = sharedPreferences.getInt("p2u_d16", 1);
        int p2u_d17 = sharedPreferences.getInt("p2u_d17", 1);
        int p2u_d18 = sharedPreferences.getInt("p2u_d18", 1);
        int p2u_d19 = sharedPreferences.getInt("p2u_d19", 1);
        int p2u_d20 = sharedPreferences.getInt("p2u_d20", 1);
        int p2u_d21 = sharedPreferences.getInt("p2u_d21", 1);

        //Build Dialog Box
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        //Inflate the dialog with our layout
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null root because the AlertDialog supplies the parent. The radio groups
        // are looked up in this view after show().
        final View dialogView = inflater.inflate(R.layout.meal_plan_usage, null);
        builder.setView(dialogView);

        //Setting the alert dialog properties
        builder.setCancelable(false);//if you set it true, i.e it can be cancelable or cannot be

        //The alert dialog header
        TextView title = new TextView(this);
        title.setText(String.valueOf(getResources().getText(R.string.plan_usage)));
        title.setBackgroundColor(ContextCompat.getColor(this, R.color.mp_container_purple));
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        builder.setCustomTitle(title);

        //When using NegativeButton you may need to set a listener first before reacting to button click
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            // There is no Update button here: each radio change is saved the moment it happens, so
            // Close only dismisses.
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        //Show the alert dialog
        builder.show();

        // The group ids rgd1 to rgd21 and the button ids rb_a_dN and rb_b_dN in meal_plan_usage
        // must match the day number of the key used below.
        RadioGroup rgd1 = (RadioGroup)dialogView.findViewById(R.id.rgd1);
        // The check is made before the listener is attached, so setting the saved state on open
        // writes nothing back to preferences.
        if (p2u_d1 == 1) {rgd1.check(R.id.rb_a_d1); } else {rgd1.check(R.id.rb_b_d1);}
        // Button a stores plan 1 and any other checked button stores plan 2. Clearing the group
        // would also store 2.
        rgd1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // On selecting a radio button
                if (checkedId == R.id.rb_a_d1) {
                    saveProgramUsagePrefs("p2u_d1", 1);
                } else {
                    saveProgramUsagePrefs("p2u_d1", 2);
                }
            }
        });

        RadioGroup rgd2 = (RadioGroup)dialogView.findViewById(R.id.rgd2);
        if (p2u_d2 == 1) {rgd2.check(R.id.rb_a_d2); } else {rgd2.check(R.id.rb_b_d2);}
        rgd2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // On selecting a radio button
                if (checkedId == R.id.rb_a_d2) {
                    saveProgramUsagePrefs("p2u_d2", 1);
                } else {
                    saveProgramUsagePrefs("p2u_d2", 2);
                }
            }
        });

        RadioGroup rgd3 = (RadioGroup)dialogView.findViewById(R.id.rgd3);
        if (p2u_d3 == 1) {rgd3.check(R.id.rb_a_d3); } else {rgd3.check(R.id.rb_b_d3);}
        rgd3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // On selecting a radio button
                if (checkedId == R.id.rb_a_d3) {
                    saveProgramUsagePrefs("p2u_d3", 1);
                } else {
                    saveProgramUsagePrefs("p2u_d3", 2);
                }
            }
        });

        RadioGroup rgd4 = (RadioGroup)dialogView.findViewById(R.id.rgd4);
        if (p2u_d4 == 1) {rgd4.check(R.id.rb_a_d4); } else {rgd4.check(R.id.rb_b_d4);}
        rgd4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // On selecting a radio button
                if (checkedId == R.id.rb_a_d4) {
                    saveProgramUsagePrefs("p2u_d4", 1);
                } else {
                    saveProgramUsagePrefs("p2u_d4", 2);
                }
            }
        });

        RadioGroup rgd5 = (RadioGroup)dialogView.findViewById(R.id.rgd5);
        if (p2u_d5 == 1) {rgd5.check(R.id.rb_a_d5); } else {rgd5.check(R.id.rb_b_d5);}
        rgd5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // On selecting a radio button
                if (checkedId == R.id.rb_a_d5) {
                    saveProgramUsagePrefs("p2u_d5", 1);
                } else {
                    saveProgramUsagePrefs("p2u_d5", 2);
                }
            }
        });

        RadioGroup rgd6 = (RadioGroup)dialogView.findViewById(R.id.rgd6);
        if (p2u_d6 == 1) {rgd6.check(R.id.rb_a_d6); } else {rgd6.check(R.id.rb_b_d6);}
        rgd6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // On selecting a radio button
                if (checkedId == R.id.rb_a_d6) {
                    saveProgramUsagePrefs("p2u_d6", 1);
                } else {
                    saveProgramUsagePrefs("p2u_d6", 2);
                }
            }
        });

        RadioGroup rgd7 = (RadioGroup)dialogView.findViewById(R.id.rgd7);
        if (p2u_d7 == 1) {rgd7.check(R.id.rb_a_d7); } else {rgd7.check(R.id.rb_b_d7);}
        rgd7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // On selecting a radio button
                if (checkedId == R.id.rb_a_d7) {
                    saveProgramUsagePrefs("p2u_d7", 1);
                } else {
                    saveProgramUsagePrefs("p2u_d7", 2);
                }
            }
        });

        RadioGroup rgd8 = (RadioGroup)dialogView.findViewById(R.id.rgd8);
        if (p2u_d8 == 1) {rgd8.check(R.id.rb_a_d8); } else {rgd8.check(R.id.rb_b_d8);}
        rgd8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // On selecting a radio button
                if (checkedId == R.id.rb_a_d8) {
                    saveProgramUsagePrefs("p2u_d8", 1);
                } else {
                    saveProgramUsagePrefs("p2u_d8", 2);
                }
            }
        });

        RadioGroup rgd9 = (RadioGroup)dialogView.findViewById(R.id.rgd9);
        if (p2u_d9 == 1) {rgd9.check(R.id.rb_a_d9); } else {rgd9.check(R.id.rb_b_d9);}
        rgd9.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // On selecting a radio button
                if (checkedId == R.id.rb_a_d9) {
                    saveProgramUsagePrefs("p2u_d9", 1);
                } else {
                    saveProgramUsagePrefs("p2u_d9", 2);
                }
            }
        });

        RadioGroup rgd10 = (RadioGroup)dialogView.findViewById(R.id.rgd10);
        if (p2u_d10 == 1) {rgd10.check(R.id.rb_a_d10); } else {rgd10.check(R.id.rb_b_d10);}
        rgd10.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // On selecting a radio button
                if (checkedId == R.id.rb_a_d10) {
                    saveProgramUsagePrefs("p2u_d10", 1);
                } else {
                    saveProgramUsagePrefs("p2u_d10", 2);
                }
            }
        });

        RadioGroup rgd11 = (RadioGroup)dialogView.findViewById(R.id.rgd11);
        if (p2u_d11 == 1) {rgd11.check(R.id.rb_a_d11); } else {rgd11.check(R.id.rb_b_d11);}
        rgd11.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // On selecting a radio button
                if (checkedId == R.id.rb_a_d11) {
                    saveProgramUsagePrefs("p2u_d11", 1);
                } else {
                    saveProgramUsagePrefs("p2u_d11", 2);
                }
            }
        });

        RadioGroup rgd12 = (RadioGroup)dialogView.findViewById(R.id.rgd12);
        if (p2u_d12 == 1) {rgd12.check(R.id.rb_a_d12); } else {rgd12.check(R.id.rb_b_d12);}
        rgd12.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // On selecting a radio button
                if (checkedId == R.id.rb_a_d12) {
                    saveProgramUsagePrefs("p2u_d12", 1);
                } else {
                    saveProgramUsagePrefs("p2u_d12", 2);
                }
            }
        });

        RadioGroup rgd13 = (RadioGroup)dialogView.findViewById(R.id.rgd13);
        if (p2u_d13 == 1) {rgd13.check(R.id.rb_a_d13); } else {rgd13.check(R.id.rb_b_d13);}
        rgd13.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // On selecting a radio button
                if (checkedId == R.id.rb_a_d13) {
                    saveProgramUsagePrefs("p2u_d13", 1);
                } else {
                    saveProgramUsagePrefs("p2u_d13", 2);
                }
            }
        });

        RadioGroup rgd14 = (RadioGroup)dialogView.findViewById(R.id.rgd14);
        if (p2u_d14 == 1) {rgd14.check(R.id.rb_a_d14); } else {rgd14.check(R.id.rb_b_d14);}
        rgd14.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // On selecting a radio button
                if (checkedId == R.id.rb_a_d14) {
                    saveProgramUsagePrefs("p2u_d14", 1);
                } else {
                    saveProgramUsagePrefs("p2u_d14", 2);
                }
            }
        });

        RadioGroup rgd15 = (RadioGroup)dialogView.findViewById(R.id.rgd15);
        if (p2u_d15 == 1) {rgd15.check(R.id.rb_a_d15); } else {rgd15.check(R.id.rb_b_d15);}
        rgd15.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // On selecting a radio button
                if (checkedId == R.id.rb_a_d15) {
                    saveProgramUsagePrefs("p2u_d15", 1);
                } else {
                    saveProgramUsagePrefs("p2u_d15", 2);
                }
            }
        });

        RadioGroup rgd16 = (RadioGroup)dialogView.findViewById(R.id.rgd16);
        if (p2u_d16 == 1) {rgd16.check(R.id.rb_a_d16); } else {rgd16.check(R.id.rb_b_d16);}
        rgd16.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // On selecting a radio button
                if (checkedId == R.id.rb_a_d16) {
                    saveProgramUsagePrefs("p2u_d16", 1);
                } else {
                    saveProgramUsagePrefs("p2u_d16", 2);
                }
            }
        });

        RadioGroup rgd17 = (RadioGroup)dialogView.findViewById(R.id.rgd17);
        if (p2u_d17 == 1) {rgd17.check(R.id.rb_a_d17); } else {rgd17.check(R.id.rb_b_d17);}
        rgd17.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // On selecting a radio button
                if (checkedId == R.id.rb_a_d17) {
                    saveProgramUsagePrefs("p2u_d17", 1);
                } else {
                    saveProgramUsagePrefs("p2u_d17", 2);
                }
            }
        });

        RadioGroup rgd18 = (RadioGroup)dialogView.findViewById(R.id.rgd18);
        if (p2u_d18 == 1) {rgd18.check(R.id.rb_a_d18); } else {rgd18.check(R.id.rb_b_d18);}
        rgd18.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // On selecting a radio button
                if (checkedId == R.id.rb_a_d18) {
                    saveProgramUsagePrefs("p2u_d18", 1);
                } else {
                    saveProgramUsagePrefs("p2u_d18", 2);
                }
            }
        });

        RadioGroup rgd19 = (RadioGroup)dialogView.findViewById(R.id.rgd19);
        if (p2u_d19 == 1) {rgd19.check(R.id.rb_a_d19); } else {rgd19.check(R.id.rb_b_d19);}
        rgd19.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // On selecting a radio button
                if (checkedId == R.id.rb_a_d19) {
                    saveProgramUsagePrefs("p2u_d19", 1);
                } else {
                    saveProgramUsagePrefs("p2u_d19", 2);
                }
            }
        });

        RadioGroup rgd20 = (RadioGroup)dialogView.findViewById(R.id.rgd20);
        if (p2u_d20 == 1) {rgd20.check(R.id.rb_a_d20); } else {rgd20.check(R.id.rb_b_d20);}
        rgd20.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // On selecting a radio button
                if (checkedId == R.id.rb_a_d20) {
                    saveProgramUsagePrefs("p2u_d20", 1);
                } else {
                    saveProgramUsagePrefs("p2u_d20", 2);
                }
            }
        });

        RadioGroup rgd21 = (RadioGroup)dialogView.findViewById(R.id.rgd21);
        if (p2u_d21 == 1) {rgd21.check(R.id.rb_a_d21); } else {rgd21.check(R.id.rb_b_d21);}
        rgd21.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // On selecting a radio button
                if (checkedId == R.id.rb_a_d21) {
                    saveProgramUsagePrefs("p2u_d21", 1);
                } else {
                    saveProgramUsagePrefs("p2u_d21", 2);
                }
            }
        });
    }

    /* SAVE PROGRAM USAGE PREFS */
    public void saveProgramUsagePrefs(String day, int plan) {
        /* Saves each radio button choice */
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        //Use the edit method to save prefs
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The key is passed in as given. A misspelled day key creates a new entry that the dialog
        // never reads back.
        editor.putInt(day, plan);
        editor.apply();
    }

        /* ACTION EDIT CONTAINERS MP1 */
        public void editContainersMP1Dialog() {
        //Find the reference to the shared preferences
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Each dialog starts with every container untouched (null), so no earlier dialog's taps
        // carry over.
        total_green = total_purple = total_red = total_yellow = total_blue = total_orange = total_spoon = null;

        //Build Dialog Box
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

        //Inflate the dialog with our layout
        LayoutInflater inflater = getLayoutInflater();
        // Uses the same layout as the plan 2 dialog. The ids c1 to c7, plus_rN and minus_rN must
        // exist in container_qty_update_dialog.
        final View dialogView = inflater.inflate(R.layout.container_qty_update_dialog, null);
        builder.setView(dialogView);

        //Setting the alert dialog properties
        builder.setCancelable(false);//if you set it true, i.e it can be cancelable or cannot be

        //The alert dialog header
        TextView title = new TextView(this);
        // Edits the seven container counts of plan 1. The values go both to the active p_c keys
        // and to the plan 1 copies under mp1_.
        title.setText(String.valueOf(getResources().getText(R.string.action_edit_plan_1_containers)));
        title.setBackgroundColor(ContextCompat.getColor(this, R.color.mp_container_purple));
        title.setPadding(40, 10, 10, 10);
        title.setGravity(Gravity.START);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        builder.setCustomTitle(title);

        //When using NegativeButton you may need to set a listener first before reacting to button click
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                //The user will be taken back without making changes
                dialog.dismiss();
            }
        });

        // The defaults 3, 2, 4, 2, 1, 1, 2 apply only when no mp1_ value has been saved. These
        // values are captured by the Update listener below.
        int p_c1 = sharedPreferences.getInt("mp1_c1", 3);
        int p_c2 = sharedPreferences.getInt("mp1_c2", 2);
        int p_c3 = sharedPreferences.getInt("mp1_c3", 4);
        int p_c4 = sharedPreferences.getInt("mp1_c4", 2);
        int p_c5 = sharedPreferences.getInt("mp1_c5", 1);
        int p_c6 = sharedPreferences.getInt("mp1_c6", 1);
        int p_c7 = sharedPreferences.getInt("mp1_c7", 2);

        //When using Positive button you may need to set a listener first before reacting to button click
        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            // Runs after the plus and minus taps have put their last results into the total_*
            // fields, which were reset when this dialog opened.
            @Override
            public void onClick(DialogInterface dialog, int id) {
                //Update the program portions to saved prefs
                SharedPreferences.Editor editor = sharedPreferences.edit();
                //A null total means the container was not edited, so the stored value is kept
                if (total_green == null) {
                    // p_c1 holds the active count and mp1_c1 the plan 1 copy. Both get the same
                    // number, so the active values follow the last plan updated.
                    editor.putInt("p_c1", p_c1);
                    /* mealplan1 saves & swap section for plan use */
                    editor.putInt("mp1_c1", p_c1);
                } else {
                    // intValue truncates toward zero. With whole steps of 1 the totals have no
                    // fraction, so 4.0 is stored as 4.
                    editor.putInt("p_c1", total_green.intValue());
                    /* mealplan1 saves & swap section for plan use */
                    editor.putInt("mp1_c1", total_green.intValue());
                }
                if (total_purple == null) {
                    editor.putInt("p_c2", p_c2);
                    /* mealplan1 saves & swap section for plan use */
                    editor.putInt("mp1_c2", p_c2);
                } else {
                    editor.putInt("p_c2", total_purple.intValue());
                    /* mealplan1 saves & swap section for plan use */
                    editor.putInt("mp1_c2", total_purple.intValue());
                }
                if (total_red == null) {
                    editor.putInt("p_c3", p_c3);
                    /* mealplan1 saves & swap section for plan use */
                    editor.putInt("mp1_c3", p_c3);
                } else {
                    editor.putInt("p_c3", total_red.intValue());
                    /* mealplan1 saves & swap section for plan use */
                    editor.putInt("mp1_c3", total_red.intValue());
                }
                if (total_yellow == null) {
                    editor.putInt("p_c4", p_c4);
                    /* mealplan1 saves & swap section for plan use */
                    editor.putInt("mp1_c4", p_c4);
                } else {
                    editor.putInt("p_c4", total_yellow.intValue());
                    /* mealplan1 saves & swap section for plan use */
                    editor.putInt("mp1_c4", total_yellow.intValue());
                }
                if (total_blue == null) {
                    editor.putInt("p_c5", p_c5);
                    /* mealplan1 saves & swap section for plan use */
                    editor.putInt("mp1_c5", p_c5);
                } else {
                    editor.putInt("p_c5", total_blue.intValue());
                    /* mealplan1 saves & swap section for plan use */
                    editor.putInt("mp1_c5", total_blue.intValue());
                }
                if (total_orange == null) {
                    editor.putInt("p_c6", p_c6);
                    /* mealplan1 saves & swap section for plan use */
                    editor.putInt("mp1_c6", p_c6);
                } else {
                    editor.putInt("p_c6", total_orange.intValue());
                    /* mealplan1 saves & swap section for plan use */
                    editor.putInt("mp1_c6", total_orange.intValue());
                }
                if (total_spoon == null) {
                    editor.putInt("p_c7", p_c7);
                    /* mealplan1 saves & swap section for plan use */
                    editor.putInt("mp1_c7", p_c7);
                } else {
                    editor.putInt("p_c7", total_spoon.intValue());
                    /* mealplan1 saves & swap section for plan use */
                    editor.putInt("mp1_c7", total_spoon.intValue());
                }
                //Finalize and save the data
                editor.apply();
                //Reload the page
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new MainPage_frag())
                        .commit();
                //Just to make sure that we dismiss the dialog
                dialog.dismiss();
            }
        });

        //Show the alert dialog
        builder.show();

        //Plus & minus controls for each container

        //Showing Container 1
        minus_r1 = dialogView.findViewById(R.id.minus_r1);
        // The listener is attached before c1 is found below. That is allowed because c1 is read
        // only at click time, after the assignment.
        minus_r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Decrease by one
                String text_c1 = c1.getText().toString();
                // The text is re-read on each tap instead of keeping a separate counter, so the
                // TextView is the single source of the current count.
                total_green = Double.parseDouble(text_c1);
                // A negative value read from the view is clamped to 0.0 first.
                if (total_green < 0) {
                    total_green = 0.00;
                }
                // With whole starting values and a step of 1, a count of 0.0 is left as it is, so
                // the count never goes below zero: 1.0 → 0.0 → 0.0.
                if (total_green != 0 || total_green > 0) {
                    total_green = total_green - portionIncrementEdit;
                }
                c1.setText(String.valueOf(total_green));
                coolVibe.vibrate(25);
            }
        });
        // The saved whole number is shown as a Double, such as "3.0", because the taps parse the
        // text back with parseDouble.
        c1 = dialogView.findViewById(R.id.c1);
        Double dp_c1 = Double.valueOf(p_c1);
        c1.setText(String.valueOf(dp_c1));
        plus_r1 = dialogView.findViewById(R.id.plus_r1);
        plus_r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Increase by one
                String text_c1 = c1.getText().toString();
                total_green = Double.parseDouble(text_c1);
                // No upper limit is applied when adding.
                total_green = total_green + portionIncrementEdit;
                c1.setText(String.valueOf(total_green));
                // Every tap gives a 25 ms pulse, which needs the vibrator from onCreate.
                coolVibe.vibrate(25);
            }
        });
        //Showing Container 2
        minus_r2 = dialogView.findViewById(R.id.minus_r2);
        minus_r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Decrease by one
                String text_c2 = c2.getText().toString();
                total_purple = Double.parseDouble(text_c2);
                if (total_purple < 0) {
                    total_purple = 0.00;
                }
                if (total_purple != 0 || total_purple > 0) {
                    total_purple = total_purple - portionIncrementEdit;
                }
                c2.setText(String.valueOf(total_purple));
                coolVibe.vibrate(25);
            }
        });
        c2 = dialogView.findViewById(R.id.c2);
        Double dp_c2 = Double.valueOf(p_c2);
        c2.setText(String.valueOf(dp_c2));
        plus_r2 = dialogView.findViewById(R.id.plus_r2);
        plus_r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Increase by one
                String text_c2 = c2.getText().toString();
                total_purple = Double.parseDouble(text_c2);
                total_purple = total_purple + portionIncrementEdit;
                c2.setText(String.valueOf(total_purple));
                coolVibe.vibrate(25);
            }
        });
        //Showing Container 3
        minus_r3 = dialogView.findViewById(R.id.minus_r3);
        minus_r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Decrease by one
                String text_c3 = c3.getText().toString();
                total_red = Double.parseDouble(text_c3);
                if (total_red < 0) {
                    total_red = 0.00;
                }
                if (total_red != 0 || total_red > 0) {
                    total_red = total_red - portionIncrementEdit;
                }
                c3.setText(String.valueOf(total_red));
                coolVibe.vibrate(25);
            }
        });
        c3 = dialogView.findViewById(R.id.c3);
        Double dp_c3 = Double.valueOf(p_c3);
        c3.setText(String.valueOf(dp_c3));
        plus_r3 = dialogView.findViewById(R.id.plus_r3);
        plus_r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Increase by one
                String text_c3 = c3.getText().toString();
                total_red = Double.parseDouble(text_c3);
                total_red = total_red + portionIncrementEdit;
                c3.setText(String.valueOf(total_red));
                coolVibe.vibrate(25);
            }
        });
        //Showing Container 4
        minus_r4 = dialogView.findViewById(R.id.minus_r4);
        minus_r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Decrease by one
                String text_c4 = c4.getText().toString();
                total_yellow = Double.parseDouble(text_c4);
                if (total_yellow < 0) {
                    total_yellow = 0.00;
                }
                if (total_yellow != 0 || total_yellow > 0) {
                    total_yellow = total_yellow - portionIncrementEdit;
                }
                c4.setText(String.valueOf(total_yellow));
                coolVibe.vibrate(25);
            }
        });
        c4 = dialogView.findViewById(R.id.c4);
        Double dp_c4 = Double.valueOf(p_c4);
        c4.setText(String.valueOf(dp_c4));
        plus_r4 = dialogView.findViewById(R.id.plus_r4);
        plus_r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Increase by one
                String text_c4 = c4.getText().toString();
                total_yellow = Double.parseDouble(text_c4);
                total_yellow = total_yellow + portionIncrementEdit;
                c4.setText(String.valueOf(total_yellow));
                coolVibe.vibrate(25);
            }
        });
        //Showing Container 5
        minus_r5 = dialogView.findViewById(R.id.minus_r5);
        minus_r5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Decrease by one
                String text_c5 = c5.getText().toString();
                total_blue = Double.parseDouble(text_c5);
                if (total_blue < 0) {
                    total_blue = 0.00;
                }
                if (total_blue != 0 || total_blue > 0) {
                    total_blue = total_blue - portionIncrementEdit;
                }
                c5.setText(String.valueOf(total_blue));
                coolVibe.vibrate(25);
            }
        });
        c5 = dialogView.findViewById(R.id.c5);
        Double dp_c5 = Double.valueOf(p_c5);
        c5.setText(String.valueOf(dp_c5));
        plus_r5 = dialogView.findViewById(R.id.plus_r5);
        plus_r5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Increase by one
                String text_c5 = c5.getText().toString();
                total_blue = Double.parseDouble(text_c5);
                total_blue = total_blue + portionIncrementEdit;
                c5.setText(String.valueOf(total_blue));
                coolVibe.vibrate(25);
            }
        });
        //Showing Container 6
        minus_r6 = dialogView.findViewById(R.id.minus_r6);
        minus_r6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Decrease by one
                String text_c6 = c6.getText().toString();
                total_orange = Double.parseDouble(text_c6);
                if (total_orange < 0) {
                    total_orange = 0.00;
                }
                if (total_orange != 0 || total_orange > 0) {
                    total_orange = total_orange - portionIncrementEdit;
                }
                c6.setText(String.valueOf(total_orange));
                coolVibe.vibrate(25);
            }
        });
        c6 = dialogView.findViewById(R.id.c6);
        Double dp_c6 = Double.valueOf(p_c6);
        c6.setText(String.valueOf(dp_c6));
        plus_r6 = dialogView.findViewById(R.id.plus_r6);
        plus_r6 = dialogView.findViewById(R.id.plus_r6);
        plus_r6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Increase by one
                String text_c6 = c6.getText().toString();
                total_orange = Double.parseDouble(text_c6);
                total_orange = total_orange + portionIncrementEdit;
                c6.setText(String.valueOf(total_orange));
                coolVibe.vibrate(25);
            }
        });
        //Showing Container 7
        minus_r7 = dialogView.findViewById(R.id.minus_r7);
        minus_r7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Decrease by one
                String text_c7 = c7.getText().toString();
                total_spoon = Double.parseDouble(text_c7);
                if (total_spoon < 0) {
                    total_spoon = 0.00;
                }
                if (total_spoon != 0 || total_spoon > 0) {
                    total_spoon = total_spoon - portionIncrementEdit;
                }
                c7.setText(String.valueOf(total_spoon));
                coolVibe.vibrate(25);
            }
        });
        c7 = dialogView.findViewById(R.id.c7);
        Double dp_c7 = Double.valueOf(p_c7);
        c7.setText(String.valueOf(dp_c7));
        plus_r7 = dialogView.findViewById(R.id.plus_r7);
        plus_r7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Increase by one
                String text_c7 = c7.getText().toString();
                total_spoon = Double.parseDouble(text_c7);
                total_spoon = total_spoon + portionIncrementEdit;
                c7.setText(String.valueOf(total_spoon));
                coolVibe.vibrate(25);
            }
        });
    }

        /* ACTION EDIT CONTAINERS MP2 */
        public void editContainersMP2Dialog() {
        //Find the reference to the shared preferences
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Each dialog starts with every container untouched (null), so no earlier dialog's taps
        // carry over.
        total_green = total_purple = total_red = total_yellow = total_blue = total_orange = total_spoon = null;

        //Build Dialog Box
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);

        //Inflate the dialog with our layout
        LayoutInflater inflater = getLayoutInflater();
        // Same layout and controls as the plan 1 dialog, writing to the mp2_ keys instead of mp1_.
        final View dialogView = inflater.inflate(R.layout.container_qty_update_dialog, null);
        builder.setView(dialogView);

        //Setting the alert dialog properties
        builder.setCancelable(false);//if you set it true, i.e it can be cancelable or cannot be

        //The alert dialog header
        TextView title = new TextView(this);
        title.setText(String.valueOf(getResources().getText(R.string.action_edit_plan_2_containers)));
        title.setBackgroundColor(ContextCompat.getColor(this, R.color.mp_container_purple));
        title.setPadding(40, 10, 10, 10);
        title.setGravity(Gravity.START);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        builder.setCustomTitle(title);

        //When using NegativeButton you may need to set a listener first before reacting to button click
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                //The user will be taken back without making changes
                dialog.dismiss();
            }
        });

        // Same defaults as plan 1. They are used only when no mp2_ value has been saved yet.
        int p_c1 = sharedPreferences.getInt("mp2_c1", 3);
        int p_c2 = sharedPreferences.getInt("mp2_c2", 2);
        int p_c3 = sharedPreferences.getInt("mp2_c3", 4);
        int p_c4 = sharedPreferences.getInt("mp2_c4", 2);
        int p_c5 = sharedPreferences.getInt("mp2_c5", 1);
        int p_c6 = sharedPreferences.getInt("mp2_c6", 1);
        int p_c7 = sharedPreferences.getInt("mp2_c7", 2);

        //When using Positive button you may need to set a listener first before reacting to button click
        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                //Update the program portions to saved prefs
                SharedPreferences.Editor editor = sharedPreferences.edit();
                //A null total means the container was not edited, so the stored value is kept
                if (total_green == null) {
                    // Writes the active p_c keys as well, so updating plan 2 makes its counts the
                    // active ones.
                    editor.putInt("p_c1", p_c1);
                    /* mealplan2 saves & swap section for plan use */
                    editor.putInt("mp2_c1", p_c1);
                } else {
                    editor.putInt("p_c1", total_green.intValue());
                    /* mealplan2 saves & swap section for plan use */
                    editor.putInt("mp2_c1", total_green.intValue());
                }
                if (total_purple == null) {
                    editor.putInt("p_c2", p_c2);
                    /* mealplan2 saves & swap section for plan use */
                    editor.putInt("mp2_c2", p_c2);
                } else {
                    editor.putInt("p_c2", total_purple.intValue());
                    /* mealplan2 saves & swap section for plan use */
                    editor.putInt("mp2_c2", total_purple.intValue());
                }
                if (total_red == null) {
                    editor.putInt("p_c3", p_c3);
                    /* mealplan2 saves & swap section for plan use */
                    editor.putInt("mp2_c3", p_c3);
                } else {
                    editor.putInt("p_c3", total_red.intValue());
                    /* mealplan2 saves & swap section for plan use */
                    editor.putInt("mp2_c3", total_red.intValue());
                }
                if (total_yellow == null) {
                    editor.putInt("p_c4", p_c4);
                    /* mealplan2 saves & swap section for plan use */
                    editor.putInt("mp2_c4", p_c4);
                } else {
                    editor.putInt("p_c4", total_yellow.intValue());
                    /* mealplan2 saves & swap section for plan use */
                    editor.putInt("mp2_c4", total_yellow.intValue());
                }
                if (total_blue == null) {
                    editor.putInt("p_c5", p_c5);
                    /* mealplan2 saves & swap section for plan use */
                    editor.putInt("mp2_c5", p_c5);
                } else {
                    editor.putInt("p_c5", total_blue.intValue());
                    /* mealplan2 saves & swap section for plan use */
                    editor.putInt("mp2_c5", total_blue.intValue());
                }
                if (total_orange == null) {
                    editor.putInt("p_c6", p_c6);
                    /* mealplan2 saves & swap section for plan use */
                    editor.putInt("mp2_c6", p_c6);
                } else {
                    editor.putInt("p_c6", total_orange.intValue());
                    /* mealplan2 saves & swap section for plan use */
                    editor.putInt("mp2_c6", total_orange.intValue());
                }
                if (total_spoon == null) {
                    editor.putInt("p_c7", p_c7);
                    /* mealplan2 saves & swap section for plan use */
                    editor.putInt("mp2_c7", p_c7);
                } else {
                    editor.putInt("p_c7", total_spoon.intValue());
                    /* mealplan2 saves & swap section for plan use */
                    editor.putInt("mp2_c7", total_spoon.intValue());
                }
                //Finalize and save the data
                editor.apply();
                //Reload the page
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new MainPage_frag())
                        .commit();
            }
        });

        //Show the alert dialog
        builder.show();

        //Plus & minus controls for each container

        //Showing Container 1
        minus_r1 = dialogView.findViewById(R.id.minus_r1);
        // The plus and minus controls below follow the same rules as in the plan 1 dialog: the
        // count is read from the text, stays at zero or above, and steps by 1.
        minus_r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Decrease by one
                String text_c1 = c1.getText().toString();
                total_green = Double.parseDouble(text_c1);
                if (total_green < 0) {
                    total_green = 0.00;
                }
                if (total_green != 0 || total_green > 0) {
                    total_green = total_green - portionIncrementEdit;
                }
                c1.setText(String.valueOf(total_green));
                coolVibe.vibrate(25);
            }
        });
        c1 = dialogView.findViewById(R.id.c1);
        Double dp_c1 = Double.valueOf(p_c1);
        c1.setText(String.valueOf(dp_c1));
        plus_r1 = dialogView.findViewById(R.id.plus_r1);
        plus_r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Increase by one
                String text_c1 = c1.getText().toString();
                total_green = Double.parseDouble(text_c1);
                total_green = total_green + portionIncrementEdit;
                c1.setText(String.valueOf(total_green));
                coolVibe.vibrate(25);
            }
        });
        //Showing Container 2
        minus_r2 = dialogView.findViewById(R.id.minus_r2);
        minus_r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Decrease by one
                String text_c2 = c2.getText().toString();
                total_purple = Double.parseDouble(text_c2);
                if (total_purple < 0) {
                    total_purple = 0.00;
                }
                if (total_purple != 0 || total_purple > 0) {
                    total_purple = total_purple - portionIncrementEdit;
                }
                c2.setText(String.valueOf(total_purple));
                coolVibe.vibrate(25);
            }
        });
        c2 = dialogView.findViewById(R.id.c2);
        Double dp_c2 = Double.valueOf(p_c2);
        c2.setText(String.valueOf(dp_c2));
        plus_r2 = dialogView.findViewById(R.id.plus_r2);
        plus_r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Increase by one
                String text_c2 = c2.getText().toString();
                total_purple = Double.parseDouble(text_c2);
                total_purple = total_purple + portionIncrementEdit;
                c2.setText(String.valueOf(total_purple));
                coolVibe.vibrate(25);
            }
        });
        //Showing Container 3
        minus_r3 = dialogView.findViewById(R.id.minus_r3);
        minus_r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Decrease by one
                String text_c3 = c3.getText().toString();
                total_red = Double.parseDouble(text_c3);
                if (total_red < 0) {
                    total_red = 0.00;
                }
                if (total_red != 0 || total_red > 0) {
                    total_red = total_red - portionIncrementEdit;
                }
                c3.setText(String.valueOf(total_red));
                coolVibe.vibrate(25);
            }
        });
        c3 = dialogView.findViewById(R.id.c3);
        Double dp_c3 = Double.valueOf(p_c3);
        c3.setText(String.valueOf(dp_c3));
        plus_r3 = dialogView.findViewById(R.id.plus_r3);
        plus_r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Increase by one
                String text_c3 = c3.getText().toString();
                total_red = Double.parseDouble(text_c3);
                total_red = total_red + portionIncrementEdit;
                c3.setText(String.valueOf(total_red));
                coolVibe.vibrate(25);
            }
        });
        //Showing Container 4
        minus_r4 = dialogView.findViewById(R.id.minus_r4);
        minus_r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Decrease by one
                String text_c4 = c4.getText().toString();
                total_yellow = Double.parseDouble(text_c4);
                if (total_yellow < 0) {
                    total_yellow = 0.00;
                }
                if (total_yellow != 0 || total_yellow > 0) {
                    total_yellow = total_yellow - portionIncrementEdit;
                }
                c4.setText(String.valueOf(total_yellow));
                coolVibe.vibrate(25);
            }
        });
        c4 = dialogView.findViewById(R.id.c4);
        Double dp_c4 = Double.valueOf(p_c4);
        c4.setText(String.valueOf(dp_c4));
        plus_r4 = dialogView.findViewById(R.id.plus_r4);
        plus_r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Increase by one
                String text_c4 = c4.getText().toString();
                total_yellow = Double.parseDouble(text_c4);
                total_yellow = total_yellow + portionIncrementEdit;
                c4.setText(String.valueOf(total_yellow));
                coolVibe.vibrate(25);
            }
        });
        //Showing Container 5
        minus_r5 = dialogView.findViewById(R.id.minus_r5);
        minus_r5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Decrease by one
                String text_c5 = c5.getText().toString();
                total_blue = Double.parseDouble(text_c5);
                if (total_blue < 0) {
                    total_blue = 0.00;
                }
                if (total_blue != 0 || total_blue > 0) {
                    total_blue = total_blue - portionIncrementEdit;
                }
                c5.setText(String.valueOf(total_blue));
                coolVibe.vibrate(25);
            }
        });
        c5 = dialogView.findViewById(R.id.c5);
        Double dp_c5 = Double.valueOf(p_c5);
        c5.setText(String.valueOf(dp_c5));
        plus_r5 = dialogView.findViewById(R.id.plus_r5);
        plus_r5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Increase by one
                String text_c5 = c5.getText().toString();
                total_blue = Double.parseDouble(text_c5);
                total_blue = total_blue + portionIncrementEdit;
                c5.setText(String.valueOf(total_blue));
                coolVibe.vibrate(25);
            }
        });
        //Showing Container 6
        minus_r6 = dialogView.findViewById(R.id.minus_r6);
        minus_r6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Decrease by one
                String text_c6 = c6.getText().toString();
                total_orange = Double.parseDouble(text_c6);
                if (total_orange < 0) {
                    total_orange = 0.00;
                }
                if (total_orange != 0 || total_orange > 0) {
                    total_orange = total_orange - portionIncrementEdit;
                }
                c6.setText(String.valueOf(total_orange));
                coolVibe.vibrate(25);
            }
        });
        c6 = dialogView.findViewById(R.id.c6);
        Double dp_c6 = Double.valueOf(p_c6);
        c6.setText(String.valueOf(dp_c6));
        plus_r6 = dialogView.findViewById(R.id.plus_r6);
        plus_r6 = dialogView.findViewById(R.id.plus_r6);
        plus_r6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Increase by one
                String text_c6 = c6.getText().toString();
                total_orange = Double.parseDouble(text_c6);
                total_orange = total_orange + portionIncrementEdit;
                c6.setText(String.valueOf(total_orange));
                coolVibe.vibrate(25);
            }
        });
        //Showing Container 7
        minus_r7 = dialogView.findViewById(R.id.minus_r7);
        minus_r7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Decrease by one
                String text_c7 = c7.getText().toString();
                total_spoon = Double.parseDouble(text_c7);
                if (total_spoon < 0) {
                    total_spoon = 0.00;
                }
                if (total_spoon != 0 || total_spoon > 0) {
                    total_spoon = total_spoon - portionIncrementEdit;
                }
                c7.setText(String.valueOf(total_spoon));
                coolVibe.vibrate(25);
            }
        });
        c7 = dialogView.findViewById(R.id.c7);
        Double dp_c7 = Double.valueOf(p_c7);
        c7.setText(String.valueOf(dp_c7));
        plus_r7 = dialogView.findViewById(R.id.plus_r7);
        plus_r7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Increase by one
                String text_c7 = c7.getText().toString();
                total_spoon = Double.parseDouble(text_c7);
                total_spoon = total_spoon + portionIncrementEdit;
                c7.setText(String.valueOf(total_spoon));
                coolVibe.vibrate(25);
            }
        });

    }

    /* ACTION EDIT WATER QTY */
    /*Edit Qty of Water */
    public void editWaterQtyDialog() {

        SharedPreferences sharedPreferences;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // "water_oz" is stored as a String, with "60" used when the key is absent.
        String waterString =  sharedPreferences.getString("water_oz", "60");

        //Get the stored value (default 60) into the variable
        //Check that the waterString "value" is not == to "empty string"
        if (!waterString.equals("")) {
            // Integer.valueOf needs a whole number. A stored value like "60.5" would throw a
            // NumberFormatException here.
            water_oz = Integer.valueOf(waterString);
        }

        /* Find the reference to the shared preferences */
        String weight_lb = sharedPreferences.getString("weight_lb", "120");
        // The suggestion below is based on current_weight. The check on the next line tests
        // weight_lb only.
        String current_weight = sharedPreferences.getString("current_weight", "120.5");
        /* Suggested water base value in ounces = intWeight / 2 */
        if (!weight_lb.equals("")) {
            Double weightValue = Double.valueOf(current_weight);
            // intValue drops the fraction: the default "120.5" becomes 120.
            intWeight = weightValue.intValue();
        }

        //Build Dialog Box
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        //Inflate the dialog with our layout

        LayoutInflater inflater = getLayoutInflater();
        // water_tracker_edit_qty must contain np_1, btn_reset, tv_header2, tv_oz_label and
        // tv_conversion_label, which are all looked up after show().
        final View dialogView = inflater.inflate(R.layout.water_tracker_edit_qty, null);
        builder.setView(dialogView);

        //Setting the alert dialog properties
        builder.setCancelable(false);//if you set it true, i.e it can be cancelable or cannot be

        //The alert dialog header
        TextView title = new TextView(this);
        title.setText(String.valueOf(getResources().getText(R.string.action_edit_water_qty)));
        title.setBackgroundColor(ContextCompat.getColor(this, R.color.mp_container_purple));
        title.setPadding(40, 10, 10, 10);
        title.setGravity(Gravity.START);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        builder.setCustomTitle(title);

        //When using Positive button you may need to set a listener first before reacting to button click
        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            // np1 is the field assigned after show(). By the time Update can be pressed it holds
            // this dialog's picker.
            @Override
            public void onClick(DialogInterface dialog, int id) {
                //When the user press update, save their choice
                water_oz = np1.getValue();

                //Set the key value pair to the selected item from the np
                /*Get Access to the Shared Preferences */
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                //Use the edit method to save the String!!! value
                SharedPreferences.Editor editor = sharedPreferences.edit();
                //First argument is the key (named reference to value to be saved) and the 2nd argument is the value to be saved (must convert to String)
                editor.putString("water_oz", String.valueOf(water_oz));
                //Finalize and save the data
                editor.apply();

                /* Reload the page */
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new MainPage_frag())
                        .commit();

                //Just to make sure that we dismiss the dialog
                dialog.dismiss();
            }
        });

        //When using NegativeButton you may need to set a listener first before reacting to button click
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        //Show the alert dialog
        builder.show();
        
        /* GLOBALIZE DIALOG OBJECTS */
        
        /* Instantiate the Reset Button Object */
        Button btn_reset = dialogView.findViewById(R.id.btn_reset);
        /* String Reference from XML file */
        header_part_1 = getResources().getString(R.string.edit_water_header_string_1);
        // The header places the current weight string between two resource strings.
        header_part_2 = getResources().getString(R.string.setup_water_header_string_2);
        /* Instantiate tv_header2 object */
        tv_header2 = dialogView.findViewById(R.id.tv_header2);
        /* Edit Header */
        tv_header2.setText(header_part_1 + current_weight + " " + header_part_2);
        /* Instantiate tv_oz_label */
        tv_oz_label = dialogView.findViewById(R.id.tv_oz_label);
        /* Dialog number picker instances */
        np1 = dialogView.findViewById(R.id.np_1);
        // The picker limits the choice to 45–200 oz.
        np1.setMaxValue(200);
        np1.setMinValue(45);
        np1.setValue(water_oz);//Default
        // With wrapping off, scrolling stops at 45 and 200 instead of jumping from one end to the
        // other.
        np1.setWrapSelectorWheel(false);
        /* Conversion label update after invoking number picker */
        /* The total ounces of current weight divided by two */
        double suggested_h2o_qty_oz = intWeight / 2;
        /* Convert oz to cups */
        String suggested_h2o_qty_cups = String.format("%.1f",(suggested_h2o_qty_oz / oz2Cup));
        /* The new total ounces converted to milliliters */
        double suggested_h2o_qty_ml = suggested_h2o_qty_oz * oneOzEqualsMl;
        /* Instantiate tv_conversion_label */
        tv_conversion_label = dialogView.findViewById(R.id.tv_conversion_label);
        // The label opens with the suggested amount, not the picked one. Integer division makes it
        // half of the whole weight: 120 gives 60 oz, 7.5 cups and 60 × 29.5735 ≈ 1774.4.
        tv_conversion_label.setText(suggested_h2o_qty_cups + " cups" + " / " + String.format("%.1f",suggested_h2o_qty_ml));

        // Once the picker moves, the label switches to the picked amount: 64 oz gives 8.0 cups and
        // 1892.7.
        np1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker np1, int oldVal, int newVal) {
                /* If the number picker is changed, update the new value */
                Double newOz = Double.valueOf(np1.getValue());
                /* The new total ounces converted to milliliters */
                double suggested_h2o_qty_ml = newOz * oneOzEqualsMl;

                // %.1f uses the default locale, so the decimal separator can be a comma on some
                // devices.
                String suggested_h2o_qty_cups = String.format("%.1f", (newOz / oz2Cup));

                /* Update the tv_conversion_label.setText */
                tv_conversion_label.setText(suggested_h2o_qty_cups + " cups" + " / " + String.format("%.1f", suggested_h2o_qty_ml));
                /* Update the water_oz var variable value */
                water_oz = np1.getValue();

                /* Update the tv_oz_label text color */
                if (newOz < (Math.round(intWeight / 2))) {
                    // Below half the weight the label is red, and at or above it is green. The
                    // threshold comes from integer division: a weight of 151 gives 75.
                    tv_oz_label.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.mp_container_red));
                } if (newOz >= (Math.round(intWeight / 2))) {
                    tv_oz_label.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.mp_container_green));
                }
            }
        });

        /* Operate the Reset Button object */
        btn_reset.setOnClickListener(new View.OnClickListener() {
            // The reset button sets the picker to half the weight and shows that amount's
            // conversions. The label goes black because the value now equals the suggestion. The
            // picker's change listener does not fire for setValue, so the label is updated here
            // instead.
            @Override
            public void onClick(View v) {
                /* When you push the reset button, set the NP to half the current weight */
                /* So if the setup was done with a weight of 210 then the base value is 105 oz */
                np1.setValue(Math.round(intWeight / 2));
                /* The total ounces of current weight divided by two */
                double suggested_h2o_qty_oz = intWeight / 2;
                /* Convert oz to cups */
                String suggested_h2o_qty_cups = String.format("%.1f", (suggested_h2o_qty_oz / oz2Cup));
                /* The new total ounces converted to milliliters */
                double suggested_h2o_qty_ml = suggested_h2o_qty_oz * oneOzEqualsMl;
                tv_conversion_label.setText(suggested_h2o_qty_cups + " cups" + " / " + String.format("%.1f", suggested_h2o_qty_ml));

                /* Reset the tv_oz_label text color */
                tv_oz_label.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.black));
            }
        });
    }

    /* ACTION RESET CYCLE */
    public void resetCycleDialog() {

        //Build the dialog box
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        // The first of two confirmations. OK only opens the second dialog; nothing is changed
        // here.
        builder.setTitle(String.valueOf(getResources().getText(R.string.action_reset_cycle)));
        builder.setMessage(String.valueOf(getResources().getText(R.string.this_will_wipe_all_cycle_data)));
        // The button text comes from resources, while Cancel is a literal.
        builder.setPositiveButton(String.valueOf(getResources().getText(R.string.ok)), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                //Reset the Cycle Data
                resetCycleDialogSanity();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        //Create an alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The second confirmation for a cycle reset. It clears the data for this cycle in the database
     * and in preferences, but keeps the user name, cycle number, gender and agreement.
     */
    public void resetCycleDialogSanity() {

        //Build the dialog box
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        // The cycle number shown is the userCycle field read in onCreate. The same value selects
        // the rows to reset.
        builder.setTitle(getResources().getText(R.string.action_reset_cycle) + " " + userCycle);
        builder.setMessage(String.valueOf(getResources().getText(R.string.are_you_sure)));
        builder.setPositiveButton(String.valueOf(getResources().getText(R.string.reset)), new DialogInterface.OnClickListener() {
            // Setting the reset-cycle flag to false routes every gated screen to SetupCycle_0_frag
            // until that setup sets it back to true. The string key below must match
            // SETUP_RESET_CYCLE_COMPLETE.
            @Override
            public void onClick(DialogInterface dialog, int id) {
                //Reset the Cycle Data
                //New DB QUERY
                GetLeanSQLiteHelper dbGL = new GetLeanSQLiteHelper(MainActivity.this);
                //Reset the user's cycle in the database
                dbGL.resetUserCycle(userName, userCycle);

                //Basic Settings
                /*Get Access to the Shared Preferences */
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                //Use the edit method to save the values
                SharedPreferences.Editor editor = sharedPreferences.edit();
                //We place in the status of cycle setup we need to complete
                editor.putBoolean("setup_reset_cycle_complete", false);
                //reset the Weight stuff
                editor.putString("weight_lb", "0");
                // The weights are written back as "0", the value updateDayWeightDialog treats as
                // no saved weight, falling back to 120 in its picker.
                editor.putString("weight_dec", "0");
                editor.putString("current_weight", "0");
                //Plan Portions
                editor.putInt("p_c1", 0);
                // Zero active portions. The mp1_ and mp2_ plan copies are not touched, so those
                // dialogs still show their earlier counts.
                editor.putInt("p_c2", 0);
                editor.putInt("p_c3", 0);
                editor.putInt("p_c4", 0);
                editor.putInt("p_c5", 0);
                editor.putInt("p_c6", 0);
                editor.putInt("p_c7", 0);
                // "21DF" is written as the default schedule value.
                editor.putString("programSchedule", "21DF");//Default
                // Every day goes back to plan 1, the same value a missing key reads as.
                editor.putInt("p2u_d1", 1);
                editor.putInt("p2u_d2", 1);
                editor.putInt("p2u_d3", 1);
                editor.putInt("p2u_d4", 1);
                editor.putInt("p2u_d5", 1);
                editor.putInt("p2u_d6", 1);
                editor.putInt("p2u_d7", 1);
                editor.putInt("p2u_d8", 1);
                editor.putInt("p2u_d9", 1);
                editor.putInt("p2u_d10", 1);
                editor.putInt("p2u_d11", 1);
                editor.putInt("p2u_d12", 1);
                editor.putInt("p2u_d13", 1);
                editor.putInt("p2u_d14", 1);
                editor.putInt("p2u_d15", 1);
                editor.putInt("p2u_d16", 1);
                editor.putInt("p2u_d17", 1);
                editor.putInt("p2u_d18", 1);
                editor.putInt("p2u_d19", 1);
                editor.putInt("p2u_d20", 1);
                editor.putInt("p2u_d21", 1);
                // "0" lies below the water picker's minimum of 45.
                editor.putString("water_oz", "0");
                //Reset the setup date
                editor.putInt("pMonth", 0);
                // The start date goes back to 0 values. The cleared reset-cycle flag keeps the day
                // calculation from running on them until a new start date is stored.
                editor.putInt("pDay", 0);
                editor.putInt("pYear", 0);
                editor.putString("start_date", "");
                editor.putInt("start_pMonth", 0);
                editor.putInt("start_pDay", 0);
                editor.putInt("start_pYear", 0);
                // Back to day 1, so the drawer shows the daily page and not the post-cycle page
                // once setup is done.
                editor.putInt("currentDay_nbr", 1);
                //Original containers data
                editor.putString("containersOriginal", "");
                //Finalize and save the data
                editor.apply();

                //Confirm the reset
                new MyMethods(MainActivity.this).makeToast(String.valueOf(getResources().getText(R.string.cycle_reset)));

                //Make the user set up new weights and portions and save to prefs
                /* Load Setup Cycle 0 Fragment */
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new SetupCycle_0_frag())
                        .commit();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        //Create an alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /* ACTION WIPE RESET APP */
    public void wipeResetAppDialog() {

        //Build the dialog box
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        // The first of two confirmations for a full wipe. OK only opens the second dialog.
        builder.setTitle(String.valueOf(getResources().getText(R.string.action_wipe_reset)));
        builder.setMessage(String.valueOf(getResources().getText(R.string.this_will_wipe_all_data)));
        builder.setPositiveButton(String.valueOf(getResources().getText(R.string.ok)), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                //Wipe everything
                wipeResetDialogSanity();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        //Create an alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The second confirmation. It wipes the database and puts every known preference back to its
     * first-launch value, then asks for the agreement again.
     */
    public void wipeResetDialogSanity() {

        //Build the dialog box
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle(String.valueOf(getResources().getText(R.string.action_wipe_reset)));
        builder.setMessage(String.valueOf(getResources().getText(R.string.are_you_sure)));
        builder.setPositiveButton(String.valueOf(getResources().getText(R.string.wipe)), new DialogInterface.OnClickListener() {
            // The database is cleared before the preferences. The preference values below take
            // effect whether or not any rows existed.
            @Override
            public void onClick(DialogInterface dialog, int id) {
                //Wipe Everything
                //New DB QUERY
                GetLeanSQLiteHelper dbGL = new GetLeanSQLiteHelper(MainActivity.this);
                //Wipe all database data
                dbGL.wipe_all();
                /* RESET SETTINGS */
                //Reset the setup boolean
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                //Use the edit method to save the values
                SharedPreferences.Editor editor = sharedPreferences.edit();
                //First argument is the key (named reference to value) and the 2nd argument is the value to be saved
                editor.putBoolean("user_agreed_2_warning", false);
                // The literal key on the line above must equal WARNING_AGREEMENT, so that the read
                // below sees false.
                editor.putBoolean(SETUP_COMPLETE, false);
                // After a wipe the reset-cycle flag is false, so once the agreement is accepted,
                // the gated screens still route past the day pages to setup.
                editor.putBoolean(SETUP_RESET_CYCLE_COMPLETE, false);
                // The add-new-cycle flag goes back to true, its absent-key meaning, so that route
                // is not taken.
                editor.putBoolean(SETUP_ADD_NEW_CYCLE_COMPLETE, true);
                editor.putString("gender", "0");
                editor.putString("weight_lb", "0");
                editor.putString("weight_dec", "0");
                editor.putString("current_weight", "0");
                //Plan Portions
                editor.putInt("p_c1", 0);
                editor.putInt("p_c2", 0);
                editor.putInt("p_c3", 0);
                editor.putInt("p_c4", 0);
                editor.putInt("p_c5", 0);
                editor.putInt("p_c6", 0);
                editor.putInt("p_c7", 0);
                editor.putString("water_oz", "0"); //0 oz default
                editor.putInt("pMonth", 0);
                editor.putInt("pDay", 0);
                editor.putInt("pYear", 0);
                // This start date string differs from the empty one written by the cycle reset.
                // The int parts below are what the day calculation reads.
                editor.putString("start_date", "00/00/00"); //0 start_date
                editor.putInt("start_pMonth", 0);
                editor.putInt("start_pDay", 0);
                editor.putInt("start_pYear", 0);
                // Same defaults as the fields' initial values and the getString and getInt
                // defaults in onCreate.
                editor.putString("userName", "username");//Default if empty
                editor.putInt("userCycle", 1);//Default
                editor.putInt("currentDay_nbr", 1);
                editor.putString("containersOriginal", "");
                editor.putString("programSchedule", "21DF"); //Default
                editor.putInt("p2u_d1", 1);
                editor.putInt("p2u_d2", 1);
                editor.putInt("p2u_d3", 1);
                editor.putInt("p2u_d4", 1);
                editor.putInt("p2u_d5", 1);
                editor.putInt("p2u_d6", 1);
                editor.putInt("p2u_d7", 1);
                editor.putInt("p2u_d8", 1);
                editor.putInt("p2u_d9", 1);
                editor.putInt("p2u_d10", 1);
                editor.putInt("p2u_d11", 1);
                editor.putInt("p2u_d12", 1);
                editor.putInt("p2u_d13", 1);
                editor.putInt("p2u_d14", 1);
                editor.putInt("p2u_d15", 1);
                editor.putInt("p2u_d16", 1);
                editor.putInt("p2u_d17", 1);
                editor.putInt("p2u_d18", 1);
                editor.putInt("p2u_d19", 1);
                editor.putInt("p2u_d20", 1);
                editor.putInt("p2u_d21", 1);
                editor.putBoolean("ratedIt", false); //Not Rated
                editor.putBoolean("ratedItDeclined", false); //Not Declined
                editor.putInt("ratedIt_reminderDay", 3); //Every 3 days
                //Finalize and save the data
                editor.apply();

                //Wipe stuff (DB & Prefs) and make them agree user agreement click
                theAgreement = sharedPreferences.getBoolean(WARNING_AGREEMENT, false);
                // apply() has already updated the in-memory values, so these reads return the
                // false values just written, and the agreement dialog is always shown after a
                // wipe.
                theSetup = sharedPreferences.getBoolean(SETUP_COMPLETE, false);
                    /* Check User Agreement */
                    if (!theAgreement || !theSetup) {
                        // showAgreement's Agree button loads Setup_0_frag, so a wiped user goes
                        // from the agreement straight to the first setup.
                        if (!theAgreement) {
                            /* To check if the user has been before or not*/
                            showAgreement();
                        }
                    }

            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        //Create an alert dialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    
    /*----------------------------------------------------------
    |      M E N U __M A I N : U P D A T E D A Y W E I G H T
    |
    |   F E T C H   C Y C L E   H I S T O R Y
    |
    |   Uses Joda Time for the day calculation
    |   Get data to add to the User's Progress Report
     ----------------------------------------------------------*/
    /* updateDayWeightDialog */
    public void updateDayWeightDialog() {

        /*Get Access to the Shared Preferences */
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        /* Get user info from stored preferences */
        String userName = sharedPreferences.getString("userName", "username");
        // These are locals that shadow the fields, so this dialog always uses the freshly saved
        // user name and cycle.
        int userCycle = sharedPreferences.getInt("userCycle", 1);

        /*----------------------------------------------------------
        |      M E N U __A C T I O N __A D D __W E I G H T : C A L C D A Y
         ------------------------------------------------------------------------*/
        /* Retrieve the stored user's start date values*/
        int start_pMonth = sharedPreferences.getInt("start_pMonth", 0);
        // Same zero-based month as in onCreate. Joda rejects the 0 defaults for the day, so a
        // start date must already have been stored.
        int start_pDay = sharedPreferences.getInt("start_pDay", 0);
        int start_pYear = sharedPreferences.getInt("start_pYear", 0);
        /* Adjust the month for Joda DateTime */
        int start_aMonth = start_pMonth + 1;
        // Midnight in the default time zone, matching withTimeAtStartOfDay on both ends below.
        DateTime start = new DateTime(start_pYear, start_aMonth, start_pDay, 0, 0, 0, 0);
        /* Get the date right now */
        DateTime dtn = DateTime.now();
        /* Get the difference in days between dtstart and dtn */
        Days d = Days.daysBetween(start.withTimeAtStartOfDay(), dtn.withTimeAtStartOfDay());
        /* The diff is one day behind, so adjust */
        day_nbr = d.getDays();
        // The start day counts as day 1. Five whole days after the start gives day 6.
        day_nbr++;

        // The same helper is used later by the Update listener to save the weight and, on day 21,
        // the cycle data.
        GetLeanSQLiteHelper db = new GetLeanSQLiteHelper(this);

        /* If the day number is zero, MAKE IT ONE */
        if (day_nbr == 0) {
            // Only a start date one day in the future gives 0 here. A start date further ahead
            // still leaves a negative day number.
            day_nbr = 1;
        }
        /* Get the day's stored weight data */
        String[] dayWeight = db.getDayWeight(userName, userCycle, day_nbr);
        
        /*----------------------------------------------------------
        |      M E N U __A C T I O N __A D D __W E I G H T : S E T U P
         ------------------------------------------------------------------------*/
        start_weight = sharedPreferences.getString("start_weight", "0");
        // These are the fallbacks used when no weight is stored for this day. "0" is the value
        // written by the reset and wipe dialogs.
        weight_lb = sharedPreferences.getString("weight_lb", "0");
        weight_dec = sharedPreferences.getString("weight_dec", "0");

        //Inflate the layout manually
        LayoutInflater inflater = LayoutInflater.from(this);
        /* Set the child view */
        View view = inflater.inflate(R.layout.day_weight_dialog, null);

        // The title, the pickers and the buttons are all set up before the view is attached and
        // the dialog is created at the end.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        // Title with the day number
        String weight_day_nbr = String.format(getString(R.string.weight_day_nbr), day_nbr);

        //Pass the string in the textview
        TextView title = new TextView(this);
        title.setText(weight_day_nbr);
        title.setBackgroundColor(ContextCompat.getColor(this, R.color.mp_container_purple));
        title.setPadding(40, 10, 10, 10);
        title.setGravity(Gravity.START);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);

        //To add customized title
        builder.setCustomTitle(title);

        //Find layout fields in the child view object
        TextView tv_progress = view.findViewById(R.id.tv_progress);
        /* START WEIGHT Progress Calculator */
        if (dayWeight[4].equals("0")) {
            /* No weight stored for this day yet, use the saved weight */
            /* Current Weight */
            Double progressWeightLB = Double.parseDouble(weight_lb);
            /* Current Decimal */
            Double progressWeightDEC = Double.parseDouble(weight_dec);
            /* LB DEC added up */
            Double pwLBDEC = progressWeightLB+progressWeightDEC;
            /* Start Weight */
            Double progressStartWeight = Double.parseDouble(start_weight);
            /* Progress */
            Double progressMade = pwLBDEC - progressStartWeight;
            /* Progress Calc */
            tv_progress.setText("Start Weight: " + start_weight + " | " + "Progress: " + String.format("%.1f", progressMade));
        } else {
            /* Weight stored for this day */
            /* Current Weight */
            Double progressWeightLB = Double.parseDouble(dayWeight[4]);
            /* Current Decimal */
            Double progressWeightDEC = Double.parseDouble("0."+dayWeight[5]);
            /* LB DEC added up */
            Double pwLBDEC = progressWeightLB+progressWeightDEC;
            /* Start Weight */
            Double progressStartWeight = Double.parseDouble(start_weight);
            /* Progress */
            Double progressMade = pwLBDEC - progressStartWeight;
            /* Progress Calc */
            tv_progress.setText("Start Weight: " + start_weight + " | " + "Progress: " + String.format("%.1f", progressMade));
        }

        // np1 holds whole pounds and np2 the tenths digit. The saved weight is np1 + np2/10.
        NumberPicker np1 = view.findViewById(R.id.weightPicker_1);
        // The whole-pound picker is limited to 90–400.
        np1.setMaxValue(400);
        np1.setMinValue(90);

        // Index 4 of dayWeight is read as the whole pounds and index 5 as the tenths digit. "0" in
        // index 4 is taken to mean that nothing is stored for this day.
        if (dayWeight[4].equals("0")) {
            if (weight_lb.equals("0")) {
                // 120 is shown when neither this day nor the preferences hold a weight.
                np1.setValue(120);
            } else {
                /* Convert weight_lb to integer value */
                np1.setValue((Double.valueOf(Double.parseDouble(weight_lb)).intValue()));
            }
        } else {
            // The stored pounds must be a whole-number string, since Integer.valueOf rejects a
            // value such as "180.0".
            np1.setValue(Integer.valueOf(dayWeight[4]));
        }

        np1.setWrapSelectorWheel(false);

        // Picker for the tenths digit, 0–9.
        NumberPicker np2 = view.findViewById(R.id.weightPicker_2);
        np2.setMaxValue(9);
        np2.setMinValue(0);
        if (dayWeight[4].equals("0")) {
            if (weight_dec.equals("0")) {
                np2.setValue(0);
            } else {
                //Remove the "0." prefix
                weight_dec = weight_dec.replace("0.", "");
                // weight_dec is saved as "0.N" by the picker listeners, so removing "0." leaves
                // the digit: "0.4" becomes 4.
                np2.setValue(Integer.parseInt(weight_dec));
            }
        } else {
            // Index 5 must be a single digit within 0–9 to fit this picker.
            np2.setValue(Integer.valueOf(dayWeight[5]));
        }

        /* Preliminary var loading for upcoming dialog: the weight the pickers show */
        weight_lb = String.valueOf((double) np1.getValue());
        weight_dec = "0." + np2.getValue();
        current_weight = String.valueOf(np1.getValue() + Double.parseDouble(weight_dec));

        /* The instances for xml layout label textviews */
        final TextView tv_kg_label = view.findViewById(R.id.tv_kg_label);
        // The kg label first reflects the weight both pickers show: 120.0 / 2.2046 ≈ 54.4.
        Double newKg = (np1.getValue() + np2.getValue() / 10.0) / lb2kg;
        tv_kg_label.setText(String.format("%.1f", newKg));

        // Both listeners recompute the same values from both pickers, so changing either one keeps
        // the kg label and the three weight strings consistent. 180 and 4 give 180.4 lb, about
        // 81.8 kg.
        np1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker np1, int oldVal, int newVal) {
                Double newLb = Double.valueOf(np1.getValue());
                String dec = String.valueOf(np2.getValue()); //0.0
                // Building "0." + digit makes the second picker a tenths place: 4 becomes 0.4.
                dec = "0." + dec;
                Double newDec = Double.parseDouble(dec);
                Double newLbDec = newLb + newDec;
                Double newKg = newLbDec / lb2kg;
                tv_kg_label.setText(String.format("%.1f", newKg));
                // weight_lb is saved as a Double string such as "180.0". This is why its reader
                // above parses it as a Double before taking intValue.
                weight_lb = String.valueOf(newLb);
                weight_dec = dec;//Save as a string
                current_weight = String.valueOf(newLbDec);
            }
        });

        // Mirrors the np1 listener, so the order in which the two pickers are changed does not
        // matter.
        np2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker np2, int oldVal, int newVal) {
                Double newLb = Double.valueOf(np1.getValue());
                String dec = String.valueOf(np2.getValue()); //0.0
                dec = "0." + dec;
                Double newDec = Double.parseDouble(dec);
                Double newLbDec = newLb + newDec;
                Double newKg = newLbDec / lb2kg;
                tv_kg_label.setText(String.format("%.1f", newKg));
                weight_lb = String.valueOf(newLb);
                weight_dec = dec;//Save as a string
                current_weight = String.valueOf(newLbDec);
            }
        });

        //Positive Button
        builder.setPositiveButton(String.valueOf(getResources().getText(R.string.update)), new DialogInterface.OnClickListener() {
            // The preference strings come from the listener fields, while the database row gets
            // the raw picker values np1.getValue() and np2.getValue().
            @Override
            public void onClick(DialogInterface dialog, int id) {
                //After update button press data saved to sharedpreferences
                /*Get Access to the Shared Preferences */
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
                //Use the edit method to save the values
                SharedPreferences.Editor editor = sharedPreferences.edit();
                //First argument is the key (named reference to value) and the 2nd argument is the value to be saved
                editor.putString("weight_lb", weight_lb);
                // weight_dec keeps its "0.N" form when a picker has been moved. The progress line
                // above depends on this when it adds it to the pounds.
                editor.putString("weight_dec", weight_dec);
                editor.putString("current_weight", current_weight);
                editor.apply();

                /*----------------------------------------------------------
                |      M E N U __A C T I O N __A D D __W E I G H T : U P D A T E D A Y W E I G H T
                 ------------------------------------------------------------------------*/
                /* GET CURRENT DATE */
                /* Instantiate a new calendar object */
                Calendar cal1 = Calendar.getInstance();
                //Get Current Year
                int endYear1 = cal1.get(Calendar.YEAR);
                //Get Current Month
                int endMonth1 = cal1.get(Calendar.MONTH);
                //Get Current Day
                int endDay1 = cal1.get(Calendar.DAY_OF_MONTH);
                //Calendar months start at zero, so adjust
                int endMonthAdjust1 = endMonth1+1;

                /* Update the day_weight */
                /* ONLY UPDATE IF USER OK CLICK */
                db.updateDayWeight(userName, userCycle, day_nbr, np1.getValue(), np2.getValue(),
                        endMonthAdjust1, endDay1, endYear1);

                // Day 21 closes the cycle: the end date and the overall progress are stored in the
                // cycle data as well.
                if (day_nbr == 21) {//Last day of the cycle
                    /* Calculate cycle progress */
                    Double swDouble = Double.valueOf(start_weight);
                    // Progress here is start minus current, so a loss is positive: 185 − 180.4
                    // gives about 4.6. It is stored unrounded, while the dialog's progress line
                    // uses current minus start.
                    Double cwDouble = Double.valueOf(current_weight);

                    /* Numbered value of final total progress number */
                    String cycleProgress = String.valueOf(swDouble - cwDouble);

                    /* GET CURRENT DATE AND UPDATE THE CYCLE END DATE */
                    /* Instantiate a new calendar object */
                    Calendar cal = Calendar.getInstance();
                    //Get Current Year
                    int endYear = cal.get(Calendar.YEAR);
                    //Get Current Month
                    int endMonth = cal.get(Calendar.MONTH);
                    //Get Current Day
                    int endDay = cal.get(Calendar.DAY_OF_MONTH);
                    //Calendar months start at zero, so adjust
                    int endMonthAdjust = endMonth+1;

                    /* Save cycle_end_date to cycles table */
                    String endDate = endMonthAdjust + "/" + endDay + "/" + endYear;
                    /* update the cycle table end date and progress */
                    db.updateCycleData("program1", userName, userCycle,
                            endDate, current_weight, cycleProgress);

                }
                /* Reload the page */
                getFragmentManager().beginTransaction()
                        .replace(R.id.container, new MainPage_frag())
                        .commit();
                /* Just to confirm */
                new MyMethods(MainActivity.this).makeToast("Day " + day_nbr + " Weight Updated!");
            }
        });
        //Negative Button functionality
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            // Cancel saves nothing: preferences and the database are written only by Update.
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        //Set customized dialog to builder
        builder.setView(view);
        //Create the final dialog
        AlertDialog dialog = builder.create();
        //Show the dialog by the user
        dialog.show();
    }
}
