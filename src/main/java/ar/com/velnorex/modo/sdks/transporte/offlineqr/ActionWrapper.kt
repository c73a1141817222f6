package ar.com.velnorex.modo.sdks.transporte.offlineqr

/**
 * Wraps an action, invoking it and discarding its result.
 */
class ActionWrapper(private val action: () -> Unit) : () -> Unit {
    /**
     * Lets a plain lambda be passed wherever a () -> Unit instance is expected.
     */
    override fun invoke() = action()
}
