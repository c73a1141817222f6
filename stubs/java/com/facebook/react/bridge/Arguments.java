// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react.bridge;

import java.util.List;
import java.util.Map;

/** Factories for the maps and arrays passed to and from JavaScript. */
public final class Arguments {
  private Arguments() {}

  public static WritableMap createMap() {
    return new WritableNativeMap();
  }

  public static WritableArray createArray() {
    return new WritableNativeArray();
  }

  /**
   * A map as JavaScript would pass it: nested maps and lists become bridge maps and arrays, every
   * number a Double. For the code that plays the JavaScript side (the start, tests).
   */
  public static WritableNativeMap makeNativeMap(Map<String, ?> map) {
    return map == null ? new WritableNativeMap() : (WritableNativeMap) BridgeValues.fromJava(map);
  }

  /** An array as JavaScript would pass it; see makeNativeMap. */
  public static WritableNativeArray makeNativeArray(List<?> list) {
    return list == null ? new WritableNativeArray() : (WritableNativeArray) BridgeValues.fromJava(list);
  }
}
