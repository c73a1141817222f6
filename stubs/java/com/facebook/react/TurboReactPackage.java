// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react;

import androidx.annotation.Nullable;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.facebook.react.uimanager.ViewManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A package whose modules are made one at a time, by name, when first needed (the host asks
 * getModule); getReactModuleInfoProvider lists the names it serves.
 */
public abstract class TurboReactPackage implements ReactPackage {

  /** The module of this name, or null if this package does not serve it. */
  @Nullable
  public abstract NativeModule getModule(String name, ReactApplicationContext reactContext);

  public abstract ReactModuleInfoProvider getReactModuleInfoProvider();

  /** Every module named by the info provider that getModule serves. */
  @Override public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    List<NativeModule> modules = new ArrayList<>();
    Map<String, ReactModuleInfo> infos = getReactModuleInfoProvider().getReactModuleInfos();
    for (ReactModuleInfo info : infos.values()) {
      NativeModule module = getModule(info.name(), reactContext);
      if (module != null) modules.add(module);
    }
    return modules;
  }

  @Override public List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
