/*
 * Ignores its input and always returns -1000, whatever value is passed.
 */
package ar.com.velnorex.modo.sdks.transporte.navgraph

val ZIndexOverride: (Int) -> Int = { -1000 }
