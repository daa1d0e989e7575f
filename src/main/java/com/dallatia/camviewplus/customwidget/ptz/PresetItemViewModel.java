/*
 * Handles clicks on the preset rows, with one instance shared by every row and the row's model
 * arriving in each call. A plain click, or any set, call or clear action, first makes that row the
 * only checked entry of the adapter's list. Each action then passes the row's getIndex value to
 * the callback, if one was given.
 */
package com.dallatia.camviewplus.customwidget.ptz;

import android.content.Context;
import android.view.View;

import com.dallatia.camviewplus.adapter.PtzPresetRecyclerAdapter;
import com.dallatia.camviewplus.model.PtzPresetPointModel;

/**
 * Shared by all preset rows; the row's model comes with each click.
 */
public class PresetItemViewModel {
    private Context context;
    private PtzPresetRecyclerAdapter adapter;
    private PresetCallback callback;

    public PresetItemViewModel(Context context, PtzPresetRecyclerAdapter adapter, PresetCallback callback) {
        this.context = context;
        this.adapter = adapter;
        this.callback = callback;
    }

    public void onClick(View view, PtzPresetPointModel model) {
        // Compared by reference, so selection moves to this row and no other row stays checked.
        for (PtzPresetPointModel item : adapter.getData()) {
            item.setChecked(item == model);
        }
    }

    public void onPointSet(View view, PtzPresetPointModel model) {
        onClick(view, model);
        if (callback != null) {
            callback.setPoint(model.getIndex());
        }
    }

    public void onPointCall(View view, PtzPresetPointModel model) {
        onClick(view, model);
        if (callback != null) {
            callback.callPoint(model.getIndex());
        }
    }

    public void onPointClear(View view, PtzPresetPointModel model) {
        onClick(view, model);
        if (callback != null) {
            callback.clearPoint(model.getIndex());
        }
    }
}
