/*
 * Runs a two-step face query and turns the answer into one list row per name. search sends an
 * AI_searchAddedFaces request holding the trimmed name with dataCallback as receiver; a successful
 * count leads to getAddedFaces for that many faces, and that reply reaches showFaces. showFaces
 * groups the faces by name, skipping any outside the chosen groups, and rebuilds dataList behind
 * mAdapter. A search that fails or completes removes dataCallback and closes the progress dialog,
 * and onStop removes it as well. A row click stores that name's faces as JSON under a key and
 * opens FaceShowThumbnailsByNameActivity with it.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.EncodeUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetAddedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AISearchAddedFaces;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceInfoBean;
import com.dallatia.camviewplus.faceintelligence.facecallback.FaceSimpleDataCallBack;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIHelper;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Model of the search-by-name screen: the stored faces whose name holds the text searched
 * (AI_searchAddedFaces, then AI_getAddedFaces with pictures), one row per name, kept to the
 * groups picked (all when none). A row opens the pictures of that name to search the snapped
 * faces with.
 */
public class SearchByNameViewModel extends BaseViewModel {

    private final Context mContext;
    private final AIHelper mAIHelper;
    private final FaceIntelligenceUtil mFaceIntelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    /**
     * A LinkedHashMap, so rows come out in the order each name first appears in the reply; filled
     * only in showFaces and read by onItemClick.
     */
    private final Map<String, List<FaceInfoBean>> facesByName = new LinkedHashMap<>();
    /**
     * Empty means no group filter; it is never null, since setGroupIds turns null into an empty
     * list.
     */
    private List<Long> groupIds = new ArrayList<>();

    public final ObservableField<String> obserGroup = new ObservableField<>("");
    public final List<FaceListItemViewModel<String>> dataList = new ArrayList<>();
    public final BaseRecyclerQuickAdapter<FaceListItemViewModel<String>> mAdapter;

    public SearchByNameViewModel(Context context, ViewCallback viewCallback) {
        super(viewCallback);
        mContext = context;
        mAIHelper = new AIHelper(mFaceIntelligenceUtil);
        mAdapter = new BaseRecyclerQuickAdapter<>(context, R.layout.layout_facelistitem, -1, dataList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(position));
        obserGroup.set(context.getString(R.string.FACE_FACES_SEARCH_GROUPLIST));
    }

    private final HumanFaceParamCallback.DataCallback dataCallback = new FaceSimpleDataCallBack() {
        @Override
        public void aiSearchAddedFacesCallback(Object msgId, int result, int count) {
            // A failure code ends the search; zero matches skip the second request and go straight
            // to an empty list, which brings the no-data toast.
            if (result != SdkConstants.AiResultCode.AORT_SUCCESS.getValue()) {
                searchFailed();
            } else if (count == 0) {
                showFaces(new ArrayList<>());
            } else if (mAIHelper.getAddedFaces(0, count, 0, 0, 1, this) != RSDefine.RSErrorCode.rs_success) {
                searchFailed();
            }
        }

        @Override
        public void aiGetAddedFacesCallback(AIGetAddedFacesCallback callback) {
            // A null at any level of the reply is treated as a failure, not as an empty result.
            if (callback == null || callback.getData() == null || callback.getData().getFaceInfo() == null) {
                searchFailed();
                return;
            }
            showFaces(callback.getData().getFaceInfo());
        }
    };

    public void search(String name) {
        // Null or empty text sends nothing and shows no dialog.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        FaceInfoBean criterion = new FaceInfoBean();
        criterion.setName(name.trim());
        List<FaceInfoBean> criteria = new ArrayList<>();
        criteria.add(criterion);
        AISearchAddedFaces.DataBean data = new AISearchAddedFaces.DataBean();
        data.setMsgId("AI_searchAddedFaces");
        data.setFaceInfo(criteria);
        AISearchAddedFaces request = new AISearchAddedFaces();
        request.setMsgType("AI_searchAddedFaces");
        request.setData(data);
        // The dialog opens before the send; searchFailed and showFaces each close it.
        showProgressDialog();
        if (mAIHelper.sendHumanFaceParam(mFaceIntelligenceUtil.toJson(request), dataCallback) != RSDefine.RSErrorCode.rs_success) {
            searchFailed();
        }
    }

