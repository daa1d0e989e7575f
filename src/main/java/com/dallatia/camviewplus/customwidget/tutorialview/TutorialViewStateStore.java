package com.dallatia.camviewplus.customwidget.tutorialview;

import android.content.Context;

import com.dallatia.camviewplus.utils.PreferenceUtils;

/**
 * Persistent "already shown" flags, one per tutorial screen.
 */
public class TutorialViewStateStore {

    /**
     * These strings are the stored preference keys. Changing one makes every existing install
     * treat that tutorial as unseen.
     */
    private static final String DEVICE_EDIT_STATE = "tutorial_device_edit";

    private static final String DEVICE_LIST_STATE = "tutorial_device_list";

    private static final String LIVE_BASIC_STATE = "tutorial_live_basic";

    private static final String LIVE_DEVICE_STATE = "tutorial_live_device";

    private static final String LIVE_FISHEYE_STATE = "tutorial_live_fisheye";

    private static final String LIVE_PTZ_STATE = "tutorial_ptz";

    private static final String REMOTEPLAYBACK_BASIC_STATE = "tutorial_remoteplayback_basic";

    private static final String REMOTEPLAYBACK_CALENDAR_STATE = "tutorial_remoteplayback_calendar";

    public static boolean hasShowDeviceEdit(final Context context) {
        // Defaults to false, so a tutorial counts as not yet shown until its store method has run.
        return PreferenceUtils.getBoolean(context, DEVICE_EDIT_STATE, false);
    }

    public static boolean hasShowDeviceList(final Context context) {
        return PreferenceUtils.getBoolean(context, DEVICE_LIST_STATE, false);
    }

    public static boolean hasShowLiveBasic(final Context context) {
        return PreferenceUtils.getBoolean(context, LIVE_BASIC_STATE, false);
    }

    public static boolean hasShowLiveDevice(final Context context) {
        return PreferenceUtils.getBoolean(context, LIVE_DEVICE_STATE, false);
    }

    public static boolean hasShowLiveFishEye(final Context context) {
        return PreferenceUtils.getBoolean(context, LIVE_FISHEYE_STATE, false);
    }

    public static boolean hasShowPTZ(final Context context) {
        return PreferenceUtils.getBoolean(context, LIVE_PTZ_STATE, false);
    }

    public static boolean hasShowRemotePlayBackBasic(final Context context) {
        return PreferenceUtils.getBoolean(context, REMOTEPLAYBACK_BASIC_STATE, false);
    }

    public static boolean hasShowRemotePlayBackCalendar(final Context context) {
        return PreferenceUtils.getBoolean(context, REMOTEPLAYBACK_CALENDAR_STATE, false);
    }

    /**
     * Stores that the user has seen the device edit tutorial.
     *
     * @param context The context used to access the preferences.
     */
    public static void storeShowDeviceEdit(final Context context) {
        // Flags are only ever set to true; nothing in this class resets them.
        PreferenceUtils.setBoolean(context, DEVICE_EDIT_STATE, true);
    }

    /**
     * Stores that the user has seen the device list tutorial.
     *
     * @param context The context used to access the preferences.
     */
    public static void storeShowDeviceList(final Context context) {
        PreferenceUtils.setBoolean(context, DEVICE_LIST_STATE, true);
    }

    /**
     * Stores that the user has seen the basic live view tutorial.
     *
     * @param context The context used to access the preferences.
     */
    public static void storeShowLiveBasicState(final Context context) {
        PreferenceUtils.setBoolean(context, LIVE_BASIC_STATE, true);
    }

    /**
     * Stores that the user has seen the live view device tutorial.
     *
     * @param context The context used to access the preferences.
     */
    public static void storeShowLiveDeviceState(final Context context) {
        PreferenceUtils.setBoolean(context, LIVE_DEVICE_STATE, true);
    }

    /**
     * Stores that the user has seen the live view fisheye tutorial.
     *
     * @param context The context used to access the preferences.
     */
    public static void storeShowLiveFishEye(final Context context) {
        PreferenceUtils.setBoolean(context, LIVE_FISHEYE_STATE, true);
    }

    /**
     * Stores that the user has seen the PTZ tutorial.
     *
     * @param context The context used to access the preferences.
     */
    public static void storeShowPTZ(final Context context) {
        PreferenceUtils.setBoolean(context, LIVE_PTZ_STATE, true);
    }

    /**
     * Stores that the user has seen the basic remote playback tutorial.
     *
     * @param context The context used to access the preferences.
     */
    public static void storeShowRemotePlayBackBasic(final Context context) {
        PreferenceUtils.setBoolean(context, REMOTEPLAYBACK_BASIC_STATE, true);
    }

    /**
     * Stores that the user has seen the remote playback calendar tutorial.
     *
     * @param context The context used to access the preferences.
     */
    public static void storeShowRemotePlayBackCalendar(final Context context) {
        PreferenceUtils.setBoolean(context, REMOTEPLAYBACK_CALENDAR_STATE, true);
    }
}
