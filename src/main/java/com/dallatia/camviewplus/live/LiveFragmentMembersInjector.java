/*
 * Fills the five view-model fields of a LiveFragment from Dagger providers. The static create
 * method wraps the providers in an injector. injectMembers then calls get() on each provider once
 * and writes the result through a static setter, in a fixed order: PTZ, stream type, fish-eye,
 * talk, then live. The static setters can also be called on their own to set a single field. They
 * assign the fragment's fields directly, so those fields must stay visible to this package rather
 * than private.
 */
package com.dallatia.camviewplus.live;

import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel;
import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Holds one provider per injected field. It keeps no other state, so one injector can serve any
 * number of fragments.
 */
public final class LiveFragmentMembersInjector implements MembersInjector<LiveFragment> {
  private final Provider<PtzToolViewModel> ptzToolViewModelProvider;

  private final Provider<StreamTypeViewModel> streamTypeViewModelProvider;

  private final Provider<FishEyeViewModel> fishEyeViewModelProvider;

  private final Provider<TalkViewModel> talkViewModelProvider;

  private final Provider<LiveViewModel> liveViewModelProvider;

  public LiveFragmentMembersInjector(
      Provider<PtzToolViewModel> ptzToolViewModelProvider,
      Provider<StreamTypeViewModel> streamTypeViewModelProvider,
      Provider<FishEyeViewModel> fishEyeViewModelProvider,
      Provider<TalkViewModel> talkViewModelProvider,
      Provider<LiveViewModel> liveViewModelProvider) {
    this.ptzToolViewModelProvider = ptzToolViewModelProvider;
    this.streamTypeViewModelProvider = streamTypeViewModelProvider;
    this.fishEyeViewModelProvider = fishEyeViewModelProvider;
    this.talkViewModelProvider = talkViewModelProvider;
    this.liveViewModelProvider = liveViewModelProvider;
  }

  /**
   * Entry point for the injection wiring. It only stores the providers and calls none of them; the
   * first get() happens in injectMembers.
   */
  public static MembersInjector<LiveFragment> create(
      Provider<PtzToolViewModel> ptzToolViewModelProvider,
      Provider<StreamTypeViewModel> streamTypeViewModelProvider,
      Provider<FishEyeViewModel> fishEyeViewModelProvider,
      Provider<TalkViewModel> talkViewModelProvider,
      Provider<LiveViewModel> liveViewModelProvider) {
    return new LiveFragmentMembersInjector(
        ptzToolViewModelProvider,
        streamTypeViewModelProvider,
        fishEyeViewModelProvider,
        talkViewModelProvider,
        liveViewModelProvider);
  }

  @Override
  public void injectMembers(LiveFragment instance) {
    // Each call asks every provider again. Whether two fragments share a view model depends on how
    // that provider is scoped, not on this class.
    injectMPtzToolViewModel(instance, ptzToolViewModelProvider.get());
    injectMStreamTypeViewModel(instance, streamTypeViewModelProvider.get());
    injectMFishEyeViewModel(instance, fishEyeViewModelProvider.get());
    injectMTalkViewModel(instance, talkViewModelProvider.get());
    injectMLiveViewModel(instance, liveViewModelProvider.get());
  }

  /**
   * Writes straight into the field with no null check, so a null argument simply leaves the field
   * null.
   */
  public static void injectMPtzToolViewModel(LiveFragment instance,
      PtzToolViewModel mPtzToolViewModel) {
    instance.mPtzToolViewModel = mPtzToolViewModel;
  }

  public static void injectMStreamTypeViewModel(LiveFragment instance,
      StreamTypeViewModel mStreamTypeViewModel) {
    instance.mStreamTypeViewModel = mStreamTypeViewModel;
  }

  public static void injectMFishEyeViewModel(LiveFragment instance,
      FishEyeViewModel mFishEyeViewModel) {
    instance.mFishEyeViewModel = mFishEyeViewModel;
  }

  public static void injectMTalkViewModel(LiveFragment instance,
      TalkViewModel mTalkViewModel) {
    instance.mTalkViewModel = mTalkViewModel;
  }

  public static void injectMLiveViewModel(LiveFragment instance,
      LiveViewModel mLiveViewModel) {
    instance.mLiveViewModel = mLiveViewModel;
  }
}
