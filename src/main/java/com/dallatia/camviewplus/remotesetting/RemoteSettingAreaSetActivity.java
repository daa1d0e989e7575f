/*
 * Builds a BlockRegionController, gives it the area-drawing view and the preview's video view
 * model, binds it to the layout, and then loads the passed bundle into it. Both back paths, the
 * toolbar icon and the system back, run through onBackPressed. That method returns the edited
 * region with RESULT_OK, and onDestroy stops the preview.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingAreaSetBinding;

/**
 * Edits a channel's detection area. The "data" bundle from RemoteSettingContentActivity holds the
 * device, channel, grid size and BlockRegion; going back returns the edited BlockRegion.
 */
public class RemoteSettingAreaSetActivity extends BaseActivity implements View.OnClickListener {

    private ActivityRemoteSettingAreaSetBinding mViewBinding;
    private BlockRegionController blockRegionController;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_remote_setting_area_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        mViewBinding.ivBack.setOnClickListener(this);

        blockRegionController = new BlockRegionController(this);
        // Both views are handed to the controller before initData runs on the bundle.
        blockRegionController.setAreaSetView(mViewBinding.areasetView);
        blockRegionController.setVideoViewModel(mViewBinding.vvPreview.getVideoViewModel());
        mViewBinding.setViewmodel(blockRegionController);
        blockRegionController.initData(getIntent().getBundleExtra("data"));
    }

    @Override
    public void onClick(View v) {
        // The icon calls onBackPressed, so both back paths pass through the same empty-area check.
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // A wireless device needs at least one cell; the editor stays open until one is chosen.
        if (blockRegionController.checkOutAreaIsEmpty()) {
            ToastUtils.showShort(R.string.REMOTESETTING_AREA_EMPTY);
            return;
        }
        // A result is set only after the check passes; the caller reads the region under the key
        // BlockRegion.
        Intent result = new Intent();
        result.putExtra("BlockRegion", blockRegionController.getBlockRegion());
        setResult(RESULT_OK, result);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops preview playback before the activity's own teardown runs.
        blockRegionController.stopPlay();
        super.onDestroy();
    }
}
