/*
 * Holds one selectable option row in the expandable stream settings list. It keeps its label,
 * checked state and option type, a link to its head row, and the resolution and frame rate values
 * the option stands for.
 */
package com.dallatia.camviewplus.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.model.data.RSDefine;

/**
 * One option row under a StreamHeadModel: a stream type, resolution, frame rate or bitrate
 * (type 0-3; parentPos is the head row it belongs to).
 */
public class StreamItemModel implements MultiItemEntity {
    private String item;
    private boolean checked;
    /**
     * The option category from 0 to 3. This differs from getItemType, which is constant.
     */
    private int type;
    private RSDefine.StreamType streamType;
    /**
     * The position of the head row this option belongs to, used to find the group it updates.
     */
    private int parentPos;
    private int resolutionWidth;
    private int resolutionHight;
    /**
     * The index of this resolution in its set.
     */
    private int resolutionsetIndex;
    /**
     * The highest frame rate stored with the option.
     */
    private int maxFramerate;

    @Override
    public int getItemType() {
        // Every option row reports view type 1, so the multi-type adapter gives them all the same
        // layout, whatever their type field.
        return 1;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RSDefine.StreamType getStreamType() {
        return streamType;
    }

    public void setStreamType(RSDefine.StreamType streamType) {
        this.streamType = streamType;
    }

    public int getParentPos() {
        return parentPos;
    }

    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }

    public int getResolutionWidth() {
        return resolutionWidth;
    }

    public void setResolutionWidth(int resolutionWidth) {
        this.resolutionWidth = resolutionWidth;
    }

    public int getResolutionHight() {
        return resolutionHight;
    }

    public void setResolutionHight(int resolutionHight) {
        this.resolutionHight = resolutionHight;
    }

    public int getResolutionsetIndex() {
        return resolutionsetIndex;
    }

    public void setResolutionsetIndex(int resolutionsetIndex) {
        this.resolutionsetIndex = resolutionsetIndex;
    }

    public int getMaxFramerate() {
        return maxFramerate;
    }

    public void setMaxFramerate(int maxFramerate) {
        this.maxFramerate = maxFramerate;
    }
}
