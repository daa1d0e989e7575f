/*
 * Backs a push-subscription settings screen for one device, shown as a three-level expandable
 * checkbox tree. The constructor looks up the device, builds the adapter over levelDataList, then
 * starts a background load that picks a subscription manager according to the device's push
 * support and fills the list on the main thread. A checkbox tap flips the tapped item, routes by
 * its request type to an update method that copies the new state down to its children and hands
 * per-channel flags to the manager, then re-derives the parents' states. doSave calls the
 * manager's subscribe on an io thread and shows a success or failure toast.
 */
package com.dallatia.camviewplus.notification;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.AlarmTypeSettingExpandableAdapter;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.alarmtree.PushItemParser;
import com.dallatia.camviewplus.notification.alarmtree.PushItemTreeBuilder;
import com.dallatia.camviewplus.notification.leveldata.Level0JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.leveldata.Level1JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.leveldata.Level2JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.pushUtil.PushSubscriptionManager;
import com.dallatia.camviewplus.notification.pushUtil.SubscriptionPushManager;
import com.dallatia.camviewplus.notification.pushUtil.SubscriptionWithJsonPushManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PushSubscriptionViewModel extends BaseViewModel {

    private Context mContext;
    /**
     * Null when the repository has no device for the given id; initData and doSave both check for
     * that.
     */
    private RSDevice mRSDevice;

    /**
     * The same instance is handed to the adapter, so initData refills it in place rather than
     * replacing it, and the adapter keeps showing this list.
     */
    public List<Level0JsonPushItemViewModel> levelDataList = new ArrayList<>();
    public AlarmTypeSettingExpandableAdapter mExpandAdapter = null;

    /**
     * Assigned on the io thread during the load and read on the main thread by the click handlers;
     * each update method treats null as nothing to send.
     */
    private PushSubscriptionManager subscriptionManager;
    private static final String TAG = "PushSubscriptionViewModel";

    private final DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;

    public PushSubscriptionViewModel(Context context, long deviceId, ViewCallback callback) {
        super(callback);

        this.mContext = context;
        this.mRSDevice = deviceRepostiory.getDeviceByPrimaryKey(deviceId);

        // initExpandAdapter runs first so mExpandAdapter is set before the load's main-thread
        // callback calls notifyDataSetChanged on it.
        initExpandAdapter();
        initData();
    }

    /**
     * Builds the item tree for the device's push type and then refreshes the adapter on the main
     * thread. subscriptionManager is only assigned inside this load. Until it finishes, or for the
     * DallaTiaPush type, the update methods and doSave return without contacting the device.
     */
    private void initData() {
        // Emits one list and never completes; the device parsing below runs on an io thread, not
        // the main thread.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                List<Level0JsonPushItemViewModel> dataList = null;

                // For this push type, or when the device is unknown, dataList stays null and no
                // manager is created, so the list ends up empty.
                if(mRSDevice == null || mRSDevice.getModel().getPushType()==RSDefine.RSPushType.DallaTiaPush.getValue()){
                    // no subscription items for this push type
                }else if(mRSDevice.checkIsSupportPushJsonParameter()){
                    // Devices that accept JSON push parameters get the JSON manager, and the tree
                    // builder receives that manager along with the device.
                    subscriptionManager = new SubscriptionWithJsonPushManager(mContext, mRSDevice);
                    dataList = PushItemTreeBuilder.parseJsonPushDataResult(mContext, mRSDevice, subscriptionManager);
                }else{
                    // Other devices use the plain manager and PushItemParser, which also receives
                    // the manager it will feed.
                    subscriptionManager = new SubscriptionPushManager(mRSDevice);
                    dataList = PushItemParser.parseResult(mContext, mRSDevice, subscriptionManager);
                }

                // An empty list is emitted when dataList is null, so the list shows only the
                // result of this load.
                if(dataList==null){
                    dataList = new ArrayList<>();
                }

                // The emitted list replaces the adapter contents on the main thread.
                emitter.onNext(dataList);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Clearing before adding drops any earlier contents, so the list holds exactly
                    // the last emitted result.
                    levelDataList.clear();
                    // The cast holds because the only value emitted is the
                    // List<Level0JsonPushItemViewModel> built above.
                    levelDataList.addAll((List<Level0JsonPushItemViewModel>) o);
                    mExpandAdapter.notifyDataSetChanged();
                });
    }

    /**
     * Each of the three layouts renders one tree level: top-level groups, their children and the
     * face items' grandchildren.
     */
    private void initExpandAdapter() {
        int layout_main = R.layout.layout_jsonpush_level_0;
        int layout_sub = R.layout.layout_jsonpush_level_1;
        int layout_sub_sub = R.layout.layout_jsonpush_level_2;

        mExpandAdapter = new AlarmTypeSettingExpandableAdapter(layout_main, layout_sub, layout_sub_sub, levelDataList);
        mExpandAdapter.openLoadAnimation(1);
        // onItemClickListener is a field initializer, so it already holds its listener when the
        // constructor reaches this call.
        mExpandAdapter.setOnItemChildClickListener(onItemClickListener);
    }

    /**
     * Dispatches by the id of the tapped child view. The two parent-row ids toggle expansion of
     * that row; the three checkbox ids flip the tapped item's obserSelected and then look up its
     * ancestors with getParentPosition to find the indexes the update methods need.
     */
    public BaseQuickAdapter.OnItemChildClickListener onItemClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            Object bean = adapter.getItem(position);
            switch (view.getId()) {
                case R.id.cl_level0_parent:
                    if (bean instanceof Level0JsonPushItemViewModel) {
                        boolean isExpanded = ((Level0JsonPushItemViewModel) bean).isExpanded();
                        if(position==-1)return;
                        if(!isExpanded){
                            mExpandAdapter.expand(position, true);
                        }else{
                            mExpandAdapter.collapse(position, false);
                        }
                    }
                    break;
                case R.id.cl_level1_parent:
                    if (bean instanceof Level1JsonPushItemViewModel) {
                        boolean isExpanded = ((Level1JsonPushItemViewModel) bean).isExpanded();
                        if(position==-1)return;
                        if(!isExpanded){
                            mExpandAdapter.expand(position, true);
                        }else{
                            mExpandAdapter.collapse(position, false);
                        }
                    }
                    break;
                case R.id.cb_level0_check:
                    if (bean instanceof Level0JsonPushItemViewModel) {
                        Level0JsonPushItemViewModel mainBean = (Level0JsonPushItemViewModel)bean;
                        if (mainBean != null) {
                            // The state is flipped before the call so doOnLevel0Checkbox copies
                            // the new value to every child.
                            mainBean.obserSelected.set(!mainBean.obserSelected.get());
                            doOnLevel0Checkbox(mainBean);
                        }
                    }
                    break;
                case R.id.cb_level1_check:
                    if (bean instanceof Level1JsonPushItemViewModel) {
                        Level1JsonPushItemViewModel subBean = (Level1JsonPushItemViewModel) bean;
                        // Flipped before the parent lookup, so if the parent is not found below,
                        // the new state stays on screen but nothing is sent to the manager.
                        subBean.obserSelected.set(!subBean.obserSelected.get());

                        int parentPos = mExpandAdapter.getParentPosition(subBean);
                        if (parentPos < 0 || parentPos >= adapter.getItemCount())
                            return;

                        bean = adapter.getItem(parentPos);
                        if (bean instanceof Level0JsonPushItemViewModel) {
                            Level0JsonPushItemViewModel mainBean= ((Level0JsonPushItemViewModel)bean);
                            // Index of this child within its parent's sub-item list, passed on as
                            // mainPos.
                            int mainPos = mainBean.getSubItemPosition(subBean);

                            doOnLevel1Checkbox(subBean, mainPos);

                            //Update main bean
                            mainBean.updateObserSelected();
                        }
                    }
                    break;
                case R.id.cb_level2_check:
                    if (bean instanceof Level2JsonPushItemViewModel) {
                        Level2JsonPushItemViewModel subSubBean = (Level2JsonPushItemViewModel) bean;
                        subSubBean.obserSelected.set(!subSubBean.obserSelected.get());

                        // Walks two levels up: the level-1 parent from the level-2 item, then the
                        // level-0 grandparent from that parent.
                        int parentPos = mExpandAdapter.getParentPosition(subSubBean);
                        if (parentPos >= 0 && parentPos < adapter.getItemCount()) {
                            bean = adapter.getItem(parentPos);
                            if (bean instanceof Level1JsonPushItemViewModel) {
                                Level1JsonPushItemViewModel subBean = ((Level1JsonPushItemViewModel)bean);
                                if (subBean != null) {
                                    int parentPos2 = mExpandAdapter.getParentPosition(subBean);
                                    bean = mExpandAdapter.getItem(parentPos2);
                                    if (bean instanceof Level0JsonPushItemViewModel) {
                                        Level0JsonPushItemViewModel mainBean = ((Level0JsonPushItemViewModel)bean);

                                        // mainPos locates subBean inside mainBean and subPos
                                        // locates subSubBean inside subBean; together they
                                        // identify the tapped face entry.
                                        int mainPos = mainBean.getSubItemPosition(subBean);
                                        int subPos = subBean.getSubItemPosition(subSubBean);

                                        doOnLevel2Checkbox(subSubBean, mainPos, subPos);

                                        // The level-1 state is refreshed before the level-0 one so
                                        // the top row is recomputed after its child has changed.
                                        subBean.updateObserSelected();
                                        mainBean.updateObserSelected();
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
    };

    public void onResume() {
    }

    /**
     * Request types are compared against string resource ids; a type that matches none of them
     * does nothing.
     */
    private void doOnLevel0Checkbox(Level0JsonPushItemViewModel mainBean) {
        // With no manager this returns before the children are touched, so a level-0 tap then
        // changes only the tapped row's own checkbox.
        if (subscriptionManager == null)
            return;

        if (mainBean == null)
            return;

        int requestType = mainBean.getRequestType();

        if (requestType == R.string.NOTIFICATIONS_PUSH_IO) {
            updateIOAlarmByLevel0(mainBean);
        } else if (requestType == R.string.NOTIFICATIONS_PUSH_MOTION) {
            updateMotionAlarmByLevel0(mainBean);
        } else if (requestType == R.string.NOTIFICATIONS_PUSH_LOWPOWER) {
            updateLowPowerAlarmByLevel0(mainBean);
        } else if (requestType == R.string.NOTIFICATIONS_PUSH_PIR) {
            updatePirAlarmByLevel0(mainBean);
        } else if (requestType == R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS) {
            updateVideoLossAlarmByLevel0(mainBean);
        } else if (requestType == R.string.NOTIFICATIONS_PUSH_INTELLECT) {
            updateSmartAlarmByLevel0(mainBean);
        } else if (requestType == R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE) {
            updateHumanVehicleAlarmByLevel0(mainBean);
        } else if (requestType == R.string.NOTIFICATIONS_PUSH_FACE) {
            updateFacePushByLevel0(mainBean);
        } else if (requestType == R.string.NOTIFICATIONS_PUSH_HDD) {
            // The HDD group is routed to the generic alarm-enable path, which acts only on
            // children whose request type is 0, 2, 3, 4 or 5.
            updateAlarmEnableByLevel0(mainBean);
        }
    }

    /**
     * Request types 0, 2, 3, 4 and 5 are passed straight through as alarm types; any other value
     * is matched against string resource ids, and one that matches nothing, such as 1, is ignored.
     * The channel paths use subBean.getPosition() as the channel position.
     */
    private void doOnLevel1Checkbox(Level1JsonPushItemViewModel subBean, int mainPos) {
        if (subBean == null)
            return;

        int requestType = subBean.getRequestType();
        if (requestType == 0) {
            updateAlarmEnableByLevel1(0, subBean.obserSelected.get());
        } else if (requestType == 2) {
            updateAlarmEnableByLevel1(2, subBean.obserSelected.get());
        } else if (requestType == 3) {
            updateAlarmEnableByLevel1(3, subBean.obserSelected.get());
        } else if (requestType == 4) {
            updateAlarmEnableByLevel1(4, subBean.obserSelected.get());
        } else if (requestType == 5) {
            updateAlarmEnableByLevel1(5, subBean.obserSelected.get());
        } else if (requestType == R.string.NOTIFICATIONS_PUSH_IO) {
            updateIOAlarmByLevel1(subBean.obserSelected.get(), subBean.getPosition());
        } else if (requestType == R.string.NOTIFICATIONS_PUSH_MOTION) {
            updateMotionAlarmByLevel1(subBean.obserSelected.get(), subBean.getPosition());
        } else if (requestType == R.string.NOTIFICATIONS_PUSH_LOWPOWER) {
            updateLowPowerAlarmByLevel1(subBean.obserSelected.get(), subBean.getPosition());
        } else if (requestType == R.string.NOTIFICATIONS_PUSH_PIR) {
            updatePirAlarmByLevel1(subBean.obserSelected.get(), subBean.getPosition());
        } else if (requestType == R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS) {
            updateVideoLossAlarmByLevel1(subBean.obserSelected.get(), subBean.getPosition());
        } else if (requestType == R.string.NOTIFICATIONS_PUSH_INTELLECT) {
            updateSmartAlarmByLevel1(subBean.obserSelected.get(), subBean.getPosition());
        } else if (requestType == R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE) {
            updateHumanVehicleAlarmByLevel1(subBean.obserSelected.get(), subBean.getPosition());
        }  else if (requestType == R.string.NOTIFICATIONS_PUSH_FACE) {
            // The face path takes the item itself because it must walk its level-2 children and
            // send one flag for each.
            updateFacePushByLevel1(subBean, subBean.getPosition(), subBean.obserSelected.get());
        }
    }

    /**
     * Only face items have a third level, so every other request type is ignored here.
     */
    private void doOnLevel2Checkbox(Level2JsonPushItemViewModel subSubBean, int mainPos, int subPos) {
        if (subSubBean == null)
            return;

        int requestType = subSubBean.getRequestType();
        if (requestType == R.string.NOTIFICATIONS_PUSH_FACE) {
            updateFacePushByLevel2(mainPos, subSubBean.obserSelected.get(), subPos);
        }
    }

    /**
     * Copies the parent's state to each non-null child, then sends updateAlarmEnable only for
     * children whose type is 0, 2, 3, 4 or 5. For example, children of types 0, 3 and 7 all get
     * the new checkbox state, but only two calls are made, for alarm types 0 and 3.
     */
    private void updateAlarmEnableByLevel0(Level0JsonPushItemViewModel mainBean) {
        if (mainBean == null)
            return;

        List<Level1JsonPushItemViewModel> subBeanList = mainBean.getSubItems();
        if (subBeanList == null)
            return;

        int alarmType;
        for (int i = 0; i < subBeanList.size(); ++i) {
            Level1JsonPushItemViewModel subBean = subBeanList.get(i);
            if (subBean == null)
                continue;

            // Set before the type check, so children of an unhandled type still change on screen
            // without any call to the manager.
            subBean.obserSelected.set(mainBean.obserSelected.get());

            int requestType = subBean.getRequestType();
            if (requestType == 0) {
                alarmType = 0;
            } else if (requestType == 2) {
                alarmType = 2;
            } else if (requestType == 3) {
                alarmType = 3;
            } else if (requestType == 4) {
                alarmType = 4;
            } else if (requestType == 5) {
                alarmType = 5;
            } else {
                continue;
            }

            updateAlarmEnableByLevel1(alarmType, subBean.obserSelected.get());
        }
    }

    /**
     * Every alarm-enable change goes through this single guard, which skips it when no manager
     * exists.
     */
    private void updateAlarmEnableByLevel1(int alarmType, boolean enable) {
        if (subscriptionManager == null)
            return;

        subscriptionManager.updateAlarmEnable(alarmType, enable);
    }

    /**
     * Cascades the parent's state two levels down: each level-1 child and all of its level-2 items
     * receive it, and each level-2 item sends its own flag. With 2 children of 3 items each, six
     * updateFacePushGrpChnFlags calls are made.
     */
    private void updateFacePushByLevel0(Level0JsonPushItemViewModel mainBean) {
        if (mainBean == null)
            return;

        List<Level1JsonPushItemViewModel> subBeanList = mainBean.getSubItems();
        if (subBeanList == null)
            return;

        for (int i = 0; i < subBeanList.size(); ++i) {
            Level1JsonPushItemViewModel subBean = subBeanList.get(i);
            if (subBean == null)
                continue;

            subBean.obserSelected.set(mainBean.obserSelected.get());

            updateFacePushByLevel1(subBean, subBean.getPosition(), mainBean.obserSelected.get());
        }
    }

    /**
     * position is the level-1 item's own position and is sent as the first index of every flag for
     * its children.
     */
    private void updateFacePushByLevel1(Level1JsonPushItemViewModel subBean, int position, boolean isChecked) {
        if (subBean == null)
            return;

        List<Level2JsonPushItemViewModel> subSubBeanList = subBean.getSubItems();
        if (subSubBeanList == null)
            return;

        for (int i = 0; i < subSubBeanList.size(); ++i) {
            Level2JsonPushItemViewModel subSubBean = subSubBeanList.get(i);
            if (subSubBean == null)
                continue;

            subSubBean.obserSelected.set(isChecked);

            // Sends the level-1 position first and this level-2 item's position last, the same
            // order doOnLevel2Checkbox uses with mainPos and subPos.
            updateFacePushByLevel2(position, subSubBean.obserSelected.get(), subSubBean.getPosition());
        }
    }

    private void updateFacePushByLevel2(int mainPos, boolean isChecked, int subPos) {
        if (subscriptionManager == null)
            return;

        // Both indexes and the new state go to the manager in a single call for each face entry.
        subscriptionManager.updateFacePushGrpChnFlags(mainPos, isChecked, subPos);
    }

    /**
     * One updateHumanVehicleAlarmChnFlags call is made for each non-null child, using that child's
     * position as the channel.
     */
    private void updateHumanVehicleAlarmByLevel0(Level0JsonPushItemViewModel mainBean) {
        if (mainBean == null)
            return;

        List<Level1JsonPushItemViewModel> subBeanList = mainBean.getSubItems();
        if (subBeanList == null)
            return;

        for (int i = 0; i < subBeanList.size(); ++i) {
            Level1JsonPushItemViewModel subBean = subBeanList.get(i);
            if (subBean == null)
                continue;

            // The child's checkbox takes the parent's state before that state is read back and
            // sent, so the screen and the request agree.
            subBean.obserSelected.set(mainBean.obserSelected.get());

            updateHumanVehicleAlarmByLevel1(subBean.obserSelected.get(), subBean.getPosition());
        }
    }

    private void updateHumanVehicleAlarmByLevel1(boolean isChecked, int position) {
        if (subscriptionManager == null)
            return;

        subscriptionManager.updateHumanVehicleAlarmChnFlags(isChecked, position);
    }

    /**
     * Same cascade for IO alarms: each non-null child takes the parent's state and sends it for
     * its own position.
     */
    private void updateIOAlarmByLevel0(Level0JsonPushItemViewModel mainBean) {
        if (mainBean == null)
            return;

        List<Level1JsonPushItemViewModel> subBeanList = mainBean.getSubItems();
        if (subBeanList == null)
            return;

        for (int i = 0; i < subBeanList.size(); ++i) {
            Level1JsonPushItemViewModel subBean = subBeanList.get(i);
            if (subBean == null)
                continue;

            subBean.obserSelected.set(mainBean.obserSelected.get());

            updateIOAlarmByLevel1(subBean.obserSelected.get(), subBean.getPosition());
        }
    }

    private void updateIOAlarmByLevel1(boolean isChecked, int position) {
        if (subscriptionManager == null)
            return;

        subscriptionManager.updateIOAlarmChnFlags(isChecked, position);
    }

    /**
     * Unlike the other level-0 cascades, this one checks the manager first; when it is reached
     * from doOnLevel0Checkbox the manager has already been checked.
     */
    private void updateLowPowerAlarmByLevel0(Level0JsonPushItemViewModel mainBean) {
        if (subscriptionManager == null)
            return;

        if (mainBean == null)
            return;

        if (mainBean == null)
            return;

        List<Level1JsonPushItemViewModel> subBeanList = mainBean.getSubItems();
        if (subBeanList == null)
            return;

        for (int i = 0; i < subBeanList.size(); ++i) {
            Level1JsonPushItemViewModel subBean = subBeanList.get(i);
            if (subBean == null)
                continue;

            subBean.obserSelected.set(mainBean.obserSelected.get());

            updateLowPowerAlarmByLevel1(subBean.obserSelected.get(), subBean.getPosition());
        }
    }

    private void updateLowPowerAlarmByLevel1(boolean isChecked, int position) {
        if (subscriptionManager == null)
            return;

        subscriptionManager.updateLowPowerAlarmChnFlags(isChecked, position);
    }

    /**
     * Motion cascade: one updateMotionAlarmChnFlags call is made for each non-null child, using
     * that child's position.
     */
    private void updateMotionAlarmByLevel0(Level0JsonPushItemViewModel mainBean) {
        if (mainBean == null)
            return;

        List<Level1JsonPushItemViewModel> subBeanList = mainBean.getSubItems();
        if (subBeanList == null)
            return;

        for (int i = 0; i < subBeanList.size(); ++i) {
            Level1JsonPushItemViewModel subBean = subBeanList.get(i);
            if (subBean == null)
                continue;

            subBean.obserSelected.set(mainBean.obserSelected.get());

            updateMotionAlarmByLevel1(subBean.obserSelected.get(), subBean.getPosition());
        }
    }

    private void updateMotionAlarmByLevel1(boolean isChecked, int position) {
        if (subscriptionManager == null)
            return;

        subscriptionManager.updateMotionAlarmChnFlags(isChecked, position);
    }

    /**
     * PIR cascade, following the same copy-then-send order as the other channel groups.
     */
    private void updatePirAlarmByLevel0(Level0JsonPushItemViewModel mainBean) {
        if (mainBean == null)
            return;

        List<Level1JsonPushItemViewModel> subBeanList = mainBean.getSubItems();
        if (subBeanList == null)
            return;

        for (int i = 0; i < subBeanList.size(); ++i) {
            Level1JsonPushItemViewModel subBean = subBeanList.get(i);
            if (subBean == null)
                continue;

            subBean.obserSelected.set(mainBean.obserSelected.get());

            updatePirAlarmByLevel1(subBean.obserSelected.get(), subBean.getPosition());
        }
    }

    private void updatePirAlarmByLevel1(boolean isChecked, int position) {
        if (subscriptionManager == null)
            return;

        subscriptionManager.updatePirAlarmChnFlags(isChecked, position);
    }

    /**
     * Smart-alarm cascade: each child's position is sent as the channel index together with the
     * parent's state.
     */
    private void updateSmartAlarmByLevel0(Level0JsonPushItemViewModel mainBean) {
        if (mainBean == null)
            return;

        List<Level1JsonPushItemViewModel> subBeanList = mainBean.getSubItems();
        if (subBeanList == null)
            return;

        for (int i = 0; i < subBeanList.size(); ++i) {
            Level1JsonPushItemViewModel subBean = subBeanList.get(i);
            if (subBean == null)
                continue;

            subBean.obserSelected.set(mainBean.obserSelected.get());

            updateSmartAlarmByLevel1(subBean.obserSelected.get(), subBean.getPosition());
        }
    }

    private void updateSmartAlarmByLevel1(boolean isChecked, int position) {
        if (subscriptionManager == null)
            return;

        subscriptionManager.updateSmartAlarmChnFlags(isChecked, position);
    }

    /**
     * Video-loss cascade; a null child list or null child is skipped without any call.
     */
    private void updateVideoLossAlarmByLevel0(Level0JsonPushItemViewModel mainBean) {
        if (mainBean == null)
            return;

        List<Level1JsonPushItemViewModel> subBeanList = mainBean.getSubItems();
        if (subBeanList == null)
            return;

        for (int i = 0; i < subBeanList.size(); ++i) {
            Level1JsonPushItemViewModel subBean = subBeanList.get(i);
            if (subBean == null)
                continue;

            subBean.obserSelected.set(mainBean.obserSelected.get());

            updateVideoLossAlarmByLevel1(subBean.obserSelected.get(), subBean.getPosition());
        }
    }

    private void updateVideoLossAlarmByLevel1(boolean isChecked, int position) {
        if (subscriptionManager == null)
            return;

        subscriptionManager.updateVideoLossAlarmChnFlags(isChecked, position);
    }

    /**
     * A missing or disconnected device gets an offline toast and nothing is sent.
     */
    public void doSave() {
        if (mRSDevice == null || !mRSDevice.isConnected.get()) {
            ToastUtils.showShort(R.string.LIVE_ALERT_NEWDEVICE_DEVICE_OFFLINE);
            return;
        }

        // There is no feedback on this path, for example for the DallaTiaPush type or before the
        // load has finished.
        if (subscriptionManager == null)
            return;

        Observable.create(new ObservableOnSubscribe<RSDefine.RSErrorCode>() {
            @Override
            public void subscribe(ObservableEmitter<RSDefine.RSErrorCode> emitter) throws Exception {
                // Called from the io thread just before the manager's subscribe call; the consumer
                // dismisses it on the main thread once a code arrives.
                showProgressDialog();
                // The manager's result code is emitted once and decides which toast appears.
                emitter.onNext(subscriptionManager.subscribe());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RSDefine.RSErrorCode>() {
                    @Override
                    public void accept(RSDefine.RSErrorCode rsErrorCode) {
                        dismissProgressDialog();
                        // Only rs_success shows the succeeded message; every other error code
                        // shows the failed one.
                        int id = RSDefine.RSErrorCode.rs_success == rsErrorCode ? R.string.NOTIFICATIONS_PUSH_SUCCEED : R.string.NOTIFICATIONS_PUSH_FAILED;
                        ToastUtils.showShort(id);
                    }
                });
    }
}
