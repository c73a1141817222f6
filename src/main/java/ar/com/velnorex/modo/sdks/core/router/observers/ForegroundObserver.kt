/*
 * Declares a pair of calls that begin and end observation; they are meant to be called in that
 * order.
 */
package ar.com.velnorex.modo.sdks.core.router.observers

interface ForegroundObserver {
    fun registerObserver()
    fun unregisterObserver()
}
