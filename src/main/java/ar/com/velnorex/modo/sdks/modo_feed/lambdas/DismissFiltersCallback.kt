package ar.com.velnorex.modo.sdks.modo_feed.lambdas

/**
 * Function that reports a visibility of false.
 */
class DismissFiltersCallback(
    private val onVisibilityChanged: (Boolean) -> Unit,
) : () -> Unit {

    override fun invoke() {
        // Always reports false, whatever the current visibility.
        onVisibilityChanged(false)
    }
}
