/*
 * Models a push message made of a description string, two notification style strings, a title
 * holding a loc-key string and a loc-args list, and a custom_content object whose single key
 * member carries the alarm details. Every detail in KeyBean, including times, ids and the HDD
 * fields, is a String, so any numeric parsing or checking is left to whoever reads it. Gson's
 * @SerializedName on the title fields binds hyphenated JSON keys that cannot be Java identifiers,
 * while the other fields bind by their own names.
 */
package com.dallatia.camviewplus.notification.gsonbean.baidupush;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaiduAlarmBean {

    private CustomContentBean custom_content;
    private String description;
    /**
     * Held as Strings; nothing in this class parses or checks them.
     */
    private String notification_basic_style;
    private String notification_builder_id;
    private TitleBean title;

    public CustomContentBean getCustom_content() {
        return custom_content;
    }

    public String getDescription() {
        return description;
    }

    public String getNotification_basic_style() {
        return notification_basic_style;
    }

    public String getNotification_builder_id() {
        return notification_builder_id;
    }

    public TitleBean getTitle() {
        return title;
    }

    public void setCustom_content(CustomContentBean custom_content) {
        this.custom_content = custom_content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNotification_basic_style(String notification_basic_style) {
        this.notification_basic_style = notification_basic_style;
    }

    public void setNotification_builder_id(String notification_builder_id) {
        this.notification_builder_id = notification_builder_id;
    }

    public void setTitle(TitleBean title) {
        this.title = title;
    }

    /**
     * Wrapper with one member, key; the alarm details sit one level deeper, so a reader goes from
     * custom_content to key to the field, null-checking each step.
     */
    public static class CustomContentBean {
        private KeyBean key;

        public KeyBean getKey() {
            return key;
        }

        public void setKey(KeyBean key) {
            this.key = key;
        }

        /**
         * Because every field is a String, an absent value reads as null rather than 0, and ids or
         * times arrive unparsed.
         */
        public static class KeyBean {
            private String alarmTime;
            private String alarmType;
            private String channelID;
            private String channelName;
            private String faceId;
            private String faceName;
            private String groupId;
            private String groupName;
            /**
             * The capitalised spellings HDDModel, HDDSN and HDDState are what binds to the JSON
             * keys by name, and the accessor names follow the same spelling.
             */
            private String HDDModel;
            private String HDDSN;
            private String HDDState;
            private String ioName;
            private String objType;
            private String pushID;
            /**
             * timeDiff has two f's here, unlike TimeDif in DallatiaMessageBean. Each spelling
             * matches its own payload, so neither should be changed to match the other.
             */
            private String timeDiff;

            public String getAlarmTime() {
                return alarmTime;
            }

            public String getAlarmType() {
                return alarmType;
            }

            public String getChannelID() {
                return channelID;
            }

            public String getChannelName() {
                return channelName;
            }

            public String getFaceId() {
                return faceId;
            }

            public String getFaceName() {
                return faceName;
            }

            public String getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public String getHDDModel() {
                return HDDModel;
            }

            public String getHDDSN() {
                return HDDSN;
            }

            public String getHDDState() {
                return HDDState;
            }

            public String getIoName() {
                return ioName;
            }

            public String getObjType() {
                return objType;
            }

            public String getPushID() {
                return pushID;
            }

            public String getTimeDiff() {
                return timeDiff;
            }

            public void setAlarmTime(String alarmTime) {
                this.alarmTime = alarmTime;
            }

            public void setAlarmType(String alarmType) {
                this.alarmType = alarmType;
            }

            public void setChannelID(String channelID) {
                this.channelID = channelID;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public void setFaceId(String faceId) {
                this.faceId = faceId;
            }

            public void setFaceName(String faceName) {
                this.faceName = faceName;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public void setHDDModel(String HDDModel) {
                this.HDDModel = HDDModel;
            }

            public void setHDDSN(String HDDSN) {
                this.HDDSN = HDDSN;
            }

            public void setHDDState(String HDDState) {
                this.HDDState = HDDState;
            }

            public void setIoName(String ioName) {
                this.ioName = ioName;
            }

            public void setObjType(String objType) {
                this.objType = objType;
            }

            public void setPushID(String pushID) {
                this.pushID = pushID;
            }

            public void setTimeDiff(String timeDiff) {
                this.timeDiff = timeDiff;
            }
        }
    }

    public static class TitleBean {
        /**
         * A hyphen is not allowed in a Java field name, so this annotation maps loc-args onto
         * locargs; the Java name can change freely as long as the annotation stays.
         */
        @SerializedName("loc-args")
        private List<String> locargs;
        /**
         * Same mapping for loc-key; lockey is only the Java-side name.
         */
        @SerializedName("loc-key")
        private String lockey;

        /**
         * Returns the bound list directly; it is null, not empty, when loc-args is absent.
         */
        public List<String> getLocargs() {
            return locargs;
        }

        public String getLockey() {
            return lockey;
        }

        public void setLocargs(List<String> locargs) {
            this.locargs = locargs;
        }

        public void setLockey(String lockey) {
            this.lockey = lockey;
        }
    }
}
