// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react.bridge;

/** A module JavaScript reaches by its name. */
public interface NativeModule {
  String getName();

  /** Called once the module is registered with its context. */
  default void initialize() {}

  /** Called when the context that holds the module goes away. */
  default void invalidate() {}
}
