package com.dallatia.camviewplus.customwidget.fisheye;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.FishEyeViewBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fisheye panel shown over the live and playback screens. It listens for the type-2 events the
 * screens post when they open it, so the view model answers the right screen on close.
 */
public class FishEyeView extends FrameLayout {
    private FishEyeViewModel viewModel;

    public FishEyeView(Context context, FishEyeViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
        FishEyeViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fish_eye_view, this, true);
        binding.setViewModel(viewModel);
        EventBus.getDefault().register(this);
    }

    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LiveFishEyeViewModelEvent event) {
        if (event.getEventType() == 2) {
            viewModel.setFromPlayback(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PlaybackFishEyeViewModelEvent event) {
        if (event.getEventType() == 2) {
            viewModel.setFromPlayback(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keeps touches from reaching the grid under the panel.
        return true;
    }
}
