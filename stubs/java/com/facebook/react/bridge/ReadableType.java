// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react.bridge;

/** The JavaScript type of a value in a ReadableMap or ReadableArray. */
public enum ReadableType {
  Null,
  Boolean,
  Number,
  String,
  Map,
  Array
}
