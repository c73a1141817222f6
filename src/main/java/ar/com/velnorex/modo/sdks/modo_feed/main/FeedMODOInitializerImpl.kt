/*
 * Registers two decoded route names with the router, both mapped to FeedMODOActivity, so either
 * route opens the same screen.
 */
package ar.com.velnorex.modo.sdks.modo_feed.main

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.core.router.Router

class FeedMODOInitializerImpl(
    private val router: Router
) : FeedMODOInitializer {
    override fun setup() {
        router.registerRoutes(
            mapOf(
                StringDecoder.decode("GDzG") to FeedMODOActivity::class.java,
                StringDecoder.decode("GDzT") to FeedMODOActivity::class.java,
            )
        )
    }
}
