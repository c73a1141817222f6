// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;
import java.util.Map;

/** A native module written in Java or Kotlin. */
public abstract class BaseJavaModule implements NativeModule {

  /** Values JavaScript reads once, as constants of the module; none by default. */
  @Nullable
  public Map<String, Object> getConstants() {
    return null;
  }
}
