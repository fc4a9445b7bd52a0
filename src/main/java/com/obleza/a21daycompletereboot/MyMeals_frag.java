package com.obleza.a21daycompletereboot;

import android.app.AlertDialog;
import android.app.ListFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's saved meals from the database. A long press opens options to edit, delete, or
 * add a meal to the list. The edit dialog changes the meal text and seven container amounts in
 * steps of portionIncrement.
 */
public class MyMeals_frag extends ListFragment {
    /**
     * Request code matched against requestCode in onActivityResult.
     */
    private static final int REQUEST_CODE = 1234;
    private static final int RESULT_OK = android.app.Activity.RESULT_OK;
    ListView lvCustomList;
    EditText et_add;
    Button btn_add;
    Context myContext;
    private GetLeanSQLiteHelper db;
    private String dbTable = "program1";
    int orderByInt;
    private String userName = "username";
    /**
     * Fixed row key passed with userName to every list query and to addListItem.
     */
    private int rowID = 1;
    String[] mealItem;
    private Vibrator coolVibe;

    EditText meal_item;

    /**
     * Step added or removed by each plus or minus tap on a container row.
     */
    private double portionIncrement = .5;
    /**
     * The total_ fields hold the last value computed by a plus or minus tap on the matching row,
     * c1 to c7.
     */
    Double total_green = 0.00;
    Double total_purple = 0.00;
    Double total_red = 0.00;
    Double total_yellow = 0.00;
    Double total_blue = 0.00;
    Double total_orange = 0.00;
    Double total_spoon = 0.00;

    TextView tv_t_c1, tv_t_c2, tv_t_c3, tv_t_c4, tv_t_c5, tv_t_c6, tv_t_c7, c1, c2, c3, c4, c5, c6, c7,
            plus_r1, plus_r2, plus_r3, plus_r4, plus_r5, plus_r6, plus_r7;

