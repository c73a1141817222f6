/*
 * Draws a MainImage at a fixed 100 by 100 dp size, loaded from a URL built on the environment's
 * assets base.
 */
package ar.com.velnorex.modo.sdks.modo_feed.composables

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.core.commons.environment.EnvironmentManager
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImage

import app.strings.StringDecoder

internal class MainImageContent(
    private val environment: EnvironmentManager
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MainImage(
            modifier = Modifier.size(100.dp),
            url = environment.baseAssetsUrl + StringDecoder.decode("GDjm")
        )
    }
}
