/*
 * Registers the CynoRix native module with React Native, with no view managers and one new module
 * for each context passed in.
 */
package com.elnorex

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class CynoRixPackage : ReactPackage {

  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()

  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
    listOf(CynoRixModule(reactContext))
}
