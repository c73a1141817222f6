/*
 * Renders the installment selection screen for one payment method and wires it to its view model
 * and navigation callbacks. The screen collects state and one-off events from the view model, logs
 * a shown event, loads installments whenever the payment method changes, and routes loan
 * bottom-sheet flags and events to callback-driven effects before drawing the content. The list
 * and item composables turn each InstallmentOption into formatted amounts, a spoken label and an
 * InstallmentSelected action that carries its index. Helper functions choose a title, image and
 * description by payment method, and a preview builds a mock credit card with two options.
 */
package com.cynorix.main.presentation.installments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.commons.utils.DevicesPreview
import ar.com.velnorex.modo.sdks.design_system.commons.utils.initMockThemeProviderForPreview
import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.components.snackbar.SnackBar
import ar.com.velnorex.modo.sdks.design_system.components.snackbar.SnackBarVariants
import ar.com.velnorex.modo.sdks.design_system.components.styledcontainer.StyledContainer
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import com.cynorix.main.R
import com.cynorix.main.data.model.accounts.Account
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.installments.InstallmentOption
import com.cynorix.main.data.model.installments.Installments
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.presentation.components.installments.RadioButtonFee
import com.cynorix.main.presentation.components.installments.RadioButtonFeeModel
import com.cynorix.main.utils.FormatUtils

import app.strings.StringDecoder

import org.koin.androidx.compose.get
import org.koin.androidx.compose.koinViewModel

/**
 * Entry composable; the view model and theme come from Koin by default, so callers normally pass
 * only the payment method and callbacks.
 */
@Composable
internal fun InstallmentsSelectorScreen(
    viewModel: InstallmentsSelectorViewModel = koinViewModel(),
    themeProvider: ThemeProvider = get(),
    selectedPaymentMethod: PaymentMethod,
    callbacks: NavigationCallbacks = NavigationCallbacks(),
) {
    // Every new state emitted by the view model recomposes the screen and everything below it.
    val uiState by viewModel.uiState.collectAsState()
    // Starts as null, so HandleUiEvents first runs with no event before the view model emits
    // anything.
    val uiEvent by viewModel.uiEvent.collectAsState(null)
    // Recomputed only when the selectedPaymentMethod key changes, not on every recomposition.
    val isLoan = remember(selectedPaymentMethod) {
        selectedPaymentMethod.type == PaymentMethod.LOAN
    }

    // Keyed on Unit, so the shown event is logged once per entry into composition and keeps the
    // first payment method's id and type even if a different one is passed later.
    LaunchedEffect(Unit) {
        val eventAttributes = LogInstallmentsShown(
            paymentMethodId = selectedPaymentMethod.id,
            paymentMethodType = selectedPaymentMethod.type
        )
        eventAttributes.logWithAttributes(viewModel)
    }

    // Keyed on the payment method, so a different method cancels any running load and calls
    // initInstallments again with the new one.
    LaunchedEffect(selectedPaymentMethod) {
        viewModel.initInstallments(
            selectedPaymentMethod
        )
    }

    // Handle bottom sheet visibility
    LaunchedEffect(uiState.showLoanBottomSheet) {
        // Rebuilt whenever the flag changes, so both true and false values reach the effect along
        // with the loan info callback.
        val effect = LoanBottomSheetEffect(
            showLoanBottomSheet = uiState.showLoanBottomSheet,
            loanInfoBottomSheetCallback = callbacks.loanInfoBottomSheetCallback
        )
        effect.invoke()
    }

    HandleUiEvents(
        uiEvent = uiEvent,
        callbacks = callbacks
    )

    // isLoan is passed down from here instead of being recomputed further down, so the list, items
    // and warnings all agree on it.
    InstallmentsContent(
        uiState = uiState,
        paymentMethod = selectedPaymentMethod,
        isLoan = isLoan,
        onBack = callbacks.onBack,
        onAction = viewModel::onAction,
        themeProvider = themeProvider
    )
}

/**
 * The modifier goes to the inner info box, not to the bordered container, so size or padding
 * modifiers apply inside the border.
 */
@Composable
internal fun PaymentMethodInfoCard(
    header: InstallmentsHeader,
    modifier: Modifier = Modifier,
    themeProvider: ThemeProvider
) {
    StyledContainer(
        borderWidth = 0.5.dp,
        borderColor = themeProvider.colors.gray20,
        cornerRadius = themeProvider.radius.medium,
        backgroundColor = themeProvider.colors.backgroundLight,
    ) {
        PaymentMethodInfoBox(
            modifier = modifier,
            header = header
        )
    }
}

