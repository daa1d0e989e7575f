/*
 * Implements RemotePlayBackComponent by filling fields of the playback fragment and the two view
 * models. A Builder must receive both a RemotePlayBackModule and a UtilComponent before build().
 * The component keeps both, and each inject call pulls objects from them on demand. Every
 * FishEyeViewModel it hands out is first injected with the fish-eye util. Nothing is cached, so
 * each injection creates new FishEyeViewModel instances.
 */
package com.dallatia.camviewplus.playback.injection;

import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel_Factory;
import com.dallatia.camviewplus.customwidget.fisheye.FishEyeViewModel_MembersInjector;
import com.dallatia.camviewplus.playback.RemotePlayBackFragment;
import com.dallatia.camviewplus.playback.RemotePlayBackFragment_MembersInjector;
import com.dallatia.camviewplus.playback.RemotePlayBackViewModel;
import com.dallatia.camviewplus.playback.RemotePlayBackViewModel_MembersInjector;
import com.dallatia.camviewplus.utils.injection.UtilComponent;

import dagger.internal.Preconditions;

public final class DaggerRemotePlayBackComponent implements RemotePlayBackComponent {
  private UtilComponent utilComponent;

  private RemotePlayBackModule remotePlayBackModule;

  private DaggerRemotePlayBackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only copies the two dependencies. build() has already rejected missing ones, so later inject
   * calls can dereference them.
   */
  private void initialize(final Builder builder) {

    this.remotePlayBackModule = builder.remotePlayBackModule;
    this.utilComponent = builder.utilComponent;
  }

  @Override
  public void injectRemotePlayBackViewModel(RemotePlayBackViewModel remotePlayBackViewModel) {
    injectRemotePlayBackViewModel2(remotePlayBackViewModel);
  }

  private RemotePlayBackViewModel injectRemotePlayBackViewModel2(
      RemotePlayBackViewModel instance) {
    // If UtilComponent returns a null snapshot util, this throws NullPointerException instead of
    // injecting null.
    RemotePlayBackViewModel_MembersInjector.injectMFishEyeViewModel(instance, getFishEyeViewModel());
    RemotePlayBackViewModel_MembersInjector.injectMSnapShotUtil(instance, Preconditions.checkNotNull(utilComponent.provideSnapShotUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Returns a new, already injected instance on every call. The fragment and the playback view
   * model therefore each get their own FishEyeViewModel, not a shared one.
   */
  private FishEyeViewModel getFishEyeViewModel() {
    return injectFishEyeViewModel2(FishEyeViewModel_Factory.newFishEyeViewModel());
  }

  private FishEyeViewModel injectFishEyeViewModel2(FishEyeViewModel instance) {
    FishEyeViewModel_MembersInjector.injectMFishEyeUtil(instance, Preconditions.checkNotNull(utilComponent.provideFishEyeUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void injectFishEyeViewModel(FishEyeViewModel fishEyeViewModel) {
    injectFishEyeViewModel2(fishEyeViewModel);
  }

  @Override
  public void injectRemotePlayBackFragment(RemotePlayBackFragment remotePlayBackFragment) {
    injectRemotePlayBackFragment2(remotePlayBackFragment);
  }

  private RemotePlayBackFragment injectRemotePlayBackFragment2(
      RemotePlayBackFragment instance) {
    // The playback view model comes straight from the module's provider method, not through this
    // component's injectRemotePlayBackViewModel.
    RemotePlayBackFragment_MembersInjector.injectMRemoteplaybackViewModel(instance, RemotePlayBackViewModelProvider.proxyProvideRemotePlayBackViewModel(remotePlayBackModule));
    RemotePlayBackFragment_MembersInjector.injectMFishEyeViewModel(instance, getFishEyeViewModel());
    return instance;
  }

  public static final class Builder {
    private RemotePlayBackModule remotePlayBackModule;

    private UtilComponent utilComponent;

    private Builder() {
    }

    /**
     * Both dependencies are required. A missing one fails here with IllegalStateException naming
     * its class, while passing null to a setter fails earlier with NullPointerException.
     */
    public RemotePlayBackComponent build() {
      if (remotePlayBackModule == null) {
        throw new IllegalStateException(RemotePlayBackModule.class.getCanonicalName() + " must be set");
      }
      if (utilComponent == null) {
        throw new IllegalStateException(UtilComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRemotePlayBackComponent(this);
    }

    public Builder remotePlayBackModule(RemotePlayBackModule remotePlayBackModule) {
      this.remotePlayBackModule = Preconditions.checkNotNull(remotePlayBackModule);
      return this;
    }

    public Builder utilComponent(UtilComponent utilComponent) {
      this.utilComponent = Preconditions.checkNotNull(utilComponent);
      return this;
    }
  }
}
