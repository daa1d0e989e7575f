/*
 * Declares the live screen's injections. The implementation fills LiveFragment with its view
 * models and fills those view models with the context and utilities they need. Both a LiveModule
 * and a UtilComponent must be supplied to build it.
 */
package com.dallatia.camviewplus.live.injection;

import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;
import com.dallatia.camviewplus.live.LiveFragment;
import com.dallatia.camviewplus.live.LiveViewModel;
import com.dallatia.camviewplus.utils.injection.UtilComponent;

import dagger.Component;

/**
 * The snapshot, stream-type and fisheye utils come from UtilComponent, the context from
 * LiveModule.
 */
@Component(modules = { LiveModule.class }, dependencies = { UtilComponent.class })
public interface LiveComponent {

    // Sets all five view model fields of the fragment, using newly created instances on each call.
    void injectLiveFragment(LiveFragment liveFragment);

    void injectLiveViewModel(LiveViewModel liveViewModel);

    void injectStreamTypeViewModel(StreamTypeViewModel streamTypeViewModel);

    void injectFishEyeViewModel(FishEyeViewModel fishEyeViewModel);

    void injectTalkViewModel(TalkViewModel talkViewModel);
}
