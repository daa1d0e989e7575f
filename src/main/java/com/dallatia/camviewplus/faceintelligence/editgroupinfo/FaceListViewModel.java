/*
 * Loads and edits the faces of one face group through a chain of asynchronous requests that all
 * report back through the single dataCallback listener. A group-wide count comes first, then the
 * full face list, whose unseen faces are queued and fetched in batches with details; each batch
 * becomes item view models in the adapter. In edit mode the checked items are snapshotted into
 * selectItemList, then deleted or moved to another group. When a reply confirms an id, the
 * matching row is removed on the main thread. The listener is registered in onResume and removed
 * in onStop, and each reply handler also removes it.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.FaceCameraActivity;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetAddedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceInfoBean;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupBean;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.RecyclerQuickAdapter;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.faceintelligence.manager.AbsFaceGroupInfoStrategy;
import com.dallatia.camviewplus.faceintelligence.search.FaceGroupSelectionActivity;
import com.dallatia.camviewplus.faceintelligence.search.FaceListItemViewModel;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.BitmapUtils;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class FaceListViewModel extends BaseViewModel {
    private static final String TAG = "FaceListViewModel";
    /**
     * Event key emitted by no method here; it sits beside FRAGMENT_FACEINFO_MODIFY as a ViewEvent
     * tag.
     */
    static final String SELECTION_GROUP = "selection group";
    static final String FRAGMENT_FACEINFO_MODIFY = "modify faceinfo";
    private final Context mContext;
    public final ViewStatus viewStatus;
    public RecyclerQuickAdapter mAdapter;
    /**
     * Last full face list the device returned; processGetAddedFacesCallback compares each new
     * reply against it to find faces not seen before.
     */
    public final List<FaceInfoBean> allFaceInfoList = new ArrayList<>();
    /**
     * Queue of faces still waiting for a detail request; getAddedFacesById takes entries from its
     * head.
     */
    public final List<FaceInfoBean> lastFaceInfoList = new ArrayList<>();
    /**
     * Item view models shown in the list, handed to the adapter in initAdapter; the position-based
     * click and update handlers index it directly.
     */
    private List<FaceListItemViewModel<FaceInfoBean>> dataList = new ArrayList<>();
    public GroupBean groupBean;
    public ObservableField<String> obserTvSelectAll = new ObservableField<>("");
    public ObservableField<Boolean> obserRefreshing = new ObservableField<>(false);
    final FaceIntelligenceUtil mFaceIntelligenceUtil;
    private final AIHelper mAIHelper;
    private final AbsFaceGroupInfoStrategy infoStrategy;
    public final ObservableField<Integer> showFragment = new ObservableField<>(View.GONE);
    public final MutableLiveData<String> titleData = new MutableLiveData<>(),
            titleNextData = new MutableLiveData<>();

    /**
     * Face count from the last successful search reply; getAddedFaces passes it on, so that reply
     * must arrive first.
     */
    private int faceTotalCount;
    /**
     * Largest batch size getAddedFacesById takes from the pending queue per request.
     */
    int getAddedFacesCount = 30;
    /**
     * Single listener for every reply this view model requests.
     */
    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiSearchAddedFacesCallback(Object obj, int result, int faceCount) {
            // Each handler removes this listener before acting on the reply; onResume is the only
            // place here that adds it back.
            mFaceIntelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            processSearchAddedFacesCallback(obj, result, faceCount);
        }

        @Override
        public void aiGetAddedFacesCallback(AIGetAddedFacesCallback data) {
            mFaceIntelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            // A missing payload and a non-success result both end with the same error toast, so
            // processGetAddedFacesCallback only runs on a successful reply.
            if (data == null || data.getData() == null) {
                ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
                return;
            }
            if (data.getData().getResult() != SdkConstants.AiResultCode.AORT_SUCCESS.getValue()) {
                ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
                return;
            }
            processGetAddedFacesCallback(data);
        }

        @Override
        public void aiGetAddedFacesByIdCallback(AIGetAddedFacesCallback data) {
            mFaceIntelligenceUtil.removeFaceParamCallbackParam(this);
            // Clears the pull-to-refresh indicator whatever the outcome, because this reply ends a
            // refresh.
            obserRefreshing.set(false);
            dismissProgressDialog();
            if (data == null || data.getData() == null) {
                ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
                return;
            }
            if (data.getData().getResult() != SdkConstants.AiResultCode.AORT_SUCCESS.getValue()) {
                ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
                return;
            }
            processGetAddedFacesByIdCallback(data);

        }

        @Override
        public void aiDeleteFacesCallback(Object obj, int result, List<Integer> resultList, List<String> idList) {
            mFaceIntelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            // Leaving edit mode touches observables bound to views, so it is posted to the Android
            // main thread.
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(current -> enterEditModel(false));
            processDeleteFacesCallback(obj, result, resultList, idList);
        }

        @Override
        public void aiChangeFacesGroupCallback(Object obj, int result, List<Integer> resultList, List<String> idList) {
            mFaceIntelligenceUtil.removeFaceParamCallbackParam(this);
            dismissProgressDialog();
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(current -> enterEditModel(false));
            deleteItemByChangeFaceGroupCallback(resultList, idList);
        }
    };
    /**
     * True while checkboxes are shown; item clicks then toggle checks instead of opening the face
     * details.
     */
    boolean editModel = false;

    /**
     * Snapshot of the items checked when delete or move was started; the delete and move replies
     * match ids against it, not against the live checks.
     */
    final List<FaceListItemViewModel<FaceInfoBean>> selectItemList = new ArrayList<>();

    static class Factory implements ViewModelProvider.Factory {

        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored, and the view model is built without a ViewCallback.
            return (T) new FaceListViewModel(context, null);
        }
    }

    public static class ViewStatus {
        public final ObservableField<Integer> obserVisiblityDelete = new ObservableField<>(View.GONE);
    }

    public FaceListViewModel(Context context, ViewCallback viewCallback) {
        super(viewCallback);
        mContext = context;
        viewStatus = new ViewStatus();
        mFaceIntelligenceUtil = FaceIntelligenceUtil.INSTANCE;
        mAIHelper = new AIHelper(mFaceIntelligenceUtil);
        // The strategy supplies the current group, so it must be read before groupBean.
        infoStrategy = mFaceIntelligenceUtil.getGroupInfoStrategy();
        groupBean = infoStrategy.getGroupBean();
        // The adapter is created before initData, so it already exists when a reply tries to add
        // rows.
        initAdapter();
        initData();
    }

    final void deleteItemByChangeFaceGroupCallback(List<Integer> resultList, List<String> idList) {
        deleteItemByModifyFacesCallback(resultList, idList);
    }

    /**
     * resultList and idList are read by the same index. For example, results [success, failure]
     * with ids ["12","13"] remove only the selected item whose id is 12. Reading stops once the
     * ids run out, and an id that cannot be parsed as a Long is logged and skipped.
     */
    private void deleteItemByModifyFacesCallback(List<Integer> resultList, List<String> idList) {
        if (resultList == null) return;
        if (idList == null) return;
        for (int i = 0; i < resultList.size(); i++) {
            if (resultList.get(i) != SdkConstants.AiResultCode.AORT_SUCCESS.getValue()) continue;
            if (i >= idList.size()) break;
            try {
                Long id = Long.valueOf(idList.get(i));
                for (int j = 0; j < selectItemList.size(); j++) {
                    FaceListItemViewModel<FaceInfoBean> itemViewModel = selectItemList.get(j);
                    if (itemViewModel == null || itemViewModel.getData() == null) continue;
                    long cureentId = itemViewModel.getData().getId();
                    // id is unboxed here, so the comparison is by value.
                    if (cureentId != id) continue;
                    // Each removal is posted to the main thread; it holds the item itself, so
                    // clearing selectItemList below does not affect it.
                    Observable.just(1)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(current -> deleteItemByViewModel(itemViewModel));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                LogUtils.e(TAG, e.toString());
            }
        }
        // The snapshot is cleared after every delete or move reply, including one whose failed
        // entries removed nothing.
        selectItemList.clear();
    }

    private void deleteItemByViewModel(FaceListItemViewModel<FaceInfoBean> itemViewModel) {
        // remove only succeeds when the item is present, so i is at least 0 inside the check. Row
        // 3 gets a single notifyItemRemoved with load-more switched off around it, while row 0
        // redraws the whole list.
        int i = dataList.indexOf(itemViewModel);
        if (dataList.remove(itemViewModel)) {
            if (i > 0) {
                mAdapter.setEnableLoadMore(false);
                mAdapter.notifyItemRemoved(i);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void doOnCheckBox(int i) {
        if (dataList == null) return;
        if (i < 0 || i >= dataList.size()) return;
        FaceListItemViewModel faceListItemViewModel = dataList.get(i);
        if (!(faceListItemViewModel instanceof FaceListItemViewModel))
            return;

        // Flips the item's checked state; a null checked value would throw here while unboxing.
        faceListItemViewModel.obserCheck.set(!(Boolean) faceListItemViewModel.obserCheck.get());
    }

    private void doOnItemClick(int i) {
        if (dataList == null) return;
        if (editModel) return;
        if (i < 0 || i >= dataList.size()) return;
        FaceListItemViewModel faceListItemViewModel = dataList.get(i);
        if (!(faceListItemViewModel instanceof FaceListItemViewModel))
            return;
        FaceListItemViewModel<FaceInfoBean> itemViewModel = faceListItemViewModel;
        if (itemViewModel == null)
            return;
        // The position is sent with the face so it can later be passed back to updateFaceInfo,
        // which indexes dataList by it.
        setViewEvent(new ViewEvent<>(FRAGMENT_FACEINFO_MODIFY, itemViewModel.getData(), i));
    }

    /**
     * Reads selectItemList, not dataList, and returns the original beans of snapshotted items that
     * are still checked.
     */
    private List<FaceInfoBean> getCheckedFaceInfos() {
        List<FaceInfoBean> list = new ArrayList<>();
        if (selectItemList == null) return list;
        for (FaceListItemViewModel<FaceInfoBean> vm : selectItemList) {
            if (vm == null) continue;
            FaceInfoBean faceInfoBean = vm.getData();
            if (faceInfoBean == null) continue;
            if (!vm.obserCheck.get()) continue;
            FaceInfoBean checkeditem = new FaceInfoBean();
            checkeditem.setGrpId(faceInfoBean.getGrpId());
            checkeditem.setId(faceInfoBean.getId());
            list.add(faceInfoBean);
        }
        return list;
    }

    /**
     * Collects checked items from the live list in display order; onDelete and onMoveTo copy this
     * result into selectItemList.
     */
    private List<FaceListItemViewModel<FaceInfoBean>> getCheckedItems() {
        List<FaceListItemViewModel<FaceInfoBean>> list = new ArrayList<>();
        if (dataList == null) return list;
        for (FaceListItemViewModel<FaceInfoBean> vm : dataList) {
            if (vm == null) continue;
            if (!vm.obserCheck.get()) continue;
            list.add(vm);
        }
        return list;
    }

    private void initAdapter() {
        mAdapter = new RecyclerQuickAdapter(mContext, R.layout.layout_facelistitem, -1, dataList, this);
        // The argument 1 is passed as the load-animation type as it stands.
        mAdapter.openLoadAnimation(1);
    }

    private void initData() {
        // Resets the count before the first search, so a failed search leaves it at 0.
        faceTotalCount = 0;
        getAISearchAddedFaces();
    }

    private void intentToAddNewMember(long id, int request) {
        Intent intent = new Intent(mContext, FaceCameraActivity.class);
        intent.putExtra("Group id", id);
        intent.putExtra("requestCode", request);
        // The request code is both stored as an extra and passed as the activity request code, 263
        // here and 1026 for group selection.
        ActivityUtils.startActivityForResult((Activity) mContext, intent, 263);
    }

    private void intentToFaceGroupSelection(long id, int request) {
        Intent intent = new Intent(mContext, FaceGroupSelectionActivity.class);
        intent.putExtra("Group id", id);
        intent.putExtra("requestCode", request);
        ActivityUtils.startActivityForResult((Activity) mContext, intent, 1026);
    }

    private void moveFace(String json) {
        // The JSON names the target group; this local groupBean shadows the field, which stays the
        // current group.
        GroupBean groupBean = infoStrategy.fromJson(json);
        if (groupBean == null) return;
        long grpId = groupBean.getId();
        List<FaceInfoBean> list = new ArrayList<>();
        list.addAll(getCheckedFaceInfos());
        showProgressDialog();
        // On success the progress dialog is dismissed only when aiChangeFacesGroupCallback
        // arrives.
        RSDefine.RSErrorCode code = mAIHelper.aiChangeFacesGroup(list, grpId, dataCallback);
        if (RSDefine.RSErrorCode.rs_success.getValue() != code.getValue()) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
        }
    }

    final void processDeleteFacesCallback(Object obj, int result, List<Integer> resultList, List<String> idList) {
        deleteItemByModifyFacesCallback(resultList, idList);
    }

    /**
     * A null face list adds nothing and leaves the adapter untouched.
     */
    final void processGetAddedFacesByIdCallback(AIGetAddedFacesCallback data) {
        if (data == null ||
                data.getData() == null)
            return;

        List<FaceInfoBean> list = data.getData().getFaceInfo();
        if (list == null) return;
        List<FaceListItemViewModel<FaceInfoBean>> vmList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            FaceInfoBean faceInfo = list.get(i);
            if (faceInfo == null) continue;
            FaceListItemViewModel<FaceInfoBean> vm = new FaceListItemViewModel<>(mContext);
            vm.setData(faceInfo);
            // The thumbnail is decoded from the Base64 image1 field of each face.
            vm.obserBitmap.set(BitmapUtils.getBitmapByBase64Decode(faceInfo.getImage1()));
            vm.setTextView(faceInfo.getName(), 0);
            // Checkbox visibility follows the current mode, so a batch that arrives during editing
            // shows checkboxes at once.
            vm.viewStatus.obserVisiblityCheckBox.set(editModel ? View.VISIBLE : View.GONE);
            vm.obserCheck.set(false);
            vmList.add(vm);
        }

        // Adapter changes run on the main thread; loadMoreComplete ends a running load-more,
        // otherwise the whole list is redrawn.
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(current -> {
                    mAdapter.addData(vmList);
                    if (mAdapter.isLoading()) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Merges a full face list into the pending queue. Only faces not already in allFaceInfoList
     * are queued, using FaceInfoBean equality; for example 5 known faces and a reply of 7 that
     * includes them queue 2. A null face list clears both lists instead. The caller has already
     * checked data.getData(). Either way, the first detail batch is requested next, if any is queued.
     */
    final void processGetAddedFacesCallback(AIGetAddedFacesCallback data) {
        // getData() is not null-checked here, so a non-null data with a null payload would throw;
        // aiGetAddedFacesCallback filters that case out first.
        if (data == null || data.getData().getFaceInfo() == null) {
            allFaceInfoList.clear();
            lastFaceInfoList.clear();
        } else {
            // Queue only the faces that were not known before
            List<FaceInfoBean> allFaceInfoList2 = new ArrayList<>(data.getData().getFaceInfo());
            // removeAll relies on FaceInfoBean equality to drop faces already present in
            // allFaceInfoList.
            allFaceInfoList2.removeAll(allFaceInfoList);
            lastFaceInfoList.addAll(allFaceInfoList2);

            allFaceInfoList.clear();
            allFaceInfoList.addAll(data.getData().getFaceInfo());
        }
        // Nothing queued means no detail request is sent and the progress dialog stays hidden.
        if (lastFaceInfoList.isEmpty()) return;
        showProgressDialog();
        getAddedFacesById();
    }

    final void processSearchAddedFacesCallback(Object obj, int result, int faceCount) {
        int msgResId = 0;
        // A failed search gives the config error toast and a count of 0 gives the no-more toast. A
        // positive count goes straight on to getAddedFaces with no toast, and a negative count
        // returns silently.
        if (SdkConstants.AiResultCode.AORT_SUCCESS.getValue() != result) {
            msgResId = R.string.FACE_GROUP_GETCONFIG_ERROR;
        } else {
            faceTotalCount = faceCount;
            if (faceTotalCount == 0) {
                msgResId = R.string.FACE_GROUP_EDIT_FACELIST_NOMORE;
            } else {
                if (faceTotalCount > 0) {
                    getAddedFaces();
                }
                return;
            }
        }
        ToastUtils.showShort(msgResId);
    }

    private void setUpTitle() {
        // Shows an empty title when no group was supplied.
        titleData.setValue(groupBean == null ? "" : groupBean.getName());
    }

    /**
     * Builds a two-button confirm dialog: the confirm action runs the caller's listener, which
     * must dismiss the dialog itself, and the left cancel action only dismisses it.
     */
    private void showDialog(@StringRes int resId, CustomDialogAction.ActionListener listener) {
        CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(mContext);
        builder.setTitle(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ALERT_TITLE)
                .setMessage(resId)
                .addAction(0, R.string.NOTIFICATIONS_DELETE_CONFORM,
                        0, listener)
                .setLeftAction(R.string.NOTIFICATIONS_DELETE_CANCEL, 2,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int which) {
                                dialog.dismiss();
                            }
                        }
                );
        builder.show();
    }

    /**
     * Only a false argument resets the label to the select-all text; after selecting all, the
     * label is left unchanged.
     */
    private void updateTvSelectAll(boolean selectAll) {
        if (selectAll) return;
        obserTvSelectAll.set(mContext.getString(R.string.FACE_GROUP_EDIT_FACELIST_SELECTALL));
    }

    public void deleteFaces() {
        if (mAIHelper == null) return;
        List<FaceInfoBean> list = new ArrayList<>();
        list.addAll(getCheckedFaceInfos());
        showProgressDialog();
        // The faces come from the selectItemList snapshot, so onDelete must have filled it first.
        RSDefine.RSErrorCode code = mAIHelper.aiDeleteFaces(list, dataCallback);
        // A refused request dismisses the dialog and shows an error right away; otherwise
        // aiDeleteFacesCallback dismisses it.
        if (RSDefine.RSErrorCode.rs_success.getValue() != code.getValue()) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
        }
    }

    /**
     * Both entering and leaving reset every checkbox to unchecked and reset the select-all label,
     * so no check survives a mode switch.
     */
    public void enterEditModel(boolean editModel) {
        this.editModel = editModel;
        // In edit mode the title action reads cancel, otherwise it reads edit.
        titleNextData.setValue(mContext.getString((editModel ?
                R.string.FACE_FACES_SEARCH_TIME_CANCEL :
                R.string.FACE_GROUP_EDIT_FACELIST_MODEEDIT)));
        for (FaceListItemViewModel<FaceInfoBean> vm : dataList) {
            if (vm == null) continue;
            vm.viewStatus.obserVisiblityCheckBox.set(editModel ? View.VISIBLE : View.GONE);
            vm.obserCheck.set(false);
        }
        viewStatus.obserVisiblityDelete.set(editModel ? View.VISIBLE : View.GONE);
        obserTvSelectAll.set(mContext.getString(R.string.FACE_GROUP_EDIT_FACELIST_SELECTALL));
    }

    public void getAISearchAddedFaces() {
        // Without a group nothing is requested and no progress dialog appears.
        if (groupBean == null) {
            return;
        }
        showProgressDialog();
        long grpId = groupBean.getId();
        RSDefine.RSErrorCode code = mAIHelper.getAISearchAddedFaces(grpId, dataCallback);
        if (RSDefine.RSErrorCode.rs_success.getValue() != code.getValue()) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
        }
    }

    public void getAddedFaces() {
        showProgressDialog();
        // Asks for faceTotalCount faces, the figure stored by processSearchAddedFacesCallback.
        RSDefine.RSErrorCode code = mAIHelper.getAddedFaces(0, faceTotalCount, 1, 0, 0, dataCallback);
        if (RSDefine.RSErrorCode.rs_success.getValue() != code.getValue()) {
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
        }
    }

    // Requests details for at most getAddedFacesCount pending faces; returns how many were requested
    public int getAddedFacesById() {
        List<Long> list = new ArrayList<>();
        // An empty queue returns 0 without sending any request.
        if (lastFaceInfoList.isEmpty()) return list.size();
        // For example, 45 pending faces give a first request of 30 ids, leaving 15 for the next
        // call. Null entries are still removed from the queue but are not counted.
        for (int i = getAddedFacesCount; i > 0; i--) {
            if (lastFaceInfoList.size() == 0) break;
            FaceInfoBean faceInfoBean = lastFaceInfoList.remove(0);
            if (faceInfoBean != null) {
                list.add(Long.valueOf(faceInfoBean.getId()));
            }
        }
        RSDefine.RSErrorCode code = mAIHelper.getAddedFacesById(list, 0, 1, 1, dataCallback);
        if (RSDefine.RSErrorCode.rs_success.getValue() != code.getValue()) {
            // The refresh indicator and dialog are cleared at once here, because no by-id reply
            // will follow a refused request.
            obserRefreshing.set(false);
            dismissProgressDialog();
            ToastUtils.showShort(R.string.FACE_GROUP_GETCONFIG_ERROR);
        }
        return list.size();
    }

    public void onAddFace() {
        // Uses -1 as the group id when no group is loaded.
        long groupId = groupBean == null ? -1L : groupBean.getId();
        intentToAddNewMember(groupId, 263);
    }

    @Override
    public void onCheckBoxClick(int i) {
        doOnCheckBox(i);
    }

    public void onDelete() {
        if (mAIHelper == null) return;
        // Delete only works in edit mode; otherwise the call is ignored.
        if (!editModel) return;
        selectItemList.clear();
        selectItemList.addAll(getCheckedItems());
        // Nothing checked gives a toast; otherwise the delete runs only after the dialog is
        // confirmed.
        if (selectItemList.isEmpty()) {
            ToastUtils.showShort(mContext.getResources().getString(R.string.FACE_GROUP_EDIT_FACELIST_NOSELECTEDFACE));
        } else {
            showDialog(R.string.FACE_GROUP_EDIT_FACELIST_DELETE_ALERT_CONTENT, new CustomDialogAction.ActionListener() {
                @Override
                public void onClick(CustomDialog dialog, int which) {
                    deleteFaces();
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onItemClick(int i) {
        // Outside edit mode a click opens the face details; inside it, the click acts like a
        // checkbox tap.
        if (!editModel) {
            doOnItemClick(i);
        } else {
            doOnCheckBox(i);
        }
    }

    /**
     * Unlike onDelete, this needs no edit mode; it snapshots the checked items before opening
     * group selection, and moveFace later reads that snapshot.
     */
    public void onMoveTo() {
        selectItemList.clear();
        selectItemList.addAll(getCheckedItems());
        if (selectItemList.isEmpty()) {
            ToastUtils.showShort(mContext.getResources().getString(R.string.FACE_GROUP_EDIT_FACELIST_NOSELECTEDFACE));
        } else {
            intentToFaceGroupSelection(groupBean == null ? -1L : groupBean.getId(), 1026);
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Adds the listener back each time the screen resumes, since each reply handler removes
        // it.
        mFaceIntelligenceUtil.addFaceParamDataCallBack(dataCallback);
        setUpTitle();
    }

    public void onSelectAll() {
        // If the label reads select-all, every item is checked; otherwise every item is unchecked.
        boolean isSelectAll = mContext.getString(R.string.FACE_GROUP_EDIT_FACELIST_SELECTALL).equals(obserTvSelectAll.get());
        for (FaceListItemViewModel<FaceInfoBean> vm : dataList) {
            if (vm == null) continue;
            if (vm.obserCheck.get() != isSelectAll) {
                vm.obserCheck.set(isSelectAll);
            }
        }
        updateTvSelectAll(isSelectAll);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        // Detaches the listener while the screen is stopped.
        mFaceIntelligenceUtil.removeFaceParamCallbackParam(dataCallback);
    }

    public void onTitleNext() {
        enterEditModel(!editModel);
    }

    public void showMoveFaceDialog(String json) {
        showDialog(R.string.FACE_GROUP_EDIT_FACELIST_MOVE_ALERT_CONTENT, new CustomDialogAction.ActionListener() {
            @Override
            public void onClick(CustomDialog dialog, int which) {
                moveFace(json);
                dialog.dismiss();
            }
        });
    }

    /**
     * Replaces the bean and name label of the row at that position, ignoring positions outside the
     * list; the thumbnail is left as it was.
     */
    public void updateFaceInfo(FaceInfoBean faceInfoBean, int position) {
        if (faceInfoBean == null) return;
        if (position >= 0 && position < dataList.size()) {
            FaceListItemViewModel<FaceInfoBean> itemVM = dataList.get(position);
            itemVM.setData(faceInfoBean);
            itemVM.setTextView(faceInfoBean.getName(), 0);
        }
    }
}
