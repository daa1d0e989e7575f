/*
 * Fills a LiveViewModel's context and snapshot-helper fields. It serves both direct member
 * injection and LiveViewModelFactory, which calls these static setters itself. Each injectMembers
 * call asks both providers again, so whether models share instances depends on how those providers
 * are scoped.
 */
package com.dallatia.camviewplus.live;

import android.content.Context;

import com.dallatia.camviewplus.utils.SnapShotUtil;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveViewModelMembersInjector implements MembersInjector<LiveViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SnapShotUtil> snapShotUtilProvider;

  public LiveViewModelMembersInjector(
      Provider<Context> contextProvider, Provider<SnapShotUtil> snapShotUtilProvider) {
    this.contextProvider = contextProvider;
    this.snapShotUtilProvider = snapShotUtilProvider;
  }

  public static MembersInjector<LiveViewModel> create(
      Provider<Context> contextProvider, Provider<SnapShotUtil> snapShotUtilProvider) {
    return new LiveViewModelMembersInjector(contextProvider, snapShotUtilProvider);
  }

  @Override
  public void injectMembers(LiveViewModel instance) {
    injectMContext(instance, contextProvider.get());
    injectMSnapShotUtil(instance, snapShotUtilProvider.get());
  }

  /**
   * Assigns the field directly, so mContext must stay visible to this package.
   */
  public static void injectMContext(LiveViewModel instance, Context mContext) {
    instance.mContext = mContext;
  }

  public static void injectMSnapShotUtil(LiveViewModel instance,
      SnapShotUtil mSnapShotUtil) {
    instance.mSnapShotUtil = mSnapShotUtil;
  }
}
