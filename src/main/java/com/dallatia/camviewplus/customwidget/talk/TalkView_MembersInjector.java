/*
 * Dagger members injector that fills TalkView's package-visible viewModel field from a provider.
 * injectMembers asks the provider on each call, so whether views share a model depends on that
 * provider.
 */
package com.dallatia.camviewplus.customwidget.talk;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TalkView_MembersInjector implements MembersInjector<TalkView> {
  private final Provider<TalkViewModel> viewModelProvider;

  public TalkView_MembersInjector(Provider<TalkViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TalkView> create(Provider<TalkViewModel> viewModelProvider) {
    return new TalkView_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TalkView instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(TalkView instance, TalkViewModel viewModel) {
    // This direct field write only compiles because the field is non-private and in the same
    // package.
    instance.viewModel = viewModel;
  }
}
