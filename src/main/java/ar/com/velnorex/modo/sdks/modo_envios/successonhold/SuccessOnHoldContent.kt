/*
 * Renders the success-on-hold screen as a parameterless composable: a centered column with the
 * success icon, title, a subtitle built from the current ConfirmTransferState, a description and
 * two buttons. Colours, spacing and typography come from the ThemeProvider, while texts come from
 * constructor strings and string resources. The WhatsApp button delegates to ShareOnWhatsappAction
 * and the back button to DismissModuleAction. Both receive the same State object, so they read its
 * value at click time rather than when the content is built.
 */
package ar.com.velnorex.modo.sdks.modo_envios.successonhold

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeBaseStyles
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.extensions.format
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.PhoneDestinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold.DismissModuleAction
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold.SuccessOnHoldViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold.VariableSubtitle
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.successonhold.analytics.SuccessOnHoldAnalytics

import app.strings.StringDecoder

/**
 * Content of the success-on-hold screen.
 */
class SuccessOnHoldContent(
    private val provider: ThemeProvider,
    private val title: String,
    private val state: State<*>,
    private val description: String,
    private val buttonLabel: String,
    private val analytics: SuccessOnHoldAnalytics,
    private val viewModel: SuccessOnHoldViewModel,
    private val context: Context,
    private val onBackClick: (Unit) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the one before the buttons both have weight 1F, so leftover height
            // is split evenly. The icon-to-description block therefore sits midway in the space
            // above the buttons.
            Spacer(Modifier.weight(1F))
            Icon(
                iconResId = R.drawable.notification_success,
                contentDescription = stringResource(R.string.a11y_nitification_success_icon),
                width = ThemeBaseStyles.IconDimension.xxxLarge,
                height = ThemeBaseStyles.IconDimension.xxxLarge,
                enabled = true
            )
            Text(
                text = title,
                modifier = Modifier.padding(top = provider.spacing.small),
                color = provider.colors.textLight,
                textAlign = TextAlign.Center,
                style = provider.typography.h4Bold
            )
            // Reading state.value during composition makes this content recompose when that State
            // changes, and the cast runs again on each recomposition.
            val confirmTransferState = state.value as ConfirmTransferState
            // Shown when the amount or the destinatary name is missing
            val fallback = StringDecoder.decode("GMkm")
            // The amount falls back when it is null. For the name, formattedName is tried first,
            // then phoneNumber, but only when the destinatary is a PhoneDestinatary, and finally
            // the fallback. For example, a PhoneDestinatary with no formattedName shows its phone
            // number, while a null destinatary shows the fallback.
            VariableSubtitle(
                provider,
                StringDecoder.decode("GMkj"),
                confirmTransferState.amount?.format() ?: fallback,
                (confirmTransferState.destinatary?.formattedName
                    ?: (confirmTransferState.destinatary as? PhoneDestinatary)?.phoneNumber
                    ?: fallback)
            )
            Text(
                text = description,
                modifier = Modifier.padding(top = provider.spacing.medium),
                color = provider.colors.textLight,
                textAlign = TextAlign.Center,
                style = provider.typography.bodyRegular
            )
            Spacer(Modifier.weight(1F))
            // A new share handler is created on every recomposition, and it holds the State rather
            // than a snapshot of its value.
            MainButton(
                modifier = Modifier.padding(bottom = provider.spacing.xxxSmall),
                text = buttonLabel,
                iconRes = ar.com.velnorex.modo.sdks.design_system.R.drawable.icon_simple_whatsapp,
                type = ButtonType.PRIMARY,
                onClick = ShareOnWhatsappAction(analytics, state, viewModel, context)
            )
            Spacer(Modifier.height(provider.spacing.xxSmall))
            // Back navigation goes through DismissModuleAction with analytics and the state
            // instead of calling onBackClick directly.
            MainButton(
                text = stringResource(R.string.back_to_home),
                type = ButtonType.TERTIARY,
                onClick = DismissModuleAction(analytics, onBackClick, state)
            )
        }
    }
}
