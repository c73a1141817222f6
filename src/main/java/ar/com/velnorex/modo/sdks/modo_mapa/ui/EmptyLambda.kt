package ar.com.velnorex.modo.sdks.modo_mapa.ui

/**
 * Lambda vacía que no tiene efecto.
 */
class EmptyLambda : () -> Unit {
    override fun invoke() {
        // No-op: no hace nada
    }
    
    companion object {
        /**
         * Shared instance; the no-op holds no state, so one object suffices.
         */
        val EMPTY = EmptyLambda()
    }
}
