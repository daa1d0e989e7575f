/*
 * Holds the address, port, user name and password being edited for one device: either an existing
 * entry taken by position from the shared repository list, or a new blank model. Each setter
 * stores the working value and recomputes isSaveEnable by comparing all four working values with
 * the originals captured at construction. saveDeviceInfo writes the working values into the model,
 * using the original for any empty field, then updates or inserts through the repository and
 * closes the Activity with result 1 on success. modifyDevicePsw starts the password screen with
 * request code 1, which DeviceAddActivity.onActivityResult handles.
 */
package com.dallatia.camviewplus.deviceedit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.product.ProductFactory;

public class DeviceEditViewModel {
    private Context context;
    /**
     * One repository instance shared with other screens, so updates made here show up in their
     * device lists.
     */
    private DeviceRepostiory repository = DeviceRepostiory.INSTANCE;
    private ObservableField<DeviceModel> deviceModel = new ObservableField();
    public final ObservableBoolean isSaveEnable = new ObservableBoolean(false);
    public final ObservableBoolean isModifyPswEnable = new ObservableBoolean(false);
    private boolean isExisting = false;
    private RSDevice device;
    /**
     * Index into the repository list, or -1 for a new device; it is also passed to the password
     * screen.
     */
    private int position;

    private  int port = ProductFactory.product.getDefaultPort();

    private  String address = "";

    private  String password = "";

    private  String userName = "admin";

    /**
     * For a new device the originals stay at these defaults: the product port, an empty address
     * and password, and user admin.
     */
    private int originalPort = ProductFactory.product.getDefaultPort();

    private  String originalAddress = "";

    private  String originalPassword = "";

    private  String originalUserName = "admin";

    public DeviceEditViewModel(Context context, int pos) {
        this.context = context;
        this.position = pos;
        // pos must index an existing entry in the repository list.
        if (pos != -1) {
            device = repository.getList().get(pos);
            deviceModel.set(device.getModel());
            isExisting = true;
            // Working and original values start equal, so isSaveEnable stays false until a setter
            // receives a different value.
            port = originalPort = device.getModel().getPort();
            address = originalAddress = device.getModel().getAddress();
            password = originalPassword = device.getModel().getPassword();
            userName = originalUserName = device.getModel().getUserName();
            // Only an existing device that is connected now allows a password change.
            if (device.isConnected.get()) {
                isModifyPswEnable.set(true);
            }
        } else {
            deviceModel.set(new DeviceModel());
            isExisting = false;
        }
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address.trim();
        // isSaveEnable reflects every edited field against its original. A null argument throws at trim.
        updateSaveEnable();
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        updateSaveEnable();
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        // For example 70000 is stored as 65535; values below 65536, negatives included, are kept
        // as given, and a null argument fails on unboxing.
        if (port > 65535) {
            this.port = 65535;
        } else {
            this.port = port;
        }
        // The comparison uses the stored value after clamping.
        updateSaveEnable();
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName.trim();
        updateSaveEnable();
    }

    /**
     * Example: an existing device opened with port 8000 turns true after setPort(8001) and false
     * again after setPort(8000), as long as the other three fields still match.
     */
    private void updateSaveEnable() {
        this.isSaveEnable.set(!originalAddress.equals(address) || !originalPassword.equals(password)
                || originalPort != port || !originalUserName.equals(userName));
    }

    public void saveDeviceInfo() {
        if (deviceModel.get() == null) {
            return;
        }
        // Empty fields fall back to the values the device had when the screen opened
        deviceModel.get().setPassword(!"".equals(password) ? password : originalPassword);
        deviceModel.get().setUserName(!"".equals(userName) ? userName : originalUserName);
        deviceModel.get().setPort(port != -1 ? port : originalPort);
        deviceModel.get().setAddress(!"".equals(address) ? address : originalAddress);
        boolean ret = false;
        if (isExisting) {
            // For an existing device, deviceModel holds device.getModel(), so the fields above
            // were already written into it. On failure, the original values are put back.
            ret = repository.updateDevice(device);
            if (ret == false) {
                ToastUtils.showShort(R.string.SERVERLIST_ALERTOR_CONTENT_DEVICE_EXIST);
                device.getModel().setAddress(originalAddress);
                device.getModel().setPort(originalPort);
                device.getModel().setPassword(originalPassword);
                device.getModel().setUserName(originalUserName);
                return;
            }
        } else {
            // A new device is wrapped in a fresh RSDevice before insertion.
            RSDevice rsDevice = new RSDevice(deviceModel.get());

            // An insert that throws leaves ret false and shows the same device-exists message as a
            // refused insert.
            try {
                ret = repository.insertDevice(rsDevice);
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
            if (!ret) {
                ToastUtils.showShort(R.string.SERVERLIST_ALERTOR_CONTENT_DEVICE_EXIST);
                return;
            }
        }
        ((Activity) context).setResult(1);
        ((Activity) context).finish();
    }

    /**
     * Sends the current working password, which may not be saved yet, along with the list
     * position.
     */
    public void modifyDevicePsw() {
        Intent intent = new Intent(context, DeviceModifyPswActivity.class);
        intent.putExtra("devicePsw", password);
        intent.putExtra("position", position);
        com.blankj.utilcode.util.ActivityUtils.startActivityForResult((Activity) context, intent, 1);
    }
}
