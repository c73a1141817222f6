/*
 * Lets React Native create RNPerformanceManager by name and describe it through a module-info map
 * without building the module itself.
 */
package com.oblador.performance;

import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.HashMap;
import java.util.Map;

/** Serves the performance module under the spec's module name. */
public class RNPerformancePackage extends TurboReactPackage {
    @Override
    public NativeModule getModule(String name, ReactApplicationContext reactContext) {
        // Any other name gives null, so this package supplies exactly one module; each matching
        // call creates a new manager.
        return NativeRNPerformanceManagerSpec.NAME.equals(name) ? new RNPerformanceManager(reactContext) : null;
    }

    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        return () -> {
            Map<String, ReactModuleInfo> map = new HashMap<>();
            // The map key and the info's name are both the spec's NAME, which is what getModule
            // matches against.
            map.put(NativeRNPerformanceManagerSpec.NAME, new ReactModuleInfo(NativeRNPerformanceManagerSpec.NAME,
                    RNPerformanceManager.class.getName(), false, true, false, true));
            return map;
        };
    }
}
