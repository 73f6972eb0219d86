package com.galranix.b2b;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galranix.b2b";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 231031303;
  public static final String VERSION_NAME = "1.1.2";
  public static final String ConfigMode = "PROD";
}
