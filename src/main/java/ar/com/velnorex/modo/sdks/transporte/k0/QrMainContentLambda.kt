/*
 * Captures MainContent's arguments and calls it when invoked, so the composable can be handed over
 * as a value. qrBitmap and isVisible are fixed at construction, so a new bitmap needs a new
 * instance.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.config_provider.ConfigProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.MainContent

class QrMainContentLambda(
    private val contentLayoutId: String,
    private val themeProvider: ThemeProvider,
    private val configProvider: ConfigProvider,
    private val qrBitmap: Bitmap?,
    private val isVisible: Boolean,
    private val onRefresh: () -> Unit
) {

    @Composable
    operator fun invoke() {
        // The arguments are positional and must stay in MainContent's parameter order.
        MainContent(
            contentLayoutId,
            themeProvider,
            configProvider,
            qrBitmap,
            isVisible,
            onRefresh
        )
    }
}
