/*
 * Supplies FaceIntelligenceViewModel instances to Dagger: each get call reads a Context from the
 * provider and constructs a new view model with it.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaceIntelligenceViewModel_Factory implements Factory<FaceIntelligenceViewModel> {
  private final Provider<Context> contextProvider;

  public FaceIntelligenceViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FaceIntelligenceViewModel get() {
    return provideInstance(contextProvider);
  }

  /**
   * Shared construction path for get; the Context is fetched from the provider at call time.
   */
  public static FaceIntelligenceViewModel provideInstance(Provider<Context> contextProvider) {
    return new FaceIntelligenceViewModel(contextProvider.get());
  }

  public static FaceIntelligenceViewModel_Factory create(Provider<Context> contextProvider) {
    return new FaceIntelligenceViewModel_Factory(contextProvider);
  }

  /**
   * Builds a view model straight from a given Context without going through a provider.
   */
  public static FaceIntelligenceViewModel newFaceIntelligenceViewModel(Context context) {
    return new FaceIntelligenceViewModel(context);
  }
}
