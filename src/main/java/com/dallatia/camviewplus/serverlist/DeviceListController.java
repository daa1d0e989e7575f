/*
 * Handles the actions of device list rows: delete, rename, edit, play, QR display and sharing,
 * smart-home setup and Google Home setup. Delete and rename only record selectedDevice and post a
 * DeviceEvent. The row is removed later, inside the RxBus subscriber, when an EndProcessDevicePush
 * event arrives with subtype ClosePushSuccess, and it removes whichever device was recorded last.
 * The constructor subscribes to RxBus. unregisterRXBus releases that subscription, and initRXBus
 * does nothing while a subscription is active.
 */
package com.dallatia.camviewplus.serverlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PathUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.rx.RxBus;
import com.dallatia.camviewplus.adapter.DevListRecyclerAdapter;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.googlehome.SetUpGoogleHomeActivity;
import com.dallatia.camviewplus.serverlist.smarthome.SmartHomeOptionActivity;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.QRCodeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 *  服务器列表Adapter的Controller
 */

public class DeviceListController {
    private static final String TAG = "b";

    private DevListRecyclerAdapter adapter;
    /**
     * Written by deleteDevice and editDevName, including with null. The RxBus subscriber reads it
     * to decide which device to remove after a successful push close.
     */
    private RSDevice selectedDevice;
    private Context context;
    private ServerListFragment fragment;
    /**
     * Device year class, computed once from the application context and passed to every QR bitmap
     * creation.
     */
    private int deviceYear;
    /**
     * Replaced by each createQRCode call. It is null after a failed build, which qrCodeLongClicked
     * checks.
     */
    private Bitmap qrBitmap;
    /**
     * Null means there is no active subscription. initRXBus relies on this to avoid registering
     * twice.
     */
    private Disposable rxSubscription;

    public DeviceListController(DevListRecyclerAdapter devAdapter, Context context, ServerListFragment fragment) {
        this.adapter = devAdapter;
        this.context = context;
        this.fragment = fragment;

        deviceYear = com.facebook.device.yearclass.YearClass.get(context.getApplicationContext());
        initRXBus();
    }

    /**
     * The JSON keys and "version2" match the extras that qrCodeClicked puts in its bundle. If an
     * exception is thrown, it is printed and qrBitmap is set to null.
     */
    private void createQRCode(RSDevice device) {
        JSONObject jsonObject = new JSONObject();
        try {
            DeviceModel model = device.getModel();
            jsonObject.put("Version", "version2");
            jsonObject.put("Address", model.getAddress());
            jsonObject.put("UserName", model.getUserName());
            jsonObject.put("Port", model.getPort());

            // The bitmap is 300 by 300 pixels, black on white, with deviceYear passed as the last
            // argument.
            qrBitmap = QRCodeUtils.createQRCodeBitmap(jsonObject.toString(), 300, 300,
                    null, null, null, Color.BLACK, Color.WHITE, deviceYear);
        } catch (Exception e) {
            qrBitmap = null;
            e.printStackTrace();
        }
    }

    /**
     * Deletes every file in WIRELESS_DIR whose name, up to the first underscore, equals uniqueId
     * exactly. It returns quietly when listFiles gives null, as it does for a missing directory,
     * or when the directory is empty.
     */
    public static void removeWirelessFile(String uniqueId) {

        File wirelessRoot = new File(AppUtils.WIRELESS_DIR);
        File[] files = wirelessRoot.listFiles();

        if (null == files || files.length <= 0) {
            return;
        }

        for (int i = 0; i < files.length; i++) {

            // For example, with uniqueId "42", the file "42_cfg" matches and "420_cfg" does not. A
            // name with no underscore is compared as a whole.
            String customName = files[i].getName().split("_")[0];

            if (customName.equals(uniqueId)) {
                files[i].delete();
            }
        }
    }

    /**
     * Records the device and asks ServerListFragment to handle deletion. The view argument is not
     * read.
     */
    public void deleteDevice(View view, RSDevice device) {

        LogUtils.e(TAG, "======删除设备=====");
        selectedDevice = device;

        // The assignment comes before this check, so a null call also clears any earlier selection
        // and posts nothing.
        if (selectedDevice == null) {
            return;
        }

        EventBus.getDefault().post(new DeviceEvent(DeviceEvent.TYPE_DELETE_DEVICE, selectedDevice));

    }

    /**
     * Follows the same pattern as deleteDevice. It also overwrites selectedDevice, which the
     * delete path later reads.
     */
    public void editDevName(View view, RSDevice device) {
        selectedDevice = device;

        if (selectedDevice == null) {
            return;
        }

        EventBus.getDefault().post(new DeviceEvent(DeviceEvent.TYPE_EDIT_NAME, selectedDevice));
    }

