package ar.com.velnorex.modo.sdks.core.webview

import androidx.compose.runtime.Composable

import ar.com.velnorex.modo.sdks.core.commons.webview.SaveStatusBarHeight

/**
 * A lambda class that leverages the [SaveStatusBarHeight] function to save the height of the status bar.
 *
 * @param onHeightChanged The function to be executed when the status bar height changes
 */
class StatusBarHeightLambda(
    private val onHeightChanged: (Int) -> Unit
) {

    /**
     * The height is not stored here; SaveStatusBarHeight decides when onHeightChanged runs.
     */
    @Composable
    operator fun invoke() = SaveStatusBarHeight(onHeightChanged)
}
