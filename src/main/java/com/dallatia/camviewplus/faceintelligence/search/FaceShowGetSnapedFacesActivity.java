/*
 * Shows a snapshot search's results as a list. onCreate reads the extras, sets up the toolbar and
 * the title, then builds the view model. The view model loads the reply stored under jsonKey and
 * owns the adapter that is bound to the recycler. The back icon closes the screen.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ActivityShowgetsnapedfacesBinding;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

/**
 * Results of a snapshot search (extras requestCode, mTitle, jsonKey); the similarity column shows
 * only for a search by picture (1282).
 */
public class FaceShowGetSnapedFacesActivity extends FaceBaseActivity<ActivityShowgetsnapedfacesBinding, FaceShowGetSnapedFacesViewModel>
        implements View.OnClickListener {

    @Override
    public int getLayoutResId() {
        return R.layout.activity_showgetsnapedfaces;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        Intent intent = getIntent();
        // A missing extra gives -1. Any code that titleOf has no case for gets the
        // search-by-picture title and a hidden similarity header.
        int requestCode = intent.getIntExtra("requestCode", -1);
        String title = intent.getStringExtra("mTitle");

        mDataBinding.showgetsnapedfacesToolbar.ivTitleMenu.setVisibility(View.VISIBLE);
        mDataBinding.showgetsnapedfacesToolbar.ivTitleMenu.setImageResource(R.drawable.ic_back);
        mDataBinding.showgetsnapedfacesToolbar.ivTitleMenu.setOnClickListener(this);
        // A nonempty mTitle extra takes precedence over the code's own title. For example, 1284
        // with no title shows the vehicle search title.
        mDataBinding.showgetsnapedfacesToolbar.tvTitle.setText(TextUtils.isEmpty(title) ? getString(titleOf(requestCode)) : title);
        mDataBinding.showgetsnapedfacesToolbar.tvTitle.setVisibility(View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps the header's space in the layout.
        mDataBinding.showgetsnapedfacesSimilarity.setVisibility(requestCode == 1282 ? View.VISIBLE : View.INVISIBLE);

        // The activity is passed as both the context and the view callback. The adapter exists
        // only after this line, so the recycler is set up afterwards.
        mViewModel = new FaceShowGetSnapedFacesViewModel(this, requestCode, intent.getStringExtra("jsonKey"), this);
        mDataBinding.setViewModel(mViewModel);
        mDataBinding.showgetsnapedfacesRecycler.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        mDataBinding.showgetsnapedfacesRecycler.addItemDecoration(divider);
        mDataBinding.showgetsnapedfacesRecycler.setAdapter(mViewModel.mAdapter);
    }

    /** The search's own title, as the face panel names it; the search form sends one only for a face by name. */
    private static int titleOf(int requestCode) {
        // 1285 and 1286 share the title for all types. 1282 and any unknown code fall to the
        // default.
        switch (requestCode) {
            case 1283:
                return R.string.FACE_TITLE_SEARCHFIGURE;
            case 1284:
                return R.string.FACE_TITLE_SEARCHVEHICLE;
            case 1285:
            case 1286:
                return R.string.FACE_TITLE_SEARCHALL;
            default:
                return R.string.FACE_TITLE_SEARCHBYIMAGE;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_title_menu) {
            finish();
        }
    }
}
