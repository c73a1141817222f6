// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react.modules.core;

import androidx.annotation.Nullable;
import com.facebook.react.bridge.JavaScriptModule;

/** Holds the interface through which native code emits events to the JavaScript side. */
public final class DeviceEventManagerModule {
  private DeviceEventManagerModule() {}

  /** JavaScript's device event emitter (reached with ReactContext.getJSModule). */
  public interface RCTDeviceEventEmitter extends JavaScriptModule {
    void emit(String eventName, @Nullable Object data);
  }
}
