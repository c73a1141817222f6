/*
 * Renders the screen shown after a transfer completes. It is built from a ConfirmTransferState
 * read from the arguments of the current navigation back stack entry. TransferSuccessScreen
 * fetches that state and hands it to TransferSuccessContent only when it is present. The content
 * blocks system back, paints the status bar and container with the success background, and passes
 * layout to TransferSuccessColumnContent. The building blocks here (success icon, transfer
 * summary, account boxes, GIF and buttons) read the same state object and take spacing, colors and
 * icon sizes from a ThemeProvider. The share button and a lifecycle observer share one isSharing
 * flag.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import ar.com.velnorex.modo.sdks.design_system.components.amountrow.AmountProps
import ar.com.velnorex.modo.sdks.design_system.components.giphy.GiphyGif
import ar.com.velnorex.modo.sdks.design_system.components.icon.Icon
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButtonVariants
import ar.com.velnorex.modo.sdks.design_system.components.paymentmethodinfobox.PaymentMethodInfoBox
import ar.com.velnorex.modo.sdks.design_system.components.paymentmethodinfobox.PaymentMethodInfoVariants
import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.components.transparentstatusbar.TransparentStatusBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_envios.R
import ar.com.velnorex.modo.sdks.modo_envios.extensions.format
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.account.SuccessAccount
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.components.getBottomInset
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.models.TransferType
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferState
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.confirmtransfer.ConfirmTransferViewModel
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.analytics.TransferSuccessAnalytics
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.transfersuccess.components.TransferInfo
import ar.com.velnorex.modo.sdks.modo_envios.transfersuccess.LifecycleObserverEffect
import ar.com.velnorex.modo.sdks.modo_envios.transfersuccess.ShareInvoiceClickAction
import ar.com.velnorex.modo.sdks.modo_envios.transfersuccess.TransferSuccessColumnContent
import app.strings.StringDecoder
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel
import ar.com.velnorex.modo.sdks.design_system.R as DesignSystemR

/**
 * Lays out the two success actions, share receipt and back to home, in a column. The theme
 * defaults to the Koin-provided ThemeProvider, and onEvent defaults to a no-op.
 */
@Composable
fun Buttons(
    analytics: TransferSuccessAnalytics,
    modifier: Modifier,
    themeProvider: ThemeProvider = get(),
    onEvent: (TransferSuccessEvent) -> Unit = {},
    transferSuccessState: ConfirmTransferState,
    confirmTransferViewModel: ConfirmTransferViewModel
) {
    val context = LocalContext.current
    // Remembered across recompositions so the share click action, the lifecycle observer and the
    // button all read and write the same flag.
    val isSharing = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on lifecycleOwner: if the owner changes, the old observer is removed and a new one is
    // registered on the new lifecycle.
    DisposableEffect(lifecycleOwner) {
        val observer =
            LifecycleObserverEffect(
                lifecycleOwner = lifecycleOwner,
                isSharing = isSharing
            )

        lifecycleOwner.lifecycle.addObserver(observer)

        // Removing the observer when the composable leaves composition keeps it from staying
        // attached to a lifecycle that outlives this screen.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // The bottom padding is the value from getBottomInset plus the theme's small spacing, so the
    // buttons sit above the bottom inset.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(
                    bottom = getBottomInset() + themeProvider.spacing.small
                ),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // The click action receives the isSharing state and the Android context. The button's
        // loading look follows isSharing.value.
        MainButton(
            iconRes = DesignSystemR.drawable.icon_simple_invoice,
            text = stringResource(id = R.string.share_receipt),
            onClick =
                ShareInvoiceClickAction(
                    analytics = analytics,
                    transferSuccessState = transferSuccessState,
                    confirmTransferViewModel = confirmTransferViewModel,
                    isSharing = isSharing,
                    context = context
                ),
            isLoading = isSharing.value,
            isEnabled = isSharing.value,
            type = ButtonType.PRIMARY,
            variants = MainButtonVariants.SUCCESS
        )
        // Gap between the primary share button and the tertiary back-to-home button.
        Spacer(modifier = Modifier.height(themeProvider.spacing.xxSmall))
        // Back to home goes through BackHomeClickAction with the analytics, the transfer state and
        // the caller's onEvent callback.
        MainButton(
            text = stringResource(id = R.string.back_to_home),
            onClick =
                BackHomeClickAction(
                    analytics = analytics,
                    onEvent = onEvent,
                    transferSuccessState = transferSuccessState
                ),
            type = ButtonType.TERTIARY,
            variants = MainButtonVariants.SUCCESS
        )
    }
}

/**
 * Shows the GIF attached to the transfer, aligned to the end of the row.
 */
