/*
 * Declares the injection entry points for the remote playback screen, and each method fills the
 * fields of an object that already exists. Its bindings come from RemotePlayBackModule and from
 * what UtilComponent exposes, and both must be supplied when the component is built.
 */
package com.dallatia.camviewplus.playback.injection;

import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.playback.RemotePlayBackFragment;
import com.dallatia.camviewplus.playback.RemotePlayBackViewModel;
import com.dallatia.camviewplus.utils.injection.UtilComponent;

import dagger.Component;

@Component(modules = { RemotePlayBackModule.class }, dependencies = { UtilComponent.class})
public interface RemotePlayBackComponent {

    void injectRemotePlayBackViewModel(RemotePlayBackViewModel  remotePlayBackViewModel);

    void injectFishEyeViewModel(FishEyeViewModel  fishEyeViewModel);

    void injectRemotePlayBackFragment(RemotePlayBackFragment  remotePlayBackFragment);

}
