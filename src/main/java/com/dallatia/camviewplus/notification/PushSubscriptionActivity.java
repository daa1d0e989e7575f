/*
 * Shows the push subscription settings for one device on top of FaceBaseActivity. onCreate reads
 * the "primaryKey" extra and sets up the toolbar. It then builds a PushSubscriptionViewModel from
 * the raw key and this activity, binds it through the generated setViewModel, and gives its
 * mExpandAdapter to the RecyclerView. Back finishes the screen, save calls doSave, and onResume
 * passes through to the view model. Unlike the notification screen, no device is looked up here;
 * only the key is handed on.
 */
package com.dallatia.camviewplus.notification;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ActivityPushsubscriptionBinding;
import com.dallatia.camviewplus.faceintelligence.base.FaceBaseActivity;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class PushSubscriptionActivity extends FaceBaseActivity implements View.OnClickListener {
    private static final String TAG = PushSubscriptionActivity.class.getSimpleName();

    private ActivityPushsubscriptionBinding mViewBinding;
    private PushSubscriptionViewModel       mViewModel;
    /**
     * Stays -1 when the intent has no extras.
     */
    private long                            device_primarykey = -1;


    /**
     * Hook from FaceBaseActivity; this screen supplies 15000 as its dialog show delay.
     */
    @Override
    protected long setDialogShowDelay() {
        return 15000;
    }

    /**
     * Reads mViewModel.mExpandAdapter, so it must run after the view model is created in onCreate.
     */
    private void initRecyclerView() {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line_expanditem));
        mViewBinding.pushsubscriptionRecycer.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.pushsubscriptionRecycer.addItemDecoration(itemDecoration);
        mViewBinding.pushsubscriptionRecycer.setAdapter(mViewModel.mExpandAdapter);
    }

    private void initView() {
    }

    /**
     * Only the key is taken. If extras exist without "primaryKey", Bundle.getLong returns 0
     * instead of leaving -1.
     */
    private void operationIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                device_primarykey = bundle.getLong("primaryKey");
            }
        }
    }

    /**
     * Both toolbar controls send their clicks to this activity's onClick.
     */
    private void setUpToolBar() {
        mViewBinding.pushsubscriptionToolbar.ivTitleMenu.setVisibility(View.VISIBLE);
        mViewBinding.pushsubscriptionToolbar.ivTitleMenu.setImageResource(R.drawable.ic_back);
        mViewBinding.pushsubscriptionToolbar.ivTitleMenu.setOnClickListener(this);
        mViewBinding.pushsubscriptionToolbar.tvTitle.setText(R.string.NOTIFICATIONS_PUSH_SETTING_TITLE);
        mViewBinding.pushsubscriptionToolbar.tvTitle.setVisibility(View.VISIBLE);
        mViewBinding.pushsubscriptionToolbar.tvTitleNext.setText(R.string.SERVERLIST_BUTTON_SAVE);
        mViewBinding.pushsubscriptionToolbar.tvTitleNext.setOnClickListener(this);
        mViewBinding.pushsubscriptionToolbar.tvTitleNext.setVisibility(View.VISIBLE);
    }

    @Override public int getLayoutResId() {
        return R.layout.activity_pushsubscription;
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_menu:
                finish();
                break;
            case R.id.tv_title_next: // save
                mViewModel.doSave();
                break;
        }
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Later steps all go through mViewBinding, so this must run before them.
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        operationIntent();
        setUpToolBar();
        initView();
        // The key is passed as read and may still be -1 or 0. This activity fills both the first
        // and the third arguments.
        mViewModel = new PushSubscriptionViewModel(this, device_primarykey, this);
        // Uses the typed setter generated for the layout's view model variable.
        mViewBinding.setViewModel(mViewModel);
        initRecyclerView();
    }

    @Override protected void onResume() {
        super.onResume();
        // mViewModel exists by now because onCreate runs before onResume.
        mViewModel.onResume();
    }

    @Override protected void onStop() {
        super.onStop();
    }
}
