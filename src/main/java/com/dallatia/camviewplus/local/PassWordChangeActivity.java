/*
 * Reads which mode it runs in from intent extras once in onCreate. A text watcher calls
 * checkPassword when the fourth digit is typed, and that call either rejects and clears the field
 * or acts on the mode and finishes. The back arrow goes through onBackPressed, so the lock rule
 * covers the arrow and the system back key alike.
 */
package com.dallatia.camviewplus.local;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.utils.PreferenceUtils;

/**
 * Asks for the stored 4-digit PIN ("password"). A right PIN: with isClose turns the app lock off,
 * with isChangePassword goes on to set a new PIN, otherwise unlocks (RESULT_OK). A wrong PIN is
 * refused. Backing out of the lock shown at start (isFromMainActivity, isCancelFingerVerify)
 * closes the app.
 */
public class PassWordChangeActivity extends BaseActivity {

    /**
     * Set only in onCreate. isLock is true when either isFromMainActivity or isCancelFingerVerify
     * is set, and a missing extra counts as false.
     */
    private boolean isClose, isChangePassword, isLock;
    private PasswordEditText mPasswdEditText;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_input_pass_word;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isClose = getIntent().getBooleanExtra("isClose", false);
        isChangePassword = getIntent().getBooleanExtra("isChangePassword", false);
        isLock = getIntent().getBooleanExtra("isFromMainActivity", false)
                || getIntent().getBooleanExtra("isCancelFingerVerify", false);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.LOCALSETTING_PASSWORD_PROTECTINO);
        ImageView titleMenuImg = (ImageView) findViewById(R.id.iv_title_menu);
        titleMenuImg.setImageResource(R.drawable.ic_back);
        // Routed through onBackPressed rather than finish, so a locked start still closes the
        // whole app.
        titleMenuImg.setOnClickListener(v -> onBackPressed());
        mPasswdEditText = (PasswordEditText) findViewById(R.id.update_password);
        mPasswdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including deletes and the setText("") after a wrong PIN,
                // so the dots always match the length.
                mPasswdEditText.isClear(s.length());
                // The check fires as the length becomes exactly 4. Typing 1, 2, 3, 4 calls
                // checkPassword("1234") once, on the fourth digit.
                if (s.length() == 4) {
                    checkPassword(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void checkPassword(String input) {
        // If the stored value comes back null, equals is false, so every entry is refused.
        if (!input.equals(PreferenceUtils.getString(getApplicationContext(), "password", null))) {
            ToastUtils.showLong(R.string.LOCALSETTING_PASSWORD_WRONG);
            // Clearing the text fires onTextChanged with length 0, which removes all the dots.
            mPasswdEditText.setText("");
            return;
        }
        if (isClose) {
            // Turning protection off clears the fingerprint flag as well.
            PreferenceUtils.setBoolean(getApplicationContext(), "isSetPassword", false);
            PreferenceUtils.setBoolean(getApplicationContext(), "isSetFinger", false);
        } else if (isChangePassword) {
            // The next screen starts before this one finishes, so the change flow goes on there.
            // Each branch still returns RESULT_OK.
            startActivity(new Intent(this, InputPassWordActivity.class));
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (isLock) {
            // finishAffinity finishes this activity and those below it in the task with the same
            // affinity, so backing out of the lock leaves no screen open.
            finishAffinity();
            return;
        }
        super.onBackPressed();
    }
}
