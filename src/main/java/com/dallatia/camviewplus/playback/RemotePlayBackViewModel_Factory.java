/*
 * Dagger factory for RemotePlayBackViewModel. get delegates to provideInstance, which runs the
 * no-argument constructor and then injects the fish-eye view model and snapshot util through
 * RemotePlayBackViewModel_MembersInjector's static setters. Each get call yields a new view model
 * and pulls once from each provider.
 */
package com.dallatia.camviewplus.playback;

import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.utils.SnapShotUtil;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemotePlayBackViewModel_Factory
    implements Factory<RemotePlayBackViewModel> {
  private final Provider<FishEyeViewModel> fishEyeViewModelProvider;

  private final Provider<SnapShotUtil> snapShotUtilProvider;

  public RemotePlayBackViewModel_Factory(
      Provider<FishEyeViewModel> fishEyeViewModelProvider,
      Provider<SnapShotUtil> snapShotUtilProvider) {
    this.fishEyeViewModelProvider = fishEyeViewModelProvider;
    this.snapShotUtilProvider = snapShotUtilProvider;
  }

  @Override
  public RemotePlayBackViewModel get() {
    return provideInstance(fishEyeViewModelProvider, snapShotUtilProvider);
  }

  public static RemotePlayBackViewModel provideInstance(
      Provider<FishEyeViewModel> fishEyeViewModelProvider,
      Provider<SnapShotUtil> snapShotUtilProvider) {
    // The fields are set only after construction finishes, so the view model's constructor cannot
    // rely on them.
    RemotePlayBackViewModel instance = new RemotePlayBackViewModel();
    RemotePlayBackViewModel_MembersInjector.injectMFishEyeViewModel(instance, fishEyeViewModelProvider.get());
    RemotePlayBackViewModel_MembersInjector.injectMSnapShotUtil(instance, snapShotUtilProvider.get());
    return instance;
  }

  public static RemotePlayBackViewModel_Factory create(
      Provider<FishEyeViewModel> fishEyeViewModelProvider,
      Provider<SnapShotUtil> snapShotUtilProvider) {
    return new RemotePlayBackViewModel_Factory(
        fishEyeViewModelProvider, snapShotUtilProvider);
  }

  /**
   * Skips injection, so both injected fields are left unset for the caller to fill.
   */
  public static RemotePlayBackViewModel newRemotePlayBackViewModel() {
    return new RemotePlayBackViewModel();
  }
}
