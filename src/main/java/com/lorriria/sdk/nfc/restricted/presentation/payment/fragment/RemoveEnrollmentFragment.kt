/*
 * Shows a confirmation screen for removing an enrolled card and routes the user based on whether
 * that card is the default contactless one. On view creation the screen is themed, the view model
 * is asked which flow applies to the card id from the navigation arguments, and the removal result
 * is observed. The confirm button either navigates to choosing a new default contactless card or
 * starts the removal through the view model. Removal outcomes arrive through the view model's card
 * operation state, which drives navigation, an error toast or a log entry.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.strings.StringDecoder
import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.databinding.RemoveEnrollmentBinding
import com.lorriria.sdk.nfc.restricted.presentation.setStatusBarColor
import com.lorriria.sdk.nfc.restricted.presentation.base.BaseFragmentNFC
import com.lorriria.sdk.nfc.restricted.presentation.base.applyTextStyle
import com.lorriria.sdk.nfc.restricted.presentation.components.ProgressInfoView
import com.lorriria.sdk.nfc.restricted.presentation.components.button.ModoButton
import com.lorriria.sdk.nfc.restricted.presentation.model.CardOperationUiState
import com.lorriria.sdk.nfc.restricted.presentation.payment.viewmodel.CardManagementViewModel
import com.lorriria.sdk.nfc.restricted.tsh.utils.NfcLogger
import com.lorriria.sdk.nfc.restricted.utils.loadDrawableBitmap
import com.lorriria.sdk.nfc.restricted.utils.navigateToDirections
import com.lorriria.sdk.nfc.restricted.utils.recolorBitmap
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment that confirms the removal of a card enrollment.
 *
 * - If the selected card is the current default contactless card, the flow redirects
 *   to the new default contactless selection screen.
 * - Otherwise, it triggers the card removal operation through the CardManagementViewModel
 *   and navigates to the payment methods upon success.
 */
internal class RemoveEnrollmentFragment : BaseFragmentNFC<RemoveEnrollmentBinding>() {
    /**
     * Enables the base class header, which customizeViews then styles through headerView.
     */
    override fun shouldAddHeaderView(): Boolean = true

    /**
     * Supplies selectedDigitalCardId, the only argument setupView reads.
     */
    private val args by navArgs<RemoveEnrollmentFragmentArgs>()
    /**
     * Resolved through Koin, so both the flow check and the removal call go to the same view model
     * instance.
     */
    private val viewModel by viewModel<CardManagementViewModel>()

