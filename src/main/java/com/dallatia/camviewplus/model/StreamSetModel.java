/*
 * Holds one set of video and audio stream settings as plain fields with a getter and setter each,
 * plus option lists for bitrate, frame rate and resolution whose entries are wrapped in small
 * holder objects. Nothing here checks or links the values: each setter stores its argument as
 * given, and each getter returns what was last stored, or the Java default (0 for numbers, null
 * for lists) if nothing was set. toString joins all fields into one line for logging, and the two
 * nested holder classes each wrap a single number under the name item.
 */
package com.dallatia.camviewplus.model;

import java.util.List;

public class StreamSetModel {

    /**
     * The int fields below are stored exactly as set and no setter range-checks them, so what
     * their numbers mean is decided by the code that fills and reads this object.
     */
    private int AMRSwitch;
    private int AudioSwitch;
    private int BitRateMode;
    private int Bitrate;
    /**
     * Entries are LongItem rather than Item, so each bitrate entry holds a 64-bit long while the
     * frame rate and resolution lists hold int values.
     */
    private List<LongItem> BitrateRange;
    private int BitrateType;
    private int CustomBitrate;
    private int Fps;
    /**
     * FrameRateMax and FrameRateMin are separate lists; nothing here keeps them the same length or
     * ties an entry in one to the same position in the other.
     */
    private List<Item> FrameRateMax;
    private List<Item> FrameRateMin;
    private int HaveAudio;
    private int HideEncType;
    private int IFrameInterval;
    private int Num;
    private int ProfileLevel;
    /**
     * Height and width options are also kept in two independent lists that the class never pairs
     * or size-checks.
     */
    private List<Item> ResolutionHight;
    private List<Item> ResolutionWidth;
    private int ResolutionsetIndex;
    private int SoleResolutionMode;
    private int UseJPEG;
    private int UsedEncType;
    private int VideoEncType;
    private int VideoQuality;
    private int ch;

    public int getAMRSwitch() {
        return AMRSwitch;
    }

    public int getAudioSwitch() {
        return AudioSwitch;
    }

    public int getBitRateMode() {
        return BitRateMode;
    }

