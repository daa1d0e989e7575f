/*
 * A layout-backed custom view: the constructor builds the view model around this view, inflates
 * remote_setting_videoviewer into itself through data binding and hands the model to the binding.
 * The OpenGL surface reference is only stored here through the setter and read back by callers.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.databinding.RemoteSettingVideoviewerBinding;

/**
 * Shows one channel's live picture in the remote settings (PIR distance and area editor). Its
 * RemoteVideoViewModel plays the channel and puts the picture's surface beneath the status text.
 */
public class RemoteSettingVideoView extends RelativeLayout {

    private final RemoteVideoViewModel videoViewModel;
    private OpenGLSurfaceView openGLSurfaceView;

    public RemoteSettingVideoView(Context context) {
        this(context, null);
    }

    public RemoteSettingVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built before inflation so that setViewModel below already has a model; the model is
        // given this view as well as the context.
        videoViewModel = new RemoteVideoViewModel(context, this);
        RemoteSettingVideoviewerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.remote_setting_videoviewer, this, true);
        binding.setViewModel(videoViewModel);
    }

    public RemoteVideoViewModel getVideoViewModel() {
        return videoViewModel;
    }

    public OpenGLSurfaceView getOpenGLSurfaceView() {
        return openGLSurfaceView;
    }

    /**
     * Nothing in this class creates the surface, so the getter returns null until a caller sets
     * it.
     */
    public void setOpenGLSurfaceView(OpenGLSurfaceView openGLSurfaceView) {
        this.openGLSurfaceView = openGLSurfaceView;
    }
}
