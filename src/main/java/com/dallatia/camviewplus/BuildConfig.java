package com.dallatia.camviewplus;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.client.rxcamview";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "rxcamview";
  public static final int VERSION_CODE = 398;
  public static final String VERSION_NAME = "2.1.3(build002)";
}
