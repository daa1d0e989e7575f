/*
 * Shows the pictures of a snapshot search as a swipeable pager above a face video viewer and a
 * time bar. onCreate builds a FaceThumbnailsPlayViewModel from the extras, hands it the viewer's
 * model and the pager, and binds it to the layout and to the time bar's move listener. Each page
 * shown updates the model and the "n/total" indicator, and a swipe also posts an AIPlaybackByTime
 * event carrying the page index. onViewModelIntent goes to the model inside an RXHandler and sorts
 * Intents by action: it shows or hides the progress dialog and feeds record data and play times
 * into the time bar.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer.FaceVideoViewer;
import com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView;
import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.databinding.ActivityFacethumbnailsplayBinding;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.faceintelligence.data.RXHandler;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.rx.RxBus;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.SnapShotHost;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The thumbnails of a snapshot search in a pager, and the recording of the shown one in a face
 * video viewer with its time bar (extras requestCode, jsonKey, position).
 */
public class FaceThumbnailsPlayActivity extends FaceBaseActivity implements View.OnClickListener, SnapShotHost {

    private ActivityFacethumbnailsplayBinding mViewBinding;
    private FaceThumbnailsPlayViewModel mViewModel;
    private FaceVideoViewer faceVideoViewer;
    private FrameLayout snapShotLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_facethumbnailsplay;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mDataBinding is cast to this screen's binding type once; the methods after onCreate use
        // this field.
        mViewBinding = (ActivityFacethumbnailsplayBinding) mDataBinding;
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        mViewBinding.facethumbnailsplayToolbar.ivTitleMenu.setVisibility(View.VISIBLE);
        mViewBinding.facethumbnailsplayToolbar.ivTitleMenu.setImageResource(R.drawable.ic_back);
        mViewBinding.facethumbnailsplayToolbar.ivTitleMenu.setOnClickListener(this);
        mViewBinding.facethumbnailsplayToolbar.tvTitle.setText(R.string.FACE_FACES_SEARCH_RESULT_TIME);
        mViewBinding.facethumbnailsplayToolbar.tvTitle.setVisibility(View.VISIBLE);

        faceVideoViewer = new FaceVideoViewer(this);
        faceVideoViewer.setSelected(true);
        // The viewer is built in code rather than in the layout; -1, -1 is MATCH_PARENT for both
        // sides, so it fills the frame.
        mViewBinding.facethumbnailsplayVideoviwer.addView(faceVideoViewer, new FrameLayout.LayoutParams(-1, -1));

        Intent intent = getIntent();
        int position = intent.getIntExtra("position", 0);
        // A missing requestCode gives -1 and a missing position gives 0; jsonKey is passed on as
        // read, null if absent.
        mViewModel = new FaceThumbnailsPlayViewModel(this, new SnapShotUtil(this), intent.getIntExtra("requestCode", -1),
                intent.getStringExtra("jsonKey"), position, new RXHandler(this::onViewModelIntent));
        mViewModel.setFaceViewerViewModel(faceVideoViewer.getViewerViewModel());
        mViewModel.setTargetView(mViewBinding.facethumbnailsplayViewpager);
        mViewBinding.setViewModel(mViewModel);
        mViewBinding.includeTimebar.scalableTimebar.setOnBarMoveListener(mViewModel);

        ViewPager pager = mViewBinding.facethumbnailsplayViewpager;
        // The pager keeps PAGELIMTRCOUNT pages on each side, the same count showPage hands to
        // update.
        pager.setOffscreenPageLimit(FaceThumbnailsPlayViewModel.PAGELIMTRCOUNT);
        pager.setAdapter(mViewModel.mPagerAdapter);
        // The jump is made without animation and before the listener is added, so it posts no
        // AIPlaybackByTime event; the first page is shown directly by the call after the listener.
        pager.setCurrentItem(position, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showPage(i);
                // The recording moves to the time (and channel) of the page shown.
                RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.AIPlaybackByTime, i));
            }
        });
        showPage(position);
    }

    /**
     * The page count is read from the adapter on each call: position 2 of 10 pages sets the
     * indicator to "3/10".
     */
    private void showPage(int position) {
        mViewModel.update(position, FaceThumbnailsPlayViewModel.PAGELIMTRCOUNT);
        mViewModel.obserPagerIndicator.set((position + 1) + "/" + mViewModel.mPagerAdapter.getCount());
    }

    private void onViewModelIntent(Intent intent) throws JSONException {
        String action = intent.getAction();
        ScalableTimebarView timebar = mViewBinding.includeTimebar.scalableTimebar;
        // Actions are matched against the string values of the enum constants; an action matching
        // none of them is ignored.
        if (RSDefine.ActionEventType.ShowProgressBar.getValue().equals(action)) {
            showProgressDialog();
        } else if (RSDefine.ActionEventType.DisMissProgressBar.getValue().equals(action)) {
            dismissProgressDialog();
        } else if (SdkConstants.VideoViewerMessage.event_type_record_data_change.getValue().equals(action)) {
            // The extra holds a JSON list that is parsed into VideoHourOfDayInfo entries and
            // replaces the bar's recorded spans.
            List<VideoHourOfDayInfo> list = FaceIntelligenceUtil.INSTANCE.fromJsonList(
                    intent.getStringExtra("timeBarVideoHourOfDayInfoList"), VideoHourOfDayInfo.class);
            timebar.setVideoHourOfDayInfoList(list);
        } else if (SdkConstants.VideoViewerMessage.event_type_play_time_change.getValue().equals(action)) {
            // Both MostLeftTime and CurrentTime must be present; a missing key or bad JSON throws
            // JSONException out of this method.
            JSONObject time = new JSONObject(intent.getStringExtra("timeBarPlayTime"));
            long left = time.getLong("MostLeftTime");
            // The bar is laid out again only when its left edge moves; for other updates only the
            // current time changes.
            if (timebar.getMostLeftTimeInMillisecond() != left) {
                // The bar spans one day less one second from its left edge: a left of 0 gives a
                // right end of 86399000.
                timebar.initTimebarLengthAndPosition(left, left + 86400000L - 1000, time.getLong("CurrentTime"));
            }
            timebar.setCurrentTimeInMillisecond(time.getLong("CurrentTime"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewModel.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mViewModel.onStop();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_menu) {
            finish();
        }
    }

    /**
     * The overlay is created once and reused; the parent check stops a second call from adding the
     * same view twice, which Android refuses with an exception.
     */
    @Override
    public void addSnapShotLayout() {
        if (snapShotLayout == null) {
            snapShotLayout = new FrameLayout(this);
        }
        if (snapShotLayout.getParent() == null) {
            ((FrameLayout) getWindow().getDecorView()).addView(snapShotLayout);
        }
    }

    @Override
    public void removeSnapShotLayout() {
        // The instance is kept after removal so the next add reuses it; before the first add this
        // does nothing.
        if (snapShotLayout != null && snapShotLayout.getParent() != null) {
            ((FrameLayout) getWindow().getDecorView()).removeView(snapShotLayout);
        }
    }

    @Override
    public FrameLayout getSnapShotLayout() {
        // Null until addSnapShotLayout has run once.
        return snapShotLayout;
    }
}
