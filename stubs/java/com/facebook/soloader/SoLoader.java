// Stand-in for SoLoader (com.facebook.soloader:soloader), React Native's loader of Android-native
// libraries, which can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.soloader;

import android.content.Context;
import androidx.annotation.Nullable;

/**
 * Loads no native code here: init records that it ran, with which context and library mapping.
 */
public final class SoLoader {
  private static volatile boolean initialized;
  @Nullable private static volatile Context context;
  @Nullable private static volatile ExternalSoMapping soMapping;

  private SoLoader() {}

  public static void init(Context context, @Nullable ExternalSoMapping externalSoMapping) {
    SoLoader.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    SoLoader.soMapping = externalSoMapping;
    initialized = true;
  }

  public static boolean isInitialized() {
    return initialized;
  }

  @Nullable
  public static Context getContext() {
    return context;
  }

  @Nullable
  public static ExternalSoMapping getSoMapping() {
    return soMapping;
  }
}
