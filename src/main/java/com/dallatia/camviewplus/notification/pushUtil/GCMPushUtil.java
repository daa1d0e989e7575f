/*
 * Adds and removes relations between this phone's Firebase token and camera push IDs on a relation
 * push server, and reconciles the server's list with the devices stored locally. Each public call
 * builds a fresh PPViewPush, which sets up its own RelationClient and sends one request. Replies
 * arrive asynchronously in that instance's C2sPusherCallback. It dispatches on the reply's api
 * field, either to report an add or remove result through PushOperationCallback or to run
 * syncPushDev on a list reply. Sync updates each local device's push flag in the database and its
 * observable, then asks the server to drop entries that no local device claims.
 */
package com.dallatia.camviewplus.notification.pushUtil;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.dallatia.camviewplus.db.DeviceModelDao;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.functions.PushOperationCallback;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.gsonbean.PushListResultBean;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.MetaDataUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import vv.camera.RelationClient;
import vv.tool.records.RecordGroup;
import vv.tool.records.RecordHeader;

public class GCMPushUtil {
    private static final String TAG = GCMPushUtil.class.getSimpleName();

    /**
     * These api names are matched against the api field of each parsed reply in the callback
     * switch.
     */
    public static final String ADD_DEVICE          = "push.relation.do_add";
    public static final String REMOVE_DEVICE    = "push.relation.do_remove";
    public static final String GET_DEVICE_LIST    = "push.relation.do_get_list";
    public static final String UPDATE_DEVICE_LIST    = "push.relation.do_update";

    /**
     * The default host and port are used only when the PUSH_SERVER metadata is empty or absent.
     */
    private static final String push_svr       = "notify.example";
    private static final Integer svr_port         = 443;

    private final PushOperationCallback mPushInterface;
    /**
     * The phone name is sent as the label with addRelation. It falls back to "phone device" when
     * there is no Bluetooth adapter or the adapter returns a null name.
     */
    private String phoneName;
    private Gson gson;

    /**
     * With no callback, results are not reported; sync replies still update local state.
     */
    public GCMPushUtil() {
        this(null);
    }

    /**
     * Create an {@link GCMPushUtil} object.
     *
     * @param pushInterface The {@link PushOperationCallback} implementation for callback.
     */
    public GCMPushUtil(PushOperationCallback pushInterface) {
        mPushInterface = pushInterface;
        gson = new Gson();
        getPhoneName();
    }

    private void getPhoneName() {
        // getDefaultAdapter returns null on hardware without Bluetooth, hence the check.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            phoneName = bluetoothAdapter.getName();
        }

