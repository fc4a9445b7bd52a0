/*
 * Shows the exercises stored through GetLeanSQLiteHelper for a fixed row id, in the sort order
 * saved in the default shared preferences, and lets the user add or delete entries. Adding is done
 * from the keyboard's Go action or the add button; either one writes to the database and then
 * replaces this fragment in R.id.container with a fresh instance, which queries the database
 * again. A long press opens a notice dialog for default exercises. For any other exercise it opens
 * an options dialog whose first entry leads to a delete confirmation, and a confirmed delete
 * rebuilds the adapter in place. The host activity must be an Exercises_main, because every
 * database helper is built by casting getActivity() to that type.
 */
package com.obleza.a21daycompletereboot;

import android.app.AlertDialog;
import android.app.ListFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.support.annotation.NonNull;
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

public class Exercises_frag extends ListFragment
{
	/**
	 * Assigned a new helper in onActivityCreated and again in each add or delete handler, instead
	 * of keeping a single instance.
	 */
	private GetLeanSQLiteHelper db;
	/**
	 * The same value is passed to addExercise and getExercises, so new items are written under the
	 * row id that the list reads.
	 */
	private int rowID = 1;
	EditText et_add;
	Button btn_add;
	Context myContext;
    /**
     * Set in onActivityCreated and reused by deleteListItem, so the list keeps its sort order
     * after a delete.
     */
    int orderByInt; 
    
    TextView tv_t_c1;
    TextView tv_t_c2;
    TextView tv_t_c3;
    TextView tv_t_c4;
    TextView tv_t_c5;
    TextView tv_t_c6;
    TextView tv_t_c7;
    