/**
 * The spacer adds the theme's small gap above the warning snackbar, so callers should not add
 * their own gap before it.
 */
@Composable
fun LoanWarningMessage(themeProvider: ThemeProvider) {
    // Warning message
    Spacer(modifier = Modifier.height(themeProvider.spacing.small))

    SnackBar(
        message = stringResource(id = R.string.pay_in_installments_bnpl),
        description = stringResource(id = R.string.the_installments_start_debit_bnpl),
        variant = SnackBarVariants.Warning,
    )
}

@Composable
internal fun InstallmentsContent(
    uiState: InstallmentsSelectorUiState,
    paymentMethod: PaymentMethod,
    isLoan: Boolean,
    onBack: () -> Unit,
    onAction: (InstallmentsSelectorActions) -> Unit,
    themeProvider: ThemeProvider
) {
    ResponsiveContainer(
        background = themeProvider.colors.backgroundLight,
        minHeightContainer = themeProvider.spacing.small
    ) {
        // Arguments are passed by position, so their order must match the parameter order of
        // InstallmentsSelectorColumnComposable.
        InstallmentsSelectorColumnComposable(
            onBack,
            themeProvider,
            paymentMethod,
            isLoan,
            uiState,
            onAction
        )
    }
}


/**
 * Selection is by position: an item is marked selected only when selectedIndex equals its index,
 * so a negative or out-of-range index marks nothing as selected.
 */
@Composable
internal fun InstallmentsList(
    items: List<InstallmentOption>,
    selectedIndex: Int,
    isLoan: Boolean,
    onAction: (InstallmentsSelectorActions) -> Unit,
    themeProvider: ThemeProvider,
    modifier: Modifier,
    onContinuePress: () -> Unit
) {
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(themeProvider.spacing.xxSmall),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The item parameter is ignored and items[index] is read instead, which gives the same
        // element; the index is also what the selection action carries.
        itemsIndexed(items) { index, _ ->
            val option = items[index]
            InstallmentItem(
                option = option,
                isSelected = selectedIndex == index,
                isLoan = isLoan,
                onAction = { onAction(InstallmentsSelectorActions.InstallmentSelected(index, option)) },
                onContinuePress = onContinuePress,
            )
        }
    }
}

/**
 * The handler runs each time uiEvent changes to a different value, including null; an event equal
 * to the previous one does not run it again.
 */
@Composable
fun HandleUiEvents(
    uiEvent: InstallmentsSelectorEvent?,
    callbacks: NavigationCallbacks
) {
    LaunchedEffect(uiEvent) {
        NavigationEventHandler(
            uiEvent = uiEvent,
            navigationCallback = callbacks
        ).invoke()
    }
}

@Composable
fun InstallmentItem(
    option: InstallmentOption,
    isSelected: Boolean,
    isLoan: Boolean,
    onAction: () -> Unit,
    onContinuePress: () -> Unit,
) {
    val installment = option.installment
    // The monthly amount is a decoded prefix followed by the formatted per-installment amount; the
    // final value further down is built the same way from totalAmount.
    val monthlyAmount = StringDecoder.decode("GspM") + FormatUtils.formatMoney(installment.amount)
    val description = FormatUtils.formatLabelForInstallmentSelector(installment.label)
    // Interest-free only when the financial cost is exactly 0.0 and realQuantity is at least 1;
    // for example, cost 0.0 with 3 installments gives true and finalCost null, while cost 45.5
    // gives a decoded prefix, the formatted rate and "%".
    val isWithOutInterest = option.totalFinancialCost == 0.0 && installment.realQuantity >= 1
    val finalCost =
        if (isWithOutInterest.not()) StringDecoder.decode("GspY") +
            "${FormatUtils.formatInterestRates(option.totalFinancialCost)}%"
        else null

    val accessibilityLabel = createAccessibilityLabel(option)
    // The selected or not-selected phrase is resolved on each recomposition, so it follows
    // isSelected.
    val thisButtonSelected = stringResource(
        id = if (isSelected) R.string.a11y_selected else R.string.a11y_not_selected
    )
    // The spoken label is the option description, then a decoded separator, then the selection
    // state.
    val fullAccessibilityLabel = "$accessibilityLabel${StringDecoder.decode("Gspz")}$thisButtonSelected"

    // Custom accessibility action: selects the option and continues
    val actionLabel = {
        onAction()
        onContinuePress()
        true
    }

    // A tap only calls onAction, which selects the option, while the custom accessibility action
    // selects and then continues and returns true to report that it was handled.
    RadioButtonFee(
        amounts = RadioButtonFeeModel(
            mainValue = monthlyAmount,
            installments = installment.realQuantity.toString(),
            description = description,
            finalValue = StringDecoder.decode("GspM") + FormatUtils.formatMoney(option.totalAmount),
            cycleTotalText = finalCost,
            isWithOutInterest = isWithOutInterest,
            isLoan = isLoan,
            label = fullAccessibilityLabel,
        ),
        isSelected = isSelected,
        onAction = onAction,
        modifier = Modifier.semantics {
            // One custom action with a decoded label is set here, and it runs the
            // select-then-continue lambda.
            customActions = listOf(
                CustomAccessibilityAction(
                    label = StringDecoder.decode("GspC"),
                    action = actionLabel,
                )
            )
        },
    )
}

