/*
 * Supplies a RemotePlayBackViewModel from the module's provideRemotePlayBackViewModel(). As an
 * instance, create() and then get() forward to provideInstance and on to the proxy method. Callers
 * that hold only the module, such as the component's fragment injection, call the proxy directly.
 * A null from the module throws NullPointerException.
 */
package com.dallatia.camviewplus.playback.injection;

import com.dallatia.camviewplus.playback.RemotePlayBackViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemotePlayBackViewModelProvider implements Factory<RemotePlayBackViewModel> {
  private final RemotePlayBackModule module;

  public RemotePlayBackViewModelProvider(RemotePlayBackModule module) {
    this.module = module;
  }

  @Override
  public RemotePlayBackViewModel get() {
    return provideInstance(module);
  }

  public static RemotePlayBackViewModelProvider create(RemotePlayBackModule module) {
    return new RemotePlayBackViewModelProvider(module);
  }

  public static RemotePlayBackViewModel provideInstance(RemotePlayBackModule instance) {
    return proxyProvideRemotePlayBackViewModel(instance);
  }

  public static RemotePlayBackViewModel proxyProvideRemotePlayBackViewModel(
      RemotePlayBackModule instance) {
    return Preconditions.checkNotNull(instance.provideRemotePlayBackViewModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
