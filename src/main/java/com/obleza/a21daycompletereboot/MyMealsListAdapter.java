/*
 * Feeds a list view with one row per GetLean_meals item, showing the meal notes and seven values
 * from the item's getM1_c1 through getM1_c7 getters. The constructor keeps the given list and
 * takes the program name from its first item. getView reads the list by position each time a row
 * is drawn, and it reuses row views through a holder kept in the view's tag.
 */
package com.obleza.a21daycompletereboot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class MyMealsListAdapter extends BaseAdapter {

    private List<GetLean_meals> mListe;
    private LayoutInflater inflater;
    String sched;

    /**
     * The list must not be null, since isEmpty is called on it. sched is read once here, so items
     * added to the list later do not change it.
     */
    public MyMealsListAdapter(Context context, List<GetLean_meals> liste){
        inflater = LayoutInflater.from(context);
        mListe = liste;
        if (mListe.isEmpty()){
            sched = "Alpha";
        }else {
            sched = mListe.get(0).getWo_program();
        }
    }

    @Override
    public int getCount() {

        return mListe.size();
    }

    @Override
    public Object getItem(int position) {

        return mListe.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vi = new ViewHolder();
        // A new row is inflated only when the list view has no recycled one to pass in. The
        // TextView lookups are done once and stored in the tag, so a reused row skips
        // findViewById.
        if (convertView == null ){
            convertView = inflater.inflate(R.layout.meal_item_line, parent, false);
            vi.secondLine = (TextView) convertView.findViewById(R.id.secondLine);
            vi.c1 = (TextView) convertView.findViewById(R.id.tv_c1);
            vi.c2 = (TextView) convertView.findViewById(R.id.tv_c2);
            vi.c3 = (TextView) convertView.findViewById(R.id.tv_c3);
            vi.c4 = (TextView) convertView.findViewById(R.id.tv_c4);
            vi.c5 = (TextView) convertView.findViewById(R.id.tv_c5);
            vi.c6 = (TextView) convertView.findViewById(R.id.tv_c6);
            vi.c7 = (TextView) convertView.findViewById(R.id.tv_c7);


            convertView.setTag(vi);
        }else {
            vi = (ViewHolder) convertView.getTag();
        }
        vi.secondLine.setText(mListe.get(position).getMeal_notes());
        // String.valueOf turns each value into text, because an int passed straight to setText
        // would be read as a string resource id.
        vi.c1.setText(String.valueOf(mListe.get(position).getM1_c1()));
        vi.c2.setText(String.valueOf(mListe.get(position).getM1_c2()));
        vi.c3.setText(String.valueOf(mListe.get(position).getM1_c3()));
        vi.c4.setText(String.valueOf(mListe.get(position).getM1_c4()));
        vi.c5.setText(String.valueOf(mListe.get(position).getM1_c5()));
        vi.c6.setText(String.valueOf(mListe.get(position).getM1_c6()));
        vi.c7.setText(String.valueOf(mListe.get(position).getM1_c7()));
        return convertView;
    }
    private class ViewHolder {
        RelativeLayout item;
        TextView secondLine, c1, c2, c3, c4, c5, c6, c7;
    }
}
