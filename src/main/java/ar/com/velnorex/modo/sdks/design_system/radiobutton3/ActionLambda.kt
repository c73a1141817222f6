/*
 * Wraps a no-argument callback as a function object whose invoke simply forwards to it.
 */
package ar.com.velnorex.modo.sdks.design_system.radiobutton3

import kotlin.jvm.internal.Lambda

class ActionLambda(
    private val callback: () -> Unit
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        callback.invoke()
    }
}
