/*
 * Drives the grocery list and exercises screens opened from the drawer. It covers adding by
 * button, keyboard and food group, toggling, copying, deleting with confirmation, and the four
 * sort orders stored in list_orderby. Rows are read through the hosted ListFragment's adapter, and
 * the database is checked directly with SQL, so both screen and table state are asserted.
 */
package com.obleza.a21daycompletereboot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 9 and 10: the grocery list and the exercises, from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * Both screens host a ListFragment, so one cast serves either.
     */
    private static ListView list(android.app.Activity a) {
        return ((android.app.ListFragment) Ui.screen(a)).getListView();
    }

    private static String row(ListView list, int i) {
        Object item = list.getAdapter().getItem(i);
        // Any item that is not a GroceryList is cast to Exercises.
        return item instanceof GroceryList ? ((GroceryList) item).getList_item() : ((Exercises) item).getList_item();
    }

    private static void type(android.app.Activity a, String text) {
        ((EditText) a.findViewById(R.id.et_add)).setText(text);
    }

    @Test
    public void groceryListAddsTogglesCopiesDeletesAndSorts() throws Exception {
        MainActivity main = Ui.setUp("21DF", 150, 0);
        Ui.drawer(main, 2);
        GroceryList_main g = Ui.next(main, GroceryList_main.class);

        // An empty field adds nothing and shows the toast.
        Ui.click(g, R.id.btn_add);
        assertEquals("Type an item, or add one from a food group", ShadowToast.getTextOfLatestToast());
        type(g, "milk");
        Ui.click(g, R.id.btn_add);
        type(g, "bread");
        ((EditText) g.findViewById(R.id.et_add)).onEditorAction(EditorInfo.IME_ACTION_GO);
        Ui.idle();
        Ui.click(g, R.id.tv_t_c1);
        // The first food of the group dialog is added by tapping its row, making three items.
        String food = ((ListView) Ui.dialog().findViewById(R.id.dialoglist)).getAdapter().getItem(0).toString();
        Ui.tapRow((ListView) Ui.dialog().findViewById(R.id.dialoglist), 0);
        assertEquals(3, Ui.count("SELECT COUNT(*) FROM grocery_list"));
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM grocery_list WHERE list_item = ?", food));

        ListView l = list(g);
        // milk's row is searched for, as the list order depends on the stored sort.
        int milk = -1;
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            if (row(l, i).equals("milk")) {
                milk = i;
            }
        }
        Ui.tapRow(l, milk);
        assertEquals(1, Ui.count("SELECT list_item_complete FROM grocery_list WHERE list_item = 'milk'"));
        // Order 1 puts open items first, so milk, now done, is last.
        l = list(g);
        assertEquals("milk", row(l, 2));

        Ui.longClick(l, 0);
        Ui.chooseItem(2);
        ClipboardManager clip = (ClipboardManager) g.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clip.getPrimaryClip().getItemAt(0).getText().toString();
        // The copy puts each item on its own line, marked [x] when done and [  ] when open.
        assertTrue(copied, copied.contains("\n[x] milk") && copied.contains("\n[  ] bread"));

        Ui.menu(g, R.id.action_order_by);
        // Dialog index 3 is "Sort Z-A", stored as 4: milk comes first and bread last.
        Ui.chooseItem(3);
        assertEquals(4, Ui.prefs().getInt("list_orderby", 0));
        l = list(g);
        assertEquals("milk", row(l, 0));
        assertEquals("bread", row(l, 2));
        Ui.menu(g, R.id.action_order_by);
        // Index 1 is Newest first: the food item added last leads, and milk, added first, ends the
        // list.
        Ui.chooseItem(1);
        assertEquals(food, row(list(g), 0));
        assertEquals("milk", row(list(g), 2));
        Ui.menu(g, R.id.action_order_by);
        // A-Z puts bread first.
        Ui.chooseItem(2);
        assertEquals("bread", row(list(g), 0));
        // A new activity still shows A-Z, since the order lives in preferences.
        GroceryList_main reopened = org.robolectric.Robolectric.buildActivity(GroceryList_main.class).setup().get();
        assertEquals("bread", row(list(reopened), 0));

        Ui.longClick(list(g), 0);
        Ui.chooseItem(0);
        // The first entry asks for confirmation; the positive press deletes bread, leaving two
        // rows.
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, Ui.count("SELECT COUNT(*) FROM grocery_list WHERE list_item = 'bread'"));
        assertEquals(2, list(g).getAdapter().getCount());
        // After a delete, a long press acts on the row now shown there.
        Ui.longClick(list(g), 0);
        Ui.chooseItem(2);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith(row(list(g), 0) + "\n"));
    }

    @Test
    public void exercisesAddDeleteOwnKeepDefaultsAndSort() throws Exception {
        MainActivity main = Ui.setUp("21DF", 150, 0);
        int defaults = Ui.count("SELECT COUNT(*) FROM exercises");
        // Order 1 is stored before opening, so the first rows are the defaults.
        Ui.prefs().edit().putInt("list_orderby", 1).commit();
        Ui.drawer(main, 5);
        Exercises_main e = Ui.next(main, Exercises_main.class);
        assertEquals(defaults, list(e).getAdapter().getCount());

        // Adding with an empty field only shows the toast.
        Ui.click(e, R.id.btn_add);
        assertEquals("Type an exercise first", ShadowToast.getTextOfLatestToast());
        type(e, "Zumba");
        Ui.click(e, R.id.btn_add);
        assertEquals(defaults + 1, list(e).getAdapter().getCount());
        // Order 1: the defaults first, so the own exercise is last.
        ListView l = list(e);
        assertEquals("Zumba", row(l, defaults));

        Ui.longClick(l, 0);
        // A default exercise's long press shows this dialog, and its negative button deletes
        // nothing.
        assertEquals("Default Exercise", Ui.alertTitle().toString());
        Ui.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(defaults + 1, Ui.count("SELECT COUNT(*) FROM exercises"));

        Ui.menu(e, R.id.action_order_by);
        Ui.chooseItem(1);
        // Newest first and Z-A both put Zumba at the top.
        assertEquals("Zumba", row(list(e), 0));
        Ui.menu(e, R.id.action_order_by);
        Ui.chooseItem(3);
        assertEquals("Zumba", row(list(e), 0));

        // A grocery item with the same id must survive the exercise's delete.
        int id = Ui.count("SELECT _id FROM exercises WHERE list_item = 'Zumba'");
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
                e.getDatabasePath(Ui.dbName()).getPath(), null, 0);
        db.execSQL("INSERT INTO grocery_list (_id, list_id, user_name, list_item, list_item_complete) VALUES (?, 1, 'username', 'eggs', 0)",
                new Object[]{id});
        db.close();
        Ui.longClick(list(e), 0);
        Ui.chooseItem(0);
        // Deleting Zumba removes it from exercises only; eggs, sharing its _id, remain in
        // grocery_list.
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, Ui.count("SELECT COUNT(*) FROM exercises WHERE list_item = 'Zumba'"));
        assertEquals(1, Ui.count("SELECT COUNT(*) FROM grocery_list WHERE list_item = 'eggs'"));
        assertEquals(defaults, list(e).getAdapter().getCount());
        // After a delete, a long press acts on the row now shown there.
        Ui.longClick(list(e), 0);
        assertEquals("Default Exercise", Ui.alertTitle().toString());
    }
}
