/*
 * Worker service that turns push notifications on or off for one device. onHandleIntent loads the
 * device by primary key, announces the start on RxBus, and dispatches by push type to a provider
 * utility. Each utility is created on first use and receives this service as its
 * PushOperationCallback. The utility reports back through operationSucceed or operationFailed. On
 * success the new push state is saved, and in both cases an EndProcessDevicePush event carrying
 * the open or close outcome is posted.
 */
package com.dallatia.camviewplus.notification.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.dallatia.camviewplus.rx.RxBus;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.functions.PushOperationCallback;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.pushUtil.BaiduPushUtil;
import com.dallatia.camviewplus.notification.pushUtil.GCMPushUtil;
import com.dallatia.camviewplus.notification.pushUtil.DallaTiaPushUtil;
import com.dallatia.camviewplus.notification.pushUtil.TuTkPushUtil;
import com.dallatia.camviewplus.utils.LogUtils;

public class PushRegisterIntentService extends IntentService implements PushOperationCallback {

    public static final String TAG = PushRegisterIntentService.class.getSimpleName();
    /**
     * These utilities are created on first use and reused for later intents while this service
     * instance lives.
     */
    private DallaTiaPushUtil mDallaTiaPushUtil;       //RSPush update and delete
    private BaiduPushUtil mBaiduPushUtil;             //BDPush update and delete
    private GCMPushUtil mGcmPushUtil;
    private TuTkPushUtil mTuTkPushUtil;

    public PushRegisterIntentService() {
        super("PushRegisterIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        LogUtils.e(TAG, "================>>onHandleIntent ");
        if (intent != null) {
            String action = intent.getAction();
            Bundle bundle = intent.getExtras();
            if (RSDefine.ActionEventType.ProcessDevicePush.getValue().equals(action) && bundle != null) {
                // getLong returns 0 when PrimaryKey is absent, so the lookup below then uses key
                // 0.
                Long primaryKey = bundle.getLong("PrimaryKey");
                String pushID = bundle.getString("pushID");
                // A missing PushType defaults to -1. A missing open reads as 0, which the process
                // methods treat as a removal.
                int pushType = bundle.getInt("PushType", -1);
                int open = bundle.getInt("open");

                RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(primaryKey);
                if (device != null) {

                    // This start event is posted as soon as the device is found, before the push
                    // type is checked.
                    RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.StartProcessDevicePush));

                    if (pushType == RSDefine.RSPushType.DallaTiaPush.getValue()) {
                        processDallaTiaPush(device, open);
                    } else if (pushType == RSDefine.RSPushType.BaiDuPush.getValue()) {
                        processBDPush(device, pushID, open);
                    } else if (pushType == RSDefine.RSPushType.GCMPush.getValue()) {
                        processGCMPush(device, pushID, open);
                    } else if (pushType == RSDefine.RSPushType.TutkPush.getValue()) {
                        processTutkPush(device, open);
                    }
                }
            }
        }

    }

    private void processDallaTiaPush(RSDevice device, int open) {
        if (mDallaTiaPushUtil == null) {
            mDallaTiaPushUtil = new DallaTiaPushUtil(getApplicationContext(), this);
        }

        LogUtils.e(TAG, "================>> processDallaTiaPush: " + open);

        // Only 1 means open, and every other value removes the device.
        if (open == 1) {
            mDallaTiaPushUtil.addPushDevice(device);
        } else {
            mDallaTiaPushUtil.removePushDevice(device);
        }
    }

    private void processBDPush(RSDevice device, String pushID, int open) {
        if (mBaiduPushUtil == null) {
            mBaiduPushUtil = new BaiduPushUtil(getApplicationContext(), this);
        }

        if (open == 1) {
            mBaiduPushUtil.addPushDevice(device);
        } else {
            mBaiduPushUtil.removePushDevice(device);
        }
    }


    private void processGCMPush(RSDevice device, String pushID, int open) {
        if (mGcmPushUtil == null) {
            // Unlike the other utilities, GCMPushUtil receives only the callback at construction
            // and gets a context on each call.
            mGcmPushUtil = new GCMPushUtil(this);
        }

        LogUtils.e(TAG, "================>> open: " + open);

        if (open == 1) {
            mGcmPushUtil.addPushDevice(getBaseContext(), device);
        } else {
            mGcmPushUtil.removePushDevice(getBaseContext(), device);
        }

    }

    private void processTutkPush(RSDevice device, int open) {
        if (mTuTkPushUtil == null) {
            mTuTkPushUtil = new TuTkPushUtil(this);
        }

        LogUtils.e(TAG, "================>> processTutkPush: " + open);

        if (open == 1) {
            mTuTkPushUtil.addPushDevice(device);
        } else {
            mTuTkPushUtil.removePushDevice(device);
        }
    }

    @Override
    public void operationFailed(RSDevice device, int operationType) {
        LogUtils.e(TAG, "==========>> operationFailed operationType: " + operationType);

        // 改变UI状态
        updateDevicePushState(device, false, operationType);

        // operationType 1 is an open request, and any other value is reported as a close.
        if (operationType == 1) {
            RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.EndProcessDevicePush, RSDefine.ActionEventType.OpenPushFail, false));
        } else {
            RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.EndProcessDevicePush, RSDefine.ActionEventType.ClosePushFail, false));
        }

    }

    @Override
    public void operationSucceed(RSDevice device, int operationType) {
        LogUtils.e(TAG, "==========>> operationSucceed operationType: " + operationType);

        // 改变UI状态
        updateDevicePushState(device, true, operationType);
        if (operationType == 1) {
            RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.EndProcessDevicePush, RSDefine.ActionEventType.OpenPushSuccess, true));
        } else {
            RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.EndProcessDevicePush, RSDefine.ActionEventType.ClosePushSuccess, true));
        }
    }

    /**
     * pushOn receives the operationType, so a successful open stores 1 and sets the observable to
     * true. Any other type is stored as given and sets it to false.
     */
    private void updateDevicePushState(RSDevice rsDevice, boolean operationResult, int pushOn) {
        if (rsDevice != null) {
            DeviceModel deviceModel = rsDevice.getModel();
            if (deviceModel != null) {
                // A failed operation writes nothing, so the stored state and the observable keep
                // their previous values.
                if (operationResult) {
                    deviceModel.setPushOn(pushOn);
                    GreenDaoHelper.getDeviceModelDao().update(deviceModel);

                    rsDevice.pushOnObservable.set(pushOn == 1);
                }
            }
        }
    }

}
