/*
 * Turns a stored snapshot-search reply into result rows. The constructor picks a result manager
 * for the request code, parses the JSON stored under jsonKey into it, and fills dataList through
 * GetSnapedObjsItemDataGenerator before notifying the adapter. Clicking a row stores the reply
 * again under the same key and opens the thumbnails screen at that position. An unknown request
 * code leaves no manager, so the list stays empty and clicks do nothing.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Context;
import android.content.Intent;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.GetSnapedObjsItemDataGenerator;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjsInfoTempCallback;
import com.dallatia.camviewplus.faceintelligence.manager.AIGetALLSnapedFacesResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.AIGetSnapedFacesResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.AIGetSnapedObjectsResultManager;
import com.dallatia.camviewplus.faceintelligence.manager.GetSnapedFacesResultManager;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of a snapshot search's results (camera, time, similarity), read from the reply the
 * search screen stored under jsonKey; a row opens the thumbnails and the recording of that
 * snapshot. requestCode is the search's type (1282 to 1286).
 */
public class FaceShowGetSnapedFacesViewModel extends BaseViewModel {

    private final Context mContext;
    private final int requestCode;
    private final String jsonKey;
    private final FaceIntelligenceUtil mFaceIntelligenceUtil = FaceIntelligenceUtil.INSTANCE;
    private final GetSnapedFacesResultManager manager;

    public final List<FaceSearchResultItemViewModel> dataList = new ArrayList<>();
    public final BaseRecyclerQuickAdapter<FaceSearchResultItemViewModel> mAdapter;

    public FaceShowGetSnapedFacesViewModel(Context context, int requestCode, String jsonKey, ViewCallback viewCallback) {
        super(viewCallback);
        mContext = context;
        this.requestCode = requestCode;
        this.jsonKey = jsonKey;
        // The adapter is built before the data loads because initDataList notifies it at the end.
        // It is given dataList, which initDataList fills.
        mAdapter = new BaseRecyclerQuickAdapter<>(context, R.layout.layout_facesearchresultitem, -1, dataList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(position));
        // The order matters: initDataList needs manager, and createManager reads the requestCode
        // and mContext set above.
        manager = createManager();
        initDataList();
    }

    private GetSnapedFacesResultManager createManager() {
        // 1282 reads face results. 1283 and 1284 read object results of one type, and 1285 reads
        // object results of any type. 1286 uses the all-faces manager with ACPT_ALL. Any other
        // code returns null.
        switch (requestCode) {
            case 1282:
                return new AIGetSnapedFacesResultManager(mContext, SdkConstants.AcceptTypeWithAll.ACPT_Face);
            case 1283:
                return new AIGetSnapedObjectsResultManager(mContext, SdkConstants.AcceptTypeWithAll.ACPT_HumanBody);
            case 1284:
                return new AIGetSnapedObjectsResultManager(mContext, SdkConstants.AcceptTypeWithAll.ACPT_Vehicle);
            case 1285:
                return new AIGetSnapedObjectsResultManager(mContext, SdkConstants.AcceptTypeWithAll.ACPT_ALL);
            case 1286:
                return new AIGetALLSnapedFacesResultManager(mContext, SdkConstants.AcceptTypeWithAll.ACPT_ALL);
        }
        return null;
    }

    private void initDataList() {
        if (manager == null) {
            return;
        }
        // The JSON is parsed into the plain SnapedObjsInfoTempCallback class. The manager's
        // subclass then decides which list in it is read.
        manager.setSnapedObjsInfoTempCallback(mFaceIntelligenceUtil.fromJson(
                mFaceIntelligenceUtil.getJsonValue(jsonKey), SnapedObjsInfoTempCallback.class));
        // Clearing first means a repeated load does not double the rows.
        dataList.clear();
        dataList.addAll(GetSnapedObjsItemDataGenerator.getShowGetSnapedObsData(manager));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position) {
        if (manager == null) {
            return;
        }
        // Reading the stored reply takes it out, so it is stored again for the thumbnails screen.
        mFaceIntelligenceUtil.putJosn(jsonKey, mFaceIntelligenceUtil.toJson(manager.getSnapedObjsInfoTempCallback()));
        // The thumbnails screen gets the same request code and key, and the clicked row's
        // position.
        Intent intent = new Intent(mContext, FaceThumbnailsPlayActivity.class);
        intent.putExtra("requestCode", requestCode);
        intent.putExtra("jsonKey", jsonKey);
        intent.putExtra("position", position);
        startActivity(intent);
    }
}
