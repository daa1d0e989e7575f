/*
 * Collects the app's shared constant sets as nested enums: action names, event kinds, status
 * codes, device types, stream types, channel abilities, connection types, SDK error codes, alarm
 * types and push types. Most carry an explicit int or String value read through getValue, so their
 * meaning does not depend on declaration order. Each int-backed enum with a static valueOf(int)
 * overload scans values() in order and returns a fixed fallback constant instead of throwing when
 * nothing matches. That fallback is always one of the real constants, so an unknown input cannot
 * be told apart from it.
 */
package com.dallatia.camviewplus.model.data;

public class RSDefine {

    /**
     * Each constant carries its action string, returned by getValue, which is spelled differently
     * from the constant name (TakePhoto gives "ACTION_TAKEPHOTO", ShowDialog gives
     * "ACTION_SHOW_DIALOG").
     */
    public enum ActionEventType {
        ProcessDevicePush("ACTION＿PROCESS_DEVICE_UPUSH"),
        StartProcessDevicePush("ACTION_START_PROCESS_DEVICE_PUSH"),
        EndProcessDevicePush("ACTION_END_PROCESS_DEVICE_PUSH"),
        ShowProgressBar("ACTION_SHOW_PROGRESSBAR"),
        ShowDialog("ACTION_SHOW_DIALOG"),
        DisMissProgressBar("ACTION_DISMISS_PROGRESSBAR"),
        NotifyDataSetChanged("ACTION_NOTIFYDATASETCHANGED"),
        ProcessPlayAlarmVideo("ACTION_PROCESS_PLAY_ALARM_VIDEO"),
        ProcessPlayBackgroudAlarmVideo("ACTION_PROCESS_PLAY_BACKGROUD_ALARM_VIDEO"),
        ProcessServerListVideo("ACTION_PROCESS_SERVERLIST_VIDEO"),
        InitDataFinished("ACTION_INITDATA_FINISHED"),
        ShowToast("ACTION_SHOW_TOAST"),
        ScrollRelcyclerView("ACTION_SCROLLRELCYCLERVIEW"),
        ExpandRecyclerItem("ACTION_EXPANDRECYCLERITEM"),
        CollapseRecyclerItem("ACTION_COLLAPSERECYCLERITEM"),
        ChangeCameraFace("ACTION_CHANGECAMERAFACE"),
        TakePhoto("ACTION_TAKEPHOTO"),
        Flash("ACTION_FLSAH"),
        GetDataWhenClickItem("ACTION_GETDATA_WHEN_CLICKITEM"),
        ObserveExitApp("ACTION_EXIT_APP"),
        ObserveForeground("ACTION_GET_FOREGROUND"),
        ObserveBackground("ACTION_GET_BACKGROUND"),
        ChangeTvTitleNext("ACTION_CHANGE_TVTITLE"),
        FinishActivity("ACTION_FINISH_ACTIVITY"),
        OpenPushSuccess("ACTION_OPEN_PUSH_SUCCESS"),
        OpenPushFail("ACTION_OPEN_PUSH_FAIL"),
        ClosePushSuccess("ACTION_CLOSE_PUSH_SUCCESS"),
        ClosePushFail("ACTION_CLOSE_PUSH_FAIL"),
        AIPlaybackByTime("ACTION_AI_PLAYBACKBYTIME"),
        GetSmartHomeAccount("ACTION_GET_SMART_HOME"),
        SetSmartHomeMainStream("ACTION_SET_SMART_HOME_MAIN_STREAM"),
        ;
        String value;

        ActionEventType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * No explicit values; any code that stores these by ordinal depends on this declaration order.
     */
    public enum EventType {
        /**
         * 通道删除
         */
        ChannelDelete,
        /**
         * 设备登出
         */
        DeviceLogout,
        /**
         * 设备删除
         */
        DeviceDelete,
        /**
         * 设备添加或者删除
         */
        DeviceListUpdate,
        /**
         * 通道添加或者删除
         */
        ChannelListUpdate
    }

    /**
     * The first four values are standard HTTP status codes; 600 to 602 and 700 are app-defined
     * codes above the HTTP range for encryption, unknown and connection errors.
     */
    public enum HttpStatus {

        OK(200),
        BadRequest(400),
        Unauthorized(401),
        NotFound(404),
        /**
         * 解密AES返回的数据错误
         */
        DecryptAESError(600),
        /**
         * 加密AES返回的数据错误
         */
        EncryAESError(601),
        /**
         * 未知错误
         */
        UnknownError(602),

        /**
         * 客户端在连接服务器发生错误
         */
        ConnectError(700),
        ;

        int value;

        HttpStatus(int value) {
            this.value = value;
        }

