/*
 * Backs the screen that edits one face group. The group object comes from the strategy held by
 * FaceIntelligenceUtil, and InfoEditItemDataServer builds the editable rows from it. Row clicks
 * either start activities or raise selection events. Switch toggles and policy choices write into
 * groupBean at once. doSave copies the name and similarity rows into groupBean and sends it
 * through AIHelper.aiModifyGroup. The result comes back in dataCallback, which is registered in
 * onResume and removed in onStop. Clicks are ignored until getData has filled dataList.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiItemData;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.InfoEditItemDataServer;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.SeletionItemDataServer;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupBean;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.manager.AbsFaceGroupInfoStrategy;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.SwitchType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.util.ArrayList;
import java.util.List;

public class FaceGroupModifyViewModel extends BaseViewModel {

    private static final String TAG = "FaceGroupModifyViewModel";
    private final Context mContext;
    /**
     * Labels loaded from R.array.Face_Policy; updatePolicyItem reads indexes 0, 1 and 2 for allow,
     * deny and advanced.
     */
    private String[] policyArr;
    /**
     * The group being edited; every change on this screen is applied to this object in place
     * before it is sent in doSave.
     */
    public GroupBean groupBean;

    private final FaceIntelligenceUtil intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    public final MutableLiveData<String> titleData = new MutableLiveData<>();

    private final AIHelper mAIHelper;
    private final AbsFaceGroupInfoStrategy groupInfoStrategy;

    private ObservableList<MultiItemData> dataList;
    /**
     * Keys of the ViewEvents passed to setViewEvent, which tell the view which selection list the
     * payload belongs to.
     */
    static final String SELECTION_POLICY = "selection policy";
    static final String SAVESWITCH_CHANNELALARM = "save switch channel alarm";
    /**
     * Receives the result of the modify request that doSave starts. Only the first return code is
     * examined; a null or empty list leaves ret at -1, which is then compared against the success
     * code like any other value.
     */
    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiModifyGroupCallback(Object failParamObj, List<Integer> retCodeList) {
            dismissProgressDialog();
            int ret = -1;
            if (retCodeList != null && retCodeList.size() > 0) {
                ret = retCodeList.get(0);
            }
            if (ret != SdkConstants.AiResultCode.AORT_SUCCESS.getValue()) {
                showToast(R.string.FACE_GROUP_EDIT_MODIFYERROR);
            } else {
                showToast(R.string.FACE_GROUP_EDIT_MODIFYSUCCESS);
            }
        }
    };

    /**
     * The strategy and its group are read once here, so groupBean keeps pointing at the group that
     * existed when the view model was built.
     */
    public FaceGroupModifyViewModel(Context mContext, ViewCallback callback) {
        super(callback);
        this.mContext = mContext;
        mAIHelper = new AIHelper(intelligenceUtil);
        groupInfoStrategy = intelligenceUtil.getGroupInfoStrategy();
        groupBean = groupInfoStrategy.getGroupBean();
        initArray();
    }

    private void initArray() {
        policyArr = mContext.getResources().getStringArray(R.array.Face_Policy);
    }

    /*******************
     *   item默认操作
     ******************/
    @Override
    public void onSwitchCompatClick(int position) {
        doOnSwitchCompat(position);
    }

    /**
     * Handles only the row whose data type is FACE_GROUP_EDIT_ENABLED. The bounds check makes
     * clicks on stale positions do nothing.
     */
    private void doOnSwitchCompat(int position) {
        if (null == dataList || position < 0 || position >= dataList.size()) {
            return;
        }
        MultiItemData itemModel = dataList.get(position);
        if (null == itemModel) {
            return;
        }
        // The data type holds a string resource id as text; Integer.valueOf throws
        // NumberFormatException if that text is not numeric.
        int dataType = Integer.valueOf(itemModel.getDataType());
        if (dataType == R.string.FACE_GROUP_EDIT_ENABLED) {
            if (itemModel instanceof SwitchType1ItemViewModel) {
                SwitchType1ItemViewModel switchType1ItemViewModel = (SwitchType1ItemViewModel) itemModel;
                // The switch is flipped first and then read back, so groupBean gets the new state:
                // an unchecked switch becomes checked and enabled is set to 1.
                switchType1ItemViewModel.viewStatus.switchRighCheck.set(!switchType1ItemViewModel.viewStatus.switchRighCheck.get());
                if (groupBean != null) {
                    groupBean.setEnabled(switchType1ItemViewModel.viewStatus.switchRighCheck.get() ? 1 : 0);
                }
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        doOnItemClick(position);
    }

    private void doOnItemClick(int position) {
        if (null == dataList || position < 0 || position >= dataList.size()) {
            return;
        }
        MultiItemData itemModel = dataList.get(position);
        int dataType = Integer.valueOf(itemModel.getDataType());
        ViewEvent viewEvent;
        Intent intent;
        switch (dataType) {
            case R.string.FACE_GROUP_EDIT_FACELIST:
                intent = new Intent(mContext, FaceListActivity.class);
                startActivity(intent);
                break;
            case R.string.FACE_GROUP_EDIT_POLICY:
                // These are the same labels already held in policyArr, read again from resources.
                String[] array = mContext.getResources().getStringArray(R.array.Face_Policy);
                viewEvent = new ViewEvent<>(SELECTION_POLICY,
                        SeletionItemDataServer.getPolicySelectionItem(1, array, groupInfoStrategy));
                setViewEvent(viewEvent);
                break;
            case R.string.FACE_GROUP_EDIT_ENABLECHANNELALARM:
                viewEvent = new ViewEvent<>(SAVESWITCH_CHANNELALARM,
                        SeletionItemDataServer.getEnableChannelAlarmItem(TYPE_ENABLECHANNELALARM, groupInfoStrategy));
                setViewEvent(viewEvent);
                break;
            case R.string.FACE_GROUP_EDIT_ALARM:
                // Both the alarm row and the channel policy row need the group's policyConfigs;
                // without them the click is ignored.
                if (groupBean == null || groupBean.getPolicyConfigs() == null) {
                    return;
                }
                // An advanced policy opens the per-config selection screen; any other policy opens
                // the plain alarm settings screen.
                if (SdkConstants.AccessType.DLDP_Advance.getValue() == groupBean.getPolicy()) {//高级
                    intent = new Intent(mContext, PolicyConfigsSelectedActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(mContext, FaceAlarmSettingActivity.class);
                    startActivity(intent);
                }
                break;
            case R.string.FACE_GROUP_EDIT_CHN_POLICY:
                if (groupBean == null || groupBean.getPolicyConfigs() == null) {
                    return;
                }
                intent = new Intent(mContext, ChannelPolicyActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on every onResume, so the title shows the group's current name, or an empty string when
     * there is no group.
     */
    private void initData() {
        titleData.setValue(groupBean == null ? "" : groupBean.getName());
    }

    /**
     * The name is checked first, and an empty name stops the save before any dialog is shown. An
     * empty similarity is sent as 0. Text such as "abc" throws NumberFormatException in
     * Integer.valueOf, but only after setName has already changed groupBean.
     */
    public void doSave() {
        // 修改组名 相似度
        String grpName = "";
        String similarity = "";

        MultiItemData grpNameItemModel = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_GROUP_EDIT_NAME);
        MultiItemData similarityItemModel = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_GROUP_EDIT_SIMILARITY);

        if (grpNameItemModel instanceof EditTextType1ItemViewModel) {
            EditTextType1ItemViewModel grpNameEt = (EditTextType1ItemViewModel) grpNameItemModel;
            grpName = grpNameEt.viewStatus.etCenterTextContent.get();
        }
        if (TextUtils.isEmpty(grpName)) {
            ToastUtils.showShort(R.string.FACE_FACES_ADD_NAME_EMPTY);
            return;
        }
        if (similarityItemModel instanceof EditTextType1ItemViewModel) {
            EditTextType1ItemViewModel similarityEt = (EditTextType1ItemViewModel) similarityItemModel;
            similarity = similarityEt.viewStatus.etCenterTextContent.get();
        }
        if (TextUtils.isEmpty(similarity)) {
            similarity = "0";
        }
        RSDefine.RSErrorCode rsErrorCode;
        // The progress dialog is shown inside the try block so that the catch can dismiss it when
        // parsing fails.
        try {
            showProgressDialog();
            groupBean.setName(grpName);
            groupBean.setSimilarity(Integer.valueOf(similarity));
            ArrayList<GroupBean> list = new ArrayList<>();
            list.add(groupBean);
            rsErrorCode = mAIHelper.aiModifyGroup("AI_modifyGroup", "AI_modifyGroup", list, dataCallback);
            // When aiModifyGroup itself returns an error, the dialog is closed here instead of
            // waiting for dataCallback.
            if (RSDefine.RSErrorCode.rs_success.getValue() != rsErrorCode.getValue()) {
                dismissProgressDialog();
                showToast(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            dismissProgressDialog();
            showToast(R.string.FACE_GROUP_EDIT_MODIFYERROR);
        }
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Paired with the removal in onStop, so modify results are handled only while the screen
        // is between these two calls.
        intelligenceUtil.addFaceParamDataCallBack(dataCallback);
        initData();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        intelligenceUtil.removeFaceParamCallbackParam(dataCallback);
    }

    /**
     * Reuses the same ObservableList instance so that bindings to it stay valid. The clear and
     * addAll rebuild every row from the strategy, which replaces any text typed into rows but not
     * yet saved.
     */
    public ObservableList<MultiItemData> getData() {
        if (dataList == null) {
            dataList = new ObservableArrayList<>();
        }
        dataList.clear();
        dataList.addAll(InfoEditItemDataServer.getGroupModifyInfoEditItemData(mContext, groupInfoStrategy, policyArr));
        return dataList;
    }

    public AbsFaceGroupInfoStrategy getGroupInfoStrategy() {
        return groupInfoStrategy;
    }

    /**
     * Maps an access type to its label, for example DLDT_Deny gives policyArr[1]. A type that
     * matches none of the three leaves the label empty, but the type is still stored in groupBean.
     */
    public void updatePolicyItem(int type) {
        String selectedStr = "";
        MultiItemData policyItem = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_GROUP_EDIT_POLICY);

        if (SdkConstants.AccessType.DLDT_Allow.getValue() == type) {//允许
            selectedStr = policyArr[0];
        } else if (SdkConstants.AccessType.DLDT_Deny.getValue() == type) {//拒绝
            selectedStr = policyArr[1];
        } else if (SdkConstants.AccessType.DLDP_Advance.getValue() == type) {//高级
            selectedStr = policyArr[2];
        }
        groupBean.setPolicy(type);
        if (policyItem instanceof TextViewType1ItemViewModel) {
            ((TextViewType1ItemViewModel) policyItem).viewStatus.tvCenterTextContent.set(selectedStr);
        }

        // channel policy item stays visible for every policy
        MultiItemData chnPolicyItem = InfoEditItemDataServer.getItemModelByKey(dataList, R.string.FACE_GROUP_EDIT_CHN_POLICY);
        if (groupBean != null && chnPolicyItem instanceof TextViewType1ItemViewModel) {
            SdkConstants.AccessType.DLDP_Advance.getValue();
            groupBean.getPolicy();
            ((TextViewType1ItemViewModel) chnPolicyItem).setItemVisibility(0);
        }
    }

    static final int TYPE_POLICY = 1;
    /**
     * Type value passed to getEnableChannelAlarmItem when the channel alarm row is clicked.
     */
    static final int TYPE_ENABLECHANNELALARM = 1;

    /**
     * Always builds a FaceGroupModifyViewModel with a null ViewCallback, whatever class is
     * requested; the cast to T is unchecked.
     */
    static class Factory implements ViewModelProvider.Factory {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new FaceGroupModifyViewModel(context, null);
        }
    }

}
