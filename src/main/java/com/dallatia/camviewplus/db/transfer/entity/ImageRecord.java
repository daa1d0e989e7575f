/*
 * Plain data holder for one saved snapshot: record id, device name, channel number, image file
 * name and save time, each with a getter and setter. The save time is a String, so the class puts
 * no rule on its format.
 */
package com.dallatia.camviewplus.db.transfer.entity;

public class ImageRecord {

    private Long id;
    private String deviceName;
    private int channel;
    private String imageName;
    private String saveTime;

    public ImageRecord(){}

    /**
     * Sets all five fields in parameter order; a null name or time is stored as given.
     */
    public ImageRecord(Long id, String deviceName, int channel, String imageName, String saveTime) {
        this.id = id;
        this.deviceName = deviceName;
        this.channel = channel;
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

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }



    public String getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
}
