/*
 * Feeds the home grid from a list of HomeTabBean, one tile each, with the tile's icon resource and
 * name.
 */
package com.bralario.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralario.R;
import com.bralario.model.HomeTabBean;

import java.util.List;

/**
 * The home grid's tiles: one icon and name per bean.
 */
public class HomeTabAdapter extends BaseAdapter {

    public Context context;
    public List<HomeTabBean> tabList;

    public HomeTabAdapter(Context context, List<HomeTabBean> tabList, String type) {
        // The list is kept by reference, so later changes to it show after the grid is told to
        // redraw.
        this.context = context;
        this.tabList = tabList;
    }

    @Override
    public int getCount() {
        return tabList.size();
    }

    @Override
    public HomeTabBean getItem(int position) {
        return tabList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The bean's own id, not the position, so a click handler sees the tile's id.
        return tabList.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled tiles skip inflation; both views are rebound below so no earlier tile's icon or
        // name remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_tab_item, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.tab_icon)).setImageResource(tabList.get(position).getIcon());
        ((TextView) convertView.findViewById(R.id.tab_name)).setText(tabList.get(position).getName());
        return convertView;
    }
}
