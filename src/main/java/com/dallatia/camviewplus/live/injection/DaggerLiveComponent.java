/*
 * The Builder needs both a LiveModule and a UtilComponent before build. The component keeps them
 * and, when injecting LiveFragment, creates PTZ, stream-type, fisheye, talk and live view models
 * and sets them on the fragment. The context comes from liveModule, and the snapshot, stream-type
 * and fisheye utils come from utilComponent. Each provided value is null-checked, and a null
 * throws NullPointerException with the given message.
 */
package com.dallatia.camviewplus.live.injection;

import com.dallatia.camviewplus.customwidget.StreamTypeViewModel;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel_Factory;
import com.dallatia.camviewplus.customwidget.StreamTypeViewModel_MembersInjector;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel_Factory;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel_MembersInjector;
import com.dallatia.camviewplus.customwidget.ptz.PtzToolViewModel_Factory;
import com.dallatia.camviewplus.customwidget.talk.TalkViewModel;
import com.dallatia.camviewplus.customwidget.talk.TalkViewModel_Factory;
import com.dallatia.camviewplus.live.LiveFragment;
import com.dallatia.camviewplus.live.LiveFragmentMembersInjector;
import com.dallatia.camviewplus.live.LiveViewModel;
import com.dallatia.camviewplus.live.LiveViewModelFactory;
import com.dallatia.camviewplus.live.LiveViewModelMembersInjector;
import com.dallatia.camviewplus.utils.injection.UtilComponent;

import dagger.internal.Preconditions;

/**
 * Wires the live screen. Every get* builds a new instance, so the fragment's view models are its
 * own; the later inject* calls only fill the members of those instances.
 */
public final class DaggerLiveComponent implements LiveComponent {
  private UtilComponent utilComponent;

  private LiveModule liveModule;

  private DaggerLiveComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Fields are copied from the builder, whose build already ensured neither is null.
    this.liveModule = builder.liveModule;
    this.utilComponent = builder.utilComponent;
  }

  private LiveViewModel getLiveViewModel() {
    // The new live view model gets its context and snapshot util right after it is created.
    return injectLiveViewModel2(LiveViewModelFactory.newLiveViewModel());
  }

  private StreamTypeViewModel getStreamTypeViewModel() {
    // Here the context goes to the constructor, and the stream type util is injected afterwards.
    return injectStreamTypeViewModel2(StreamTypeViewModel_Factory.newStreamTypeViewModel(
        Preconditions.checkNotNull(liveModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method")));
  }

  private FishEyeViewModel getFishEyeViewModel() {
    // Created with no arguments; only the fisheye util is filled in afterwards.
    return injectFishEyeViewModel2(FishEyeViewModel_Factory.newFishEyeViewModel());
  }

  @Override
  public void injectLiveFragment(LiveFragment liveFragment) {
    injectLiveFragment2(liveFragment);
  }

  @Override
  public void injectLiveViewModel(LiveViewModel liveViewModel) {
    injectLiveViewModel2(liveViewModel);
  }

  @Override
  public void injectStreamTypeViewModel(StreamTypeViewModel streamTypeViewModel) {
    injectStreamTypeViewModel2(streamTypeViewModel);
  }

  @Override
  public void injectFishEyeViewModel(FishEyeViewModel fishEyeViewModel) {
    injectFishEyeViewModel2(fishEyeViewModel);
  }

  @Override
  public void injectTalkViewModel(TalkViewModel talkViewModel) {
  }

  private LiveFragment injectLiveFragment2(LiveFragment instance) {
    // The PTZ and talk view models come straight from their factories, with no member injection.
    LiveFragmentMembersInjector.injectMPtzToolViewModel(instance, PtzToolViewModel_Factory.newPtzToolViewModel());
    LiveFragmentMembersInjector.injectMStreamTypeViewModel(instance, getStreamTypeViewModel());
    LiveFragmentMembersInjector.injectMFishEyeViewModel(instance, getFishEyeViewModel());
    LiveFragmentMembersInjector.injectMTalkViewModel(instance, TalkViewModel_Factory.newTalkViewModel());
    LiveFragmentMembersInjector.injectMLiveViewModel(instance, getLiveViewModel());
    return instance;
  }

  private LiveViewModel injectLiveViewModel2(LiveViewModel instance) {
    // Throws NullPointerException with this message if liveModule provides a null context.
    LiveViewModelMembersInjector.injectMContext(instance,
        Preconditions.checkNotNull(liveModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method"));
    LiveViewModelMembersInjector.injectMSnapShotUtil(instance,
        Preconditions.checkNotNull(utilComponent.provideSnapShotUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private StreamTypeViewModel injectStreamTypeViewModel2(StreamTypeViewModel instance) {
    StreamTypeViewModel_MembersInjector.injectMStreamTypeUtil(instance,
        Preconditions.checkNotNull(utilComponent.provideStreamTypeUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private FishEyeViewModel injectFishEyeViewModel2(FishEyeViewModel instance) {
    FishEyeViewModel_MembersInjector.injectMFishEyeUtil(instance,
        Preconditions.checkNotNull(utilComponent.provideFishEyeUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private LiveModule liveModule;

    private UtilComponent utilComponent;

    private Builder() {
    }

    public LiveComponent build() {
      // Fails with IllegalStateException naming the first missing dependency, checking liveModule
      // first.
      if (liveModule == null) {
        throw new IllegalStateException(LiveModule.class.getCanonicalName() + " must be set");
      }
      if (utilComponent == null) {
        throw new IllegalStateException(UtilComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveComponent(this);
    }

    public Builder liveModule(LiveModule liveModule) {
      // A null argument throws NullPointerException here, at the moment it is set, not later at
      // build.
      this.liveModule = Preconditions.checkNotNull(liveModule);
      return this;
    }

    public Builder utilComponent(UtilComponent utilComponent) {
      this.utilComponent = Preconditions.checkNotNull(utilComponent);
      return this;
    }
  }
}
