/*
 * Holds one face record of two long ids, a String Feature, an int FtVersion and a String Image,
 * mapped field-for-field by Gson.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

public class ExtFaceInfoBean {

    /**
     * FaceId and Id are separate keys, and this class defines no equals, so two instances compare
     * by identity even when both ids match.
     */
    private long FaceId;
    private String Feature;
    private int FtVersion;
    private long Id;
    private String Image;

    public long getFaceId() {
        return FaceId;
    }

    public String getFeature() {
        return Feature;
    }

    public int getFtVersion() {
        return FtVersion;
    }

    public long getId() {
        return Id;
    }

    public String getImage() {
        return Image;
    }

    public void setFaceId(long FaceId) {
        this.FaceId = FaceId;
    }

    public void setFeature(String Feature) {
        this.Feature = Feature;
    }

    public void setFtVersion(int FtVersion) {
        this.FtVersion = FtVersion;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public void setImage(String Image) {
        this.Image = Image;
    }
}
