package com.dallatia.camviewplus.customwidget.opengl;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayDeque;

/**
 * Reuses video surfaces: a recycled surface is detached from its session and parent and handed
 * out again by obtain.
 */
public class GLSurfaceViewPool {
    private static final ArrayDeque<OpenGLSurfaceView> pool = new ArrayDeque<>();

    public static synchronized OpenGLSurfaceView obtain(Context context) {
        OpenGLSurfaceView view = pool.poll();
        return view != null ? view : new OpenGLSurfaceView(context);
    }

    public static synchronized void recycle(OpenGLSurfaceView view) {
        if (view == null || pool.contains(view)) {
            return;
        }
        view.SetPreviewID(-1);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        pool.push(view);
    }
}
