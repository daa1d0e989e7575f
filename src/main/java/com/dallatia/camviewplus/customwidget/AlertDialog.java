/*
 * Builds the dialog's views in code. builder() creates a vertical layout holding a title, a
 * message and a row of two buttons, all hidden, and wraps it in a Dialog. Each setter fills in and
 * reveals one part, so only what the caller set is shown. builder() has to run before any setter
 * or show, because those use the views and the Dialog it creates.
 */
package com.dallatia.camviewplus.customwidget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A notice with a title, a message and one or two buttons. A button click closes the dialog and
 * then runs the button's listener. Use: new AlertDialog(context).builder().setTitle(..)...show().
 */
public class AlertDialog {

    private final Context mContext;
    private Dialog mDialog;
    private TextView mTitleView;
    private TextView mMsgView;
    private Button mNegativeButton;
    private Button mPositiveButton;

    public AlertDialog(Context context) {
        mContext = context;
    }

    public AlertDialog builder() {
        // 16 dp of padding on three sides and half that at the bottom, under the buttons.
        int padding = dp(16);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding / 2);
        mTitleView = new TextView(mContext);
        mTitleView.setTextColor(Color.BLACK);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setVisibility(View.GONE);
        root.addView(mTitleView);
        mMsgView = new TextView(mContext);
        mMsgView.setTextColor(Color.DKGRAY);
        mMsgView.setPadding(0, padding / 2, 0, padding / 2);
        mMsgView.setVisibility(View.GONE);
        root.addView(mMsgView);
        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mNegativeButton = newButton();
        mPositiveButton = newButton();
        // The negative button is added first, so it sits on the left and the positive button on
        // the right.
        buttons.addView(mNegativeButton);
        buttons.addView(mPositiveButton);
        root.addView(buttons);
        mDialog = new Dialog(mContext);
        // The dialog is a fixed 300 dp wide, and its height follows the content.
        mDialog.setContentView(root, new ViewGroup.LayoutParams(dp(300), ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    private Button newButton() {
        Button button = new Button(mContext);
        // Zero width with weight 1 shares the row equally between the visible buttons; a GONE
        // button takes no space, so a single button fills the row.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        button.setVisibility(View.GONE);
        return button;
    }

    public AlertDialog setTitle(int resId) {
        mTitleView.setText(resId);
        mTitleView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(int resId) {
        mMsgView.setText(resId);
        mMsgView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Passed to the Dialog, which decides whether the back key can close it.
     */
    public AlertDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public AlertDialog setPositiveButton(int resId, View.OnClickListener listener) {
        bindButton(mPositiveButton, resId, listener);
        return this;
    }

    public AlertDialog setNegativeButton(int resId, View.OnClickListener listener) {
        bindButton(mNegativeButton, resId, listener);
        return this;
    }

    private void bindButton(Button button, int resId, final View.OnClickListener listener) {
        button.setText(resId);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog before calling the listener, so the listener can open another
                // dialog or finish the screen without this one still up; a null listener only
                // closes it.
                mDialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    public void show() {
        mDialog.show();
    }

    private int dp(int value) {
        // Converts dp to pixels with the screen density; at density 2, dp(16) is 32.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }
}
