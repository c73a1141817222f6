/*
 * Holds every argument for QrContentScreen and renders it when invoked, so the composable call can
 * be passed around as an object. All values are captured at construction, so isLoading is a plain
 * snapshot and only changes when a new instance is built.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.config_provider.ConfigProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.TransportQrModel
import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.QrContentScreen

class QrContentScreenLambda(
    private val transportQrModel: TransportQrModel,
    private val modifier: Modifier,
    private val configProvider: ConfigProvider,
    private val themeProvider: ThemeProvider,
    private val onRefresh: () -> Unit,
    private val isLoading: Boolean,
    private val onAmountChange: (Double) -> Unit
) {

    @Composable
    operator fun invoke() {
        // The arguments are passed by position, so their order must match QrContentScreen's
        // parameter list.
        QrContentScreen(
            transportQrModel,
            modifier,
            configProvider,
            themeProvider,
            onRefresh,
            isLoading,
            onAmountChange
        )
    }
}
