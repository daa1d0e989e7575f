/*
 * Screen listing the allow and deny policy choices for the current face group, built on the view
 * model and binding held by FaceBaseActivity. The view model supplies the recycler's adapter and
 * the toolbar title. Both the toolbar menu and the back button go through finished, which saves
 * the group as JSON and returns the storage key to the caller.
 */
package com.dallatia.camviewplus.faceintelligence.editgroupinfo;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.toolbar.RSToolbar;
import com.dallatia.camviewplus.databinding.ActivityPolicyconfigsselectedBinding;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class PolicyConfigsSelectedActivity extends FaceBaseActivity<ActivityPolicyconfigsselectedBinding, PolicyConfigsSelectedViewModel> {


    @Override
    protected void bindViewModel() {
        // The observer is tied to this activity's lifecycle, so the title follows each value the
        // view model posts to titleData in onResume.
        mViewModel.titleData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                mDataBinding.policyconfigToolbar.setTitle(s);
            }
        });
        mDataBinding.setViewModel(mViewModel);
    }

    @Override
    protected ViewModelProvider.Factory getFactory() {
        // Passes the application context, which the view model keeps and later uses to build its
        // list rows and intents.
        return new PolicyConfigsSelectedViewModel.Factory(getApplicationContext());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_policyconfigsselected;
    }

    @Override
    protected Class<PolicyConfigsSelectedViewModel> getModelClass() {
        return PolicyConfigsSelectedViewModel.class;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);

        StatusBarUtils.setTranslucentForActivity(this, getResources().getDrawable(R.drawable.shape_statusbar_bg), true);

        setupToolbar();
        initRecyvlerView();
    }

    private void initRecyvlerView(){
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        mDataBinding.policycongfigRecyclerview.addItemDecoration(itemDecoration);
        mDataBinding.policycongfigRecyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // mAdapter is built in the view model's constructor, so it already holds the two policy
        // rows.
        mDataBinding.policycongfigRecyclerview.setAdapter(mViewModel.mAdapter);
    }

    private void setupToolbar() {
        mDataBinding.policyconfigToolbar.setOnToobarClickListener(new RSToolbar.OnToobarClickListener() {
            @Override
            public void onMenu() {
                finished();
            }
        });
    }

    public void finished(){
        // Returns the key under which the group JSON was stored, not the JSON itself; the caller
        // reads it from the jsonKey extra.
        String result = mViewModel.finishActivityPutJson();
        Intent intent = new Intent();
        intent.putExtra("jsonKey",result);
        // -1 is RESULT_OK, so closing this screen by either path always reports success.
        setResult(-1,intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        finished();
    }
}
