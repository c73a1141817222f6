/*
 * Shows the user's cards as a horizontally snapping carousel. For the selected card, the user
 * either activates it through a CVV screen or, if it is already tokenized, pays with it through a
 * router deep link. onCreate registers the result launcher that payment needs. onViewCreated hides
 * the action views, wires the listeners, subscribes to the view model's loading, card-list and
 * error LiveData, and applies theme colours and fonts. Each card-list emission is kept in
 * paymentMethodsList and the carousel is built once the layout has a width. Every snap then writes
 * the chosen card into the view model, where the buttons and the header menu read it back.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import ar.com.velnorex.modo.sdks.core.router.Router
import ar.com.velnorex.modo.sdks.core.router.enums.ResultCode
import ar.com.velnorex.modo.sdks.core.router.extensions.getResultData
import ar.com.velnorex.modo.sdks.core.router.models.ResultData
import com.welrotec.mfs.mwsdk.payment.PaymentServiceErrorCode
import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.databinding.FragmentPaymentMethodsNFCBinding
import com.lorriria.sdk.nfc.databinding.GenericErrorBinding
import com.lorriria.sdk.nfc.restricted.NfcCardManager
import com.lorriria.sdk.nfc.restricted.data.amplitude.AmplitudeEventLogger
import com.lorriria.sdk.nfc.restricted.data.constants.DeepLinkConstants
import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity
import com.lorriria.sdk.nfc.restricted.presentation.base.BaseFragmentNFC
import com.lorriria.sdk.nfc.restricted.presentation.base.applyTextStyle
import com.lorriria.sdk.nfc.restricted.presentation.components.BannerView
import com.lorriria.sdk.nfc.restricted.presentation.components.ProgressInfoView
import com.lorriria.sdk.nfc.restricted.presentation.components.button.IconButtonView
import com.lorriria.sdk.nfc.restricted.presentation.components.button.ModoButton
import com.lorriria.sdk.nfc.restricted.presentation.components.indicator.ModoPageIndicatorNFC
import com.lorriria.sdk.nfc.restricted.presentation.components.itemdecoration.PaymentMethodsItemDecorationNFC
import com.lorriria.sdk.nfc.restricted.presentation.model.CardIssuerType
import com.lorriria.sdk.nfc.restricted.presentation.payment.adapter.PaymentMethodAdapterNFC
import com.lorriria.sdk.nfc.restricted.presentation.payment.adapter.SnapOnScrollNFCListener
import com.lorriria.sdk.nfc.restricted.presentation.payment.adapter.attachSnapHelperWithListener
import com.lorriria.sdk.nfc.restricted.presentation.payment.helpers.CardViewHelper
import com.lorriria.sdk.nfc.restricted.presentation.payment.viewmodel.PaymentMethodsNFCViewModel
import com.lorriria.sdk.nfc.restricted.presentation.setStatusBarColor
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger
import com.lorriria.sdk.nfc.restricted.utils.NfcHelper
import com.lorriria.sdk.nfc.restricted.utils.navigateToActionPopping
import com.lorriria.sdk.nfc.restricted.utils.navigateToDirections
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import app.strings.StringDecoder

/**
 * Implements the snap listener so that the carousel reports the centred card back to this
 * fragment. paymentMethodsList is lateinit, so onSnapPositionChange and handleNoDefaultCardError
 * rely on getCardsResult having emitted at least once.
 */