@Composable
fun Gif(
    modifier: Modifier,
    themeProvider: ThemeProvider,
    transferSuccessState: ConfirmTransferState
) {
    val gifDescription = stringResource(id = R.string.gif_content_description)
    // A null or empty gifUrl renders nothing, not even the 12dp spacer, so the layout closes up
    // when there is no GIF.
    if (!transferSuccessState.gifUrl.isNullOrEmpty()) {
        Spacer(modifier = Modifier.height(12.dp))
        // The row's contentDescription comes from a string resource and does not merge its
        // children's semantics.
        Row(
            modifier =
                modifier
                    .semantics(mergeDescendants = false) { contentDescription = gifDescription }
                    .fillMaxWidth()
                    .padding(top = themeProvider.spacing.xxSmall),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            GiphyGif(url = transferSuccessState.gifUrl.orEmpty())
        }
    }
}

/**
 * Shows the source and destination account boxes. The destination title depends on transferType,
 * and a CBU line appears only for CBU transfers.
 */
@Composable
fun PaymentMethod(
    modifier: Modifier,
    themeProvider: ThemeProvider,
    fromAccount: SuccessAccount?,
    toAccount: SuccessAccount?,
    transferType: TransferType
) {
    // Each account becomes "bank・type lastDigits" through getAccountDetails. Any missing part
    // comes through the string template as the text null.
    val fromAccountDetails =
        getAccountDetails(fromAccount?.bank?.name, fromAccount?.type?.label, fromAccount?.lastDigits)
    val toAccountDetails =
        getAccountDetails(toAccount?.bank?.name, toAccount?.type?.label, toAccount?.lastDigits)
    val context = LocalContext.current
    val cbuToNumber = toAccount?.cbu
    // A null or blank CBU leaves toCbuValue null. Otherwise it is formatted into the cbu_number
    // resource.
    val toCbuValue = if (cbuToNumber.isNullOrBlank()) {
        null
    } else {
        stringResource(id = R.string.cbu_number, cbuToNumber)
    }
    val fromLabel = stringResource(id = R.string.transfer_from_account)

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier =
                Modifier.semantics {
                    // Uses context.getString instead of stringResource because the semantics
                    // lambda is not a composable scope.
                    contentDescription =
                        context.getString(
                            R.string.transfer_content_description_from,
                            fromAccountDetails
                        )
                },
            contentAlignment = Alignment.TopStart
        ) {
            // When the source bank has no image URL, the label falls back to a decoded constant
            // string.
            PaymentMethodInfoBox(
                title = fromLabel,
                description = fromAccountDetails,
                label = fromAccount?.bank?.imageUrl ?: StringDecoder.decode("GmrY"),
                variants = PaymentMethodInfoVariants.SUCCESS
            )
        }
        Spacer(modifier = modifier.padding(top = themeProvider.spacing.xxSmall))
        Box(
            modifier =
                Modifier.semantics {
                    // Uses the same mapping as the visible title below: BETWEEN_ACCOUNTS reads "to
                    // the account", and every other type uses transfer_to_account. Keep the two in
                    // step.
                    val toLabel = when (transferType) {
                        TransferType.BETWEEN_ACCOUNTS -> context.getString(R.string.to_the_account)
                        else -> context.getString(R.string.transfer_to_account)
                    }
                    contentDescription =
                        context.getString(
                            R.string.transfer_content_description_to,
                            toLabel,
                            toAccountDetails
                        )
                },
            contentAlignment = Alignment.TopStart
        ) {

            // The destination box puts the account details in subtitle. Description is set only
            // for CBU transfers, where it is the formatted CBU or null if the CBU was blank.
            PaymentMethodInfoBox(
                title =
                when (transferType) {
                    TransferType.BETWEEN_ACCOUNTS -> stringResource(id = R.string.to_the_account)
                    else -> stringResource(id = R.string.transfer_to_account)
                },
                subtitle = toAccountDetails,
                description = if (transferType == TransferType.CBU) toCbuValue else null,
                label = toAccount?.bank?.imageUrl ?: StringDecoder.decode("GmrY"),
                variants = PaymentMethodInfoVariants.SUCCESS
            )
        }
    }
}

/**
 * Centered success check icon, sized xxLarge on both axes and tinted with the theme's checkSuccess
 * color.
 */
@Composable
fun SuccessIcon(
    modifier: Modifier,
    themeProvider: ThemeProvider
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(top = themeProvider.spacing.regular),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        val iconText = stringResource(id = R.string.icon_transfer_success_content_description)
        Icon(
            iconResId = DesignSystemR.drawable.icon_success_default,
            width = themeProvider.iconDimension.xxLarge,
            height = themeProvider.iconDimension.xxLarge,
            tint = themeProvider.colors.checkSuccess,
            contentDescription = iconText
        )
    }
}

/**
 * Adapts ConfirmTransferState to the components TransferInfo overload, which is chosen by its
 * different parameter list. It maps avatar, initials, bank icons, amount, currency and note.
 */
