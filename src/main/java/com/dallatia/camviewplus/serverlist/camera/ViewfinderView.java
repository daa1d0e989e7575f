/*
 * Draws the scanner overlay from the rectangle CameraManager supplies: a translucent mask around
 * it, a 4 px white outline and a 3 px green bar that moves down 5 px per draw and wraps. onDraw
 * reposts a redraw of the frame area every ANIMATION_DELAY ms, so the bar animates by itself once
 * a CameraManager is set; before that nothing is drawn and nothing is rescheduled.
 */
package com.dallatia.camviewplus.serverlist.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Darkens the preview outside the framing rectangle and draws the frame and a scan line inside it.
 */
public final class ViewfinderView extends View {
    /**
     * Black at alpha 0x60 of 0xFF, so the preview stays visible but dimmed.
     */
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = Color.WHITE;
    private static final int LINE_COLOR = Color.GREEN;
    private static final long ANIMATION_DELAY = 20L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraManager cameraManager;
    private int lineOffset;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public void drawViewfinder() {
        invalidate();
    }

    /**
     * Stops the scan line; the view keeps no bitmaps to free.
     */
    public void recycleLineDrawable() {
        // The next onDraw adds 5 before drawing, so the bar restarts at frame.top + 5.
        lineOffset = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return;
        }
        Rect frame = cameraManager.getFramingRect();
        int width = getWidth();
        int height = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        // The four bands leave columns frame.left to frame.right and rows frame.top to
        // frame.bottom uncovered, inclusive, hence the +1 on the right and bottom bands.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(FRAME_COLOR);
        canvas.drawRect(frame, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(LINE_COLOR);
        // Math.max keeps the modulus at least 1 for an empty frame. Example: height 200, offset
        // 195 gives 200 % 200 = 0, back at the top.
        lineOffset = (lineOffset + 5) % Math.max(1, frame.height());
        canvas.drawRect(frame.left, frame.top + lineOffset, frame.right, frame.top + lineOffset + 3, paint);
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
