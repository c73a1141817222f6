/*
 * Registers one view manager and no native modules with React Native.
 */
package com.obtalia

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class ObtaLiaPackage : ReactPackage {

  /**
   * Returns no native modules, so only the view manager is exposed to JavaScript.
   */
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
    return emptyList()
  }

  /**
   * ObtaLiaViewManager is the only view this package registers.
   */
  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
    return listOf(
      ObtaLiaViewManager()
    )
  }
}
