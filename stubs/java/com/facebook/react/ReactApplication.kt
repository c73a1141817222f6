// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Only the members this project calls.
// Kotlin, not Java: its callers override these members as Kotlin properties (or use the type as an
// object), which a Java getter or class can't offer.
package com.facebook.react

/** An Application that runs React Native: it names its host (and, in the new architecture, its ReactHost). */
interface ReactApplication {
  val reactNativeHost: ReactNativeHost

  val reactHost: ReactHost?
    get() = null
}
