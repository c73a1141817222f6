/*
 * Runs the card enrollment step of the NFC payment flow. It shows a themed loading screen, starts
 * provisioning for the card passed in the navigation arguments, and then moves to a success screen
 * or a generic error screen depending on which view-model signal fires. onViewCreated sets the
 * order: style the progress view, attach both observers, then call provision. The layout binding
 * is built by hand in getViewBinding, and the view model is supplied by Koin and scoped to this
 * fragment.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.databinding.ContainerBinding
import com.lorriria.sdk.nfc.databinding.ContentBinding
import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity
import com.lorriria.sdk.nfc.restricted.presentation.base.BaseFragmentNFC
import com.lorriria.sdk.nfc.restricted.presentation.model.ButtonAction
import com.lorriria.sdk.nfc.restricted.presentation.model.ErrorUiState
import com.lorriria.sdk.nfc.restricted.presentation.payment.manager.IconManager
import com.lorriria.sdk.nfc.restricted.presentation.payment.manager.IconType
import com.lorriria.sdk.nfc.restricted.presentation.payment.viewmodel.CardEnrollmentNFCViewModel
import com.lorriria.sdk.nfc.restricted.presentation.setStatusBarColor
import com.lorriria.sdk.nfc.restricted.presentation.base.applyTextStyle
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger
import com.lorriria.sdk.nfc.restricted.utils.LottieColorizer
import com.lorriria.sdk.nfc.restricted.utils.navigateToDirections
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.strings.StringDecoder

internal class CardEnrollmentFragment : BaseFragmentNFC<ContainerBinding>() {

    /**
     * Supplies the correlation id, payment method and encrypted CVV, which only provision reads.
     */
    private val safeArgs: CardEnrollmentFragmentArgs by navArgs()
    private val cardEnrollmentViewModel: CardEnrollmentNFCViewModel by viewModel()

    /**
     * Applies theme colors to the root background, the status bar, the Lottie animation and both
     * text views. The title text comes from a string resource, while the description keeps the
     * text it has in the layout.
     */
    private fun customizeProgressView() {
        binding.contentBinding.apply {
            root.setBackgroundColor(theme.colorsValue.backgroundColor)
            // activity is null once the fragment is detached, and the safe call then skips the
            // status bar change.
            activity?.setStatusBarColor(theme.colorsValue.backgroundColor)
            loadingLottie.setAnimation(R.raw.nfc_loading_lottie)
            // Runs after setAnimation so the colors target the animation just assigned, and before
            // playAnimation starts playback.
            LottieColorizer.applyColorsOnLoad(
                loadingLottie,
                theme.colorsValue.primaryColor,
                theme.colorsValue.secondaryColor,
            )
            loadingLottie.playAnimation()
            title.text = resources.getString(R.string.loading_screen_fragment_processing_card_title)

            // The resolved color is paired with the theme's title font, and applyTextStyle applies
            // both to the title.
            val customTitleColor =
                TextColorResolver.resolveTextColor(title, "title", theme)
            title.applyTextStyle(customTitleColor, theme.fontsValue.titleFont)

            val customDescriptionColor =
                TextColorResolver.resolveTextColor(
                    description,
                    StringDecoder.decode("GCnD7"),
                    theme,
                )
            description.applyTextStyle(customDescriptionColor, theme.fontsValue.descriptionFont)
        }
    }

    /**
     * Passes the enrolled CardEntity to the success screen as its navigation argument.
     */
    private fun navigateToCardEnrollmentSuccess(paymentMethod: CardEntity) {
        navigateToDirections(
            this,
            CardEnrollmentFragmentDirections.actionFragmentCardEnrollmentToFragmentCardEnrollmentSuccessful(
                paymentMethod,
            ),
        )
    }

    /**
     * Builds an error state whose secondary button is hidden. Both button actions are set to
     * PAYMENT_METHODS, so either one leads to the payment methods screen.
     */
    private fun navigateToErrorScreen() {
        navigateToDirections(
            this,
            CardEnrollmentFragmentDirections.actionFragmentCardEnrollmentToFragmentGenericError(
                ErrorUiState(
                    title = getString(R.string.card_enrollment_error_title),
                    subtitle = getString(R.string.card_enrollment_error_subtitle),
                    icon = IconManager.getCustomizedIcon(
                        requireContext(),
                        IconType.CARD_ERROR,
                        theme,
                    ),
                    buttonLabel = getString(R.string.nfc_go_to_home),
                    showSecondaryButton = false,
                    primaryButton = ButtonAction.PAYMENT_METHODS,
                    secondaryButton = ButtonAction.PAYMENT_METHODS,
                ),
            ),
        )
    }

    /**
     * requireContext throws when the fragment is not attached. The only caller is onViewCreated,
     * where a context is available.
     */
    private fun provision() {
        cardEnrollmentViewModel.provision(
            requireContext(),
            safeArgs.correlationId,
            safeArgs.paymentMethod,
            safeArgs.encryptedCvv,
        )
    }

    private fun setUpEnrolledCardRegistrationCompletedObserver() {
        // Bound to viewLifecycleOwner, so it stops receiving once the view is destroyed. Each
        // emission logs, then navigates with the emitted card.
        cardEnrollmentViewModel.enrolledCardRegistrationCompleted.observe(viewLifecycleOwner) {
            NfcLogger.log(tag, StringDecoder.decode("GCng"))
            navigateToCardEnrollmentSuccess(it)
        }
    }

    private fun setUpObservers() {
        setUpProvisionErrorObserver()
        setUpEnrolledCardRegistrationCompletedObserver()
    }

    private fun setUpProvisionErrorObserver() {
        // The emitted value is ignored, so every error leads to the same generic error screen.
        cardEnrollmentViewModel.provisionError.observe(viewLifecycleOwner) {
            navigateToErrorScreen()
        }
    }

    // Binds the layout by hand; a missing view fails with its resource name
    override fun getViewBinding(): ContainerBinding {
        // Inflated with no parent and without attaching, so no parent layout params are applied at
        // inflate time.
        val view = layoutInflater.inflate(R.layout.nfc_fragment_enrollment, null, false)
        val progressViewId = R.id.progressView
        val progressView = ViewBindings.findChildViewById<View>(view, progressViewId)
        val missingViewMessage = StringDecoder.decode("GCnDk")
        if (progressView == null) {
            throw NullPointerException(missingViewMessage + view.resources.getResourceName(progressViewId))
        }
        // id always holds the last view looked up, so the final throw names the first child that
        // was missing.
        var id = R.id.description
        val description = ViewBindings.findChildViewById<TextView>(progressView, id)
        if (description != null) {
            id = R.id.loading_lottie
            val loadingLottie = ViewBindings.findChildViewById<LottieAnimationView>(progressView, id)
            if (loadingLottie != null) {
                id = R.id.title
                val title = ViewBindings.findChildViewById<TextView>(progressView, id)
                if (title != null) {
                    val contentBinding =
                        ContentBinding(progressView as ConstraintLayout, description, loadingLottie, title)
                    return ContainerBinding(view as ConstraintLayout, contentBinding)
                }
            }
        }
        // Reached only when progressView exists but one of its three children is missing.
        throw NullPointerException(missingViewMessage + progressView.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customizeProgressView()
        // Observers are attached before provision starts, so both outcome handlers are already in
        // place when the work begins.
        setUpObservers()
        provision()
    }
}
