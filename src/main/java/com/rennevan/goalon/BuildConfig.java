package com.rennevan.goalon;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rennevan.supergoalon";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "appMain";
  public static final int VERSION_CODE = 41;
  public static final String VERSION_NAME = "2.6.1";
  public static final int Type = 0;
}
