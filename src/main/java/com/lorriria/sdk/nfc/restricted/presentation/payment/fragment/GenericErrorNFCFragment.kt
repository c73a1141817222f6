/*
 * Shows an error screen built from the optional errorUiState navigation argument, styles it with
 * the SDK theme, wires its buttons and the system back press, and reports the error code for
 * analytics. onViewCreated runs the steps in a fixed order: setUpViews sets text and button
 * visibility before customizeViews reads the secondary button's visibility to pick the primary
 * button's bottom margin. Every button tap and back press goes through handleButtonAction, which
 * turns a ButtonAction into navigation, a back-stack pop, a finished result or a deeplink launch.
 * With a null errorUiState nothing is filled in, no button listeners are set and nothing is
 * logged.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.core.router.models.ResultData
import app.strings.StringDecoder
import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.databinding.ScreenBinding
import com.lorriria.sdk.nfc.restricted.data.amplitude.AmplitudeEventLogger
import com.lorriria.sdk.nfc.restricted.presentation.base.BaseFragmentNFC
import com.lorriria.sdk.nfc.restricted.presentation.base.applyTextStyle
import com.lorriria.sdk.nfc.restricted.presentation.model.ButtonAction
import com.lorriria.sdk.nfc.restricted.presentation.setStatusBarColor
import com.lorriria.sdk.nfc.restricted.data.model.theme.ThemeConfig
import com.lorriria.sdk.nfc.restricted.utils.navigateToDirections
import org.koin.java.KoinJavaComponent

class GenericErrorNFCFragment : BaseFragmentNFC<ScreenBinding>() {

    /**
     * Read lazily from the fragment's arguments; every use below goes through the nullable
     * errorUiState.
     */
    private val args: GenericErrorNFCFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        customizeViews()
        addButtonListener()
        logErrorScreenShowed()
    }

    override fun getViewBinding() = ScreenBinding.inflate(layoutInflater)

    /**
     * A button is hidden when its text is null or empty, but its text is then set whenever it is
     * non-null, so an empty string leaves the button hidden while still assigning that empty text.
     */
    private fun setUpViews() {
        args.errorUiState?.apply {
            with(binding.contentBinding) {
                this.titleView.text = this@apply.title
                this.subtitleView.text = this@apply.subtitle
                this.warningIcon.setImageBitmap(this@apply.imageBitmap)
                this.primaryButton.isVisible = !this@apply.primaryButtonText.isNullOrEmpty()
                this.secondaryButton.isVisible = !this@apply.secondaryButtonTitle.isNullOrEmpty()
                // When showPaymentInfo is false the card row keeps whatever visibility the layout
                // gives it; it is only ever switched on here.
                if (this@apply.showPaymentInfo) {
                    // issuerLogo is converted with toInt() and used as a drawable resource id, so
                    // it must hold an integer resource value.
                    this@apply.issuerLogo?.let {
                        cardInfo.ivIssuerLogo.setImageResource(it.toInt())
                    }
                    cardInfo.tvLastDigits.text = this@apply.cardInfo
                    cardInfo.root.isVisible = true
                }
                this@apply.primaryButtonText?.let {
                    this@GenericErrorNFCFragment.binding.contentBinding.primaryButton.text = it
                }
                this@apply.secondaryButtonTitle?.let {
                    this@GenericErrorNFCFragment.binding.contentBinding.secondaryButton.text = it
                }
            }
        }
    }

    private fun customizeViews() {
        val theme: ThemeConfig = getTheme()
        binding.contentBinding.apply {
            // The same background color is applied to the status bar, so the screen and status bar
            // match.
            root.setBackgroundColor(theme.ColorsValue.backgroundColor)
            activity?.setStatusBarColor(theme.ColorsValue.backgroundColor)
            // Each text view's color comes from resolveTextColor with one of the companion tags,
            // paired with the heading, body or label font from the theme.
            titleView.applyTextStyle(
                color = titleView.resolveTextColor(tagIdentifier = TAG_TITLE, theme = theme),
                typeFace = theme.FontsValue.headingFont
            )
            subtitleView.applyTextStyle(
                color = subtitleView.resolveTextColor(tagIdentifier = TAG_DESCRIPTION, theme = theme),
                typeFace = theme.FontsValue.bodyFont
            )
            cardInfo.tvLastDigits.applyTextStyle(
                color = cardInfo.tvLastDigits.resolveTextColor(tagIdentifier = TAG_LABEL, theme = theme),
                typeFace = theme.FontsValue.labelFont
            )

            primaryButton.setThemeStyle(
                buttonBackGroundColor = theme.ColorsValue.primaryButtonColor,
                loadingColor = theme.ColorsValue.primaryButtonLoadingColor,
                progressTint = theme.ColorsValue.progressColor,
                disableButtonBackgroundColor = theme.ColorsValue.disabledButtonColor,
                typeface = theme.FontsValue.labelFont,
                radius = theme.RadiusValue.buttonRadius,
                buttonTextFilled = theme.ColorsValue.primaryButtonTextColor,
                isOutlined = false
            )

            // The margin depends on setUpViews having already set secondaryButton's visibility: a
            // visible secondary button gets one dimension, a gone one gets the other.
            val paramsPrimary = primaryButton.layoutParams as ConstraintLayout.LayoutParams
            paramsPrimary.bottomMargin = when (secondaryButton.isVisible) {
                true -> primaryButton.resources.getDimensionPixelSize(R.dimen.nfc_generic_error_fragment_primary_button_margin_bottom_secondary_button_visible)
                false -> primaryButton.resources.getDimensionPixelSize(R.dimen.nfc_generic_error_fragment_primary_button_margin_bottom_secondary_button_gone)
            }
            primaryButton.layoutParams = paramsPrimary

            // The secondary button's fill and loading colors are the screen background color, so
            // only its text color sets it apart from the background.
            secondaryButton.setThemeStyle(
                buttonBackGroundColor = theme.ColorsValue.backgroundColor,
                loadingColor = theme.ColorsValue.backgroundColor,
                progressTint = theme.ColorsValue.progressColor,
                disableButtonBackgroundColor = theme.ColorsValue.disabledButtonColor,
                typeface = theme.FontsValue.labelFont,
                radius = theme.RadiusValue.buttonRadius,
                buttonTextFilled = theme.ColorsValue.secondaryButtonTextColor,
                isOutlined = false
            )
        }
    }

    /**
     * Values not listed fall into else and do nothing.
     */
    private fun handleButtonAction(destination: ButtonAction) {
        when (destination) {
            ButtonAction.PAYMENT_METHODS -> {
                navigateToPaymentMethods()
            }
            ButtonAction.FINISH_WITH_SUCCESS_RESULT -> {
                finishWithNavHomeRequired()
            }
            ButtonAction.ON_BACK -> {
                findNavController().popBackStack()
            }
            ButtonAction.FINISH_WITH_ERROR_RESULT -> {
                finishWithResult(
                    ResultData.noActionRequired(resultType = ResultType.ERROR)
                )
            }
            // With a null deeplinkUrl the tap does nothing; otherwise the flow finishes with an
            // ERROR result first and the URI is then opened in a new activity using a decoded
            // intent action.
            ButtonAction.LAUNCH_DEEPLINK -> {
                args.errorUiState?.deeplinkUrl?.let {
                    finishWithResult(ResultData.noActionRequired(resultType = ResultType.ERROR))
                    startActivity(Intent(StringDecoder.decode("GCnTt"), Uri.parse(it)))
                }
            }
            else -> Unit
        }
    }

    private fun addButtonListener() {
        binding.contentBinding.apply {
            // A listener is attached only when the matching action is non-null, so a visible
            // button with no action does nothing when tapped.
            args.errorUiState?.secondaryAction?.let { destination ->
                secondaryButton.setOnClickListener {
                    handleButtonAction(destination)
                }
            }
            args.errorUiState?.primaryAction?.let { destination ->
                primaryButton.setOnClickListener {
                    handleButtonAction(destination)
                }
            }
        }

        // The callback is tied to viewLifecycleOwner and is removed with the view; while it is
        // registered it takes every back press, so with no onBackAction pressing back does
        // nothing.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            args.errorUiState?.onBackAction?.let {
                handleButtonAction(it)
            }
        }
    }

    companion object {
        /**
         * Tags passed to resolveTextColor; the other two are decoded once when the companion is
         * initialized.
         */
        private const val TAG_LABEL = "tvLastDigits"
        private val TAG_DESCRIPTION = StringDecoder.decode("GCnGg")
        private val TAG_TITLE = StringDecoder.decode("GCnGe")
    }

    /**
     * Uses the generated directions for the action to the payment methods screen and navigates
     * through the shared helper.
     */
    private fun navigateToPaymentMethods() {
        val arguments =
            GenericErrorNFCFragmentDirections.actionFragmentGenericErrorToFragmentPaymentMethods()
        navigateToDirections(this, arguments)
    }

    /**
     * The logger is fetched from Koin on each call and used only when an errorCode is present.
     */
    private fun logErrorScreenShowed() {
        args.errorUiState?.errorCode?.let {
            KoinJavaComponent.get<AmplitudeEventLogger>(AmplitudeEventLogger::class.java).trackError(
                errorCode = it
            )
        }
    }
}
