package ar.com.velnorex.modo.sdks.modo_envios.main

/**
 * Declares a single setup step that implementations run to prepare the module.
 */
interface MODOEnviosInitializer {
    fun setup()
}
