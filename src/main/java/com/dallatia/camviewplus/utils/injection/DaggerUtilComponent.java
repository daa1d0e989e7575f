/*
 * Builds a UtilComponent around a UtilModule: builder() returns a Builder, utilModule(...) must be
 * given a non-null module before build(), and the component keeps that module. Each provide method
 * asks the module again, so every call returns whatever the module's matching method returns, and
 * a null result is refused with a NullPointerException.
 */
package com.dallatia.camviewplus.utils.injection;

import com.dallatia.camviewplus.utils.FishEyeUtil;
import com.dallatia.camviewplus.utils.SnapShotUtil;
import com.dallatia.camviewplus.utils.StreamTypeUtil;

import dagger.internal.Preconditions;

public final class DaggerUtilComponent implements UtilComponent {
  private UtilModule utilModule;

  private DaggerUtilComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.utilModule = builder.utilModule;
  }

  /**
   * UtilModule builds this helper by casting its context to SnapShotHost, so a module made with
   * any other context fails here with a ClassCastException on each call.
   */
  @Override
  public SnapShotUtil provideSnapShotUtil() {
    return Preconditions.checkNotNull(utilModule.provideSnapShotUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FishEyeUtil provideFishEyeUtil() {
    return Preconditions.checkNotNull(utilModule.provideFishEyeUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public StreamTypeUtil provideStreamTypeUtil() {
    return Preconditions.checkNotNull(utilModule.provideStreamTypeUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder {
    private UtilModule utilModule;

    private Builder() {
    }

    public UtilComponent build() {
      // The provide methods use utilModule with no further check, so build() refuses to continue
      // without a module.
      if (utilModule == null) {
        throw new IllegalStateException(UtilModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerUtilComponent(this);
    }

    public Builder utilModule(UtilModule utilModule) {
      this.utilModule = Preconditions.checkNotNull(utilModule);
      return this;
    }
  }
}
