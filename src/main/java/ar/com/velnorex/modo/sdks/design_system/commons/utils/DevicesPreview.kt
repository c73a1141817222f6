/*
 * Marker annotation retained at runtime, so reflection can detect it.
 */
package ar.com.velnorex.modo.sdks.design_system.commons.utils

@Retention(AnnotationRetention.RUNTIME)
annotation class DevicesPreview
