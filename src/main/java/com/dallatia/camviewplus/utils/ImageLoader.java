package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture from a URL or a file path into an image view.
 */
public class ImageLoader {

    private ImageLoader() {
    }

    public static void load(Context context, String path, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Glide.with(context).load(path).into(imageView);
    }
}
