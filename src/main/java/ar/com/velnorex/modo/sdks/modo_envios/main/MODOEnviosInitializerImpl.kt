/*
 * Registers five route ids with the router, all mapped to MODOEnviosActivity, so each opens the
 * same activity, which then picks its start screen from the route id.
 */
package ar.com.velnorex.modo.sdks.modo_envios.main

import ar.com.velnorex.modo.sdks.core.router.Router

class MODOEnviosInitializerImpl(private val router: Router) : MODOEnviosInitializer {

    override fun setup() {
        router.registerRoutes(
            mapOf(
                MODOEnviosRoutes.HOME.rawValue to MODOEnviosActivity::class.java,
                MODOEnviosRoutes.TRANSFER_TO_USER.rawValue to MODOEnviosActivity::class.java,
                MODOEnviosRoutes.TRANSFER_TO_CBU_ALIAS.rawValue to MODOEnviosActivity::class.java,
                MODOEnviosRoutes.TRANSFER_BETWEEN_ACCOUNTS.rawValue to MODOEnviosActivity::class.java,
                MODOEnviosRoutes.TRANSFER_HISTORY.rawValue to MODOEnviosActivity::class.java,
            )
        )

        // Creates the shared session; it must run before the activity loads mocks, since session
        // is lateinit.
        MODOEnviosSource.init()
    }

}
