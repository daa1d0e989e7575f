/*
 * Dagger members injector that fills RemotePlayBackFragment's two view-model fields from
 * providers. create wraps the providers. injectMembers pulls one instance from each provider and
 * assigns it through the static helpers, which callers may also invoke directly with ready-made
 * instances.
 */
package com.dallatia.camviewplus.playback;

import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RemotePlayBackFragment_MembersInjector
    implements MembersInjector<RemotePlayBackFragment> {
  private final Provider<RemotePlayBackViewModel> remotePlayBackViewModelProvider;

  private final Provider<FishEyeViewModel> fishEyeViewModelProvider;

  public RemotePlayBackFragment_MembersInjector(
      Provider<RemotePlayBackViewModel> remotePlayBackViewModelProvider,
      Provider<FishEyeViewModel> fishEyeViewModelProvider) {
    this.remotePlayBackViewModelProvider = remotePlayBackViewModelProvider;
    this.fishEyeViewModelProvider = fishEyeViewModelProvider;
  }

  public static MembersInjector<RemotePlayBackFragment> create(
      Provider<RemotePlayBackViewModel> remotePlayBackViewModelProvider,
      Provider<FishEyeViewModel> fishEyeViewModelProvider) {
    return new RemotePlayBackFragment_MembersInjector(
        remotePlayBackViewModelProvider, fishEyeViewModelProvider);
  }

  /**
   * Calls get() on each provider every time it runs. Whether the fragment gets a shared or a fresh
   * view model depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(RemotePlayBackFragment instance) {
    injectMRemoteplaybackViewModel(instance, remotePlayBackViewModelProvider.get());
    injectMFishEyeViewModel(instance, fishEyeViewModelProvider.get());
  }

  /**
   * Assigns the field directly, so the fragment's field must stay visible to this package.
   */
  public static void injectMRemoteplaybackViewModel(
      RemotePlayBackFragment instance, RemotePlayBackViewModel remoteplaybackViewModel) {
    instance.mRemoteplaybackViewModel = remoteplaybackViewModel;
  }

  public static void injectMFishEyeViewModel(
      RemotePlayBackFragment instance, FishEyeViewModel fishEyeViewModel) {
    instance.mFishEyeViewModel = fishEyeViewModel;
  }
}