        if (phoneName == null) {
            phoneName = "phone device";
        }
    }

    /**
     * Copies dev_id, chl_id and cam_name into RecordGroup items, keeping their order. An empty
     * input gives an empty list.
     */
    private ArrayList<RecordGroup.GroupItem> getUpdateDeviceList(ArrayList<PushListResultBean.Device> deviceList){
        ArrayList<RecordGroup.GroupItem> updateDeviceList = new ArrayList<>();
        RecordGroup.GroupItem groupItem;
        for (PushListResultBean.Device mDevice : deviceList) {
            groupItem = new RecordGroup.GroupItem();
            groupItem.devId = mDevice.dev_id;
            groupItem.chlId = mDevice.chl_id;
            groupItem.camName = mDevice.cam_name;
            updateDeviceList.add(groupItem);
        }
        return updateDeviceList;
    }

    /**
     * Add the current device to push list
     */
    public void addPushDevice(Context context, RSDevice rsDevice) {
        LogUtils.e(TAG ,"=============>> addPushDevice");
        // Operation type 1 is stored on the request object and echoed to the callback when the
        // reply arrives.
        PPViewPush ppViewPush = new PPViewPush(context, rsDevice,1);
        ppViewPush.addPushDevice();
    }

    /**
     * Remove the current device to push list
     */
    public void removePushDevice(Context context, RSDevice rsDevice) {
        LogUtils.e(TAG ,"=============>> removePushDevice");
        // Operation type 0 marks a remove for the callback.
        PPViewPush ppViewPush = new PPViewPush(context, rsDevice,0);
        ppViewPush.removePushDevice();
    }

    /**
     * Synchronize the push device list with the server
     */
    public void syncVVPushDev(Context context) {
        LogUtils.e(TAG ,"=============>> synchPushDev");
        // The sync constructor leaves the device null and the operation type at -1.
        PPViewPush ppViewPush = new PPViewPush(context);
        ppViewPush.syncVVPushDev();
    }

    /**
     * A per-request object that holds the device and the operation type, so the asynchronous
     * callback can report against them. Each instance owns its own RelationClient, wired to this
     * instance's C2sPusherCallback.
     */
    private class PPViewPush {
        private Context mContext;
        private RSDevice mRsDevice;
        private RelationClient ppviewHTTPSInterface;
        /**
         * Set only by syncVVPushDev. The list-reply branch passes it to syncPushDev as the token
         * used for removals.
         */
        private String localPushtoken;
        private int operationType;

        public PPViewPush(Context context) {
            this(context, null,-1);
            mContext = context;
        }

        /**
         * mContext must be assigned before initPPviewHTTPSInterface, because that method reads
         * metadata through it.
         */
        public PPViewPush(Context context, RSDevice rsDevice,int operationType) {
            mContext = context;
            mRsDevice = rsDevice;
            this.operationType = operationType;
            initPPviewHTTPSInterface();
        }

        private void getPushDevListByToken(String token) {
            LogUtils.e(TAG ,"syncVVPushDev =======>> localPushtoken: " + token);
            LogUtils.e(TAG ,"syncVVPushDev =======>> getToken: " + FirebaseInstanceId.getInstance().getToken());
            // An empty token sends no request, so no list reply arrives and no reconciliation
            // happens.
            if (!TextUtils.isEmpty(token)) {
                ppviewHTTPSInterface.getRelationList(token,1,10000);
            }
        }

        private void initPPviewHTTPSInterface() {
            ppviewHTTPSInterface = new RelationClient();
            // The callback is registered before initClient and before the server is configured. It
            // is already built here, because field initializers run before the constructor body.
            ppviewHTTPSInterface.setCallback(C2sPusherCallback);
            ppviewHTTPSInterface.initClient(null);
            // The PUSH_SERVER setting, when present, points the relation server at that address.
            String server = MetaDataUtils.getMetaValue(mContext, "PUSH_SERVER");
            if (!TextUtils.isEmpty(server)) {
                Uri uri = Uri.parse(server);
                // Uri.getPort returns -1 when the setting has no explicit port, and that value is
                // passed on as it is.
                ppviewHTTPSInterface.setScheme(uri.getScheme());
                ppviewHTTPSInterface.setServer(uri.getHost(), uri.getPort(), MetaDataUtils.getMetaValue(mContext, "GCMPUSH_APP_KEY"), MetaDataUtils.getMetaValue(mContext, "GCMPUSH_APP_PASS"));
                // Returning here skips the default server below. Both paths use the same app key
                // and app password metadata.
                return;
            }
            ppviewHTTPSInterface.setServer(push_svr, svr_port, MetaDataUtils.getMetaValue(mContext, "GCMPUSH_APP_KEY"), MetaDataUtils.getMetaValue(mContext, "GCMPUSH_APP_PASS"));
        }

        /**
         * Reconciles local push flags with the server's device IDs. For example, if the server has
         * A and B and the locally enabled type-3 devices are A and C, then A stays on, C is
         * switched off, and B is removed from the server.
         */
        private void syncPushDev(List<RecordGroup.GroupItem> deviceList,String token) {
            LogUtils.e(TAG ,"==================>> deviceList: " + deviceList.size());

            List<String> serverToken = new ArrayList<>();
            List<String> phoneToken = new ArrayList<>();
            String pushID;
            for (RecordGroup.GroupItem groupItem : deviceList) {
                serverToken.add(groupItem.devId);
            }

            // A null local list skips the loop, which leaves phoneToken empty, so every server
            // entry is then unbound.
            List<RSDevice> localDeviceList =  DeviceRepostiory.INSTANCE.getList();
            DeviceModelDao deviceModelDao = GreenDaoHelper.getDeviceModelDao();

            if (localDeviceList != null) {
                for (int i=0 ;i<localDeviceList.size() ; i++) {
                    RSDevice rsDevice = localDeviceList.get(i);
                    DeviceModel model = rsDevice.getModel();

                    if (model != null) {
                        // Only devices with push on and push type 3 take part. Other devices keep
                        // their state, and any server entries for them are unbound below.
                        if (model != null && model.getPushOn() == 1 && model.getPushType() == 3) {
                            pushID = model.getPushID();
                            LogUtils.e("TAG" ,i +"  ===============>> pushId: " + pushID);
                            phoneToken.add(pushID);
                            if (serverToken.contains(pushID)) {
                                // A device found on the server is written back as on, which also
                                // refreshes its observable.
                                model.setPushOn(1);
                                deviceModelDao.update(model);
                                rsDevice.pushOnObservable.set(true);
                            } else {
                                model.setPushOn(0);
                                deviceModelDao.update(model);
                                rsDevice.pushOnObservable.set(false);
                            }
                        }
                    }
                }
            }

            // A copy keeps serverToken unchanged; removeAll drops every occurrence of each local
            // push ID.
            List<String> unBindPushes = new ArrayList<>( serverToken );
            unBindPushes.removeAll( new ArrayList<>( phoneToken ));
            for (String unBindPushID: unBindPushes) {
                LogUtils.e(TAG ,"=========>> unBindPushID: " + unBindPushID);
                // Each removal's reply comes back through the REMOVE_DEVICE branch. For a sync
                // instance the device there is null and the type is -1.
                removePushDeviceByToken(token,unBindPushID);
            }
        }

        RelationClient.RelationCallback C2sPusherCallback = new RelationClient.RelationCallback() {
            @Override
            public void on_c2s_pusher_relation_callback(RecordHeader httpsRet) {
                // The reply JSON is read from httpsRet.type and the result code from
                // httpsRet.count.
                PushListResultBean resultBean = gson.fromJson(httpsRet.type, PushListResultBean.class);
                LogUtils.e(TAG ,"=============>> on_c2s_pusher_relation_callback  httpsRet.retJson: " + httpsRet.type);
                LogUtils.e(TAG ,"=============>> on_c2s_pusher_relation_callback  httpsRet.code: " + httpsRet.count);
                LogUtils.e(TAG ,"=============>> on_c2s_pusher_relation_callback  httpsRet.msg: " + httpsRet.value);
                LogUtils.e(TAG ,"=============>> on_c2s_pusher_relation_callback  resultBean: " + resultBean);
                
                // A null bean or a missing api is reported as a failure with this instance's
                // device and type.
                if (resultBean != null && resultBean.api != null) {
                    LogUtils.e(TAG, "========>> resultBean.api: " + resultBean.api);
                    LogUtils.e(TAG, "========>> resultBean.code: " + resultBean.code);
                    LogUtils.e(TAG, "========>> resultBean.msg: " + resultBean.msg);
                    LogUtils.e(TAG, "========>> phoneName: " + phoneName);
                    LogUtils.e(TAG ,"========>> getToken: " + FirebaseInstanceId.getInstance().getToken());
                    // An api with no matching case, including UPDATE_DEVICE_LIST, sends no
                    // callback at all.
                    switch (resultBean.api){
                        case ADD_DEVICE:
                            // An add counts as success only for codes 10000 and 10001; any other
                            // code fails.
                            if (httpsRet.count == 10000 || httpsRet.count == 10001) {
                                if (mPushInterface != null) {
                                    mPushInterface.operationSucceed(mRsDevice,operationType);
                                }
                            } else {
                                if (mPushInterface != null) {
                                    mPushInterface.operationFailed(mRsDevice,operationType);
                                }
                            }

                            break;
                        case REMOVE_DEVICE:
                            // A remove counts as success only for codes 10000 and 11104.
                            if (httpsRet.count == 10000 || httpsRet.count == 11104) {
                                if (mPushInterface != null) {
                                    mPushInterface.operationSucceed(mRsDevice,operationType);
                                }
                            } else {
                                if (mPushInterface != null) {
                                    mPushInterface.operationFailed(mRsDevice,operationType);
                                }
                            }
                            break;
                        case GET_DEVICE_LIST:
                            // A list reply without cam_info changes nothing locally or on the
                            // server.
                            if (resultBean.cam_info != null){
                                LogUtils.e(TAG ,resultBean.cam_info.toString());
                                syncPushDev(getUpdateDeviceList(resultBean.cam_info),localPushtoken);
                            } else{
                                LogUtils.e(TAG ,"resultBean.cam_info == null!");
                            }
                            break;
                    }
                } else {
                    if (mPushInterface != null) {
                        mPushInterface.operationFailed(mRsDevice,operationType);
                    }
                }
            }
        };

        /**
         * This needs a non-null device with a model. The Firebase token is read at call time, and
         * an empty one fails without sending a request.
         */
        public void addPushDevice() {
            LogUtils.e(TAG ,"=================>> getToken: " + FirebaseInstanceId.getInstance().getToken());
            if (!TextUtils.isEmpty(FirebaseInstanceId.getInstance().getToken())) {
                String pushID = mRsDevice.getModel().getPushID();
                LogUtils.e("TAG" ,"===============>> pushId: " + pushID);
                ppviewHTTPSInterface.addRelation(FirebaseInstanceId.getInstance().getToken(), pushID, 0, phoneName);
            } else if (mPushInterface != null) {
                mPushInterface.operationFailed(mRsDevice,operationType);
            }
        }

        /**
         * Same preconditions as an add; the request pairs the current Firebase token with the
         * device's push ID.
         */
        public void removePushDevice() {
            if (!TextUtils.isEmpty(FirebaseInstanceId.getInstance().getToken())) {
                String pushID = mRsDevice.getModel().getPushID();
                LogUtils.e(TAG ,"==============>>pushId: " +pushID);
                ppviewHTTPSInterface.removeRelation(FirebaseInstanceId.getInstance().getToken(), pushID, 0);
            } else if (mPushInterface != null) {
                mPushInterface.operationFailed(mRsDevice,operationType);
            }
        }

        /**
         * An empty token or push ID is skipped silently, with no failure callback.
         */
        public void removePushDeviceByToken(String token,String pushID) {
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(pushID)) {
                ppviewHTTPSInterface.removeRelation(token, pushID, 0);
            }
        }

        /**
         * Requests the list for the saved token. If the saved token differs from the current
         * Firebase token, it then sends an update for the old token with an empty list and saves
         * the current one. On first run the saved token is empty, so both requests are skipped and
         * only the current token is stored.
         */
        public void syncVVPushDev() {
            localPushtoken= PreferenceUtils.getString(mContext,"pushtoken","");
            getPushDevListByToken(localPushtoken);
            if (!localPushtoken.equals(FirebaseInstanceId.getInstance().getToken())) {
                ArrayList<RecordGroup.GroupItem> devicesList = new ArrayList<>();
                updateVVPushDev(localPushtoken,devicesList);
                PreferenceUtils.setString(mContext, "pushtoken", FirebaseInstanceId.getInstance().getToken());
            }
        }

        /**
         * An empty token sends nothing.
         */
        public void updateVVPushDev(String token, ArrayList<RecordGroup.GroupItem> devicesList) {
            if (!TextUtils.isEmpty(token)) {
                ppviewHTTPSInterface.updateRelation(token,devicesList);
            }
        }
    }
}
