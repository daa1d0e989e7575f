/*
 * Binding adapters that the generated binding classes call for android:src, android:text and
 * android:visibility; each passes the bound value straight to the view.
 */
package com.dallatia.camviewplus.base.binding;

import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Static binding adapters the generated bindings call for image sources, texts and visibility.
 */
public class ImageBindingAdapter {

    @BindingAdapter("android:src")
    public static void setSrc(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    /**
     * Chosen over the Drawable overload when the bound expression is an int resource id.
     */
    @BindingAdapter("android:src")
    public static void setSrc(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    @BindingAdapter("android:text")
    public static void setText(TextView view, String text) {
        view.setText(text);
    }

    /**
     * Expects View.VISIBLE, INVISIBLE or GONE.
     */
    @BindingAdapter("android:visibility")
    public static void setVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
