/*
 * Renders the payment confirmation screen in Compose: a top bar, an amount block with fee and
 * reward details, the chosen payment method, a slide-to-confirm control and a merchant block with
 * an optional loyalty tag. The screen reads state from the view model's uiState flow and one-shot
 * events from its uiEvent flow, and sends user input back through onAction as
 * PaymentConfirmUiAction values. Each event becomes a navigation callback, a biometric prompt run
 * through BiometricHelper, or a timed hide of the success tooltip. Spacing, section height, tag
 * size and tooltip visibility depend on the screen height.
 */
package com.cynorix.main.presentation.payment.view

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import ar.com.velnorex.modo.sdks.core.commons.biometric.BiometricHelper
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getScreenHeight
import ar.com.velnorex.modo.sdks.design_system.components.amount.Amount
import ar.com.velnorex.modo.sdks.design_system.components.amount.AmountSize
import ar.com.velnorex.modo.sdks.design_system.components.merchantactioninfo.MerchantActionInfo
import ar.com.velnorex.modo.sdks.design_system.components.paymentmethodinfo.PaymentMethodInfo
import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.components.slider.Slider
import ar.com.velnorex.modo.sdks.design_system.components.tagrewards.TagRewards
import ar.com.velnorex.modo.sdks.design_system.components.tagrewards.TagRewardsSize
import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipArrowPosition
import ar.com.velnorex.modo.sdks.design_system.components.tooltip.Tooltip
import ar.com.velnorex.modo.sdks.design_system.components.tooltip.TooltipVariants
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder
import com.cynorix.main.R
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.installments.Installments
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.remoteconfig.CustomSliderData
import com.cynorix.main.presentation.components.LoyaltyTagUiModel
import com.cynorix.main.presentation.components.TagLoyalty
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel
import com.cynorix.main.presentation.payment.viewmodel.FlowType
import com.cynorix.main.presentation.payment.viewmodel.PaymentConfirmEvent
import com.cynorix.main.presentation.payment.viewmodel.PaymentConfirmUiAction
import com.cynorix.main.presentation.payment.viewmodel.PaymentConfirmViewModel
import com.cynorix.main.presentation.payment.viewmodel.PaymentMethodInfoUiModel
import com.cynorix.main.utils.DeviceUtils
import com.cynorix.main.utils.FormatUtils
import com.cynorix.main.utils.InstallmentUtils
import com.cynorix.main.utils.parseARGB
import kotlinx.coroutines.delay
import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

/**
 * Entry composable for the confirmation step. It sends Initialize once, then handles each new
 * uiEvent value in an effect keyed on that value. The effect restarts only when the collected
 * value changes, so an event equal to the previous one is not handled a second time. Children are
 * stacked from the bottom, and the payment method section takes the height left over.
 */