    public void editDevice(View view, RSDevice device) {
        // indexOf returns -1 when the device is not in the adapter's list, and that value is
        // passed on unchanged.
        int position = adapter.getData().indexOf(device);

        Intent intent = new Intent(context, DeviceAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putBoolean("fromServerListEdit", true);
        intent.putExtras(bundle);
        // Started through the fragment with request code 0, so the result is delivered to the
        // fragment rather than to the context.
        fragment.startActivityForResult(intent, 0);
    }


    /**
     * Does nothing unless the device is connected. The activity receives the device's primary key.
     */
    public void gotoSmartHomeOption(RSDevice rsDevice) {
        if (rsDevice.isConnected.get()) {
            Intent intent = new Intent(context, SmartHomeOptionActivity.class);
            intent.putExtra("DevicePrimaryKey", rsDevice.getModel().getPrimaryKey());
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
        }
    }

    /**
     * Subscription work runs on the io scheduler and delivery happens on the main thread, because
     * the handler touches the adapter and shows toasts.
     */
    public void initRXBus() {
        if (rxSubscription == null)
            rxSubscription = RxBus.getInstance().register(ActionEvent.class)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ActionEvent>() {
                        @Override
                        public void accept(ActionEvent actionEvent) {

                            if (RSDefine.ActionEventType.StartProcessDevicePush.equals(actionEvent.getEventType())) {
                                EventBus.getDefault().post(new DeviceEvent(DeviceEvent.TYPE_START_PUSH));
                                return;
                            } else if (RSDefine.ActionEventType.EndProcessDevicePush.equals(actionEvent.getEventType())) {
                                Boolean isProcessingDevice = (Boolean) actionEvent.getObject();
                                RSDefine.ActionEventType subType = actionEvent.getSubType();

                                // END_PUSH is posted for every end event, before the subtype is
                                // checked.
                                EventBus.getDefault().post(new DeviceEvent(DeviceEvent.TYPE_END_PUSH));
                                LogUtils.e("hdw", "====== EndProcessDevicePush");

                                // ClosePushFail shows a toast and stops. Any subtype other than
                                // ClosePushSuccess also stops without removing anything.
                                if (RSDefine.ActionEventType.ClosePushFail.equals(subType)) {
                                    ToastUtils.showShort("you should close push first");

                                    com.tencent.bugly.crashreport.BuglyLog.e(TAG, "===> delete device failed！ close push first");
                                    return;
                                } else if (!RSDefine.ActionEventType.ClosePushSuccess.equals(subType)) {
                                    return;
                                }

                                // Only ClosePushSuccess reaches this point. A null selection, for
                                // example after a null deleteDevice call, leaves the list
                                // unchanged.
                                if (selectedDevice == null) {
                                    return;
                                }

                                // Wireless devices also lose their files, matched by the string
                                // form of the primary key.
                                if (selectedDevice.isWirelessDevice()) {
                                    removeWirelessFile(selectedDevice.getModel().getPrimaryKey().toString());
                                }

                                adapter.remove(selectedDevice);

                                com.tencent.bugly.crashreport.BuglyLog.e(TAG, "===> delete device success！");

                            }
                            else if (RSDefine.ActionEventType.ShowToast.equals(actionEvent.getEventType())) {
                                // Only String payloads are shown. Any other object is ignored.
                                Object msg = actionEvent.getObject();

                                if (msg instanceof String) {
                                    ToastUtils.showShort((String) msg);
                                }
                            }
                        }
                    });
    }

    /**
     * Works only for connected devices. It keeps channels without video loss, in list order, and
     * posts them on RxBus. For example, with channels 1 to 4 where channel 2 has lost video, the
     * bundle holds 1, 3 and 4. If every channel has lost video, an empty list is still posted.
     */
    public void playVideoDevice(View view, RSDevice device) {
        if (device.isConnected.get()) {
            Bundle bundle = new Bundle();
            List<RSChannel> playList = new ArrayList<>();
            for(int i = 0, size = device.getChannelList().size(); i < size; i++) {
                if(!device.getChannelList().get(i).isChannelVideoLoss()) {
                    playList.add(device.getChannelList().get(i));
                }
            }
            bundle.putString("playModel", "server_list");
            // The cast succeeds because playList is an ArrayList, which implements Serializable.
            bundle.putSerializable("ServerListInfo", (Serializable) playList);
            RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.ProcessServerListVideo, bundle));
        }
    }

    /**
     * Puts the same version, address, port and user name used in the QR JSON into a bundle. The
     * bundle is stored under the extra "rsDevice".
     */
    public void qrCodeClicked(View view, RSDevice device) {
        Intent intent = new Intent(context, ShowDeviceQRActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Version", "version2");
        bundle.putString("Address", device.getModel().getAddress());
        bundle.putInt("Port", device.getModel().getPort());
        bundle.putString("UserName", device.getModel().getUserName());
        intent.putExtra("rsDevice", bundle);
        context.startActivity(intent);
    }

    /**
     * Builds the QR bitmap, writes it to a file and opens a share chooser for it as an image.
     * Every path returns false, so the long click is never reported as consumed.
     */
    public boolean qrCodeLongClicked(View view, RSDevice device) {
        createQRCode(device);
        if (qrBitmap == null) {
            return false;
        }
        // Without an external app cache path, a toast is shown and nothing is shared.
        if (PathUtils.getExternalAppCachePath() == null) {
            ToastUtils.showShort(R.string.FILE_SDCARD_ERROR);
            return false;
        }
        File qrCodeFile = QRCodeUtils.bitmap2File(qrBitmap);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The chooser opens only when bitmap2File produced an existing regular file. Otherwise
        // nothing happens.
        if (qrCodeFile != null && qrCodeFile.exists() && qrCodeFile.isFile()) {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(qrCodeFile));
            intent.setType("image/*");
            com.blankj.utilcode.util.ActivityUtils.startActivity(Intent.createChooser(intent, context.getString(R.string.HELP_FILE_FIRST_FOUR)));
        }
        return false;
    }


    /**
     * Requires the device to be connected and to support Google Home. Otherwise the call does
     * nothing.
     */
    public void setUpGoogleHome(RSDevice rsDevice) {
        if (rsDevice.isConnected.get() && rsDevice.isSupportGoogleHome()) {
            Intent intent = new Intent(context, SetUpGoogleHomeActivity.class);
            intent.putExtra("DevicePrimaryKey", rsDevice.getModel().getPrimaryKey());
            com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
        }
    }

    /**
     * Disposes the subscription and clears the field, so a later initRXBus can subscribe again.
     */
    public void unregisterRXBus() {
        if (rxSubscription != null) {
            rxSubscription.dispose();
            rxSubscription = null;
        }
    }
}
