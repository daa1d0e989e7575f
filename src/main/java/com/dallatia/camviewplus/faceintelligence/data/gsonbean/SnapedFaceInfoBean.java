package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

/**
 * A face a camera snapped: its id, channel and time, the face picture and the background (base64),
 * and for a search by picture its similarity to that picture (0-100).
 */
public class SnapedFaceInfoBean {
    private long UUId;
    private int Chn;
    private long StartTime;
    private String FaceImage;
    private String Background;
    private int Similarity;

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

    public int getSimilarity() {
        return Similarity;
    }

    public void setSimilarity(int similarity) {
        this.Similarity = similarity;
    }
}
