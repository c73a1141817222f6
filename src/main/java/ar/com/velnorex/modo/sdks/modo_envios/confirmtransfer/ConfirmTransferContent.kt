/*
 * Draws the body of the transfer confirmation screen as one centered column: the formatted amount,
 * the recipient block, the destination account card, a confirm slider and the source account card.
 * All data arrives through the constructor, and calling the instance with padding draws the
 * layout. Finishing the slider calls onSliderComplete. Account details are read from confirmState,
 * but the card titles take their wording from the view model's transferState, not from the
 * transferType field. Weighted spacers at the top, middle and bottom share the free height, and a
 * pair of DynamicSpacer calls frames the slider.
 */
package ar.com.velnorex.modo.sdks.modo_envios.confirmtransfer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import ar.com.velnorex.modo.sdks.design_system.commons.utils.ModeVariants
import ar.com.velnorex.modo.sdks.design_system.components.amount.Amount
import ar.com.velnorex.modo.sdks.design_system.components.amount.AmountSize
import ar.com.velnorex.modo.sdks.design_system.components.paymentmethodinfo.PaymentMethodInfo
import ar.com.velnorex.modo.sdks.design_system.components.slider.Slider
import ar.com.velnorex.modo.sdks.design_system.components.userpill.UserPill
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.extensions.format
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.Destinatary
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.destinatary.DestinataryAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.CollapsedSliderState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.DynamicSpacer

import ar.com.velnorex.modo.sdks.modo_envios.R

import app.strings.StringDecoder

/**
 * Every input is captured as a val when the object is built, so each recomposition of invoke reads
 * these same references.
 */
class ConfirmTransferContent(
    private val contentModifier: Modifier,
    private val themeProvider: ThemeProvider,
    private val confirmState: ConfirmTransferState?,
    private val title: String,
    private val userName: String?,
    private val recipientLabel: String,
    private val sliderState: CollapsedSliderState,
    private val onSliderComplete: () -> Unit,
    private val transferType: TransferType?,
    private val recipient: Destinatary?,
    private val viewModel: ConfirmTransferViewModel,
) {
    /**
     * The opt-in is needed for invisibleToUser, which hides the recipient label from accessibility
     * further down.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke(padding: PaddingValues) {
        Column(
            modifier = contentModifier.padding(padding)
                .background(themeProvider.colors.backgroundLight)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This spacer and the ones at 71 and 153 each have weight 1, so leftover height is
            // split into equal thirds; with 300 dp free, each gets 100 dp.
            Spacer(modifier = contentModifier.weight(1f))
            // A null confirmState or amount gives a null string, which is passed to Amount
            // unchanged.
            val amountString: String? = confirmState?.amount?.format()
            Amount(amount = amountString, size = AmountSize.XLARGE)
            Spacer(modifier = Modifier.weight(1f))
            // This column carries one combined description, so a screen reader announces title,
            // user name and label together.
            Column(
                modifier = Modifier.semantics {
                    contentDescription = "$title $userName $recipientLabel"
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title and user pill appear only for a known transfer type other than
                // BETWEEN_ACCOUNTS, and only when recipient is not null. The label below is always
                // drawn.
                if (transferType != null && transferType != TransferType.BETWEEN_ACCOUNTS) {
                      recipient?.let {
                          Text(
                              text = title,
                              color = themeProvider.colors.dark,
                              style = themeProvider.typography.callOutRegular
                          )
                          UserPill(
                              title = userName,
                              initials = recipient.initials,
                              imageUrl = recipient.profileImage,
                              backgroundColor = themeProvider.colors.opacityWhite00
                          )
                      }
                    }
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The parent column already describes this label
                    Text(
                        modifier = Modifier.semantics { invisibleToUser() },
                        text = recipientLabel,
                        color = themeProvider.colors.textLight,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = themeProvider.typography.bodyRegular
                    )
                }
            }
            Spacer(Modifier.height(themeProvider.spacing.large))
            // This decoded value is used wherever a bank name, account type label or bank image is
            // missing.
            val fallback = StringDecoder.decode("GMUQ")
            // The destination card is left out entirely if the state, its destinatary or that
            // destinatary's account is null.
            confirmState?.destinatary?.account?.let {
                // The when has no else branch, so these three cases cover every
                // DestinataryAccount, and each one exposes its own account.
                val account = when (it) {
                    is DestinataryAccount.DestinataryPhoneAccount -> it.account
                    is DestinataryAccount.DestinataryAliasCBUAccount -> it.account
                    is DestinataryAccount.DestinataryBetweenAccount -> it.account
                }
                // For example, bank "Banco", label "CA" and last digits "4321" give "Banco・CA
                // 4321". The same text is also the card's spoken description.
                val accountInfo =
                    "${account.bank.name}・${account.type.label} ${account.lastDigits}"
                val imageBank =
                    account.bank.imageUrl
                // Only alias/CBU accounts get a detail line, formatted through the cbu_number
                // resource. Other kinds pass null.
                val cbuText = if (it is DestinataryAccount.DestinataryAliasCBUAccount) {
                    stringResource(R.string.cbu_number, it.account.cbu)
                } else null
                Box(Modifier.semantics { contentDescription = accountInfo }, Alignment.TopStart) {
                    // The title wording follows viewModel.transferState, so an own-account
                    // transfer reads transfer_to_your_account.
                    PaymentMethodInfo(
                        title = stringResource(if (viewModel.transferState?.transferType == TransferType.BETWEEN_ACCOUNTS) R.string.transfer_to_your_account else R.string.transfer_to_account),
                        subtitle = accountInfo,
                        detail = cbuText,
                        footnote = imageBank ?: fallback,
                        variants = ModeVariants.LIGHT,
                    )
                }
            }
            DynamicSpacer()
            // The slider reports its position through sliderState's SliderPositionSetter, and
            // completing the drag is the only confirm action on this screen.
            Slider(
                contentDescription = stringResource(R.string.label_confirm_transfer),
                onPositioned = sliderState::SliderPositionSetter,
                onCompleted = onSliderComplete
            )
            DynamicSpacer()
            // A missing bank name or type label is each replaced by the fallback on its own, so
            // one missing field does not hide the others.
            val accountInfo =
                    "${confirmState?.fromAccount?.bank?.name ?: fallback}・${confirmState?.fromAccount?.type?.label ?: fallback} ${confirmState?.fromAccount?.lastDigits}"
            Box(Modifier.semantics { contentDescription = accountInfo }, Alignment.TopStart) {
                // The source card has no detail line, and its image also falls back when the bank
                // image URL is null.
                PaymentMethodInfo(
                    title = stringResource(if (viewModel.transferState?.transferType == TransferType.BETWEEN_ACCOUNTS) R.string.from_your_account else R.string.transfer_from_account),
                    subtitle = accountInfo,
                    footnote = confirmState?.fromAccount?.bank?.imageUrl ?: fallback,
                    variants = ModeVariants.LIGHT,
                )
            }
            Spacer(modifier = contentModifier.weight(1f))
        }
    }
}
