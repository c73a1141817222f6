/*
 * Lays out the QR screen body as a top-aligned, horizontally centred column. It holds a bold
 * heading, a body line, the QR box and a grey primary refresh button, with both texts and the
 * button label read from the transport screen config. Spacing, colours and type styles all come
 * from the theme provider. The layoutId lets a parent layout match this column by contentLayoutId.
 * Every argument is fixed when the object is built.
 */
package ar.com.velnorex.modo.sdks.transporte.k0

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.features.domain.config_provider.ConfigProvider
import ar.com.velnorex.modo.sdks.transporte.features.presentation.transport_qr.BoxWithQr
import app.strings.StringDecoder

class QrScreenContent(
    private val contentLayoutId: String,
    private val themeProvider: ThemeProvider,
    private val configProvider: ConfigProvider,
    private val qrBitmap: Bitmap?,
    private val isVisible: Boolean,
    private val onRefresh: () -> Unit
) {

    @Composable
    operator fun invoke() {
        // The two padding calls stack: regular spacing is added on top first, then xxSmall on the
        // left and right.
        Column(
            modifier = Modifier
                .layoutId(contentLayoutId)
                .padding(
                    top = themeProvider.spacing.regular
                ).padding(
                    horizontal = themeProvider.spacing.xxSmall
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Texts are looked up by key on composition, so the config decides the wording shown.
            Text(
                text = configProvider.getTransportScreenConfig(StringDecoder.decode("GMoS")),
                color = themeProvider.colors.textLight,
                style = themeProvider.typography.h4Bold
            )

            Spacer(modifier = Modifier.height(themeProvider.spacing.xxxSmall))

            Text(
                text = configProvider.getTransportScreenConfig(StringDecoder.decode("GMoo")),
                color = themeProvider.colors.textLight,
                style = themeProvider.typography.bodyRegular
            )

            Spacer(modifier = Modifier.height(themeProvider.spacing.medium))

            // BoxWithQr receives the bitmap as it was at construction, which may be null, along
            // with the visibility flag.
            BoxWithQr(qrBitmap, themeProvider, isVisible)

            Spacer(modifier = Modifier.height(themeProvider.spacing.medium))

            // The button calls onRefresh directly. Passing a GuardedClickAction as onRefresh makes
            // taps ignored while loading.
            MainButton(
                onClick = onRefresh,
                iconRes = R.drawable.icon_simple_refresh,
                text = configProvider.getTransportScreenConfig(StringDecoder.decode("GMo5")),
                type = ButtonType.PRIMARY_GREY,
                themeProvider = themeProvider
            )

            // This trailing gap keeps the button off the column's bottom edge.
            Spacer(modifier = Modifier.height(themeProvider.spacing.xxSmall))
        }
    }
}