/**
 * Builds the spoken description of an option from cent amounts and a singular or plural word,
 * using the same interest-free rule as InstallmentItem so the spoken and visible versions agree.
 */
@Composable
private fun createAccessibilityLabel(option: InstallmentOption): String {
    val installment = option.installment
    val quantity = installment.realQuantity
    // Only a quantity of exactly 1 gets the first text; every other quantity, 0 included, gets the
    // second.
    val panelsText = if (quantity == 1) {
        StringDecoder.decode("Gsp5")
    } else {
        StringDecoder.decode("Gspb")
    }
    val amount = FormatUtils.formatCentsForAccessibility(installment.amount)
    val finalAmount = FormatUtils.formatCentsForAccessibility(option.totalAmount)
    val isInterestFree = option.totalFinancialCost == 0.0 && quantity >= 1

    // The interest-free template takes four arguments; the other template adds the formatted
    // financial cost as a fifth.
    val baseContent = if (isInterestFree) {
        stringResource(
            R.string.a11y_installment_interest_free,
            quantity,
            panelsText,
            amount,
            finalAmount,
        )
    } else {
        val cft = FormatUtils.formatInterestRates(option.totalFinancialCost)
        stringResource(
            R.string.a11y_installment_with_cft,
            quantity,
            panelsText,
            amount,
            finalAmount,
            cft,
        )
    }

    // A non-empty installment label is put in front of the base content through a wrapping
    // template; a null or empty label returns the base content unchanged.
    return if (!installment.label.isNullOrEmpty()) {
        stringResource(
            R.string.a11y_installment_with_label,
            installment.label ?: StringDecoder.decode("Gsp8"),
            baseContent,
        )
    } else {
        baseContent
    }
}

/**
 * The title is chosen by the type field; only LOAN and CREDIT have string resources, and all other
 * types get a decoded fallback.
 */
@Composable
fun getPaymentMethodTitle(paymentMethod: PaymentMethod): String = 
    when (paymentMethod.type) {
        PaymentMethod.LOAN -> stringResource(R.string.with_your_credit)
        PaymentMethod.CREDIT -> stringResource(R.string.withCard)
        else -> StringDecoder.decode("GspU")
    }

/**
 * Chooses by runtime subtype rather than by the type field, reading a different image property for
 * each subtype; it is not composable, so it can be called outside composition.
 */
fun getPaymentMethodImage(paymentMethod: PaymentMethod) = 
    when (paymentMethod) {
        is Loan -> paymentMethod.bankLogo
        is CardsCard -> paymentMethod.issuerRoundLogo
        is Account -> paymentMethod.bankImageUrl
        else -> StringDecoder.decode("Gsp9")
    }

/**
 * The spoken description has the bank name, a type word and the last digits joined by decoded
 * connectors; it differs from getPaymentMethodDescription only in those decoded pieces, so any new
 * subtype must be added to both.
 */
