// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react.uimanager;

import android.view.View;

/** A ViewManager whose views need no layout of their own children. */
public abstract class SimpleViewManager<T extends View> extends ViewManager<T, Object> {}
