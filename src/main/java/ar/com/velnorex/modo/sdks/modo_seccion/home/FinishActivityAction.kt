/*
 * Wraps an activity as a no-argument callback; invoking it finishes that activity.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.home

import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity

class FinishActivityAction(private val activity: ModoSectionActivity): () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
