// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;
import java.util.HashMap;

/**
 * A map that came from (or goes to) the JavaScript side. Numbers are JavaScript numbers: read them
 * with getDouble or getInt; toHashMap gives them as Double.
 */
public interface ReadableMap {
  boolean hasKey(String name);

  /** True for a key holding null, and for a missing key. */
  boolean isNull(String name);

  boolean getBoolean(String name);

  double getDouble(String name);

  int getInt(String name);

  /** Null for a missing key or a null value. */
  @Nullable
  String getString(String name);

  @Nullable
  ReadableArray getArray(String name);

  @Nullable
  ReadableMap getMap(String name);

  /** Null for a missing key. */
  ReadableType getType(String name);

  ReadableMapKeySetIterator keySetIterator();

  /** A deep copy in plain Java: nested maps as HashMap, arrays as ArrayList, numbers as Double. */
  HashMap<String, Object> toHashMap();
}
