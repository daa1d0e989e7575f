/*
 * Keeps a static stack of detached OpenGLSurfaceView objects so a screen can reuse one instead of
 * building a new view. recycle detaches a view from its session (preview id -1) and from its
 * parent, then pushes it unless its Activity is finishing or destroyed. obtain returns the first
 * pooled view built on the same Context, dropping dead ones as it scans. Both public methods lock
 * the class.
 */
package com.dallatia.camviewplus.customwidget.opengl;

import android.content.Context;
import android.view.ViewGroup;

import android.app.Activity;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Reuses video surfaces: a recycled surface is detached from its session and parent and handed
 * out again by obtain.
 */
public class GLSurfaceViewPool {
    /**
     * push adds at the head and obtain scans from the head, so the most recently recycled match is
     * handed out first.
     */
    private static final ArrayDeque<OpenGLSurfaceView> pool = new ArrayDeque<>();

    public static synchronized OpenGLSurfaceView obtain(Context context) {
        for (Iterator<OpenGLSurfaceView> it = pool.iterator(); it.hasNext(); ) {
            OpenGLSurfaceView view = it.next();
            if (isDead(view)) {
                it.remove();
            } else if (view.getContext() == context) {
                it.remove();
                return view;
            }
        }
        return new OpenGLSurfaceView(context);
    }

    private static boolean isDead(OpenGLSurfaceView view) {
        Context c = view.getContext();
        // Only an Activity context can be judged dead; a view built on any other Context counts as
        // alive.
        return c instanceof Activity && (((Activity) c).isFinishing() || ((Activity) c).isDestroyed());
    }

    public static synchronized void recycle(OpenGLSurfaceView view) {
        // A second recycle of a pooled view is ignored, so a view is never in the deque twice.
        if (view == null || pool.contains(view)) {
            return;
        }
        view.SetPreviewID(-1);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // A dead view is not pooled, and the other dead views are purged at the same time.
        if (isDead(view)) {
            for (Iterator<OpenGLSurfaceView> it = pool.iterator(); it.hasNext(); ) {
                if (isDead(it.next())) {
                    it.remove();
                }
            }
            return;
        }
        pool.push(view);
    }
}
