/*
 * Static helpers for a camera-viewing app: media and log directory paths under the app's files
 * directory, file names for snapshots, recordings and their covers, and locale, display, network
 * and settings queries. Media file names join device and channel keys and names with DELIMITER, so
 * isValidDeviceName rejects names containing it and splitting with DELIMITER_REGEX gives back the
 * parts. long2Bytes renders a mask as 32 ASCII '0'/'1' characters, and checkChannelAbility reads
 * one channel's character from that layout. initFileDir creates the directories the path builders
 * write into, and deleteFileDir empties most of them. The only mutable shared state is the cached
 * density and the two path strings built from the external cache path.
 */
package com.dallatia.camviewplus.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.audiofx.AcousticEchoCanceler;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.LocaleList;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.FileUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.functions.JniHandler;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {

    /**
     * Separator between the key and name fields of a media file name; DELIMITER_REGEX is the same
     * text with '^' escaped for use in a regex.
     */
    public static final String DELIMITER = "%^%";
    public static final String DELIMITER_REGEX = "%\\^%";
    public static final String PATH_SEPARATOR = "/";
    /**
     * Built when the class loads, so DallaTiaApplication.getInstance() must already return the
     * application by then.
     */
    public static final String FILES_DIR = DallaTiaApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator;
    /**
     * Each media directory path ends with a separator, so a bare file name can be appended
     * directly.
     */
    public static final String IMAGE_DIR = FILES_DIR + "images" + File.separator;
    public static final String VIDEO_DIR = FILES_DIR + "video" + File.separator;
    public static final String COVER_DIR = VIDEO_DIR + "cover" + File.separator;
    public static final String WIRELESS_DIR = FILES_DIR + "wireless" + File.separator;
    public static final String LOG_DIR = FILES_DIR + "log" + File.separator;
    public static final String TEMP_DIR = FILES_DIR + "temp" + File.separator;
    public static final String FACE_DIR = FILES_DIR + "faceIntelligence" + File.separator;
    /**
     * Falls back to the internal files directory when PathUtils.getExternalAppCachePath() returns null.
     */
    public static String SHARE_DIR = (PathUtils.getExternalAppCachePath() == null ? FILES_DIR : PathUtils.getExternalAppCachePath()) + File.separator + "share" + File.separator;
    /**
     * Built the same way as SHARE_DIR, with the same fallback when there is no external cache
     * path.
     */
    public static String QRCODE_DIR = (PathUtils.getExternalAppCachePath() == null ? FILES_DIR : PathUtils.getExternalAppCachePath()) + File.separator + "qrCode" + File.separator;

    /**
     * Zero means not yet read; getDensity fills it on first use and returns the cached value
     * afterwards.
     */
    public static float density = 0f;

    public static String Base64Decode(String str) throws UnsupportedEncodingException {
        byte[] result = Base64.decode(str, Base64.NO_WRAP);
        return new String(result, "UTF-8");
    }

    public static String Base64Encode(String str) throws UnsupportedEncodingException {
        byte[] data = str.getBytes("UTF-8");
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Returns a new array holding all of byte1 followed by all of byte2; neither input may be
     * null.
     */
    public static byte[] bytesMerger(byte[] byte1, byte[] byte2) {
        byte[] byte3 = new byte[byte1.length + byte2.length];
        System.arraycopy(byte1, 0, byte3, 0, byte1.length);
        System.arraycopy(byte2, 0, byte3, byte1.length, byte2.length);
        return byte3;
    }

    /**
     * Expects the 32-byte layout from long2Bytes, most significant bit first, so channel n sits at
     * index 31 - n: for num 5 ("101"), channel 0 reads index 31 ('1', true) and channel 1 reads
     * index 30 ('0', false). A channel outside 0..31 indexes out of range.
     */
    public static boolean checkChannelAbility(int channel, byte[] bytes) {
        if (bytes == null) {
            return false;
        }
        return (byte) 0x31 == bytes[32 - channel - 1];
    }

    public static <T> T checkNotNull(@javax.annotation.Nullable T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    /**
     * Empties seven of the directories initFileDir creates; QRCODE_DIR and SHARE_DIR are left as
     * they are.
     */
    public static void deleteFileDir() {
        FileUtils.deleteAllInDir(IMAGE_DIR);
        FileUtils.deleteAllInDir(WIRELESS_DIR);
        FileUtils.deleteAllInDir(VIDEO_DIR);
        FileUtils.deleteAllInDir(COVER_DIR);
        FileUtils.deleteAllInDir(LOG_DIR);
        FileUtils.deleteAllInDir(TEMP_DIR);
        FileUtils.deleteAllInDir(FACE_DIR);
    }

    /**
     * The 0.5 rounds positive results to the nearest pixel: density 2.0 and 15 dp give 30.5,
     * truncated to 30.
     */
    public static int dp2px(Context context, int dpValue) {
        return (int) (getDensity(context) * dpValue + 0.5);
    }

    /**
     * Reads four bytes starting at byte offset 60 and decodes them as a big-endian int, the
     * ByteBuffer default; the finally block closes the file whether the read succeeds or throws.
     */
    public static int getDbVersionFromFile(File file) throws IOException {
        RandomAccessFile accessFile = new RandomAccessFile(file, "r");
        try {
            accessFile.seek(60);
            byte[] buffer = new byte[4];
            accessFile.read(buffer, 0, 4);
            ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);
            return byteBuffer.getInt();
        } finally {
            accessFile.close();
        }
    }

    /**
     * The first call fixes the value for the process, so a later change in display density is not
     * picked up.
     */
    public static float getDensity(Context context) {
        if (density == 0.0) {
            density = getDisplayMetrics(context).density;
        }
        return density;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Uses the application context so the WindowManager lookup does not hold on to an
        // Activity.
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * For example, "Lobby" with 3 channels gives "Lobby(3)".
     */
    public static String getGroupChannelCountString(String groupName, int channelCount) {
        StringBuilder sb = new StringBuilder();
        sb.append(groupName);
        sb.append("(").append(channelCount).append(")");
        return sb.toString();
    }

    /**
     * From API 24 the first entry of the user's locale list is used, otherwise the default locale;
     * this returns only the language code, such as "en".
     */
    public static String getLanguage() {
        Locale locale;
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        return locale.getLanguage();
    }

    /**
     * Same locale choice as getLanguage, formatted as language-country, for example "en-US";
     * isLanguageChanged compares these strings.
     */
    public static String getLocaleLanguage() {
        Locale locale;
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        return String.format("%s-%s", locale.getLanguage(), locale.getCountry());
    }

    /**
     * Builds a year_month_day_hour_minute_second stamp with zero-padded fields, for example 2_5
     * becomes "02_05" within the string. An unknown strType returns an empty string.
     */
    private static String getMediaFileName(String strType, String prePath) {
        String fileName = "";
        String strTime = "";
        Calendar cal = Calendar.getInstance();
        int iYear = cal.get(Calendar.YEAR);
        strTime += String.valueOf(iYear);
        strTime += "_";
        int iMonth = 1 + cal.get(Calendar.MONTH);
        strTime += iMonth < 10 ? "0" + iMonth : String.valueOf(iMonth);

        strTime += "_";
        int iDay = cal.get(Calendar.DATE);

        strTime += iDay < 10 ? "0" + iDay : String.valueOf(iDay);

        strTime += "_";
        int iHour = cal.get(Calendar.HOUR_OF_DAY);
        strTime += iHour < 10 ? "0" + iHour : String.valueOf(iHour);
        strTime += "_";
        int iMin = cal.get(Calendar.MINUTE);
        strTime += iMin < 10 ? "0" + iMin : String.valueOf(iMin);

        strTime += "_";
        int iSec = cal.get(Calendar.SECOND);
        strTime += iSec < 10 ? "0" + iSec : String.valueOf(iSec);

        String preName = prePath.trim();
        if (strType.equals("VIDEO")) {
            fileName = preName + strTime + ".mp4";
        } else if (strType.equals("IMAGE")) {
            fileName = preName + strTime + ".jpg";
        } else if (strType.equals("VIDEOCOVER")) {
            fileName = preName + strTime + ".jpg";
        }
        return fileName;
    }

    /**
     * Appends the millisecond timestamp and an extension to the trimmed prefix: ".mp4" for VIDEO,
     * ".jpg" for IMAGE and VIDEOCOVER, and "" for any other type.
     */
    private static String getMediaFileNameByStamp(String strType, String prePath, long timeStamp) {
        String fileName = "";
        String preName = prePath.trim();
        if (strType.equals("VIDEO")) {
            fileName = preName + timeStamp + ".mp4";
        } else if (strType.equals("IMAGE")) {
            fileName = preName + timeStamp + ".jpg";
        } else if (strType.equals("VIDEOCOVER")) {
            fileName = preName + timeStamp + ".jpg";
        }
        return fileName;
    }

    /**
     * Uses the current time as the stamp and picks the directory from strType; any other type
     * returns an empty string.
     */
    public static String getMediaFilePath(String chName, String strType) {
        String fileName = getMediaFileNameByStamp(strType, chName, System.currentTimeMillis());
        String dir = "";
        if (strType.equals("VIDEO")) {
            dir = VIDEO_DIR + fileName;
        } else if (strType.equals("IMAGE")) {
            dir = IMAGE_DIR + fileName;
        } else if (strType.equals("VIDEOCOVER")) {
            dir = COVER_DIR + fileName;
        }
        return dir;
    }

    /**
     * Returns the media path in slot 0 and, for VIDEO only, the cover path in slot 1; IMAGE leaves
     * slot 1 null, and any other type leaves both null.
     */
    public static String[] getMediaFilePath(RSChannel channel, String strType) {
        String[] path = new String[2];
        RSDevice device = channel.getmDevice();
        ChannelModel channelModel = channel.getModel();
        DeviceModel deviceModel = device.getModel();
        String devName = deviceModel.getDevName();
        Pattern p = Pattern.compile("/");
        Matcher matcher = p.matcher(devName);
        if (matcher.find()) {
            // A '/' would be read as a directory separator in the file path, so each one in the
            // device name is swapped for '%'.
            devName = matcher.replaceAll("%"); //当设备名中有/ 时，替换为 %
        }
        // Name layout: deviceKey, devName, channelKey, channelName, each followed by DELIMITER,
        // then the stamp; String.valueOf turns a null channel name into "null" before its slashes
        // are replaced.
        String chName = deviceModel.getPrimaryKey() + DELIMITER +
                devName + DELIMITER +
                channelModel.getPrimaryKey() + DELIMITER +
                String.valueOf(channelModel.getChannelName()).replace("/", "%") + DELIMITER;
        // One timestamp is shared by the recording and its cover, so both files get the same base
        // name and differ only in directory and extension.
        long timeStamp = System.currentTimeMillis();
        String recordName = getMediaFileNameByStamp(strType, chName, timeStamp);
        if (strType.equals("VIDEO")) {
            String coverName = getMediaFileNameByStamp("VIDEOCOVER", chName, timeStamp);
            path[0] = VIDEO_DIR + recordName;
            path[1] = COVER_DIR + coverName;
        } else if (strType.equals("IMAGE")) {
            path[0] = IMAGE_DIR + recordName;
        }
        return path;
    }

    public static String getMediaWirelessFilePath(RSChannel channel, String strType) {
        RSDevice device = channel.getmDevice();
        ChannelModel channelModel = channel.getModel();
        DeviceModel deviceModel = device.getModel();
        // The name depends only on device key and channel number, so each channel has one wireless
        // image file that a later capture replaces; types other than IMAGE give "".
        String imageDirName = deviceModel.getPrimaryKey() + "_" + channelModel.getChannelNO();
        String dir = "";
        if (strType.equals("IMAGE")) {
            dir = WIRELESS_DIR + imageDirName + ".jpg";
        }
        return dir;
    }

    /**
     * Maps three alarm types to their record-type codes; any other alarm type gives 1.
     */
    public static int getRecordTypeByAlarmType(int alarmType) {
        int recordType = 1;
        if (alarmType == RSDefine.RSAlarmType.INTF_IO_ALARM_E.getValue()) {
            recordType = 8;
        } else if (alarmType == RSDefine.RSAlarmType.INTF_MOTION_ALARM_E.getValue()) {
            recordType = 4;
        } else if (alarmType == RSDefine.RSAlarmType.INTF_ALARM_TYPE_PIR_E.getValue()) {
            recordType = 65536;
        }
        return recordType;
    }

    /**
     * Picks the grid size to show: 0-1 channels give 1, 2-4 give 4, 5-6 give 6, 7-9 give 9, and
     * more than 9 give 16.
     */
    public static int getShowView(int channelCount) {
        int showView;
        if (channelCount > 9) {
            showView = 16;
        } else if ((channelCount > 6) && (channelCount <= 9)) {
            showView = 9;
        } else if ((channelCount <= 6) & (channelCount > 4)) {
            showView = 6;
        } else if ((channelCount <= 4) && (channelCount > 1)) {
            showView = 4;
        } else {
            showView = 1;
        }
        return showView;
    }

    /**
     * Chinese is split by country: zh-CN gives "zh-Hans", any other zh locale such as zh-TW gives
     * "zh-Hant"; other languages return the bare language code.
     */
    public static String getSysLanguageSend2Web() {
        Locale locale;
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        if (locale.getLanguage().equals("zh")) {
            if (locale.getCountry().equals("CN")) {
                return "zh-Hans";
            } else {
                return "zh-Hant";
            }
        } else {
            return locale.getLanguage();
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds and skips zero parts: 3725 gives
     * "1hour2min5sec", 120 gives "2min", and 0 gives an empty string.
     */
    public static String getTimeSize(int totalSeconds) {
        StringBuffer sb = new StringBuffer();
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = (totalSeconds / 60) / 60;
        if (hours > 0) {
            sb.append(hours).append("hour");
        }
        if (minutes > 0) {
            sb.append(minutes).append("min");
        }
        if (seconds > 0) {
            sb.append(seconds).append("sec");
        }
        return sb.toString();
    }

    public static String getUniqueID() {
        return FirebaseInstanceId.getInstance().getToken();
    }

    public static void gotoAppSettingPage(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets this start from a non-Activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    /**
     * Scans every device in the repository and stops at the first that supports Google Home; an
     * empty list gives false.
     */
    public static boolean haveDeviceSupportGoogleHome() {
        List<RSDevice> deviceList = DeviceRepostiory.INSTANCE.getList();
        for (RSDevice device : deviceList) {
            if (device.isSupportGoogleHome()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates all nine directories if they are not already there; path builders in this class
     * assume these directories exist.
     */
    public static void initFileDir() {
        FileUtils.createOrExistsDir(IMAGE_DIR);
        FileUtils.createOrExistsDir(WIRELESS_DIR);
        FileUtils.createOrExistsDir(VIDEO_DIR);
        FileUtils.createOrExistsDir(COVER_DIR);
        FileUtils.createOrExistsDir(LOG_DIR);
        FileUtils.createOrExistsDir(TEMP_DIR);
        FileUtils.createOrExistsDir(FACE_DIR);
        FileUtils.createOrExistsDir(QRCODE_DIR);
        FileUtils.createOrExistsDir(SHARE_DIR);
    }

    /**
     * The native logger receives a JSON config of log directory, 2 MiB (2 * 1024 * 1024 = 2097152
     * bytes) maximum size, and p2p logging switched on.
     */
    public static void initRSLogEx() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("directory", LOG_DIR);
            jsonObject.put("max size", 2 * 1024 * 1024);
            jsonObject.put("enable p2p log", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JniHandler.rs_init_log_ex(jsonObject.toString(), null);
    }

    /**
     * Same JSON config as initRSLogEx, passed to the other native log entry point without its
     * second argument.
     */
    public static void initRSNetLog() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("directory", LOG_DIR);
            jsonObject.put("max size", 2 * 1024 * 1024);
            jsonObject.put("enable p2p log", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JniHandler.rs_init_log(jsonObject.toString());
    }

    public static boolean isDeviceSupportAEC() {
        return AcousticEchoCanceler.isAvailable();
    }

    /**
     * The first call only records the current language and returns false; after that it returns
     * true once per change and stores the new value, so the next call with the same language
     * returns false.
     */
    public static boolean isLanguageChanged(Activity activity) {
        String language = getLocaleLanguage();
        String lastLanguage = PreferenceUtils.getString(activity, "lastLanguage", "");
        if (TextUtils.isEmpty(lastLanguage)) {
            PreferenceUtils.setString(activity, "lastLanguage", language);
            return false;
        }

        if (lastLanguage.equals(language)) return false;

        PreferenceUtils.setString(activity, "lastLanguage", language);
        return true;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectMgr == null) {
            return false;
        }
        NetworkInfo netinfo = connectMgr.getActiveNetworkInfo();
        // Requires an active network that reports connected and is in the CONNECTED state; a
        // missing ConnectivityManager or no active network gives false.
        if (netinfo != null && netinfo.isConnected()) {
            return netinfo.getState() == NetworkInfo.State.CONNECTED;
        } else {
            return false;
        }
    }

    public static boolean isOrientationPortrait(Activity activity) {
        return activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * Rejects null, empty, longer than 33 bytes in the platform charset, or containing DELIMITER,
     * since that would break splitting of media file names.
     */
    public static boolean isValidDeviceName(String deviceName) {
        if (deviceName == null || deviceName.length() <= 0 || deviceName.getBytes().length > 33) {
            return false;
        }
        Pattern p = Pattern.compile(DELIMITER_REGEX);
        Matcher matcher = p.matcher(deviceName);
        if (matcher.find()) {
            return false;
        }

        // Applies the same '/' to '%' swap as getMediaFilePath, so the check covers the name as it
        // will appear on disk.
        p = Pattern.compile("/");
        matcher = p.matcher(deviceName);
        if (matcher.find()) {
            deviceName = matcher.replaceAll("%");
        }

        // The name is accepted only if resolving it as a relative file leaves its last component
        // unchanged, so it can stand as a single file name.
        File file = new File(deviceName);
        try {
            String cName = file.getCanonicalFile().getName();
            return cName.equals(deviceName);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Renders num as 32 ASCII '0'/'1' characters, most significant bit first, for
     * checkChannelAbility; binary strings longer than 32 characters leave the array all zero
     * bytes.
     */
    public static byte[] long2Bytes(long num) {
        byte[] b = new byte[32];
        String binary = Long.toBinaryString(num);
        int binaryLen = binary.length();

        // 小于32 前面用0补齐
        if (binaryLen < 32) {
            // Left-pads with '0' characters: 5 ("101", length 3) fills indices 0-28 with '0' and
            // 29-31 with '1','0','1'.
            int begin = 0;
            int end = 32 - binaryLen;
            for (int i = begin; i < end; i++) {
                b[i] = 0x30;
            }
            int posTemp = 0;
            byte[] temp = binary.getBytes();
            for (int i = end; i < 32; i++) {
                b[i] = temp[posTemp];
                posTemp++;
            }
            return b;
        }
        // 等于32 前8位用0填充，其余照抄
        if (binaryLen == 32) {
            // With exactly 32 binary digits, indices 0-7 become '0' and indices 8-31 copy the
            // digits at the same positions.
            for (int i = 0; i < 8; i++) {
                b[i] = 0x30;
            }
            byte[] temp = binary.getBytes();
            for (int i = 8; i < 32; i++) {
                b[i] = temp[i];
            }
            return b;
        }
        return b;
    }


    /**
     * 十进制转换成二进制
     *
     * @param num    需要转化的值
     * @param bitNum 转化二进制位数
     */
    public static String toBinary(int num, int bitNum) {
        // 1 << bitNum is a one followed by bitNum zeros in binary, so f2 is bitNum '0' characters:
        // bitNum 4 gives "10000" and f2 "0000".
        int bitNum2 = 1 << bitNum;

        String f2 = Integer.toBinaryString(bitNum2).substring(1);
        String s2 = Integer.toBinaryString(num);
        if (s2.length() < bitNum) {
            // Pads only when short: num 5 gives "101", and f2.substring(3) adds "0" to make
            // "0101". A longer binary string is returned unpadded.
            s2 = f2.substring(s2.length()) + s2;
        }

        return s2;
    }
}
