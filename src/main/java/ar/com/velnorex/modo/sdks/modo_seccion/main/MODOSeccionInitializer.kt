/*
 * Declares one setup hook a module calls to initialize itself.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.main

interface MODOSeccionInitializer {
    fun setup()
}
