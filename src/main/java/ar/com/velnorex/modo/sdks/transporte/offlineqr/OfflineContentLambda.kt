/*
 * Composable that lays out the offline QR screen as a horizontally centred column: a no-connection
 * warning with the time left, the title, the description, the QR box and a regenerate button.
 * Spacing, colours and text styles all come from the ThemeProvider. The layoutId modifier tags the
 * column so that a parent layout can identify it. The QR box and the button receive the same
 * analytics helper and regenerate callback.
 */
package ar.com.velnorex.modo.sdks.transporte.offlineqr

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import ar.com.velnorex.modo.sdks.design_system.R as DesignSystemR
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.transporte.R as TransporteR
import ar.com.velnorex.modo.sdks.transporte.commons.analytics.AnalyticsHelper
import ar.com.velnorex.modo.sdks.transporte.features.presentation.components.SnackBarSimple
import ar.com.velnorex.modo.sdks.transporte.features.presentation.offline_qr.BoxWithQr

@Composable
fun OfflineContentLambda(
    layoutId: String,
    themeProvider: ThemeProvider,
    timeLeftFormatted: String,
    titleRes: Int,
    description: AnnotatedString,
    qrBitmap: Bitmap,
    qrVisible: Boolean,
    qrLoading: Boolean,
    analytics: AnalyticsHelper,
    onRegenerateQr: () -> Unit,
) {
    // Top and horizontal padding are both xxSmall and the bottom gets none, so the trailing spacer
    // alone sets the gap below the button.
    Column(
        modifier = Modifier
            .layoutId(layoutId)
            .padding(top = themeProvider.spacing.xxSmall)
            .padding(horizontal = themeProvider.spacing.xxSmall),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The warning text comes from formatting timeLeftFormatted into the
        // offline_snack_bar_warning string resource, so the message changes whenever the time left
        // changes.
        SnackBarSimple(
            DesignSystemR.drawable.icon_simple_wifioff,
            stringResource(TransporteR.string.offline_snack_bar_warning, timeLeftFormatted),
            themeProvider = themeProvider,
        )
        Spacer(Modifier.height(themeProvider.spacing.medium))
        // titleRes is a string resource id that is resolved here, while description arrives
        // already built as an AnnotatedString.
        Text(
            text = stringResource(titleRes),
            color = themeProvider.colors.textLight,
            style = themeProvider.typography.h4Bold,
        )
        Spacer(Modifier.height(themeProvider.spacing.xxxSmall))
        Text(
            text = description,
            color = themeProvider.colors.textLight,
            style = themeProvider.typography.bodyMedium,
        )
        Spacer(Modifier.height(themeProvider.spacing.medium))
        // BoxWithQr receives the same analytics helper and onRegenerateQr callback as the button
        // below.
        BoxWithQr(qrBitmap, themeProvider, qrVisible, qrLoading, analytics, onRegenerateQr)
        Spacer(Modifier.height(themeProvider.spacing.medium))
        // The click handler is a RegenerateQrAction built from analytics and onRegenerateQr, and a
        // new instance is constructed on every recomposition.
        MainButton(
            onClick = RegenerateQrAction(analytics, onRegenerateQr),
            iconRes = DesignSystemR.drawable.icon_simple_refresh,
            text = stringResource(TransporteR.string.regenerate_qr_button_text),
            type = ButtonType.PRIMARY_GREY,
            themeProvider = themeProvider,
        )
        // This xSmall spacer supplies the column's bottom spacing, since the padding modifiers add
        // none there.
        Spacer(Modifier.height(themeProvider.spacing.xSmall))
    }
}
