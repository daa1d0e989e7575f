/*
 * Builds the app's dialogs in code, with no layout file. A Builder subclass collects the title,
 * the cancelable flag, an optional left action and more actions, and supplies only the body
 * through onCreateContent. create() stacks the title, the body and one horizontal row of buttons
 * inside a white vertical LinearLayout 300dp wide. The buttons are numbered in row order, left
 * action first, and that number reaches the listeners as which. The setters must come before
 * show() or create(). Each create() makes a new CustomDialog and stores it in mDialog.
 */
package com.dallatia.camviewplus.customwidget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's dialog: a title, a body (a message, or a text field) and a row of buttons. Builders
 * collect the parts; show() makes and shows the dialog.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * Collects the parts common to all dialogs. The left action sits before the other buttons.
     */
    public abstract static class Builder<T extends Builder> {
        protected final Context mContext;
        /**
         * Null until the first create(), then the newest dialog. The same dialog is passed to
         * onCreateContent and to every button, so listeners can dismiss it.
         */
        protected CustomDialog mDialog;
        private CharSequence mTitle;
        /**
         * Default true. create() applies it both to back-key cancelling and to touches outside the
         * dialog.
         */
        private boolean mCancelable = true;
        /**
         * There is at most one left action; a later setLeftAction replaces the earlier one.
         */
        private CustomDialogAction mLeftAction;
        /**
         * Kept in the order they are added, with duplicates allowed. They follow the left action
         * in the button row.
         */
        private final List<CustomDialogAction> mActions = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public T setTitle(CharSequence title) {
            mTitle = title;
            // Casting to T returns the builder as its subclass type, so a chain such as
            // setTitle(...).setMessage(...) keeps the subclass methods.
            return (T) this;
        }

        public T setTitle(int resId) {
            // getString returns the resource as plain text, so any styling in it is lost.
            // setMessage(int) uses getText and keeps it.
            return setTitle(mContext.getString(resId));
        }

        public T setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (T) this;
        }

        public T addAction(int iconRes, CharSequence text, int prop, CustomDialogAction.ActionListener listener) {
            mActions.add(new CustomDialogAction(mContext, iconRes, text, prop, listener));
            return (T) this;
        }

        public T addAction(int iconRes, int textRes, int prop, CustomDialogAction.ActionListener listener) {
            return addAction(iconRes, mContext.getString(textRes), prop, listener);
        }

        public T setLeftAction(CharSequence text, int prop, CustomDialogAction.ActionListener listener) {
            // Icon 0 means no icon, because buildActionView draws an icon only for a non-zero
            // resource.
            return setLeftAction(0, text, prop, listener);
        }

        public T setLeftAction(int iconRes, CharSequence text, int prop, CustomDialogAction.ActionListener listener) {
            mLeftAction = new CustomDialogAction(mContext, iconRes, text, prop, listener);
            return (T) this;
        }

        public T setLeftAction(int textRes, int prop, CustomDialogAction.ActionListener listener) {
            return setLeftAction(mContext.getString(textRes), prop, listener);
        }

        /**
         * Called once per create(), after the title is added and before the buttons. Returning
         * null leaves the body out.
         */
        protected abstract View onCreateContent(CustomDialog dialog);

        public CustomDialog create() {
            mDialog = new CustomDialog(mContext);
            // dp(16) on a screen of density 2.0 gives 32px of padding on three sides and 16px at
            // the bottom.
            int padding = dp(16);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(padding, padding, padding, padding / 2);
            // isEmpty is true for null as well, so a dialog without a title has no title row at
            // all.
            if (!TextUtils.isEmpty(mTitle)) {
                TextView titleView = new TextView(mContext);
                titleView.setText(mTitle);
                titleView.setTextColor(Color.BLACK);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                titleView.setPadding(0, 0, 0, padding / 2);
                root.addView(titleView);
            }
            View content = onCreateContent(mDialog);
            if (content != null) {
                root.addView(content);
            }
            LinearLayout actionRow = new LinearLayout(mContext);
            actionRow.setOrientation(LinearLayout.HORIZONTAL);
            // Counts positions across both sources. With a left action and two added actions the
            // indices are 0, 1 and 2; without a left action the first added action gets 0.
            int index = 0;
            if (mLeftAction != null) {
                actionRow.addView(mLeftAction.buildActionView(mDialog, index++));
            }
            for (CustomDialogAction action : mActions) {
                actionRow.addView(action.buildActionView(mDialog, index++));
            }
            root.addView(actionRow);
            // The width is fixed at 300dp and the height wraps the title, body and buttons.
            mDialog.setContentView(root, new ViewGroup.LayoutParams(dp(300), ViewGroup.LayoutParams.WRAP_CONTENT));
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCancelable);
            return mDialog;
        }

        /**
         * Each call builds a fresh dialog through create(), so calling it twice shows two dialogs.
         */
        public CustomDialog show() {
            CustomDialog dialog = create();
            dialog.show();
            return dialog;
        }

        /**
         * Shows the dialog and closes it after the given milliseconds.
         */
        public CustomDialog show(long dismissDelayMillis) {
            final CustomDialog dialog = show();
            // The delay runs on the decor view's handler. The isShowing check skips dismiss when
            // the user has already closed the dialog.
            dialog.getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }, dismissDelayMillis);
            return dialog;
        }

        protected int dp(int value) {
            // The pixel value is truncated: 8dp at density 1.33 is 10.64px, which becomes 10.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    mContext.getResources().getDisplayMetrics());
        }
    }

    /**
     * A dialog that shows a message; links in the message can be tapped.
     */
    public static class MessageDialogBuilder extends Builder<MessageDialogBuilder> {
        /**
         * With TYPE_CENTER the message is centred, for a short notice without a title.
         */
        public static final int TYPE_CENTER = 1;
        private CharSequence mMessage;
        /**
         * 0 (the default) keeps the TextView's normal gravity; only TYPE_CENTER changes it.
         */
        private final int mType;

        public MessageDialogBuilder(Context context) {
            this(context, 0);
        }

        public MessageDialogBuilder(Context context, int type) {
            super(context);
            mType = type;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public MessageDialogBuilder setMessage(int resId) {
            // getText keeps styled spans from the resource, so links defined there remain
            // tappable.
            return setMessage(mContext.getText(resId));
        }

        @Override
        protected View onCreateContent(CustomDialog dialog) {
            // A null or empty message gives no body, so the dialog shows only the title and
            // buttons.
            if (TextUtils.isEmpty(mMessage)) {
                return null;
            }
            TextView messageView = new TextView(mContext);
            messageView.setText(mMessage);
            messageView.setTextColor(Color.DKGRAY);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Without a movement method, ClickableSpans in the message would not respond to taps.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            if (mType == TYPE_CENTER) {
                messageView.setGravity(android.view.Gravity.CENTER);
            }
            messageView.setPadding(0, 0, 0, dp(8));
            return messageView;
        }
    }

    /**
     * A dialog with a text field; getEditText gives the field, to fill it or read what was typed.
     */
    public static class EditTextDialogBuilder extends Builder<EditTextDialogBuilder> {
        /**
         * One field for the builder's whole life, so typed text stays across repeated create()
         * calls.
         */
        private final EditText mEditText;

        public EditTextDialogBuilder(Context context) {
            super(context);
            mEditText = new EditText(context);
            mEditText.setSingleLine(true);
        }

        public EditTextDialogBuilder setInputType(int inputType) {
            mEditText.setInputType(inputType);
            return this;
        }

        public EditText getEditText() {
            return mEditText;
        }

        @Override
        protected View onCreateContent(CustomDialog dialog) {
            // A view with a parent cannot be added to another ViewGroup (addView throws
            // IllegalStateException). The field is detached from the previous dialog's root so
            // that a second create() can reuse it.
            if (mEditText.getParent() instanceof ViewGroup) {
                ((ViewGroup) mEditText.getParent()).removeView(mEditText);
            }
            return mEditText;
        }
    }
}
