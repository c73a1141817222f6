// Stand-in for SoLoader (com.facebook.soloader:soloader), React Native's loader of Android-native
// libraries, which can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.soloader;

/** Tells SoLoader which merged native library holds each library name (see SoLoader.init). */
public interface ExternalSoMapping {}
