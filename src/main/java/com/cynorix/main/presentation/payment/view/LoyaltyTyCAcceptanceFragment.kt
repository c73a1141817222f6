package com.cynorix.main.presentation.payment.view

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.graphics.toColorInt
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs

import ar.com.velnorex.modo.sdks.core.router.externalwebsites.ExternalWebsite

import coil.Coil
import coil.request.ImageRequest

import com.cynorix.main.R
import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.databinding.FragmentLoyaltyTycAcceptanceBinding
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.presentation.base.tintView
import com.cynorix.main.presentation.model.loyalty.LoyaltyAcceptanceModel
import com.cynorix.main.presentation.model.loyalty.LoyaltyNavigationOrigin
import com.cynorix.main.presentation.payment.viewmodel.LoyaltyTyCAcceptanceViewModel
import com.cynorix.main.presentation.ui.components.CustomURLSpan
import com.cynorix.main.utils.DeviceUtils
import com.cynorix.main.utils.StatusBarUtils

import app.strings.StringDecoder

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Tyc acceptance fragment, used for acceptance / denial of a loyalty program during the payment flow,
 * it accepts or confirms the program depending on where the user came from.
 */
class LoyaltyTyCAcceptanceFragment: BaseFragment<FragmentLoyaltyTycAcceptanceBinding>() {

    /** region Arguments. */
    private val safeArgs: LoyaltyTyCAcceptanceFragmentArgs by navArgs()

    /** region Constants. */
    private val whiteColor = StringDecoder.decode("Gs7Z9")

    /** region Parameters. */
    private lateinit var screenBackground: String

    /** region View Model. */
    private val loyaltyTyCAcceptanceViewModel: LoyaltyTyCAcceptanceViewModel by viewModel()

    /**
     * Set up view binding.
     */
    override fun getViewBinding(): FragmentLoyaltyTycAcceptanceBinding = FragmentLoyaltyTycAcceptanceBinding.inflate(layoutInflater)

    /***********************************************
     ******************* LIFE CYCLE ****************
     ************************************************/

    /**
     * @see [Fragment.onCreateView]
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent status bar lets setUpScreenBackgroundColor's program color take over;
        // onDestroyView restores the theme color.
        activity?.window?.statusBarColor = Color.TRANSPARENT

        // Runs on every view creation, so coming back to this screen from the back stack logs the
        // event again.
        AnalyticsHelper.logLoyaltyPrepaymentShowed(
            programName = safeArgs.loyalty.programName
        )

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * @see [Fragment.onViewCreated]
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resets every view to its initial state before theming, so a recreated view never keeps
        // the success or loading state.
        initializeViews()

        setUpViews()
        addButtonsListeners()
        setUpObservers()
    }

    /**
     * @see [Fragment.onDestroyView]
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.let {
            // The window must draw system bar backgrounds for a status bar color to show once this
            // screen is gone.
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Restores the theme's light background in place of the program colors this screen
            // applied.
            it.decorView.background.setTint(getMPTheme().colors.backgroundLight)
        }
    }

    /****************************************************
     ******************** ON CLICK LISTENERS ************
     ****************************************************/
    /**
     * Add listener for component user interactions.
     */
    private fun addButtonsListeners() {
        addContinueButtonListener()
        addBetterLaterButtonListener()
        addTyCCheckboxListener()
        addBackToIniButtonListener()
        addTopBackButtonListener()
        addProgramLinkErrorBackToInitButtonListener()
    }

    /**
     * listener for external back button back to initial screen.
     */
    private fun addBackToIniButtonListener() {
        binding.backToInitButton.setOnClickListener {
            // Finishes the host activity, leaving the whole flow rather than popping only this
            // screen.
            requireActivity().finish()
        }
    }