@Composable
fun TransferInfo(
    modifier: Modifier,
    themeProvider: ThemeProvider,
    transferSuccessState: ConfirmTransferState
) {
    // Missing destinatary name, amount or currency symbol fall back to a decoded constant string
    // rather than null. The amount goes through the format extension first.
    TransferInfo(
        modifier =
            modifier
                .padding(top = themeProvider.spacing.regular),
        destinataryAvatar = transferSuccessState.destinatary?.profileImage,
        fromAccountIcon = transferSuccessState.fromAccount?.bank?.imageUrl,
        toAccountIcon = transferSuccessState.toAccount?.bank?.imageUrl,
        initials = transferSuccessState.destinatary?.initials,
        amountLabel = stringResource(id = R.string.sent_to),
        amountValue =
            transferSuccessState.destinatary?.formattedName ?: StringDecoder.decode("GmrR"),
        total = stringResource(id = R.string.total_amount),
        amountProps =
            AmountProps(
                amount = transferSuccessState.amount?.format() ?: StringDecoder.decode("GmrR"),
                currencySymbol = transferSuccessState.fromAccount?.currency?.symbol ?: StringDecoder.decode("GmrR"),
                description = StringDecoder.decode("Gmr0")
            ),
        description = transferSuccessState.note,
        transferType = transferSuccessState.transferType
    )
}

/**
 * Hosts the success layout inside a ResponsiveContainer. Analytics is resolved from Koin here and
 * passed down to the column content.
 */
@Composable
fun TransferSuccessContent(
    modifier: Modifier = Modifier,
    themeProvider: ThemeProvider = get(),
    transferSuccessState: ConfirmTransferState,
    confirmTransferViewModel: ConfirmTransferViewModel,
    onEvent: (TransferSuccessEvent) -> Unit
) {
    val transferSuccessAnalytics = get<TransferSuccessAnalytics>()
    // Swallows system back presses on the success screen.
    BackHandler {}

    // The status bar gets the same backgroundSuccessPage color as the container, so the page reads
    // as one surface.
    TransparentStatusBar(color = themeProvider.colors.backgroundSuccessPage)

    ResponsiveContainer(background = themeProvider.colors.backgroundSuccessPage) {
        TransferSuccessColumnContent(
            modifier = modifier,
            themeProvider = themeProvider,
            transferSuccessState = transferSuccessState,
            onEvent = onEvent,
            analytics = transferSuccessAnalytics,
            confirmTransferViewModel = confirmTransferViewModel
        )
    }
}

/**
 * Entry composable for the route. The view model defaults to a Koin-provided
 * ConfirmTransferViewModel.
 */
@Composable
fun TransferSuccessScreen(
    modifier: Modifier = Modifier,
    themeProvider: ThemeProvider = get(),
    navController: NavController,
    viewModel: ConfirmTransferViewModel = koinViewModel(),
    onEvent: (TransferSuccessEvent) -> Unit
) {
    // Re-read from the back stack entry on each composition.
    val transferSuccessState = getConfirmTransferState(navController)

    // When no state was passed in the navigation arguments, nothing is drawn.
    transferSuccessState?.let { state ->
        TransferSuccessContent(
            modifier = modifier,
            themeProvider = themeProvider,
            transferSuccessState = state,
            confirmTransferViewModel = viewModel,
            onEvent = onEvent
        )
    }
}

/**
 * Builds a masked account description from decoded fixed parts. Example: for "1234567890123" (13
 * characters), dropLast(7) keeps "123456" and takeLast(4) keeps "0123". The prefix is chosen by
 * whether the number contains a decoded marker.
 */
fun getAccountDescription(accountNumber: String): String {
    // On input of 7 characters or fewer, dropLast returns an empty string. Shorter than 4
    // characters, takeLast returns the whole input.
    val accountNumberWithoutLastDigits = accountNumber.dropLast(7)
    val lastDigits = accountNumber.takeLast(4)
    val prefix =
        if (accountNumber.contains(StringDecoder.decode("GmrS"))) StringDecoder.decode("Gmro") else StringDecoder.decode("Gmr5")
    return "${StringDecoder.decode("Gmrb")}$prefix${StringDecoder.decode("Gmr8")}$accountNumberWithoutLastDigits" +
        "${StringDecoder.decode("GmrH")}$lastDigits"
}

/**
 * Example: "Bank", "Savings", "1234" gives "Bank・Savings 1234".
 */
private fun getAccountDetails(bankName: String?, accountType: String?, lastDigits: String?): String =
    "$bankName・$accountType $lastDigits"

/**
 * Returns null when there is no current entry, the entry has no arguments, or no parcelable is
 * stored under the decoded key.
 */
private fun getConfirmTransferState(navController: NavController): ConfirmTransferState? =
    navController.currentBackStackEntry?.arguments?.getParcelable<ConfirmTransferState>(StringDecoder.decode("GmrQ"))
