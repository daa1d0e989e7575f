/*
 * Runs the wireless pairing screen for one channel of a device. onCreate builds the data-binding
 * layout and a PairViewModel, binds the toolbar views, then reads the device and channel keys from
 * the intent extras, looks both records up in the repository and gives them to the view model.
 * While the screen is between onResume and onStop it listens on the default EventBus for
 * PairEvents: each one shows or updates a non-cancelable progress dialog, hides it, or finishes
 * the screen once pairing completes. onStop also cancels the shared TimerUtils countdown.
 */
package com.dallatia.camviewplus.live.pair;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.databinding.ActivityPairBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.TimerUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PairActivity extends BaseActivity {
    /**
     * Created in onCreate; its included toolbar becomes the support action bar in setUpToolBar.
     */
    ActivityPairBinding activityPairBinding;
    PairViewModel mPairViewModel;
    /**
     * Non-null only while a dialog is on screen: showDialog creates it lazily and hideDialog
     * dismisses and clears it, so repeated show events reuse one dialog and only change its
     * message.
     */
    private ProgressDialog waitDialog;
    /**
     * Both keys fall back to 0 when the extra is absent.
     */
    private long devprimaryKey;
    private long chnprimaryKey;
    private RSChannel rsChannel;
    private RSDevice rsDevice;
    private DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
    /**
     * changeToolbar dereferences these bound views without a null check, so the layout must
     * contain tv_title and both icons.
     */
    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @Nullable
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;

    /**
     * A resource id of 0 or less hides that icon; setUpToolBar passes the back icon and 0, so the
     * menu slot shows a back arrow and the next slot is gone.
     */
    private void changeToolbar(String title, int titleMenuResId, int titleNextResId) {
        titleBarTv.setText(title);

        if (titleMenuResId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(titleMenuResId));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }

        if (titleNextResId > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(titleNextResId));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog is dismissed before finish so none is left attached to the finishing window.
     */
    private void completePair() {
        hideDialog();
        finish();
    }

    private void hideDialog() {
        if (waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }

    /**
     * getExtras() is dereferenced directly, so the launching intent must carry extras. Whatever
     * the repository returns is passed through unchanged; the view model's pair() does nothing
     * when the channel or its model is null.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        devprimaryKey = bundle.getLong("devprimaryKey", 0);
        chnprimaryKey = bundle.getLong("chnprimaryKey", 0);
        rsDevice = deviceRepostiory.getDeviceByPrimaryKey(devprimaryKey);
        rsChannel = deviceRepostiory.getChannelByChannelKey(chnprimaryKey);

        mPairViewModel.setRsChannel(rsChannel);
        mPairViewModel.setRsDevice(rsDevice);
    }

    private void setUpToolBar() {
        setSupportActionBar(activityPairBinding.include.toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar's own title is turned off because changeToolbar writes the title into
        // tv_title instead.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);

        changeToolbar(getString(R.string.LIVE_WIRELESS_PAIRING), R.drawable.ic_back, 0);
    }

    /**
     * The message is the countdown text from the view model, for example "29s", so each tick
     * rewrites the same dialog.
     */
    private void showDialog(String message) {

        if (waitDialog == null) {
            waitDialog = new ProgressDialog(this);
            waitDialog.setCancelable(false);
            waitDialog.show();
        }
        waitDialog.setMessage(message);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pair;
    }

    /**
     * Only the menu icon, which shows the back arrow, is bound, so any click here closes the
     * screen.
     */
    @OnClick({R.id.iv_title_menu})
    public void onClick(View view) {
        int id = view.getId();
        if(id==R.id.iv_title_menu){
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityPairBinding = (ActivityPairBinding) DataBindingUtil.setContentView(this, R.layout.activity_pair);
        StatusBarUtils.setDrawable(this,this.getResources().getDrawable(R.drawable.shape_statusbar_bg));
        mPairViewModel = new PairViewModel();
        activityPairBinding.setViewModel(mPairViewModel);
        // Must follow setContentView so the views ButterKnife looks up already exist.
        ButterKnife.bind(this);
        // Runs after the view model is created because initData calls its setters.
        initData();
        setUpToolBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration in onResume pairs with unregistration in onStop; the isRegistered guard
        // avoids a second register when onResume runs again after only onPause.
        registerEvent();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unRegisterEvent();
        // Also cancels the countdown the view model started through TimerUtils, so ticks stop when
        // the screen is no longer visible.
        TimerUtils.cancel();
    }

    @Override
    public void registerEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so dialog and finish calls are made there.
     * SHOW_DIALOG events must carry data, because data.toString() is called; unknown event types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PairEvent event) {
        int eventType = event.getEventType();
        Object data = event.getData();
        if (eventType == PairEvent.TYPE_COMPLETE) {
            completePair();
        } else if (eventType == PairEvent.TYPE_SHOW_DIALOG) {
            showDialog(data.toString());
        } else if (eventType == PairEvent.TYPE_HIDE_DIALOG) {
            hideDialog();
        }
    }

}