    /**
     * The mi_c fields hold the amounts loaded from mealItem when the edit dialog opens.
     */
    Double mi_c1 = 0.00;
    Double mi_c2 = 0.00;
    Double mi_c3 = 0.00;
    Double mi_c4 = 0.00;
    Double mi_c5 = 0.00;
    Double mi_c6 = 0.00;
    Double mi_c7 = 0.00;
    TextView minus_r1, minus_r2, minus_r3, minus_r4, minus_r5, minus_r6, minus_r7;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Create vibrator for container label taps
        coolVibe = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The userName preference falls back to the literal "username" when unset. It is the key
        // for all meal queries below.
        userName = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("userName", "username");
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.my_meals, container, false);

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // set the Action Bar title
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(String.valueOf(getResources().getText(R.string.my_meals)));

        myContext = getActivity();

        // set what order list is displayed
        orderByInt = PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt("mymeals_orderby", 1);

        // Get db and get list in the chosen order from db
        db = new GetLeanSQLiteHelper((MyMeals) getActivity());
        final List<GetLean_meals> alphalist = db.getMyMeals(rowID, userName, orderByInt);

        //Use ListFragment instead of ListView to create the list
        ListView theListView = getListView();
        lvCustomList = theListView;

        //Get the custom ListAdapter
        MyMealsListAdapter alphaAdapter = new MyMealsListAdapter(getActivity(), alphalist);

        //Set the ListAdapter for the ListView
        setListAdapter(alphaAdapter);
        alphaAdapter.notifyDataSetChanged();

        //Give each item in the ListView the power to be long clicked
        getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // get id and notes of long clicked item
                final int itemID = ((GetLean_meals) arg0.getItemAtPosition(arg2)).getId();
                final String theSubject = ((GetLean_meals) arg0.getItemAtPosition(arg2)).getMeal_notes();
                longClickDialog_List(itemID, theSubject);

                return true;
            }
        });
    }

    /**
     * Shows the option list for one long-pressed meal, identified by itemID, with noteSubject as
     * its text.
     */
    public void longClickDialog_List(int itemID, String noteSubject) {

        //build alertdialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("Options");
        builder.setItems(R.array.longClickDialog_mymeals_frag, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int item) {
                // These cases follow the order of entries in R.array.longClickDialog_mymeals_frag:
                // 0 edits, 1 deletes, 2 adds the meal's notes to the list.
                switch (item) {
                    // EDIT
                    case 0:
                        containerEditDialog(itemID);
                        break;
                    //DELETE
                    case 1:
                        deleteListItem(itemID, noteSubject);
                        break;
                    //Add to list
                    case 2:
                        db = new GetLeanSQLiteHelper((MyMeals) getActivity());
                        // This adds the meal's notes text under the same rowID and userName used
                        // to load this list.
                        db.addListItem(rowID, userName, noteSubject);

                        // Toast confirmation
                        MyMethods methods = new MyMethods(getActivity());
                        methods.makeToast(String.valueOf(getResources().getText(R.string.added)));

                        break;
                }
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Asks for confirmation before deleting itemID. On Yes, it deletes the meal and rebuilds the
     * list. On Cancel, nothing changes.
     */
    public void deleteListItem(int itemID, String noteSubject) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("Delete " + noteSubject + "?");
        builder.setMessage("Are You Sure?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {

                db = new GetLeanSQLiteHelper((MyMeals) getActivity());
                db.deleteMyMeal(itemID);
                // After the delete, the list is read again in the same order, and a new adapter
                // replaces the old one so the removed row disappears.
                final List<GetLean_meals> alphalist = db.getMyMeals(rowID, userName, orderByInt);
                //Get the custom ListAdapter
                MyMealsListAdapter alphaAdapter = new MyMealsListAdapter(getActivity(), alphalist);
                //Set the ListAdapter for the ListView
                setListAdapter(alphaAdapter);
                alphaAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //if called activity finished with success
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            //save whole result in array of String
            ArrayList<String> matches = data.getStringArrayListExtra(
                    RecognizerIntent.EXTRA_RESULTS);

            //iterate over words from recognized voice, the last one stays
            for (String result : matches) {
                et_add.setText(result);
            }
        }

        /* Any other result: create new MyMeals object to reload the view*/
        else getFragmentManager().beginTransaction().replace(R.id.container, new MyMeals_frag()).commit();
    }

    /**
     * Opens the edit dialog for one meal. It loads the meal, pre-fills its text and seven
     * container rows, and wires the plus and minus taps. On Add, it saves through
     * updateMealItemData.
     */
    public void containerEditDialog(final int mealItemID) {

        //Get meal item from database
        db = new GetLeanSQLiteHelper((MyMeals) getActivity());
        // mealItem is kept in a field, and the row views below are filled from it by index.
        mealItem = db.getMyMealItem(mealItemID);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View d = inflater.inflate(R.layout.containers_dialog, null);
        builder.setView(d);
        // The dialog is not cancelable, so only the Add or Cancel buttons close it.
        builder.setCancelable(false);

        // Create a custom title view
        TextView title = new TextView(getActivity());
        title.setText(String.valueOf(getResources().getText(R.string.edit)));
        title.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.mp_container_purple));
        //left, top, right, bottom
        title.setPadding(40, 10, 10, 10);
        title.setGravity(Gravity.START);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        builder.setCustomTitle(title);

        builder.setPositiveButton("Add", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Update the record only if an item is entered
                String newItem = meal_item.getText().toString().trim();
                // A text of only spaces is not empty to TextUtils.isEmpty, so it enables the
                // button; trimming makes it empty here. For example, "   " shows the toast. The
                // dialog still closes on this click, so nothing is saved.
                if (newItem.length() > 0) {
                    updateMealItemData(mealItemID);
                } else {
                    meal_item.setHintTextColor(Color.RED);
                    MyMethods myMethods = new MyMethods(getActivity());
                    myMethods.makeToast(String.valueOf(getResources().getText(R.string.no_item_entered)));
                }
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            // Nothing to do here. The builder's button closes the dialog by itself.
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        // Create the dialog and show it. setCancelable = false above
        final AlertDialog dialog = builder.create();
        dialog.show();

        // Disable Positive button until the item has text
        final Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setEnabled(false);

        meal_item = (EditText) d.findViewById(R.id.meal_item);
        // mealItem[3] is the stored meal text. It is shown for editing and later saved back
        // trimmed.
        meal_item.setText(mealItem[3]);
        meal_item.requestFocus();

        meal_item.setOnEditorActionListener(new TextView.OnEditorActionListener(){

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                // Only the GO action is handled. With empty text, handled stays false, so the
                // keyboard's default handling still runs.
                if(actionId == EditorInfo.IME_ACTION_GO){


                    //fix any multiple space entry error
                    String newItem = meal_item.getText().toString().trim();
                    if(newItem.isEmpty()){
                        // Send Toast message
                        meal_item.setHintTextColor(Color.RED);
                        MyMethods myMethods = new MyMethods(getActivity());
                        myMethods.makeToast(String.valueOf(getResources().getText(R.string.no_item_entered)));
                    }
                    else{
                        // Remove focus from current field
                        meal_item.clearFocus();

                        // Hide soft keyboard after enter button is pressed
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(meal_item.getWindowToken(), 0);
                        // Returning true marks the GO action as consumed, after the keyboard has
                        // been hidden.
                        handled = true;
                    }

                }
                return handled;
            }
        });

        // The TextWatcher below is attached after setText, so it never sees the pre-filled text.
        // The button's starting state is set here from the loaded text instead.
        if(meal_item.getText().toString().trim().length()>0){
            button.setEnabled(true);
        }

        meal_item.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The button is enabled whenever any text is present, including spaces only. The
                // Add click handles that case.
                if (TextUtils.isEmpty(s)) {
                    button.setEnabled(false);
                } else {
                    button.setEnabled(true);
                }
            }
        });

        // This listener reads c1 only when tapped, so c1 can be looked up below, after the
        // listener is set. The same holds for rows 2 to 7.
        minus_r1 = (TextView) d.findViewById(R.id.minus_r1);
        minus_r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text_c1 = c1.getText().toString();

                // The text must hold a number. Double.parseDouble throws on empty or non-numeric
                // text, unlike updateMealItemData, which reads empty text as 0.
                total_green = Double.parseDouble(text_c1);

                if (total_green < 0) {
                    total_green = 0.00;
                }

                // A shown value of 0.0 stays at 0.0, and any positive value drops by one
                // increment. For example, 1.5 becomes 1.0. A negative value is first reset to 0.0
                // above and then left there.
                if (total_green != 0.00 || total_green > 0) {
                    total_green = total_green - portionIncrement;
                }

                // put the new total value in text view
                c1.setText(String.valueOf(total_green));
                // produce a little buzz
                coolVibe.vibrate(25);  //milliseconds

            }
        });

        c1 = (TextView) d.findViewById(R.id.c1);

        // mealItem[4] to mealItem[10] hold the seven stored container amounts for rows c1 to c7.
        // Each must parse as a double or opening the dialog throws.
        mi_c1 = Double.parseDouble(mealItem[4]);

        c1.setText(String.valueOf(mi_c1));

        plus_r1 = (TextView) d.findViewById(R.id.plus_r1);
        plus_r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // get the textview to perform calculations
                String text_c1 = c1.getText().toString();
                // parse the text to double for evaluation
                total_green = Double.parseDouble(text_c1);

                // Each tap adds portionIncrement. For example, "2.0" becomes 2.5, shown as "2.5".
                // String.valueOf always writes a decimal point, so the next parse reads it back.
                total_green = total_green + portionIncrement;

                // put the new total value in text view
                c1.setText(String.valueOf(total_green));
                // produce a little buzz
                coolVibe.vibrate(25);  //milliseconds


            }
        });
        minus_r2 = (TextView) d.findViewById(R.id.minus_r2);
        minus_r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text_c2 = c2.getText().toString();

                total_purple = Double.parseDouble(text_c2);

                if (total_purple < 0) {
                    total_purple = 0.00;
                }

                if (total_purple != 0.00 || total_purple > 0) {
                    total_purple = total_purple - portionIncrement;
                }

                // put the new total value in text view
                c2.setText(String.valueOf(total_purple));
                // produce a little buzz
                coolVibe.vibrate(25);  //milliseconds

            }
        });
        c2 = (TextView) d.findViewById(R.id.c2);

        mi_c2 = Double.parseDouble(mealItem[5]);

        c2.setText(String.valueOf(mi_c2));

        plus_r2 = (TextView) d.findViewById(R.id.plus_r2);
        plus_r2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // get the textview to perform calculations
                String text_c2 = c2.getText().toString();
                // parse the text to double for evaluation
                total_purple = Double.parseDouble(text_c2);

                total_purple = total_purple + portionIncrement;

                // put the new total value in text view
                c2.setText(String.valueOf(total_purple));
                // produce a little buzz
                coolVibe.vibrate(25);  //milliseconds


            }
        });
        minus_r3 = (TextView) d.findViewById(R.id.minus_r3);
        minus_r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text_c3 = c3.getText().toString();

                total_red = Double.parseDouble(text_c3);

                if (total_red < 0) {
                    total_red = 0.00;
                }

                if (total_red != 0.00 || total_red > 0) {
                    total_red = total_red - portionIncrement;
                }

                // put the new total value in text view
                c3.setText(String.valueOf(total_red));
                // produce a little buzz
                coolVibe.vibrate(25);  //milliseconds

            }
        });
        c3 = (TextView) d.findViewById(R.id.c3);

        mi_c3 = Double.parseDouble(mealItem[6]);

        c3.setText(String.valueOf(mi_c3));

        plus_r3 = (TextView) d.findViewById(R.id.plus_r3);
        plus_r3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // get the textview to perform calculations
                String text_c3 = c3.getText().toString();
                // parse the text to double for evaluation
                total_red = Double.parseDouble(text_c3);

                total_red = total_red + portionIncrement;

                // put the new total value in text view
                c3.setText(String.valueOf(total_red));
                // produce a little buzz
                coolVibe.vibrate(25);  //milliseconds


            }
        });

        minus_r4 = (TextView) d.findViewById(R.id.minus_r4);
        minus_r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text_c4 = c4.getText().toString();

                total_yellow = Double.parseDouble(text_c4);

                if (total_yellow < 0) {
                    total_yellow = 0.00;
                }

                if (total_yellow != 0.00 || total_yellow > 0) {
                    total_yellow = total_yellow - portionIncrement;
                }

                // put the new total value in text view
                c4.setText(String.valueOf(total_yellow));
                // produce a little buzz
                coolVibe.vibrate(25);  //milliseconds

            }
        });
        c4 = (TextView) d.findViewById(R.id.c4);

        mi_c4 = Double.parseDouble(mealItem[7]);

        c4.setText(String.valueOf(mi_c4));

        plus_r4 = (TextView) d.findViewById(R.id.plus_r4);
        plus_r4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // get the textview to perform calculations
                String text_c4 = c4.getText().toString();
                // parse the text to double for evaluation
                total_yellow = Double.parseDouble(text_c4);

                total_yellow = total_yellow + portionIncrement;

                // put the new total value in text view
                c4.setText(String.valueOf(total_yellow));
                // produce a little buzz
                coolVibe.vibrate(25);  //milliseconds


            }
        });

        minus_r5 = (TextView) d.findViewById(R.id.minus_r5);
        minus_r5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text_c5 = c5.getText().toString();

                total_blue = Double.parseDouble(text_c5);

                if (total_blue < 0) {
                    total_blue = 0.00;
                }

                if (total_blue != 0.00 || total_blue > 0) {
                    total_blue = total_blue - portionIncrement;
                }

                // put the new total value in text view
                c5.setText(String.valueOf(total_blue));
                // produce a little buzz
                coolVibe.vibrate(25);  //milliseconds

            }
        });
        c5 = (TextView) d.findViewById(R.id.c5);

        mi_c5 = Double.parseDouble(mealItem[8]);

        c5.setText(String.valueOf(mi_c5));

        plus_r5 = (TextView) d.findViewById(R.id.plus_r5);
        plus_r5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // get the textview to perform calculations
                String text_c5 = c5.getText().toString();
                // parse the text to double for evaluation
                total_blue = Double.parseDouble(text_c5);

                total_blue = total_blue + portionIncrement;

                // put the new total value in text view
                c5.setText(String.valueOf(total_blue));
                // produce a little buzz
                coolVibe.vibrate(25);  //milliseconds


            }
        });

        minus_r6 = (TextView) d.findViewById(R.id.minus_r6);
        minus_r6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text_c6 = c6.getText().toString();

                total_orange = Double.parseDouble(text_c6);

                if (total_orange < 0) {
                    total_orange = 0.00;
                }

                if (total_orange != 0.00 || total_orange > 0) {
                    total_orange = total_orange - portionIncrement;
                }

                // put the new total value in text view
                c6.setText(String.valueOf(total_orange));
                // produce a little buzz
                coolVibe.vibrate(25);  //milliseconds

            }
        });
        c6 = (TextView) d.findViewById(R.id.c6);

        mi_c6 = Double.parseDouble(mealItem[9]);

        c6.setText(String.valueOf(mi_c6));

        plus_r6 = (TextView) d.findViewById(R.id.plus_r6);
        plus_r6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // get the textview to perform calculations
                String text_c6 = c6.getText().toString();
                // parse the text to double for evaluation
                total_orange = Double.parseDouble(text_c6);

                total_orange = total_orange + portionIncrement;

                // put the new total value in text view
                c6.setText(String.valueOf(total_orange));
                // produce a little buzz
                coolVibe.vibrate(25);  //milliseconds


            }
        });

        minus_r7 = (TextView) d.findViewById(R.id.minus_r7);
        minus_r7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text_c7 = c7.getText().toString();

                total_spoon = Double.parseDouble(text_c7);

                if (total_spoon < 0) {
                    total_spoon = 0.00;
                }

                if (total_spoon != 0.00 || total_spoon > 0) {
                    total_spoon = total_spoon - portionIncrement;
                }

                // put the new total value in text view
                c7.setText(String.valueOf(total_spoon));
                // produce a little buzz
                coolVibe.vibrate(25);  //milliseconds

            }
        });
        c7 = (TextView) d.findViewById(R.id.c7);

        mi_c7 = Double.parseDouble(mealItem[10]);

        c7.setText(String.valueOf(mi_c7));

        plus_r7 = (TextView) d.findViewById(R.id.plus_r7);
        plus_r7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // get the textview to perform calculations
                String text_c7 = c7.getText().toString();
                // parse the text to double for evaluation
                total_spoon = Double.parseDouble(text_c7);

                total_spoon = total_spoon + portionIncrement;

                // put the new total value in text view
                c7.setText(String.valueOf(total_spoon));
                // produce a little buzz
                coolVibe.vibrate(25);  //milliseconds


            }
        });
    }

    /**
     * Reads the seven container values and the trimmed meal text from the open dialog, saves them
     * to mealItemID, then reloads the list.
     */
    public void updateMealItemData(int mealItemID){

        //Get all the values of TextViews
        double s_m1_pv;
        // Empty container text is saved as 0. Any other text must parse as a double or the save
        // throws before the database is touched.
        if(c1.getText().toString().isEmpty()){
            s_m1_pv = 0;
        }
        else{
            s_m1_pv = Double.parseDouble(c1.getText().toString());
        }
        double s_m1_sv;
        if(c2.getText().toString().isEmpty()){
            s_m1_sv = 0;
        }
        else{
            s_m1_sv = Double.parseDouble(c2.getText().toString());
        }
        double s_m1_ff;
        if(c3.getText().toString().isEmpty()){
            s_m1_ff = 0;
        }
        else{
            s_m1_ff = Double.parseDouble(c3.getText().toString());
        }
        double s_m1_lp;
        if(c4.getText().toString().isEmpty()){
            s_m1_lp = 0;
        }
        else{
            s_m1_lp = Double.parseDouble(c4.getText().toString());
        }
        double s_m1_hf;
        if(c5.getText().toString().isEmpty()){
            s_m1_hf = 0;
        }
        else{
            s_m1_hf = Double.parseDouble(c5.getText().toString());
        }
        double s_m1_org;
        if(c6.getText().toString().isEmpty()){
            s_m1_org = 0;
        }
        else{
            s_m1_org = Double.parseDouble(c6.getText().toString());
        }
        double s_m1_spn;
        if(c7.getText().toString().isEmpty()){
            s_m1_spn = 0;
        }
        else{
            s_m1_spn = Double.parseDouble(c7.getText().toString());
        }

        String theNotes = meal_item.getText().toString();
        theNotes = theNotes.trim();

        db = new GetLeanSQLiteHelper((MyMeals) getActivity());
        // The seven amounts are passed in row order c1 to c7, the same order they were read from
        // mealItem[4] to mealItem[10].
        db.updateMyMealItem(mealItemID, theNotes, s_m1_pv, s_m1_sv, s_m1_ff, s_m1_lp, s_m1_hf, s_m1_org, s_m1_spn);

        // Replacing this fragment with a new instance reloads the list, so the edited values
        // appear in the chosen order.
        getFragmentManager().beginTransaction().replace(R.id.container, new MyMeals_frag()).commit();

    }
}
