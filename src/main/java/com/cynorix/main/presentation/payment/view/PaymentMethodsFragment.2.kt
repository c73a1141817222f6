/*
 * Shows the payment methods as a horizontal carousel that snaps one item at a time, and keeps the
 * payment carried in the navigation arguments in step with the item on screen. After layout,
 * getPaymentMethods builds the adapter and starts the first selection. onSnapPositionChange then
 * rewrites safeArgs.payment (method, totals, installment fields, rewards) and refreshes the type
 * label, amount, reward banner, loyalty banner and promo tooltip. The Next button sends the same
 * mutated payment to a CVV request, the installment selector, the confirm screen or an intentions
 * call, based on the method type. lsPaymentMethods, numpadTotalAmount and
 * viewModel.indexPaymentMethodSelected are shared by nearly every method, so the two lateinit
 * fields must be assigned, in onViewCreated, before the first snap change runs.
 */
package com.cynorix.main.presentation.payment.view

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.navigation.NavDirections
import androidx.navigation.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.cynorix.main.R
import com.cynorix.main.data.datasource.remote.RemoteErrorLogger
import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.data.model.accounts.Account
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.installments.InstallmentOption
import com.cynorix.main.data.model.installments.Installments
import com.cynorix.main.data.model.intentions.IntentionsRequest
import com.cynorix.main.data.model.intentions.IntentionsResponse
import com.cynorix.main.data.model.intentions.PaymentMethodIntentions
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.qr.QrInstallments
import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.data.model.rewards.RewardResponse
import com.cynorix.main.databinding.FragmentPaymentMethodsBinding
import com.cynorix.main.extensions.forEachNotNull
import com.cynorix.main.extensions.setUpAccessibilityActionForButton
import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.presentation.components.recyclerviewitemdecoration.PaymentMethodsItemDecoration
import com.cynorix.main.presentation.helper.ErrorHelper
import com.cynorix.main.presentation.model.ErrorResources
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel
import com.cynorix.main.presentation.model.styles.AccountBackgroundThemeStyle
import com.cynorix.main.presentation.model.styles.AccountCardAmountLabelThemeStyle
import com.cynorix.main.presentation.model.styles.AccountCardAmountThemeStyle
import com.cynorix.main.presentation.model.styles.AccountCardLastDigitsThemeStyle
import com.cynorix.main.presentation.model.styles.AccountFavoriteIconThemeStyle
import com.cynorix.main.presentation.model.styles.AccountTagNotAvailableThemeStyle
import com.cynorix.main.presentation.model.styles.AccountViewHolderThemeStyle
import com.cynorix.main.presentation.model.styles.AmountTagNotAvailableThemeStyle
import com.cynorix.main.presentation.model.styles.AvailableInInstallmentsThemeStyle
import com.cynorix.main.presentation.model.styles.AvailableInOnePaymentThemeStyle
import com.cynorix.main.presentation.model.styles.CardDetailsThemeStyle
import com.cynorix.main.presentation.model.styles.CardExpirationThemeStyle
import com.cynorix.main.presentation.model.styles.CardFavoriteIconThemeStyle
import com.cynorix.main.presentation.model.styles.CardLastDigitsThemeStyle
import com.cynorix.main.presentation.model.styles.CardTypeThemeStyle
import com.cynorix.main.presentation.model.styles.CardViewHolderThemeStyle
import com.cynorix.main.presentation.model.styles.InstallmentsAmountDecimalThemStyle
import com.cynorix.main.presentation.model.styles.InstallmentsAmountIntegerThemStyle
import com.cynorix.main.presentation.model.styles.LoanBottomSheetThemeStyle
import com.cynorix.main.presentation.model.styles.LoanProductNameThemeStyle
import com.cynorix.main.presentation.model.styles.LoanRewardTooltipThemeStyle
import com.cynorix.main.presentation.model.styles.LoanTagNotAvailableThemeStyle
import com.cynorix.main.presentation.model.styles.LoanViewHolderThemeStyle
import com.cynorix.main.presentation.model.styles.MoneySymbolInstallmentsThemeStyle
import com.cynorix.main.presentation.model.styles.MoneySymbolOnePaymentThemeStyle
import com.cynorix.main.presentation.model.styles.OnePaymentAmountDecimalThemeStyle
import com.cynorix.main.presentation.model.styles.OnePaymentAmountIntegerThemeStyle
import com.cynorix.main.presentation.model.styles.TagNotAvailableThemeStyle
import com.cynorix.main.presentation.payment.adapter.PaymentMethodAdapter
import com.cynorix.main.presentation.payment.adapter.PaymentMethodAdapterThemeStyle
import com.cynorix.main.presentation.payment.listener.SnapOnScrollListener
import com.cynorix.main.presentation.payment.listener.attachSnapHelperWithListener
import com.cynorix.main.presentation.payment.viewmodel.PaymentMethodsViewModel
import com.cynorix.main.presentation.theme.MPTheme
import com.cynorix.main.utils.DeviceUtils
import com.cynorix.main.utils.FeedbackUtils
import com.cynorix.main.utils.FormatUtils
import com.cynorix.main.utils.InstallmentUtils
import com.cynorix.main.utils.NumpadUtils
import com.cynorix.main.utils.PaymentUtils
import com.cynorix.main.utils.StatusBarUtils
import app.strings.StringDecoder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as its own snap listener, so carousel scrolls call onSnapPositionChange, and as the
 * adapter's eye-click listener for account and card items.
 */
