/*
 * Exposes NavigationDotsPreview as an argument-free composable function object, usable wherever a
 * composable lambda is expected.
 */
package ar.com.velnorex.modo.sdks.design_system.navigationdots

import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.components.navigationdots.NavigationDotsPreview

internal class NavigationDotsPreviewLambda : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        NavigationDotsPreview()
    }
}
