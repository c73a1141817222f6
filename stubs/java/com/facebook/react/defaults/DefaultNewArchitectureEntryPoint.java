// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react.defaults;

/**
 * The new architecture's switches, all off until load() turns them on (the real one also loads the
 * native libraries, which don't exist here). Public static fields, so Kotlin reads them as
 * DefaultNewArchitectureEntryPoint.fabricEnabled; write them only through load().
 */
public final class DefaultNewArchitectureEntryPoint {
  public static volatile boolean turboModulesEnabled;
  public static volatile boolean fabricEnabled;
  public static volatile boolean bridgelessEnabled;
  private static volatile boolean loaded;

  private DefaultNewArchitectureEntryPoint() {}

  public static void load() {
    turboModulesEnabled = true;
    fabricEnabled = true;
    bridgelessEnabled = true;
    loaded = true;
  }

  public static boolean isLoaded() {
    return loaded;
  }
}
