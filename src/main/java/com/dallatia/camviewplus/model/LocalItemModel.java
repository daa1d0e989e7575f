/*
 * Represents one row of the local settings screen for a multi-type list adapter, which reads the
 * row's layout type through getItemType. Switch handling is a two-step sequence: onSwitchTouch
 * records that the user touched the switch, and onSwitchChange acts only when that flag is set.
 * This means checked changes made in code are ignored. The row's title is compared with localized
 * strings to choose which boolean preference to store, and the lock-screen row also posts an
 * EventMessage on the default EventBus.
 */
package com.dallatia.camviewplus.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.local.EventMessage;
import com.dallatia.camviewplus.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;

public class LocalItemModel implements MultiItemEntity {

    ObservableField<String> title = new ObservableField<>();
    public final ObservableBoolean isOpenSwitch = new ObservableBoolean(false);
    /**
     * Set by onSwitchTouch and cleared by the next onSwitchChange.
     */
    private Boolean isTouched = false;
    //显示条目类型
    private int showType;

    public LocalItemModel(String title,  int type) {

        this.title.set(title);
        this.showType = type;
    }

    @Override
    public int getItemType() {
        return showType;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    /**
     * For example, a user tapping the lock-screen switch on causes touch to set the flag and then
     * this call with isChecked true, which stores configLockScreen=true and posts
     * EventMessage(256, true). When the title matches none of the four strings, the flag is still
     * cleared but nothing is stored.
     */
    public void onSwitchChange(final CompoundButton compoundButton, final boolean isChecked) {
        if (isTouched)
        {
            isTouched = false;
            if (Utils.getApp().getString(R.string.LOCALSETTING_LOCKED_SCREEN).equals(title.get())) {
                isOpenSwitch.set(isChecked);
                PreferenceUtils.setBoolean(compoundButton.getContext(), "configLockScreen", isChecked);
                EventBus.getDefault().post(new EventMessage(256, isChecked));
            }
            else if (Utils.getApp().getString(R.string.ids_clean_cache).equals(title.get())) {
                isOpenSwitch.set(isChecked);
                PreferenceUtils.setBoolean(compoundButton.getContext(), "configClearCache", isChecked);
            }
            else if (Utils.getApp().getString(R.string.PLAYBACK_SYNC_PLAY).equals(title.get())) {
                isOpenSwitch.set(isChecked);
                PreferenceUtils.setBoolean(compoundButton.getContext(), "configSyncPlay", isChecked);
            }
            else if (Utils.getApp().getString(R.string.LOCALSETTING_DISABLE_HARDWARE_DECODE).equals(title.get())) {
                isOpenSwitch.set(isChecked);
                PreferenceUtils.setBoolean(compoundButton.getContext(), "configHardwareDecode", isChecked);
            }
        }
    }

    /**
     * Returning false leaves the touch unconsumed, so the switch still toggles normally and fires
     * onSwitchChange afterwards.
     */
    public boolean onSwitchTouch(View compoundButton, MotionEvent motionEvent) {
        isTouched = true;
        return false;
    }
}
