/*
 * Declares the abstract base of a React Native module: it binds to the application context,
 * reports a module name to the bridge, and leaves listener registration and removal to subclasses
 * as bridge-callable methods.
 */
package com.oblador.performance;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import app.strings.StringDecoder;

import javax.annotation.Nonnull;

public abstract class NativeRNPerformanceManagerSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = StringDecoder.decode("GsER");

  public NativeRNPerformanceManagerSpec(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return StringDecoder.decode("GsE0");
  }

  @ReactMethod
  public abstract void addListener(String eventName);

  /**
   * The count arrives as a double because JavaScript numbers cross the bridge as doubles.
   */
  @ReactMethod
  public abstract void removeListeners(double count);
}
