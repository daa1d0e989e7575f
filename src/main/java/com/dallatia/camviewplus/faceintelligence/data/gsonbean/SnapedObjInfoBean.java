package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

/**
 * An object (person or vehicle) a camera snapped: its id, channel and time, the object picture and the background (base64).
 */
public class SnapedObjInfoBean {
    private long UUId;
    private int Chn;
    private long StartTime;
    private String ObjectImage;
    private String Background;

    public long getUUId() {
        return UUId;
    }

    public void setUUId(long uUId) {
        this.UUId = uUId;
    }

    public int getChn() {
        return Chn;
    }

    public void setChn(int chn) {
        this.Chn = chn;
    }

    public long getStartTime() {
        return StartTime;
    }

    public void setStartTime(long startTime) {
        this.StartTime = startTime;
    }

    public String getObjectImage() {
        return ObjectImage;
    }

    public void setObjectImage(String objectImage) {
        this.ObjectImage = objectImage;
    }

    public String getBackground() {
        return Background;
    }

    public void setBackground(String background) {
        this.Background = background;
    }
}
