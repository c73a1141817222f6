// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react.bridge;

/** A JavaScript function passed to a native method; invoking it hands the arguments back to JavaScript. */
public interface Callback {
  void invoke(Object... args);
}
