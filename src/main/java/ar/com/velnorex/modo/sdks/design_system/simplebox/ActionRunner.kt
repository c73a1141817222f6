package ar.com.velnorex.modo.sdks.design_system.simplebox

/**
 * Función que ejecuta la acción recibida cuando se invoca.
 */
internal class ActionRunner(private val action: () -> Unit) : () -> Unit {
    /**
     * Runs the wrapped action on every call and keeps no state between calls.
     */
    override fun invoke() {
        action()
    }
}
