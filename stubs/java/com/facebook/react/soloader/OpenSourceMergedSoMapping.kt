// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Only the members this project calls.
// Kotlin, not Java: its callers override these members as Kotlin properties (or use the type as an
// object), which a Java getter or class can't offer.
package com.facebook.react.soloader

import com.facebook.soloader.ExternalSoMapping

/** React Native's mapping of its native library names onto merged libraries (none exist here). */
object OpenSourceMergedSoMapping : ExternalSoMapping
