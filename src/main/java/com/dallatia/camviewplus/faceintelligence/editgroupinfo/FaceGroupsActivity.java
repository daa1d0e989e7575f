/*
 * Shows the list of face groups. The activity supplies the layout, the view model class and a
 * factory for FaceGroupsViewModel. It then sets up the toolbar and a vertical recycler whose
 * adapter belongs to the view model. onResume and onStop are forwarded to the view model
 * explicitly.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.arch.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.databinding.ActivityFacegroupsBinding;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class FaceGroupsActivity extends FaceBaseActivity<ActivityFacegroupsBinding, FaceGroupsViewModel> {
    private static final String TAG = "FaceGroupsActivity";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_facegroups;
    }

    @Override
    protected Class<FaceGroupsViewModel> getModelClass() {
        return FaceGroupsViewModel.class;
    }

    /**
     * 此处添加页面初始化动作{@link #onCreate}
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initToolbar and initRecyclerView use mDataBinding and mViewModel, so they run after
        // super.onCreate.
        StatusBarUtils.setTranslucentForActivity(this, getResources().getDrawable(R.drawable.shape_statusbar_bg), true);
        initToolbar();
        initRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lifecycle is forwarded to the view model by hand rather than through an observer.
        mViewModel.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mViewModel.onStop();
    }

    private void initRecyclerView() {
        //创建默认的线性LayoutManager
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        mDataBinding.facegroupsRecycler.addItemDecoration(dividerItemDecoration);
        mDataBinding.facegroupsRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is taken from the view model, so the list data stays with the view model and
        // not with the activity.
        mDataBinding.facegroupsRecycler.setAdapter(mViewModel.mAdapter);
    }

    private void initToolbar() {
        // The second right image refreshes the list, the first right image adds a group, and the
        // menu button closes the screen.
        mDataBinding.facegroupsToolbar.setOnToobarClickListener(new RSToolbar.OnToobarClickListener() {
            @Override
            public void onRightImage2() {
                if (mViewModel != null) {
                    mViewModel.onRefresh();
                }
            }

            @Override
            public void onRightImage1() {
                if (mViewModel != null) {
                    mViewModel.onAddGroup();
                }
            }

            @Override
            public void onMenu() {
                finish();
            }
        });
    }

    @Override
    protected ViewModelProvider.Factory getFactory() {
        // The factory receives this activity as its Context.
        return new FaceGroupsViewModel.Factory(this);
    }

    @Override
    protected void bindViewModel() {
        mDataBinding.setViewModel(mViewModel);
    }
}
