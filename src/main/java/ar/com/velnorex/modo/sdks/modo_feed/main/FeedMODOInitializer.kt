/*
 * Declares a single setup call with no arguments and no result.
 */
package ar.com.velnorex.modo.sdks.modo_feed.main

interface FeedMODOInitializer {
    fun setup()
}
