/*
 * Shows a loyalty acceptance screen before payment, styled entirely from the loyalty model in the
 * navigation arguments. onViewCreated first sets visibility, then applies the model's colours,
 * texts, images and Lottie animation, and finally wires the buttons. Scanning again logs an event
 * and goes back. Skip and top close each log their own action label and open payment methods,
 * forwarding the payment and the loyalty model. The status bar is made transparent on creation,
 * and the window's bar flag and decor tint are restored when the view is destroyed.
 */
package com.cynorix.main.presentation.payment.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.navigation.fragment.navArgs
import coil.Coil
import coil.request.ImageRequest
import com.cynorix.main.R
import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.databinding.FragmentLoyaltyMembershipAcceptanceBinding
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.presentation.base.tintView
import com.cynorix.main.presentation.components.button.ModoButton
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel
import com.cynorix.main.utils.DeviceUtils
import com.cynorix.main.utils.StatusBarUtils
import app.strings.StringDecoder

class LoyaltyMembershipAcceptanceFragment : BaseFragment<FragmentLoyaltyMembershipAcceptanceBinding>() {

    /**
     * Background colour string from the model, assigned in setUpScreenBackgroundColor and read by
     * isDarkMode, so it must be set before anything checks the theme.
     */
    private lateinit var screenBackground: String
    /**
     * Navigation arguments holding the loyalty model and the payment that is forwarded to the
     * payment-methods screen.
     */
    private val safeArgs: LoyaltyTyCAcceptanceFragmentArgs by navArgs()
    private val whiteColor = StringDecoder.decode("Gs7Ix")

    private fun addButtonsListeners() {
        addScanAgainButtonListener()
        addSkipButtonListener()
        addTopCloseButtonListener()
    }

