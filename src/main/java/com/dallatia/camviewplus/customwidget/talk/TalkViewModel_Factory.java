/*
 * Dagger factory that builds TalkViewModel with its no-argument constructor. It returns a fresh
 * instance on each get, while create always returns the one shared factory.
 */
package com.dallatia.camviewplus.customwidget.talk;

import dagger.internal.Factory;

public final class TalkViewModel_Factory implements Factory<TalkViewModel> {
  private static final TalkViewModel_Factory INSTANCE = new TalkViewModel_Factory();

  @Override
  public TalkViewModel get() {
    return provideInstance();
  }

  public static TalkViewModel provideInstance() {
    return new TalkViewModel();
  }

  public static TalkViewModel newTalkViewModel() {
    return new TalkViewModel();
  }

  public static TalkViewModel_Factory create() {
    return INSTANCE;
  }
}
