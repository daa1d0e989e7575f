/*
 * Builds a grid of tickable face pictures from the FaceInfoBean list stored under jsonKey,
 * decoding each face's base64 image1 into a bitmap. Clicking a cell toggles its tick and refreshes
 * the confirm label. onConfirm stores the ticked faces under the fixed key AI_searchByName and
 * opens the snapped-face search with code 1282 and the name as its title.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.blankj.utilcode.util.EncodeUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.faceintelligence.base.BaseViewModel;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.FaceInfoBean;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored faces that carry the name searched (a FaceInfoBean list stored under jsonKey), as
 * pictures to tick; confirming searches the snapped faces like the ticked ones (1282).
 */
public class FaceShowThumbnailsByNameViewModel extends BaseViewModel {

    private final Context mContext;
    private final String name;
    private final FaceIntelligenceUtil mFaceIntelligenceUtil = FaceIntelligenceUtil.INSTANCE;

    /**
     * The confirm label shows the ticked and total counts. For example, 2 of 5 ticked reads as the
     * confirm text followed by (2/5).
     */
    public final ObservableField<String> obserConfirm = new ObservableField<>("");
    public final List<FaceThumbnailsItemViewModel<FaceInfoBean>> dataList = new ArrayList<>();
    public final BaseRecyclerQuickAdapter<FaceThumbnailsItemViewModel<FaceInfoBean>> mAdapter;

    public FaceShowThumbnailsByNameViewModel(Context context, String name, String jsonKey, ViewCallback viewCallback) {
        super(viewCallback);
        mContext = context;
        this.name = name;
        mAdapter = new BaseRecyclerQuickAdapter<>(context, R.layout.layout_facethumbnailsitem, -1, dataList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(position));
        // A null parse result leaves the grid empty and the label at (0/0).
        List<FaceInfoBean> faces = mFaceIntelligenceUtil.fromJsonList(mFaceIntelligenceUtil.getJsonValue(jsonKey), FaceInfoBean.class);
        if (faces != null) {
            for (FaceInfoBean face : faces) {
                FaceThumbnailsItemViewModel<FaceInfoBean> item = new FaceThumbnailsItemViewModel<>(context);
                item.setData(face);
                // The check box is shown here because an item's box starts hidden.
                item.setCheckBox(View.VISIBLE);
                byte[] image = EncodeUtils.base64Decode(face.getImage1());
                // decodeByteArray returns null for bytes it cannot decode, which leaves that cell
                // without a picture.
                Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
                item.obserBitmap.set(bitmap);
                dataList.add(item);
            }
        }
        updateConfirm();
    }

    private List<FaceInfoBean> getChecked() {
        List<FaceInfoBean> checked = new ArrayList<>();
        for (FaceThumbnailsItemViewModel<FaceInfoBean> item : dataList) {
            // Boolean.TRUE.equals treats a null tick as unticked.
            if (Boolean.TRUE.equals(item.obserCheck.get())) {
                checked.add(item.getData());
            }
        }
        return checked;
    }

    private void updateConfirm() {
        obserConfirm.set(mContext.getString(R.string.FACE_FACES_SEARCH_TIME_CONFIRM) + " (" + getChecked().size() + "/" + dataList.size() + ")");
    }

    @Override
    public void onItemClick(int position) {
        // Positions outside the list are ignored.
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        FaceThumbnailsItemViewModel<FaceInfoBean> item = dataList.get(position);
        // Flips the tick, with null counting as false, so the first click on a fresh item ticks
        // it.
        item.obserCheck.set(!Boolean.TRUE.equals(item.obserCheck.get()));
        updateConfirm();
    }

    public void onConfirm() {
        List<FaceInfoBean> checked = getChecked();
        // With nothing ticked, a hint is shown and the screen stays open.
        if (checked.isEmpty()) {
            showToast(R.string.FACE_FACES_SEARCH_PICK_FACE);
            return;
        }
        // Because the key is fixed, a second confirm overwrites the earlier selection. The search
        // screen finds the selection through the jsonKey extra.
        mFaceIntelligenceUtil.putJosn("AI_searchByName", mFaceIntelligenceUtil.toJson(checked));
        Intent intent = new Intent(mContext, FaceSearchSnapedFacesActivity.class);
        intent.putExtra("requestCode", 1282);
        intent.putExtra("mTitle", name);
        intent.putExtra("jsonKey", "AI_searchByName");
        startActivity(intent);
    }
}
