/*
 * Registers ChallengeActivity with the injected Router under one route key, decoded when setup
 * runs, so the router has an entry for the challenge screen.
 */
package ar.com.velnorex.modo.sdks.challenge.main

import ar.com.velnorex.modo.sdks.core.router.Router

import app.strings.StringDecoder

internal class MODOChallengeInitializerImpl(private val router: Router) : MODOChallengeInitializer {
    override fun setup() {
        router.registerRoutes(
            mapOf(
                StringDecoder.decode("t4R") to ChallengeActivity::class.java
            )
        )
    }
}
