/*
 * A grocery list screen that shows the user's saved items and lets them add, tick off, delete and
 * copy those items. It also offers seven food-group pickers that add preset foods. Every read and
 * write goes through GetLeanSQLiteHelper, keyed by the fixed rowID and the userName from
 * preferences. After most changes the fragment replaces itself in R.id.container with a new
 * instance, whose onActivityCreated re-queries and rebuilds the list. The framework calls
 * onCreateView before onActivityCreated, so userName is set before the first query, and orderByInt
 * and myContext are set before any dialog can use them.
 */
package com.obleza.a21daycompletereboot;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListFragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each database helper is built from getActivity() cast to GroceryList_main, so this fragment only
 * works when hosted by that activity; any other host throws ClassCastException on the first query.
 */
public class GroceryList_frag extends ListFragment {

    /**
     * The framework recreates fragments through a public no-argument constructor, so this must
     * stay, and state must not be passed in through constructor arguments.
     */
    public GroceryList_frag(){};
    /**
     * Matched in onActivityResult to recognise the speech recognizer's result.
     */
    private static final int REQUEST_CODE = 1234;
    private static final int RESULT_OK = android.app.Activity.RESULT_OK;

    /**
     * Reassigned to a new helper before each operation rather than kept open for the fragment's
     * lifetime.
     */
    private GetLeanSQLiteHelper db;
    private String userName = "username";
    /**
     * Every item is added and queried under this same row id.
     */
    private int rowID = 1;

    /**
     * Sort order for getLists, read from the "list_orderby" preference with default 1, and reused
     * when the list is re-queried after a delete or copy.
     */
    int orderByInt;
    EditText et_add;
    Button btn_add;
    Context myContext;
    ListView lvCustomList;

    TextView tv_t_c1;
    TextView tv_t_c2;
    TextView tv_t_c3;
    TextView tv_t_c4;
    TextView tv_t_c5;
    TextView tv_t_c6;
    TextView tv_t_c7;
    /**
     * Table name passed to getFoodListArray when a food-group dialog is filled.
     */
    private String dbTable = "program1";


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Read again on each view creation, and each refresh builds a new fragment, so a changed
        // user name takes effect on the next refresh.
        userName = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("userName", "username");

        View v = inflater.inflate(R.layout.grocery_list, container, false);

