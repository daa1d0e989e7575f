/*
 * Holds one dialog button's icon, text, kind and listener, and turns them into a Button when the
 * dialog's row is built.
 */
package com.dallatia.camviewplus.customwidget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A button of a CustomDialog. prop tells its kind: ACTION_PROP_POSITIVE (0), ACTION_PROP_NEUTRAL
 * (1) or ACTION_PROP_NEGATIVE (2).
 */
public class CustomDialogAction {

    public static final int ACTION_PROP_POSITIVE = 0;
    public static final int ACTION_PROP_NEUTRAL = 1;
    public static final int ACTION_PROP_NEGATIVE = 2;

    /**
     * which is the button's position in the row: 0 for the left action if there is one, otherwise
     * for the first added action.
     */
    public interface ActionListener {
        void onClick(CustomDialog dialog, int which);
    }

    private final Context mContext;
    private final int mIconRes;
    private final CharSequence mText;
    /**
     * Here the kind only picks the text colour; getProp gives it to other code.
     */
    private final int mProp;
    private final ActionListener mListener;

    public CustomDialogAction(Context context, int iconRes, CharSequence text, int prop, ActionListener listener) {
        mContext = context;
        mIconRes = iconRes;
        mText = text;
        mProp = prop;
        mListener = listener;
    }

    public int getProp() {
        return mProp;
    }

    /**
     * Makes the button; a click hands the dialog and the button's index to the listener.
     */
    Button buildActionView(final CustomDialog dialog, final int index) {
        Button button = new Button(mContext);
        button.setText(mText);
        button.setGravity(Gravity.CENTER);
        // Negative buttons get dark grey text and all other kinds a blue.
        button.setTextColor(mProp == ACTION_PROP_NEGATIVE ? Color.DKGRAY : Color.rgb(0x1E, 0x5A, 0xA8));
        if (mIconRes != 0) {
            // The icon is drawn left of the text at its own size.
            button.setCompoundDrawablesWithIntrinsicBounds(mIconRes, 0, 0, 0);
        }
        // Width 0 with weight 1 splits the row equally, so three buttons each take a third.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click does not dismiss the dialog: a listener must call dismiss itself. With
                // no listener, the button does nothing.
                if (mListener != null) {
                    mListener.onClick(dialog, index);
                }
            }
        });
        return button;
    }
}
