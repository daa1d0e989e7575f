/*
 * Dagger factory for PtzToolViewModel: create returns one shared factory, while get,
 * provideInstance and newPtzToolViewModel each build a new view model with its no-argument
 * constructor on every call.
 */
package com.dallatia.camviewplus.customwidget.ptz;

import dagger.internal.Factory;

public final class PtzToolViewModel_Factory implements Factory<PtzToolViewModel> {
  private static final PtzToolViewModel_Factory INSTANCE = new PtzToolViewModel_Factory();

  @Override
  public PtzToolViewModel get() {
    return provideInstance();
  }

  public static PtzToolViewModel_Factory create() {
    return INSTANCE;
  }

  public static PtzToolViewModel provideInstance() {
    return new PtzToolViewModel();
  }

  public static PtzToolViewModel newPtzToolViewModel() {
    return new PtzToolViewModel();
  }
}