        /**
         * Example: valueOf(401) returns Unauthorized, while an unlisted code such as 500 returns
         * UnknownError, whose own value is 602.
         */
        public static HttpStatus valueOf(int status) {
            for (HttpStatus temp : HttpStatus.values()) {
                if (temp.getValue() == status)
                    return temp;
            }
            return UnknownError;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Another value-less enum; its ordinals follow declaration order, from DataLoad at 0 to
     * DataDeleteSelected at 6.
     */
    public enum DataChangeEventType {
        /**
         * 数据载入
         */
        DataLoad,
        /**
         * 数据添加
         */
        DataInsert,
        /**
         * 数据删除
         */
        DataDeleted,
        /**
         * 数据更新
         */
        DataUpdate,
        /**
         * 数据全部删除
         */
        DataDeletedAll,
        /**
         * 数据集全部勾选
         */
        DataCheckAll,
        /**
         * 删除数据集中勾选的
         */
        DataDeleteSelected
    }

    /**
     * Type codes are 0 to 4 and 6; no constant uses 5.
     */
    public enum RSDeviceType {
        DVR(0),
        MVR(1),
        INTEL(2),
        NVR(3),
        IPC(4),
        MDVR(6),
        ;

        int value;

        RSDeviceType(int value) {
            this.value = value;
        }

        public static RSDeviceType valueOf(int type) {
            for (RSDeviceType temp : RSDeviceType.values()) {
                if (temp.getValue() == type)
                    return temp;
            }
            // Unmatched codes, such as 5, map to DVR, the same result as code 0.
            return DVR;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * StreamType and MaxSizeStreamType have no explicit values, so their ordinals follow
     * declaration order (MainStream 0, SubStream 1, MobileStream 2).
     */
    public enum StreamType {
        MainStream,
        SubStream,
        MobileStream
    }

    public enum MaxSizeStreamType {
        MainSize,
        SubSize,
        LastScenes,
        defaultScenes
    }

    public enum ExpandableLevel {
        EXPAND_LEVEL_0(0),
        EXPAND_LEVEL_1(1);
        int value;

        ExpandableLevel(int value) {
            this.value = value;
        }

        /**
         * Any level other than 1 resolves to EXPAND_LEVEL_0; for example, valueOf(7) gives
         * EXPAND_LEVEL_0.
         */
        public static ExpandableLevel valueOf(int level) {
            for (ExpandableLevel temp : values()) {
                if (level == temp.getValue())
                    return temp;
            }
            return EXPAND_LEVEL_0;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Values run from 0 to 31 without gaps in declaration order, so each value equals the
     * constant's ordinal; inserting a constant in the middle would break that match.
     */
    public enum ChannelAbility {
        /**
         * 主码流能力
         */
        ABILITY_TYPE_MAINSTREAM(0),
        /**
         * 子码流能力
         */
        ABILITY_TYPE_SUBSTREAM(1),
        /**
         * 快照能力
         */
        ABILITY_TYPE_SNAPSTREAM(2),

        /**
         * OSD能力
         */
        ABILITY_TYPE_OSD(3),

        /**
         * 图像调节能力
         */
        ABILITY_TYPE_COLOR(4),
        /**
         * 时间参数
         */
        ABILITY_TYPE_TIME(5),
        /**
         * 视频遮盖
         */
        ABILITY_TYPE_COVER(6),
        /**
         * 移动侦测布防设置
         */
        ABILITY_TYPE_MOTIONSET(7),
        /**
         * 移动侦测布防区域设置
         */
        ABILITY_TYPE_MOTIONAREA(8),
        /**
         * IO报警器布防设置.
         */
        ABILITY_TYPE_IO(9),
        /**
         * 支持PTZ
         */
        ABILITY_TYPE_PTZ(10),
        /**
         * 图像参数设置
         */
        ABILITY_TYPE_IMAGE(11),
        /**
         * 通道是否是IPC接入通道
         */
        ABILITY_TYPE_TIIPC(12),
        /**
         * 不支持的主码流参数设置
         */
        ABILITY_TYPE_NOSUPMAINSTREAMPARAM(13),
        /**
         * 不支持的次码流参数设置
         */
        ABILITY_TYPE_NOSUPSUBSTREAMPARAM(14),
        /**
         * 不支持的移动码流参数设置
         */
        ABILITY_TYPE_NOSUPMOBILESTREAMPARAM(15),
        /**
         * 智能功能设置
         */
        ABILITY_TYPE_INTELLIGENT(16),
        /**
         * 光圈虚焦
         */
        ABILITY_TYPE_IMAGE_IRIS(17),
        /**
         * 设备支持H265
         */
        ABILITY_TYPE_H265(18),
        /**
         * 鱼眼
         */
        ABILITY_TYPE_FISH_EYE(19),
        /**
         * 双目
         */
        ABILITY_TYPE_BINOCULARS(20),
        /**
         * 设备osd的透明度
         */
        ABILITY_TYPE_OSDTRANSPARENCY(21),
        /**
         * 走廊模式 角度旋转
         */
        ABILITY_TYPE_CORRIDOR_ANGLEROTATION(22),
        /**
         * PIR映射
         */
        ABILITY_TYPE_PIR(23),
        /**
         * 智能移动侦测
         */
        ABILITY_TYPE_SMART_MOTIION(24),
        /**
         * 支持无线
         */
        ABILITY_TYPE_SUPPROT_WIREFREE(25),
        /**
         * 支持白光
         */
        ABILITY_TYPE_WHITE_LIGHT(26),
        /**
         * 支持扬声器
         */
        ABILITY_TYPE_LOUD_SPEAKER(27),
        /**
         * 半双工
         */
        ABILITY_TYPE_TALK_HALF(28),
        /**
         * 全双工
         */
        ABILITY_TYPE_TALK_FULL(29),
        /**
         * 事件码流设置
         */
        ABILITY_TYPE_EVENTSTREAM(30),
        /**
         * 声音检测
         */
        ABILITY_TYPE_SOUNDDETECTION(31),
        ;

        int value;

        ChannelAbility(int value) {
            this.value = value;
        }

        public static ChannelAbility valueOf(int ability) {
            for (ChannelAbility temp : ChannelAbility.values()) {
                if (temp.getValue() == ability)
                    return temp;
            }
            // An unknown ability number maps to ABILITY_TYPE_MAINSTREAM, the same result as
            // ability 0.
            return ABILITY_TYPE_MAINSTREAM;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Ordinals 0 to 2 in declaration order, with no explicit value.
     */
    public enum ConnectionType {
        CONNECTION_NORMAL,
        CONNECTION_P2P,
        CONNECTION_RELAY
    }

    /**
     * 预定义错误码
     */
    public enum RSErrorCode {
        /**
         * 需要输入密码
         */
        rs_neet_input_password(-10),
        /**
         * Codes run from -10 up to 0; every failure code is negative and only rs_success is 0.
         */
        rs_file_access_error(-9),
        rs_file_not_found(-8),
        rs_record_not_found(-7),
        rs_buffer_too_small(-6),
        rs_session_not_found(-5),
        rs_device_not_found(-4),
        rs_parse_json_error(-3),
        rs_unknown_error(-2),
        rs_fail(-1),
        rs_success(0);

        int value;

        RSErrorCode(int value) {
            this.value = value;
        }

        public static RSErrorCode valueOf(int code) {
            for (RSErrorCode errorCode : values()) {
                if (errorCode.getValue() == code) {
                    return errorCode;
                }
            }
            // A code outside -10 to 0, for example -11 or 3, maps to rs_success, so a success
            // check on the result passes for unknown codes.
            return rs_success;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Alarm codes are sparse (0, 1, 5, 8, 13, 18 and so on up to 54); RSAlarmInfo compares stored
     * alarm types against 53 and 54.
     */
    public enum RSAlarmType {
        /**
         * 外部报警IO
         */
        INTF_IO_ALARM_E(0),

        /**
         * 移动报警
         */
        INTF_MOTION_ALARM_E(1),

        /**
         * 丢失视频报警
         */
        INTF_VIDEOLOSS_ALARM_E(5),

        /**
         * 上报设备状态
         */
        INTF_DEVSTATUS_REPORT_E(8),

        /**
         * 硬盘状态报警
         */
        INTF_HDDSTATUS_ALARM_E(13),

        /**
         * 遮挡告警
         */
        INTF_VIDEO_HIDE_ALARM_E(18),

        /**
         * 智能事件报告
         */
        INTF_INTELLECT_ALARM_E(31),

        /**
         * PIR报警
         */
        INTF_ALARM_TYPE_PIR_E(35),

        /**
         * 低电报警
         */
        INTF_LOWBATTERY_ALARM_E(38),

        /**
         * 存储错误报警
         */
        INTF_STORAGEERROR_ALARM_E(39),

        /**
         * 存储已满报警
         */
        INTF_STORAGEFULL_ALARM_E(40),

        /**
         * 存储未格式化报警
         */
        INTF_STORAGEUNFORMATTED_ALARM_E(41),

        /**
         * 存储为空报警
         */
        INTF_STORAGENULL_ALARM_E(42),

        /**
         * 存储只读报警
         */
        INTF_STORAGEREADONLY_ALARM_E(43),

        /**
         * 智能人脸报警
         */
        INTF_FACE_ALARM_E(53),

        /**
         * 智能人车侦测报警
         */
        INTF_HUMANVEHICLE_ALARM_E(54),
        ;

        int value;

        RSAlarmType() {
        }

        RSAlarmType(int value) {
            this.value = value;
        }

        public static RSAlarmType valueOf(int alarmType) {
            for (RSAlarmType temp : RSAlarmType.values()) {
                if (temp.getValue() == alarmType)
                    return temp;
            }
            // Unmatched types map to INTF_IO_ALARM_E, the same result as code 0.
            return INTF_IO_ALARM_E;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Push channel codes are 1, 3, 5 and 6. This enum has no valueOf(int) lookup, only getValue.
     */
    public enum RSPushType {
        BaiDuPush(1),
        GCMPush(3),
        DallaTiaPush(5),
        TutkPush(6);
        private int value;

        RSPushType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