@Suppress("LongMethod", "TooGenericExceptionCaught")
@Composable
fun PaymentConfirmScreen(
    payment: Payment,
    loyaltyAcceptance: LoyaltyAcceptanceModel? = null,
    isTopBarVisible: Boolean = false,
    callbacks: PaymentConfirmNavigationCallbacks,
    viewModel: PaymentConfirmViewModel = koinViewModel(),
    provider: ThemeProvider = get(),
) {
    val uiState by viewModel.uiState.collectAsState()
    // The initial null means no event has arrived yet, and the effect below skips it.
    val uiEvent by viewModel.uiEvent.collectAsState(initial = null)
    // Resolved from Koin during composition, like the theme provider default.
    val biometricHelper: BiometricHelper = get()

    // This is any Context; handleBiometricRequest casts it to FragmentActivity and reports a
    // failure if the cast does not succeed.
    val activity = LocalContext.current
    var confirmBtnPosition by remember { mutableStateOf<IntOffset?>(null) }

    // Keyed on Unit, so Initialize is sent once while the screen stays in composition. Later
    // changes to payment or loyaltyAcceptance are not sent again.
    LaunchedEffect(key1 = Unit) {
        viewModel.onAction(PaymentConfirmUiAction.Initialize(payment, loyaltyAcceptance))
    }

    // Resolved here because stringResource is a composable call and cannot run inside the effect's
    // coroutine.
    val authTitle = stringResource(R.string.auth_biometric_title)
    val authSubtitle = stringResource(R.string.auth_biometric_subtitle)
    val cancelText = stringResource(R.string.biometric_cancel)

    @Suppress("TooGenericExceptionCaught")
    LaunchedEffect(uiEvent) {
        val event = uiEvent ?: return@LaunchedEffect
        try {
            when (event) {
                is PaymentConfirmEvent.ShowBiometricPrompt -> {
                    // The prompt's result goes back to the view model as a success or failed
                    // action. The view model then decides which event comes next.
                    handleBiometricRequest(
                        context = activity,
                        biometricHelper = biometricHelper,
                        title = authTitle,
                        subtitle = authSubtitle,
                        cancelText = cancelText,
                        onSuccess = {
                            viewModel.onAction(PaymentConfirmUiAction.OnBiometricSuccess)
                        },
                        onShowError = {
                            viewModel.onAction(PaymentConfirmUiAction.OnBiometricFailed)
                        },
                    )
                }

                is PaymentConfirmEvent.ShouldAskBiometric ->
                    callbacks.onBiometricAuthentication(
                        event.message,
                        event.reprocess,
                        event.transactionId,
                        event.account,
                        event.paymentMethodInfo,
                    )

                PaymentConfirmEvent.OnBackButton -> callbacks.onBackButton()
                PaymentConfirmEvent.OnCancelButton -> callbacks.onCancelButton()
                is PaymentConfirmEvent.OnPaymentConfirmed -> callbacks.onPaymentConfirmed(
                    event.payment,
                    event.paymentMethodInfo,
                    event.account,
                )

                is PaymentConfirmEvent.OnError -> callbacks.onError(event.message)
                PaymentConfirmEvent.OnRegisterCredits -> callbacks.onRegisterCards()
                PaymentConfirmEvent.OnFlowUnavailable -> callbacks.onFlowUnavailable()
                is PaymentConfirmEvent.ShowSuccessTooltip -> {
                    // The delay is read from uiState when the event is handled. HideSuccessTooltip
                    // is sent only after that delay has passed.
                    delay(timeMillis = uiState.successTooltipDismissDelayMs)
                    viewModel.onAction(PaymentConfirmUiAction.HideSuccessTooltip)
                }
            }
        } catch (e: Throwable) {
            // Any throwable raised while handling an event, including one thrown by a host
            // callback, reaches the host as a generic error message.
            callbacks.onError("error")
        }
    }

    // The container supplies the horizontal padding and the light background for the whole screen.
    ResponsiveContainer(
        horizontalPadding = provider.spacing.xxSmall,
        background = provider.colors.backgroundLight,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            PaymentConfirmTopBar(
                isTopBarVisible = isTopBarVisible,
                onBackButton = callbacks::onBackButton,
                provider = provider,
                bannerText = uiState.bannerText,
            )
            // The amount is null when any link in the payment.amounts chain is null. The currency
            // symbol falls back to an empty string.
            AmountSectionConfirm(
                data =
                    AmountSectionData(
                        amount = payment.amounts?.transaction?.value?.centsToDouble()?.toString(),
                        combinedRatesLabel = uiState.combinedRatesLabel,
                        currencySymbol = payment.amounts?.transaction?.currency?.symbol ?: "",
                        paymentMethodType = uiState.confirmedPaymentMethodType,
                        installment = uiState.confirmedInstallment,
                        rewardAmountFormatted = uiState.rewardAmountFormatted,
                        flowType = uiState.flowType,
                    ),
                provider = provider,
            )
            // weight(1f) gives this section all the column height not used by the other children,
            // pushing the slider and merchant block down.
            BottomSectionConfirm(
                modifier = Modifier.weight(1.0f),
                singlePaymentMethod = uiState.singlePaymentMethod,
                model = uiState.paymentMethod,
            )
            SliderSection(
                data = uiState.customSliderData,
                modifier = Modifier.onGloballyPositioned {
                    val position = it.positionInRoot()
                    // toInt truncates toward zero, so a position of (12.8, 640.6) is stored as
                    // (12, 640).
                    confirmBtnPosition = IntOffset(position.x.toInt(), position.y.toInt())
                },
                onSlideFinished = { viewModel.onAction(PaymentConfirmUiAction.OnConfirmPayment) },
                onOffsetChanged = {
                    viewModel.onAction(PaymentConfirmUiAction.OnDragOffsetChanged(it))
                },
            )
            MerchantSectionConfirm(
                titleRes = uiState.merchantTitleRes,
                merchantName = uiState.merchantName,
                model = uiState.loyaltyAcceptance,
            )
        }
    }
}

