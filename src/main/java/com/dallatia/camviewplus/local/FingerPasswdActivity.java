/*
 * Asks for a fingerprint each time the screen resumes. When no fingerprint is enrolled it goes
 * straight to PassWordChangeActivity; otherwise it shows FingerPrintDialog and starts
 * authentication with a fresh CancellationSignal. Success sets RESULT_OK and finishes; a failed
 * match turns the dialog into a retry prompt whose buttons both lead to the password screen.
 * onPause dismisses the dialog and cancels authentication, so every resume starts a new attempt.
 */
package com.dallatia.camviewplus.local;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class FingerPasswdActivity extends BaseActivity {

    private static final String TAG = FingerPasswdActivity.class.getSimpleName();

    FingerPrintDialog dialog;
    /**
     * Created for each attempt in initView, then cancelled and cleared in onPause.
     */
    private CancellationSignal cancellationSignal;

    /**
     * The reference is cleared only if the dialog was showing; a dialog that was created but never
     * shown is kept and reused by the next initView.
     */
    final void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void initView() {
        if (dialog == null) {
            dialog = new FingerPrintDialog(this);
        }
        // The first line combines the touch prompt with the app name, separated by a space.
        dialog.messageText.setText(getString(R.string.LOCALSETTING_PASSWORD_TITLE_TOUCH) + " " + getString(R.string.app_name));
        dialog.messageText1.setText(R.string.LOCALSETTING_PASSWORD_BIOMETRICS);
        dialog.cancelBtn.setOnClickListener(view -> {
            intent2PassWordChange();
        });
        FingerprintManagerCompat manager = FingerprintManagerCompat.from(this);
        boolean isHasFp = manager.hasEnrolledFingerprints();
        if (isHasFp) {
            dialog.show();
        }else{
            // The dialog is dropped without being shown, so the dismissDialog inside
            // intent2PassWordChange finds nothing to close.
            dialog=null;
            intent2PassWordChange();
            return;
        }
        cancellationSignal = new CancellationSignal();
        // Authentication uses no crypto object, flags 0 and a null handler, so callbacks arrive on
        // the main thread and may touch the dialog directly.
        manager.authenticate(null, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                super.onAuthenticationError(errMsgId, errString);
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                if (dialog != null) {
                    dialog.passwordLoginBtn.setVisibility(View.VISIBLE);
                    dialog.dividerLine.setVisibility(View.VISIBLE);
                    dialog.messageText.setText("Try Again");
                    dialog.show();
                    dialog.cancelBtn.setOnClickListener(v -> intent2PassWordChange());
                    dialog.passwordLoginBtn.setOnClickListener(v -> intent2PassWordChange());
                }
            }

            @Override
            public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                super.onAuthenticationHelp(helpMsgId, helpString);
            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                dismissDialog();
                // RESULT_OK tells the caller that verification passed; the other exits leave
                // through intent2PassWordChange without setting a result.
                setResult(RESULT_OK);
                finish();
            }
        }, null);
    }

    /**
     * Marks the launch with isCancelFingerVerify and finishes, so pressing back from the password
     * screen does not return to this prompt.
     */
    final void intent2PassWordChange() {
        dismissDialog();
        Intent intent = new Intent();
        intent.setClass(this, PassWordChangeActivity.class);
        intent.putExtra("isCancelFingerVerify", true);
        startActivity(intent);
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fingercomfirmpasswd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this,this.getResources().getDrawable(R.drawable.shape_statusbar_bg));
    }

    @Override
    protected void onPause() {
        super.onPause();
        dismissDialog();
        // Cancelling the signal stops the pending authentication, so no callback arrives while the
        // activity is paused.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }
}
