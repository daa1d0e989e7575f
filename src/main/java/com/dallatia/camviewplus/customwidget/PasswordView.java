/*
 * A single-line text field whose input type is text with the password variation, so typed
 * characters are masked; the one-argument constructor passes a null attribute set to the
 * two-argument one, which applies both settings.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * A one-line text field for a password; its text is hidden.
 */
public class PasswordView extends AppCompatEditText {

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
