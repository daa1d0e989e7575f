/*
 * Settings page for a password lock and fingerprint unlock, backed by the "isSetPassword" and
 * "isSetFinger" preference flags. onResume reloads both flags and resyncs the two switches, so
 * changes made on the password screens it launches show up when the user returns. The protect
 * switch does not write the password flag here: it opens the input screen to create a password or
 * the change screen to turn protection off. The fingerprint switch checks for hardware and
 * enrolled prints, sends the user to set a password first if none exists, and otherwise flips the
 * stored flag.
 */
package com.dallatia.camviewplus.local;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.customwidget.SwitchCompat;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class PassWordActivity extends BaseActivity {
    @NonNull
    @BindView(R.id.switch_protect)
    SwitchCompat protectSwitch;
    @NonNull
    @BindView(R.id.finger_print)
    SwitchCompat fingerSwitch;
    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @NonNull
    @BindView(R.id.change_text)
    TextView change_text;
    @NonNull
    @BindView(R.id.layout_change_pwd)
    LinearLayout changePwdLayout;
    /**
     * Set true in onActivityResult and cleared at the end of onResume, so protect-switch taps are
     * ignored only between a returned result and the next resync.
     */
    private boolean isGoBack = false;
    boolean isSetPassword = false;
    private boolean isSetFinger;

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.switch_protect:
                    if (isGoBack)
                        return;
                    // Request code 1 creates a new password; request code 0 opens the change
                    // screen with "isClose" true to turn protection off. onActivityResult does not
                    // look at either code.
                    if (!isSetPassword) {
                        Intent intent = new Intent(PassWordActivity.this, InputPassWordActivity.class);
                        startActivityForResult(intent, 1);
                    } else {
                        Intent intent = new Intent(PassWordActivity.this, PassWordChangeActivity.class);
                        intent.putExtra("isClose", true);
                        startActivityForResult(intent, 0);
                    }
                    break;
                case R.id.finger_print:

                    FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(getApplicationContext());
                    // Reread at tap time instead of trusting the cached field, since another
                    // screen may have changed it.
                    isSetFinger = PreferenceUtils.getBoolean(PassWordActivity.this, "isSetFinger", false);
                    if (!fingerprintManagerCompat.isHardwareDetected()) {
                        ToastUtils.showLong(R.string.LOCALSETTING_NO_SUPPORT_TOUCH_ID);
                        // Without hardware, the flag is cleared and the switch is forced off; the
                        // enrolled-prints check below does the same.
                        PreferenceUtils.setBoolean(getApplicationContext(), "isSetFinger", false);
                        fingerSwitch.setChecked(false);
                        return;
                    }
                    if (!fingerprintManagerCompat.hasEnrolledFingerprints()) {
                        ToastUtils.showLong(R.string.LOCALSETTING_FINGERPRINT_NOT_SET);
                        fingerSwitch.setChecked(false);
                        PreferenceUtils.setBoolean(getApplicationContext(), "isSetFinger", false);
                        return;
                    }
                    if (!isSetFinger) {
                        if (!isSetPassword) {
                            // Reuses this activity's own intent, adds "isFromFinger", and points
                            // it at the input screen; the switch is not set here, so onResume
                            // resyncs it on return.
                            Intent intent = getIntent();
                            intent.putExtra("isFromFinger", true);
                            intent.setClass(PassWordActivity.this, InputPassWordActivity.class);
                            startActivity(intent);
                            return;
                        }
                        // With a password already set, enabling fingerprint only saves the flag
                        // and checks the switch.
                        PreferenceUtils.setBoolean(getApplicationContext(), "isSetFinger", true);
                        fingerSwitch.setChecked(true);
                    } else {
                        PreferenceUtils.setBoolean(getApplicationContext(), "isSetFinger", false);
                        fingerSwitch.setChecked(false);
                    }
                    break;
            }
        }
    };

    private void changeToolbar(String titlestr, int menuRes) {
        titleBarTv.setText(titlestr);
        if (menuRes > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuRes));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
    }

    private void initPassWordSwitch() {
        this.isSetPassword = PreferenceUtils.getBoolean(getApplicationContext(), "isSetPassword", false);
        this.isSetFinger = PreferenceUtils.getBoolean(getApplicationContext(), "isSetFinger", false);
        FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(getApplicationContext());
        // The switch shows on only if the flag is saved and prints are still enrolled; for
        // example, a saved true flag with all prints removed shows off, while the stored flag
        // stays true.
        if (isSetFinger && fingerprintManagerCompat.hasEnrolledFingerprints()) {
            fingerSwitch.setChecked(true);
        } else {
            fingerSwitch.setChecked(false);
        }
        if (isSetPassword) {
            protectSwitch.setChecked(true);
            // The change-password row is clickable only when a password exists, and its text color
            // shows which state it is in.
            changePwdLayout.setClickable(true);
            change_text.setTextColor(getResources().getColor(R.color.item_text_color));
        } else {
            protectSwitch.setChecked(false);
            changePwdLayout.setClickable(false);
            change_text.setTextColor(getResources().getColor(R.color.dev_nomal_color));
        }
        // Listeners are set again on each resume, replacing the previous ones with the same
        // handler.
        protectSwitch.setOnClickListener(onClickListener);
        fingerSwitch.setOnClickListener(onClickListener);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pass_word;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Marks that a result came back before the superclass handles it.
        isGoBack = true;
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_title_menu, R.id.layout_change_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;
            case R.id.layout_change_pwd:
                // Opens the change screen with "isChangePassword" true and "isClose" false, unlike
                // the protect switch's path for turning protection off.
                Intent intent = new Intent(PassWordActivity.this, PassWordChangeActivity.class);
                intent.putExtra("isClose", false);
                intent.putExtra("isChangePassword", true);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg));
        // Read early so the field has a value before the first onResume, which reads it again.
        isSetPassword = PreferenceUtils.getBoolean(getApplicationContext(), "isSetPassword", false);
        changeToolbar(getString(R.string.LOCALSETTING_PASSWORD_PROTECTINO), R.drawable.ic_back);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initPassWordSwitch();
        // Cleared only after the switches are resynced, which allows protect-switch taps again.
        isGoBack = false;
    }
}