@Composable
fun getPaymentMethodDescriptionAccessibility(paymentMethod: PaymentMethod): String = 
    when (paymentMethod) {
        is CardsCard -> "${paymentMethod.bank} ${
            when (paymentMethod.type) {
                PaymentMethod.CREDIT -> stringResource(R.string.credit)
                PaymentMethod.DEBIT -> stringResource(R.string.debit)
                else -> StringDecoder.decode("Gsp2")
            }
        }${StringDecoder.decode("Gsp4")}${paymentMethod.lastDigits}"
        
        is Account -> "${paymentMethod.bankName} ${
            when (paymentMethod.accountType) {
                PaymentMethod.CURRENT -> stringResource(R.string.account_card_item_current)
                PaymentMethod.SAVINGS -> stringResource(R.string.account_card_item_savings)
                else -> StringDecoder.decode("Gsp2")
            }
        }${StringDecoder.decode("Gsp1")}${paymentMethod.lastDigits}"

        is Loan -> paymentMethod.bankName + StringDecoder.decode("Gspl")
        else -> StringDecoder.decode("Gsp2")
    }

/**
 * The visible description follows the same branches as the accessibility version, and unknown
 * subtypes or types fall back to a decoded string.
 */
@Composable
fun getPaymentMethodDescription(paymentMethod: PaymentMethod): String = 
    when (paymentMethod) {
        is CardsCard -> "${paymentMethod.bank} ${
            when (paymentMethod.type) {
                PaymentMethod.CREDIT -> stringResource(R.string.credit)
                PaymentMethod.DEBIT -> stringResource(R.string.debit)
                else -> StringDecoder.decode("GspN")
            }
        }${StringDecoder.decode("Gspn")}${paymentMethod.lastDigits}"

        is Account -> "${paymentMethod.bankName} ${
            when (paymentMethod.accountType) {
                PaymentMethod.CURRENT -> stringResource(R.string.account_card_item_current)
                PaymentMethod.SAVINGS -> stringResource(R.string.account_card_item_savings)
                else -> StringDecoder.decode("GspN")
            }
        }${StringDecoder.decode("Gspq")}${paymentMethod.lastDigits}"

        is Loan -> paymentMethod.bankName + StringDecoder.decode("Gspp")
        else -> StringDecoder.decode("GspN")
    }

@DevicesPreview
@Composable
fun PrevInstallmentSelector() {
    val mockTheme = initMockThemeProviderForPreview()

    // Sample data
    val sampleCard = createMockCard()
    // orEmpty turns null installments into an empty list, and index 0 preselects the first mock
    // option.
    val sampleInstallments = InstallmentsData(
        installmentOptions = sampleCard.installments.orEmpty(),
        selectedInstalmentIndex = 0
    )

    // Sample UI state
    val sampleUiState = InstallmentsSelectorUiState(
        sampleInstallments,
        false,
        true,
        false,
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The mock card's type is CREDIT, so isLoan is false and the preview shows the non-loan
        // layout.
        InstallmentsContent(
            uiState = sampleUiState,
            paymentMethod = sampleCard,
            isLoan = sampleCard.type == PaymentMethod.LOAN,
            onBack = {},
            onAction = {},
            themeProvider = mockTheme
        )
    }
}

/**
 * The type and installments are set after construction, as mutable properties of the card.
 */
private fun createMockCard(): CardsCard {
    val mockCard = CardsCard(
        bank = StringDecoder.decode("GspH"),
        lastDigits = StringDecoder.decode("GspQ"),
        bankLogo = StringDecoder.decode("Gspa")
    )
    mockCard.type = PaymentMethod.CREDIT
    // The second option has a totalFinancialCost of 0.0 but a totalCFT of 100, so it still counts
    // as interest-free, because only totalFinancialCost is checked.
    mockCard.installments = arrayListOf(
        InstallmentOption(
            refresh = StringDecoder.decode("GspF"),
            totalFinancialCost = 0.0,
            totalCFT = 0.0,
            totalTEM = 0.0,
            totalAmount = 2000.00,
            installment = Installments(
                id = 1,
                amount = 2000.00,
                quantity = 1,
                label = StringDecoder.decode("Gspy")
            )
        ),
        InstallmentOption(
            refresh = StringDecoder.decode("Gsp3"),
            totalFinancialCost = 0.0,
            totalCFT = 100.00,
            totalTEM = 0.0,
            totalAmount = 3100.0,
            installment = Installments(
                id = 3,
                amount = 1000.00,
                quantity = 3,
                label = StringDecoder.decode("GspX")
            )
        )
    )
    return mockCard
}