    public int getBitrate() {
        return Bitrate;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * model; the same holds for the other list getters.
     */
    public List<LongItem> getBitrateRange() {
        return BitrateRange;
    }

    public int getBitrateType() {
        return BitrateType;
    }

    public int getCh() {
        return ch;
    }

    public int getCustomBitrate() {
        return CustomBitrate;
    }

    public int getFps() {
        return Fps;
    }

    public List<Item> getFrameRateMax() {
        return FrameRateMax;
    }

    public List<Item> getFrameRateMin() {
        return FrameRateMin;
    }

    public int getHaveAudio() {
        return HaveAudio;
    }

    public int getHideEncType() {
        return HideEncType;
    }

    public int getIFrameInterval() {
        return IFrameInterval;
    }

    public int getNum() {
        return Num;
    }

    public int getProfileLevel() {
        return ProfileLevel;
    }

    public List<Item> getResolutionHight() {
        return ResolutionHight;
    }

    public List<Item> getResolutionWidth() {
        return ResolutionWidth;
    }

    public int getResolutionsetIndex() {
        return ResolutionsetIndex;
    }

    public int getSoleResolutionMode() {
        return SoleResolutionMode;
    }

    public int getUseJPEG() {
        return UseJPEG;
    }

    public int getUsedEncType() {
        return UsedEncType;
    }

    public int getVideoEncType() {
        return VideoEncType;
    }

    public int getVideoQuality() {
        return VideoQuality;
    }

    public void setAMRSwitch(int AMRSwitch) {
        this.AMRSwitch = AMRSwitch;
    }

    public void setAudioSwitch(int audioSwitch) {
        AudioSwitch = audioSwitch;
    }

    public void setBitRateMode(int bitRateMode) {
        BitRateMode = bitRateMode;
    }

    public void setBitrate(int bitrate) {
        Bitrate = bitrate;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; null is stored as given.
     */
    public void setBitrateRange(List<LongItem> bitrateRange) {
        BitrateRange = bitrateRange;
    }

    public void setBitrateType(int bitrateType) {
        BitrateType = bitrateType;
    }

    public void setCh(int ch) {
        this.ch = ch;
    }

    public void setCustomBitrate(int customBitrate) {
        CustomBitrate = customBitrate;
    }

    public void setFps(int fps) {
        Fps = fps;
    }

    public void setFrameRateMax(List<Item> frameRateMax) {
        FrameRateMax = frameRateMax;
    }

    public void setFrameRateMin(List<Item> frameRateMin) {
        FrameRateMin = frameRateMin;
    }

    public void setHaveAudio(int haveAudio) {
        HaveAudio = haveAudio;
    }

    public void setHideEncType(int hideEncType) {
        HideEncType = hideEncType;
    }

    public void setIFrameInterval(int IFrameInterval) {
        this.IFrameInterval = IFrameInterval;
    }

    public void setNum(int num) {
        Num = num;
    }

    public void setProfileLevel(int profileLevel) {
        ProfileLevel = profileLevel;
    }

    public void setResolutionHight(List<Item> resolutionHight) {
        ResolutionHight = resolutionHight;
    }

    public void setResolutionWidth(List<Item> resolutionWidth) {
        ResolutionWidth = resolutionWidth;
    }

    public void setResolutionsetIndex(int resolutionsetIndex) {
        ResolutionsetIndex = resolutionsetIndex;
    }

    public void setSoleResolutionMode(int soleResolutionMode) {
        SoleResolutionMode = soleResolutionMode;
    }

    public void setUseJPEG(int useJPEG) {
        UseJPEG = useJPEG;
    }

    public void setUsedEncType(int usedEncType) {
        UsedEncType = usedEncType;
    }

    public void setVideoEncType(int videoEncType) {
        VideoEncType = videoEncType;
    }

    public void setVideoQuality(int videoQuality) {
        VideoQuality = videoQuality;
    }

    @Override
    public String toString() {
        // Lists print through their own toString, which calls Item or LongItem toString per entry,
        // for example FrameRateMax=[Item{item=25}]; a list never set prints as null.
        return "StreamSetModel{" +
                "AMRSwitch=" + AMRSwitch +
                ", AudioSwitch=" + AudioSwitch +
                ", BitRateMode=" + BitRateMode +
                ", Bitrate=" + Bitrate +
                ", BitrateRange=" + BitrateRange +
                ", BitrateType=" + BitrateType +
                ", CustomBitrate=" + CustomBitrate +
                ", Fps=" + Fps +
                ", FrameRateMax=" + FrameRateMax +
                ", FrameRateMin=" + FrameRateMin +
                ", HaveAudio=" + HaveAudio +
                ", HideEncType=" + HideEncType +
                ", IFrameInterval=" + IFrameInterval +
                ", Num=" + Num +
                ", ProfileLevel=" + ProfileLevel +
                ", ResolutionHight=" + ResolutionHight +
                ", ResolutionWidth=" + ResolutionWidth +
                ", ResolutionsetIndex=" + ResolutionsetIndex +
                ", SoleResolutionMode=" + SoleResolutionMode +
                ", UseJPEG=" + UseJPEG +
                ", UsedEncType=" + UsedEncType +
                ", VideoEncType=" + VideoEncType +
                ", VideoQuality=" + VideoQuality +
                ", ch=" + ch +
                '}';
    }

    /**
     * Wraps one int as item and is the element type of the frame rate and resolution lists.
     */
    public static class Item{
        private int item;

        public int getItem() {
            return item;
        }

        public void setItem(int item) {
            this.item = item;
        }

        @Override
        public String toString() {
            return "Item{" +
                    "item=" + item +
                    '}';
        }
    }

    /**
     * Same shape as Item but with a long value, used only for BitrateRange; its toString uses the
     * same Item{item=...} form, so both kinds look alike in log output.
     */
    public static class LongItem{
        private long item;

        public long getItem() {
            return item;
        }

        public void setItem(long item) {
            this.item = item;
        }

        @Override
        public String toString() {
            return "Item{" +
                    "item=" + item +
                    '}';
        }
    }
}
