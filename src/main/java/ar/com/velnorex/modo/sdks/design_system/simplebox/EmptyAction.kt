package ar.com.velnorex.modo.sdks.design_system.simplebox

/**
 * Función vacía que no ejecuta ninguna acción.
 */
internal object EmptyAction : () -> Unit {
    /**
     * Returns Unit at once, for places that need a non-null callback that does nothing.
     */
    override fun invoke() = Unit
}
