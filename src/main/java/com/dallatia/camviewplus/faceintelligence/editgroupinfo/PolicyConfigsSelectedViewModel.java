/*
 * Supplies the policy-selection list: two rows, allow and deny, shown through a
 * MultipleItemAdapter. The group being edited and its policy setter come from the strategy held by
 * FaceIntelligenceUtil.INSTANCE, read once at construction. A tap records the chosen policy on
 * that strategy and opens FaceAlarmSettingActivity. finishActivityPutJson later serializes the
 * group bean into the util's store, and onResume pushes the group name to titleData.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.MultipleItemAdapter;
import com.dallatia.camviewplus.adapter.multiAdapter.MultiItemData;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupBean;
import com.dallatia.camviewplus.faceintelligence.manager.AbsFaceGroupInfoStrategy;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.util.ArrayList;

public class PolicyConfigsSelectedViewModel extends BaseViewModel  {

    public MultipleItemAdapter mAdapter;
    private ArrayList<TextViewType1ItemViewModel> mDataList = new ArrayList<>();
    private final FaceIntelligenceUtil intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    private final Context mContext;
    private final AbsFaceGroupInfoStrategy groupInfoStrategy;
    private GroupBean groupBean;
    public final MutableLiveData<String> titleData = new MutableLiveData<>();

    public PolicyConfigsSelectedViewModel(Context context, ViewCallback viewCallback) {
        super(viewCallback);
        mContext = context;
        groupInfoStrategy = intelligenceUtil.getGroupInfoStrategy();
        // groupBean is captured once here, so if the strategy later replaces its bean, neither
        // onResume nor finishActivityPutJson sees the new one.
        groupBean = groupInfoStrategy.getGroupBean();
        initData();
        initAdapter();
    }

    private void initAdapter() {
        // Built after initData, when mDataList already holds both rows.
        mAdapter = new MultipleItemAdapter(-1,-1, R.layout.layout_textviewtype1, -1,mDataList,this);
    }

    private void initData(){
        TextViewType1ItemViewModel item1 = new TextViewType1ItemViewModel(mContext);
        // The data type is the label's own string resource id, which onItemClick switches on to
        // tell the rows apart.
        item1.setDataType(R.string.FACE_DATA_POLICY_ALLOW);
        item1.setLeftTextView(R.string.FACE_DATA_POLICY_ALLOW,0);
        item1.setRightImageView(R.drawable.ic_collapsed,0);

        TextViewType1ItemViewModel item2 = new TextViewType1ItemViewModel(mContext);
        item2.setDataType(R.string.FACE_DATA_POLICY_DENY);
        item2.setLeftTextView(R.string.FACE_DATA_POLICY_DENY,0);
        item2.setRightImageView(R.drawable.ic_collapsed,0);

        mDataList.add(item1);
        mDataList.add(item2);
    }


    public String finishActivityPutJson(){
        String key = "GroupBean";
        // Stores the group as JSON under the fixed key GroupBean and returns that key, so the
        // reader needs only the key to fetch it.
        String value = intelligenceUtil.toJson(groupBean);
        intelligenceUtil.putJosn(key,value);
        return key;
    }
    @Override
    public void onItemClick(int position) {
        Intent intent = null;
        // Example: tapping position 1 reads the deny row's data type, FACE_DATA_POLICY_DENY, so
        // the policy becomes the DLDT_Deny value. An out-of-range position throws from get.
        int id = Integer.valueOf(((MultiItemData) mDataList.get(position)).getDataType());
        switch (id){
            case R.string.FACE_DATA_POLICY_ALLOW:
                groupInfoStrategy.setAdvancePolicy(SdkConstants.AccessType.DLDT_Allow.getValue());
                intent = new Intent(mContext, FaceAlarmSettingActivity.class);
                break;
            case R.string.FACE_DATA_POLICY_DENY:
                groupInfoStrategy.setAdvancePolicy(SdkConstants.AccessType.DLDT_Deny.getValue());
                intent = new Intent(mContext, FaceAlarmSettingActivity.class);
                break;
            // Any other id starts nothing, so intent is never null when startActivity runs.
            default:
                return;
        }
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // A null group gives an empty title rather than null.
        titleData.setValue(groupBean == null ? "" : groupBean.getName());
    }

    /**
     * Builds the view model with the given context and a null ViewCallback, ignoring modelClass.
     */
    static class Factory implements ViewModelProvider.Factory {
        private final Context context;
        public Factory( Context context) {
            this.context = context;
        }
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            return (T) new PolicyConfigsSelectedViewModel(context, null);
        }
    }
}
