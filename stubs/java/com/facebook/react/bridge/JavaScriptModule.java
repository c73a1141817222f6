// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react.bridge;

/** An interface whose calls go to the JavaScript side (see ReactContext.getJSModule). */
public interface JavaScriptModule {}
