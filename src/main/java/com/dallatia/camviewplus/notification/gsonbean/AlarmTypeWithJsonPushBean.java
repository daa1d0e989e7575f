/*
 * Models a JSON message with a msgType string and a data object whose nine members each describe
 * one alarm kind. Seven of those members hold only a list of Integer named ChnFlags. The face
 * member instead holds a list of groups, each with its own ChnFlags plus an int Id and a Name. The
 * HDD member holds two ints and no list. No method validates, converts or relates one field to
 * another, so any meaning of msgType or of the flag values lies with the code that reads the bean.
 */
package com.dallatia.camviewplus.notification.gsonbean;

import java.util.List;

public class AlarmTypeWithJsonPushBean {
    private DataBean data;
    /**
     * Kept as a raw String; nothing here checks it against a set of values, and it stays null if
     * the message lacks it.
     */
    private String msgType;

    public DataBean getData() {
        return data;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public static class DataBean {
        private FaceAlarmBean FaceAlarm;
        private HddAlarmBean HddAlarm;
        private HumanVehicleBean HumanVehicle;
        private IOAlarmBean IOAlarm;
        private LowPowerBean LowPower;
        private MotionAlarmBean MotionAlarm;
        private PIRAlarmBean PIRAlarm;
        private SmartAlarmBean SmartAlarm;
        private VideoLossBean VideoLoss;

        public FaceAlarmBean getFaceAlarm() {
            return FaceAlarm;
        }

        public HddAlarmBean getHddAlarm() {
            return HddAlarm;
        }

        public HumanVehicleBean getHumanVehicle() {
            return HumanVehicle;
        }

        public IOAlarmBean getIOAlarm() {
            return IOAlarm;
        }

        public LowPowerBean getLowPower() {
            return LowPower;
        }

        public MotionAlarmBean getMotionAlarm() {
            return MotionAlarm;
        }

        public PIRAlarmBean getPIRAlarm() {
            return PIRAlarm;
        }

        public SmartAlarmBean getSmartAlarm() {
            return SmartAlarm;
        }

        public VideoLossBean getVideoLoss() {
            return VideoLoss;
        }

        public void setFaceAlarm(FaceAlarmBean FaceAlarm) {
            this.FaceAlarm = FaceAlarm;
        }

        public void setHddAlarm(HddAlarmBean HddAlarm) {
            this.HddAlarm = HddAlarm;
        }

        public void setHumanVehicle(HumanVehicleBean HumanVehicle) {
            this.HumanVehicle = HumanVehicle;
        }

        public void setIOAlarm(IOAlarmBean IOAlarm) {
            this.IOAlarm = IOAlarm;
        }

        public void setLowPower(LowPowerBean LowPower) {
            this.LowPower = LowPower;
        }

        public void setMotionAlarm(MotionAlarmBean MotionAlarm) {
            this.MotionAlarm = MotionAlarm;
        }

        public void setPIRAlarm(PIRAlarmBean PIRAlarm) {
            this.PIRAlarm = PIRAlarm;
        }

        public void setSmartAlarm(SmartAlarmBean SmartAlarm) {
            this.SmartAlarm = SmartAlarm;
        }

        public void setVideoLoss(VideoLossBean VideoLoss) {
            this.VideoLoss = VideoLoss;
        }

        /**
         * This class and the six other ChnFlags-only classes below have the same shape but are
         * separate types, so a change to one leaves the rest untouched.
         */
        public static class HumanVehicleBean {
            private List<Integer> ChnFlags;

            public List<Integer> getChnFlags() {
                return ChnFlags;
            }

            public void setChnFlags(List<Integer> ChnFlags) {
                this.ChnFlags = ChnFlags;
            }
        }

        public static class FaceAlarmBean {
            /**
             * Each group carries its own ChnFlags, so unlike its sibling members the face alarm
             * has no single flag list to read directly.
             */
            private List<GroupBean> Group;

            public List<GroupBean> getGroup() {
                return Group;
            }

            public void setGroup(List<GroupBean> Group) {
                this.Group = Group;
            }

            /**
             * Id defaults to 0 and Name to null when the message omits them, so a real Id of 0
             * cannot be told apart from a missing one here.
             */
            public static class GroupBean {
                private List<Integer> ChnFlags;
                private int Id;
                private String Name;

                public List<Integer> getChnFlags() {
                    return ChnFlags;
                }

                public int getId() {
                    return Id;
                }

                public String getName() {
                    return Name;
                }

                public void setChnFlags(List<Integer> ChnFlags) {
                    this.ChnFlags = ChnFlags;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }
            }
        }

        public static class VideoLossBean {
            private List<Integer> ChnFlags;

            /**
             * Returns the stored list itself, not a copy; it is null rather than empty when
             * ChnFlags was absent.
             */
            public List<Integer> getChnFlags() {
                return ChnFlags;
            }

            public void setChnFlags(List<Integer> ChnFlags) {
                this.ChnFlags = ChnFlags;
            }
        }

        public static class SmartAlarmBean {
            private List<Integer> ChnFlags;

            public List<Integer> getChnFlags() {
                return ChnFlags;
            }

            public void setChnFlags(List<Integer> ChnFlags) {
                this.ChnFlags = ChnFlags;
            }
        }

        public static class PIRAlarmBean {
            private List<Integer> ChnFlags;

            public List<Integer> getChnFlags() {
                return ChnFlags;
            }

            public void setChnFlags(List<Integer> ChnFlags) {
                this.ChnFlags = ChnFlags;
            }
        }

        public static class MotionAlarmBean {
            private List<Integer> ChnFlags;

            public List<Integer> getChnFlags() {
                return ChnFlags;
            }

            public void setChnFlags(List<Integer> ChnFlags) {
                this.ChnFlags = ChnFlags;
            }
        }

        public static class LowPowerBean {
            private List<Integer> ChnFlags;

            public List<Integer> getChnFlags() {
                return ChnFlags;
            }

            public void setChnFlags(List<Integer> ChnFlags) {
                this.ChnFlags = ChnFlags;
            }
        }

        public static class IOAlarmBean {
            private List<Integer> ChnFlags;

            public List<Integer> getChnFlags() {
                return ChnFlags;
            }

            public void setChnFlags(List<Integer> ChnFlags) {
                this.ChnFlags = ChnFlags;
            }
        }

        /**
         * Holds two ints instead of a channel list; both read 0 when absent, so a zero Enabled and
         * a missing Enabled look the same to callers.
         */
        public static class HddAlarmBean {
            private int Enabled;
            private int Type;

            public int getEnabled() {
                return Enabled;
            }

            public int getType() {
                return Type;
            }

            public void setEnabled(int Enabled) {
                this.Enabled = Enabled;
            }

            public void setType(int Type) {
                this.Type = Type;
            }
        }
    }
}
