/*
 * Contract for configuring the core from a MODOCoreConfig; setup may throw IllegalAccessException.
 */
package ar.com.velnorex.modo.sdks.core.main

internal interface MODOCoreInitializer {
    @Throws(IllegalAccessException::class)
    fun setup(config: MODOCoreConfig)
}
