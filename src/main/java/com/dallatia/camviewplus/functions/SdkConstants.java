/*
 * Groups constant values used with the SDK: string command names for AI face and object
 * operations, int-backed enums for AI result codes and for detection, accept and access types,
 * string-backed video viewer messages, and plain int codes. Each enum stores its number or string
 * in a field set by its constructor and exposes it through getValue. Only AccessType adds a
 * reverse lookup from int to constant.
 */
package com.dallatia.camviewplus.functions;

public class SdkConstants {
    /**
     * Each constant's string is a command name made of "AI_" followed by a camel-case phrase.
     */
    public static class AiFaceCommands {
        public static final String GET_GROUP_CONFIG = "AI_getGroupConfig";
        public static final String SEARCH_ADDED_FACES = "AI_searchAddedFaces";
        public static final String GET_ADDED_FACES = "AI_getAddedFaces";
        public static final String GET_ADDED_FACES_BY_ID = "AI_getAddedFacesById";
        public static final String SEARCH_SNAPED_FACES = "AI_searchSnapedFaces";
        public static final String GET_SNAPED_FACES_BY_ID = "AI_getSnapedFacesById";
        public static final String GET_SNAPED_OBJECTS_BY_ID = "AI_getSnapedObjectsById";
        public static final String SEARCH_SNAPED_OBJECTS = "AI_searchSnapedObjects";
        public static final String ADD_FACES = "AI_addFaces";
        public static final String MODIFY_FACES = "AI_modifyFaces";
        public static final String ADD_COMPARE_FACES = "AI_addCompareFaces";
        public static final String GET_SNAPED_FACES = "AI_getSnapedFaces";
        public static final String GET_SNAPED_OBJECTS = "AI_getSnapedObjects";
        public static final String DELETE_GROUP = "AI_deleteGroup";
        public static final String ADD_GROUP = "AI_addGroup";
        public static final String MODIFY_GROUP = "AI_modifyGroup";
        public static final String DELETE_FACES = "AI_deleteFaces";
        public static final String CHANGE_FACES_GROUP = "AI_changeFacesGroup";
        public static final String ADD_EXTRA_FACES = "AI_addExtraFaces";
        public static final String GET_EXTRA_FACES = "AI_getExtraFaces";
        public static final String DELETE_EXTRA_FACES = "AI_deleteExtraFaces";
    }

    /**
     * Holds the same 21 names and strings as AiFaceCommands, face-named commands included, in a
     * different order, so either class yields identical command strings.
     */
    public static class AiObjectCommands {
        public static final String GET_GROUP_CONFIG = "AI_getGroupConfig";
        public static final String SEARCH_ADDED_FACES = "AI_searchAddedFaces";
        public static final String GET_ADDED_FACES = "AI_getAddedFaces";
        public static final String GET_ADDED_FACES_BY_ID = "AI_getAddedFacesById";
        public static final String SEARCH_SNAPED_FACES = "AI_searchSnapedFaces";
        public static final String SEARCH_SNAPED_OBJECTS = "AI_searchSnapedObjects";
        public static final String ADD_FACES = "AI_addFaces";
        public static final String MODIFY_FACES = "AI_modifyFaces";
        public static final String ADD_COMPARE_FACES = "AI_addCompareFaces";
        public static final String GET_SNAPED_FACES = "AI_getSnapedFaces";
        public static final String GET_SNAPED_OBJECTS = "AI_getSnapedObjects";
        public static final String GET_SNAPED_FACES_BY_ID = "AI_getSnapedFacesById";
        public static final String GET_SNAPED_OBJECTS_BY_ID = "AI_getSnapedObjectsById";
        public static final String DELETE_GROUP = "AI_deleteGroup";
        public static final String ADD_GROUP = "AI_addGroup";
        public static final String MODIFY_GROUP = "AI_modifyGroup";
        public static final String DELETE_FACES = "AI_deleteFaces";
        public static final String CHANGE_FACES_GROUP = "AI_changeFacesGroup";
        public static final String ADD_EXTRA_FACES = "AI_addExtraFaces";
        public static final String GET_EXTRA_FACES = "AI_getExtraFaces";
        public static final String DELETE_EXTRA_FACES = "AI_deleteExtraFaces";
    }

