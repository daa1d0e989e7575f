/*
 * Holds every stored device as an RSDevice in a singleton enum list, loaded synchronously from
 * greenDAO on first access to INSTANCE together with each device's channel rows. Loading also logs
 * each device in, so the first touch of INSTANCE starts logins for all saved devices. Inserts and
 * updates are refused when another row has the same address, port, user name and password;
 * checkExist finds these with a query and leaves the results in the deviceModels field for
 * checkExistOther to read. Lookups walk the in-memory list, and changes write to the database
 * before adjusting the list or the device's login.
 */
package com.dallatia.camviewplus.model.data;

import android.text.TextUtils;

import com.dallatia.camviewplus.db.DeviceModelDao;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.tencent.bugly.crashreport.BuglyLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public enum  DeviceRepostiory implements DataSource<RSDevice> {

    INSTANCE;

    private static final String TAG = DeviceRepostiory.class.getSimpleName();
    private List<RSDevice> models = new ArrayList<>();
    /**
     * Orders devices by ascending primary key; only insertDevice applies it, so after loading the
     * list keeps the order loadAll returned.
     */
    Comparator<RSDevice> comparator = new Comparator<RSDevice>() {

        @Override
        public int compare(RSDevice o1, RSDevice o2) {
            return (int) (o1.getModel().getPrimaryKey() - o2.getModel().getPrimaryKey());
        }
    };

    /**
     * Scratch result of the last checkExist query; checkExistOther depends on checkExist having
     * just refilled it.
     */
    List<DeviceModel> deviceModels = new ArrayList<>();

    DeviceRepostiory() {
        loadAllDevices();
    }

    private boolean checkExist(DeviceModel model) {
        deviceModels.clear();
        // All four fields must match, so a device with the same address and port but a different
        // password counts as new.
        WhereCondition condition = GreenDaoHelper.getDeviceModelDao().queryBuilder().and(
                DeviceModelDao.Properties.Address.eq(model.getAddress()),
                DeviceModelDao.Properties.Port.eq(model.getPort()),
                DeviceModelDao.Properties.UserName.eq(model.getUserName()),
                DeviceModelDao.Properties.Password.eq(model.getPassword())
        );
        deviceModels = GreenDaoHelper.getDeviceModelDao().queryBuilder().where(condition)
                .list();

        return deviceModels.size() > 0;
    }

    /**
     * Returns true when checkExist finds a stored row other than the model's own row.
     */
    private boolean checkExistOther(DeviceModel model) {
        if (!checkExist(model)) {
            return false;
        }
        for (DeviceModel stored : deviceModels) {
            if (!stored.getPrimaryKey().equals(model.getPrimaryKey())) {
                return true;
            }
        }
        return false;
    }

    private void loadAllDevices() {
        // This local list shadows the deviceModels field, so loading leaves the duplicate-check
        // results untouched.
        List<DeviceModel> deviceModels = GreenDaoHelper.getDaoSession().getDeviceModelDao().loadAll();
        List<RSDevice> list = new ArrayList<>();
        for (DeviceModel deviceModel : deviceModels) {
            RSDevice rsDevice = new RSDevice(deviceModel);
            list.add(rsDevice);
            // Channels are found through the DEVICE_KEY column with the device key passed as a
            // string; a device without channel rows keeps whatever channel list RSDevice starts
            // with.
            List<ChannelModel> channelModels = GreenDaoHelper.getChannelModelDao().queryRaw("where DEVICE_KEY=?","" + deviceModel.getPrimaryKey());
            if (channelModels.size() > 0) {
                List<RSChannel> channelList = new ArrayList<>();
                for (ChannelModel channelModel : channelModels) {
                    RSChannel rsChannel = new RSChannel(channelModel);
                    rsChannel.setmDevice(rsDevice);
                    channelList.add(rsChannel);
                }
                rsDevice.setChannelList(channelList);
            }

            // Each device starts logging in inside the loop, before setList makes the list
            // visible.
            rsDevice.login();
            BuglyLog.i(TAG, "===>>  login dev:" + rsDevice.deviceNameObservable.get());
        }
        setList(list);
    }

    /**
     * Order is device row, its channel rows, logout, then removal from the list, so the list
     * changes only after the database work.
     */
    public void deleteDevice(RSDevice rsDevice) {
        //1、delete recod from db
        GreenDaoHelper.getDeviceModelDao().delete(rsDevice.getModel());
        //2、delete channels of device
        List<RSChannel> channelList = rsDevice.getChannelList();
        for (RSChannel channel : channelList) {
            GreenDaoHelper.getDaoSession().delete(channel.getModel());
        }
        //3、logout device
        rsDevice.logout();
        models.remove(rsDevice);
    }

    public RSChannel getChannelByChannelKey(long channelKey) {
        for (RSDevice rsDevice : models) {
            List<RSChannel> channelList = rsDevice.getChannelList();
            for (RSChannel channel : channelList) {
                if (channel.getModel().getPrimaryKey().longValue() == channelKey) {
                    return channel;
                }
            }
        }
        return null;
    }

    public RSChannel getChannelByDeviceAndChannelKey(long deviceKey, long channelKey) {
        RSDevice device = getDeviceByPrimaryKey(deviceKey);
        if (device != null) {
            return device.getChannelByPrimaryKey(channelKey);
        }
        return null;
    }

    public RSChannel getChannelByDeviceAndChannelNo(long deviceKey, int channelNo) {
        RSDevice device = getDeviceByPrimaryKey(deviceKey);
        if (device != null) {
            return device.getChannelByNo(channelNo);
        }
        return null;
    }

    /**
     * Channel numbers are not scoped to a device, so when several devices share a number the first
     * device in list order wins; getChannelByDeviceAndChannelNo picks the device first.
     */
    public RSChannel getChannelByNo(int channelNo) {
        for (RSDevice rsDevice : models) {
            List<RSChannel> channelList = rsDevice.getChannelList();
            for (RSChannel channel : channelList) {
                if (channel.getModel().getChannelNO() == channelNo) {
                    return channel;
                }
            }
        }
        return null;
    }

    public RSDevice getDeviceByPrimaryKey(long primaryKey) {
        for (RSDevice rsDevice : models) {
            if (rsDevice.getModel().getPrimaryKey().longValue() == primaryKey) {
                return rsDevice;
            }
        }
        return null;
    }

    /**
     * A null or empty push ID returns null without scanning.
     */
    public RSDevice getDeviceByPushID(String pushID) {
        if (!TextUtils.isEmpty(pushID)) {
            for (RSDevice rsDevice : models) {
                if (pushID.equals(rsDevice.getModel().getPushID())) {
                    return rsDevice;
                }
            }
        }
        return null;
    }

    @Override
    public List<RSDevice> getList() {
        return models;
    }

    /**
     * Collects push IDs of devices whose push type equals RSPushType.TutkPush; the result is empty
     * when none match.
     */
    public List<String> getTutkPushDevice() {
        List<String> pushIDs = new ArrayList<>();
        if (models == null) {
            return pushIDs;
        }

        for (RSDevice rsDevice : models) {
            if (rsDevice.getModel().getPushType() == RSDefine.RSPushType.TutkPush.getValue()) {
                pushIDs.add(rsDevice.getModel().getPushID());
            }
        }

        return pushIDs;
    }

    /**
     * insert a device
     *
     * @param device
     * @return if is in db , then return false
     */
    public boolean insertDevice(RSDevice device) {
        // A null device or one whose four key fields match a stored row returns false and stores
        // nothing; otherwise it is saved, added, the list re-sorted and the device logged in.
        if (device != null) {
            if (!checkExist(device.getModel())) {
                GreenDaoHelper.getDaoSession().insert(device.getModel());
                models.add(device);
                Collections.sort(models, comparator);
                device.login();
                return true;
            }
        }
        return false;
    }

    /**
     * login all devices
     */
    public void loginAllDevices() {
        if (models == null) {
            return;
        }

        for (RSDevice rsDevice : models) {
            rsDevice.login();
        }
    }

    /**
     * logout
     */
    public void logoutAllDevices() {
        if (models == null) {
            return;
        }
        for (RSDevice rsDevice : models) {
            rsDevice.logout();
        }
    }

    /**
     * Devices without a connection object are skipped.
     */
    public void resetConnection() {
        if (models == null) {
            return;
        }
        for (RSDevice rsDevice : models) {
            if (rsDevice.getmConnection() != null) {
                rsDevice.getmConnection().resetP2PConnection(rsDevice);
            }
        }
    }

    @Override
    public void setList(List<RSDevice> list) {
        // Replaces the list reference instead of copying, so a list obtained from getList before
        // this call is no longer the one the repository edits.
        this.models = list;
    }

    /**
     * update Channel
     * @param rsChannel
     */
    public void updateChannel(RSChannel rsChannel) {
        // Writes only the channel row and leaves the device's login state unchanged.
        GreenDaoHelper.getDaoSession().update(rsChannel.getModel());
    }

    /**
     * update device
     *
     * @param device
     */
    public boolean updateDevice(RSDevice device) {
        // Refused when another row has the same four fields. Otherwise the row is
        // saved, then the device logs out and back in.
        if (device != null) {
            // checkExistOther ignores the device's own row, so saving unchanged credentials still
            // succeeds.
            if (!checkExistOther(device.getModel())) {
                GreenDaoHelper.getDaoSession().update(device.getModel());
                device.logout();
                device.login();
                return true;
            }
        }
        return false;
    }

}
