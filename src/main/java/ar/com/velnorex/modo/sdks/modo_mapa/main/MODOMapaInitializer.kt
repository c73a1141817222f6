/*
 * A contract for a module setup step that takes no input and returns nothing.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.main

interface MODOMapaInitializer {
    fun setup()
}
