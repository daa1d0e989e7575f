/*
 * A single grid cell for live video. It inflates the livevideoviewer layout into itself through
 * data binding and sets a selector drawable as its background. It then creates its own
 * LiveVideoViewViewModel, binds that model to the layout and gives it the sleep image view. The
 * grid adapter reaches playback only through getVideoViewModel. The OpenGL surface field is empty
 * until setOpenGLSurfaceView assigns it.
 */
package com.dallatia.camviewplus.live;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.databinding.LivevideoviewerBinding;

public class LiveVideoView extends RelativeLayout {

    LivevideoviewerBinding mBindingView;
    private LiveVideoViewViewModel mVideoViewModel;
    OpenGLSurfaceView openGLSurfaceView;

    public LiveVideoView(Context context) {
        this(context, null);
    }

    public LiveVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the layout's root a child of the cell, so the bound views
        // exist before the model is created.
        mBindingView = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.livevideoviewer, this, true);

        this.setBackgroundResource(R.drawable.videoview_selector);
        // The model is created only after inflation, because it is handed this view and the sleep
        // image view from the binding.
        mVideoViewModel = new LiveVideoViewViewModel(context, this);
        mBindingView.setViewModel(mVideoViewModel);
        mVideoViewModel.setSleepIv(mBindingView.ivSleep);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns null until setOpenGLSurfaceView has been called.
     */
    public OpenGLSurfaceView getOpenGLSurfaceView() {
        return openGLSurfaceView;
    }

    public LiveVideoViewViewModel getVideoViewModel() {
        return mVideoViewModel;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public void setOpenGLSurfaceView(OpenGLSurfaceView openGLSurfaceView) {
        this.openGLSurfaceView = openGLSurfaceView;
    }
}