    /**
     * Success is 0 and each failure is a distinct negative number from -1 to -14. There is no
     * lookup from an int back to a constant here.
     */
    public enum AiResultCode {
        AORT_SUCCESS(0), /// 成功
        AORT_NO_DB(-1), /// 数据库不存在
        AORT_DB_EXEC_FAILED(-2), /// 数据库访问失败
        AORT_CALC_FEATURE_FAILED(-3), /// 计算特征值失败
        AORT_CANCELED(-4), /// 已取消
        AORT_NO_DISK(-5), /// 磁盘不存在
        AORT_DISK_ERROR(-6), /// 磁盘错误
        AORT_EXIST(-7), /// 已存在
        AORT_GROUP_INVALID(-8), /// 分组无效
        AORT_NOT_EXIST(-9), /// 记录不存在
        AORT_MORE_FILE_EXIST(-10), /// 存在多个文件
        AORT_SEARCH_ERROE(-11), /// 搜索错误
        AORT_OVER_MAX_COUNT(-12), /// 超过最大数量
        AORT_UPDATING_FEATURE(-13), /// 正在更新特征值
        AORT_NO_USABLE_IPC(-14); /// 没有可用的IPC

        private final int value;

        AiResultCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ObjectType {
        DLDT_Face(0),  // face
        DLDT_Humanbody(1),  // body
        DLDT_Backgroup(2),  // background
        /**
         * DLDT_Count's value 3 equals the number of constants declared before it.
         */
        DLDT_Count(3);

        private final int value;

        ObjectType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DetectType {
        DLDT_Face(0),  // face
        DLDT_Car(1),
        /**
         * DLDT_Max's value 2 likewise equals the number of constants declared before it.
         */
        DLDT_Max(2);

        private final int value;

        DetectType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum AcceptType {
        ACPT_Face(0),
        ACPT_HumanBody(1),
        ACPT_Vehicle(2);

        private final int value;

        AcceptType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Reuses AcceptType's numbers for the three single types and adds two aggregate entries whose
     * values lie outside AcceptType's 0 to 2.
     */
    public enum AcceptTypeWithAll {
        ACPT_Face(AcceptType.ACPT_Face.getValue()),//  人脸策略
        /**
         * Computed from AcceptType's size: 3 constants plus 1 gives 4, so adding a constant to
         * AcceptType shifts this value.
         */
        ACPT_ALL_Face((AcceptType.values().length + 1)),//  全部人脸策略
        ACPT_HumanBody(AcceptType.ACPT_HumanBody.getValue()),//  人体策略
        ACPT_Vehicle(AcceptType.ACPT_Vehicle.getValue()), //  车辆策略
        /**
         * -1 cannot match any AcceptType value, since those run from 0 to 2.
         */
        ACPT_ALL(-1);//  全部策略

        private final int value;

        AcceptTypeWithAll(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum AccessType {
        DLDT_Allow(0),
        DLDT_Deny(1),
        DLDT_Unknown(2),
        DLDT_Internal(3),
        DLDP_Advance(4);

        private final int value;

        AccessType(int value) {
            this.value = value;
        }

        /**
         * Overloads the built-in name-based valueOf with an int lookup. It scans values() in order
         * and returns the first match, and any unknown number, for example 7 or -1, maps to
         * DLDT_Unknown rather than throwing.
         */
        public static AccessType valueOf(int value) {
            for (AccessType item : AccessType.values()) {
                if (item.getValue() == value) {
                    return item;
                }
            }
            return DLDT_Unknown;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Each constant carries an upper-case key string returned by getValue, distinct from its own
     * name(); for example, StartVideoViewerRender gives "START_VIDEOVIEWER_RENDER".
     */
    public enum VideoViewerMessage {
        StartVideoViewerRender("START_VIDEOVIEWER_RENDER"),  //  开始视频渲染
        StopVideoViewerRender("STOP_VIDEOVIEWER_RENDER"),   //  停止视频渲染
        handle_msg_playback_stream_status("HANDLE_MSG_PLAYBACK_STREAM_STATUS"),  //  回放码流状态
        handle_msg_playback_month_search("HANDLE_MSG_PLAYBACK_MONTH_SEARCH"),  //  月回放数据
        handle_msg_playback_day_search("HANDLE_MSG_PLAYBACK_DAY_SEARCH"),  //  天回放数据
        GetVideoViewerSourcePosition("GET_VIDEOVIEWER_SOURCEPOSITION"),  //  视频源位置
        event_type_record_data_change("EVENT_TYPE_RECORD_DATA_CHANGE"),  //  录像数据变动
        event_type_play_time_change("EVENT_TYPE_PLAY_TIME_CHANGE");

        /**
         * Not final and starts as an empty string, though every constructor call replaces it with
         * the message text.
         */
        String value = "";

        VideoViewerMessage(String message) {
            this.value = message;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Each code equals its suffix, from CODE_1 as 1 up to CODE_6 as 6; interface fields are
     * implicitly public static final.
     */
    public interface IntConstants {
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_6 = 6;
    }
}
