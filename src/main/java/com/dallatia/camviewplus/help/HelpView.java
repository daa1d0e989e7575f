/*
 * An ImageView that fills the width it is given and takes its height from the drawable's aspect
 * ratio. onMeasure has initScaleData compute the scale and ratio, then sets height = width ×
 * ratio. initScaleData also prepares a red, anti-aliased text paint whose size scales with the
 * image. A drawable must be set before the view is measured.
 */
package com.dallatia.camviewplus.help;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextPaint;
import android.util.AttributeSet;

public class HelpView extends AppCompatImageView {
    /**
     * 尺寸信息
     */
    protected float scale;//宽度缩放比例
    protected float whRatio;//image 宽高比例

    protected int textSize;

    /**
     * image 画笔字体相关
     */
    protected TextPaint textPaint = new TextPaint();
    protected Context context;

    public HelpView(Context context) {
        this(context, null);
    }

    public HelpView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size part of the spec is used; the mode is ignored. Example: with 1080 px
        // available and a 540×270 drawable, scale is 2.0 and the ratio 0.5, giving a measured
        // height of 540 and a text size of 68.
        int wSpectMode = MeasureSpec.getSize(widthMeasureSpec);
        initScaleData(wSpectMode);
        int height = measureHeight(wSpectMode);
        setMeasuredDimension(wSpectMode, height);
    }

    private int measureHeight(int wSpectMode) {
        return (int) (wSpectMode * whRatio);
    }

    protected void initScaleData(int width) {
        scale = (float) width / getDrawable().getIntrinsicWidth();
        whRatio = (float) getDrawable().getIntrinsicHeight() / (float) getDrawable().getIntrinsicWidth();
        textPaint.setColor(Color.RED);
        textPaint.setAntiAlias(true);
        // The text size is 34 at the drawable's native width and grows or shrinks with the
        // displayed width.
        textSize = (int) (scale * 34);
        textPaint.setTextSize(textSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
