/*
 * Shows the notification push settings for one device. onCreate reads the "primaryKey" extra and
 * looks the device up in DeviceRepostiory, then sets up the toolbar. It then builds an
 * AlarmPushSettings view model from that device and an RXHandler, binds the view model into the
 * layout, and gives its expandAdapter to the RecyclerView. The toolbar's back icon finishes the
 * screen, and its save text calls the view model's doSave. onResume passes through to the view
 * model. The order in onCreate matters: the device must be resolved before the view model is
 * built, and the view model must exist before initRecyclerView reads its adapter.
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
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivitySubscriptionBinding;
import com.dallatia.camviewplus.faceintelligence.data.RXHandler;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import io.reactivex.functions.Consumer;

public class NotificationSubscriptionActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = NotificationSubscriptionActivity.class.getSimpleName();

    private ActivitySubscriptionBinding mViewBinding;
    private AlarmPushSettings           mViewModel;
    /**
     * Stays -1 when the intent has no extras.
     */
    private long                        device_primarykey = -1;
    /**
     * Stays null when the intent or its extras are null, and is passed on to AlarmPushSettings
     * unchanged.
     */
    private RSDevice                    rsDevice; // 当前设备

    /**
     * Handed to the view model; the consumer it wraps takes each Intent without acting on it.
     */
    RXHandler rxHandler = new RXHandler(new Consumer<Intent>() {
        @Override
        public void accept(Intent intent) {
        }
    });

    /**
     * Reads mViewModel.expandAdapter, so it must run after the view model is created in onCreate.
     */
    private void initRecyclerView() {
        mViewBinding.notificationtypesettingRecycer.setAdapter(mViewModel.expandAdapter);
        mViewBinding.notificationtypesettingRecycer.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line_expanditem));
        mViewBinding.notificationtypesettingRecycer.addItemDecoration(itemDecoration);
    }

    private void initView() {
    }

    /**
     * If extras exist but lack "primaryKey", Bundle.getLong returns 0, and the lookup runs with
     * key 0 rather than -1.
     */
    private void operationIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                device_primarykey = bundle.getLong("primaryKey");
                rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(device_primarykey);
            }
        }
    }

    /**
     * The left icon becomes a back arrow and the right text becomes Save; both send their clicks
     * to this activity's onClick.
     */
    private void setUpToolBar() {
        mViewBinding.notificationtypesettingToolbar.ivTitleMenu.setVisibility(View.VISIBLE);
        mViewBinding.notificationtypesettingToolbar.ivTitleMenu.setImageResource(R.drawable.ic_back);
        mViewBinding.notificationtypesettingToolbar.ivTitleMenu.setOnClickListener(this);
        mViewBinding.notificationtypesettingToolbar.tvTitle.setText(R.string.NOTIFICATIONS_PUSH_SETTING_TITLE);
        mViewBinding.notificationtypesettingToolbar.tvTitle.setVisibility(View.VISIBLE);
        mViewBinding.notificationtypesettingToolbar.tvTitleNext.setText(R.string.SERVERLIST_BUTTON_SAVE);
        mViewBinding.notificationtypesettingToolbar.tvTitleNext.setOnClickListener(this);
        mViewBinding.notificationtypesettingToolbar.tvTitleNext.setVisibility(View.VISIBLE);
    }

    @Override public int getLayoutResId() {
        return R.layout.activity_subscription;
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
        // Every later step uses mViewBinding, so the binding must be created first.
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        operationIntent();
        setUpToolBar();
        initView();

        // rsDevice may be null here if the intent carried no extras.
        mViewModel = new AlarmPushSettings(this, rsDevice, rxHandler);
        // binding variable id of the view model
        mViewBinding.setVariable(13, mViewModel);
        initRecyclerView();
    }

    @Override protected void onResume() {
        super.onResume();
        // Relies on mViewModel having been set in onCreate, which the lifecycle runs before
        // onResume.
        mViewModel.onResume();
    }

    @Override protected void onStop() {
        super.onStop();
    }

}
