/*
 * Dagger members injector that sets the fish-eye view model and snapshot util fields on an
 * existing RemotePlayBackViewModel. The static setters are shared with
 * RemotePlayBackViewModel_Factory, so field injection follows one path whether the instance was
 * built by the factory or elsewhere.
 */
package com.dallatia.camviewplus.playback;

import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.utils.SnapShotUtil;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RemotePlayBackViewModel_MembersInjector
    implements MembersInjector<RemotePlayBackViewModel> {
  private final Provider<FishEyeViewModel> fishEyeViewModelProvider;

  private final Provider<SnapShotUtil> snapShotUtilProvider;

  public RemotePlayBackViewModel_MembersInjector(
      Provider<FishEyeViewModel> fishEyeViewModelProvider,
      Provider<SnapShotUtil> snapShotUtilProvider) {
    this.fishEyeViewModelProvider = fishEyeViewModelProvider;
    this.snapShotUtilProvider = snapShotUtilProvider;
  }

  public static MembersInjector<RemotePlayBackViewModel> create(
      Provider<FishEyeViewModel> fishEyeViewModelProvider,
      Provider<SnapShotUtil> snapShotUtilProvider) {
    return new RemotePlayBackViewModel_MembersInjector(
        fishEyeViewModelProvider, snapShotUtilProvider);
  }

  /**
   * Fetches from each provider on every call, so injecting the same instance twice may replace its
   * fields with different objects, depending on provider scope.
   */
  @Override
  public void injectMembers(RemotePlayBackViewModel instance) {
    injectMFishEyeViewModel(instance, fishEyeViewModelProvider.get());
    injectMSnapShotUtil(instance, snapShotUtilProvider.get());
  }

  public static void injectMFishEyeViewModel(
      RemotePlayBackViewModel instance, FishEyeViewModel fishEyeViewModel) {
    instance.mFishEyeViewModel = fishEyeViewModel;
  }

  /**
   * Writes the field directly, which requires it to be visible within this package.
   */
  public static void injectMSnapShotUtil(
      RemotePlayBackViewModel instance, SnapShotUtil snapShotUtil) {
    instance.mSnapShotUtil = snapShotUtil;
  }
}
