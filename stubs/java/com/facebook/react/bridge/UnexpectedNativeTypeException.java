// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react.bridge;

/** Thrown when a typed getter finds a value of another JavaScript type (or null for a primitive). */
public class UnexpectedNativeTypeException extends RuntimeException {
  public UnexpectedNativeTypeException(String message) {
    super(message);
  }
}
