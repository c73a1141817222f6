/*
 * Function object whose invocation finishes the activity it holds a reference to.
 */
package ar.com.velnorex.modo.sdks.modo_seccion.ui2

import ar.com.velnorex.modo.sdks.modo_seccion.main.ModoSectionActivity

/**
 * Acción que cierra la `ModoSectionActivity`.
 */
class FinishActivityAction(
    private val activity: ModoSectionActivity,
) : () -> Unit {
    override fun invoke() = activity.finish()
}
