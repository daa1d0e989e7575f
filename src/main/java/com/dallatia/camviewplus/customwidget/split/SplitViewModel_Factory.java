/*
 * Dagger factory for SplitViewModel. get() asks the Context provider for a context and builds a
 * new view model on every call, with no caching. create wraps a provider, and newSplitViewModel
 * builds one directly from a given context.
 */
package com.dallatia.camviewplus.customwidget.split;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplitViewModel_Factory implements Factory<SplitViewModel> {
  private final Provider<Context> contextProvider;

  public SplitViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SplitViewModel get() {
    return provideInstance(contextProvider);
  }

  public static SplitViewModel provideInstance(Provider<Context> contextProvider) {
    return new SplitViewModel(contextProvider.get());
  }

  public static SplitViewModel_Factory create(Provider<Context> contextProvider) {
    return new SplitViewModel_Factory(contextProvider);
  }

  /** Proxies {@link SplitViewModel#SplitViewModel(Context)}. */
  public static SplitViewModel newSplitViewModel(Context context) {
    return new SplitViewModel(context);
  }
}
