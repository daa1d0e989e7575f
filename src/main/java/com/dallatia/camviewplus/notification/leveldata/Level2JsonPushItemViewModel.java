/*
 * Leaf row of the JSON push list that reports item type 2 and has no children; it only carries a
 * bound name, a bound selected flag, and a position and requestType that callers set and read.
 */
package com.dallatia.camviewplus.notification.leveldata;

import android.databinding.ObservableField;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level2JsonPushItemViewModel implements MultiItemEntity {
    private static final String TAG = Level2JsonPushItemViewModel.class.getSimpleName();

    public ObservableField<String> obserLevelName = new ObservableField<>("");
    public ObservableField<Boolean> obserSelected = new ObservableField<>(false);

    /**
     * Defaults to 0, unlike the level 1 row's -1, so a leaf with no position set reads as position
     * 0.
     */
    private int position;
    private int requestType;

    @Override
    public int getItemType() {
        return 2;
    }


    public int getRequestType() {
        return requestType;
    }

    /**
     * 设置 三级标题的类型
     */
    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
