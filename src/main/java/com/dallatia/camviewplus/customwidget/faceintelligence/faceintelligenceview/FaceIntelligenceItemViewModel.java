/*
 * Holds the data for one row of the face intelligence list: a left drawable, a string resource for
 * the text and a right drawable, all kept as resource ids. A click forwards the row's position,
 * inherited from MultiItemData, to the item click callback when one is set.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.dallatia.camviewplus.adapter.multiAdapter.MultiItemData;

public class FaceIntelligenceItemViewModel extends MultiItemData {
    public int leftIconRes;
    public int textId;
    public int rightIconRes;



    public FaceIntelligenceItemViewModel() {

    }

    /**
     * Values are resource ids, not loaded resources; the annotations let lint check what is
     * passed.
     */
    public FaceIntelligenceItemViewModel(@DrawableRes int leftIconRes, @StringRes int textId, @DrawableRes int rightIconRes) {
        this.leftIconRes = leftIconRes;
        this.textId = textId;
        this.rightIconRes = rightIconRes;
    }

    public int getLeftIconRes() {
        return leftIconRes;
    }

    public int getRightIconRes() {
        return rightIconRes;
    }

    public int getTextId() {
        return textId;
    }

    @Override
    public void onItemClick() {
        if(null != mItemClickCallback) {
            mItemClickCallback.onItemClick(position);
        }
    }

    public void setLeftIconRes(int leftIconRes) {
        this.leftIconRes = leftIconRes;
    }

    public void setRightIconRes(int rightIconRes) {
        this.rightIconRes = rightIconRes;
    }

    public void setTextId(int textId) {
        this.textId = textId;
    }
}