        PackageManager pm = getActivity().getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(new
                Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        if (activities.size() == 0) {
        }

        et_add = (EditText) v.findViewById(R.id.et_add);
        et_add.requestFocus();

        et_add.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Stays false for any action other than GO, and for empty input, so the keyboard's
                // default handling still runs in those cases.
                boolean handled = false;

                if (actionId == EditorInfo.IME_ACTION_GO){
                    // Trimming makes whitespace-only input such as "   " count as empty, so it
                    // shows the prompt toast instead of saving a blank item.
                    String newItem = et_add.getText().toString().trim();
                    if (newItem.isEmpty()){
                        new MyMethods(GroceryList_frag.this.getActivity()).makeToast(String.valueOf(getResources().getText
                                (R.string.add_grocery_items)));
                    } else {
                        db = new GetLeanSQLiteHelper((GroceryList_main) GroceryList_frag.this.getActivity());
                        db.addListItem(rowID, userName, newItem);
                        new MyMethods(GroceryList_frag.this.getActivity()).makeToast(String.valueOf(getResources().getText
                                (R.string.added)));
                        // The new instance re-queries the list in onActivityCreated, so the added
                        // item appears without touching the current adapter.
                        getFragmentManager().beginTransaction().replace(R.id.container, new
                                GroceryList_frag ()).commit();
                    handled = true;
                    }
                }
                return handled;
            }
        });

        btn_add = (Button) v.findViewById(R.id.btn_add);
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same validation and save path as the keyboard's GO action.
                String newItem = et_add.getText().toString().trim();
                if (newItem.isEmpty()){
                    new MyMethods(GroceryList_frag.this.getActivity()).makeToast(String.valueOf(getResources().getText
                            (R.string.add_grocery_items)));
                } else {

                    db = new GetLeanSQLiteHelper((GroceryList_main) GroceryList_frag.this.getActivity());
                    db.addListItem(rowID, userName, newItem);
                    new MyMethods(GroceryList_frag.this.getActivity()).makeToast(String.valueOf(getResources().getText
                            (R.string.added)));
                    getFragmentManager().beginTransaction().replace(R.id.container, new GroceryList_frag()).commit();

                    // Commit is asynchronous, so this still clears the field of the view currently
                    // on screen before the replacement happens.
                    et_add.setText("");
                }
            }
        });

        tv_t_c1 = (TextView) v.findViewById(R.id.tv_t_c1);
        tv_t_c2 = (TextView) v.findViewById(R.id.tv_t_c2);
        tv_t_c3 = (TextView) v.findViewById(R.id.tv_t_c3);
        tv_t_c4 = (TextView) v.findViewById(R.id.tv_t_c4);
        tv_t_c5 = (TextView) v.findViewById(R.id.tv_t_c5);
        tv_t_c6 = (TextView) v.findViewById(R.id.tv_t_c6);
        tv_t_c7 = (TextView) v.findViewById(R.id.tv_t_c7);

        // Each of the seven labels opens foodDialog with its own group number, 1 to 7, which
        // selects both the colour and the food list.
        tv_t_c1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                foodDialog(1);
            }
        });

        tv_t_c2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                foodDialog(2);
            }
        });

        tv_t_c3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                foodDialog(3);
            }
        });

        tv_t_c4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                foodDialog(4);
            }
        });

        tv_t_c5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                foodDialog(5);
            }
        });

        tv_t_c6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                foodDialog(6);
            }
        });

        tv_t_c7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                foodDialog(7);
            }
        });


        return v;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        myContext = getActivity();
        // Stored in a field so the delete and copy paths query with the same order as the list on
        // screen.
        orderByInt = PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt("list_orderby", 1);
        db = new GetLeanSQLiteHelper((GroceryList_main) getActivity());
        // The listeners below look their positions up in the list's current adapter, which a
        // delete replaces.
        final List<GroceryList> alphalist = db.getLists(rowID, userName, orderByInt);

        final ListView theListView = getListView();
        lvCustomList = theListView;
        GroceryListAdapter alphaAdapter = new GroceryListAdapter(getActivity(), alphalist);
        setListAdapter(alphaAdapter);
        // Tells the just-installed adapter to redraw with the loaded items.
        alphaAdapter.notifyDataSetChanged();

        theListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick (AdapterView <?> parent, View view, int position, long id){

                // The item is read through the parent's current adapter, so after a delete swaps
                // adapters the position still maps to the right row.
                int clickedRowID = ((GroceryList) parent.getItemAtPosition(position)).getId();
                int itemCompleted = ((GroceryList) parent.getItemAtPosition(position)).getList_item_complete();

                // A completion flag of 0 marks the item complete, and any other value marks it
                // incomplete, so each tap toggles the state.
                if (itemCompleted == 0) {
                    db = new GetLeanSQLiteHelper((GroceryList_main) getActivity());
                    db.completeListItem(clickedRowID);
                } else {
                    db = new GetLeanSQLiteHelper((GroceryList_main) getActivity());
                    db.inCompleteListItem(clickedRowID);
                }

                // Rebuilding the fragment redraws every row with its new completion state.
                getFragmentManager().beginTransaction().replace(R.id.container, new GroceryList_frag()).commit();
            }
        });

        getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id){

                int itemID = ((GroceryList) parent.getItemAtPosition(position)).getId();
                String theSubject = ((GroceryList) parent.getItemAtPosition(position)).getList_item();

                longClickDialog_List(itemID, theSubject);

                // Returning true consumes the long press, so the item-click toggle does not also
                // fire.
                return true;
            }
        });
    }

    /**
     * Options menu for a long-pressed item, built from R.array.longClickDialog_list_frag. Index 0
     * opens the delete confirmation and index 2 copies the list. Any other index, including 1,
     * falls to default and does nothing.
     */
    public void longClickDialog_List(final int itemID, final String noteSubject) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Options");
        builder.setItems(R.array.longClickDialog_list_frag, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {

                    case 0:
                        deleteListItem(itemID, noteSubject);
                        break;
                    case 2:
                        copy2clipboard_list(noteSubject);
                        break;
                    default:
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
     * Confirmation dialog for a delete. The subject appears only in the title; the delete itself
     * uses itemID alone.
     */
    public void deleteListItem(final int itemID, String noteSubject) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("DELETE ITEM " + noteSubject + "?");
        builder.setMessage("Are You Sure?");


        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int id) {
                // On "Yes", the row is deleted and the list is refreshed in place by installing a
                // new adapter, not by replacing the fragment.
                db = new GetLeanSQLiteHelper((GroceryList_main) getActivity());
                db.deleteListItem(itemID);

                // Re-queried with the same rowID, userName and orderByInt, so the remaining rows
                // keep their order.
                List<GroceryList> alphalist = db.getLists(rowID, userName, orderByInt);
                GroceryListAdapter alphaAdapter = new GroceryListAdapter(getActivity(), alphalist);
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
        // Only a successful result with REQUEST_CODE fills the input field. Every other
        // combination of request and result code takes the else branch and rebuilds the fragment.
        super.onActivityResult(requestCode, resultCode, data);
            //LISTENS FOR VOICE RECOGNITION ACTIVITY RESULTS
            if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {

                // Put the recognized phrases into the input field; the last one remains
                ArrayList<String> matches = data.getStringArrayListExtra(
                        RecognizerIntent.EXTRA_RESULTS);
                for (String result : matches) {
                    et_add.setText(result);
                }
            }
        // Any other result reloads the list; a speech result keeps the text just written.
        else getFragmentManager().beginTransaction().replace(R.id.container, new GroceryList_frag()).commit();

    }

    /**
     * Builds plain text from the long-pressed item's text as a heading, followed by one line per
     * list item. For example, with subject "Milk" and items Milk (complete) and Eggs (incomplete),
     * the text is "Milk\n[x] Milk\n[  ] Eggs".
     */
    public void copy2clipboard_list(String theSubject){
        // make ArrayList of objects
        db = new GetLeanSQLiteHelper((GroceryList_main) getActivity());
        // Uses orderByInt so the copied lines follow the order shown on screen.
        List<GroceryList> theLists = db.getLists(rowID, userName, orderByInt);

        String ss = theSubject;
        for (GroceryList test : theLists) { // while there are objects in the arraylist
            String s = test.getList_item(); // get the note value

            // Only a flag of exactly 1 gets "[x]"; any other value gets the empty box.
            if (test.getList_item_complete() == 1){
                ss = ss + "\n[x] " + test.getList_item();
            } else {
                ss = ss + "\n[  ] " + test.getList_item();
            }
        }

        // myContext is set in onActivityCreated, which has always run before a long press can
        // reach this method.
        ClipboardManager clipboard = (ClipboardManager) myContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Grocery List", ss);
        clipboard.setPrimaryClip(clip);
        new MyMethods(GroceryList_frag.this.getActivity()).makeToast(String.valueOf
                (getResources().getText(R.string.copied_to_clipboard)));
    }

    /**
     * Dialog listing the preset foods of one group. The group number picks the colour of the
     * header strip and is passed to getFoodListArray. A value outside 1 to 7 leaves the strip
     * uncoloured but still queries that group.
     */
    public void foodDialog(int group){
        final Dialog d = new Dialog(GroceryList_frag.this.getActivity());
        d.setTitle(String.valueOf(getResources().getText(R.string.add_grocery_item)));
        d.setContentView(R.layout.food_listview_dialog);
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(true);

        Button btnCancel = (Button) d.findViewById(R.id.btnCancel);
        ListView listview_dialog = (ListView) d.findViewById(R.id.dialoglist);
        TextView foodColor = (TextView) d.findViewById(R.id.foodColor);

        if (group==1) {
            foodColor.setBackgroundColor(getResources().getColor(R.color.mp_container_green));
        }

        if (group==2) {
            foodColor.setBackgroundColor(getResources().getColor(R.color.mp_container_purple));
        }

        if (group==3) {
            foodColor.setBackgroundColor(getResources().getColor(R.color.mp_container_red));
        }

        if (group==4) {
            foodColor.setBackgroundColor(getResources().getColor(R.color.mp_container_yellow));
        }

        if (group==5) {
            foodColor.setBackgroundColor(getResources().getColor(R.color.mp_container_blue));
        }

        if (group==6) {
            foodColor.setBackgroundColor(getResources().getColor(R.color.mp_container_orange));
        }

        if (group==7) {
            foodColor.setBackgroundColor(getResources().getColor(R.color.mp_container_spoon));
        }

        // A one-element array lets the anonymous click listener below reassign the helper, because
        // captured locals must be effectively final. It also shadows the db field inside this
        // method.
        final GetLeanSQLiteHelper [] db = {new GetLeanSQLiteHelper((GroceryList_main) getActivity())};

        // Loads the group's food names as strings; the ArrayAdapter shows each one in a
        // single-line row.
        ArrayList<String> theFoodList = db[0].getFoodListArray(dbTable, group);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, theFoodList);

        listview_dialog.setAdapter(adapter);

        listview_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick (AdapterView < ? > parent, View view, int position, long id)
            {
                new MyMethods(GroceryList_frag.this.getActivity()).makeToast(String.valueOf
                        (getResources().getText(R.string.added)));

                // The chosen row's text is saved as a new grocery item under the same rowID and
                // userName as typed items.
                String theNotes = parent.getItemAtPosition(position).toString();
                db[0] = new GetLeanSQLiteHelper((GroceryList_main) GroceryList_frag.this.getActivity());
                db[0].addListItem(rowID, userName, theNotes);

                // Refreshes the screen so the new item appears. The dialog is dismissed separately
                // because it is not part of the fragment's view.
                getFragmentManager().beginTransaction().replace(R.id.container, new

                        GroceryList_frag()).commit();

                d.dismiss();

            }
        });

        // Cancel only closes the dialog and saves nothing; tapping outside or pressing back does
        // the same, because the dialog is set as cancelable.
        btnCancel.setOnClickListener(new View.OnClickListener()
        {
            public void onClick (View v)
            {
                d.dismiss();
            }
        });

        d.show();

    }


}
