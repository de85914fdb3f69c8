package zhx.application;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "mc.myapplication";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "miui";
  public static final int VERSION_CODE = 40014;
  public static final String VERSION_NAME = "4.0.14";
  public static final String BUILD_TIME = "2025-01-07 16:38:18";
  public static final String BUILD_MODE = "online";
}
