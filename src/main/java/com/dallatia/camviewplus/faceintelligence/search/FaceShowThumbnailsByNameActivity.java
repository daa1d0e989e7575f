/*
 * Shows the stored faces for a searched name in a three-column grid. onCreate puts the name in the
 * toolbar title, builds the view model from the name and the jsonKey extra, and binds the view
 * model's adapter. Ticking and confirming happen in the view model. The back icon finishes the
 * screen.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.decoration.arounditemdivider.AroundItemDivider;
import com.dallatia.camviewplus.databinding.ActivityFaceshowthumbnailsbynameBinding;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

/**
 * Pictures of the stored faces with the name searched (extras name, jsonKey), to tick the ones to
 * search the snapped faces with.
 */
public class FaceShowThumbnailsByNameActivity extends FaceBaseActivity<ActivityFaceshowthumbnailsbynameBinding, FaceShowThumbnailsByNameViewModel>
        implements View.OnClickListener {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_faceshowthumbnailsbyname;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        mDataBinding.faceshowthumbnailsbynameToolbar.ivTitleMenu.setVisibility(View.VISIBLE);
        mDataBinding.faceshowthumbnailsbynameToolbar.ivTitleMenu.setImageResource(R.drawable.ic_back);
        mDataBinding.faceshowthumbnailsbynameToolbar.ivTitleMenu.setOnClickListener(this);
        // The searched name serves as the title.
        mDataBinding.faceshowthumbnailsbynameToolbar.tvTitle.setText(name);
        mDataBinding.faceshowthumbnailsbynameToolbar.tvTitle.setVisibility(View.VISIBLE);

        // The name is also kept by the view model, which sends it on as the next screen's title
        // after confirm.
        mViewModel = new FaceShowThumbnailsByNameViewModel(this, name, intent.getStringExtra("jsonKey"), this);
        mDataBinding.setViewModel(mViewModel);
        mDataBinding.faceshowthumbnailsbynameRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // dp_4 is resolved to whole pixels for the spacing around each cell.
        int space = getResources().getDimensionPixelSize(R.dimen.dp_4);
        mDataBinding.faceshowthumbnailsbynameRecycler.addItemDecoration(new AroundItemDivider(0, space, space));
        mDataBinding.faceshowthumbnailsbynameRecycler.setAdapter(mViewModel.mAdapter);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_menu) {
            finish();
        }
    }
}
