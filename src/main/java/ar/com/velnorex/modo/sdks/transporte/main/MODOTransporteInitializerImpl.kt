package ar.com.velnorex.modo.sdks.transporte.main

import ar.com.velnorex.modo.sdks.core.router.Router
import app.strings.StringDecoder

/**
 * Implementation of the MODO Transport SDK initializer.
 *
 * @property router The router instance used for registering the transport routes.
 */
class MODOTransporteInitializerImpl(
    private val router: Router,
) : MODOTransporteInitializer {

    /**
     * Registers the module's routes, all handled by [TransportActivity].
     */
    override fun setup() {
        // Register routes for navigation
        router.registerRoutes(
            mapOf(
                "transport_qr" to TransportActivity::class.java,
                StringDecoder.decode("GMQM") to TransportActivity::class.java,
            )
        )
    }
}

/**
 * Keys and route ids used by the transport module.
 */
@JvmField
internal val ACCOUNT = StringDecoder.decode("GMQC")

@JvmField
internal val LOGIN_ROUTE = StringDecoder.decode("GMQR")
@JvmField
internal val TRANSPORT_DEBT_ROUTE_ID = StringDecoder.decode("GMQ0")
@JvmField
internal val TRANSPORT_QR_ROUTE_ID = StringDecoder.decode("GMQs")
