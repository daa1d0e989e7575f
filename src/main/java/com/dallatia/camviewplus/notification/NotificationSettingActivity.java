/*
 * Shows per-device push notification settings in a RecyclerView over
 * NotificationViewModel.devicePushViewModels. The view model reports progress through
 * updateObservable, whose Intent action decides what the screen does. It can show or dismiss the
 * progress dialog, show a toast, or refresh the list. The callback is registered in onResume, and
 * in onStop it is removed before the view model is stopped.
 */
package com.dallatia.camviewplus.notification;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.databinding.ActivityNotificationsettingBinding;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class NotificationSettingActivity extends BaseActivity implements View.OnClickListener {
    private String TAG = NotificationSettingActivity.class.getSimpleName();
    private NotificationViewModel mAlarmSettingViewModel;
    private ActivityNotificationsettingBinding mViewBinding;
    private ProgressDialog mProgressDialog;

    private BaseRecyclerQuickAdapter mAlarmSettingAdapter;

    /**
     * A ShowProgressBar action shows the dialog if it is not already visible, and it does not
     * refresh the list. Every other action, including unrecognized ones, ends with a full adapter
     * refresh.
     */
    Observable.OnPropertyChangedCallback onPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int propertyId) {
            // 8 is the binding id of the UI update property
            if (8 == propertyId){
                Intent intent = ((UIUpdateObservable) observable).getUpdateUI();
                if (RSDefine.ActionEventType.ShowProgressBar.getValue().equals(intent.getAction())){
                    if (mProgressDialog != null && !mProgressDialog.isShowing()){
                        mProgressDialog.show();
                    }
                }else {
                    if (RSDefine.ActionEventType.DisMissProgressBar.getValue().equals(intent.getAction())){
                        LogUtils.e(TAG, "==========>> DisMissProgressBar");
                        // The "result" extra defaults to false, so a missing extra shows the
                        // failure message.
                        boolean success = intent.getBooleanExtra("result",false);
                        // Dismisses only when the dialog is showing, so repeated dismiss events do
                        // nothing.
                        if (mProgressDialog.isShowing()){
                            mProgressDialog.dismiss(success?NotificationSettingActivity.this.getString(R.string.NOTIFICATIONS_PUSH_SUCCEED)
                                    :NotificationSettingActivity.this.getString(R.string.NOTIFICATIONS_PUSH_FAILED));
                        }
                    }else if (RSDefine.ActionEventType.InitDataFinished.getValue().equals(intent.getAction())){
                        // only the list refresh below is needed
                    }else if (RSDefine.ActionEventType.ShowToast.getValue().equals(intent.getAction())){
                        // The toast text comes from the "msg" extra.
                        String msg = intent.getStringExtra("msg");
                        ToastUtils.showShort(msg);
                    }

                    mAlarmSettingAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notificationsetting;
    }

    private void initView() {
        mProgressDialog = new ProgressDialog(this);
        // The dialog cannot be cancelled by the user. Only a DisMissProgressBar event closes it.
        mProgressDialog.setCancelable(false);
    }

    private void setUpToolBar() {
        // Title
        mViewBinding.alarmsettingToolbar.ivTitleMenu.setVisibility(View.VISIBLE);
        mViewBinding.alarmsettingToolbar.ivTitleMenu.setImageResource(R.drawable.ic_back);
        mViewBinding.alarmsettingToolbar.ivTitleMenu.setOnClickListener(this);

        mViewBinding.alarmsettingToolbar.tvTitle.setText(R.string.NOTIFICATIONS_SETTING_TITLE);
        mViewBinding.alarmsettingToolbar.tvTitle.setVisibility(View.VISIBLE);
    }

    private void addOnPropertyChangedCallback(){
        mAlarmSettingViewModel.updateObservable.addOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    public void removeOnPropertyChangedCallback(){
        mAlarmSettingViewModel.updateObservable.removeOnPropertyChangedCallback(onPropertyChangedCallback);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout and binds it as the activity's content in one step.
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutResId());

        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));

        setUpToolBar();
        initView();

        // Built with the application context. It must exist before initAdapter, which reads its
        // devicePushViewModels list.
        mAlarmSettingViewModel = new NotificationViewModel(getApplicationContext());
        mViewBinding.setViewModel(mAlarmSettingViewModel);

        initAdapter();
    }

    private void initAdapter(){
        // The adapter inflates layout_notificationsetting for each entry of the view model's
        // device list.
        mAlarmSettingAdapter = new BaseRecyclerQuickAdapter(getApplicationContext(), R.layout.layout_notificationsetting, -1, mAlarmSettingViewModel.devicePushViewModels);
        mViewBinding.alarmsettingRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_line));
        mViewBinding.alarmsettingRecycler.addItemDecoration(dividerItemDecoration);
        mViewBinding.alarmsettingRecycler.setAdapter(mAlarmSettingAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_title_menu:
                // The back icon closes this screen.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Resumes the view model first, then subscribes to its UI updates. This is paired with the
        // removal in onStop.
        mAlarmSettingViewModel.onResume();
        addOnPropertyChangedCallback();
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Unsubscribes before the view model stops, so updates it posts while stopping no longer
        // reach the dialog or the adapter.
        removeOnPropertyChangedCallback();
        mAlarmSettingViewModel.onStop();
        super.onStop();
    }
}
