/*
 * Shows the Base64-encoded terms text returned by the eligibility check, styles the screen from
 * the SDK theme, and keeps the continue button disabled until a custom checkbox is ticked, then
 * moves on to card enrollment. onViewCreated runs customizeViews, addListeners and
 * setupTermsAndConditions in that order, then logs a card event. The checkbox state lives only in
 * a local variable captured by the click listener, so it resets to unchecked whenever the view is
 * created again. Pressing continue logs a second event that carries the fingerprint flag from
 * NfcWalletManager. It then navigates with the card, correlation id and encrypted CVV taken from
 * the navigation arguments. getViewBinding builds the binding by hand and fails at once when a
 * required view id is absent.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.strings.StringDecoder
import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.databinding.IncludeTycBinding
import com.lorriria.sdk.nfc.databinding.TermsAndConditionsBinding
import com.lorriria.sdk.nfc.restricted.data.amplitude.AmplitudeEventLogger
import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity
import com.lorriria.sdk.nfc.restricted.presentation.setStatusBarColor
import com.lorriria.sdk.nfc.restricted.presentation.base.BaseFragmentNFC
import com.lorriria.sdk.nfc.restricted.presentation.base.applyTextStyle
import com.lorriria.sdk.nfc.restricted.presentation.base.setRadiusAndStroke
import com.lorriria.sdk.nfc.restricted.presentation.base.setRadiusFromJson
import com.lorriria.sdk.nfc.restricted.presentation.components.HeaderView
import com.lorriria.sdk.nfc.restricted.presentation.components.button.ModoButton
import com.lorriria.sdk.nfc.restricted.tsh.NfcWalletManager
import com.lorriria.sdk.nfc.restricted.utils.DimensionUtils2
import com.lorriria.sdk.nfc.restricted.utils.navigateToDirections
import org.koin.java.KoinJavaComponent

class TermsAndConditionsNFCFragment : BaseFragmentNFC<TermsAndConditionsBinding>() {
    /**
     * Navigation arguments read here are paymentMethod, checkEligibilityResult (its tnc text and
     * correlationId) and encryptedCvv; they are resolved lazily on first access.
     */
    private val safeArgs by navArgs<TermsAndConditionsNFCFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Styling runs first and ends by drawing the checkbox as unchecked, which matches the
        // disabled button that addListeners sets up next.
        customizeViews()
        addListeners()
        setupTermsAndConditions()

        // Logged once per view creation, after the screen has been fully set up.
        logTYCEvent(safeArgs.paymentMethod)
    }

    private fun addListeners() {
        val binding: TermsAndConditionsBinding = getBinding()

        // The checked state is held only in this local, which the click listener below captures;
        // nothing saves it to the bundle, so a recreated view starts unchecked again.
        var isChecked = false
        binding.buttonContinue.isEnabled = isChecked

        // Each tap flips the flag, enables continue only while it is checked, and redraws the
        // checkbox; for example, two taps return to unchecked with continue disabled again.
        binding.includeTyc.imageviewCheckboxBackground.setOnClickListener {
            isChecked = !isChecked
            binding.buttonContinue.isEnabled = isChecked
            customizeCheckBox(isChecked)
        }

        // Reachable only while the box is ticked, because the button stays disabled otherwise; the
        // tokenization event is logged before the navigation call.
        binding.buttonContinue.setOnClickListener {
            logTokenizationProcessEvent(safeArgs.paymentMethod)
            navigateToCardEnrollment(
                paymentMethod = safeArgs.paymentMethod,
                correlationId = safeArgs.checkEligibilityResult.correlationId,
                encryptedCvv = safeArgs.encryptedCvv
            )
        }
    }

    /**
     * Base64.DEFAULT decoding throws IllegalArgumentException on malformed input, and that would
     * propagate out of onViewCreated; the decoded bytes are read as UTF-8 text.
     */
    private fun setupTermsAndConditions() {
        // The terms text arrives Base64-encoded
        getBinding().termsAndConditionsTextView.text =
            Base64.decode(safeArgs.checkEligibilityResult.tnc, Base64.DEFAULT).toString(
                Charsets.UTF_8
            )
    }

    /**
     * Applies theme colors, fonts and radii to the views held by the binding, and finishes by
     * drawing the checkbox in its unchecked state.
     */
    private fun customizeViews() {
        val binding: TermsAndConditionsBinding = getBinding()
        val theme = getTheme()

        binding.rootLayout.setBackgroundColor(theme.colorsValue.backgroundColor)
        // Skipped when the fragment is not attached to an activity.
        activity?.let { it.setStatusBarColor(theme.colorsValue.backgroundColor) }

        binding.headerView.setHeaderProperties(
            textColor = theme.colorsValue.primaryTextColor,
            backgroundColor = theme.colorsValue.backgroundColor,
            fontFamily = theme.fontsValue.buttonFont,
            title = StringDecoder.decode("GCnmW")
        )

        // Each text view gets its color from TextColorResolver, keyed by the view and a name
        // string; the title uses the title font and the two body texts use the body font.
        binding.titleTextView.applyTextStyle(
            textColorValue = TextColorResolver.resolveTextColor(
                binding.titleTextView,
                "titleTextView",
                theme
            ),
            fontFamilyValue = theme.fontsValue.titleFont
        )
        binding.termsAndConditionsTextView.applyTextStyle(
            textColorValue = TextColorResolver.resolveTextColor(
                binding.termsAndConditionsTextView,
                "termsAndConditionsTextView",
                theme
            ),
            fontFamilyValue = theme.fontsValue.bodyFont
        )
        binding.includeTyc.textviewTyc.applyTextStyle(
            textColorValue = TextColorResolver.resolveTextColor(
                binding.includeTyc.textviewTyc,
                "textviewTyc",
                theme
            ),
            fontFamilyValue = theme.fontsValue.bodyFont
        )

        // This tint is only initial: customizeCheckBox(false) at the end of this method replaces
        // it with inactiveColor.
        binding.includeTyc.imageviewCheckboxCircle.setColorFilter(theme.colorsValue.primaryColor)

        binding.buttonContinue.setThemeStyle(
            colorButtonValue = theme.colorsValue.primaryColor,
            colorButtonTextValue = theme.colorsValue.primaryContrastColor,
            colorLoader = theme.colorsValue.secondaryColor,
            colorOutlineBtn = theme.colorsValue.outlineButtonColor,
            fontFamily = theme.fontsValue.buttonFont,
            textColor = theme.colorsValue.buttonTextColor,
            radius = theme.radiusValue.buttonRadius,
            isOutlined = false
        )

        // Tints the existing background in place; the outline shadow colors below exist only from
        // API 28 (Android P), so older devices keep the default shadow.
        binding.ivBottomBackgroundNfc.background.setTint(theme.colorsValue.backgroundColor)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.ivBottomBackgroundNfc.outlineAmbientShadowColor = theme.colorsValue.shadowColor
            binding.ivBottomBackgroundNfc.outlineSpotShadowColor = theme.colorsValue.shadowColor
        }

        // Throws ClassCastException if the scroll view background is not a GradientDrawable.
        // mutate() gives this view its own drawable state, so the radius and border changes don't
        // reach other users of the same drawable resource. The 8 dp are converted for the current
        // density, for example 24 px at density 3.
        val termsBackground = binding.svTermsConditions.background as GradientDrawable
        termsBackground.mutate()
        termsBackground.setRadiusAndStroke(
            DimensionUtils2.dpToPx(requireContext(), 8f),
            0f,
            2,
            theme.colorsValue.borderColor
        )

        customizeCheckBox(false)
    }

    /**
     * With selected true, the check mark is shown over the filled circle in primaryColor and the
     * box is outlined in primaryColor. With selected false, the unchecked icon is shown in
     * inactiveColor, the check mark is hidden with INVISIBLE so it keeps its space, and the box is
     * outlined in borderColor.
     */
    private fun customizeCheckBox(selected: Boolean) {
        val binding: TermsAndConditionsBinding = getBinding()

        if (selected) {
            binding.includeTyc.imageviewCheckbox.visibility = View.VISIBLE
            binding.includeTyc.imageviewCheckboxCircle.setImageResource(R.drawable.nfc_ic_circle_background_modo)
            binding.includeTyc.imageviewCheckboxCircle.setColorFilter(getTheme().colorsValue.primaryColor)

            customizeBackgroundButton(getTheme().colorsValue.primaryColor)
        } else {
            binding.includeTyc.imageviewCheckboxCircle.setImageResource(R.drawable.nfc_ic_button_unchecked)
            binding.includeTyc.imageviewCheckboxCircle.setColorFilter(getTheme().colorsValue.inactiveColor)
            binding.includeTyc.imageviewCheckbox.visibility = View.INVISIBLE

            customizeBackgroundButton(getTheme().colorsValue.borderColor)
        }
    }

    private fun customizeBackgroundButton(color: Int) {
        // mutate() is needed for the same reason as for the terms background. The radius comes
        // from the theme in dp and is passed to setRadiusFromJson together with a context and the
        // box color.
        val gradientDrawable = getBinding().includeTyc.imageviewCheckboxBackground.background as GradientDrawable
        gradientDrawable.mutate()
        val context = getBinding().includeTyc.rootLayout.context
        val radiusInDp: Float = getTheme().radiusValue.checkboxRadius
        gradientDrawable.setRadiusFromJson(
            radiusInDp,
            context,
            4,
            color
        )
    }

    private fun logTYCEvent(paymentMethod: CardEntity) {
        // The logger is fetched from Koin on each call rather than kept in a field; Koin throws if
        // no AmplitudeEventLogger is registered.
        val amplitudeEventLogger = KoinJavaComponent.get<AmplitudeEventLogger>(AmplitudeEventLogger::class.java)

        amplitudeEventLogger.trackCardBasic(
            cardType = paymentMethod.cardType,
            cardIssuer = paymentMethod.cardIssuer,
            bin = paymentMethod.bin,
            lastDigits = paymentMethod.lastDigits,
            bank = paymentMethod.bank
        )
    }

    private fun logTokenizationProcessEvent(paymentMethod: CardEntity) {
        // Captures whether fingerprint use is enabled in NfcWalletManager at the moment continue
        // is pressed.
        val amplitudeEventLogger = KoinJavaComponent.get<AmplitudeEventLogger>(AmplitudeEventLogger::class.java)

        amplitudeEventLogger.trackCardInfoFingerprint(
            cardType = paymentMethod.cardType,
            cardIssuer = paymentMethod.cardIssuer,
            bin = paymentMethod.bin,
            lastDigits = paymentMethod.lastDigits,
            bank = paymentMethod.bank,
            useFingerPrint = NfcWalletManager.getInstance().isEnabled()
        )
    }

    private fun navigateToCardEnrollment(
        paymentMethod: CardEntity,
        correlationId: String,
        encryptedCvv: String
    ) {
        // Safe Args action built from the navigation arguments; the parameter order follows the
        // action's generated signature.
        val actionGoCardEnrollment = TermsAndConditionsNFCFragmentDirections
            .actionFragmentTncToFragmentCardEnrollment(
                paymentMethod,
                correlationId,
                encryptedCvv
            )
        navigateToDirections(actionGoCardEnrollment)
    }

    /**
     * Builds by hand what an inflated view binding would provide. The layout is inflated with no
     * parent and each child is then looked up by id. A missing id throws NullPointerException,
     * whose message ends with that id's resource name.
     */
    override fun getViewBinding(): TermsAndConditionsBinding {
        val view = layoutInflater.inflate(R.layout.nfc_fragment_tnc, null, false)
        val buttonContinue: ModoButton = ViewBindings.findChildViewById(view, R.id.button_continue)
            ?: throw NullPointerException(
                StringDecoder.decode("GCnjt") + view.resources.getResourceName(
                    R.id.button_continue
                )
            )
        val headerView: HeaderView = ViewBindings.findChildViewById(view, R.id.header_view)
            ?: throw NullPointerException(
                StringDecoder.decode("GCnjt") + view.resources.getResourceName(
                    R.id.header_view
                )
            )
        // Views inside the included layout are searched from includeTyc rather than from the root.
        val includeTyc: View = ViewBindings.findChildViewById(view, R.id.includeTyc)
            ?: throw NullPointerException(
                StringDecoder.decode("GCnjt") + view.resources.getResourceName(
                    R.id.includeTyc
                )
            )
        val imageviewCheckbox: ImageView = ViewBindings.findChildViewById(includeTyc, R.id.imageview_checkbox)
            ?: throw NullPointerException(
                StringDecoder.decode("GCnjt") + includeTyc.resources.getResourceName(
                    R.id.imageview_checkbox
                )
            )
        val imageviewCheckboxBackground: View =
            ViewBindings.findChildViewById(includeTyc, R.id.imageview_checkbox_background)
                ?: throw NullPointerException(
                    StringDecoder.decode("GCnjt") + includeTyc.resources.getResourceName(
                        R.id.imageview_checkbox_background
                    )
                )
        val imageviewCheckboxCircle: ImageView =
            ViewBindings.findChildViewById(includeTyc, R.id.imageview_checkbox_circle)
                ?: throw NullPointerException(
                    StringDecoder.decode("GCnjt") + includeTyc.resources.getResourceName(
                        R.id.imageview_checkbox_circle
                    )
                )
        val textviewTyc: TextView = ViewBindings.findChildViewById(includeTyc, R.id.textview_tyc)
            ?: throw NullPointerException(
                StringDecoder.decode("GCnjt") + includeTyc.resources.getResourceName(
                    R.id.textview_tyc
                )
            )
        // Throws ClassCastException if the include's root is not a ConstraintLayout; the five
        // views feed the nested binding in constructor order.
        val includeTycBinding = IncludeTycBinding(
            includeTyc as ConstraintLayout,
            imageviewCheckbox,
            imageviewCheckboxBackground,
            imageviewCheckboxCircle,
            textviewTyc
        )
        val imageNfcBottomBackground: ConstraintLayout =
            ViewBindings.findChildViewById(view, R.id.iv_bottom_background_nfc)
                ?: throw NullPointerException(
                    StringDecoder.decode("GCnjt") + view.resources.getResourceName(
                        R.id.iv_bottom_background_nfc
                    )
                )
        val scrollviewTerms: ScrollView = ViewBindings.findChildViewById(view, R.id.sv_terms_conditions)
            ?: throw NullPointerException(
                StringDecoder.decode("GCnjt") + view.resources.getResourceName(
                    R.id.sv_terms_conditions
                )
            )
        val textviewTerms: TextView = ViewBindings.findChildViewById(view, R.id.terms_and_conditions_text_view)
            ?: throw NullPointerException(
                StringDecoder.decode("GCnjt") + view.resources.getResourceName(
                    R.id.terms_and_conditions_text_view
                )
            )
        val titleTextView: TextView = ViewBindings.findChildViewById(view, R.id.title_text_view)
            ?: throw NullPointerException(
                StringDecoder.decode("GCnjt") + view.resources.getResourceName(
                    R.id.title_text_view
                )
            )

        // The root must be a ConstraintLayout; the arguments follow the order the binding
        // constructor expects.
        return TermsAndConditionsBinding(
            view as ConstraintLayout,
            buttonContinue,
            headerView,
            includeTycBinding,
            imageNfcBottomBackground,
            scrollviewTerms,
            textviewTerms,
            titleTextView
        )
    }
}
