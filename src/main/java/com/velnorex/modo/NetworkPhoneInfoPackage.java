/*
 * Registers one native module, NetworkPhoneInfoModule, built with the React context each time
 * modules are created.
 */
package com.velnorex.modo;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * Hands NetworkPhoneInfoModule to React Native.
 */
public class NetworkPhoneInfoPackage implements ReactPackage {
  @Override public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Collections.singletonList(new NetworkPhoneInfoModule(reactContext));
  }

  @Override public List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext reactContext) {
    // No UI components are contributed, so an empty immutable list is returned.
    return Collections.emptyList();
  }
}
