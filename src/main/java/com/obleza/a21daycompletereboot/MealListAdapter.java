/*
 * Adapts a list of GetLean_meals for an AdapterView, drawing each meal as a meal_item_line row
 * with its notes and seven container values, c1 to c7. The adapter holds the caller's list itself,
 * so each position maps directly onto that list. Rows are recycled through a ViewHolder kept in
 * each view's tag.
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

public class MealListAdapter extends BaseAdapter {

    private List<GetLean_meals> mListe;
    private LayoutInflater inflater;
    /**
     * Program name of the first meal, or "Alpha" when the list is empty; it is set once, in the
     * constructor.
     */
    String sched;

    public MealListAdapter(Context context, List<GetLean_meals> vListe){
        inflater = LayoutInflater.from(context);
        this.mListe =vListe;

        // vListe must not be null, since isEmpty is called on it; an empty list falls back to the
        // default name.
        if (vListe.isEmpty()) {
            sched = "Alpha";
        } else {
            sched = vListe.get(0).getWo_program();
        }
    }

    @Override
    public int getCount() {
        return mListe.size();
    }

    @Override
    public Object getItem(int i) {
        return mListe.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return i;
    } // end getItemId()...

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        // A row is inflated and its views looked up only when no recycled view is offered.
        // Recycled rows reuse the holder from the tag, so every text below must be set on each
        // call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.meal_item_line, parent, false);
            holder = new ViewHolder();
            holder.secondLine = (TextView)convertView.findViewById(R.id.secondLine);
            holder.c1 = (TextView)convertView.findViewById(R.id.tv_c1);
            holder.c2 = (TextView)convertView.findViewById(R.id.tv_c2);
            holder.c3 = (TextView)convertView.findViewById(R.id.tv_c3);
            holder.c4 = (TextView)convertView.findViewById(R.id.tv_c4);
            holder.c5 = (TextView)convertView.findViewById(R.id.tv_c5);
            holder.c6 = (TextView)convertView.findViewById(R.id.tv_c6);
            holder.c7 = (TextView)convertView.findViewById(R.id.tv_c7);
            // ViewHolder to the layout....
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Below sets the VALUE to the line for the user to see...
        holder.secondLine.setText(mListe.get(position).getMeal_notes());

        // All seven columns come from the M1_c getters and are turned into text with
        // String.valueOf.
        holder.c1.setText(String.valueOf(mListe.get(position).getM1_c1()));
        holder.c2.setText(String.valueOf(mListe.get(position).getM1_c2()));
        holder.c3.setText(String.valueOf(mListe.get(position).getM1_c3()));
        holder.c4.setText(String.valueOf(mListe.get(position).getM1_c4()));
        holder.c5.setText(String.valueOf(mListe.get(position).getM1_c5()));
        holder.c6.setText(String.valueOf(mListe.get(position).getM1_c6()));
        holder.c7.setText(String.valueOf(mListe.get(position).getM1_c7()));

        // Return the final view to inflate
        return convertView;
    }

    /*
    PRIVATE CLASS VIEWHOLDER
     */
    private class ViewHolder {
        /**
         * Holds the row's views so that findViewById runs once per inflated row.
         */
        RelativeLayout item;
        TextView secondLine;
        TextView c1, c2, c3, c4, c5, c6, c7;

    } // end of ViewHolder...


}
