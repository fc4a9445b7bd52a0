package com.obleza.a21daycompletereboot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter for the navigation drawer. Each row shows a DrawerItem's icon and title, in list order,
 * so a row's position is the index MainActivity's drawer click switches on.
 */
public class DrawerAdapter extends ArrayAdapter<DrawerItem> {

    private int layoutResID;

    public DrawerAdapter(Context context, int layoutResourceID, List<DrawerItem> listItems) {
        super(context, layoutResourceID, listItems);
        this.layoutResID = layoutResourceID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(layoutResID, parent, false);
        }
        DrawerItem dItem = getItem(position);
        ((ImageView) convertView.findViewById(R.id.drawer_icon)).setImageResource(dItem.getImgResID());
        ((TextView) convertView.findViewById(R.id.drawer_title)).setText(dItem.getItemName());
        return convertView;
    }
}