    /**
     * onActivityResult only treats the returned data as speech results when the request code
     * equals this value.
     */
    private static final int REQUEST_CODE = 1234;
	/**
	 * Copy of Activity.RESULT_OK, so the result check can compare against an unqualified name
	 * inside the fragment.
	 */
	private static final int RESULT_OK = android.app.Activity.RESULT_OK;
	
	
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.list_exercises, container, false);
		
		et_add = (EditText) v.findViewById(R.id.et_add);
        et_add.requestFocus();
        et_add.setOnEditorActionListener(new TextView.OnEditorActionListener() 
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) 
            {
                boolean handled = false;
                // Only the Go action is handled. Any other action returns false, which leaves the
                // default editor behaviour in place.
                if (actionId == EditorInfo.IME_ACTION_GO)
                {
                	// Trimming makes whitespace-only input count as empty: "   " becomes "" and
                	// only shows the no-exercise toast.
                	String newItem = et_add.getText().toString().trim();
                	if (newItem.isEmpty())
                    {
                    	new MyMethods(getActivity()).makeToast(String.valueOf(getResources().getText(R.string.no_exercise_entered)));
                    }
                    else
                    {
                    	db = new GetLeanSQLiteHelper((Exercises_main) getActivity());
                    	db.addExercise(0, rowID, newItem);
                    	new MyMethods(getActivity()).makeToast(String.valueOf(getResources().getText(R.string.added)));
                    	// The new instance runs onCreateView and onActivityCreated again, so the
                    	// list is queried again and includes the row just added.
                    	getFragmentManager().beginTransaction().replace(R.id.container, new Exercises_frag()).commit();
                    	
                    	// hideSoftInputFromWindow needs a window token, and the view has none once
                    	// it is detached.
                    	if (v.getWindowToken() != null)
                        {
                            InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    	// Returning true consumes the Go action only when an item was actually
                    	// added.
                    	handled = true;
                    }
                }
                return handled;
            }
        });
        
        btn_add = (Button) v.findViewById(R.id.btn_add);
        btn_add.setOnClickListener(new View.OnClickListener()
        {
			@Override
			public void onClick(View view)
			{
				String newItem = et_add.getText().toString().trim();
				if (newItem.isEmpty())
                {
                	new MyMethods(getActivity()).makeToast(String.valueOf(getResources().getText(R.string.no_exercise_entered)));
                }
                else
                {
                	db = new GetLeanSQLiteHelper((Exercises_main) getActivity());
                	db.addExercise(0, rowID, newItem); 
                	// Unlike the Go path, the button clears the field before replacing the
                	// fragment and does not hide the keyboard.
                	et_add.setText("");
                	getFragmentManager().beginTransaction().replace(R.id.container, new Exercises_frag()).commit();
                	new MyMethods(getActivity()).makeToast(String.valueOf(getResources().getText(R.string.added)));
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
	    
    return v;
	}
	
	ListView lvCustomList;
	
	
	@Override 
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState); 
        
        myContext = getActivity();

        // FETCHES THE LIST ORDER STORED IN SHARED PREFERENCES. 1 IS THE DEFAULT.
        orderByInt = PreferenceManager.getDefaultSharedPreferences(getActivity()).getInt("list_orderby", 1);
        
        db = new GetLeanSQLiteHelper((Exercises_main) getActivity());
        // The long-click listener looks its positions up in the list's current adapter, which a
        // delete replaces.
        final List<Exercises> alphalist = db.getExercises(rowID, orderByInt);
        
        // ListFragment needs the view from onCreateView to contain a ListView with the id
        // android:id/list, otherwise getListView throws.
        ListView theListView = getListView();
        lvCustomList = theListView;
        
        ExercisesListAdapter alphaAdapter = new ExercisesListAdapter(getActivity(), alphalist);
        setListAdapter(alphaAdapter);
        
        alphaAdapter.notifyDataSetChanged();
        
        theListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() 
        {
             @Override 
             public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
             { 
            	 // All three values are read from the same Exercises object at the pressed
            	 // position.
            	 int itemID = ((Exercises) parent.getItemAtPosition(position)).getId();
            	 int isDefaultExercise = ((Exercises) parent.getItemAtPosition(position)).getDefault_exercise();
            	 String theSubject = ((Exercises) parent.getItemAtPosition(position)).getList_item();
                  
            	 // A flag of exactly 1 gets only the notice dialog. Every other value, including
            	 // 0, gets the delete options.
            	 if(isDefaultExercise == 1)
            	 {
            		longClickDialog_List_default(theSubject);
            	 }
            	 else
            	 {
            		 longClickDialog_List(itemID, theSubject); 
            	 } 
            	 
                  // Returning true consumes the long press, so no ordinary item click follows it.
                  return true;
             } 
             
        });
	}
	
	
	
    
    /**
     * Notice with a single Ok button. For a subject "Squats" the message reads "Squats - can not
     * be deleted.".
     */
    public void longClickDialog_List_default(String noteSubject)
    {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	 
		builder.setTitle("Default Exercise");
		String defaultExercise = noteSubject + " - can not be deleted.";
		builder.setMessage(defaultExercise);

		builder.setNegativeButton("Ok", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				dialog.dismiss();
			}
		});

		AlertDialog dialog = builder.create();
		dialog.show();
    } 
    
    
    /**
     * Lists the entries of the string array resource. Choosing index 0 opens the delete
     * confirmation, and any other index does nothing. Choosing an entry closes this dialog.
     */
    public void longClickDialog_List(final int itemID, final String noteSubject)
    {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	 
		builder.setTitle("Options");
	 
		builder.setItems(R.array.longClickDialog_list_frag, new DialogInterface.OnClickListener() 
		{
	        public void onClick(DialogInterface dialog, int item) 
	        {	        
	            switch (item) 
	            {
	            case 0 : 
	    	   		deleteListItem(itemID, noteSubject);
	    	   		break;
			
	            default : 
	            	break;
	            }
	        }
	    });

		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				dialog.dismiss();
			}
		});

		AlertDialog dialog = builder.create();
		dialog.show();
    }
    
    
    
	/**
	 * Second dialog showing the subject. Yes deletes by id, queries again with the same rowID and
	 * orderByInt, and attaches a new adapter without replacing the fragment.
	 */
	public void deleteListItem(final int itemID, final String noteSubject)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	 
		builder.setTitle("DELETE Are You Sure?");

		builder.setMessage(noteSubject);
	 
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
		{	
			public void onClick(DialogInterface dialog, int id)
			{
				//THIS DELETES THE SELECTED LIST ITEM USING ITS ID
				db = new GetLeanSQLiteHelper((Exercises_main) getActivity());
				db.deleteExercise(itemID);
				
				final List<Exercises> alphalist = db.getExercises(rowID, orderByInt);
				ExercisesListAdapter alphaAdapter = new ExercisesListAdapter(getActivity(), alphalist);
				
				setListAdapter(alphaAdapter);
				alphaAdapter.notifyDataSetChanged();
				dialog.dismiss();
			}
		});

		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				dialog.dismiss();
			}
		});

		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	
	@Override 
    public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
	    // Both the request code and the result code must match. Otherwise the else branch runs.
	    if (requestCode == REQUEST_CODE && resultCode == RESULT_OK)
	    {
	        ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
	        // Each match is written over the previous one, so the field ends up with the last
	        // entry: for ["walk", "work"] it shows "work".
	        for (String result : matches)
	        {
	        	et_add.setText(result);
	        }
	    }
	    // Any other result reloads the list; a speech result keeps the text just written.
	    else getFragmentManager().beginTransaction().replace(R.id.container, new Exercises_frag()).commit();
	}
	
}
