/*
 * Adapter for the drawer ListView. It inflates or reuses a data-bound menu_item row and binds the
 * MenuItem at each position through setData. setItemList swaps the whole list and refreshes the
 * view.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.MenuItemBinding;
import com.dallatia.camviewplus.model.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of the drawer menu: icon, title and, for notifications, the unread count.
 */
public class MenuAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    /**
     * Starts empty, so getCount is 0 until setItemList is called.
     */
    private List<MenuItem> mItemList = new ArrayList<>();

    public MenuAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public void setItemList(List<MenuItem> itemList) {
        // The list is stored as passed, not copied, so later changes made by the caller show after
        // the next refresh.
        mItemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItemList.size();
    }

    @Override
    public MenuItem getItem(int position) {
        return mItemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id; ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuItemBinding binding;
        // A recycled row reuses its existing binding instead of inflating again.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(mInflater, R.layout.menu_item, parent, false);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        binding.setData(getItem(position));
        // Applies the new data now, so a reused row does not briefly show the previous item.
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
