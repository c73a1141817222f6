package ar.com.velnorex.modo.sdks.modo_envios.transfertouser

/**
 * Lambda that represents a callback that returns Unit.
 */
object UnitLambda : () -> Unit {
    /**
     * Does nothing. It serves as a shared empty callback.
     */
    override fun invoke() {
    }
}
