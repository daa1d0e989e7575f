/*
 * Android frame view that shows a data-bound layout with a pooled OpenGL surface behind it. Start
 * and stop render intents arrive through an RXHandler, which is passed to
 * FaceVideoViewerViewModel. On start, any current surface is returned to GLSurfaceViewPool and a
 * surface is attached at child index 0. That surface is shown only for a positive session id,
 * which is then handed to SetPreviewID. Stop detaches the surface and recycles it. The view's
 * selected state, and its measured size and window position while selected, are pushed to the view
 * model.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.opengl.GLSurfaceViewPool;
import com.dallatia.camviewplus.customwidget.opengl.OpenGLSurfaceView;
import com.dallatia.camviewplus.databinding.LayoutFacevideoviewerBinding;
import com.dallatia.camviewplus.faceintelligence.data.RXHandler;
import com.dallatia.camviewplus.functions.SdkConstants;
import com.dallatia.camviewplus.utils.LogUtils;

import io.reactivex.functions.Consumer;

public class FaceVideoViewer extends FrameLayout {
    private LayoutFacevideoviewerBinding mViewBinding;
    private FaceVideoViewerViewModel viewerViewModel;
    private OpenGLSurfaceView glSurfaceView;

    /**
     * Created in a field initializer, so it exists before the constructor passes it to the view
     * model. Intents with any other action, or null intents, are ignored.
     */
    private RXHandler rxHnadler = new RXHandler(new Consumer<Intent>() {
        @Override public void accept(Intent intent) {
            if (intent != null) {
                // Calling equals on the constant means a null action matches neither branch
                // instead of throwing.
                if (SdkConstants.VideoViewerMessage.StartVideoViewerRender.getValue().equals(intent.getAction())){
                    startVideoViewerRender();
                }else if (SdkConstants.VideoViewerMessage.StopVideoViewerRender.getValue().equals(intent.getAction())) {
                    recycleGLSurfaceView();
                }
            }
        }
    });


    public FaceVideoViewer(@NonNull Context context) {
        this(context, null);
    }

    public FaceVideoViewer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceVideoViewer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToParent is true, so the inflated layout becomes a child of this frame.
        mViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_facevideoviewer, this, true);
        setBackgroundResource(R.drawable.videoview_selector);
        viewerViewModel = new FaceVideoViewerViewModel(context,rxHnadler);
        mViewBinding.setViewModel(viewerViewModel);
    }

    /**
     * Removes and pools the surface, then clears the field so the next setup obtains another one.
     * It does nothing when no surface is held.
     */
    private void recycleGLSurfaceView() {
        if (glSurfaceView != null) {
            removeView(glSurfaceView);
            GLSurfaceViewPool.recycle(glSurfaceView);
            glSurfaceView = null;
            LogUtils.e("TAG","FaceVideoViewer recycleGLSurfaceView");
        }

        LogUtils.e("TAG","FaceVideoViewer recycleGLSurfaceView glSurfaceView:" +glSurfaceView);
    }

    private void setUpGLSurfaceView(){
        // Tries the pool first. The next line creates a new surface only if the pool returned
        // null.
        glSurfaceView = glSurfaceView == null ? GLSurfaceViewPool.obtain(getContext()) : glSurfaceView;
        glSurfaceView = glSurfaceView == null ? new OpenGLSurfaceView(getContext()) : glSurfaceView;

        // A pooled surface may still be attached elsewhere. addView throws IllegalStateException
        // for a child that already has a parent.
        if (glSurfaceView.getParent() != null) {
            ViewGroup surfaceParent = (ViewGroup) glSurfaceView.getParent();
            surfaceParent.removeView(glSurfaceView);
        }

        // -1 is MATCH_PARENT for both width and height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        // Index 0 places the surface beneath the inflated layout.
        addView(glSurfaceView,0,layoutParams);
    }

    /**
     * Recycling first means each start works on a newly obtained surface rather than a reused
     * attached one.
     */
    private void startVideoViewerRender(){
        LogUtils.e("TAG","FaceVideoViewer glSurfaceView startVideoViewerRender ");
        recycleGLSurfaceView();
        if (glSurfaceView == null) {
            setUpGLSurfaceView();
        }
        long sessionid = viewerViewModel.getSessionid();
        // For example, session id 0 hides the surface with GONE, yet SetPreviewID is still called
        // with 0.
        int visibility = sessionid > 0 ? View.VISIBLE : View.GONE;
        glSurfaceView.setVisibility(visibility);
        LogUtils.e("TAG",sessionid > 0 ? "FaceVideoViewer glSurfaceView VISIBLE "+sessionid: "FaceVideoViewer glSurfaceView GONE"+sessionid);
        glSurfaceView.SetPreviewID(sessionid);
    }

    public FaceVideoViewerViewModel getViewerViewModel() {
        return viewerViewModel;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only a selected viewer reports its measured size and its window x,y to the view model.
        if (isSelected() && viewerViewModel != null){
            int[]location = new int[2];
            getLocationInWindow(location);
            viewerViewModel.setLocation(getMeasuredWidth(), getMeasuredHeight(),location);
        }
    }

    @Override public void setSelected(boolean selected) {
        super.setSelected(selected);
        viewerViewModel.setSelected(selected);
    }
}
