/*
 * Gives React Native exactly one native module, a VUOnboardingSDKModule built on the app's React
 * context, and an empty list of view managers, so the SDK adds no native UI components.
 */
package com.drareza.reactnative.onboardingsdk;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/** Registers the onboarding SDK's module with React Native. */
public class VUOnboardingSDKPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.singletonList(new VUOnboardingSDKModule(reactContext));
    }

    @Override
    public List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
