/*
 * Exposes an Intent as a data-binding property; the setter stores it and notifies listeners using
 * property id 8.
 */
package com.dallatia.camviewplus.notification;

import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

public class UIUpdateObservable extends BaseObservable {

    public Intent updateUI;

    @Bindable
    public Intent getUpdateUI() {
        return updateUI;
    }

    @Bindable
    public void setUpdateUI(Intent updateUI) {
        this.updateUI = updateUI;
        notifyPropertyChanged(8);
    }
}
