/*
 * A dialog that shows a spinner which can be swapped for a text message, sized as a square on a
 * transparent window. show() resets it to spinner-only, and dismiss(String) switches to the
 * message and closes the dialog 300 ms later.
 */
package com.dallatia.camviewplus.customwidget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallatia.camviewplus.R;

public class ProgressDialog extends Dialog {
    private WindowManager.LayoutParams params;
    private ProgressBar view_progressbar;
    private TextView view_msg;

    public ProgressDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * The context is cast to Activity to read the display, so a non-Activity context throws
     * ClassCastException here.
     */
    public ProgressDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

        setContentView(R.layout.view_progressdialog);
        view_progressbar = (ProgressBar) findViewById(R.id.view_progressbar);
        view_msg = (TextView) findViewById(R.id.view_msg);

        params = getWindow().getAttributes();
        Display d = ((Activity)context).getWindowManager().getDefaultDisplay();
        int height = d.getHeight();
        int width = d.getWidth();
        // The side is 40% of the shorter screen side: on a 1080 x 1920 display, 1080 * 0.4 gives a
        // 432 x 432 dialog.
        int size = (int)((height>width?width:height)*0.4);
        params.width = size;
        params.height = size;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * A null message shows as empty text; the delay keeps the message on screen briefly before the
     * dialog closes.
     */
    public void dismiss(String msg) {
        view_progressbar.setVisibility(View.GONE);
        view_msg.setVisibility(View.VISIBLE);
        view_msg.setText(null==msg?"":msg);

        view_msg.postDelayed(new Runnable() {
            @Override
            public void run() {
                ProgressDialog.this.dismiss();
            }
        }, 300L);
    }

    /**
     * show() hides the message again, so a message set before show() stays hidden unless it is set
     * again afterwards.
     */
    public void setMessage(String msg) {
        view_msg.setText(msg);
        view_msg.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        super.show();

        view_progressbar.setVisibility(View.VISIBLE);
        view_msg.setVisibility(View.GONE);
    }
}