/**
 * Shows the banner title in a top bar. onBackButton is attached as the navigation click only when
 * isTopBarVisible is false; when it is true, the bar gets no navigation handler. A 16 dp gap
 * follows on screens that DeviceUtils.isSmallScreen does not class as small.
 */
@Composable
private fun PaymentConfirmTopBar(
    isTopBarVisible: Boolean,
    bannerText: Int,
    onBackButton: () -> Unit,
    provider: ThemeProvider,
) {
    // bannerText is a string resource id supplied by uiState.
    val bannerTitleText = stringResource(id = bannerText)
    val screenHeight = getScreenHeight()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (isTopBarVisible) {
            TopAppBar(
                content = {
                    Text(
                        text = bannerTitleText,
                        overflow = TextOverflow.Ellipsis,
                        color = provider.colors.textDark,
                        style = provider.typography.h2Medium,
                    )
                },
            )
        } else {
            TopAppBar(
                onNavigationClick = { onBackButton() },
                content = {
                    Text(
                        text = bannerTitleText,
                        overflow = TextOverflow.Ellipsis,
                        color = provider.colors.textDark,
                        style = provider.typography.h2Medium,
                    )
                },
            )
        }

        val isProductDetailScreenSmall: Boolean = DeviceUtils.isSmallScreen(screenHeight)
        if (!isProductDetailScreenSmall) {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Lays out the amount block at a fixed height: 148 dp on small screens and 152 dp otherwise. The
 * block merges its descendants into one accessibility node. The fee label appears only in the
 * PAYMENT flow. The combined rates line appears only when its label is non-null, and the reward
 * section only when the formatted reward is neither null nor blank.
 */
@Composable
private fun AmountSectionConfirm(
    data: AmountSectionData,
    provider: ThemeProvider,
) {
    val screenHeight = getScreenHeight()
    val isProductDetailScreenSmall: Boolean = DeviceUtils.isSmallScreen(screenHeight)

    Column(
        modifier =
            Modifier
                .height(
                    height = if (isProductDetailScreenSmall) {
                        // Small screens get the 148 dp height from PaymentConfirm.Dimensions.
                        PaymentConfirm.Dimensions.AMOUNT_SECTION_HEIGHT_SMALL.dp
                    } else {
                        PaymentConfirm.Dimensions.AMOUNT_SECTION_HEIGHT_NORMAL.dp
                    },
                )
                .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AmountRow(data, provider)

        if (data.flowType == FlowType.PAYMENT) {
            FeeLabel(data.installment, data.paymentMethodType, provider)
        }

        data.combinedRatesLabel?.let { label ->
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                modifier =
                    Modifier.semantics {
                        // Screen readers hear this fixed description instead of the visible label
                        // text.
                        contentDescription = StringDecoder.decode("sRRLv8")
                    },
                text = label,
                color = provider.colors.textGray,
                style = provider.typography.overLineLRegular,
            )
        }

        // takeUnless turns a blank or null value into null, which skips the section. RewardSection
        // reads the reward text from data itself, not from the lambda argument.
        data.rewardAmountFormatted.takeUnless { it.isNullOrBlank() }?.let {
            RewardSection(
                isProductDetailScreenSmall = isProductDetailScreenSmall,
                data = data,
                provider = provider,
            )
        }
    }
}

/**
 * Shows the reward label and a reward tag, with an 8 dp gap above on screens that are not small.
 * For accessibility, the column is described as the currency symbol, with every "$" replaced by a
 * decoded word, then a space and the formatted reward. The visible tag shows the symbol unchanged.
 */
@Composable
private fun RewardSection(
    isProductDetailScreenSmall: Boolean,
    data: AmountSectionData,
    provider: ThemeProvider,
) {
    if (!isProductDetailScreenSmall) {
        Spacer(modifier = Modifier.height(8.dp))
    }
    Column(
        modifier =
            Modifier.semantics {
                contentDescription =
                    buildString {
                        append(
                            data.currencySymbol.replace(
                                "$",
                                StringDecoder.decode("sRRLY8")
                            )
                        )
                        append(" ")
                        append(data.rewardAmountFormatted)
                    }
            },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = stringResource(R.string.reward_banner_label),
            color = provider.colors.textGray,
            style = provider.typography.overLineSRegular,
        )
        Spacer(modifier = Modifier.height(4.dp))
        val screenHeight = getScreenHeight()
        val rewardSize =
            if (screenHeight <= 640) {
                TagRewardsSize.SMALL
            } else {
                TagRewardsSize.LARGE
            }
        TagRewards(
            size = rewardSize,
            text = data.currencySymbol + " " + data.rewardAmountFormatted,
        )
    }
}

