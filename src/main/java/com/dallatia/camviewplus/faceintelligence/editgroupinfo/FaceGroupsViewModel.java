/*
 * Drives a screen that lists the device's face groups and lets the user add, open and delete them.
 * Requests go out through an AIHelper built around the shared FaceIntelligenceUtil instance. One
 * data callback is registered in onResume, removed in onStop, and also passed with each request;
 * every reply first dismisses the progress dialog and then updates dataList, the same list the
 * adapter shows. Each reply path moves its adapter refresh onto the main thread through a one-item
 * Observable. A delete request carries the row position inside its message id, so the reply can
 * find the row to remove.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIAddGroupCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetGroupConfigCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.GroupBean;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaceGroupsViewModel extends BaseViewModel {
    private static final String TAG = "FaceGroupsViewModel";
    /**
     * Upper bound checked against the current row count before an add is sent; at 16 or more rows
     * the over-limit dialog opens instead of a request. The device can also refuse with an
     * over-max result code, which processAddGroupCallback handles.
     */
    private static final int    GROUP_MAX_COUNT = 16;

    private final AIHelper         mAIHelper;
    /**
     * Backing list handed to the adapter in initAdapter. Rows are changed in place, so every
     * change must be followed by a notify call on the adapter for the screen to match.
     */
    public final List<SelectionItemViewModel<GroupBean>> dataList = new ArrayList<>();
    public BaseRecyclerQuickAdapter mAdapter;

    private final Context                  mContext;
    private final FaceIntelligenceUtil     intelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    private       String                   newGroupName;


    /**
     * Registered with the utility in onResume, removed in onStop, and also passed to each AIHelper
     * request. Each override closes the progress dialog opened by the request before handling the
     * reply.
     */
    HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {

        /**
         * 添加分组回调
         */
        @Override
        public void aiAddGroupCallback(AIAddGroupCallback callback) {
            dismissProgressDialog();

            processAddGroupCallback(callback);
        }

        /**
         * 删除分组回调
         */
        @Override
        public void aiDeleteGroupCallback(String callback) {
            dismissProgressDialog();

            processDeleteGroupCallback(callback);
        }

        /**
         * 获取分组配置回调
         */
        @Override
        public void aiGetGroupConfigCallback(AIGetGroupConfigCallback data) {
            dismissProgressDialog();

            processGetGroupConfigCallback(data);
        }
    };

    /**
     * mContext must be set before initAdapter runs, since the adapter is built from it.
     * onItemChildClickListener is a field initializer, so it is already assigned when initAdapter
     * attaches it.
     */
    public FaceGroupsViewModel(Context context, ViewCallback viewCallback) {
        super(viewCallback);
        mContext = context;
        mAIHelper = new AIHelper(intelligenceUtil);
        initAdapter();
    }

    /**
     * An empty or null name returns before any dialog is shown. The request carries one face-type
     * group holding only a name, with the JSON text {"MsgId":"AI_addGroup"} as its message id.
     */
    public void addGroup(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }

        try {
            showProgressDialog();
            GroupBean groupBean = new GroupBean();
            groupBean.setDetectType(SdkConstants.DetectType.DLDT_Face.getValue());
            groupBean.setName(name);

            ArrayList<GroupBean> list = new ArrayList<>();
            list.add(groupBean);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("MsgId", "AI_addGroup");

            // On a non-success return the dialog is closed here and an error toast shown; on
            // success it stays open until aiAddGroupCallback dismisses it.
            RSDefine.RSErrorCode code = mAIHelper.addGroups(jsonObject.toString(), list, dataCallback);
            if (RSDefine.RSErrorCode.rs_success.getValue() != code.getValue()) {
                dismissProgressDialog();
                showToast(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initAdapter() {
        mAdapter = new BaseRecyclerQuickAdapter<SelectionItemViewModel<GroupBean>>(
                mContext,
                R.layout.layout_selectionitem,
                -1, dataList);

        // Only clicks on child views inside a row reach this listener, not whole-row clicks.
        mAdapter.setOnItemChildClickListener(onItemChildClickListener);
    }

    public void onRefresh() {
        getGroupConfig();
    }

    public void onAddGroup() {
        showAddGroupEditDialog();

    }

    /**
     * The callback is registered before the request, so it is in place when the reply comes back;
     * the list is reloaded on every resume.
     */
    public void onResume() {
        intelligenceUtil.addFaceParamDataCallBack(dataCallback);
        getGroupConfig();
    }

    /**
     * Undoes the registration made in onResume, keeping callback delivery tied to the visible
     * lifetime.
     */
    public void onStop() {
        intelligenceUtil.removeFaceParamCallbackParam(dataCallback);
    }


    private void getGroupConfig() {
        showProgressDialog();
        // The detect type is sent as a bit mask in which the face type's value picks the bit: a
        // value of 3, for example, would give 1 << 3 = 8.
        int detectType = 1 << SdkConstants.DetectType.DLDT_Face.getValue();
        RSDefine.RSErrorCode code = mAIHelper.aiGetGroupConfig(detectType, 0, 0, 0, dataCallback);
        // Same failure handling as addGroup: a rejected request closes the dialog here and shows
        // an error toast.
        if (RSDefine.RSErrorCode.rs_success.getValue() != code.getValue()) {
            dismissProgressDialog();
            showToast(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
        }
    }


    /**
     * Replaces the whole list with the device's groups. A null reply, data or group list leaves
     * the current rows untouched. The rows are built on the calling thread; the list change and the
     * adapter refresh move to the main thread.
     */
    private void processGetGroupConfigCallback(AIGetGroupConfigCallback callback) {
        if (null == callback) {
            return;
        }

        if (null == callback.getData()) {
            return;
        }

        List<GroupBean> list = callback.getData().getGroup();
        if (null == list) {
            return;
        }

        List<SelectionItemViewModel<GroupBean>> rows = getDatas(list);

        // Observable.just(1) carries no data; it only moves the list swap and notifyDataSetChanged
        // onto the main thread.
        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    dataList.clear();
                    dataList.addAll(rows);
                    mAdapter.notifyDataSetChanged();
                });
    }

    /**
     * A null reply or null data shows an error toast, and an over-max result opens the limit
     * dialog. Otherwise each non-null returned group is appended as a new row. Appended rows do
     * not get the left-swipe flag that getDatas sets from canDel, so they keep the row model's
     * default until the next full reload.
     */
    private void processAddGroupCallback(AIAddGroupCallback callback) {
        if (null == callback) {
            showToast(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            return;
        }

        if (null == callback.getData()) {
            showToast(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            return;
        }

        List<Integer> result = callback.getData().getResult();
        // Only the first result code is checked; a null or empty result list skips the over-max
        // check and goes on to add rows.
        if (null != result
                && result.size() > 0
                && SdkConstants.AiResultCode.AORT_OVER_MAX_COUNT.getValue() == result.get(0)) {
            // The limit dialog is opened from the main thread through the same one-item Observable
            // hop.
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> showOverMaxCountMessageDialog());

            return;
        }

        List<GroupBean> data = callback.getData().getGroup();
        if (null == data) {
            return;
        }

        // Null entries are skipped. Rows are appended to dataList on the replying thread, and only
        // the notify call below runs on the main thread.
        for (GroupBean bean : data) {
            if (null == bean) {
                continue;
            }
            SelectionItemViewModel<GroupBean> item = new SelectionItemViewModel();
            item.setData(bean);
            item.setTvCenterContent(bean.getName(), 0);
            dataList.add(item);
        }

        Observable.just(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> mAdapter.notifyDataSetChanged());
    }

    /**
     * 删除成功后，根据MsgId中带回的position移除对应项
     * @param callback
     */
    private void processDeleteGroupCallback(String callback) {
        // Expects a reply shaped like {"data":{"Result":[code],"MsgId":"..."}}, where MsgId is the
        // JSON text built in onSwipDeleted. For example, a MsgId of
        // {"MsgId":"AI_deleteGroup","position":3} with a success code removes row 3. A missing
        // key, a non-success code or an out-of-range position returns without touching the list.
        // Text that is not valid JSON ends in the JSONException handler.
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(callback);
            if (jsonObject.isNull("data")) {
                return;
            }

            JSONObject data = jsonObject.getJSONObject("data");

            if (data.isNull("Result")) {
                return;
            }

            JSONArray result = data.getJSONArray("Result");
            if (result.isNull(0)) {
                return;
            }

            int value = result.getInt(0);
            if (SdkConstants.AiResultCode.AORT_SUCCESS.getValue() != value) {
                return;
            }

            if (data.isNull("MsgId")) {
                return;
            }

            String msg = data.getString("MsgId");

            JSONObject msgJson = new JSONObject(msg);
            if (msgJson.isNull("position")) {
                return;
            }

            int position = msgJson.getInt("position");

            // The position is checked against the current list size before removal; the row is
            // removed here, and notifyItemRemoved runs on the main thread with the same index.
            if (position >= 0 && position < dataList.size()) {
                dataList.remove(position);
                Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> mAdapter.notifyItemRemoved(position));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Converts groups to rows in order, skipping null entries, so a row's index can be lower than
     * its group's index in the source list. A null list yields an empty list.
     */
    private List<SelectionItemViewModel<GroupBean>> getDatas(List<GroupBean> list) {
        List<SelectionItemViewModel<GroupBean>> datas = new ArrayList<>();
        if (null == list) {
            return datas;
        }

        for (int i = 0; i < list.size(); i++) {
            GroupBean bean = list.get(i);
            if (null == bean) {
                continue;
            }
            String content = bean.getName();

            SelectionItemViewModel<GroupBean> model = new SelectionItemViewModel<>();
            model.setData(bean);
            model.setTvCenterContent(content, 0);

            // The row's left swipe is enabled only when the group's canDel is non-zero; a value of
            // 0 turns it off.
            model.viewStatus.obserCanLeftSwip.set(0 != bean.getCanDel());

            datas.add(model);
        }

        return datas;
    }

    BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Only the row content and the swipe-delete view are handled; clicks on other child
            // views do nothing.
            switch (view.getId()) {
                case R.id.contentview:
                    doOnItemClick(position);
                    break;
                case R.id.swip_delete:
                    //删除当前项
                    onSwipDeleted(position);
                    break;
            }

        }
    };


    /**
     * Out-of-range positions and null rows are ignored. The chosen bean reaches
     * FaceGroupModifyActivity through the shared utility's group-info strategy, not through intent
     * extras, so it has to be stored before the activity starts.
     */
    private void doOnItemClick(int poistion) {
        if (null == dataList) {
            return;
        }

        if (poistion < 0 || poistion >= dataList.size()) {
            return;
        }

        SelectionItemViewModel<GroupBean> item = dataList.get(poistion);
        if (null == item) {
            return;
        }

        GroupBean bean = item.getData();

        intelligenceUtil.getGroupInfoStrategy().setGroupBean(bean);
        Intent intent = new Intent(mContext, FaceGroupModifyActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * Sends a delete that carries only the group's id, in a fresh bean. The row position goes into
     * the message id JSON, for example {"MsgId":"AI_deleteGroup","position":2}, so
     * processDeleteGroupCallback can remove that row when a success reply arrives. The row stays
     * in the list until then.
     */
    private void onSwipDeleted(int position) {
        if (position < 0 || position >= dataList.size()) {
            return;
        }

        SelectionItemViewModel<GroupBean> item = dataList.get(position);
        if (item == null) {
            return;
        }
        try {
            showProgressDialog();
            GroupBean oldBean = item.getData();

            GroupBean deleteBean = new GroupBean();
            deleteBean.setId(oldBean.getId());

            List<GroupBean> list = new ArrayList<>();
            list.add(deleteBean);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("MsgId", "AI_deleteGroup");
            jsonObject.put("position", position);

            // A non-success return closes the dialog and shows a toast; the row is left in place.
            RSDefine.RSErrorCode code = mAIHelper.aiDeleteGroup(jsonObject.toString(), list, dataCallback);
            if (RSDefine.RSErrorCode.rs_success.getValue() != code.getValue()) {
                dismissProgressDialog();
                ToastUtils.showShort(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Confirm reads the typed name and takes one of three paths. An empty name shows a toast with
     * the dialog's title text; 16 or more existing rows open the over-limit dialog; otherwise
     * addGroup sends the request. The input dialog is dismissed in all three cases, so after an
     * empty name the user must reopen it.
     */
    private CustomDialog.EditTextDialogBuilder showAddGroupEditDialog() {
        CustomDialog.EditTextDialogBuilder builder = new CustomDialog.EditTextDialogBuilder(mContext);
        builder.setTitle(R.string.FACE_GROUP_ADD_ALERT_TITLE)
                .setInputType(EditorInfo.TYPE_CLASS_TEXT)
                .addAction(0,
                        R.string.FACE_FACES_SEARCH_TIME_CONFIRM,
                        0,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int which) {
                                newGroupName = builder.getEditText().getText().toString();
                                if (TextUtils.isEmpty(newGroupName)) {
                                    showToast(R.string.FACE_GROUP_ADD_ALERT_TITLE);
                                } else  if (dataList.size() >= GROUP_MAX_COUNT) {
                                    showOverMaxCountMessageDialog();
                                } else {
                                addGroup(newGroupName);
                                }
                                dialog.dismiss();
                            }
                        })
                .setLeftAction(R.string.FACE_FACES_SEARCH_TIME_CANCEL,
                        2,
                        new CustomDialogAction.ActionListener() {
                            @Override
                            public void onClick(CustomDialog dialog, int which) {
                                dialog.dismiss();
                            }
                        });
        builder.show();
        return builder;
    }


    /**
     * Confirm reloads the group list from the device before closing, so the rows are refreshed
     * from the device; cancel only closes.
     */
    private void showOverMaxCountMessageDialog() {

        CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(
                mContext);
        builder.setTitle(R.string.FACE_GROUP_ADD_OVERMAX_TITLE).setMessage(R.string.FACE_GROUP_ADD_MAXCOUNT)
                .addAction(0, R.string.FACE_FACES_SEARCH_TIME_CONFIRM,
                        0,
                        new CustomDialogAction.ActionListener() {

                            @Override
                            public void onClick(CustomDialog dialog, int which) {
                                getGroupConfig();
                                dialog.dismiss();

                            }
                        })
                .setLeftAction(R.string.FACE_FACES_SEARCH_TIME_CANCEL,
                        2,
                        new CustomDialogAction.ActionListener() {

                            @Override
                            public void onClick(CustomDialog dialog, int which) {
                                dialog.dismiss();
                            }
                        });
        builder.show();

    }


    /**
     * Returns a FaceGroupsViewModel for any requested class, cast to T, and passes null as the
     * ViewCallback given to BaseViewModel.
     */
    static class Factory implements ViewModelProvider.Factory {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new FaceGroupsViewModel(context, null);
        }
    }
}
