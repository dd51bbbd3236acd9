package sg.drarenex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission name, prefixed with the application ID.
     */
    public static final String JPUSH_MESSAGE = "sg.drarenex.permission.JPUSH_MESSAGE";
  }
}
