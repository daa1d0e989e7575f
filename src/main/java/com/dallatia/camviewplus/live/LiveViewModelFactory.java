/*
 * Builds LiveViewModel instances for Dagger. get and provideInstance construct a new model and
 * then inject the context followed by the snapshot helper, calling each provider once per model.
 * create wraps the two providers in a factory, and newLiveViewModel returns a model with neither
 * field set.
 */
package com.dallatia.camviewplus.live;

import android.content.Context;

import com.dallatia.camviewplus.utils.SnapShotUtil;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LiveViewModelFactory implements Factory<LiveViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SnapShotUtil> snapShotUtilProvider;

  public LiveViewModelFactory(
      Provider<Context> contextProvider, Provider<SnapShotUtil> snapShotUtilProvider) {
    this.contextProvider = contextProvider;
    this.snapShotUtilProvider = snapShotUtilProvider;
  }

  @Override
  public LiveViewModel get() {
    return provideInstance(contextProvider, snapShotUtilProvider);
  }

  public static LiveViewModel provideInstance(
      Provider<Context> contextProvider, Provider<SnapShotUtil> snapShotUtilProvider) {
    // Reuses the members injector's static setters, so the fields are filled in the same way as by
    // LiveViewModelMembersInjector.
    LiveViewModel instance = new LiveViewModel();
    LiveViewModelMembersInjector.injectMContext(instance, contextProvider.get());
    LiveViewModelMembersInjector.injectMSnapShotUtil(instance, snapShotUtilProvider.get());
    return instance;
  }

  public static LiveViewModelFactory create(
      Provider<Context> contextProvider, Provider<SnapShotUtil> snapShotUtilProvider) {
    return new LiveViewModelFactory(contextProvider, snapShotUtilProvider);
  }

  /**
   * Neither field is filled in here; the caller must inject them before use.
   */
  public static LiveViewModel newLiveViewModel() {
    return new LiveViewModel();
  }
}