    /**
     * listener for skip action button
     */
    private fun addBetterLaterButtonListener() {
        binding.betterLaterButton.setOnClickListener {
            // Set on the navigation argument object before it is passed to payment methods.
            safeArgs.loyalty.successTooltipVisible = true

            AnalyticsHelper.logLoyaltyPrepaymentAccepted(
                programName = safeArgs.loyalty.programName,
                action = "skip"
            )

            // Skipping moves forward to payment methods when the user arrived from the QR scan;
            // any other origin returns to the previous screen.
            if (safeArgs.loyalty.navigationOrigin == LoyaltyNavigationOrigin.QR_SCAN) {
                navigateToPaymentMethods(safeArgs.loyalty)
            } else {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * listener for continue action button
     */
    private fun addContinueButtonListener() {
        binding.continueButton.setOnClickListener {
            val loyalty = safeArgs.loyalty

            // Hiding both buttons before the request stops a second tap from starting another
            // accept or confirm call. The spinner stands in until an observer reacts.
            it.visibility = View.INVISIBLE
            binding.betterLaterButton.visibility = View.INVISIBLE
            binding.circularProgressBar.visibility = View.VISIBLE

            AnalyticsHelper.logLoyaltyPrepaymentAccepted(
                programName = safeArgs.loyalty.programName,
                action = StringDecoder.decode("Gs7ZU")
            )

            // QR origin calls acceptProgram, whose success navigates to payment methods. Other
            // origins call confirmProgram, whose success shows the success state on this same
            // screen. Both failures show the same link error view.
            if (loyalty.navigationOrigin == LoyaltyNavigationOrigin.QR_SCAN) {
                loyaltyTyCAcceptanceViewModel.acceptProgram(safeArgs.payment)
            } else {
                loyaltyTyCAcceptanceViewModel.confirmProgram(safeArgs.payment)
            }
        }
    }

    /**
     * listener for link program fail back to initial.
     */
    private fun addProgramLinkErrorBackToInitButtonListener() {
        binding.viewProgramLinkError.backToInitButton.setOnClickListener {
            requireActivity().finish()
        }
    }

    /**
     * listener for external back button back to initial screen
     */
    private fun addTopBackButtonListener() {
        binding.apply {

            // If the user entered loyalty page from the QR scanner, it should have an X to get out of the flow
            if (safeArgs.loyalty.navigationOrigin == LoyaltyNavigationOrigin.QR_SCAN) {
                topCloseButton.isVisible = true
                topBackButton.isVisible = false

            } else { // If not, a regular back button
                topBackButton.isVisible = true
                topCloseButton.isVisible = false
            }

            // Closing the flow
            topCloseButton.setOnClickListener {
                safeArgs.loyalty.successTooltipVisible = true

                AnalyticsHelper.logLoyaltyPrepaymentAccepted(
                    programName = safeArgs.loyalty.programName,
                    action = StringDecoder.decode("Gs7Zx")
                )

                // Closing moves forward to payment methods with the tooltip flag set, the same
                // path as skipping from a QR scan.
                navigateToPaymentMethods(safeArgs.loyalty)
            }

            // returning back a page
            topBackButton.setOnClickListener {
                AnalyticsHelper.logLoyaltyPrepaymentAccepted(
                    programName = safeArgs.loyalty.programName,
                    action = StringDecoder.decode("Gs7ZV")
                )

                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

        }
    }

    /**
     * listener to accept or denied the loyalty terms & conditions.
     */
    private fun addTyCCheckboxListener() {
        binding.viewTycLoyalty.apply {
            tycCheckContainer.setOnClickListener {
                onCheckboxClick()
            }
            textviewTycTitle.setOnClickListener {
                onTyCTextClick()
            }
        }
    }

    /**
     *  setup all the views as hidden at first.
     */
    private fun initializeViews() {
        binding.apply {
            // set the small background valid device size
            backgroundLogoLoyalty.isVisible = !DeviceUtils.isSmallDevice(requireContext())

            continueButton.visibility       = View.VISIBLE
            betterLaterButton.visibility    = View.VISIBLE
            backToInitButton.isInvisible    = true
            circularProgressBar.isInvisible = true

            // set the tycCheck status to uncheck status at first.
            viewTycLoyalty.apply {
                imageviewBackgroundUnchecked.isVisible  = true
                imageviewBackgroundChecked.isInvisible  = true
                imageviewCheck.isInvisible              = true
            }

            // program link failed error is hidden by default. It can be shown on program link fail.
            viewProgramLinkError.root.isInvisible = true
        }
    }

    /**
     * Check if screen has light or dark background.
     *
     * @return if the program has or not dark mode.
     */
    private fun isDarkMode() = screenBackground != whiteColor

    /**
     * Navigates to payment methods inside modo SDK.
     *
     * The loyalty info, when present, is passed along to payment methods.
     *
     * @param loyalty info.
     */
    private fun navigateToPaymentMethods(loyalty: LoyaltyAcceptanceModel?) {
        navigate(
            LoyaltyTyCAcceptanceFragmentDirections.actionFragmentLoyaltyTycAcceptanceToFragmentPaymentMethods(
                safeArgs.payment
            ).apply {
                // A null loyalty navigates without setting the argument.
                loyalty?.let { setLoyalty(it) }
            }
        )
    }

    /**
     * Check or uncheck the terms and conditions checkbox, enabling the continue button only when checked.
     */
    private fun onCheckboxClick() {
        binding.apply {
            // check the Box
            if (viewTycLoyalty.imageviewBackgroundUnchecked.isVisible) {
                viewTycLoyalty.apply {
                    imageviewBackgroundUnchecked.isInvisible    = true
                    imageviewBackgroundChecked.isVisible        = true
                    imageviewCheck.isVisible                    = true
                }
                // Continue stays enabled only while the box shows as checked; setUpContinueButton
                // starts it disabled to match the unchecked box.
                continueButton.isEnabled = true // Enable the Continue button

                // uncheck the box
            } else {
                viewTycLoyalty.apply {
                    imageviewBackgroundUnchecked.isVisible  = true
                    imageviewBackgroundChecked.isInvisible  = true
                    imageviewCheck.isInvisible              = true
                }
                continueButton.isEnabled = false // Disable the Continue button

            }

        }
    }

    /**
     * navigate to web.
     */
    private fun onTyCTextClick() {
        ExternalWebsite.openUrl(requireContext(), safeArgs.loyalty.tycUrl, null)
    }

    /**
     * register observer for the accept program failure.
     */
    private fun setUpAcceptProgramErrorObserver() {
        loyaltyTyCAcceptanceViewModel.acceptProgramError.observe(
            viewLifecycleOwner
        ) {
            setUpConfirmErrorView(programName = safeArgs.loyalty.programName)
        }
    }

    /**
     * register observer for the accept program success.
     */
    private fun setUpAcceptProgramSuccessObserver() {
        loyaltyTyCAcceptanceViewModel.acceptProgramSuccess.observe(
            viewLifecycleOwner
        ) {
            navigateToPaymentMethods(safeArgs.loyalty)
        }
    }

    /**
     * Set up background logo from url.
     *
     * @param source url
     */
    private fun setUpBackgroundLogo(source: String) {
        binding.backgroundLogoLoyalty.apply {
            // The request is enqueued asynchronously, so the image appears after setup returns.
            Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).data(source).target(this).build())
        }
    }

    /**
     * set up title trigger for banner redirection.
     *
     * @param loyaltyAcceptanceModel loyalty info obtained from the BE.
     */
    private fun setUpBannerTriggerTitle(loyaltyAcceptanceModel: LoyaltyAcceptanceModel) {
        binding.apply {
            bannerTriggerTitle.text = loyaltyAcceptanceModel.bannerTriggerTitle
            applyTextStyle(
                textView   = bannerTriggerTitle,
                textColor  = loyaltyAcceptanceModel.primaryTextColor.toColorInt(),
                fontFamily = getMPTheme().fonts.bold
            )
        }
    }

    /**
     * Set up better later button for exit navigation.
     *
     * @param loyaltyAcceptanceModel loyalty info obtained from BE.
     */
    private fun setUpBetterLaterButton(loyaltyAcceptanceModel: LoyaltyAcceptanceModel) {
        val mpTheme = getMPTheme()

        // Sets the theme for the button
        binding.betterLaterButton.setThemeStyle(
            OriginalBackgroundColor = loyaltyAcceptanceModel.backgroundColor.toColorInt(),
            SelectedBackgroundColor = loyaltyAcceptanceModel.backgroundColor.toColorInt(),
            DisabledBackgroundColor = loyaltyAcceptanceModel.backgroundColor.toColorInt(),
            OriginalTextColor       = loyaltyAcceptanceModel.primaryTextColor.toColorInt(),
            SelectedTextColor       = loyaltyAcceptanceModel.primaryTextColor.toColorInt(),
            FontFamily              = mpTheme.fonts.regular,
            Radius                  = mpTheme.radius.button,
            hasAlphaColor           = false
        )
    }

    /**
     * Set up confirm link fail error state.
     */
    private fun setUpConfirmErrorView(programName: String) {

        binding.viewProgramLinkError.apply {
            // Sets the view as visible
            rootConstraintLayout.isVisible = true
            // The error view uses the theme's light colors instead of the program's, including the
            // status bar.
            val mpTheme = getMPTheme()

            // setting a white background color for the screen
            rootConstraintLayout.background.setTint(mpTheme.colors.backgroundLight)

            // Set the status bar color
            activity?.let { StatusBarUtils.setStatusBarColor(it, mpTheme.colors.backgroundLight) }

            // Add the title for the error view
            linkErrorTitle.apply {
                text = getString(R.string.fragment_loyalty_link_program_error_title, programName)

                applyTextStyle(
                    textView = this,
                    textColor = mpTheme.colors.textLight,
                    fontFamily = mpTheme.fonts.bold,
                    fontSize = 16f
                )
            }

            // Add the description for the error view
            linkErrorDescription.apply {
                applyTextStyle(
                    textView = this,
                    textColor = mpTheme.colors.textLight,
                    fontFamily = mpTheme.fonts.regular,
                    fontSize = 15f
                )
            }

            // Sets the theme for the button
            backToInitButton.setThemeStyle(
                OriginalBackgroundColor = mpTheme.colors.primaryDefault,
                SelectedBackgroundColor = mpTheme.colors.primaryDark,
                DisabledBackgroundColor = mpTheme.colors.gray03,
                OriginalTextColor       = mpTheme.colors.textDark,
                SelectedTextColor       = mpTheme.colors.gray40,
                FontFamily              = mpTheme.fonts.medium,
                Radius                  = mpTheme.radius.button,
                hasAlphaColor           = false
            )
        }
    }

    /**
     * observe confirm program acceptance fail.
     */
    private fun setUpConfirmProgramErrorObserver() {
        loyaltyTyCAcceptanceViewModel.confirmProgramError.observe(
            viewLifecycleOwner
        ) {
            setUpConfirmErrorView(programName = safeArgs.loyalty.programName)
        }
    }

    /**
     * register observer for the confirm program success.
     */
    private fun setUpConfirmProgramSuccessObserver() {
        loyaltyTyCAcceptanceViewModel.confirmProgramSuccess.observe(
            viewLifecycleOwner
        ) {
            setUpConfirmSuccessView(loyaltyAcceptanceModel = safeArgs.loyalty)
        }
    }

    /**
     * Set up confirm success state.
     *
     * @param loyaltyAcceptanceModel loyalty info obtained from the BE.
     */
    private fun setUpConfirmSuccessView(loyaltyAcceptanceModel: LoyaltyAcceptanceModel) {
        binding.apply {
            // Small devices use GONE, matching initializeViews, so the logo takes no layout space.
            // Other devices use INVISIBLE to keep the layout from shifting.
            backgroundLogoLoyalty.visibility = if (DeviceUtils.isSmallDevice(requireContext())) View.GONE else View.INVISIBLE
            viewTycLoyalty.root.isInvisible = true
            continueButton.isInvisible      = true
            betterLaterButton.isInvisible   = true
            circularProgressBar.isInvisible = true
            // Only the back button is hidden; the close button keeps whatever visibility the
            // origin gave it.
            topBackButton.isInvisible       = true
            backToInitButton.isVisible      = true

            lottieLoyalty.playAnimation()

            // missionPoints is converted to text to fill the format argument.
            tooltipLoyalty.text = getString(
                R.string.fragment_loyalty_tyc_acceptance_success_tooltip_title,
                loyaltyAcceptanceModel.missionSuccessAction,
                loyaltyAcceptanceModel.missionPoints.toString(),
                loyaltyAcceptanceModel.unitName
            )
            bannerTriggerTitle.text = getString(R.string.fragment_loyalty_tyc_acceptance_success_banner_trigger_title)
            missionDescription.text = getString(
                R.string.fragment_loyalty_tyc_acceptance_success_mission_description,
                loyaltyAcceptanceModel.programName
            )

            val mpTheme = getMPTheme()

            // Sets the theme for the button
            backToInitButton.setThemeStyle(
                OriginalBackgroundColor = loyaltyAcceptanceModel.backgroundColor.toColorInt(),
                SelectedBackgroundColor = loyaltyAcceptanceModel.backgroundColor.toColorInt(),
                DisabledBackgroundColor = loyaltyAcceptanceModel.backgroundColor.toColorInt(),
                OriginalTextColor       = loyaltyAcceptanceModel.primaryTextColor.toColorInt(),
                SelectedTextColor       = loyaltyAcceptanceModel.primaryTextColor.toColorInt(),
                FontFamily              = mpTheme.fonts.regular,
                Radius                  = mpTheme.radius.button,
                hasAlphaColor           = false
            )

            applyTextStyle(
                textView   = missionDescription,
                textColor  = loyaltyAcceptanceModel.primaryTextColor.toColorInt(),
                fontFamily = mpTheme.fonts.regular,
            )

            // Replaces the listener set in addTopBackButtonListener, so a back from this state
            // logs no analytics event.
            topBackButton.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * set up the continue button, disabled until the terms and conditions are checked.
     *
     * @param loyaltyAcceptanceModel loyalty info obtained from the BE.
     */
    private fun setUpContinueButton(loyaltyAcceptanceModel: LoyaltyAcceptanceModel) {
        binding.continueButton.apply {

            val mpTheme = getMPTheme()

            // Sets the theme for the button
            setThemeStyle(
                OriginalBackgroundColor = loyaltyAcceptanceModel.detailColor.toColorInt(),
                SelectedBackgroundColor = loyaltyAcceptanceModel.tertiaryTextColor.ifEmpty { loyaltyAcceptanceModel.detailColor }.toColorInt(),
                DisabledBackgroundColor = loyaltyAcceptanceModel.backgroundColor.toColorInt(),
                OriginalBorderColor     = loyaltyAcceptanceModel.detailColor.toColorInt(),
                SelectedBorderColor     = loyaltyAcceptanceModel.detailColor.toColorInt(),
                DisabledBorderColor     = loyaltyAcceptanceModel.detailColor.toColorInt(),
                OriginalTextColor       = loyaltyAcceptanceModel.tertiaryTextColor.ifEmpty { loyaltyAcceptanceModel.primaryTextColor }.toColorInt(),
                SelectedTextColor       = loyaltyAcceptanceModel.primaryTextColor.toColorInt(),
                FontFamily              = mpTheme.fonts.regular,
                Radius                  = mpTheme.radius.button,
                hasAlphaColor           = false
            )

            // Disabled until the terms checkbox is checked.
            isEnabled = false // it's false by default since the terms and conditions are unchecked.
        }
    }

    /**
     * set up lottie animation depending on the theme DarkMode / Light Mode.
     */
    private fun setUpLottieAnimation() {
        binding.lottieLoyalty.apply {
            // Dark mode means the background string differs from whiteColor by exact comparison,
            // so any other spelling of the same color counts as dark. A dark background gets the
            // light animation and a light background the dark one.
            setAnimation(if (isDarkMode()) R.raw.loyalty_radiance_light_lottie else R.raw.loyalty_radiance_dark_lottie)
            enableMergePathsForKitKatAndAbove(true)
            playAnimation()
        }
    }

    /**
     * Set up lottie logo image from the loyalty url.
     *
     * @param source lottie url.
     */
    private fun setUpLottieLogo(source: String) {
        binding.logoLoyalty.apply {
            // Loaded asynchronously like the background logo.
            Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).data(source).target(this).build())
        }
    }

    /**
     * set up program mission description in the loyalty tyc page.
     *
     * @param loyaltyAcceptanceModel loyalty info obtained from the BE.
     */
    private fun setUpMissionDescription(loyaltyAcceptanceModel: LoyaltyAcceptanceModel) {
        binding.apply {
            missionDescription.text = loyaltyAcceptanceModel.missionDescription

            applyTextStyle(
                textView    = missionDescription,
                textColor   = loyaltyAcceptanceModel.primaryTextColor.toColorInt(),
                fontFamily  = getMPTheme().fonts.regular,
                )
        }
    }


    /**
     * configure all the required observers.
     */
    private fun setUpObservers() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again each time onViewCreated runs.
        setUpAcceptProgramSuccessObserver()
        setUpAcceptProgramErrorObserver()
        setUpConfirmProgramSuccessObserver()
        setUpConfirmProgramErrorObserver()
    }

    /**
     * set up the progress bar while looking for challenge between triggering fetching from BE.
     *
     * @param loyaltyAcceptanceModel loyalty info obtained from the BE.
     */
    private fun setUpProgressBar(loyaltyAcceptanceModel: LoyaltyAcceptanceModel) {
        binding.apply {
            circularProgressBar
                .indeterminateDrawable
                .setColorFilter(
                    loyaltyAcceptanceModel.primaryTextColor.tintView(),
                    PorterDuff.Mode.SRC_IN
                )
        }
    }

    /**
     * Set up background screen color.
     *
     * @param color string.
     */
    private fun setUpScreenBackgroundColor(color: String) {
        val paintedBackgroundColor = color.tintView()
        // Stores the raw string, not the painted color, because isDarkMode compares strings.
        screenBackground = color

        // Set the status bar color
        activity?.let { StatusBarUtils.setStatusBarColor(it, paintedBackgroundColor) }

        binding.root.apply {
            setBackgroundColor(paintedBackgroundColor)
        }
    }

    /**
     * Set up top tool tip description.
     *
     * @param loyaltyAcceptanceModel loyalty info obtained from the BE.
     */
    private fun setUpTooltip(loyaltyAcceptanceModel: LoyaltyAcceptanceModel) {
        // Falls back to the primary color when the tertiary one is empty, the same rule used for
        // the continue button and checkbox.
        val textColor = loyaltyAcceptanceModel.tertiaryTextColor.ifEmpty { loyaltyAcceptanceModel.primaryTextColor }

        binding.tooltipLoyalty.apply {
            ((background as GradientDrawable).mutate() as GradientDrawable)
                .setColor(loyaltyAcceptanceModel.detailColor.tintView())

            text = loyaltyAcceptanceModel.tooltip
            setTextColor(textColor.tintView())
        }
    }

    /**
     * set up header title for terms and condition checkbox of the loyalty tyc page.
     *
     * @param loyaltyAcceptanceModel loyalty info obtained from the BE.
     */
    private fun setUpTyC(loyaltyAcceptanceModel: LoyaltyAcceptanceModel) {

        // Variable definition
        val loyaltyPrimaryTextColor = loyaltyAcceptanceModel.primaryTextColor.toColorInt()
        // Kept as a string so tintView can be applied to it; an empty tertiary color falls back to
        // the primary one.
        val loyaltyTertiaryTextColor = loyaltyAcceptanceModel.tertiaryTextColor.ifEmpty { loyaltyAcceptanceModel.primaryTextColor }

        binding.viewTycLoyalty.apply {

            // Painting the checkbox and the background
            imageviewCheck.setColorFilter(loyaltyTertiaryTextColor.tintView())
            imageviewBackgroundChecked.setColorFilter(loyaltyAcceptanceModel.detailColor.tintView())

            // Set up text title for terms and conditions
            applyTextStyle(
                textView = textviewTycTitle,
                textColor = loyaltyPrimaryTextColor,
                fontFamily = getMPTheme().fonts.regular
            )

            val text = SpannableStringBuilder(/* text = */ getString(
                R.string.fragment_loyalty_tyc_acceptance_tyc_title,
                loyaltyAcceptanceModel.programName
            ))

            val urlSpan = URLSpan(loyaltyAcceptanceModel.tycUrl)

            // The span starts at the first occurrence of the phrase in the formatted text. If the
            // string resource lacks it, indexOf returns -1 and setSpan throws. A program name
            // containing the phrase would take the match first.
            text.setSpan(
                /* what = */ CustomURLSpan(loyaltyAcceptanceModel.tycUrl, loyaltyPrimaryTextColor),
                /* start = */ text.indexOf("términos y condiciones"),
                /* end = */ text.indexOf("términos y condiciones").plus(23),
                /* flags = */ Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Both decoded strings must occur in the formatted text, or indexOf returns -1 and
            // setSpan throws. The end is measured from the second string's match, not from the
            // start.
            text.setSpan(
                /* what = */ CustomURLSpan(loyaltyAcceptanceModel.ppUrl, loyaltyPrimaryTextColor),
                /* start = */ text.indexOf(StringDecoder.decode("Gs7mG")),
                /* end = */ text.indexOf(StringDecoder.decode("Gs7mT")).plus(23),
                /* flags = */ Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            textviewTycTitle.movementMethod = LinkMovementMethod.getInstance()
            textviewTycTitle.text = text
        }
    }


    /**
     * set up all the views.
     */
    private fun setUpViews() {
        // Order matters: setUpScreenBackgroundColor must run first because setUpLottieAnimation
        // depends on it.
        val loyalty = safeArgs.loyalty

        setUpScreenBackgroundColor(loyalty.backgroundColor)
        setUpBackgroundLogo(loyalty.backgroundLogo)
        setUpLottieLogo(loyalty.lottie)
        // Must run after setUpScreenBackgroundColor, because isDarkMode reads the lateinit
        // screenBackground; calling it earlier throws UninitializedPropertyAccessException.
        setUpLottieAnimation()
        setUpTooltip(loyalty)
        setUpBannerTriggerTitle(loyalty)
        setUpMissionDescription(loyalty)
        setUpTyC(loyalty)
        setUpContinueButton(loyalty)
        setUpBetterLaterButton(loyalty)
        setUpProgressBar(loyalty)
    }
}
