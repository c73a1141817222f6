/*
 * Explicitly typed () -> Unit lambda that does nothing when it is invoked.
 */
package ar.com.velnorex.modo.sdks.transporte.navgraph

val NoOpAction: () -> Unit = {}
