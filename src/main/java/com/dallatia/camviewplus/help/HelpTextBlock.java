package com.dallatia.camviewplus.help;

import android.support.annotation.StringRes;
import android.text.Layout;

/**
 * A text drawn on a help picture: its position, its text and the width it wraps at.
 */
public class HelpTextBlock {
    int x;
    int y;
    @StringRes
    int textId;
    int width;
    Layout.Alignment alignment;

    public HelpTextBlock(int x, int y, @StringRes int textId, int width) {
        this.x = x;
        this.y = y;
        this.textId = textId;
        this.width = width;
    }
}