/**
 * Shows the large amount and, in the SUBSCRIPTION flow, a monthly suffix after a 4 dp gap. The
 * suffix appears unless isUpdatedPaymentMethod is true.
 */
@Composable
private fun AmountRow(
    data: AmountSectionData,
    provider: ThemeProvider,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Amount(
            modifier =
                Modifier.semantics {
                    val alternativeDecode = data.currencySymbol.replace("$", StringDecoder.decode("sRRLY8"))
                    // The replace covers the whole description, so every dot becomes "con": an
                    // amount of "1500.5" is read as "1500con5". A trailing space stays at the end.
                    contentDescription = "$alternativeDecode ${data.amount} ".replace(".", "con")
                },
            amount = data.amount,
            size = AmountSize.XLARGE,
            currencySymbol = data.currencySymbol,
        )
        // Both false and null count as not updated, so only true hides the suffix.
        if (data.flowType == FlowType.SUBSCRIPTION &&
            (data.isUpdatedPaymentMethod == false || data.isUpdatedPaymentMethod == null)
        ) {
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(id = R.string.subscription_month),
                color = provider.colors.textLight,
                style = provider.typography.h1Medium,
            )
        }
    }
}

/**
 * Picks the fee label by priority. A non-null installment is formatted by InstallmentUtils;
 * otherwise a fixed string is chosen for the CREDIT, DEBIT or ACCOUNT payment method type. Any
 * other type gives null, and nothing is drawn. Both remembered values are keyed on installment and
 * paymentMethodType only, so a new context alone does not recompute them.
 */
