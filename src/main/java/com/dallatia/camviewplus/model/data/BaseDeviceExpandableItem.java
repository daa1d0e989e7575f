package com.dallatia.camviewplus.model.data;

import android.databinding.BaseObservable;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * An expandable list row (level 0) whose sub items are its channels. It is a BaseObservable so
 * the layouts that bind a device can register on it, and an IExpandable so the expandable
 * adapters can open it; the sub items are channelList itself.
 */
public abstract class BaseDeviceExpandableItem<T> extends BaseObservable implements IExpandable<T>, MultiItemEntity {
    protected List<T> channelList = new ArrayList<>();

    @Override
    public List<T> getSubItems() {
        return channelList;
    }

    public boolean hasSubItem() {
        return channelList != null && channelList.size() > 0;
    }

    public void setSubItems(List<T> list) {
        channelList = list;
    }

    public T getSubItem(int position) {
        return hasSubItem() && position < channelList.size() ? channelList.get(position) : null;
    }

    public int getSubItemPosition(T subItem) {
        return channelList != null ? channelList.indexOf(subItem) : -1;
    }

    public void addSubItem(T subItem) {
        channelList.add(subItem);
    }

    public boolean removeSubItem(T subItem) {
        return channelList != null && channelList.remove(subItem);
    }

    public boolean contains(T subItem) {
        return channelList != null && channelList.contains(subItem);
    }

    @Override
    public int getItemType() {
        return getLevel();
    }
}
