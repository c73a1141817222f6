/*
 * Process-wide holder for the current Session and the mock flag.
 */
package ar.com.velnorex.modo.sdks.modo_feed.main

import ar.com.velnorex.modo.sdks.modo_feed.launcher.Session
import kotlin.jvm.JvmStatic

object FeedMODOSource {
    private lateinit var _session: Session

    @JvmStatic
    fun init() { _session = Session() }

    /**
     * Reading this before init throws, because the lateinit backing field is still unset.
     */
    val session: Session get() = _session
    var flowWithMocks = false
}
