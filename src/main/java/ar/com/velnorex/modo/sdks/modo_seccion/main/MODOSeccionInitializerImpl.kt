/*
 * Implements setup by giving the injected router a map from one decoded route key to
 * ModoSectionActivity.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.main

import ar.com.velnorex.modo.sdks.core.router.Router
import app.strings.StringDecoder

class MODOSeccionInitializerImpl(
    private val router: Router
) : MODOSeccionInitializer {
    /**
     * Takes no input; the route key is decoded from a fixed string on each call.
     */
    override fun setup() {
        // Registro del ModoSectionActivity
        router.registerRoutes(
            mapOf(
                StringDecoder.decode("GjmE") to ModoSectionActivity::class.java
            )
        )
    }
}
