// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Only the members this project calls.
// Kotlin, not Java: its callers override these members as Kotlin properties (or use the type as an
// object), which a Java getter or class can't offer.
package com.facebook.react.defaults

import android.app.Application
import com.facebook.react.ReactNativeHost

/**
 * The ReactNativeHost an app extends, with the new-architecture and Hermes switches it may turn on.
 * No JavaScript engine runs here, so nothing reads the switches.
 */
abstract class DefaultReactNativeHost protected constructor(application: Application) :
    ReactNativeHost(application) {

  protected open val isNewArchEnabled: Boolean
    get() = false

  protected open val isHermesEnabled: Boolean?
    get() = true
}
