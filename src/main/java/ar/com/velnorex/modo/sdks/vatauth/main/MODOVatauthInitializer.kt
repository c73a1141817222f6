/*
 * Declares the single setup entry point used to prepare the vatauth module.
 */
package ar.com.velnorex.modo.sdks.vatauth.main

interface MODOVatauthInitializer {
    fun setup()
}
