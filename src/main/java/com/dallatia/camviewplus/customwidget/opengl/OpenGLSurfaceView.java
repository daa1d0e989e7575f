package com.dallatia.camviewplus.customwidget.opengl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * The surface a session's video is shown in. The device SDK decodes a session's frames and
 * draws them for the session id given to SetPreviewID. The SDK here is the stand-in recorder,
 * which sends no pixels, so this surface is a plain view: it fills itself while a session is
 * attached and is blank otherwise (no GL thread is started).
 */
public class OpenGLSurfaceView extends View {
    private long previewId = -1;
    private int showMode;
    private boolean paused;

    public OpenGLSurfaceView(Context context) {
        super(context);
    }

    public OpenGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Attaches the session whose frames this surface shows; 0 or less detaches it. */
    public void SetPreviewID(long sessionId) {
        previewId = sessionId;
        invalidate();
    }

    public long getPreviewID() {
        return previewId;
    }

    /** The display mode (for example a fisheye layout) the frames are drawn in. */
    public void setShowMode(int mode) {
        showMode = mode;
        invalidate();
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (previewId > 0 && !paused) {
            canvas.drawColor(Color.rgb(24, 28, 34));
        }
    }
}
