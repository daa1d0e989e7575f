/*
 * Plain data holder for one recorded clip: record id, device name, channel number, video file
 * name, an image name kept with it, and the save time as a String. Each field has a getter and
 * setter, and no value is checked.
 */
package com.dallatia.camviewplus.db.transfer.entity;

public class VideoRecord {

    private Long id;
    private String deviceName;
    private int channel;
    private String imageName;
    private String videoName;
    private String saveTime;

    public VideoRecord(){}

    /**
     * videoName comes before imageName in this parameter list, the reverse of the field order;
     * both are Strings, so swapped arguments compile without warning.
     */
    public VideoRecord(Long id, String deviceName, int channel, String videoName, String imageName, String saveTime) {
        this.id = id;
        this.deviceName = deviceName;
        this.channel = channel;
        this.videoName = videoName;
        this.imageName = imageName;
        this.saveTime = saveTime;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
}