    override fun getViewBinding(): RemoveEnrollmentBinding {
        // Inflated without a parent, so the root gets no layout params from a container here.
        val view = layoutInflater.inflate(R.layout.nfc_fragment_remove_enrollment, null, false)
        // Each required child view is looked up in turn; the last id tried names the missing one
        var id = R.id.confirm_button
        val confirmButton = ViewBindings.findChildViewById<ModoButton>(view, id)
        if (confirmButton != null) {
            id = R.id.nfc_icon_view
            val nfcIconView = ViewBindings.findChildViewById<ImageView>(view, id)
            if (nfcIconView != null) {
                id = R.id.progress_view
                val progressView = ViewBindings.findChildViewById<ProgressInfoView>(view, id)
                if (progressView != null) {
                    id = R.id.top_guideline
                    // The guideline is only checked for presence and is not passed into the
                    // binding.
                    if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                        id = R.id.tv_remove_enrollment_description
                        val tvRemoveEnrollmentDescription = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvRemoveEnrollmentDescription != null) {
                            id = R.id.tv_remove_enrollment_title
                            val tvRemoveEnrollmentTitle = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvRemoveEnrollmentTitle != null) {
                                // The root must be a ConstraintLayout, or this cast throws
                                // ClassCastException instead of the NullPointerException below.
                                return RemoveEnrollmentBinding(
                                    view as ConstraintLayout,
                                    confirmButton,
                                    nfcIconView,
                                    progressView,
                                    tvRemoveEnrollmentDescription,
                                    tvRemoveEnrollmentTitle
                                )
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its resource name, which becomes part of the exception
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringDecoder.decode("GCnw") + resourceName)
    }

    private fun customizeViews() {
        // The screen background and the status bar share one theme color, so the status bar blends
        // into the screen.
        binding.root.setBackgroundColor(theme.colorsValue.backgroundColor())
        activity?.setStatusBarColor(theme.colorsValue.backgroundColor())
        // Header colors are swapped relative to the screen: the theme text color fills the header
        // and the background color is used for its text.
        headerView.setHeaderProperties(
            backgroundColor = theme.colorsValue.textColor(),
            textColor = theme.colorsValue.backgroundColor(),
            cardTextFontsSignature = theme.fontsValue.titleFont(),
            title = StringDecoder.decode("GCnP")
        )
        binding.tvRemoveEnrollmentTitle.applyTextStyle(
            textColor = resolveTextColor(binding.tvRemoveEnrollmentTitle, "tvRemoveEnrollmentTitle", theme),
            signature = theme.fontsValue.titleFont()
        )
        binding.tvRemoveEnrollmentDescription.applyTextStyle(
            textColor = resolveTextColor(
                binding.tvRemoveEnrollmentDescription,
                "tvRemoveEnrollmentDescription",
                theme
            ),
            signature = theme.fontsValue.descriptionFont()
        )

        // The two source colors and the two theme icon colors are matched by list position, so the
        // first decoded color becomes iconPrimaryColor and the second becomes iconSecondaryColor.
        val originalBitmap = requireContext().loadDrawableBitmap(R.drawable.nfc_card_alert)
        val recoloredBitmap = originalBitmap.recolorBitmap(
            originalColors = listOf(
                Color.parseColor(StringDecoder.decode("GCn2")),
                Color.parseColor(StringDecoder.decode("GCn4"))
            ),
            newColors = listOf(
                theme.colorsValue.iconPrimaryColor(),
                theme.colorsValue.iconSecondaryColor()
            )
        )
        binding.nfcIconView.setImageBitmap(recoloredBitmap)

        // The pressed background and the pressed opacity both take primaryPressedColor.
        binding.confirmButton.setThemeStyle(
            background = theme.colorsValue.primaryColor(),
            backgroundPressed = theme.colorsValue.primaryPressedColor(),
            opacityPressed = theme.colorsValue.primaryPressedColor(),
            opacityDisabled = theme.colorsValue.disabledColor(),
            textColor = theme.colorsValue.buttonTextColor(),
            textFontSignature = theme.fontsValue.bodyFont(),
            radius = theme.radiusValue.buttonRadius(),
            isOutlined = false
        )
        // Runs last, so the progress overlay is themed before setupView or the observer change its
        // visibility.
        customizeProgressView()
    }

    private fun customizeProgressView() {
        binding.progressView.customize(
            backgroundColor = theme.colorsValue.backgroundColor(),
            cardColor = theme.colorsValue.primaryColor(),
            titleColor = theme.colorsValue.titleColor(),
            descriptionColor = theme.colorsValue.textColor(),
            titleFontSignature = theme.fontsValue.titleFont(),
            descriptionFontSignature = theme.fontsValue.bodyFont()
        )
        // Title and description are both set from the same decoded string.
        binding.progressView.setTitle(StringDecoder.decode("GCnq"))
        binding.progressView.setDescription(StringDecoder.decode("GCnq"))
    }

    private fun setupObserver() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed,
        // while the fragment itself can live on.
        viewModel.cardOperationState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CardOperationUiState.RemovalSuccess -> {
                    navigateToDirections(
                        RemoveEnrollmentFragmentDirections.actionFragmentRemoveEnrollmentToFragmentPaymentMethods()
                    )
                }

                is CardOperationUiState.RemovalError -> {
                    Toast.makeText(
                        requireContext(),
                        getString(com.lorriria.sdk.nfc.R.string.nfc_general_error_subtitle),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                else -> {
                    // Every state other than the two removal outcomes is only logged, together
                    // with its toString.
                    NfcLogger.log(StringDecoder.decode("GCnu"), StringDecoder.decode("GCnT") + state)
                }
            }
            // Runs after every branch, including the logged ones, so any emitted state hides the
            // progress overlay shown by a removal request.
            binding.progressView.visibility = View.GONE
        }
    }

    private fun setupView() {
        // The callback supplies both the flow flag and the card id used by the later action. The
        // click listener is attached only inside this callback, so the confirm button does nothing
        // until the check answers.
        viewModel.isDefaultContactlessFlow(args.selectedDigitalCardId) { isDefaultContactlessFlow, tshCardId ->
            binding.progressView.visibility = View.GONE

            // The flag chooses the text for all three views. For example, a default card gets the
            // default-contactless title, description and the remove button text.
            if (isDefaultContactlessFlow) {
                binding.tvRemoveEnrollmentTitle.text =
                    getString(R.string.fragment_remove_enrollment_title_default_contactless)
                binding.tvRemoveEnrollmentDescription.text =
                    getString(R.string.fragment_remove_enrollment_description_default_contactless)
                binding.confirmButton.text =
                    getString(R.string.fragment_remove_enrollment_button_text)
            } else {
                binding.tvRemoveEnrollmentTitle.text =
                    getString(R.string.fragment_remove_enrollment_title)
                binding.tvRemoveEnrollmentDescription.text =
                    getString(R.string.fragment_remove_enrollment_description)
                binding.confirmButton.text =
                    getString(R.string.fragment_card_enroll_successful_confirm_button_title)
            }
            binding.confirmButton.setOnClickListener {
                // Disabled on the first tap so one confirmation cannot start the removal or the
                // navigation twice.
                binding.confirmButton.isEnabled = false
                if (isDefaultContactlessFlow) {
                    // No removal happens on this path; the card id is passed on to the screen
                    // where a new default contactless card is chosen.
                    navigateToDirections(
                        RemoveEnrollmentFragmentDirections
                            .actionFragmentRemoveEnrollmentToFragmentNewDefaultContactless(tshCardId)
                    )
                } else {
                    // Shows the overlay before the request, and the observer hides it when the
                    // result state arrives.
                    binding.progressView.visibility = View.VISIBLE
                    viewModel.removeEnrollment(cardId = tshCardId)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Styling runs first, then setupView sets the texts and starts the flow check, and the
        // observer is registered before the user can tap confirm.
        customizeViews()
        setupView()
        setupObserver()
    }

    companion object {
        private val TAG = StringDecoder.decode("GCnn")
    }
}