    private void searchFailed() {
        // Removes the callback first, as showFaces does, so the callback is unregistered once a
        // search has failed or shown its results.
        mFaceIntelligenceUtil.removeFaceParamCallbackParam(dataCallback);
        dismissProgressDialog();
        showToast(R.string.FACE_FACES_SEARCHADDEDFACES_ERROR);
    }

    private void showFaces(List<FaceInfoBean> faces) {
        mFaceIntelligenceUtil.removeFaceParamCallbackParam(dataCallback);
        dismissProgressDialog();
        // The rebuild runs on the main thread because it changes dataList and notifies the
        // adapter.
        Observable.just(faces).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            facesByName.clear();
            for (FaceInfoBean face : list) {
                // With faces Ann (group 1), Bob (group 2), Ann (group 1) and groupIds [1], only
                // one row results, "Ann (2)"; with no groups chosen the rows are "Ann (2)" and
                // "Bob (1)".
                if (face == null || (!groupIds.isEmpty() && !groupIds.contains(face.getGrpId()))) {
                    continue;
                }
                List<FaceInfoBean> same = facesByName.get(face.getName());
                if (same == null) {
                    same = new ArrayList<>();
                    facesByName.put(face.getName(), same);
                }
                same.add(face);
            }
            dataList.clear();
            for (Map.Entry<String, List<FaceInfoBean>> entry : facesByName.entrySet()) {
                FaceListItemViewModel<String> item = new FaceListItemViewModel<>(mContext);
                item.setData(entry.getKey());
                item.setTextView(entry.getKey() + " (" + entry.getValue().size() + ")", View.VISIBLE);
                // The row picture is the first face of that name: its image1 text is
                // Base64-decoded and the bytes are decoded into a Bitmap.
                byte[] image = EncodeUtils.base64Decode(entry.getValue().get(0).getImage1());
                item.obserBitmap.set(BitmapFactory.decodeByteArray(image, 0, image.length));
                item.setItemClickCallback(this);
                // The position is the row's index in dataList, which is the adapter position later
                // handed to onItemClick.
                item.setPosition(dataList.size());
                dataList.add(item);
            }
            mAdapter.notifyDataSetChanged();
            // The toast appears whenever no row remains, whether the reply was empty or the group
            // filter removed every face.
            if (dataList.isEmpty()) {
                showToast(R.string.FACE_FACES_SEARCHADDEDFACES_NODATA);
            }
        });
    }

    /**
     * Only the results are dropped; the chosen groups and their label stay.
     */
    public void clear() {
        facesByName.clear();
        dataList.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The groups picked in FaceGroupSelectionActivity (769); the names shown are of faces in them.
     */
    public List<Long> getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(List<Long> ids) {
        // The new filter leaves the rows on screen as they are and applies at the next showFaces;
        // with 3 ids the label becomes the group text followed by " (3)".
        groupIds = ids == null ? new ArrayList<>() : ids;
        String groups = mContext.getString(R.string.FACE_FACES_SEARCH_GROUPLIST);
        obserGroup.set(groupIds.isEmpty() ? groups : groups + " (" + groupIds.size() + ")");
    }

    @Override
    public void onItemClick(int position) {
        // A position outside the current rows is ignored.
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        String name = dataList.get(position).getData();
        // The faces of the name go through FaceIntelligenceUtil under a fixed key instead of
        // inside the Intent; the jsonKey extra names that key.
        mFaceIntelligenceUtil.putJosn("AI_facesByName", mFaceIntelligenceUtil.toJson(facesByName.get(name)));
        Intent intent = new Intent(mContext, FaceShowThumbnailsByNameActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("jsonKey", "AI_facesByName");
        startActivity(intent);
    }

    public void onStop() {
        // Removes dataCallback through removeFaceParamCallbackParam, the same call each finished
        // search makes.
        mFaceIntelligenceUtil.removeFaceParamCallbackParam(dataCallback);
    }
}