@Composable
private fun FeeLabel(
    installment: Installments?,
    paymentMethodType: String?,
    provider: ThemeProvider,
) {
    val context = LocalContext.current
    val installmentLabel =
        remember(installment, paymentMethodType) {
            when {
                // The installment wins even when paymentMethodType is also set.
                installment != null -> InstallmentUtils(context).formatLabelInstallments(installment)
                paymentMethodType == PaymentMethod.CREDIT -> context.getString(R.string.inACreditPayment)
                paymentMethodType == PaymentMethod.DEBIT -> context.getString(R.string.inADebitPayment)
                paymentMethodType == PaymentMethod.ACCOUNT -> context.getString(R.string.inATransferPayment)
                else -> null
            }
        }
    // Spoken form of the installments: quantity and amount in words
    val accessibilityText =
        remember(installment, paymentMethodType) {
            // This uses realQuantity and the installment amount in cents. With no installment, the
            // spoken text is the same as the visible label.
            if (installment != null) {
                val quantity = installment.realQuantity
                val quantityWord =
                    if (quantity == 1) StringDecoder.decode("Gs7IM") else StringDecoder.decode("Gs7IY")
                val amountText = FormatUtils.formatCentsForAccessibility(installment.amount)
                "${StringDecoder.decode("Gs7Iz")}$quantity $quantityWord${StringDecoder.decode("Gs7IC")}$amountText"
            } else {
                installmentLabel
            }
        }

    installmentLabel?.let { label ->
        Text(
            modifier =
                Modifier.semantics {
                    contentDescription = accessibilityText ?: label
                },
            text = label,
            color = provider.colors.textLight,
            style = provider.typography.captionMedium,
        )
    }
}

/**
 * Heights of the amount section in dp; AmountSectionConfirm picks between them based on
 * DeviceUtils.isSmallScreen.
 */
private object PaymentConfirm {
    object Dimensions {
        const val AMOUNT_SECTION_HEIGHT_NORMAL = 152
        const val AMOUNT_SECTION_HEIGHT_SMALL = 148
    }
}

/**
 * Draws nothing when model is null. Otherwise it shows the payment method title, description and
 * image URL. clearAndSetSemantics replaces the children's accessibility content with one
 * description: a decoded prefix, the title, ". " and the description. The single-method tooltip is
 * shown only when singlePaymentMethod is true and the screen height is above 640.
 */
