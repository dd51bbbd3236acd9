package sg.drarenex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "sg.drarenex";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "应用汇";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "2.1.1";
}
