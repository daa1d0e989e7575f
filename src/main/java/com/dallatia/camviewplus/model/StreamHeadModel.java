/*
 * Acts as a group header in an expandable list of stream settings, with StreamItemModel rows as
 * its children through AbstractExpandableItem. Each header holds a stream type and its name and
 * value, along with the frame rate, bitrate, resolution and maximum frame rate. Every instance
 * reports item type 0 and level 0. The numeric fields are stored as given, with no checks between
 * them.
 */
package com.dallatia.camviewplus.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.model.data.RSDefine;

public class StreamHeadModel extends AbstractExpandableItem<StreamItemModel> implements MultiItemEntity{

    private String typeValue;
    private String typeName;
    private RSDefine.StreamType streamType;

    private int Fps;
    private int Bitrate;

    /**
     * Height and width are stored separately, and neither setter checks the other.
     */
    private int ResolutionHight;
    private int ResolutionWidth;

    /**
     * Kept apart from Fps, and setFps does not clamp to this limit.
     */
    private int maxFramerate;


    /**
     * Constant 0, so the multi-type adapter shows every header with the layout registered for type
     * 0.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Level 0 places the header at the top of the expandable hierarchy.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    public int getBitrate() {
        return Bitrate;
    }

    public int getFps() {
        return Fps;
    }

    public int getMaxFramerate() {
        return maxFramerate;
    }

    public int getResolutionHight() {
        return ResolutionHight;
    }

    public int getResolutionWidth() {
        return ResolutionWidth;
    }

    public RSDefine.StreamType getStreamType() {
        return streamType;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setBitrate(int bitrate) {
        Bitrate = bitrate;
    }

    public void setFps(int fps) {
        Fps = fps;
    }

    public void setMaxFramerate(int maxFramerate) {
        this.maxFramerate = maxFramerate;
    }

    public void setResolutionHight(int resolutionHight) {
        ResolutionHight = resolutionHight;
    }

    public void setResolutionWidth(int resolutionWidth) {
        ResolutionWidth = resolutionWidth;
    }

    public void setStreamType(RSDefine.StreamType streamType) {
        this.streamType = streamType;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }
}
