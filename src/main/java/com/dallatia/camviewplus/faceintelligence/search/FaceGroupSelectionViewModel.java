/*
 * Loads the device's face groups and turns them into checkable rows for
 * FaceGroupSelectionActivity. The constructor registers dataCallback, builds the adapter over
 * dataList, requests the group list through AIHelper and parses any preselected ids. The answer
 * arrives later in dataCallback, which filters groups by REQUEST_CODE, fills dataList and
 * refreshes the adapter on the main thread. A tap on a row either toggles its checkbox (769, 771)
 * or hands the group back through finished (259, 1026). getSelectedItemList reads the checked ids
 * for the activity, and dataList is shared by the adapter, the reply handler and every selection
 * method.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetGroupConfigCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupBean;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class FaceGroupSelectionViewModel extends BaseViewModel {
    private final Context mContext;
    private final AIHelper mAIHelper;
    private int REQUEST_CODE = -1;
    public final ViewStatus viewStatus;

    /**
     * Backing list of the adapter. Entries are only added in getGroupConfigCallback, and list
     * indexes are the adapter positions that doSelectedItem receives.
     */
    public final ArrayList<FaceGroupSelectionItemViewModel<GroupBean>> dataList = new ArrayList<>();
    public BaseRecyclerQuickAdapter mAdapter;
    // All-option data
    public ObservableField<String> obserSelectAllText = new ObservableField<>("");
    /**
     * Select-all flag; onCheckAll flips it and copies the new value to every row.
     */
    public ObservableField<Boolean> obserSelectAllBool = new ObservableField<>(true);

    private long groupId;

    private ArrayList<GroupBean> groupBeanList = new ArrayList<>();
    /**
     * Preselected ids parsed from the JSON extra. It stays null when no JSON is given or the code
     * is not 769 or 771, and then no row starts checked.
     */
    private List<Long> selectedGroupIdList;

    private final FaceIntelligenceUtil intelligenceUtil = FaceIntelligenceUtil.INSTANCE;

    public static class ViewStatus {
        //Show or hide the component of selection-all : View.VISIBLE yes;
        public final ObservableField<Integer> obserVisiblitySelectAll = new ObservableField<>(View.GONE);
    }

    /**
     * Handles the group-list reply. It unregisters itself from mAIHelper and closes the progress
     * dialog before building rows.
     */
    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiGetGroupConfigCallback(AIGetGroupConfigCallback aiGetGroupConfigCallback) {
            mAIHelper.removeFaceParamCallbackParam(dataCallback);
            dismissProgressDialog();

            getGroupConfigCallback(aiGetGroupConfigCallback);
        }
    };

    /**
     * Both the checkbox and the row body route to doSelectedItem with the adapter position.
     */
    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
                case R.id.checkbox_right_icon:
                case R.id.contentview:
                    doSelectedItem(position);
                    LogUtils.e("TAG", "===========>> position: " + position);
                    break;
            }
        }
    };


    public FaceGroupSelectionViewModel(Context context, int requestCode, String groupIdList, ViewCallback viewCallback) {
        super(viewCallback);
        mContext = context;
        REQUEST_CODE = requestCode;

        viewStatus = new ViewStatus();
        // Registered here and again in onResume; onStop removes it.
        intelligenceUtil.addFaceParamDataCallBack(dataCallback);
        mAIHelper = new AIHelper(intelligenceUtil);

        // initAdapter must come before initData because the reply handler notifies mAdapter.
        initAdapter();
        initData();

        initGroupIdData(groupIdList);
    }

    private void initAdapter() {
        mAdapter = new BaseRecyclerQuickAdapter(mContext, R.layout.layout_facegroupselectionitem, -1, dataList);
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
    }

    private void initData() {
        getGroupConfig();
    }

    private void initGroupIdData(String groupIdList) {
        if (!TextUtils.isEmpty(groupIdList)) {
            switch (REQUEST_CODE) {
                case 769:
                case 771:
                    selectedGroupIdList = intelligenceUtil.fromJsonList(groupIdList, Long.class);
                    break;
            }
        }
    }

    // Get info of groups list
    public void getGroupConfig() {
        if (mAIHelper == null) {
            return;
        }

        showProgressDialog();

        // Asks for the first page with page size 1, group id 0 and device id 0; group_id is cast
        // to int for the call.
        int face_query_page_size_min = 1;
        int page_num = 1;
        long group_id = 0;
        int device_id = 0;
        RSDefine.RSErrorCode errorCode = mAIHelper.aiGetGroupConfig(face_query_page_size_min, page_num, (int) group_id, device_id, dataCallback);
        // On a non-success code the dialog is closed here and a toast is shown. On success the
        // dialog stays open until dataCallback runs.
        if (RSDefine.RSErrorCode.rs_success.getValue() != errorCode.getValue()) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
        }
    }

    private void getGroupConfigCallback(AIGetGroupConfigCallback aiGetGroupConfigCallback) {
        // A missing layer in the reply, or a result other than AORT_SUCCESS, ends with an error
        // toast and leaves dataList unchanged.
        if (aiGetGroupConfigCallback == null || aiGetGroupConfigCallback.getData() == null
                || aiGetGroupConfigCallback.getData().getGroup() == null
                || aiGetGroupConfigCallback.getData().getResult() != SdkConstants.AiResultCode.AORT_SUCCESS.getValue()) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
            return;
        }

        // groupBeanList keeps the raw reply, null entries included, and initSelectAll compares its
        // size with the preselected count.
        groupBeanList.clear();
        groupBeanList.addAll(aiGetGroupConfigCallback.getData().getGroup());

        // An empty group list returns before initSelectAll and the adapter refresh, so the
        // select-all row keeps its hidden state.
        if (groupBeanList.size() <= 0) {
            return;
        }

        for (int i = 0; i < groupBeanList.size(); i++) {
            GroupBean bean = groupBeanList.get(i);
            if (null == bean) {
                continue;
            }

            FaceGroupSelectionItemViewModel<GroupBean> model = null;
            // For 769 and 771, rows show a checkbox that is checked when the id was preselected.
            // 1026 and other codes hide the checkbox and drop groups whose policy is DLDT_Unknown,
            // and 1026 also drops the group equal to groupId. Example: with 1026 and groupId 5,
            // groups 3 and 5 with known policies yield only the row for 3.
            switch (REQUEST_CODE) {
                case 769:
                case 771:
                    model = createItemViewModel(bean, View.VISIBLE, isSelected(bean.getId()));
                    break;

                case 1026:
                    if (bean.getPolicy() == SdkConstants.AccessType.DLDT_Unknown.getValue()) {
                        continue;
                    }
                    //When change group, ignore current group.
                    if (groupId == bean.getId()) {
                        continue;
                    }
                    model = createItemViewModel(bean, View.GONE, false);

                    break;

                default:
                    if (bean.getPolicy() == SdkConstants.AccessType.DLDT_Unknown.getValue()) {
                        continue;
                    }
                    model = createItemViewModel(bean, View.GONE, false);

                    break;
            }

            if (model != null) {
                dataList.add(model);
            }
        }

        initSelectAll();

        dismissProgressDialog();

        // The adapter refresh is posted to the Android main thread through RxJava, so it runs
        // there whichever thread delivered the reply.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(
                integer -> {
                    mAdapter.notifyDataSetChanged();
                }
        );

    }

    private boolean isSelected(long id) {
        if (selectedGroupIdList != null) {
            for (int i = 0; i < selectedGroupIdList.size(); i++) {
                // get(i) returns a Long that is unboxed for ==, so values are compared, not
                // references.
                if (selectedGroupIdList.get(i) == id) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    private FaceGroupSelectionItemViewModel<GroupBean> createItemViewModel(GroupBean bean, int right, boolean chosen) {
        if (bean == null) {
            return null;
        }

        FaceGroupSelectionItemViewModel<GroupBean> model = new FaceGroupSelectionItemViewModel<>();
        model.setData(bean);
        // The VISIBLE checkbox set here is overwritten by right just below, and the swipe-delete
        // view stays hidden. The row has no Context, so the name appears without highlighting.
        model.setTvCenterContent(bean.getName(), View.VISIBLE, View.GONE);

        model.viewStatus.obserCheckboxRightIconVisiblity.set(right);

        model.viewStatus.obserCheckboxRightChecked.set(chosen);

        return model;
    }

    // Init the status of All-selection
    private void initSelectAll() {
        if (REQUEST_CODE == 769 || REQUEST_CODE == 771) {
            viewStatus.obserVisiblitySelectAll.set(View.VISIBLE);
            obserSelectAllText.set(mContext.getString(R.string.FACE_GROUP_EDIT_FACELIST_SELECTALL));
            // True only when the preselected count equals the number of groups received. Example:
            // 3 groups with 3 preselected ids start the select-all box checked, while 2 ids leave
            // it unchecked.
            obserSelectAllBool.set(selectedGroupIdList != null && groupBeanList.size() == selectedGroupIdList.size());
        }
    }

    public void onStop() {
        // Unregisters the reply handler while the screen is stopped; onResume adds it back.
        intelligenceUtil.removeFaceParamCallbackParam(dataCallback);
    }


    public void onResume() {
        intelligenceUtil.addFaceParamDataCallBack(dataCallback);
    }

    public void setGroupId(long index) {
        groupId = index;
    }

    public void onCheckAll() {
        // Checked or unchecked
        obserSelectAllBool.set(!obserSelectAllBool.get());

        obserSelectAllText.set(mContext.getString(R.string.FACE_GROUP_EDIT_FACELIST_SELECTALL));

        for (int i = 0; i < dataList.size(); i++) {
            FaceGroupSelectionItemViewModel model = dataList.get(i);
            if (model == null) {
                continue;
            }

            if (model.viewStatus.obserCheckboxRightChecked.get() != obserSelectAllBool.get()) {
                model.viewStatus.obserCheckboxRightChecked.set(obserSelectAllBool.get());
            }
        }
    }

    private void addNewMemberGroupSubscribe(int position) {
        // Out-of-range positions and rows without data do nothing.
        if (position >= 0 && position < dataList.size()) {
            GroupBean groupBean = dataList.get(position).getData();
            if (groupBean != null) {
                Intent intent = new Intent();
                // The group goes back as Gson JSON under "GroupBean", and the Intent is handed to
                // finished from BaseViewModel.
                String groupBeanJson = new Gson().toJson(groupBean);
                if (!TextUtils.isEmpty(groupBeanJson)) {
                    intent.putExtra("GroupBean", groupBeanJson);
                }
                finished(intent);
            }

        }
    }

    // Edit the selected group
    private void editGroupSubscribe(int position) {
        addNewMemberGroupSubscribe(position);
    }

    private void doSelectedItem(int position) {

        //selected item object
        if (dataList == null || position < 0 || position >= dataList.size()) {
            return;
        }

        FaceGroupSelectionItemViewModel<GroupBean> model = dataList.get(position);
        if (model == null) {
            return;
        }

        // 259 and 1026 return the tapped group at once, 769 and 771 only toggle the row's
        // checkbox, and any other code ignores the tap.
        switch (REQUEST_CODE) {
            //add new member of group
            case 259:
                addNewMemberGroupSubscribe(position);
                break;

            case 769:
            case 771:
                model.viewStatus.obserCheckboxRightChecked.set(!model.viewStatus.obserCheckboxRightChecked.get()); //when selected item change the status
                break;

            case 1026:
                editGroupSubscribe(position);
                break;
        }
    }

    //get selected item list if  selected
    public ArrayList<Long> getSelectedItemList() {
        // Never returns null. Ids follow dataList order, and an empty list means nothing is
        // checked.
        ArrayList<Long> selectedIdList = new ArrayList<>();
        for (int i = 0; dataList != null && i < dataList.size(); i++) {
            FaceGroupSelectionItemViewModel<GroupBean> model = dataList.get(i);

            if (model != null && model.viewStatus.obserCheckboxRightChecked.get()) {
                GroupBean data = model.getData();
                if (data != null) {
                    selectedIdList.add(data.getId());
                }
            }
        }
        return selectedIdList;
    }

    public boolean isSelectionAllModel() {
        // Returns false as soon as any row is checked, so true means no row is checked; an empty
        // dataList also gives true.
        boolean isAll = true;
        for (int i = 0; i < dataList.size(); i++) {
            FaceGroupSelectionItemViewModel mode = dataList.get(i);
            if (null == mode) {
                continue;
            }

            if (mode.viewStatus.obserCheckboxRightChecked.get()) {
                return false;
            }
        }

        return isAll;
    }

}