internal class PaymentMethodsFragment : BaseFragment<FragmentPaymentMethodsBinding>(),
    SnapOnScrollListener.OnSnapPositionChangeListener, PaymentMethodAdapter.OnEyeClickListener {

    /**
     * Injected view model that owns the payment method list, the selected index, the rewards list
     * and the LiveData streams observed below.
     */
    internal val viewModel: PaymentMethodsViewModel by viewModel()
    /**
     * Navigation arguments; their payment object is written to by many methods here (method,
     * totalAmount, installment, rewards, idIntention) and is then handed to the next destination.
     */
    internal val safeArgs: PaymentMethodsFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated before getPaymentMethods, because the first snap change calls
     * setTotalAmountOnPaymentMethodChange, which reads this field.
     */
    private lateinit var numpadTotalAmount: NumpadUtils

    // Adapter declarado como variable de clase para poder comunicarse con él (notifyDataSetChanged)
    internal var paymentMethodAdapter: PaymentMethodAdapter? = null
    /**
     * Assigned in getPaymentMethods and passed to the adapter, so an index into this list is also
     * an adapter position and a carousel snap position.
     */
    internal lateinit var lsPaymentMethods: List<PaymentMethod>
    /**
     * Once true, checkForTooltipPromo keeps the promo tooltip hidden for every later selection
     * while this fragment instance lives; set by a tooltip tap or when the selected method already
     * has a promo.
     */
    private var tooltipPromoPressed = false

    /**
     * Error destination for unauthorized responses; navDirectionToError lets an unsupportedReason
     * from the view model replace the general error title.
     */
    override val navDirectionsToUnAuthorizedScreen: NavDirections
        get() = navDirectionToError(R.string.general_error_title)

    override fun getViewBinding() = FragmentPaymentMethodsBinding.inflate(layoutInflater)

    /**
     * Rebinds every account item the view model tracks, passing the account as the change payload;
     * the safe cast gives a null payload if a tracked position does not hold an Account.
     */
    override fun onAccountEyeClick() {
        viewModel.positionListOfAccounts.forEach { position ->
            val account = lsPaymentMethods[position] as? Account
            // notifyItemChanged with a payload lets the adapter do a partial rebind instead of a
            // full one.
            paymentMethodAdapter?.notifyItemChanged(position, account)
        }
    }

    /**
     * Rebinds every tracked card position with no payload, then asks the view model for details of
     * the currently selected method, which report back through CardDetailsCallback.
     */
    override fun onCardEyeClick() {
        viewModel.positionListOfCards.forEach { position ->
            paymentMethodAdapter?.notifyItemChanged(position)
        }
        // Uses indexPaymentMethodSelected, which onSnapPositionChange keeps up to date, so the
        // details fetched are for the card now on screen.
        viewModel.getCardDetails(
            lsPaymentMethods[viewModel.indexPaymentMethodSelected],
            viewModel.indexPaymentMethodSelected,
            CardDetailsCallback(this) // Pasar la instancia de la clase externa
        )
    }

    /**
     * Clears the session back-navigation flag, so evaluateNavigation skips its check only for the
     * view creation that follows a back navigation and not for later visits.
     */
    override fun onPause() {
        super.onPause()
        MODOPagosSource.session.isBackNavigation = false
    }

    /**
     * Central handler run for every selection change: from the snap helper, from
     * selectCarouselPosition on first display and from a promo tooltip tap. The order matters: the
     * per-type branch writes the label, then handlePaymentMethodsNotAvailable may change its
     * visibility again, and handleHumanInteraction runs last so its hiding rule wins.
     */
    override fun onSnapPositionChange(position: Int) {
        // An empty list leaves the screen untouched, which also avoids indexing into it.
        if (lsPaymentMethods.isNotEmpty()) {
            // Actualiza el índice de la tarjeta seleccionada al hacer scroll
            viewModel.indexPaymentMethodSelected = position
            // Local alias for the binding, used by the loan branch and the page indicator below.
            val carouselBinding = binding
            // Actualiza el método de pago seleccionado en el intento (payment)
            safeArgs.payment.method = lsPaymentMethods[position]
            setAmplitudeValuesOnPaymentMethodChange(position)
            // The method was assigned from the list just above, so every branch and every later
            // step reads the new selection; types not listed here skip the label step.
            when (safeArgs.payment.method?.type) {
                PaymentMethod.ACCOUNT -> {
                    paymentMethodAccount()
                }

                PaymentMethod.DEBIT -> {
                    paymentMethodDebit()
                }

                PaymentMethod.CREDIT -> {
                    // The non-null assertion holds because payment.method was just set from a list
                    // element.
                    paymentMethodCredit(safeArgs.payment.method!!)
                }

                PaymentMethod.LOAN -> {
                    paymentMethodLoan(safeArgs.payment.method!!)
                    // For loans the label is set invisible with a decoded text right after
                    // paymentMethodLoan; for an enabled loan with enough funds,
                    // handlePaymentMethodsNotAvailable below makes it visible again.
                    carouselBinding.tvInATypePayment.visibility = View.INVISIBLE
                    carouselBinding.tvInATypePayment.text = StringDecoder.decode("Gs7CX")
                }
            }
            // Resets the displayed total to originalAmount plus cashout, undoing any amount an
            // earlier selection applied.
            setTotalAmountOnPaymentMethodChange()
            // Turns Next off for a disabled or underfunded method, or on again otherwise.
            handlePaymentMethodsNotAvailable(position)
            carouselBinding.pageIndicator.setIndex(position)
            // Runs after payment.method has been updated, because getRewards picks its branch from
            // that field.
            getRewards(position)
            setLoyalty()
            checkForTooltipPromo(position)
            // Runs last so the QR flag that hides the label overrides every visibility set above.
            handleHumanInteraction()
        }
    }

    /**
     * An enabled loan goes through getInstallments and its label is hidden with GONE; a disabled
     * loan gets the loan label from hideChevron and stays INVISIBLE so it keeps its space.
     */
    private fun paymentMethodLoan(
        item: PaymentMethod,
    ) {
        if (item.enabled) {
            // The cast throws ClassCastException if an item of type LOAN is not a Loan instance.
            getInstallments(item as Loan)
            binding.tvInATypePayment.visibility = View.GONE
        } else {
            hideChevron(PaymentMethod.LOAN)
            binding.tvInATypePayment.visibility = View.INVISIBLE
        }
    }

    /**
     * An enabled credit card fills its installment label through getInstallments; a disabled one
     * gets the plain credit label, or the QR installment, from hideChevron.
     */
    private fun paymentMethodCredit(item: PaymentMethod) {
        if (item.enabled) {
            // Casts to CardsCard; an item of type CREDIT that is another class throws here.
            getInstallments(item as CardsCard)
        } else {
            hideChevron(PaymentMethod.CREDIT)
        }
    }

    /**
     * Debit has no installments, so it only sets the debit label and clears installment fields.
     */
    private fun paymentMethodDebit() {
        hideChevron(PaymentMethod.DEBIT)
    }

    /**
     * Accounts only set the transfer label and clear installment fields.
     */
    private fun paymentMethodAccount() {
        hideChevron(PaymentMethod.ACCOUNT)
    }

    /**
     * Updates the shared analytics event properties for the new selection: its position, a swipe
     * counter and a collection of ids of enabled cards and accounts that were shown.
     */
    private fun setAmplitudeValuesOnPaymentMethodChange(position: Int) {
        val eventProperty = AnalyticsHelper.eventProperty

        eventProperty.paymentMethodPosition = position
        // Incrementar contador de swipes
        if (position == 0) {
            eventProperty.swipesCounter
        } else {
            // Every selection at a position other than 0 adds one, including the first automatic
            // one. Example: selecting index 2, then 0, then 1 adds 2, because position 0 leaves
            // the counter as it was.
            eventProperty.swipesCounter = eventProperty.swipesCounter + 1
        }
        // Loans and disabled methods add no id.
        if (lsPaymentMethods[position] is CardsCard && lsPaymentMethods[position].enabled) {
            val cardsCard = lsPaymentMethods[position] as CardsCard
            eventProperty.counterUniquePaymentMethodList.add(cardsCard.cardId)
        } else if (lsPaymentMethods[position] is Account && lsPaymentMethods[position].enabled) {
            val account = lsPaymentMethods[position] as Account
            // An account with a null id adds a decoded placeholder string instead.
            eventProperty.counterUniquePaymentMethodList.add(
                account.id ?: StringDecoder.decode("Gs7Cd")
            )
        }
    }


    /**
     * Only subscriptions change the merchant header: a payment-method update shows an alert with
     * the subscribe-charge text, and any other subscription shows the per-month installment text.
     */
    private fun setupSubscriptionIfNeeded() {
        if (safeArgs.payment.isSubscription) {
            // Comparing with true treats a null updatePaymentMethod the same as false.
            if (safeArgs.payment.updatePaymentMethod == true) {
                binding.merchantInfo.loadAlertMessage(
                    requireActivity().getString(R.string.subscribe_charge_tooltip),
                    StringDecoder.decode("Gs7Co")
                )
            } else {
                binding.merchantInfo.showInstallmentsSelected(requireActivity().getString(R.string.per_month))
            }
        }
    }

    /**
     * Setup order matters: the theme and observers come first, numpadTotalAmount must exist before
     * getPaymentMethods starts the first snap change, and evaluateNavigation runs last, after the
     * screen is fully set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sends a focus event to the back button so accessibility services start reading from the
        // header.
        binding.headerView.backButton?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        binding.root.setBackgroundColor(getMPTheme().colors.backgroundLight)
        // The loader stays hidden until startLoadingButtonIfNeeded(true) is called.
        binding.includeLoader.root.visibility = View.GONE
        setupComponents()
        observeUiStateCVV()
        observeCvvType()
        observeTooltipState()
        loadRecipientDescription()

        // Inicializamos la utilidad del numpad
        numpadTotalAmount = NumpadUtils(
            null,
            requireContext(),
        ).also { utils ->
            utils.bindTextViews(
                tvSymbol = binding.merchantInfo.totalAmountView.tvSymbol,
                tvAmountInteger = binding.merchantInfo.totalAmountView.tvInteger,
                tvAmountComma = binding.merchantInfo.totalAmountView.tvComma,
                tvAmountDecimals = binding.merchantInfo.totalAmountView.tvDecimal,
                tvDescribeAmount = binding.merchantInfo.totalAmountView.describeAmount,
            )

            // Shows the total plus cashout; for example, totalAmount 10000 with cashout 2500 shows
            // 12500, and cleanDecimal gets the same sum.
            utils.setValue(safeArgs.payment.totalAmount + safeArgs.payment.cashout)
            utils.cleanDecimal(safeArgs.payment.totalAmount + safeArgs.payment.cashout)
            utils.setCurrencySymbol(safeArgs.payment.currencySymbol)
        }
        getPaymentMethods()
        // The spoken description is a decoded prefix followed by totalAmount alone; cashout is not
        // added into it.
        binding.merchantInfo.totalAmountView.describeAmount.contentDescription =
            "${StringDecoder.decode("Gs7CN")}${FormatUtils.formatCentsForAccessibility(safeArgs.payment.totalAmount)}"
        handleHumanInteraction()
        addBtnNextListeners()
        adjustViewsBasedOnScreenSize()
        evaluateNavigation()
    }

    /**
     * Unless the session marks a back navigation, observes the simplified-flow flag and then asks
     * the view model to evaluate it. Observing before evaluation lets SimplifiedFlowHandler
     * receive the result; both branches yield Unit, which lets the if act as the expression body.
     */
    private fun evaluateNavigation(): Unit =
        if (MODOPagosSource.session.isBackNavigation) {
            // Stay on the same screen.
        } else {
            viewModel.isPaymentSimplifiedFlow.observe(
                viewLifecycleOwner,
                LiveDataObserverAdapter(SimplifiedFlowHandler(this))
            ).also { viewModel.evaluateNavigation(safeArgs.payment) }
        }

    /**
     * On devices DeviceUtils reports as small, sets the top margin of three views to 2 raw pixels
     * (not dp). Each cast requires the view's parent to be a ConstraintLayout, or it throws.
     */
    private fun adjustViewsBasedOnScreenSize() {
        val isSmallDevice = DeviceUtils.isSmallDevice(requireActivity())

        // Adjust tvBuyAmount
        if (isSmallDevice) {
            val tvBuyAmount = binding.merchantInfo.binding.includeBuyAmount.tvBuyAmount
            val tvBuyAmountParams = tvBuyAmount.layoutParams as ConstraintLayout.LayoutParams
            tvBuyAmountParams.topMargin = 2
            tvBuyAmount.layoutParams = tvBuyAmountParams

            // Adjust tvWithdrawCash
            val tvWithdrawCash = binding.merchantInfo.binding.includeWithdrawCash.tvWithdrawCash
            val tvWithdrawCashParams = tvWithdrawCash.layoutParams as ConstraintLayout.LayoutParams
            tvWithdrawCashParams.topMargin = 2
            tvWithdrawCash.layoutParams = tvWithdrawCashParams

            // Adjust rewardBanner
            val rewardBanner = binding.rewardBanner
            val rewardBannerParams = rewardBanner.layoutParams as ConstraintLayout.LayoutParams
            rewardBannerParams.topMargin = 2
            rewardBanner.layoutParams = rewardBannerParams
        }
    }

    /**
     * The cashout breakdown appears only when cashout is above zero; zero or a negative value
     * hides it.
     */
    private fun setupCashout() {
        if (safeArgs.payment.cashout > 0) {
            binding.merchantInfo.showCashout(safeArgs.payment.totalAmount, safeArgs.payment.cashout)
        } else {
            binding.merchantInfo.hideCashout()
        }
    }

    /**
     * Hosts Compose content, in the screen's theme, inside recipientDescription: a full-height
     * column arranged to the bottom.
     */
    private fun loadRecipientDescription() {
        binding.recipientDescription.setContent {
            MPTheme {
                // Fondo de la pantalla
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(),
                    verticalArrangement = Arrangement.Bottom
                ) {


                }
            }
        }
    }

    /**
     * Loads the list and shares it with analytics, then builds the carousel. Item size comes from
     * the root view's width, so building waits until that width is known.
     */
    private fun getPaymentMethods() {
        lsPaymentMethods = viewModel.getLsPaymentMethods()
        AnalyticsHelper.eventProperty.lsPaymentMethod = lsPaymentMethods
        binding.btNext.visibility = View.VISIBLE

        val rootView = binding.root
        // A view that is laid out with no pending layout request already has its final width, so
        // the carousel can be built at once.
        if (rootView.isLaidOut && !rootView.isLayoutRequested) {
            // La vista ya está lista.
            addPaymentMethods()
            setupCashout()
            // The indicator size is set before selectCarouselPosition sets its index.
            binding.pageIndicator.setSize(lsPaymentMethods.size)
            // Fires the first onSnapPositionChange, which needs the adapter and numpadTotalAmount
            // to be in place already.
            selectCarouselPosition()
            setUpTooltipPromo()
        } else {
            // Waits for the next layout pass to get a real width; the listener removes itself on
            // its first call, so the setup runs once.
            rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                ) {
                    // 1. Dejar de escuchar INMEDIATAMENTE para evitar llamadas múltiples.
                    v!!.removeOnLayoutChangeListener(this)

                    // 2. Ejecutar el código ahora; la vista ya está lista.
                    addPaymentMethods()
                    setupCashout()
                    binding.pageIndicator.setSize(lsPaymentMethods.size)
                    selectCarouselPosition()
                    setUpTooltipPromo()
                }
            })
        }
    }

    /**
     * Configura el tamaño del carrusel (recycler view) basado en el ancho de la vista raíz
     * y los [itemDecoratorMargin] que se aplican a cada lado de los elementos.
     *
     * @param itemDecoratorMargin Margen (en píxeles) aplicado a cada lado del elemento.
     * @return Un objeto [ViewGroup.LayoutParams] con el ancho y el alto del carrusel (recycler view).
     */
    private fun getCarouselParams(itemDecoratorMargin: Int): ViewGroup.LayoutParams {
        // Configurar el tamaño del contenedor
        return ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            // Example: root width 1080 px and margin 24 px give width 1080 - 48 = 1032, and height
            // 1032 × 0.6628571429 ≈ 684.07, truncated to 684.
            width = binding.root.width - (itemDecoratorMargin * 2)
            height = (width * 0.6628571429).toInt()
        }
    }

    /**
     * Builds a new adapter over lsPaymentMethods and wires up the carousel. The same decoration
     * margin is used for the decoration and for the item width, so one item plus its margins spans
     * the root width.
     */
    private fun addPaymentMethods() {
        val itemDecoratorMargin = resources.getDimensionPixelSize(R.dimen.payment_method_item_decoration_margin)
        val carouselParams = getCarouselParams(itemDecoratorMargin)
        val itemDecorator = PaymentMethodsItemDecoration(
            resources.getDimensionPixelSize(R.dimen.item_decoration_margin_horizontal),
            itemDecoratorMargin
        )

        // 1. Crear la nueva instancia del adapter y asignarla a la variable de clase
        paymentMethodAdapter = PaymentMethodAdapter(
            paymentMethods = lsPaymentMethods,
            bankName = getBankName(),
            entity = StringDecoder.decode("Gs7z3"),
            paymentMethodAdapterThemeStyle = getPaymentMethodAdapterThemeStyle(),
            carouselParams = carouselParams,
            eyeClickListener = this,
        )

        // 2. Configurar el RecyclerView y asignar el adapter
        binding.recyclerCarousel.apply {
            // Horizontal, not reversed: adapter position 0 is the leftmost item, matching indexes
            // in lsPaymentMethods.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = paymentMethodAdapter
            addItemDecoration(itemDecorator)
            isNestedScrollingEnabled = false
            // Item changes do not resize the RecyclerView itself, so it can skip re-measuring
            // itself on adapter updates.
            setHasFixedSize(true)
            // PagerSnapHelper settles on one item per fling, and the listener turns each settled
            // position into an onSnapPositionChange call.
            attachSnapHelperWithListener(
                PagerSnapHelper(),
                onSnapPositionChangeListener = this@PaymentMethodsFragment
            )
        }
        // Configurar accessibility después de crear el adapter
        setupAccessibilityForPaymentMethods()
    }

    /**
     * Styles the promo tooltip; whether it is shown is decided per selection in
     * checkForTooltipPromo.
     */
    private fun setUpTooltipPromo() {
        binding.tooltipPromo.apply {
            val mpTheme = getMPTheme()
            val tooltipTitle = getString(R.string.tooltip_promo_with_payment_method_title)
            setText(tooltipTitle)
            setThemeStyle(
                rectColor = mpTheme.colors.yellowDefault,
                messageColor = Color.BLACK,
                diamondResource = R.drawable.ic_diamond_modo_sdk,
                lottieResource = R.raw.manito_lottie
            )
        }
    }

    /**
     * Wires the Next button. The click is dropped while isClickable is false; the first click sets
     * it to false to block repeated taps, and only startLoadingButtonIfNeeded(false) or a new view
     * creation turns it back on.
     */
    private fun addBtnNextListeners() {
        binding.btNext.apply {
            setOnClickListener {
                if (!isClickable) return@setOnClickListener
                isClickable = false
                // Puts the payment, as it is now, into the analytics properties before the click
                // event is logged.
                AnalyticsHelper.eventProperty.payment = safeArgs.payment
                AnalyticsHelper.logEventByName(StringDecoder.decode("Gs7zF"))
                handleNavigationByPaymentMethod()
            }
            contentDescription = getString(R.string.continuar)
            isClickable = true
            isFocusable = true
        }
    }

    /**
     * Each carousel item that attaches, including recycled ones that reattach, gets an
     * accessibility action linked to btNext, so screen reader users can reach Next from the item.
     */
    private fun setupAccessibilityForPaymentMethods() {
        binding.recyclerCarousel.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(child: View) {
                // Configurar la acción personalizada cuando se adjunta cada child
                child.setUpAccessibilityActionForButton(binding.btNext)
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                // No necesitamos limpiar nada aquí
            }
        })
    }

    /**
     * Shows originalAmount plus cashout again, then resets totalAmount to originalAmount when the
     * simplified flow is off.
     */
    private fun setTotalAmountOnPaymentMethodChange() {
        numpadTotalAmount.setValue(safeArgs.payment.originalAmount + safeArgs.payment.cashout)
        numpadTotalAmount.cleanDecimal(safeArgs.payment.originalAmount + safeArgs.payment.cashout)
        numpadTotalAmount.setCurrencySymbol(safeArgs.payment.currencySymbol)

        // A null LiveData value, before the view model has set the flag, fails the false check and
        // leaves totalAmount as it is.
        if (viewModel.isPaymentSimplifiedFlow.value == false) // outside the simplified flow the total is reset to the original amount
            safeArgs.payment.totalAmount = safeArgs.payment.originalAmount
    }

    /**
     * A disabled method, or one flagged for insufficient funds, disables Next; otherwise Next is
     * enabled and the type label shown.
     */
    private fun handlePaymentMethodsNotAvailable(idx: Int) {
        if (!lsPaymentMethods[idx].enabled || lsPaymentMethods[idx].insufficientFunds) {
            noAllowThePayment()
        } else {
            // Si el método de pago está disponible, se habilita el botón y se muestra el texto del tipo de pago
            binding.btNext.isEnabled = true
            binding.tvInATypePayment.visibility = View.VISIBLE
        }
    }

    /**
     * Disables Next and hides the label while keeping its space.
     */
    private fun noAllowThePayment() {
        binding.btNext.isEnabled = false
        // Trabajamos con 'INVISIBLE' para que ocupe el sitio y no afecte al diseño
        binding.tvInATypePayment.visibility = View.INVISIBLE
    }

    /**
     * Sets the payment-type label for the given type and clears installment fields. A null or
     * unknown type matches no branch, but the final QR check still applies.
     */
    private fun hideChevron(type: String?) {
        if (type == PaymentMethod.CREDIT) {
            val qrResponse = MODOPagosSource.session.qrResponse
            // A credit card whose QR response has financing off and an installment plan gets that
            // plan stored on the payment; the label text and visibility are left unchanged in that
            // case.
            if (!qrResponse.installmentsFinancingEnable && qrResponse.installments != null) {
                showQrInstallment(qrResponse.installments!!)
            } else {
                binding.tvInATypePayment.visibility = View.VISIBLE
                binding.tvInATypePayment.text = context?.getText(R.string.inACreditPayment)
                clearInstallmentInfo()
            }
        } else if (type == PaymentMethod.DEBIT) {
            binding.tvInATypePayment.visibility = View.VISIBLE
            binding.tvInATypePayment.text = context?.getText(R.string.inADebitPayment)
            clearInstallmentInfo()
        } else if (type == PaymentMethod.ACCOUNT) {
            binding.tvInATypePayment.visibility = View.VISIBLE
            binding.tvInATypePayment.text = context?.getText(R.string.inATransferPayment)
            clearInstallmentInfo()
        } else if (type == PaymentMethod.LOAN) {
            binding.tvInATypePayment.text = StringDecoder.decode("Gs7zk")
            binding.tvInATypePayment.visibility = View.INVISIBLE
            clearInstallmentInfo()
        }

        // When the QR response asks the user to pick a method, the label is hidden whatever branch
        // ran above.
        if (MODOPagosSource.session.qrResponse.selectPaymentMethod) {
            binding.tvInATypePayment.visibility = View.INVISIBLE
        }
    }

    /**
     * Drops the installment and the two rate labels, so a plan chosen for an earlier credit
     * selection does not stay on the payment for another method.
     */
    private fun clearInstallmentInfo() {
        safeArgs.payment.installment = null
        safeArgs.payment.cfTeaLabel = null
        safeArgs.payment.teaTnaLabel = null
    }

    /**
     * An account with a null id gets no rewards; otherwise rewards are filtered by its id. No
     * match clears payment.rewards, and a match marks rewards as applied for analytics, plays the
     * diamonds and fills the banner.
     */
    private fun processAccountRewards(idx: Int, rewardsOrdered: List<RewardResponse>) {
        val rewardsByPaymentMethod = if ((lsPaymentMethods[idx] as Account).id == null) {
            arrayListOf()
        } else {
            rewardsByPaymentMethod(
                rewardsOrdered,
                (lsPaymentMethods[idx] as Account).id.orEmpty()
            )
        }
        // getRewards has already hidden the banner and the diamonds, so the empty case only has to
        // clear the payment's rewards.
        if (rewardsByPaymentMethod.isEmpty()) {
            safeArgs.payment.rewards = listOf()
        } else {
            AnalyticsHelper.eventProperty.rewardsApplied = true
            showRewardsDiamonds(true)
            setRewardBanner(rewardsByPaymentMethod)
        }
    }

    /**
     * Same steps as processAccountRewards, keyed on the loan id.
     */
    private fun processLoanRewards(
        idx: Int,
        rewardsOrdered: List<RewardResponse>,
    ) {
        val rewardsByPaymentMethod = if ((lsPaymentMethods[idx] as Loan).id == null) {
            arrayListOf()
        } else {
            rewardsByPaymentMethod(
                rewardsOrdered,
                (lsPaymentMethods[idx] as Loan).id.orEmpty()
            )
        }
        if (rewardsByPaymentMethod.isEmpty()) {
            safeArgs.payment.rewards = listOf()
        } else {
            AnalyticsHelper.eventProperty.rewardsApplied = true
            showRewardsDiamonds(true)
            setRewardBanner(rewardsByPaymentMethod)
        }
    }

    /**
     * Debit and credit items are both cast to CardsCard and matched on cardId; the cast throws if
     * an item of those types is another class.
     */
    private fun processCreditAndDebitRewards(
        rewardsOrdered: List<RewardResponse>,
        idx: Int,
    ) {
        val rewardsByPaymentMethod: List<RewardResponse> =
            (lsPaymentMethods[idx] as CardsCard).let { card ->
                rewardsByPaymentMethod(
                    rewardsOrdered,
                    card.cardId
                )
            }
        if (rewardsByPaymentMethod.isEmpty()) {
            safeArgs.payment.rewards = listOf()
        } else {
            AnalyticsHelper.eventProperty.rewardsApplied = true
            showRewardsDiamonds(true)
            setRewardBanner(rewardsByPaymentMethod)
        }
    }

    /**
     * Stores the matched rewards on the payment. The first element is the largest, because the
     * input was sorted by descending amount and the filter keeps that order.
     */
    private fun setRewardBanner(rewardsByPaymentMethod: List<RewardResponse>) {
        safeArgs.payment.rewards = rewardsByPaymentMethod
        if (rewardsByPaymentMethod.first().totalRewardAmount == 0.0) {
            hideReward()
        } else {
            showRewards(rewardsByPaymentMethod)
        }
    }

    private fun hideReward() {
        binding.rewardBanner.visibility = View.GONE
    }

    /**
     * Shows and starts, or cancels and hides, the diamond animation; cancelling before hiding
     * stops playback that would otherwise keep running.
     */
    private fun showRewardsDiamonds(show: Boolean) {
        if (show) {
            binding.diamonds.visibility = View.VISIBLE
            binding.diamonds.setAnimation(R.raw.promo_diamond)
            binding.diamonds.playAnimation()
        } else {
            binding.diamonds.cancelAnimation()
            binding.diamonds.visibility = View.GONE
        }
    }

    /**
     * Keeps the rewards whose paymentMethodId equals the given id and whose amount is above zero,
     * in input order. A null amount counts as 0 and is dropped. Example: amounts 300, null and 0
     * for the same id return only the 300 entry.
     */
    private fun rewardsByPaymentMethod(
        listRewards: List<RewardResponse>,
        paymentMethodId: String,
    ): List<RewardResponse> {
        val rewardsList = mutableListOf<RewardResponse>()
        for (reward in listRewards) {
            if (paymentMethodId == reward.paymentMethodId &&
                (reward.totalRewardAmount ?: 0.0) > 0.0
            ) {
                rewardsList.add(reward)
            }
        }
        return rewardsList
    }

    /**
     * Resets the reward UI, then fills it for the selected item. It reads payment.method, which
     * onSnapPositionChange set from the same index just before.
     */
    private fun getRewards(idx: Int) {
        // In a descending sort, entries with a null totalRewardAmount come after all entries with
        // a value.
        val rewardsOrdered =
            viewModel.lsRewards.sortedByDescending { reward -> reward.totalRewardAmount }
        val payment = safeArgs.payment

        viewModel.lsRewards.forEachNotNull { }

        // Set default UI
        binding.rewardBanner.visibility = View.GONE
        showRewardsDiamonds(false)

        // Returns before payment.rewards is touched, so a disabled method leaves that field as the
        // previous selection set it.
        if (!lsPaymentMethods[idx].enabled) {
            // No rewards for disabled payment methods
            return
        }

        // Only these four types have rewards; any other type leaves the banner hidden.
        when (payment.method?.type) {
            PaymentMethod.DEBIT, PaymentMethod.CREDIT -> {
                processCreditAndDebitRewards(rewardsOrdered, idx)
            }
            PaymentMethod.ACCOUNT -> {
                processAccountRewards(idx, rewardsOrdered)
            }
            PaymentMethod.LOAN -> {
                processLoanRewards(idx, rewardsOrdered)
            }
        }
    }

    /**
     * Fills the reward banner from the largest reward: the droplet shows a decoded prefix followed
     * by its formatted amount, with a null amount shown as 0.0.
     */
    private fun showRewards(rewards: List<RewardResponse>) {
        with(binding.rewardBanner) {
            setDropletText(
                buildString {
                    append(StringDecoder.decode("Gs7Cb"))
                    append(FormatUtils.formatMoney(rewards.first().totalRewardAmount ?: 0.0))
                },
            )

            setText(getString(R.string.reward_banner_label))
            setTextColor(getMPTheme().colors.textLight)
            setDropletTextColor(context.getColor(R.color.droplet_text_color))

            // The diamond icon is used if any reward's discountMode differs from a decoded value;
            // the coupon icon only when all of them match it.
            val icon = if (rewards.any { it.discountMode != StringDecoder.decode("Gs7CH") }) {
                R.drawable.ic_diamond_modo_sdk
            } else {
                R.drawable.ic_coupon_modo_sdk
            }
            binding.rewardBanner.setResourceIcon(icon)

            // For subscriptions the largest reward can hide the droplet and replace the banner
            // text, but only for fields that are non-null.
            if (safeArgs.payment.isSubscription) {
                rewards.first().hideTotalRewardAmount?.let { setDropletHidden(it) }
                rewards.first().priorityTitle?.let { setText(it) }
            }

            visibility = View.VISIBLE
        }
    }

    /**
     * Shows the loyalty banner only when shouldShowLoyaltyBanner allows it; the subtitle naming
     * the program appears only when the points for this payment are unknown.
     */
    private fun setLoyalty() {
        val loyalty = safeArgs.loyalty

        // The extra null check lets the compiler smart-cast loyalty to non-null inside the branch.
        if (shouldShowLoyaltyBanner(loyalty) && loyalty != null) {
            binding.loyaltyBanner.visibility = View.VISIBLE
            val subscriptionText = if(loyalty.unknownPointsInPayment){
                getString(R.string.fragment_method_payment_loyalty_subscription_banner_text, loyalty.programName)
            } else{
                null
            }

            binding.loyaltyBanner.setContent {
                LoyaltyBanner(
                    title = stringResource(R.string.fragment_method_payment_loyalty_banner_text, loyalty.programName),
                    subtitle = subscriptionText
                )
            }
        } else {
            binding.loyaltyBanner.visibility = View.GONE
        }
    }

    /**
     * A resource flag can turn the banner off entirely. Otherwise it needs a loyalty model, a
     * hidden success tooltip, and either the banner-visible flag or unknown points.
     */
    private fun shouldShowLoyaltyBanner(loyalty: LoyaltyAcceptanceModel?): Boolean {
        val isLoyaltyDisabled = resources.getBoolean(R.bool.should_hide_loyalty_banner)

        return (
                !isLoyaltyDisabled &&
                loyalty != null &&
                !loyalty.isSuccessTooltipVisible &&
                (loyalty.isPaymentMethodsBannerVisible || loyalty.unknownPointsInPayment)
        )
    }

    /**
     * Routes CVV responses to CvvResponseHandler for the view's lifetime; a failure while
     * subscribing is sent to the remote error logger instead of crashing.
     */
    private fun observeCvvType() {
        try {
            viewModel.cvvResponse
                    // LiveDataObserverAdapter es una clase que evita tener que mandar a volver a implementar el onChanged todas las veces
                    .observe(
                        viewLifecycleOwner,
                        LiveDataObserverAdapter(CvvResponseHandler(this))
                    )
        } catch (e: Exception) {
            RemoteErrorLogger.logError(e, StringBuilder(StringDecoder.decode("Gs7zW")), StringDecoder.decode("Gs7ze"), e)
        }
    }

    /**
     * Gives a result only when the selected method is a Loan: the first CardsCard in the view
     * model's list whose cardId equals the loan's relatedPaymentMethodId. Otherwise, or when no
     * card matches, it returns null.
     */
    internal fun getRelatedPaymentMethod(): PaymentMethod? {
        return viewModel.getLsPaymentMethods().firstOrNull { method ->
            method is CardsCard &&
                safeArgs.payment.method is Loan &&
                (safeArgs.payment.method as Loan).relatedPaymentMethodId == method.cardId
        }
    }

    /**
     * In the simplified flow, a credit card with exactly one installment option gets that option's
     * plan and rates written to the payment; any other method or option count leaves the payment
     * as it is.
     */
    internal fun loadInstallmentsAndInterestRatesInSimplifiedFlow() {
        if (safeArgs.payment.method is CardsCard) {
            val card = safeArgs.payment.method as CardsCard
            if (card.type == PaymentMethod.CREDIT && card.installments?.size == 1) {
                card.installments?.firstOrNull()?.let { option ->
                    addPaymentParams(option)
                }
            }
        }
    }

    /**
     * Either registers an intentions request, when the payment asks for method selection, or goes
     * straight to the confirm screen. Any exception, including a failed cast for a method that is
     * not a card, leads to the generic error screen.
     */
    internal fun processSelectedPaymentMethod() {
        try {
            if (safeArgs.payment.selectPaymentMethod) {
                // Observes the intentions result before posting, so processIntentions, through
                // PaymentIntentionsHandler, receives the response.
                viewModel.paymentIntentionsResponseResult
                    .observe(
                        viewLifecycleOwner,
                        LiveDataObserverAdapter(PaymentIntentionsHandler(this))
                    )
                // Always sent as type CARD with the card id; the cast needs payment.method to be a
                // CardsCard.
                val paymentMethodSelected = PaymentMethodIntentions(
                    type = PaymentMethod.CARD,
                    id = (safeArgs.payment.method!! as CardsCard).cardId
                )

                val intentionsRequest = IntentionsRequest(
                    session = safeArgs.payment.qrValue,
                    paymentMethod = paymentMethodSelected
                )

                // Shows the loader and makes Next unclickable until the response comes back.
                startLoadingButtonIfNeeded(true)

                viewModel.postIntentions(intentionsRequest)

            } else {
                // Builds the confirm action, adding the loyalty model only when it is present.
                safeArgs.payment.run {
                    (
                            PaymentMethodsFragmentDirections
                                .actionFragmentMethodsToFragmentConfirm(this)
                                .let { navDirections ->
                                    safeArgs.loyalty?.let { loyaltyAcceptanceModel ->
                                        navDirections.setLoyalty(loyaltyAcceptanceModel)
                                    } ?: navDirections
                                }
                    )
                }.also {
                    navigate(it)
                    // Resets the CVV UI state after leaving, so a stale CVV state does not fire
                    // again when this screen returns.
                    viewModel.initCVVResponseUiState()
                }
            }
        } catch (e: Exception) {
            showError(
                payment = safeArgs.payment,
                loyalty = safeArgs.loyalty,
                errorModel = ErrorHelper.buildDefaultErrorModel()
            )
        }

    }

    /**
     * Writes one installment option and its derived labels into the payment through PaymentUtils;
     * the labels depend on the method type as well as the rates.
     */
    private fun addPaymentParams(installmentOption: InstallmentOption) {
        val installmentUtils = InstallmentUtils(requireContext())
        val interestRateLabel = installmentUtils.getInterestRateLabel(
            installmentOption.totalFinancialCost,
            installmentOption.annualNominalRate,
            safeArgs.payment.method?.type,
            installmentOption.annualEffectiveRate
        )
        // The rate value passed on is the reported annual effective rate when present; otherwise
        // it is computed from the total financial cost, nominal rate and method type.
        val cfTeaLabel = installmentUtils.getCfTeaLabel(
            installmentOption.totalFinancialCost,
            safeArgs.payment.method?.type
        )
        // Si no hay TEA informada, se calcula a partir del CFT y la TNA
        val tea = installmentOption.annualEffectiveRate?.toString()
            ?: installmentUtils.calculateTea(
                installmentOption.totalFinancialCost,
                installmentOption.annualNominalRate,
                safeArgs.payment.method?.type
            ).toString()
        PaymentUtils.setInstallmentOptionParams(
            safeArgs.payment,
            installmentOption,
            interestRateLabel,
            cfTeaLabel,
            tea
        )
    }

    /**
     * Chooses the credit-card path after Next. No installments with a required CVV asks for the
     * CVV; exactly one installment with a required CVV first stores that plan, then asks for the
     * CVV.
     */
    private fun handleCardPaymentNavigation() {
        val card = safeArgs.payment.method!! as CardsCard
        val hasInstallments = !card.installments.isNullOrEmpty()
        val hasOnlyOneInstallment = card.installments?.size == 1

        // Every other case opens the installment selector: several options, or an optional CVV.
        // Example: an optional CVV with no installments also goes to the selector.
        when {
            !hasInstallments && !card.isCVVOptional -> viewModel.getCVV(card.cardId)
            hasOnlyOneInstallment && !card.isCVVOptional -> {
                // The non-null assertion holds because hasOnlyOneInstallment requires a non-null
                // list of size 1.
                addPaymentParams(card.installments!![0])
                viewModel.getCVV(card.cardId)
            }
            else -> {
                val navDirections = PaymentMethodsFragmentDirections
                    .actionFragmentMethodsToFragmentPaymentInstallmentSelector(safeArgs.payment)
                    .let { directions ->
                        if (safeArgs.loyalty != null) {
                            directions.setLoyalty(safeArgs.loyalty!!)
                        } else {
                            directions
                        }
                    }
                navigate(navDirections)
            }
        }
    }

    // --- Lógica Principal de Navegación ---

    private fun handleNavigationByPaymentMethod() {
        // Dispatches Next by method type. Credit goes through handleCardPaymentNavigation; debit
        // skips the CVV when it is optional; loans always open the installment selector; every
        // other type, accounts included, opens the confirm screen.
        when (safeArgs.payment.method?.type) {
            PaymentMethod.CREDIT -> handleCardPaymentNavigation()
            PaymentMethod.DEBIT -> {
                if (safeArgs.payment.method?.isCVVOptional == true) {
                    processSelectedPaymentMethod()
                } else {
                    // Casts to CardsCard to get the card id for the CVV request.
                    viewModel.getCVV((safeArgs.payment.method!! as CardsCard).cardId)
                }
            }
            PaymentMethod.LOAN -> {
                val navDirections = PaymentMethodsFragmentDirections
                    .actionFragmentMethodsToFragmentPaymentInstallmentSelector(safeArgs.payment)
                    .let { directions ->
                        safeArgs.loyalty?.let { directions.setLoyalty(it) } ?: directions
                    }
                navigate(navDirections)
            }
            else -> {
                val navDirections = PaymentMethodsFragmentDirections
                    .actionFragmentMethodsToFragmentConfirm(safeArgs.payment)
                    .let { directions ->
                        safeArgs.loyalty?.let { directions.setLoyalty(it) } ?: directions
                    }
                navigate(navDirections)
            }
        }
    }


    /**
     * Builds the styles for card items from the current theme, with dark text throughout and the
     * primary color for the favorite icon.
     */
    private fun getCardViewHolderThemeStyle(): CardViewHolderThemeStyle {
        val mpTheme = getMPTheme()
        return CardViewHolderThemeStyle(
            lastDigitsThemeStyle = CardLastDigitsThemeStyle(
                color = mpTheme.colors.textDark,
                font = mpTheme.fonts.medium
            ),
            expirationThemeStyle = CardExpirationThemeStyle(
                color = mpTheme.colors.textDark,
                font = mpTheme.fonts.medium
            ),
            cardTypeThemeStyle = CardTypeThemeStyle(
                color = mpTheme.colors.textDark,
                font = mpTheme.fonts.medium
            ),
            cardDetailsThemeStyle = CardDetailsThemeStyle(
                availableInOnePaymentThemeStyle = AvailableInOnePaymentThemeStyle(
                    color = mpTheme.colors.textDark,
                    font = mpTheme.fonts.regular
                ),
                moneySymbolOnePaymentThemeStyle = MoneySymbolOnePaymentThemeStyle(
                    color = mpTheme.colors.textDark,
                    font = mpTheme.fonts.medium
                ),
                onePaymentAmountIntegerThemeStyle = OnePaymentAmountIntegerThemeStyle(
                    color = mpTheme.colors.textDark,
                    font = mpTheme.fonts.medium
                ),
                onePaymentAmountDecimalThemeStyle = OnePaymentAmountDecimalThemeStyle(
                    color = mpTheme.colors.textDark,
                    font = mpTheme.fonts.medium
                ),
                availableInInstallmentsThemeStyle = AvailableInInstallmentsThemeStyle(
                    color = mpTheme.colors.textDark,
                    font = mpTheme.fonts.regular
                ),
                moneySymbolInstallmentsThemeStyle = MoneySymbolInstallmentsThemeStyle(
                    color = mpTheme.colors.textDark,
                    font = mpTheme.fonts.medium
                ),
                installmentsAmountIntegerThemeStyle = InstallmentsAmountIntegerThemStyle(
                    color = mpTheme.colors.textDark,
                    font = mpTheme.fonts.medium
                ),
                installmentsAmountDecimalThemeStyle = InstallmentsAmountDecimalThemStyle(
                    color = mpTheme.colors.textDark,
                    font = mpTheme.fonts.medium
                )
            ),
            tagNotAvailableLabelStyle = TagNotAvailableThemeStyle(
                color = mpTheme.colors.textDark,
                font = mpTheme.fonts.medium
            ),
            cardFavoriteIconThemeStyle = CardFavoriteIconThemeStyle(mpTheme.colors.primaryDefault)
        )
    }

    /**
     * Builds the styles for account items: light text on the card, and a warning-colored border
     * for the unavailable-amount tag.
     */
    private fun getAccountViewHolderThemeStyle(): AccountViewHolderThemeStyle {
        val mpTheme = getMPTheme()
        return AccountViewHolderThemeStyle(
            accountCardAmountThemeStyle = AccountCardAmountThemeStyle(
                color = mpTheme.colors.textLight,
                amountIntegerFont = mpTheme.fonts.medium,
                amountDecimalFont = mpTheme.fonts.medium,
                moneySymbolFont = mpTheme.fonts.bold
            ),
            accountCardAmountLabelThemeStyle = AccountCardAmountLabelThemeStyle(
                color = mpTheme.colors.textLight,
                font = mpTheme.fonts.regular
            ),
            accountLastDigitsLabelThemeStyle = AccountCardLastDigitsThemeStyle(
                color = mpTheme.colors.textLight,
                font = mpTheme.fonts.medium
            ),
            accountTagNotAvailableThemeStyle = AccountTagNotAvailableThemeStyle(
                color = mpTheme.colors.textDark,
                font = mpTheme.fonts.bold
            ),
            accountBackgroundThemeStyle = AccountBackgroundThemeStyle(
                mpTheme.colors.gray03,
                mpTheme.colors.opacityBlack05,
                mpTheme.radius.medium
            ),
            accountFavoriteIconThemeStyle = AccountFavoriteIconThemeStyle(mpTheme.colors.primaryDefault),
            amountTagNotAvailableThemeStyle = AmountTagNotAvailableThemeStyle(
                textColor = mpTheme.colors.textLight,
                textFont = mpTheme.fonts.medium,
                textSize = 11f,
                backgroundColor = mpTheme.colors.backgroundLight,
                cornerRadius = mpTheme.radius.small,
                borderColor = mpTheme.colors.systemWarningDark,
            )
        )
    }

    /**
     * Builds the styles for loan items, with a fixed black color for the bottom sheet text.
     */
    private fun getLoanViewHolderThemeStyle(): LoanViewHolderThemeStyle {
        val mpTheme = getMPTheme()
        return LoanViewHolderThemeStyle(
            productNameThemStyle = LoanProductNameThemeStyle(
                color = mpTheme.colors.textDark,
                font = mpTheme.fonts.medium
            ),
            loanRewardTooltipThemeStyle = LoanRewardTooltipThemeStyle(
                color = mpTheme.colors.textDark,
                font = mpTheme.fonts.medium
            ),
            loanBottomSheetThemeStyle = LoanBottomSheetThemeStyle(
                color = Color.BLACK,
                font = mpTheme.fonts.medium
            ),
            loanTagNotAvailableThemeStyle = LoanTagNotAvailableThemeStyle(
                color = mpTheme.colors.textLight,
                font = mpTheme.fonts.medium
            )
        )
    }

    /**
     * Bundles the three item-type styles the adapter needs; each getter reads the theme again.
     */
    private fun getPaymentMethodAdapterThemeStyle(): PaymentMethodAdapterThemeStyle {
        return PaymentMethodAdapterThemeStyle(
            cardViewHolderThemeStyle = getCardViewHolderThemeStyle(),
            accountViewHolderThemeStyle = getAccountViewHolderThemeStyle(),
            loanViewHolderThemeStyle = getLoanViewHolderThemeStyle()
        )
    }

    /**
     * Applies the theme to the status bar, header, Next button, loader, merchant header, label and
     * page indicator, and ends with the subscription header, which needs merchantInfo already
     * styled.
     */
    internal fun setupComponents() {
        binding.run {
            val theme = getMPTheme()

            // Skipped when the fragment is not attached to an activity.
            activity?.let {
                StatusBarUtils.setStatusBarColor(
                    it,
                    theme.colors.backgroundLight
                )
            }

            headerView.setThemeStyle(
                textColor = theme.colors.textLight,
                backgroundColor = theme.colors.backgroundLight,
                titleFont = theme.fonts.bold,
                titleSize = 16f,
                title = requireContext().getString(R.string.choose_pay_mode)
            )

            btNext.setThemeStyle(
                defaultColor = theme.colors.primaryDefault,
                touchColor = theme.colors.primaryDark,
                disableColor = theme.colors.gray03,
                touchTextColor = theme.colors.textDark,
                disableTextColor = theme.colors.gray40,
                textFont = theme.fonts.medium,
                cornerRadius = theme.radius.button,
                false
            )

            // Loader
            includeLoader.root.background = GradientDrawable().apply {
                // The loader panel gets a rounded rectangle with the theme's medium radius; the
                // tint two lines below is applied to this same drawable.
                this.setColor(theme.colors.gray03)
                this.shape = GradientDrawable.RECTANGLE
                this.cornerRadius = theme.radius.medium.toFloat()
            }
            binding.includeLoader.root.background.setTint(theme.colors.primaryDefault)

            // Color del loader
            includeLoader.loader.indeterminateDrawable?.colorFilter =
                BlendModeColorFilterCompat
                    .createBlendModeColorFilterCompat(
                        theme.colors.gray03,
                        BlendModeCompat.SRC_ATOP,
                    )

            merchantInfo.setThemeStyle(
                descriptionColor = theme.colors.textLight,
                amountFont = theme.fonts.medium,
                decimalsFont = theme.fonts.medium,
                currencyFont = theme.fonts.bold,
                withdrawCashDetailFont = theme.fonts.medium,
                installmentsDetailMediumFont = theme.fonts.medium,
                installmentsDetailBoldFont = theme.fonts.medium,
                cashoutDetailColor = theme.colors.textLight,
                cashoutDetailFont = theme.fonts.medium,
                buyAmountColor = theme.colors.textLight,
                buyAmountFont = theme.fonts.regular,
                buyAmountAmountColor = theme.colors.textLight,
                tooltipTitleFont = theme.colors.gray03,
                tooltipBackgroundColor = theme.radius.small
            )

            tvInATypePayment.applyTextStyle(
                textColor = theme.colors.textLight,
                textFont = theme.fonts.medium,
                textSize = 16f
            )

            imageView.background.setTint(Color.TRANSPARENT)

            val backgroundGradient = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(theme.colors.gray03)
                cornerRadius = 0f
            }

            constraintAuxFragmentPaymentMethods.setBackgroundColor(theme.colors.backgroundLight)
            pageIndicator.background.setTint(theme.colors.backgroundLight)

            pageIndicator.setColorPrimary(theme.colors.default)


            // Goes through the back-press dispatcher, so any registered back callbacks run as they
            // do for the system back button.
            headerView.backButton?.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            setupSubscriptionIfNeeded()
        }
    }

    /**
     * Copies the QR response's installment plan into the payment field by field.
     */
    private fun showQrInstallment(qrInstallments: QrInstallments) {
        safeArgs.payment.installment = qrInstallments.run {
            Installments(
                quantity = quantity,
                amount = amount,
                realQuantity = realQuantity,
                planText = planText,
                label = label
            )
        }
    }

    /**
     * Starts the screen on the saved index, which lives in the view model and so survives view
     * recreation. It calls onSnapPositionChange directly, so the screen state is filled without
     * waiting for a scroll event.
     */
    private fun selectCarouselPosition() {
        binding.recyclerCarousel.smoothScrollToPosition(viewModel.indexPaymentMethodSelected)
        binding.pageIndicator.setIndex(viewModel.indexPaymentMethodSelected)
        onSnapPositionChange(viewModel.indexPaymentMethodSelected)
    }

    /**
     * Routes CVV UI state changes to CvvUiStateHandler; a failure while subscribing is only logged
     * locally.
     */
    private fun observeUiStateCVV() {
        try {
            viewModel.cvvUiState.observe(
                viewLifecycleOwner,
                LiveDataObserverAdapter(CvvUiStateHandler(this))
            )
        } catch (error: Exception) {
            Log.e(StringDecoder.decode("Gs7Ct"), error.message.toString())
        }
    }

    /**
     * INVISIBLE keeps the button's space while the loader shows. Ending the load makes Next
     * clickable again, undoing the guard set by its click listener.
     */
    internal fun startLoadingButtonIfNeeded(isLoading: Boolean) {
        binding.includeLoader.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.btNext.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        binding.btNext.isClickable = !isLoading
    }

    /**
     * On success, stores the intention id on the payment. It navigates only when the first due
     * entry matches a decoded value, and otherwise leaves the screen as is, loader included. A
     * failed result opens the general error screen.
     */
    internal fun processIntentions(it: ResponseResult<IntentionsResponse>) {
        if (it.isSuccessful) {
            // A successful result is expected to carry a response; a null one throws here.
            val due = it.response!!.due
            safeArgs.payment.idIntention = it.response!!.id
            // Checking isNotEmpty first avoids indexing into an empty due list.
            if (due.isNotEmpty() && due[0] == StringDecoder.decode("Gs7CE")) {
                safeArgs.payment.run {
                    PaymentMethodsFragmentDirections.actionFragmentMethodsToFragmentPaymentPrismaV2(
                        this
                    ).let { navDirections ->
                        safeArgs.loyalty?.let { loyalty ->
                            navDirections.setLoyalty(loyalty)
                        } ?: navDirections
                    }
                }.also {
                    navigate(it)
                    viewModel.initCVVResponseUiState()
                }
            }
        } else {
            showError(
                payment = safeArgs.payment,
                loyalty = safeArgs.loyalty,
                errorModel = ErrorHelper.buildGeneralErrorModel()
            )
        }
    }

    /**
     * Builds the generic error action. Fields from the view model's unsupportedReason, when
     * present, replace the given title and the default image.
     */
    private fun navDirectionToError(title: Int): NavDirections {
        val unsupportedReason = viewModel.unsupportedReason
        var navDirections = PaymentMethodsFragmentDirections.actionFragmentMethodsToFragmentGenericError(
            ResponseErrorModel(
                title = unsupportedReason?.reasonStringId ?: title,
                subtitle = unsupportedReason?.subtitleStringId,
                buttonText = R.string.ir_al_inicio,
                showCloseButton = true,
                showSecondaryButton = false,
                customReason = unsupportedReason?.customReason,
                iconUrl = unsupportedReason?.iconUrl,
                imageUrl = unsupportedReason?.imageUrl ?: ErrorResources.ERROR_FACE_DEFAULT.value,
            )
        ).setPayment(safeArgs.payment)
            .let { directions ->
                safeArgs.loyalty?.let { directions.setLoyalty(it) } ?: directions
            }
        // Account payments also pass the account's bank name to the error screen.
        if (safeArgs.payment.method?.type == PaymentMethod.ACCOUNT) {
            navDirections = navDirections.setBankName((safeArgs.payment.method as Account).bankName)
        }
        return navDirections
    }

    /**
     * Opens the generic error screen with the QR value, the payment and, when present, the loyalty
     * model, so that screen has the context it needs.
     */
    internal fun showError(
        payment: Payment,
        loyalty: LoyaltyAcceptanceModel?,
        errorModel: ResponseErrorModel,
    ) {
        PaymentMethodsFragmentDirections.actionFragmentMethodsToFragmentGenericError(
            errorModel,
        ).setQrValue(payment.qrValue)
            .setPayment(payment)
            .let { navDirections ->
                loyalty?.let {
                    navDirections.setLoyalty(loyalty)
                } ?: navDirections
            }
            .also {
                navigate(it)
            }
    }

    /**
     * A tooltip tap marks the tooltip as used, logs analytics and gives haptic feedback. It then
     * jumps to the promo index saved by checkForTooltipPromo, running the snap handler directly;
     * with no saved index, nothing moves.
     */
    private fun observeTooltipState() {
        binding.tooltipPromo.setOnClickListener {
            // Set before onSnapPositionChange runs, so checkForTooltipPromo hides the tooltip
            // during the jump.
            tooltipPromoPressed = true
            AnalyticsHelper.eventProperty.screen = StringDecoder.decode("Gs7zK")
            AnalyticsHelper.logEventByName(StringDecoder.decode("Gs7Cf"))

            FeedbackUtils.setHapticFeedbackWhenButtonIsClicked(it)
            viewModel.scrollToIndex.value?.let { position ->
                binding.recyclerCarousel.smoothScrollToPosition(position)
                binding.pageIndicator.setIndex(position)
                onSnapPositionChange(position)
            }
        }
    }

    /**
     * Decides whether to show the tooltip that points to a later promo. It hides it once pressed
     * or on disabled methods; if the current method has a promo, it hides it and marks it used.
     * Otherwise it shows it only when the first promo index is after the current one.
     */
    private fun checkForTooltipPromo(idx: Int) {
        if (tooltipPromoPressed) {
            binding.tooltipPromo.visibility = View.INVISIBLE
        } else {
            val isEnabled = lsPaymentMethods[idx].enabled
            if (!isEnabled) {
                binding.tooltipPromo.visibility = View.INVISIBLE
                return
            }
            val hasPromo = viewModel.hasPromo(lsPaymentMethods[idx])

            if (hasPromo) {
                binding.tooltipPromo.visibility = View.INVISIBLE
                tooltipPromoPressed = true
            } else {
                val isPromoAvailable = viewModel.findFirstPromoIndex(lsPaymentMethods)
                // Example: first promo at 3 while on index 1 saves 3 as the jump target and shows
                // the tooltip; first promo at 1 or before, while on index 2, hides it.
                if (isPromoAvailable > idx) {
                    viewModel.setScrollToIndex(isPromoAvailable)
                    binding.tooltipPromo.visibility = View.VISIBLE
                } else {
                    binding.tooltipPromo.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Takes Any and branches on the runtime class: cards and loans fill their installment labels,
     * and an empty card list or a null loan list falls back to hideChevron. Anything else is
     * ignored.
     */
    private fun getInstallments(card: Any) {
        if (card is CardsCard) {
            handleNonNullInstallmentForCards(card)
            if (card.installments.isNullOrEmpty()) {
                handleNullInstallment(card)
            }
            // Runs for every card, after the card's own label, so a QR installment plan, when
            // present, overrides the label text and the payment's installment.
            handleNonNullInstallments()
        } else if (card is Loan) {
            handleNonNullInstallmentsLoan(card)
            if (card.installments == null) {
                handleNullInstallment(card)
            }
        }
    }

    /**
     * With one option the label shows that option's formatted plan. With several, the label is
     * hidden with GONE and given a decoded text as soon as any option has a real quantity above 1.
     */
    private fun handleNonNullInstallmentForCards(selectedCardId: CardsCard) {
        selectedCardId.installments?.let {
            if (it.size == 1) {
                binding.tvInATypePayment.apply {
                    visibility = View.VISIBLE
                    text =
                        InstallmentUtils(requireContext()).formatLabelInstallments(it[0].installment)
                }
            } else {
                selectedCardId.installments?.let { options ->
                    var realQuantity = 0
                    for (i in options) {
                        if (i.installment.realQuantity > realQuantity) {
                            realQuantity = i.installment.realQuantity
                        }
                        if (i.installment.realQuantity > 1) {
                            binding.tvInATypePayment.visibility = View.GONE
                            binding.tvInATypePayment.text = StringDecoder.decode("Gs7zA")
                        }
                    }
                }
            }
        }
    }

    /**
     * When the QR response carries an installment plan, maps it to Installments, shows its
     * formatted label and stores it on the payment; it changes the label text but not its
     * visibility.
     */
    private fun handleNonNullInstallments() {
        val qrInstallments = MODOPagosSource.session.qrResponse.installments
        qrInstallments?.let {
            // Crear un objeto Installments basado en qrInstallments
            val installments = Installments(
                quantity = it.quantity,         // Mapeo directo del campo
                amount = it.amount,             // Mapeo directo del campo
                realQuantity = it.realQuantity, // Mapeo directo del campo
                planText = it.planText,         // Mapeo directo del campo
                label = it.label                // Mapeo directo del campo
            )

            // Mostrar el texto de las cuotas en el TextView
            binding.tvInATypePayment.text =
                InstallmentUtils(requireContext()).formatLabelInstallments(
                    installments
                )

            // Guardar en el PaymentMethod del request los installments
            safeArgs.payment.installment = installments
        }
    }

    private fun handleNonNullInstallmentsLoan(selectedCardId: Loan) {
        selectedCardId.installments?.let { installments ->
            var realQuantity = 0
            for (i in installments) {
                if (i.installment.realQuantity > realQuantity) {
                    realQuantity = i.installment.realQuantity
                }
            }
        }
    }

    /**
     * Falls back to the per-type label and clears installment fields, using the method's own type.
     */
    private fun handleNullInstallment(method: PaymentMethod) {
        hideChevron(method.type)
    }


    /**
     * Hides the type label when the QR response asks the user to pick a method; it is called after
     * the other label updates so this rule has the last word.
     */
    private fun handleHumanInteraction() {
        val qrResponse = MODOPagosSource.session.qrResponse
        if (qrResponse.selectPaymentMethod) {
            binding.tvInATypePayment.visibility = View.INVISIBLE
        }
    }


}
