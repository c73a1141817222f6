/*
 * Predicate returning true once a weak reference's referent has been collected.
 */
package ar.com.velnorex.modo.sdks.core.m

import java.lang.ref.WeakReference

internal object ClearedReferenceFilter : (WeakReference<*>) -> Boolean {
    override fun invoke(weakReference: WeakReference<*>): Boolean = weakReference.get() == null
}
