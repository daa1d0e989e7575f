/*
 * Lays out the face intelligence panel as a vertical list of rows and a toolbar grid, both fed by
 * adapters owned by a FaceIntelligenceViewModel that the constructor creates and binds to the
 * inflated layout. The row list is set up during construction, while the toolbar grid waits for
 * attachToLiveVideoView, which first lets the view model attach to a live video view and then
 * sizes the grid. videoViewSelected only forwards the selected video view to the view model.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ViewFaceintelligenceBinding;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;

public class FaceIntelligenceView extends FrameLayout {

    private final ViewFaceintelligenceBinding mViewBinding;
    private FaceIntelligenceViewModel faceIntelligenceViewModel;
    private Context mContext;


    public FaceIntelligenceView(@NonNull Context context) {
        super(context);
        this.mContext = context;
        faceIntelligenceViewModel = new FaceIntelligenceViewModel(getContext());
        mViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_faceintelligence, this, true);
        mViewBinding.setViewmodel(faceIntelligenceViewModel);
        initItemRecyclerView();
    }

    private void initItemRecyclerView() {
        mViewBinding.faceintelligenceRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // The shape_line drawable replaces the default divider drawn between rows.
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        mViewBinding.faceintelligenceRecycler.addItemDecoration(dividerItemDecoration);
        mViewBinding.faceintelligenceRecycler.setAdapter(faceIntelligenceViewModel.mItemAdapter);
    }

    /**
     * Uses one column per toolbar item so all items share a single row; for example, four items
     * give a span count of four. GridLayoutManager rejects a count below one, so the list must
     * hold items before this runs.
     */
    private void initToolbarRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), faceIntelligenceViewModel.toolbarItemViewMoelList.size());
        mViewBinding.faceintellgenceRecyclerToolbar.setLayoutManager(gridLayoutManager);
        mViewBinding.faceintellgenceRecyclerToolbar.setAdapter(faceIntelligenceViewModel.mToolbarAdapter);
    }

    public void attachToLiveVideoView(LiveVideoViewViewModel liveVideoViewViewModel) {
        if (faceIntelligenceViewModel == null) return;
        faceIntelligenceViewModel.attachToLiveVideoView(liveVideoViewViewModel);
        initToolbarRecyclerView();
    }

    public FaceIntelligenceViewModel getFaceIntelligenceViewModel() {
        return faceIntelligenceViewModel;
    }

    public void videoViewSelected(LiveVideoViewViewModel liveVideoViewViewModel) {
        if (faceIntelligenceViewModel == null) return;
        faceIntelligenceViewModel.videoViewSelected(liveVideoViewViewModel);
    }

}
