package ar.com.velnorex.modo.sdks.transporte.main

/**
 * Interface for initializing the MODO Transport SDK.
 */
interface MODOTransporteInitializer {

    /**
     * Sets up the transport module.
     */
    fun setup()
}
