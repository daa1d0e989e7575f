/*
 * Supplies a Context from RemotePlayBackModule, either through a Factory instance whose get()
 * forwards to the static path or through the static methods directly. Every route ends in
 * provideContext(), and a null result throws a NullPointerException with the given message.
 */
package com.dallatia.camviewplus.playback.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
  private final RemotePlayBackModule module;

  public ContextProvider(RemotePlayBackModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static ContextProvider create(RemotePlayBackModule module) {
    return new ContextProvider(module);
  }

  public static Context provideInstance(RemotePlayBackModule instance) {
    return proxyProvideContext(instance);
  }

  public static Context proxyProvideContext(RemotePlayBackModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