@Composable
private fun BottomSectionConfirm(
    modifier: Modifier = Modifier,
    singlePaymentMethod: Boolean,
    model: PaymentMethodInfoUiModel?,
) {
    if (model == null) return

    // titleRes is a string resource id, resolved here so it can go into the description as text.
    val title = stringResource(id = model.titleRes)

    Column(
        modifier =
            modifier.clearAndSetSemantics {
                this.contentDescription =
                    StringDecoder.decode("5bi.J") + "$title. ${model.description}"
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val screenHeight = getScreenHeight()
        // At exactly 640 the tooltip is hidden; it shows from 641 upward.
        val showTooltip = singlePaymentMethod && screenHeight > 640

        if (showTooltip) {
            Tooltip(
                text = stringResource(id = R.string.single_payment_method),
                variant = TooltipVariants.WarningLight,
                position = TooltipArrowPosition.BottomCenter,
            )
        }

        PaymentMethodInfo(
            title = title,
            detail = model.description,
            footnote = model.imageUrl,
        )
    }
}

/**
 * Handles biometric authentication request
 * @param context The activity context for biometric authentication
 * @param biometricHelper BiometricHelper instance
 * @param title Title of the authentication prompt
 * @param subtitle Subtitle of the authentication prompt
 * @param cancelText Cancel button text
 * @param onSuccess Callback when authentication is successful
 * @param onShowError Callback when authentication fails
 */
private fun handleBiometricRequest(
    context: Context,
    biometricHelper: BiometricHelper,
    title: String,
    subtitle: String,
    cancelText: String,
    onSuccess: () -> Unit,
    onShowError: () -> Unit,
) {
    // A safe cast: a context that is not a FragmentActivity yields null instead of throwing.
    val activity = context as? FragmentActivity

    when {
        // Without an activity the prompt cannot be shown, so the failure callback runs at once.
        activity == null -> {
            onShowError()
            return
        }

        // When no biometric authenticator is available, the prompt is never opened and the failure
        // path runs.
        !biometricHelper.isBiometricAuthenticatorAvailable() -> {
            onShowError()
            return
        }
    }

    // A failed attempt reported by the helper is routed to the same failure callback as the checks
    // above.
    biometricHelper.authenticate(
        activity = activity,
        title = title,
        subtitle = subtitle,
        cancelText = cancelText,
        onSuccess = onSuccess,
        onFailed = { onShowError() },
        onError = { _, _ -> },
    )
}

/**
 * Shows the merchant title and name, then a loyalty tag when computeLoyaltyTag returns one.
 * clearAndSetSemantics makes screen readers hear only "title. merchantName", so the loyalty tag
 * adds nothing to the spoken text.
 */
@Composable
private fun MerchantSectionConfirm(
    titleRes: Int,
    merchantName: String,
    model: LoyaltyAcceptanceModel?,
) {
    val title = stringResource(id = titleRes)
    Column(
        modifier =
            Modifier.clearAndSetSemantics {
                contentDescription = "$title. $merchantName"
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        MerchantActionInfo(title = stringResource(id = titleRes), subtitle = merchantName)
        if (model != null) {
            // model is already non-null here, so computeLoyaltyTag can return null only through
            // its tooltip and visibility checks.
            computeLoyaltyTag(model)?.let { TagLoyalty(model = it) }
        }
    }
}

/**
 * Draws the slide-to-confirm control. With no remote slider data, it uses the Slider defaults.
 * Otherwise it takes the icon from the data and parses the colors from its slider theme.
 */
@Composable
private fun SliderSection(
    modifier: Modifier = Modifier,
    data: CustomSliderData?,
    onSlideFinished: () -> Unit,
    onOffsetChanged: (IntOffset) -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        if (data == null) {
            Slider(
                onPositioned = { onOffsetChanged(it) },
                onCompleted = { onSlideFinished() },
            )
        } else {
            with(data.sliderTheme) {
                val primaryColorLong = primaryColor.parseARGB()
                // The first two backgroundColors entries become the track and active track colors.
                // A missing entry gives null; an empty list gives null for both.
                val gradientStart: Color? = backgroundColors.getOrNull(0)?.parseARGB()
                val gradientEnd: Color? = backgroundColors.getOrNull(1)?.parseARGB()
                val circleLong = glowingCircleColor.parseARGB()
                Slider(
                    iconRes = data.sliderIcon,
                    thumbColor = primaryColorLong,
                    trackColor = gradientStart,
                    activeTrackColor = gradientEnd,
                    glowColor = circleLong,
                    onPositioned = { onOffsetChanged(it) },
                    onCompleted = { onSlideFinished() },
                )
            }
        }
    }
}

/**
 * Builds the loyalty tag, or returns null when the model is null, when the success tooltip is
 * visible, or when neither the swipe tooltip nor unknownPointsInPayment is set. With unknown
 * points, the text is a formatted resource that contains the program name and has no action.
 * Otherwise, for example, missionPoints 200 and unitName "pts" give "200 pts" with missionAction
 * attached. It is composable because it calls stringResource.
 */
@Composable
internal fun computeLoyaltyTag(model: LoyaltyAcceptanceModel?): LoyaltyTagUiModel? {
    if (model == null) return null
    if (model.isSuccessTooltipVisible) return null

    val showTag = model.isSwipeTooltipVisible || model.unknownPointsInPayment
    if (!showTag) return null

    val text =
        if (model.unknownPointsInPayment) {
            stringResource(
                R.string.fragment_confirm_payment_loyalty_subscription_banner_text,
                model.programName,
            )
        } else {
            "${model.missionPoints} ${model.unitName}"
        }

    return LoyaltyTagUiModel(
        icon = model.roundLogo,
        action =
            if (model.unknownPointsInPayment) {
                null
            } else {
                model.missionAction
            },
        text = text,
        textColor = model.detailSecondaryColor.parseARGB(),
        detailSecondaryColor = model.secondaryTextColor.parseARGB(),
        detailColor =
            model.tertiaryTextColor.let {
                // A blank tertiaryTextColor falls back to model.detailColor before parsing.
                if (it.isBlank()) model.detailColor else it
            }.parseARGB(),
    )
}
