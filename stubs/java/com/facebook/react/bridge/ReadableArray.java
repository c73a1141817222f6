// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react.bridge;

import androidx.annotation.Nullable;
import java.util.ArrayList;

/** An array that came from (or goes to) the JavaScript side; numbers are JavaScript numbers. */
public interface ReadableArray {
  int size();

  boolean isNull(int index);

  boolean getBoolean(int index);

  double getDouble(int index);

  int getInt(int index);

  @Nullable
  String getString(int index);

  @Nullable
  ReadableArray getArray(int index);

  @Nullable
  ReadableMap getMap(int index);

  ReadableType getType(int index);

  /** A deep copy in plain Java: nested maps as HashMap, arrays as ArrayList, numbers as Double. */
  ArrayList<Object> toArrayList();
}
