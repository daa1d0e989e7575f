/*
 * RelativeLayout that inflates the remote playback viewer layout into itself through data binding,
 * sets a selector background, and binds its own RemotePlaybackViewModel, which receives this view.
 * The OpenGL surface is not created here; it is only stored once setOpenGLSurfaceView is called,
 * so getOpenGLSurfaceView returns null before then.
 */
package com.dallatia.camviewplus.playback;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.databinding.RemoteplaybackvideoviewerBinding;

public class RemotePlaybackVideoView extends RelativeLayout {

    RemoteplaybackvideoviewerBinding mBindingView;
    OpenGLSurfaceView openGLSurfaceView;
    /**
     * One view model per view, created and bound inside the constructor.
     */
    private RemotePlaybackViewModel mVideoViewModel;

    public RemotePlaybackVideoView(Context context) {
        this(context, null);
    }

    public RemotePlaybackVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // attachToRoot is true, so the inflated views become children of this layout, and the
        // binding must exist before setViewModel runs.
        mBindingView = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.remoteplaybackvideoviewer, this, true);
        setBackgroundResource(R.drawable.videoview_selector);
        mVideoViewModel = new RemotePlaybackViewModel(context, this);
        mBindingView.setViewModel(mVideoViewModel);

    }

    public OpenGLSurfaceView getOpenGLSurfaceView() {
        return openGLSurfaceView;
    }

    public void setOpenGLSurfaceView(OpenGLSurfaceView openGLSurfaceView) {
        this.openGLSurfaceView = openGLSurfaceView;
    }

    /**
     * Hands measuring entirely to RelativeLayout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public RemotePlaybackViewModel getVideoViewModel() {
        return mVideoViewModel;
    }

}
