/*
 * Describes a menu entry made of an icon resource ID, a title and a count. The count is held in
 * two independent places: the observable obserCount for binding, and the plain count field behind
 * getCount and setCount. setCount never updates obserCount.
 */
package com.dallatia.camviewplus.model;

import android.databinding.ObservableField;

public class MenuItem {

    private String title;

    private int resId;

    /**
     * Starts at 0 unless the three-argument constructor supplies a different observable.
     */
    public ObservableField<Integer> obserCount = new ObservableField<>(0);

    private int count;

    public MenuItem(int resId, String title) {
        this.resId = resId;
        this.title = title;
    }

    /**
     * Keeps the caller's observable itself, so updates made through it elsewhere show up in this
     * item.
     */
    public MenuItem(int resId, String title, ObservableField<Integer> obserCount) {
        this.title = title;
        this.resId = resId;
        this.obserCount = obserCount;
    }

    public int getCount() {
        return count;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
