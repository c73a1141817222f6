package ar.com.velnorex.modo.sdks.vatauth.main

import ar.com.velnorex.modo.sdks.core.router.Router

class MODOVatauthInitializerImpl(
    private val router: Router,
) : MODOVatauthInitializer {
    /**
     * Registers the identity-confirmation route, then creates the shared session. Calling it again
     * replaces the session, and any values already stored in it are lost.
     */
    override fun setup() {
        router.registerRoutes(
            mapOf(
                MODOVatauthRoutes.IDENTITY_CONFIRMATION.rawValue to MODOVatauthActivity::class.java,
            )
        )
        MODOVatauthSource.init()
    }
}
