/*
 * Password-change screen for one stored device. onCreate binds the layout, reads the device
 * position from the launch extras, sets up the toolbar and then creates a DeviceEditViewModel2 for
 * that position, which becomes the layout's view model. The fields for the original, new and
 * confirmed password and the save text are bound views. This class's own click handling closes the
 * screen from the back icon and does nothing else.
 */
package com.dallatia.camviewplus.deviceedit;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.customwidget.PasswordView;
import com.dallatia.camviewplus.databinding.DeviceModifyPswBinding;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class DeviceModifyPswActivity extends BaseActivity {
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.tv_title)
    TextView titleBarTv;

    @BindView(R.id.tv_save_device)
    TextView tvSaveDevice;

    @BindView(R.id.dev_original_password)
    PasswordView devOriginalPassword;

    @BindView(R.id.dev_new_password)
    PasswordView devNewPassword;

    @BindView(R.id.dev_verify_password)
    PasswordView devVerifyPassword;

    /**
     * Created in onCreate only after getIntentData has read position.
     */
    private DeviceEditViewModel2 mViewModel;
    private DeviceModifyPswBinding mBinding;
    private int position;


    @Override
    public int getLayoutResId() {
        return R.layout.device_modify_psw;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        ButterKnife.bind(this);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        // Must run before the view model is built, because the position is passed to its
        // constructor.
        getIntentData();
        setUpToolBar();
        mViewModel = new DeviceEditViewModel2(this, this.position);
        mBinding.setViewModel(mViewModel);
    }

    private void getIntentData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing key gives 0, and with no extras position also stays 0, so the screen then
            // works on the first list entry.
            position = extras.getInt("position");
        }
    }

    /**
     * A resource id above 0 shows that icon; 0 or -1 hides it.
     */
    private void changeToolbar(String title, @DrawableRes int menuResId, @DrawableRes int nextResId) {
        titleBarTv.setText(title);
        if (menuResId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuResId));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (nextResId > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(nextResId));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        // The action bar calls are skipped if no action bar is attached.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
        }
        // Shows the password-change title with a back icon and hides the next icon by passing -1.
        changeToolbar(this.getString(R.string.LOCALSETTING_PASSWORD_CHANGE),
            R.drawable.ic_back, -1);
    }

    @OnClick({ R.id.iv_title_menu, R.id.tv_save_device })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                // Closes without setting a result, so DeviceAddActivity.onActivityResult gets no
                // result code 2 and keeps its password field unchanged.
                finish();
                break;

        }
    }
}
