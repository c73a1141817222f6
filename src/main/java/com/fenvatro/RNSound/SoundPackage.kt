/*
 * Registers a React Native package that creates SoundModule on request and reports one TurboModule
 * entry to the module registry. getModule builds a new SoundModule only when the requested name
 * equals a decoded constant. The info provider builds a fresh single-entry map on each call.
 */
package com.fenvatro.RNSound

import com.facebook.react.TurboReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider

import app.strings.StringDecoder

class SoundPackage : TurboReactPackage() {
  override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? {
    // Any other name returns null, so this package creates no other module.
    return if (name == StringDecoder.decode("GI3h")) {
      SoundModule(reactContext)
    } else {
      null
    }
  }

  override fun getReactModuleInfoProvider(): ReactModuleInfoProvider {
    return ReactModuleInfoProvider {
      val map: MutableMap<String, ReactModuleInfo> = HashMap()
      // The flags mark the module as a lazily created TurboModule that cannot replace an existing
      // module registered under the same name.
      val info =
          ReactModuleInfo(
            StringDecoder.decode("GI3B"), // name
            StringDecoder.decode("GI3i"), // className
            false, // canOverrideExistingModule
            false, // needsEagerInit
            false, // isCXXModule
            true // isTurboModule
            )
      map[StringDecoder.decode("GI3k")] = info
      map
    }
  }
}
