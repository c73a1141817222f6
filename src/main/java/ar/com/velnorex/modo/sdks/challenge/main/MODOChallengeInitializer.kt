/*
 * Declares a single setup entry point; the implementation uses it to register the challenge
 * screen's route.
 */
package ar.com.velnorex.modo.sdks.challenge.main

interface MODOChallengeInitializer {
    fun setup()
}
