/*
 * Handles the start and stop buttons of the cruise rows, with one instance shared by every row.
 * Start makes the clicked row the only checked entry of the adapter's list and then calls the
 * callback. Stop unchecks just that row and calls the callback. A null callback only skips the
 * call.
 */
package com.dallatia.camviewplus.customwidget.ptz;

import android.content.Context;
import android.view.View;

import com.dallatia.camviewplus.adapter.PtzCruiseRecyclerAdapter;
import com.dallatia.camviewplus.model.PtzCuriseModel;

/**
 * Shared by all cruise rows; the row's model comes with each click.
 */
public class CruiseItemViewModel {
    private Context context;
    private PtzCruiseRecyclerAdapter adapter;
    private CruiseCallback callback;

    public CruiseItemViewModel(Context context, PtzCruiseRecyclerAdapter adapter, CruiseCallback callback) {
        this.context = context;
        this.adapter = adapter;
        this.callback = callback;
    }

    public void startCruise(View view, PtzCuriseModel model) {
        select(model);
        if (callback != null) {
            callback.startCruise();
        }
    }

    public void stopCruise(View view, PtzCuriseModel model) {
        model.setChecked(false);
        if (callback != null) {
            callback.stopCruise();
        }
    }

    /**
     * Compared by reference, so only the clicked model ends checked, even if another row holds
     * equal values.
     */
    private void select(PtzCuriseModel model) {
        for (PtzCuriseModel item : adapter.getData()) {
            item.setChecked(item == model);
        }
    }
}
