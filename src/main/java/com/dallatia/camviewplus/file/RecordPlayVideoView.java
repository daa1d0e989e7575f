/*
 * Holds the playback surface for a local recording. The constructor inflates
 * record_play_videoviewer into this layout, then creates a RecordPlayVideoViewModel given this
 * view and binds it. The OpenGLSurfaceView is not looked up here; it stays null until
 * setOpenGLSurfaceView is called.
 */
package com.dallatia.camviewplus.file;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.databinding.RecordPlayVideoviewerBinding;

/**
 * Container for the local recording being played. It inflates its binding layout into itself and
 * owns a RecordPlayVideoViewModel that is given this view.
 */
public class RecordPlayVideoView extends RelativeLayout {

    RecordPlayVideoviewerBinding mBindingView;
    OpenGLSurfaceView openGLSurfaceView;
    private RecordPlayVideoViewModel mVideoViewModel;

    public RecordPlayVideoView(Context context) {
        this(context, null);
    }

    public RecordPlayVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true the inflated views become children of this RelativeLayout.
        mBindingView = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.record_play_videoviewer, this, true);
        // The model is created after inflation, so the view it receives already has its children.
        mVideoViewModel = new RecordPlayVideoViewModel(context, this);
        mBindingView.setViewModel(mVideoViewModel);
    }

    public OpenGLSurfaceView getOpenGLSurfaceView() {
        return openGLSurfaceView;
    }

    public void setOpenGLSurfaceView(OpenGLSurfaceView openGLSurfaceView) {
        this.openGLSurfaceView = openGLSurfaceView;
    }

    public RecordPlayVideoViewModel getVideoViewModel() {
        return mVideoViewModel;
    }
}
