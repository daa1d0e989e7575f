/*
 * Copies data from the legacy equipment.db and its image and video folders into the app's current
 * greenDAO store, but only for products that define an old data path. transferData first opens the
 * old file through DBOpenHelper so it reaches the latest legacy schema, deletes the new database
 * file and initialises both greenDAO stacks. It then copies devices, alarm records, images and
 * videos in that order, and deletes the old database. Each record is handled in its own try block,
 * so a failing row is logged and skipped without stopping the rest.
 */
package com.dallatia.camviewplus.db.transfer;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.FileUtils;
import com.dallatia.camviewplus.db.ChannelModelDao;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.db.OldDeviceModelDao;
import com.dallatia.camviewplus.db.transfer.entity.DeviceRecord;
import com.dallatia.camviewplus.db.transfer.entity.ImageRecord;
import com.dallatia.camviewplus.db.transfer.entity.PushRecord;
import com.dallatia.camviewplus.db.transfer.entity.VideoRecord;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.product.ProductFactory;
import com.tencent.bugly.crashreport.BuglyLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class LegacyDataMigrator {
    /**
     * Joins the parts of a migrated media file name, e.g. device key 5, name "Home", channel key
     * 12, channel 2, save time "1234" and extension "jpg" give
     * "5%^%Home%^%12%^%Channel2%^%1234.jpg".
     */
    public static final String SEPARATOR = "%^%";
    private static final String TAG = "b";

    private static Long getChannelPrimaryKey(Long deviceKey, int channelNo) {
        // Legacy channel numbers are compared as channelNo - 1 against ChannelNO, e.g. old channel
        // 1 matches ChannelNO 0.
        WhereCondition channelQuery = GreenDaoHelper.getChannelModelDao().queryBuilder()
                .and(ChannelModelDao.Properties.DeviceKey.eq(deviceKey),
                        ChannelModelDao.Properties.ChannelNO.eq(channelNo - 1));
        ChannelModel channelModel = GreenDaoHelper.getChannelModelDao().queryBuilder()
                .where(channelQuery).unique();
        // With no matching channel the key falls back to 1.
        if (channelModel == null) {
            return 1L;
        }
        return channelModel.getPrimaryKey();
    }

    private static Long getDevicePrimaryKey(String name) {
        // A name with no legacy row leaves record null, and the NullPointerException is caught by
        // the caller's per-record try, skipping that file.
        DeviceRecord record = OldDbHolder.getOldDeviceModelDao().queryBuilder()
                .where(OldDeviceModelDao.Properties.DeviceName.eq(name)).unique();
        return record.getId();
    }

    /**
     * The second argument is the file extension, placed after the final dot of the built name.
     */
    private static String getNewImageName(ImageRecord record, String imageName) {
        Long deviceKey = getDevicePrimaryKey(record.getDeviceName());
        Long channelKey = getChannelPrimaryKey(deviceKey, record.getChannel());
        String sb = deviceKey + SEPARATOR +
                record.getDeviceName() + SEPARATOR +
                channelKey + SEPARATOR +
                "Channel" + record.getChannel() + SEPARATOR +
                record.getSaveTime() + "." + imageName;
        return sb;
    }

    /**
     * Same layout as image names; transferVideo calls it twice, once with the video extension and
     * once with the cover image extension.
     */
    private static String getNewVideoName(VideoRecord record, String videoName) {
        Long deviceKey = getDevicePrimaryKey(record.getDeviceName());
        Long channelKey = getChannelPrimaryKey(deviceKey, record.getChannel());

        String sb = deviceKey + SEPARATOR +
                record.getDeviceName() + SEPARATOR +
                channelKey + SEPARATOR +
                "Channel" + record.getChannel() + SEPARATOR +
                record.getSaveTime() + "." + videoName;
        return sb;
    }

    private static String getOldFilePath() {
        // Base folder of the old product on external storage; transferData appends "/images" and
        // "/record" to it.
        return PathUtils.getExternalStoragePath() + "/" + ProductFactory.product.getOldDbPath();
    }

    private static boolean isNeedTransferData() {
        // A null or empty old path means this product has nothing to migrate.
        if (ProductFactory.product.getOldDbPath() == null || "".equals(ProductFactory.product.getOldDbPath())) {
            LogUtils.e(TAG, "============= not need to transferData ==========");
            return false;
        }
        return true;
    }

    private static void transferAlarmInfo() {
        List<PushRecord> pushRecords = OldDbHolder.getOldAlarmInfoModelDao().loadAll();
        for (PushRecord pushRecord : pushRecords) {
            try {
                AlarmInfoModel alarmInfoModel = new AlarmInfoModel();
                alarmInfoModel.setPushID(pushRecord.getPushID());
                alarmInfoModel.setChannelID(pushRecord.getChannel());

                // Each dash-separated number in the old channel id becomes an 8-byte block from
                // long2Bytes and is merged into the array; a part that isn't a number throws
                // NumberFormatException and this record is skipped.
                byte[] bytes = new byte[0];
                if (alarmInfoModel.getChannelID() != null) {
                    String[] temp = alarmInfoModel.getChannelID().split("-");
                    for (String s : temp) {
                        byte[] longBytes = AppUtils.long2Bytes(Long.parseLong(s));
                        bytes = AppUtils.bytesMerger(longBytes, bytes);
                    }
                }
                // Bytes become a String with the platform default charset.
                alarmInfoModel.setChannelIndex(new String(bytes));

                alarmInfoModel.setAlarmTypeContent(pushRecord.getAlarmTypeMsg());
                alarmInfoModel.setAlarmType(pushRecord.getAlarmType());
                alarmInfoModel.setAlarmTimeFormat(pushRecord.getEvent_time());
                // The old message holds "device:channel"; e.g. "Gate:Cam1" sets device "Gate" and
                // channel "Cam1".
                if (pushRecord.getMsg() != null && pushRecord.getMsg().contains(":")) {
                    String[] names = pushRecord.getMsg().split(":");
                    alarmInfoModel.setDeviceName(names[0]);
                    alarmInfoModel.setChannelName(names[1]);
                }

                if (pushRecord.getHhDDNS() != null) {
                    alarmInfoModel.setHddsn(pushRecord.getHhDDNS());
                }

                if (pushRecord.getHhdModel() != null) {
                    alarmInfoModel.setHddmodel(pushRecord.getHhdModel());
                }

                alarmInfoModel.setPushType(pushRecord.getPushType());
                alarmInfoModel.setAlarmTime(Long.valueOf(pushRecord.getPlayTime()));
                alarmInfoModel.setNowTime(Long.valueOf(pushRecord.getNowTime()));
                alarmInfoModel.setSelected(pushRecord.getIsSelect() == 1);

                GreenDaoHelper.getDaoSession().insert(alarmInfoModel);
            } catch (Exception ex) {
                Log.e(TAG, "trans alarm info error");
            }
        }
    }

    public static void transferData(Context context) {
        if (!isNeedTransferData()) {
            return;
        }
        // Same file DBOpenHelper.DATABASE_NAME points to, so the helper below opens exactly the
        // database checked here.
        String oldDbPath = PathUtils.getInternalAppDbPath("equipment.db");
        String newDbPath = PathUtils.getInternalAppDbPath("appdata.db");
        String oldFilePath = getOldFilePath();
        String oldImagePath = oldFilePath + "/images";
        String oldVideoPath = oldFilePath + "/record";

        LogUtils.e(TAG, "transferData");

        try {
            if (FileUtils.isFileExists(oldDbPath)) {
                // Opening it writable runs DBOpenHelper.onUpgrade, so older legacy files gain the
                // columns the Old*Dao classes read; closing releases the file before greenDAO
                // reopens it.
                DBOpenHelper dbOpenHelper = new DBOpenHelper(context);
                dbOpenHelper.getWritableDatabase();
                dbOpenHelper.close();
                // Removing the new database first means migrated rows are not added to a copy left
                // by an earlier run.
                FileUtils.delete(newDbPath);

                GreenDaoHelper.initGreenDao();
                OldDbHolder.initOldGreenDao();

                transferDevices();
                transferAlarmInfo();
                transferImage(oldImagePath);
                transferVideo(oldImagePath, oldVideoPath);

                // Once the old file is gone, later calls take the else branch, so a finished
                // migration runs only once.
                FileUtils.delete(oldDbPath);
            } else {
                LogUtils.e(TAG, "=============can't get old db!==========");
            }
        } catch (Exception ex) {
            LogUtils.e(TAG, "transferData error");
            // A failure also deletes the old database, so an aborted migration is not attempted
            // again.
            FileUtils.delete(oldDbPath);
        }
    }

    private static void transferDevices() {
        BuglyLog.e(TAG, "==========load old db start==========");
        List<DeviceRecord> records = OldDbHolder.getOldDeviceModelDao().loadAll();
        BuglyLog.e(TAG, "==========load old db end============");
        for (int i = 0; i < records.size(); i++) {
            try {

                DeviceModel deviceModel = new DeviceModel();

                DeviceRecord record = records.get(i);

                //启用ip直连 0,使用ip 1,使用dns
                String address = record.getUseddnsid() == 1 ? record.getPushID() : record.getDeviceIP();
                deviceModel.setAddress(address);

                deviceModel.setUserName(record.getUsrName());
                deviceModel.setPassword(record.getUsrPwd());
                deviceModel.setPushID(record.getPushID());
                deviceModel.setPushOn(record.getUsedPush());
                deviceModel.setPort(record.getDevicePort());

                GreenDaoHelper.getDaoSession().insert(deviceModel);
            } catch (Exception ex) {
                Log.e(TAG, "trans device error");
            }
        }
    }

    private static void transferImage(String imagePath) {
        List<ImageRecord> records = OldDbHolder.getOldImageModelDao().loadAll();

        String newPath;
        for (int i = 0; i < records.size(); i++) {
            try {

                ImageRecord record = records.get(i);
                String path = imagePath + "/" + record.getImageName();
                // Extension is the text after the last dot, e.g. "snap.jpg" gives "jpg".
                String type = path.substring(path.lastIndexOf(".") + 1);
                newPath = AppUtils.IMAGE_DIR + getNewImageName(record, type);

                FileUtils.moveFile(path, newPath);
            } catch (Exception ex) {
                Log.e(TAG, "trans image error");
            }
        }
    }

    private static void transferVideo(String imagePath, String videoPath) {
        List<VideoRecord> records = OldDbHolder.getOldVideoModelDao().loadAll();

        String imageNewPath;
        String videoNewPath;
        for (int i = 0; i < records.size(); i++) {
            try {

                VideoRecord record = records.get(i);
                String videoFile = videoPath + "/" + record.getVideoName();
                // Video covers are taken from the images folder, which is why transferData passes
                // oldImagePath here as well.
                String imageFile = imagePath + "/" + record.getImageName();

                String videoType = videoFile.substring(videoFile.lastIndexOf(".") + 1);
                String imageType = imageFile.substring(imageFile.lastIndexOf(".") + 1);

                videoNewPath = AppUtils.VIDEO_DIR + getNewVideoName(record, videoType);
                // Cover gets the same name pattern as its video, with the image extension and in
                // COVER_DIR.
                imageNewPath = AppUtils.COVER_DIR + getNewVideoName(record, imageType);

                FileUtils.moveFile(videoFile, videoNewPath);
                FileUtils.moveFile(imageFile, imageNewPath);
            } catch (Exception ex) {
                Log.e(TAG, "trans video error");
            }
        }
    }

    /**
     * Copies the stream into the file in 8192-byte chunks; returns true once the stream reaches
     * end of input and false on an IOException.
     */
    private static boolean writeFileFromIS(File file, InputStream is) {
        OutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            byte[] data = new byte[8192];
            int len;
            while ((len = is.read(data, 0, 8192)) != -1) {
                os.write(data, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed in every case, including the caller's input stream; close
            // failures are only printed and don't change the result.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
