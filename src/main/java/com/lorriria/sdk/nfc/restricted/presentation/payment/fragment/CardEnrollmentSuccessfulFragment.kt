/*
 * Shows the screen that follows a successful card enrollment and decides its actions by checking
 * whether the host activity is currently the device's default NFC payment service. onViewCreated
 * runs a fixed sequence: set button visibility, apply theme colours and fonts, attach click
 * listeners, fill the card view from the navigation argument, then play a confetti animation that
 * fades out and hides itself. The primary button starts an activity for result with
 * REQUEST_CODE_SDK_NFC_SET_DEFAULT_APP, and onActivityResult handles that reply. The other two
 * buttons lead straight to the payment methods screen. All steps share the view binding, the theme
 * and the lazily read navigation arguments.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.NavArgsLazy
import androidx.viewbinding.ViewBindings
import app.strings.StringDecoder
import com.airbnb.lottie.LottieAnimationView
import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.databinding.NfcPaymentBinding
import com.lorriria.sdk.nfc.restricted.data.amplitude.AmplitudeEventLogger
import com.lorriria.sdk.nfc.restricted.presentation.setStatusBarColor
import com.lorriria.sdk.nfc.restricted.presentation.base.BaseFragmentNFC
import com.lorriria.sdk.nfc.restricted.presentation.base.applyTextStyle
import com.lorriria.sdk.nfc.restricted.presentation.components.CardView
import com.lorriria.sdk.nfc.restricted.presentation.components.button.ModoButton
import com.lorriria.sdk.nfc.restricted.presentation.payment.helpers.CardViewHelper
import com.lorriria.sdk.nfc.restricted.utils.NfcHelper
import com.lorriria.sdk.nfc.restricted.utils.navigateToDirections
import org.koin.java.KoinJavaComponent

internal class CardEnrollmentSuccessfulFragment :
    BaseFragmentNFC<NfcPaymentBinding>() {

    companion object {
        /**
         * Request code that onActivityResult matches to recognise the reply to setDefaultApp; it
         * must differ from any other request code this fragment starts, or the replies would be
         * confused.
         */
        const val REQUEST_CODE_SDK_NFC_SET_DEFAULT_APP = 10001
    }

    /**
     * Navigation arguments are parsed lazily on first access, which is in setUpPaymentMethodData;
     * if the fragment was created without an arguments bundle, that access throws
     * IllegalStateException instead of returning defaults.
     */
    private val safeArgs by NavArgsLazy(CardEnrollmentSuccessfulFragmentArgs::class) {
        arguments
            ?: throw IllegalStateException(
                StringDecoder.decode("GCnmX") + this + StringDecoder.decode("GCnm3"),
            )
    }

    /**
     * Listeners are attached after initializeViews, so hidden buttons still get a listener;
     * visibility alone decides which actions the user can reach.
     */
    private fun addButtonsListeners() {
        addConfirmButtonLister()
        addRememberLaterButtonListener()
        addContinueButtonLister()
    }

    private fun addConfirmButtonLister() {
        binding.primaryButton.setOnClickListener {
            setDefaultApp()
        }
    }

    /**
     * The secondary and tertiary buttons do the same thing; they differ only in when they are
     * visible and how they are styled.
     */
    private fun addContinueButtonLister() {
        binding.secondaryButton.setOnClickListener {
            navigateToPaymentMethods()
        }
    }

    private fun addRememberLaterButtonListener() {
        binding.tertiaryButton.setOnClickListener {
            navigateToPaymentMethods()
        }
    }

    /**
     * The three buttons share ripple, radius and border settings. The primary button is filled
     * with the primary colour, the secondary also uses the primary fill but contrast text, and the
     * tertiary uses the background fill with the link font so it reads as a lesser choice.
     */
    private fun customizeScreen() {
        binding.apply {
            activity?.setStatusBarColor(theme.colorsValue.background)
            root.setBackgroundColor(theme.colorsValue.background)
            iconView.setColorFilter(theme.colorsValue.primary)
            titleView.applyTextStyle(
                color = titleView.resolveTextColor("textviewCardActivated", theme),
                font = theme.fontsValue.title,
            )
            subtitleView.applyTextStyle(
                color = subtitleView.resolveTextColor("textviewDefaultWallet", theme),
                font = theme.fontsValue.body,
            )
            primaryButton.setThemeStyle(
                backgroundColor = theme.colorsValue.primary,
                textColor = theme.colorsValue.buttonText,
                iconColor = theme.colorsValue.buttonText,
                borderColor = theme.colorsValue.accent,
                rippleColor = theme.colorsValue.ripple,
                font = theme.fontsValue.body,
                radius = theme.radiusValue.button,
                borderSize = false,
            )
            secondaryButton.setThemeStyle(
                backgroundColor = theme.colorsValue.primary,
                textColor = theme.colorsValue.contrast,
                iconColor = theme.colorsValue.buttonText,
                borderColor = theme.colorsValue.accent,
                rippleColor = theme.colorsValue.ripple,
                font = theme.fontsValue.body,
                radius = theme.radiusValue.button,
                borderSize = false,
            )
            tertiaryButton.setThemeStyle(
                backgroundColor = theme.colorsValue.background,
                textColor = theme.colorsValue.buttonText,
                iconColor = theme.colorsValue.buttonText,
                borderColor = theme.colorsValue.contrast,
                rippleColor = theme.colorsValue.ripple,
                font = theme.fontsValue.link,
                radius = theme.radiusValue.button,
                borderSize = false,
            )
        }
    }

    private fun customizeViews() {
        customizeScreen()
        // Root width is 0 until the first layout pass, so card sizing is posted to run after the
        // root has been measured.
        binding.root.post {
            setCardViewParams(binding.root.width)
        }
    }

    private fun initializeViews() {
        binding.apply {
            // Exactly one set of actions is shown: if this app is already the default payment
            // service, only the continue-style secondary button appears; otherwise the subtitle,
            // the primary button and the tertiary button appear and the secondary button is
            // hidden.
            val isDefaultApp =
                NfcHelper.isDefaultPaymentService(requireActivity())
            if (isDefaultApp) {
                subtitleView.isVisible = false
                primaryButton.isVisible = false
                tertiaryButton.isVisible = false
                secondaryButton.isVisible = true
            } else {
                // The subtitle is formatted only in the non-default branch, because in the default
                // branch it is hidden.
                subtitleView.text = getString(
                    R.string.fragment_card_enroll_successful_default_wallet_title,
                    bankName,
                )
                subtitleView.isVisible = true
                primaryButton.isVisible = true
                tertiaryButton.isVisible = true
                secondaryButton.isVisible = false
            }
        }
    }

    /**
     * The logger is fetched from Koin on each call. The default-service flag is read when the
     * method runs, so when it is called from onActivityResult it records the state after the user
     * answered.
     */
    private fun logWalletSetDefaultEvent() {
        KoinJavaComponent.get<AmplitudeEventLogger>(AmplitudeEventLogger::class.java)
            .run {
                trackConfirmation(
                    page = StringDecoder.decode("GCnj2"),
                    isDefaultPaymentApp =
                        NfcHelper.isDefaultPaymentService(activity = requireActivity()),
                )
            }
    }

    private fun navigateToPaymentMethods() {
        val action =
            CardEnrollmentSuccessfulFragmentDirections
                .actionFragmentCardEnrollmentSuccessfulToFragmentPaymentMethods()
        navigateToDirections(this, action)
    }

    /**
     * Card width and height come from the measured root width minus the item decoration margin, as
     * computed by CardViewHelper. The existing layout params object is changed in place and then
     * assigned back so the view requests a new layout.
     */
    private fun setCardViewParams(rootViewWidth: Int) {
        val itemDecorationWidth =
            resources.getDimensionPixelSize(R.dimen.nfc_payment_methods_item_decoration_margin)

        val (cardWidth, cardHeight) =
            CardViewHelper.calculateCardViewDimensions(rootViewWidth, itemDecorationWidth)

        binding.cardView.layoutParams =
            binding.cardView.layoutParams.apply {
                width = cardWidth
                height = cardHeight
            }
    }

    /**
     * Uses the deprecated startActivityForResult, so the answer arrives in this fragment's
     * onActivityResult under REQUEST_CODE_SDK_NFC_SET_DEFAULT_APP.
     */
    private fun setDefaultApp() {
        val hceIntent = NfcHelper.createHceIntent()
        startActivityForResult(
            hceIntent,
            REQUEST_CODE_SDK_NFC_SET_DEFAULT_APP,
        )
    }

    private fun setUpPaymentMethodData() {
        // First access of safeArgs happens here, so a missing arguments bundle fails at this point
        // during onViewCreated.
        val paymentMethod = safeArgs.paymentMethod
        binding.cardView.setCardInfo(
            paymentMethod = paymentMethod,
            backgroundTint = theme.colorsValue.accent,
            fontColor = theme.fontsValue.body,
            textColor = theme.colorsValue.cardText,
            sliderColor = theme.colorsValue.contrast,
        )
    }

    /**
     * Timeline from the call: the confetti plays at once, the fade starts at 5500 ms and lasts
     * 2000 ms, and the view is hidden at 7500 ms, the moment the fade ends. Hiding is needed
     * because AlphaAnimation does not keep its final alpha unless fillAfter is set, so without it
     * the view would pop back to full opacity.
     */
    private fun showConfettiAnimation() {
        binding.apply {
            animationView.setAnimation(R.raw.nfc_confetti_lottie)
            animationView.enableMergePathsForKitKatAndAbove(true)
            animationView.playAnimation()
            animationView.repeatCount = 1
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                val fadeOut =
                    AlphaAnimation(1f, 0f).apply {
                        duration = 2000
                    }
                animationView.startAnimation(fadeOut)
                val hideHandler = Handler(Looper.getMainLooper())
                hideHandler.postDelayed({
                    animationView.isVisible = false
                }, 2000)
            }, 5500)
        }
    }

    // Binds the inflated layout's children, failing with the name of the first missing id.
    override fun getViewBinding(): NfcPaymentBinding {
        // Inflated with no parent, so the layout is not attached here; the root is later cast to
        // ConstraintLayout, which throws ClassCastException if the layout's root is any other
        // type.
        val view = layoutInflater.inflate(R.layout.nfc_fragment_card_enrollment_successful, null, false)
        // id always holds the id of the lookup just tried, so when a lookup fails the nested
        // checks fall through with id still naming that view. For example, if card_view is found
        // but confirm_button is not, the exception reports confirm_button.
        var id = R.id.card_view
        val cardView = ViewBindings.findChildViewById<CardView>(view, id)
        if (cardView != null) {
            id = R.id.confirm_button
            val confirmButton = ViewBindings.findChildViewById<ModoButton>(view, id)
            if (confirmButton != null) {
                id = R.id.continue_button
                val continueButton = ViewBindings.findChildViewById<ModoButton>(view, id)
                if (continueButton != null) {
                    id = R.id.image_view_success
                    val successImage = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (successImage != null) {
                        id = R.id.lottie_confetti
                        val confettiView = ViewBindings.findChildViewById<LottieAnimationView>(view, id)
                        if (confettiView != null) {
                            id = R.id.remember_later_button
                            val rememberLaterButton = ViewBindings.findChildViewById<ModoButton>(view, id)
                            if (rememberLaterButton != null) {
                                id = R.id.textview_card_activated
                                val cardActivatedText = ViewBindings.findChildViewById<TextView>(view, id)
                                if (cardActivatedText != null) {
                                    id = R.id.textview_default_wallet
                                    val defaultWalletText = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (defaultWalletText != null) {
                                        return NfcPaymentBinding(
                                            view as ConstraintLayout,
                                            cardView,
                                            confirmButton,
                                            continueButton,
                                            successImage,
                                            confettiView,
                                            rememberLaterButton,
                                            cardActivatedText,
                                            defaultWalletText,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some child lookup returned null; a complete layout returns from inside
        // the nested checks.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("GCnjU") + resourceName)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are ignored here after being passed to super.
        when (requestCode) {
            REQUEST_CODE_SDK_NFC_SET_DEFAULT_APP -> {
                // Logging, navigation and the toast run for every result, including a cancel. Only
                // the toast depends on RESULT_OK, so the user leaves this screen whatever they
                // chose.
                logWalletSetDefaultEvent()
                navigateToPaymentMethods()
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.payment_methods_fragment_default_app_set),
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Visibility is set before styling and before listeners so the screen opens in its final
        // state. Card sizing is deferred by customizeViews, and the confetti starts last, once the
        // card data has been bound.
        super.onViewCreated(view, savedInstanceState)
        initializeViews()
        customizeViews()
        addButtonsListeners()
        setUpPaymentMethodData()
        showConfettiAnimation()
    }
}
