package com.obleza.a21daycompletereboot;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

/**
 * Base of the workout, grocery and exercise list adapters. Each row shows an item's text and
 * whether it is done. The row's check box takes no clicks, so taps and long-presses reach the list.
 */
public abstract class DoneListAdapter<T> extends BaseAdapter {

    private List<T> mListe;
    private LayoutInflater inflater;

    DoneListAdapter(Activity activity, List<T> vListe) {
        inflater = LayoutInflater.from(activity);
        this.mListe = vListe;
    }

    abstract String getText(T item);

    abstract boolean isDone(T item);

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
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_line, parent, false);
        }
        T item = mListe.get(position);
        ((TextView) convertView.findViewById(R.id.item_text)).setText(getText(item));
        ((CheckBox) convertView.findViewById(R.id.item_done)).setChecked(isDone(item));
        return convertView;
    }
}
