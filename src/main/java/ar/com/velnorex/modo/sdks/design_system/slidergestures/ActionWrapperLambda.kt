package ar.com.velnorex.modo.sdks.design_system.slidergestures

// Class representing a lambda for the actionWrapper component
class ActionWrapperLambda(
    private val action: () -> Unit
) : () -> Unit {
    /**
     * Runs action once per call. Any exception it throws reaches the caller.
     */
    override fun invoke() {
        // Execute the provided action
        action()
    }
}
