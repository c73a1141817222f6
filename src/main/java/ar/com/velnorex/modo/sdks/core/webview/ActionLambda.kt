package ar.com.velnorex.modo.sdks.core.webview

/**
 * A lambda class that wraps a simple action to be executed.
 *
 * @property action The function to be executed when the action is triggered.
 */
class ActionLambda(
    private val action: () -> Unit
) : () -> Unit {
    /**
     * Gives a plain function value a concrete class that forwards each call unchanged.
     */
    override fun invoke() {
        action()
    }
}
