/*
 * Lets the user make one tokenized card the default for contactless payments. On view creation it
 * themes the header, texts and button, then in a coroutine loads the stored cards and looks for
 * the one whose digital card id matches the navigation argument. A match supplies the tokenized id
 * that draws the card view, while no match logs an exception and opens the generic error screen.
 * Pressing the button asks that tokenized card to become the contactless default, then shows a
 * toast and goes to payment methods on success, or opens the error screen on failure. The
 * tokenized id is the state shared between the loading coroutine and the click listener.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings

import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager

import app.strings.StringDecoder

import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.databinding.CardActionBinding
import com.lorriria.sdk.nfc.restricted.presentation.base.BaseFragmentNFC
import com.lorriria.sdk.nfc.restricted.presentation.base.applyTextStyle
import com.lorriria.sdk.nfc.restricted.presentation.components.CardView
import com.lorriria.sdk.nfc.restricted.presentation.components.button.ModoButton
import com.lorriria.sdk.nfc.restricted.presentation.model.ButtonAction
import com.lorriria.sdk.nfc.restricted.presentation.model.ErrorUiState
import com.lorriria.sdk.nfc.restricted.presentation.payment.helpers.CardViewHelper
import com.lorriria.sdk.nfc.restricted.presentation.setStatusBarColor
import com.lorriria.sdk.nfc.restricted.tsh.helpers.TokenizedCard
import com.lorriria.sdk.nfc.restricted.utils.CardHelpers
import com.lorriria.sdk.nfc.restricted.utils.loadDrawableBitmap
import com.lorriria.sdk.nfc.restricted.utils.navigateToDirections
import com.lorriria.sdk.nfc.restricted.utils.recolorBitmap

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent

internal class ChooseDefaultContactlessFragment : BaseFragmentNFC<CardActionBinding>() {

    // Set once the card matching the selected digital card id has been loaded
    private lateinit var tshCardId: String
    /**
     * Opts in to the header view, which customizeViews then colors, sets the font of and titles.
     */
    override fun shouldAddHeaderView(): Boolean = true
    private val crashReportingManager: CrashReportingManager by inject()

    private val args by navArgs<ChooseDefaultContactlessFragmentArgs>()

    /**
     * Inflates without a parent and checks each required child in a fixed order, so the first
     * missing view stops the chain. For example, if the card view exists but the confirm button
     * does not, missingId ends as R.id.confirm_button and that name goes into the exception.
     */
    override fun getViewBinding(): CardActionBinding {
        val view = layoutInflater.inflate(R.layout.nfc_fragment_choose_default_contactless, null, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.card_view
        val cardView = ViewBindings.findChildViewById<CardView>(view, missingId)
        if (cardView != null) {
            missingId = R.id.confirm_button
            val confirmButton = ViewBindings.findChildViewById<ModoButton>(view, missingId)
            if (confirmButton != null) {
                missingId = R.id.top_guideline
                // The guideline must exist, but it is only checked and never passed to the
                // binding.
                if (ViewBindings.findChildViewById<Guideline>(view, missingId) != null) {
                    missingId = R.id.tv_default_contactless_description
                    val descriptionView = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (descriptionView != null) {
                        missingId = R.id.tv_default_contactless_title
                        val titleView = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (titleView != null) {
                            // The layout's root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return CardActionBinding(
                                view as ConstraintLayout,
                                cardView,
                                confirmButton,
                                descriptionView,
                                titleView
                            )
                        }
                    }
                }
            }
        }
        // Turns the numeric id of the missing view into its full resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode("GCn6") + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        customizeViews()
        addButtonListener()

        // Runs on the fragment's lifecycleScope, so the card lookup is cancelled when the fragment
        // is destroyed.
        lifecycleScope.launch {
            val context: Context = KoinJavaComponent.get(Context::class.java)
            val cards = CardHelpers.fetchCards(context)
            // Takes the first card with a matching digital id and ignores any duplicates after it.
            // When nothing matches, or the fetched list is empty, card is null.
            val card = cards.find { it.digitalCardId == args.selectedDigitalCardId }
            if (card != null) {
                tshCardId = card.tokenizedCardId
                customCardStyle(tshCardId)
            } else {
                // The logged message tells an empty argument apart from a non-empty id that
                // matched no stored card.
                val exceptionMessage =
                    if (args.selectedDigitalCardId.isEmpty()) StringDecoder.decode("GCnEH") else
                        StringDecoder.decode("GCnEQ")
                crashReportingManager.logException(
                    Exception(exceptionMessage)
                )
                // Replaces the default error texts with card-specific ones, and the back button
                // finishes with an error result instead of returning to payment methods.
                navigateToErrorScreen(
                    tile = getString(R.string.error_fragment_an_error_occurred_with_this_card),
                    subtitle = getString(R.string.error_fragment_an_error_occurred_with_whits_card_subtitle),
                    secondaryButtonText = getString(R.string.error_fragment_button_go_back),
                    secondaryButtonAction = ButtonAction.FINISH_WITH_ERROR_RESULT
                )
            }
        }
    }

    private fun addButtonListener() {
        binding.actionButton.setOnClickListener {
            // tshCardId must already be set by the lookup in onViewCreated, because reading the
            // lateinit earlier throws UninitializedPropertyAccessException.
            val tokenizedCard = TokenizedCard(tshCardId)

            // Only the success flag is used and the second callback value is ignored. A failure
            // shows the error screen with its default texts and the PAYMENT_METHODS action.
            tokenizedCard.setContactlessDefault { isSuccess, _ ->
                if (isSuccess) {
                    Toast.makeText(
                        requireContext(), getString(R.string.default_contactless_success), Toast.LENGTH_SHORT
                    ).show()
                    navigateToDirections(
                        this,
                        ChooseDefaultContactlessFragmentDirections.actionFragmentDefaultContactlessToFragmentPaymentMethods()
                    )
                } else {
                    navigateToErrorScreen()
                }
            }
        }
    }

    private fun customCardStyle(tshCardId: String) {
        // Posting defers the sizing until the root has been laid out, because before layout its
        // width is still 0 and the card would be sized from nothing.
        binding.root.post {
            setCardViewParams(binding.root.width)
        }
        binding.cardView.apply {
            setCardInfo(
                tshCardId,
                backgroundColor = theme.colorsValue.surfaceColor,
                imageBackground = theme.fontsValue.buttonFont,
                logoColor = theme.colorsValue.cardLogoColor,
                textColor = theme.colorsValue.buttonTextColor
            )
        }
    }

    private fun customizeViews() {
        binding.root.setBackgroundColor(theme.colorsValue.backgroundColor)
        activity?.setStatusBarColor(theme.colorsValue.backgroundColor)
        headerView.setHeaderProperties(
            theme.colorsValue.headerTextColor,
            theme.colorsValue.backgroundColor,
            theme.fontsValue.titleFont,
            requireContext().getString(R.string.default_contactless_header)
        )
        binding.titleView.applyTextStyle(
            resolveTextColor(binding.titleView, "tvDefaultContactlessTitle", theme),
            theme.fontsValue.titleFont
        )

        binding.subtitleView.applyTextStyle(
            resolveTextColor(binding.subtitleView, "tvDefaultContactlessDescription", theme),
            theme.fontsValue.bodyFont
        )

        binding.actionButton.setThemeStyle(
            tintColor = theme.colorsValue.buttonBackgroundColor,
            textColor = theme.colorsValue.buttonTextColor,
            loadingSpinnerColor = theme.colorsValue.loadingSpinnerColor,
            tertiaryStyle = theme.colorsValue.surfaceColor,
            secondaryStyle = theme.colorsValue.secondaryButtonColor,
            fontButton = theme.fontsValue.buttonFont,
            cornerRadius = theme.radiusValue.buttonCornerRadius,
            isSecondary = false
        )

    }

    /**
     * CardViewHelper derives both card dimensions from the root width and the item margin.
     * Assigning layoutParams back through the setter makes the card view request a new layout with
     * the new size.
     */
    private fun setCardViewParams(rootViewWidth: Int) {
        val margin = resources.getDimensionPixelSize(R.dimen.nfc_payment_methods_item_decoration_margin)
        val (cardViewWidth, cardViewHeight) = CardViewHelper.calculateCardViewDimensions(
            rootViewWidth = rootViewWidth,
            itemMargin = margin
        )

        binding.cardView.layoutParams = binding.cardView.layoutParams.apply {
            width = cardViewWidth
            height = cardViewHeight
        }
    }

    /**
     * The defaults describe a failure to set the contactless default. The secondary button text
     * may be null.
     */
    private fun navigateToErrorScreen(
        tile: String = getString(R.string.default_contactless_error_title),
        subtitle: String = getString(R.string.default_contactless_error_subtitle),
        secondaryButtonText: String? = getString(R.string.nfc_payment_error_button_back_cards),
        secondaryButtonAction: ButtonAction = ButtonAction.PAYMENT_METHODS
    ) {
        val context = requireContext()
        // The two fixed colors of the declined icon are swapped pairwise for the theme's error
        // colors, so index 0 maps to the primary color and index 1 to the secondary. The two lists
        // must keep the same order and length.
        val originalColors = listOf(
            Color.parseColor(StringDecoder.decode("GCnJ")),
            Color.parseColor(StringDecoder.decode("GCnA"))
        )
        val targetColors = listOf(
            theme.colorsValue.errorIconPrimaryColor,
            theme.colorsValue.errorIconSecondaryColor
        )
        val paymentMessageIcon =
            loadDrawableBitmap(context, R.drawable.nfc_ic_payment_declined)
                .recolorBitmap(originalColors, targetColors)
        // The primary button is hidden, so the secondary button and its action are the only way to
        // leave the error screen.
        val direction =
            ChooseDefaultContactlessFragmentDirections.actionFragmentDefaultContactlessToFragmentGenericError(
                ErrorUiState(
                    title = tile,
                    subtitle = subtitle,
                    iconBitmap = paymentMessageIcon,
                    secondaryButtonText = secondaryButtonText,
                    showPrimaryButton = false,
                    secondaryButtonAction = secondaryButtonAction,
                )
            )
        navigateToDirections(this, direction)
    }
}