    private fun addScanAgainButtonListener() {
        binding.scanQaAgainButton.setOnClickListener {
            AnalyticsHelper.logLoyaltyPrepaymentAccepted(
                safeArgs.loyalty.programName,
                StringDecoder.decode("Gs7IV")
            )
            // Goes back through the activity's back dispatcher, so registered back callbacks run
            // instead of a direct navigation.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Skip and top close share the same path and differ only in the action label sent to
     * analytics.
     */
    private fun addSkipButtonListener() {
        binding.skipButton.setOnClickListener {
            logAndNavigateToPayment("skip")
        }
    }

    private fun addTopCloseButtonListener() {
        binding.topCloseButton.setOnClickListener {
            logAndNavigateToPayment(StringDecoder.decode("Gs7Ic"))
        }
    }

    private fun initializeViews() {
        // Hides the background logo on small devices; setUpBackgroundLogo still loads its image,
        // but the view stays hidden.
        binding.backgroundLogoLoyalty.visibility =
            if (DeviceUtils.isSmallDevice(requireContext())) View.GONE else View.VISIBLE
        binding.apply {
            scanQaAgainButton.visibility = View.VISIBLE
            skipButton.visibility = View.VISIBLE
        }
    }

    // Any background other than white is treated as dark.
    private fun isDarkMode(): Boolean = screenBackground != whiteColor

    /**
     * Loads the URL asynchronously with Coil's shared loader, so the call returns at once and the
     * image is set on the target view when the load finishes.
     */
    private fun loadImage(imageView: ImageView, imageUrl: String) {
        val loader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(imageUrl)
            .target(imageView)
            .build()
        loader.enqueue(request)
    }

    private fun logAndNavigateToPayment(amplitudeAction: String) {
        AnalyticsHelper.logLoyaltyPrepaymentAccepted(
            safeArgs.loyalty.programName,
            amplitudeAction
        )
        navigateToPaymentMethods(safeArgs.loyalty)
    }

    /**
     * Builds the payment-methods action with the payment argument and attaches the loyalty model
     * only when it is non-null; otherwise the plain action is used.
     */
    private fun navigateToPaymentMethods(loyaltyAcceptanceModel: LoyaltyAcceptanceModel?) {
        val navAction =
            LoyaltyMembershipAcceptanceFragmentDirections.actionFragmentLoyaltyMembershipToFragmentPaymentMethods(
                safeArgs.payment
            )

        val finalNavAction =
            loyaltyAcceptanceModel?.let {
                navAction.setLoyalty(it)
            } ?: navAction

        navigate(finalNavAction)
    }

    private fun setUpBackgroundLogo(backgroundLogoUrl: String) {
        backgroundLogoUrl.also {
            loadImage(binding.backgroundLogoLoyalty, it)
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot read, so the model
     * must supply valid colour strings such as #RRGGBB.
     */
    private fun setUpContinueButton(loyaltyAcceptanceModel: LoyaltyAcceptanceModel) {
        binding.apply {
            scanQaAgainButton.setupButtonProperties(
                backgroundColor = Color.parseColor(loyaltyAcceptanceModel.detailColor),
                textColor = Color.parseColor(loyaltyAcceptanceModel.secondaryTextColor)
            )
        }
    }

    private fun setUpLottieAnimation() {
        binding.lottieLoyalty.apply {
            // A dark background selects the light radiance animation, and a white one selects the
            // dark animation.
            setAnimation(
                if (isDarkMode()) R.raw.loyalty_radiance_light_lottie else R.raw.loyalty_radiance_dark_lottie
            )
            enableMergePathsForKitKatAndAbove(true)
            playAnimation()
        }
    }

    private fun setUpLottieLogo(lottieLogoUrl: String) {
        lottieLogoUrl.also {
            loadImage(binding.logoLoyalty, it)
        }
    }

    private fun setUpMissionDescription(
        primaryTextColor: String,
        missionDescription: String?,
        subscriptionId: String?
    ) {
        binding.missionText.apply {
            text = missionDescription
            applyTextStyle(
                Color.parseColor(primaryTextColor),
                mpTheme.fonts.regular
            )
        }
        // With a null or empty subscription id, the whole member number container is hidden
        // instead of showing an empty label.
        if (!subscriptionId.isNullOrEmpty()) {
            binding.memberLabel.applyTextStyle(
                Color.parseColor(primaryTextColor), mpTheme.fonts.bold
            )
            binding.membershipNumber.apply {
                text = subscriptionId
                applyTextStyle(
                    Color.parseColor(primaryTextColor),
                    mpTheme.fonts.bold
                )
            }
        } else {
            binding.memberNumberContainer.visibility = View.GONE
        }
    }

    private fun setUpMissionTitle(primaryTextColor: String, missionTitle: String?) {
        binding.missionTitle.apply {
            text = missionTitle
            applyTextStyle(
                Color.parseColor(primaryTextColor),
                mpTheme.fonts.bold
            )
        }
    }

    /**
     * The colour is stored first because isDarkMode reads it; the status bar is tinted only while
     * an activity is attached, but the root view is always tinted.
     */
    private fun setUpScreenBackgroundColor(backgroundColor: String) {
        screenBackground = backgroundColor
        activity?.let {
            StatusBarUtils.setStatusBarColor(it, tintView(screenBackground))
        }
        binding.root.setBackgroundColor(tintView(screenBackground))
    }

    private fun setUpSkipButton(loyaltyAcceptanceModel: LoyaltyAcceptanceModel) {
        binding.skipButton.apply {
            setupButtonProperties(
                backgroundColor = Color.parseColor(loyaltyAcceptanceModel.backgroundColor),
                textColor = Color.parseColor(loyaltyAcceptanceModel.primaryTextColor)
            )
        }
    }

    /**
     * The background colour is set first so screenBackground is initialised before
     * setUpLottieAnimation calls isDarkMode; otherwise the lateinit field throws
     * UninitializedPropertyAccessException.
     */
    private fun setUpViews() {
        safeArgs.loyalty.run {
            setUpScreenBackgroundColor(backgroundColor)
            setUpBackgroundLogo(backgroundLogo)
            setUpLottieLogo(lottie)
            setUpLottieAnimation()
            setUpMissionTitle(primaryTextColor, bannerTriggerTitle)
            setUpMissionDescription(primaryTextColor, missionDescription, subscriptionId)
            setUpContinueButton(this)
            setUpSkipButton(this)
        }
    }

    /**
     * Passes one background colour to every background parameter of setThemeStyle and one text
     * colour to both text parameters, so no parameter receives a different colour.
     */
    private fun ModoButton.setupButtonProperties(
        backgroundColor: Int,
        textColor: Int,
    ) {
        setThemeStyle(
            backgroundColor,
            backgroundColor,
            backgroundColor,
            backgroundColor,
            backgroundColor,
            backgroundColor,
            textColor,
            textColor,
            mpTheme.fonts.regular,
            mpTheme.radius.button,
            false
        )
    }

    override fun getViewBinding(): FragmentLoyaltyMembershipAcceptanceBinding =
        FragmentLoyaltyMembershipAcceptanceBinding.inflate(layoutInflater)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs each time the view is recreated, for example on return from the back stack, so the
        // show event can be logged more than once.
        activity?.window?.statusBarColor = Color.TRANSPARENT
        AnalyticsHelper.logLoyaltyPrepaymentShowed(safeArgs.loyalty.programName)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.apply {
            // Undoes this screen's window styling once its view is gone, re-adding the system bar
            // background flag and tinting the decor back to the theme's light background.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.background.setTint(mpTheme.colors.backgroundLight)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
        setUpViews()
        addButtonsListeners()
    }
}