internal class PaymentMethodsNFCFragment : BaseFragmentNFC<FragmentPaymentMethodsNFCBinding>(),
    SnapOnScrollNFCListener.OnSnapPositionChangeListener {
    /**
     * Assigned in onCreate and handed to the router in navigateToPayment, so a payment can only be
     * launched after onCreate has run.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Koin-provided view model. Its selectedPaymentMethod is the state shared by the snap
     * callback, both action buttons, the analytics call and the header menu.
     */
    private val paymentMethodsViewModel: PaymentMethodsNFCViewModel by viewModel()
    /**
     * Injected by Koin and used only to launch the payment deep link together with resultLauncher.
     */
    private val router: Router by inject()
    /**
     * Replaced on every getCardsResult emission and read by index in onSnapPositionChange, so the
     * positions the snap helper reports are indices into this list.
     */
    private lateinit var paymentMethodsList: List<CardEntity>

    // Binds every required child view; throws naming the first id that is missing.
    override fun getViewBinding(): FragmentPaymentMethodsNFCBinding {
        // Inflated without a parent. The root is later cast to ConstraintLayout, so the layout's
        // root element must be one.
        val view = layoutInflater.inflate(R.layout.nfc_fragment_payment_methods, null, false)
        // id is reassigned just before each lookup, so when a lookup fails it still holds the id
        // that failed.
        var id = R.id.activate_button
        val activateButton = ViewBindings.findChildViewById<ModoButton>(view, id)
        if (activateButton != null) {
            id = R.id.button_group
            // button_group and top_guideline are only checked for presence; neither is passed into
            // the binding.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                id = R.id.cards_recycler_view
                val cardsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (cardsRecyclerView != null) {
                    id = R.id.contactless_view
                    val contactlessView = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (contactlessView != null) {
                        id = R.id.error_screen_view
                        val errorScreenView = ViewBindings.findChildViewById<View>(view, id)
                        if (errorScreenView != null) {
                            // The included error layout is wrapped in its own GenericErrorBinding,
                            // which is reached later as binding.errorScreen.
                            val errorScreen = GenericErrorBinding.bind(errorScreenView)
                            id = R.id.page_indicator
                            val pageIndicator = ViewBindings.findChildViewById<ModoPageIndicatorNFC>(view, id)
                            if (pageIndicator != null) {
                                id = R.id.payment_button
                                val paymentButton = ViewBindings.findChildViewById<IconButtonView>(view, id)
                                if (paymentButton != null) {
                                    id = R.id.progress_view
                                    val progressView = ViewBindings.findChildViewById<ProgressInfoView>(view, id)
                                    if (progressView != null) {
                                        // The root view is used twice in the constructor call
                                        // below: once as the binding root and once for a second
                                        // layout slot.
                                        val rootLayout = view as ConstraintLayout
                                        id = R.id.subtitle
                                        val subtitle = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (subtitle != null) {
                                            id = R.id.title
                                            val title = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (title != null) {
                                                id = R.id.top_guideline
                                                if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                                                    id = R.id.transitAuthSettingBanner
                                                    val transitAuthSettingBanner =
                                                        ViewBindings.findChildViewById<BannerView>(view, id)
                                                    if (transitAuthSettingBanner != null) {
                                                        // Argument order must match the binding's
                                                        // constructor. title and subtitle are both TextView,
                                                        // so swapping them would still compile but bind the
                                                        // wrong views.
                                                        return FragmentPaymentMethodsNFCBinding(
                                                            rootLayout,
                                                            activateButton,
                                                            cardsRecyclerView,
                                                            contactlessView,
                                                            errorScreen,
                                                            pageIndicator,
                                                            paymentButton,
                                                            progressView,
                                                            rootLayout,
                                                            subtitle,
                                                            title,
                                                            transitAuthSettingBanner
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. The full resource name of the failing id is
        // appended to the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("GCnMA") + resourceName)
    }

    /**
     * Registration must happen before the fragment is started, which is why the launcher is
     * created here and not when the pay button is tapped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The router's ResultData is unpacked from the activity result. Only an
            // ACTION_REQUIRED code whose data carries the expected value under the expected key
            // ends the flow; every other result is ignored.
            val result: ResultData? = it.getResultData()
            if (result != null && result.code == ResultCode.ACTION_REQUIRED.code &&
                result.data[StringDecoder.decode("GCnMV")] == StringDecoder.decode("GCnMc")
            ) {
                finishWithNavHomeRequired()
            }
        }
    }

    /**
     * The order matters. Action views are hidden before the observers attach, so no button shows
     * until the first snap picks one, and theming runs last, over views that already exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
        addButtonListener()
        setUpPaymentMethodsObservers()
        customizeViews()
    }

    /**
     * The banner, both action buttons and the error screen start hidden. onSnapPositionChange or
     * the fetchCardsError observer makes the right ones visible later.
     */
    private fun initializeViews() = with(binding) {
        activateButton.visibility = GONE
        paymentButton.visibility = GONE
        errorScreen.root.visibility = GONE
        transitAuthSettingBanner.visibility = GONE
    }

    private fun addButtonListener() {
        addActivateButtonListener()
        addPaymentButtonListener()
        addBackToInitButtonListener()
        addTransitAuthSettingBannerListener()
    }

    /**
     * Opens the transit authorization settings screen with a fixed argument.
     */
    private fun addTransitAuthSettingBannerListener() {
        binding.transitAuthSettingBanner.setOnClickListener {
            val navigateToNFCActivation =
                PaymentMethodsNFCFragmentDirections.actionFragmentPaymentMethodsToFragmentTransitAuthSetting(
                    StringDecoder.decode("GCnMa")
                )
            navigateToDirections(this, navigateToNFCActivation)
        }
    }

    private fun addPaymentButtonListener() {
        // The checks run in order. With NFC off, the user gets the go-to-settings dialog. With NFC
        // on but this app not the default payment service, the intention is logged as false and
        // the system default-app screen is started. Only when both checks pass is it logged as
        // true and the payment launched.
        binding.paymentButton.setOnClickListener {
            when {
                !NfcHelper.isNfcEnabled(requireActivity()) -> displayAlertGoToSettings()
                !NfcHelper.isDefaultPaymentService(requireActivity()) -> {
                    paymentMethodsViewModel.logPaymentIntention(false)
                    setDefaultApp(REQUEST_CODE_SDK_NFC_SET_DEFAULT_APP_AND_PAY)
                }
                else -> {
                    paymentMethodsViewModel.logPaymentIntention(true)
                    invokePayment()
                }
            }
        }
    }

    /**
     * This button finishes the whole hosting activity, not just this fragment.
     */
    private fun addBackToInitButtonListener() {
        binding.errorScreen.secondaryButton.setOnClickListener {
            requireActivity().finish()
        }
    }

    /**
     * Logs first so the analytics event carries the card that was selected at the moment of the
     * tap.
     */
    private fun addActivateButtonListener() {
        binding.activateButton.setOnClickListener {
            logTokenizationStarted()
            navigateToCvv()
        }
    }

    /**
     * Passes the currently snapped card, plus null for the second argument, to the CVV screen.
     */
    private fun navigateToCvv() {
        val navigateToCvv =
            PaymentMethodsNFCFragmentDirections.actionFragmentPaymentMethodsToFragmentCvv(
                paymentMethodsViewModel.selectedPaymentMethod,
                null
            )
        navigateToDirections(this, navigateToCvv)
    }

    private fun logTokenizationStarted() {
        // If no card has been selected yet, nothing is logged. The logger is fetched from Koin at
        // call time instead of being injected.
        paymentMethodsViewModel.selectedPaymentMethod?.apply {
            KoinJavaComponent.get<AmplitudeEventLogger>(AmplitudeEventLogger::class.java).trackTokenizationStarted(
                cardType,
                cardIssuer,
                bin,
                lastDigits,
                bank,
                StringDecoder.decode("GCnM1")
            )
        }
    }

    /**
     * The result of this screen arrives in onActivityResult, keyed by requestCode, not through
     * resultLauncher.
     */
    private fun setDefaultApp(requestCode: Int) {
        startActivityForResult(NfcHelper.createHceIntent(), requestCode)
    }

    private fun setUpPaymentMethodsObservers() {
        // Loading and content swap visibility on every emission: while loading, the progress view
        // shows and the header is hidden, and the reverse once loading ends.
        paymentMethodsViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            with(binding) {
                progressView.visibility = if (isLoading) VISIBLE else GONE
                getHeaderView().visibility = if (isLoading) GONE else VISIBLE
            }
        }

        setUpPaymentMethodsSuccessObserver()
        setUpPaymentMethodsErrorObserver()
    }

    private fun setUpPaymentMethodsErrorObserver() {
        // Any emission, whatever its value, shows the error screen; nothing in this class hides it
        // again.
        paymentMethodsViewModel.fetchCardsError.observe(viewLifecycleOwner) {
            binding.errorScreen.root.visibility = VISIBLE
        }
    }

    private fun setUpPaymentMethodsSuccessObserver() {
        // Every emission replaces paymentMethodsList and builds the carousel again for the new
        // list.
        paymentMethodsViewModel.getCardsResult.observe(viewLifecycleOwner) {
            with(binding) {
                paymentMethodsList = it
                // isLaidOut together with no pending layout request means the recycler width read
                // in getCarouselParams is final. Otherwise the work waits for the listener below.
                if (contentLayout.isLaidOut && !contentLayout.isLayoutRequested) {
                    addPaymentMethods()
                    pageIndicator.setSize(paymentMethodsList.size)
                    pageIndicator.visibility = if (paymentMethodsList.size > 1) VISIBLE else GONE
                } else {
                    // The carousel needs the laid-out width, so wait for the next layout pass.
                    contentLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // The listener removes itself first, so the carousel is built only
                            // once even though layout changes keep firing.
                            v.removeOnLayoutChangeListener(this)
                            addPaymentMethods()
                            pageIndicator.setSize(paymentMethodsList.size)
                            pageIndicator.visibility =
                                if (paymentMethodsList.size > 1) VISIBLE else GONE
                        }
                    })
                }

                // The error code comes from the fragment arguments and is checked after each card
                // emission, so handleErrorCode always sees a populated paymentMethodsList.
                val errorCode = arguments?.getString(StringDecoder.decode("GCno"))
                errorCode?.let { code ->
                    NfcLogger.log(TAG, StringDecoder.decode("GCn5") + code)
                    handleErrorCode(code)
                }
            }
        }
    }

    private fun handleErrorCode(errorCode: String) {
        // Only NO_DEFAULT_CARD is acted on; any other code is just logged above.
        when (errorCode) {
            PaymentServiceErrorCode.NO_DEFAULT_CARD.toString() -> handleNoDefaultCardError()
        }
    }

    private fun handleNoDefaultCardError() {
        // Counts cards whose tokenized flag is true. With three cards of which one is tokenized,
        // the count is 1 and the user goes to the new-default-contactless screen; with none
        // tokenized, nothing happens.
        val tokenizedCards = paymentMethodsList.count { it.tokenized == true }
        if (tokenizedCards >= 1) {
            val action =
                PaymentMethodsNFCFragmentDirections.actionFragmentPaymentMethodsToNewDefaultContactless(null)
            // Navigates with the action's id and arguments rather than the directions object,
            // passing true as the last flag.
            navigateToActionPopping(this, action.actionId, action.arguments, true)
        }
    }

    private fun addPaymentMethods() {
        // Card size depends on the recycler's current width, which is why this runs only after
        // layout has completed.
        val carouselParams = getCarouselParams(resources.getDimensionPixelSize(R.dimen.nfc_payment_methods_item_decoration_margin))
        val paymentMethodCarousel = resources.getDimensionPixelSize(
            R.dimen.nfc_payment_methods_item_decoration_margin_horizontal
        )
        val addMarginCarouselToRight = resources.getDimensionPixelSize(
            R.dimen.nfc_payment_methods_item_decoration_margin_right
        )
        val paymentMethodsItemDecoration =
            PaymentMethodsItemDecorationNFC(paymentMethodCarousel, addMarginCarouselToRight)
        // Each call builds a fresh adapter over the current list, the theme and the computed item
        // size.
        val adapter = PaymentMethodAdapterNFC(paymentMethodsList, getTheme(), carouselParams)
        binding.cardsRecyclerView.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
            addItemDecoration(paymentMethodsItemDecoration)
            // Horizontal scrolling is left entirely to the recycler, and every item shares one
            // fixed size taken from carouselParams.
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            // PagerSnapHelper settles on one card at a time, and attachSnapHelperWithListener
            // passes the settled position to onSnapPositionChange on this fragment.
            attachSnapHelperWithListener(
                this,
                PagerSnapHelper(),
                snapPositionChangeListener = this@PaymentMethodsNFCFragment
            )
        }
    }

    private fun getCarouselParams(itemDecoratorMargin: Int): ViewGroup.LayoutParams {
        // Width and height come from CardViewHelper, computed from the recycler's measured width
        // and the decoration margin.
        val (itemWidth, itemHeight) = CardViewHelper.calculateCardViewDimensions(
            binding.cardsRecyclerView.width,
            itemDecoratorMargin
        )
        return ViewGroup.LayoutParams(itemWidth, itemHeight)
    }

    override fun onSnapPositionChange(position: Int) {
        with(binding) {
            // The header menu button is shown according to whether the snapped card is tokenized.
            getHeaderView().displayMenuButton(paymentMethodsList[position].tokenized)
            paymentMethodsViewModel.selectedPaymentMethod = paymentMethodsList[position]
            // For a tokenized card, the pay button shows and the activate button turns INVISIBLE,
            // keeping its space. For any other card, activate shows, pay turns INVISIBLE and the
            // transit banner is always hidden.
            if (paymentMethodsViewModel.selectedPaymentMethod!!.tokenized) {
                paymentButton.visibility = VISIBLE
                activateButton.visibility = INVISIBLE
                title.text = getString(R.string.payment_methods_fragment_available_to_pay)
                // A resource flag chooses whether hiding the subtitle frees its space (GONE) or
                // keeps it (INVISIBLE).
                if (resources.getBoolean(R.bool.nfc_should_use_gone_for_subtitle)) {
                    subtitle.visibility = GONE
                } else {
                    subtitle.visibility = INVISIBLE
                }
                // The banner is re-checked on every snap to a tokenized card, because it depends
                // on that card's issuer.
                enableTransitAuthSettingBannerIfNeeded(paymentMethodsViewModel.selectedPaymentMethod)
            } else {
                activateButton.visibility = VISIBLE
                paymentButton.visibility = INVISIBLE
                title.text = getString(R.string.payment_methods_fragment_title)
                subtitle.visibility = VISIBLE
                subtitle.text = getString(R.string.payment_methods_fragment_subtitle)
                transitAuthSettingBanner.visibility = GONE
            }
            // Keeps the page indicator on the same position as the snapped card.
            pageIndicator.setIndex(position)
        }
    }

    private fun invokePayment() {
        // Reached only from the pay button. That button becomes visible only in the tokenized
        // branch of onSnapPositionChange, which has already set selectedPaymentMethod.
        navigateToPayment(paymentMethodsViewModel.selectedPaymentMethod!!.digitalCardId)
    }

    private fun navigateToPayment(digitalCardId: String) {
        val params = mutableMapOf<String, String>()
        // The digital card id is the only parameter sent. Launching through resultLauncher routes
        // the outcome to the callback registered in onCreate.
        params[StringDecoder.decode("GCnMU")] = digitalCardId
        router.launch(
            DeepLinkConstants.routes.payment.deeplink,
            resultLauncher,
            requireContext(),
            params
        )
    }

    /**
     * Themes the error screen and the status bar with the same background colour as the main view.
     */
    private fun customizeErrorScreenView() = with(binding) {
        errorScreen.root.setBackgroundColor(getTheme().colorsValue.background)
        getActivity()?.setStatusBarColor(getTheme().colorsValue.background)
        errorScreen.warningIcon.setColorFilter(getTheme().colorsValue.error)
        errorScreen.titleView.applyTextStyle(
            color = getTheme().colorsValue.text,
            fontFamily = getTheme().fontsValue.title
        )
        errorScreen.subtitleView.applyTextStyle(
            color = getTheme().colorsValue.text,
            fontFamily = getTheme().fontsValue.body
        )
        errorScreen.secondaryButton.setThemeStyle(
            getTheme().colorsValue.background,
            getTheme().colorsValue.secondaryPressed,
            getTheme().colorsValue.disabled,
            textColor = getTheme().colorsValue.text,
            borderColor = getTheme().colorsValue.border,
            fontFamily = getTheme().fontsValue.body,
            borderRadius = getTheme().radiusValue.button,
            isLoading = false
        )
    }

    private fun customizeMainView() = with(binding) {
        contentLayout.setBackgroundColor(getTheme().colorsValue.background)

        getHeaderView().setHeaderProperties(
            getTheme().colorsValue.text,
            getTheme().colorsValue.background,
            getTheme().fontsValue.title,
            getString(R.string.payment_methods_fragment_header_view_title)
        )
        getHeaderView().setOnMenuClickListener {
            // Navigates only when the menu is not already the current destination, so a repeated
            // tap does not push a second copy of it.
            if (findNavController().currentDestination?.id != R.id.fragment_payment_methods_menu) {
                val navigateToPaymentMethodsMenu =
                    PaymentMethodsNFCFragmentDirections.actionToFragmentPaymentMethodsMenu(
                        paymentMethodsViewModel.selectedPaymentMethod!!
                    )
                navigateToDirections(this@PaymentMethodsNFCFragment, navigateToPaymentMethodsMenu)
            }
        }

        getActivity()?.setStatusBarColor(getTheme().colorsValue.background)
        warningIcon.setColorFilter(getTheme().colorsValue.primary)

        title.applyTextStyle(
            color = getTheme().colorsValue.text,
            fontFamily = getTheme().fontsValue.title
        )

        subtitle.applyTextStyle(
            color = subtitle.resolveTextColor("subtitle", getTheme()),
            fontFamily = getTheme().fontsValue.body
        )

        pageIndicator.background.setTint(getTheme().colorsValue.background)
        pageIndicator.background.setTint(getTheme().colorsValue.background)
        pageIndicator.setColorPrimary(getTheme().colorsValue.primary)

        // The pay button's text, icon and colours all come from the theme's primary palette.
        paymentButton.apply {
            setText(getString(R.string.payment_methods_fragment_button_title_pay))
            setTextProperties(
                drawableID = R.drawable.nfc_ic_button_pay_contacless,
                iconColor = getTheme().colorsValue.onPrimary,
                fontSize = 16.0f,
                fontFamily = getTheme().fontsValue.button,
                textColor = getTheme().colorsValue.onPrimary,
            )
            setBackgroundColor(
                bgColor = getTheme().colorsValue.primary,
                rippleColor = getTheme().colorsValue.primaryPressed,
                strokeColor = getTheme().colorsValue.border,
                spinnerColor = getTheme().colorsValue.primary,
                spinnerBg = 0,
                borderRadius = getTheme().radiusValue.button
            )
        }

        // The activate button is styled as a primary button and is never put into a loading state
        // here.
        activateButton.setThemeStyle(
            getTheme().colorsValue.primary,
            getTheme().colorsValue.primaryPressed,
            getTheme().colorsValue.disabled,
            textColor = getTheme().colorsValue.onPrimary,
            borderColor = getTheme().colorsValue.border,
            fontFamily = getTheme().fontsValue.button,
            borderRadius = getTheme().radiusValue.button,
            isLoading = false
        )

        // The banner's background, border, icon, title, description and arrow are all themed; only
        // its visibility is decided in enableTransitAuthSettingBannerIfNeeded.
        transitAuthSettingBanner.apply {
            setBackgroundBannerColor(
                backgroundColorValue = getTheme().colorsValue.bannerBackground,
                borderColorValue = getTheme().colorsValue.bannerBorder
            )
            setIconColors(
                backgroundColor = getTheme().colorsValue.bannerIconBackground,
                iconColor = getTheme().colorsValue.primaryPressed,
            )
            setTitleProperties(
                fontFamily = getTheme().fontsValue.button,
                color = getTheme().colorsValue.text
            )
            setDescriptionProperties(
                fontFamily = getTheme().fontsValue.body,
                color = getTheme().colorsValue.text
            )
            setArrowColor(color = getTheme().colorsValue.text)
        }
    }

    /**
     * The progress view is shown by the isLoading observer; this only sets its colours and texts.
     */
    private fun customizeProgressView() {
        binding.progressView.apply {
            customize(
                background = getTheme().colorsValue.background,
                progress = getTheme().colorsValue.primary,
                progressBg = getTheme().colorsValue.progressBackground,
                title = getTheme().colorsValue.text,
                titleFont = getTheme().fontsValue.title,
                descriptionFont = getTheme().fontsValue.button,
            )
            setTitle(getString(R.string.payment_methods_loading_message))
            setDescription(StringDecoder.decode("GCnMp"))
        }
    }

    /**
     * Tells the base fragment to add a header; getHeaderView and its menu button are used
     * throughout this class.
     */
    override fun shouldAddHeaderView(): Boolean {
        return true
    }

    private fun displayAlertGoToSettings() {
        // The dialog has only a positive button, which opens the device's payment settings;
        // closing it in any other way leaves the user on this screen.
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.payment_methods_fragment_alert_to_settings)
            .setPositiveButton(R.string.payment_methods_fragment_go_to_settings) { _, _ ->
                NfcHelper.openPaymentSettings(requireActivity())
            }
        val dialog = builder.create()
        dialog.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both request codes show a toast and log a successful analytics event on RESULT_OK, or
        // log a failed one otherwise. Only SET_DEFAULT_APP also re-checks the transit banner, and
        // neither code starts a payment.
        when (requestCode) {
            REQUEST_CODE_SDK_NFC_SET_DEFAULT_APP -> {
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(
                        requireContext(),
                        R.string.payment_methods_fragment_default_app_set,
                        Toast.LENGTH_SHORT
                    ).show()
                    logWalletSetDefaultEvent(isDefaultApp = true)
                    // Re-checks the banner for the currently selected card, which may be null.
                    enableTransitAuthSettingBannerIfNeeded(paymentMethodsViewModel.selectedPaymentMethod)
                } else {
                    logWalletSetDefaultEvent(isDefaultApp = false)
                }
            }

            REQUEST_CODE_SDK_NFC_SET_DEFAULT_APP_AND_PAY -> {
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(
                        requireContext(),
                        R.string.payment_methods_fragment_default_app_set,
                        Toast.LENGTH_SHORT
                    ).show()
                    logWalletSetDefaultEvent(isDefaultApp = true)
                } else {
                    logWalletSetDefaultEvent(isDefaultApp = false)
                }
            }
        }
    }

    private fun logWalletSetDefaultEvent(isDefaultApp: Boolean) {
        // The logger is fetched from Koin on each call, and the event is sent with a fixed source
        // string plus the outcome.
        KoinJavaComponent.get<AmplitudeEventLogger>(AmplitudeEventLogger::class.java)
            .trackWalletSetDefault(StringDecoder.decode("GCnM9"), isDefaultApp)
    }

    /**
     * Main view first, then the error screen, then the progress view. The error screen sets the
     * status bar to the same colour as the main view, so the order does not change the result.
     */
    private fun customizeViews() {
        customizeMainView()
        customizeErrorScreenView()
        customizeProgressView()
    }

    private fun enableTransitAuthSettingBannerIfNeeded(selectedPaymentMethod: CardEntity?) {
        // The banner shows only when NFC is usable and the card's issuer equals the VISA type
        // name. A null card has a null issuer, so the banner is hidden.
        if (NfcCardManager.canUseNfc() && selectedPaymentMethod?.cardIssuer == CardIssuerType.VISA.typeName) {
            binding.transitAuthSettingBanner.visibility = VISIBLE
        } else {
            binding.transitAuthSettingBanner.visibility = GONE
        }
    }

    companion object {
        private val TAG = StringDecoder.decode("GCnM8")
        /**
         * Two distinct codes let onActivityResult tell a plain default-app request apart from one
         * made on the way to paying.
         */
        const val REQUEST_CODE_SDK_NFC_SET_DEFAULT_APP = 10002
        const val REQUEST_CODE_SDK_NFC_SET_DEFAULT_APP_AND_PAY = 10003
    }
}
