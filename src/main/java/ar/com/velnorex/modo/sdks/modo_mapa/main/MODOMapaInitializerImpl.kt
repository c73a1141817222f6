/*
 * Setup registers MODOMapaActivity with the SDK Router under a single decoded route name, so the
 * router can launch the map screen by that name.
 */
package ar.com.velnorex.modo.sdks.modo_mapa.main

import android.app.Activity

import ar.com.velnorex.modo.sdks.core.router.Router

import app.strings.StringDecoder

class MODOMapaInitializerImpl(
    private val router: Router,
) : MODOMapaInitializer {
    override fun setup() {
        // Router Init (SDK Router)
        router.registerRoutes(
            routes = mapOf<String, Class<out Activity>>(
                StringDecoder.decode("GmOT") to MODOMapaActivity::class.java,
            ),
        )
    }
}
