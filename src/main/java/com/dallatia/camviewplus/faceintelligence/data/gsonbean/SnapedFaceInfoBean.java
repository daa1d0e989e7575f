package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

/**
 * A face a camera snapped: its id, channel and time, the face picture and the background (base64).
 */
public class SnapedFaceInfoBean {
    private long UUId;
    private int Chn;
    private long StartTime;
    private String FaceImage;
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

    public String getFaceImage() {
        return FaceImage;
    }

    public void setFaceImage(String faceImage) {
        this.FaceImage = faceImage;
    }

    public String getBackground() {
        return Background;
    }

    public void setBackground(String background) {
        this.Background = background;
    }
}
