/*
 * Sets up playback of the file named by the filePath extra. onCreate makes the RecordPlayVideoView
 * first, because its view model goes into the FileModule. It then builds the component, injects
 * the activity and its viewModel, and picks the portrait or landscape layout by the current
 * orientation. The video view goes into that layout's frameRecord and play starts at the end of
 * onCreate. Rendering pauses and resumes with the activity, playback stops in onDestroy, and the
 * activity lends a full-screen overlay on its content view as a SnapShotHost.
 */
package com.dallatia.camviewplus.file;

import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ActivityRecordPlayBinding;
import com.dallatia.camviewplus.databinding.ActivityRecordPlayLandBinding;
import com.dallatia.camviewplus.file.injection.FileModule;
import com.dallatia.camviewplus.file.injection.RecordPlayComponent;
import com.dallatia.camviewplus.file.injection.RecordPlayComponentImpl;
import com.dallatia.camviewplus.utils.SnapShotHost;
import com.dallatia.camviewplus.utils.injection.DaggerUtilComponent;
import com.dallatia.camviewplus.utils.injection.UtilModule;
import com.facebook.device.yearclass.YearClass;

import javax.inject.Inject;

/**
 * Plays one saved recording (extra "filePath") with its controls: play/pause, slow, fast, single
 * frame, seek with thumbnails, sound and snapshot. The portrait and landscape screens are separate
 * layouts.
 */
public class RecordPlayActivity extends AppCompatActivity implements SnapShotHost {

    @Inject
    RecordPlayViewModel viewModel;

    private RecordPlayVideoView videoView;
    private FrameLayout snapShotLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves the path null, and it is passed on to the FileModule as it is.
        String path = getIntent().getStringExtra("filePath");
        videoView = new RecordPlayVideoView(this);
        // The snapshot helper (UtilModule) stacks its thumbnails in this overlay.
        snapShotLayout = new FrameLayout(this);

        RecordPlayComponent component = RecordPlayComponentImpl.builder()
                .utilComponent(DaggerUtilComponent.builder()
                        .utilModule(new UtilModule(this))
                        .build())
                .fileModule(new FileModule(videoView.getVideoViewModel(), path))
                .build();
        // The activity is injected first so viewModel is no longer null when it is passed to the
        // second injection.
        component.injectRecordPlayActivity(this);
        component.injectRecordPlayViewModel(viewModel);
        viewModel.setPhoneYear(YearClass.get(getApplicationContext()));

        FrameLayout frameRecord;
        final View bottomBar;
        // Every orientation other than landscape, including an undefined one, gets the portrait
        // layout.
        boolean isPort = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        viewModel.isPort.set(isPort);
        if (isPort) {
            ActivityRecordPlayBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_record_play);
            binding.setViewmodel(viewModel);
            binding.toolbarLayout.tvTitle.setText(R.string.FILE_RECORDPLAY_TITLE);
            binding.toolbarLayout.ivTitleMenu.setImageResource(R.drawable.ic_back);
            binding.toolbarLayout.ivTitleMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            frameRecord = binding.frameRecord;
            bottomBar = binding.bottomBar;
        } else {
            ActivityRecordPlayLandBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_record_play_land);
            binding.setViewmodel(viewModel);
            frameRecord = binding.frameRecord;
            bottomBar = binding.bottomBar;
            // A tap on the video shows or hides the landscape controls.
            videoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewModel.showPlayLayout();
                }
            });
        }
        frameRecord.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Posted so the bar has been laid out and getY gives its real top rather than the value
        // before layout.
        bottomBar.post(new Runnable() {
            @Override
            public void run() {
                viewModel.setBottomBarTop((int) bottomBar.getY());
            }
        });
        // Play starts only after the video view sits in the chosen layout.
        viewModel.startPlay();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.resumeRender();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.pauseRender();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the activity's own teardown runs.
        viewModel.stopPlay();
        super.onDestroy();
    }

    @Override
    public void addSnapShotLayout() {
        // The overlay is added only while it has no parent, filling the content view.
        if (snapShotLayout.getParent() == null) {
            ((ViewGroup) findViewById(android.R.id.content)).addView(snapShotLayout,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void removeSnapShotLayout() {
        ((ViewGroup) findViewById(android.R.id.content)).removeView(snapShotLayout);
        // Children are cleared after detaching so the next snapshot starts on an empty overlay;
        // removing a view that is not in the content view does nothing.
        snapShotLayout.removeAllViews();
    }

    @Override
    public FrameLayout getSnapShotLayout() {
        // Never null after onCreate, since the overlay is created there.
        return snapShotLayout;
    }
}
