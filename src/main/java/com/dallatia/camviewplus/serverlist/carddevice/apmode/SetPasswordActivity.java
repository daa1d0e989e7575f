/*
 * Screen that sets a new password on a card device, chosen by the primary key passed in the
 * intent, without asking for the old one. Two text watchers keep mNewPassWord and mVerifyPassWord
 * in step with their input fields. Pressing the done button runs modifyDevicePassword, which
 * requires both values to be non-empty, the new one to be shorter than 32 characters, and the two
 * to match. After a successful remote parameter call it writes the password into the device model,
 * saves the device to the repository and opens MainActivity; otherwise a toast names the failed
 * check or the failed save. The toolbar's back icon calls onBackPressed.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.PasswordView;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class SetPasswordActivity extends AppCompatActivity {
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.card_dev_original_password)
    PasswordView originalPasswordEdiText;
    @BindView(R.id.card_dev_new_password)
    PasswordView newPasswordEdiText;
    @BindView(R.id.card_dev_verify_password)
    PasswordView verifyPasswordEdiText;
    @BindView(R.id.done_login_device)
    Button done;

    /**
     * Loaded once in onCreate from the repository; modifyPasswordSuccess and updatePssword both
     * work on this object.
     */
    private RSDevice mRSDevcie;
    private Long deviceDrimaryKey;
    /**
     * Both stay null until the user types in the matching field, because only afterTextChanged
     * assigns them; checkIsNull covers that case.
     */
    private String mNewPassWord;
    private String mVerifyPassWord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        // Binding has to come before setUpToolBar, which writes to the bound title views.
        ButterKnife.bind(this);
        setUpToolBar();
        StatusBarUtils.setDrawable(this,getResources().getDrawable(R.drawable.shape_statusbar_bg));

        // -1 is used when the intent carries no "primaryKey" extra.
        deviceDrimaryKey = getIntent().getLongExtra("primaryKey",-1);
        mRSDevcie= DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(deviceDrimaryKey);

        newPasswordEdiText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so the field holds the whole current text, including ""
                // after the field is cleared.
                mNewPassWord = editable.toString();
            }
        });
        verifyPasswordEdiText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mVerifyPassWord = editable.toString();
            }
        });
    }
    //修改设备密码
    public void modifyDevicePassword(){
        if(checkIsNull()){
            // The limit is strict: 31 characters pass, 32 are rejected. Length is checked before
            // equality, so an overlong pair that also differs shows the length toast.
            if(mNewPassWord.length()<32){
                if(mNewPassWord.equals(mVerifyPassWord)){
                    modifyPasswordSuccess(mRSDevcie,mNewPassWord);
                }else{
                    ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_ERROR_TIP);
                }
            }else{
                ToastUtils.showLong(R.string.SERVERLIST_CARD_DEVICE_SET_PASSWORD_TOAST_PASSWORD_LENGTH_ERROR);
            }
        }
    }
    //检查新密码和确认密码是否为空
    private boolean checkIsNull(){
        int id;
        // Only the first empty field is reported; TextUtils.isEmpty counts null as empty, so an
        // untouched field fails here.
        if (TextUtils.isEmpty(mNewPassWord)) {
            id = R.string.SERVERLIST_MODIFY_DEVICE_NEW_PSW_NULL_TIP;
            ToastUtils.showShort(id);
        } else if (TextUtils.isEmpty(mVerifyPassWord)) {
            id = R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_PSW_NULL_TIP;
            ToastUtils.showShort(id);
        }

        return !TextUtils.isEmpty(mNewPassWord)
                && !TextUtils.isEmpty(mVerifyPassWord);
    }
    //修改设备密码远程命令
    private void modifyPasswordSuccess(RSDevice device,String mNewPassWord){
        // The call uses the mRSDevcie field while the repository update uses the parameter; the
        // one caller passes mRSDevcie for both.
        if(RSRemoteSetting.setParameter(mRSDevcie,505,800,mNewPassWord)== RSDefine.RSErrorCode.rs_success){
            // The model gets the new password only after the device accepted it, and before
            // updateDevice, so the saved record carries the new value.
            updatePssword();
            DeviceRepostiory.INSTANCE.updateDevice(device);
            // This screen is not finished here; MainActivity is started on top of it.
            startActivity(new Intent(this,MainActivity.class));
        }else{
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
        }
    }
    private void updatePssword(){
        mRSDevcie.getModel().setPassword(mNewPassWord);
    }
    /**
     * A resource id of zero or less hides that icon; setUpToolBar passes -1 for the next icon, so
     * only the back icon shows.
     */
    private void changeToolbar(String title, int backIcon, int nextAction) {
        titleBarTv.setText(title);
        if (backIcon > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(backIcon));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }

        if (nextAction > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(nextAction));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }
    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The action bar's own title and home button are turned off, leaving the layout's title
        // text and icons as the only toolbar content.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_SET_PASSWORD_TITLE), R.drawable.ic_back, -1);
    }
    @OnClick({R.id.done_login_device,R.id.iv_title_menu})
    public void onClick(View view){
        // Only the done button and the back icon are bound; the done button starts the whole
        // validation and save chain.
        switch(view.getId()){
            case R.id.done_login_device:
                modifyDevicePassword();
                break;
            case R.id.iv_title_menu:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
