/*
 * Sets a 4-character password in two steps. When the first field reaches 4 characters, after an
 * 800 ms delay the value is kept and the screen swaps to a confirmation field. When the
 * confirmation also reaches 4 characters it is compared after the same delay: a match stores
 * "password" and "isSetPassword" in preferences, records "isSetFinger" if the screen was opened
 * with isFromFinger, and finishes; a mismatch shows a toast and clears the confirmation for
 * another try. initView runs on every resume, opening the keyboard each time but adding the text
 * watchers only once.
 */
package com.dallatia.camviewplus.local;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class InputPassWordActivity extends BaseActivity {

    private FingerprintManagerCompat fingerprintManager;
    private boolean isSetPassword = false, isFromFinger = false;
    private PasswordEditText mPasswdEditText, mCheckPasswordEditText;
    private TextView passwordText;
    private RelativeLayout newpasswordLayout, comfirmLayout;
    private String password, comfirmpassword;
    /**
     * Guards against stacking watchers on repeated resumes; without it every resume would add
     * another pair, and one 4-character entry would run the delayed step several times.
     */
    private boolean isWatcherAdded = false;

    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;

    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;

    /**
     * A resource id of 0 or less hides the menu icon; onCreate passes the back icon, so it is
     * shown.
     */
    private void changeToolbar(String title, int titleMenuResId) {
        titleBarTv.setText(title);

        if (titleMenuResId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(titleMenuResId));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
    }

    /**
     * Views are looked up again on every resume; the keyboard timer below is also started each
     * time.
     */
    private void initView() {
        fingerprintManager = FingerprintManagerCompat.from(this);
        isSetPassword = PreferenceUtils.getBoolean(getApplicationContext(), "isSetPassword",false);
        isFromFinger = getIntent().getBooleanExtra("isFromFinger", false);
        mPasswdEditText = (PasswordEditText) findViewById(R.id.update_password);
        mCheckPasswordEditText = (PasswordEditText) findViewById(R.id.update_check_password);
        passwordText = (TextView) findViewById(R.id.passwordtext);
        newpasswordLayout=(RelativeLayout)findViewById(R.id.newpasswordlayout);
        comfirmLayout=(RelativeLayout)findViewById(R.id.comfirmlayout);
        //延迟弹开软键盘
        final Timer timer = new Timer();
        // The task runs once, 500 ms later, on the Timer's own thread; cancelling the timer inside
        // run lets that thread end after this single run.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();

                InputMethodManager inputManager = (InputMethodManager)
                        mPasswdEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.showSoftInput(mPasswdEditText,0);
            }
        }, 500);

        // The check sits after the keyboard timer, so later resumes still open the keyboard but
        // skip adding watchers.
        if (isWatcherAdded) {
            return;
        }
        isWatcherAdded = true;

        mPasswdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mPasswdEditText.isClear(charSequence.length());
                // Only a length of exactly 4 starts the step: typing "1234" fires once on the
                // fourth character, and deleting back to 3 fires nothing. The text is captured at
                // that moment, delayed 800 ms, and handled on the main thread because it changes
                // views.
                if (charSequence != null && charSequence.length() == 4) {
                    Observable.just(charSequence.toString()).delay(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) {
                            password = s;
                            passwordText.setText(R.string.LOCALSETTING_PASSWORD_CHANGE_VERIFY);
                            newpasswordLayout.setVisibility(View.GONE);
                            comfirmLayout.setVisibility(View.VISIBLE);

                            // Focus moves to the confirmation field, which the following
                            // keystrokes then fill.
                            mCheckPasswordEditText.setFocusable(true);
                            mCheckPasswordEditText.setFocusableInTouchMode(true);
                            mCheckPasswordEditText.isClear(0);
                            mCheckPasswordEditText.requestFocus(0);
                        }
                    });

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mCheckPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mCheckPasswordEditText.isClear(charSequence.length());
                if (charSequence != null && charSequence.length() == 4) {
                    Observable.just(charSequence.toString()).delay(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) {
                            comfirmpassword = s;
                            // password was set by the first field's step before the confirmation
                            // layout became visible, so the comparison always has a first entry to
                            // check against.
                            if (comfirmpassword.equals(password)) {
                                PreferenceUtils.setString(getApplicationContext(), "password", comfirmpassword);
                                PreferenceUtils.setBoolean(getApplicationContext(), "isSetPassword", true);

                                // isSetFinger is written only when the screen was opened from the
                                // fingerprint flow; otherwise any stored value is left unchanged.
                                if (isFromFinger) {
                                    // Both conditions must hold: a device with a sensor but no
                                    // enrolled fingerprint stores false.
                                    if (fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {
                                        PreferenceUtils.setBoolean(getApplicationContext(), "isSetFinger", true);

                                    } else {
                                        PreferenceUtils.setBoolean(getApplicationContext(), "isSetFinger", false);
                                    }
                                }
                                finish();
                            } else {
                                ToastUtils.showLong(R.string.LOCALSETTING_PASSWORD_WRONG);
                                // Clearing the text calls onTextChanged again with length 0, which
                                // is not 4, so the check does not run again.
                                mCheckPasswordEditText.setText("");
                                mCheckPasswordEditText.isClear(0);
                            }
                        }
                    });

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_input_pass_word;
    }

    @OnClick({R.id.iv_title_menu})
    public void onClick(View view) {
        // The back arrow behaves exactly like the system back key.
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this,this.getResources().getDrawable(R.drawable.shape_statusbar_bg));
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because changeToolbar uses the bound title views.
        changeToolbar(getString(R.string.LOCALSETTING_PASSWORD_PROTECTINO_OPEN), R.drawable.ic_back);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initView runs on each resume rather than once, which is why the keyboard timer repeats
        // and the watchers are guarded by isWatcherAdded.
        initView();
    }

}
