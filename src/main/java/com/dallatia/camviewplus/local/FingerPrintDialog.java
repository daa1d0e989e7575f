/*
 * Builds a non-cancelable dialog from dialog_finger_print and exposes its two message lines, its
 * buttons and its divider as public fields. The caller fills in the text and sets the click
 * handlers.
 */
package com.dallatia.camviewplus.local;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dallatia.camviewplus.R;

/**
 * The fingerprint prompt: two message lines, cancel, and a password login shown after a failed
 * attempt.
 */
public class FingerPrintDialog extends Dialog {
    public TextView messageText;
    public TextView messageText1;
    public TextView cancelBtn;
    public TextView passwordLoginBtn;
    public View dividerLine;

    public FingerPrintDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_finger_print);
        // Back and outside taps do not close the dialog, so the caller must dismiss it, for
        // example from cancelBtn's handler.
        setCancelable(false);
        // The lookups work only after setContentView, which is why they follow it; otherwise each
        // field would be null.
        messageText = (TextView) findViewById(R.id.finger_message);
        messageText1 = (TextView) findViewById(R.id.finger_message1);
        cancelBtn = (TextView) findViewById(R.id.finger_cancel);
        passwordLoginBtn = (TextView) findViewById(R.id.finger_password_login);
        dividerLine = findViewById(R.id.finger_divider);
    }
}
