/*
 * Builds a bindable list item for a saved media file by parsing the file's name. Both constructors
 * record the path and name and then call parseFileName. That method splits the extension-less name
 * on "%^%" into five parts: device key, device name, channel key, channel name and a millisecond
 * timestamp. The keys are looked up in DeviceRepostiory. When both the device and its channel
 * resolve, the channel object is kept and the two name getters read from it; otherwise the names
 * parsed from the file name are used. Equality and hashing use only the file name.
 */
package com.dallatia.camviewplus.model.data;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableLong;

import com.blankj.utilcode.util.FileUtils;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.TimeUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class FileItemData extends BaseObservable {
    /**
     * parseFileName splits this output at the space, so createDate keeps only the yyyy-MM-dd part
     * while createTime keeps the full text.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
    public final ObservableField<String> fileName = new ObservableField<>();
    public final ObservableField<String> filePath = new ObservableField<>();
    public final ObservableLong devicePKey = new ObservableLong(-1);
    public final ObservableField<String> deviceName = new ObservableField<>(); //设备名字，当设备在在的时候就以设备为标准，不存在就使用目录解析出来的名字
    public final ObservableLong channelPKey = new ObservableLong(-1);
    public final ObservableField<String> channelName = new ObservableField<>();//通道名字，当通道在在的时候就以通道为标准，不存在就使用就使用目录解析出来的名字
    public final ObservableField<String> createDate = new ObservableField<>();
    public final ObservableField<String> createTime = new ObservableField<>();
    public final ObservableField<String> fileType = new ObservableField<>();
    public final ObservableField<String> coverPath = new ObservableField<>();//缩略图的显示路径
    public final ObservableBoolean selected = new ObservableBoolean(false);
    /**
     * Raw millisecond timestamp taken from the fifth name part, kept alongside the formatted text.
     */
    public final ObservableLong stamp = new ObservableLong();
    public final ObservableField<RSChannel> channel = new ObservableField<>();
    /**
     * The repository is queried during construction, so the names an item shows depend on the
     * devices it holds at that moment.
     */
    private DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
    public FileItemData(File file) {
        filePath.set(file.getPath());
        fileName.set(file.getName());
        parseFileName();
    }

    public FileItemData(String path) {
        filePath.set(path);
        fileName.set(new File(path).getName());
        parseFileName();
    }

    private void parseFileName() {
        // The name must contain a dot, or lastIndexOf returns -1 and substring throws; with
        // several dots only the last one splits, so "a.b.mp4" gives "a.b" and "mp4".
        String noExt = fileName.get().substring(0, fileName.get().lastIndexOf("."));
        String ext = fileName.get().substring(fileName.get().lastIndexOf(".") + 1);
        // Example: "12%^%Front%^%3%^%Ch1%^%1600000000000.mp4" yields [12, Front, 3, Ch1,
        // 1600000000000]. Fewer than five parts makes the index reads below throw, and a
        // non-numeric key or timestamp throws NumberFormatException.
        String[] names = noExt.split("%\\^%", 5);
        fileType.set(ext);
        devicePKey.set(Long.parseLong(names[0]));
        channelPKey.set(Long.parseLong(names[2]));
        RSDevice rsDevice = deviceRepostiory.getDeviceByPrimaryKey(devicePKey.get());
        if (null == rsDevice) {
            deviceName.set(names[1]);
            channelName.set(names[3]);
        } else {
            RSChannel rsChannel = rsDevice.getChannelByPrimaryKey(channelPKey.get());
            if (null != rsChannel) {
                // On this path deviceName and channelName stay unset, so display code has to go
                // through getDeviceName and getChannelName.
                channel.set(rsChannel);
            } else {
                deviceName.set(names[1]);
                channelName.set(names[3]);
            }
        }
        long date = Long.parseLong(names[4]);
        String datetime = TimeUtils.millis2String(date, DATE_FORMAT);
        stamp.set(date);
        createTime.set(datetime);
        createDate.set(datetime.split(" ")[0]);
        //视频类型的读取视频的缩略图，其他类型的就用原本的文件
        if ("mp4".equals(ext) || "avi".equals(ext)) {
            // Video covers sit in COVER_DIR under the same base name. The jpg is used if present;
            // otherwise the png path is set without checking that it exists.
            String jpgPath = AppUtils.COVER_DIR + noExt + ".jpg";
            if (FileUtils.isFileExists(jpgPath)) {
                coverPath.set(jpgPath);
            } else {
                coverPath.set(AppUtils.COVER_DIR + noExt + ".png");
            }
        } else {
            coverPath.set(filePath.get());
        }
    }

    @Override
    public boolean equals(Object obj) {
        // super.equals is identity; beyond that, two items with the same file name in different
        // directories count as equal, consistent with hashCode.
        return super.equals(obj) || (obj instanceof FileItemData && fileName.get().equals(((FileItemData) obj).fileName.get()));
    }

    @Override
    public int hashCode() {
        return fileName.get().hashCode();
    }

    public String getChannelName() {
        if (channel.get() == null) {
            return channelName.get();
        } else {
            return channel.get().getModel().getChannelName();
        }
    }
    public String getDeviceName() {
        if (channel.get() == null) {
            return deviceName.get();
        } else {
            return channel.get().getmDevice().getModel().getDevName();
        }
    }

    /**
     * The comparison is case-sensitive, so an "MP4" extension is not treated as video, matching
     * the cover logic in parseFileName.
     */
    public boolean isVideoFile() {
        return "mp4".equals(fileType.get()) || "avi".equals(fileType.get());
    }
}
