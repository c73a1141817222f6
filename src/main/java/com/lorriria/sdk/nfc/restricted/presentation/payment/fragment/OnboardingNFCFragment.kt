/*
 * Shows the NFC onboarding screen, styles it from the base fragment's theme and routes the user
 * onward. After the base class's onViewCreated, customView paints the button, icons, texts,
 * background, status bar and recoloured illustration from colorsValue, fontsValue and radiusValue,
 * and only then does observeListener wire the clicks. Pressing Continue records in
 * PreferencesManager that onboarding was shown, then navigates to the CVV step or to the payment
 * methods list, depending on whether a selected card id came in the navigation arguments. The
 * close icon hands off to the activity's back handling.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.strings.StringDecoder
import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.databinding.NfcFragmentOnboardingScreenBinding
import com.lorriria.sdk.nfc.restricted.data.PreferencesManager
import com.lorriria.sdk.nfc.restricted.presentation.base.BaseFragmentNFC
import com.lorriria.sdk.nfc.restricted.presentation.base.applyTextStyle
import com.lorriria.sdk.nfc.restricted.presentation.setStatusBarColor
import com.lorriria.sdk.nfc.restricted.utils.loadDrawableBitmap
import com.lorriria.sdk.nfc.restricted.utils.navigateToDirections
import com.lorriria.sdk.nfc.restricted.utils.recolorBitmap
import org.koin.android.ext.android.get

class OnboardingNFCFragment :
    BaseFragmentNFC<NfcFragmentOnboardingScreenBinding>() {

    /**
     * Read lazily from the fragment arguments on first access, which here happens only inside the
     * Continue click handler.
     */
    private val safeArgs: OnboardingNFCFragmentArgs by navArgs()

    override fun getViewBinding() =
        NfcFragmentOnboardingScreenBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customView()
        observeListener()
    }

    private fun customView() {
        with(binding) {
            with(theme) {
                buttonContinue.setThemeStyle(
                    backgroundColorResource = colorsValue.buttonBackgroundColor,
                    disableColorResource = colorsValue.buttonDisabledColor,
                    disableTextColorResource = colorsValue.buttonDisabledTextColor,
                    disableStrokeColorResource = colorsValue.buttonDisabledStrokeColor,
                    textColorResource = colorsValue.textColor,
                    fontWeight = fontsValue.bodyFont,
                    cornerRadius = radiusValue.buttonRadius,
                    showLoader = false
                )
                closeScreen.setColorFilter(colorsValue.closeIconColor)
                root.setBackgroundColor(colorsValue.backgroundColor)

                // The safe call skips the status bar tint if the fragment has no activity at that
                // moment, unlike requireContext below, which throws instead.
                activity?.setStatusBarColor(colorsValue.backgroundColor)
                subtract.setColorFilter(colorsValue.subtractColor)
                // Swap the illustration's stock colours for the theme's ones.
                ivOnboardingNfc.setImageBitmap(
                    requireContext().loadDrawableBitmap(drawableRes = R.drawable.nfc_onboarding)
                        .recolorBitmap(
                            listOf(
                                Color.parseColor(StringDecoder.decode("GCnjR")),
                                Color.parseColor(StringDecoder.decode("GCnj0")),
                                Color.parseColor(StringDecoder.decode("GCnjs")),
                                Color.parseColor(StringDecoder.decode("GCnjd"))
                            ),
                            listOf(
                                colorsValue.buttonDisabledColor,
                                colorsValue.bottomContainerColor,
                                colorsValue.illustrationShadeColor,
                                colorsValue.illustrationAccentColor
                            )
                        )
                )
                titleCardView.applyTextStyle(
                    textColor = colorsValue.textColor,
                    fontWeight = fontsValue.titleFont
                )
                descriptionCardView.applyTextStyle(
                    textColor = colorsValue.textColor,
                    fontWeight = fontsValue.bodyFont
                )
                // Tints the container's existing background drawable in place rather than setting
                // a new background.
                clBottomContainer.background.setTint(colorsValue.bottomContainerColor)
            }
        }
    }

    private fun observeListener() {
        binding.buttonContinue.setOnClickListener {
            // The flag is saved before either navigation branch, so it is set whichever
            // destination follows; the manager is looked up from Koin on each click.
            get<PreferencesManager>().saveBoolean(
                PreferencesManager.PreferenceKeys.ONBOARDING_NFC_SHOWN,
                true
            )
            // Example: a non-null selectedCardId goes straight to the CVV step carrying that id,
            // while null sends the user to choose a payment method first.
            if (safeArgs.selectedCardId != null) {
                val directions = OnboardingNFCFragmentDirections
                    .actionFragmentOnboardingToFragmentCvv(
                        safeArgs.selectedCardId
                    )
                navigateToDirections(directions)
            } else {
                val directions = OnboardingNFCFragmentDirections
                    .actionFragmentOnboardingToFragmentPaymentMethods()
                navigateToDirections(directions)
            }
        }

        binding.closeScreen.setOnClickListener {
            // Routes through the activity's back dispatcher so any registered back callbacks run;
            // nothing happens if the fragment is detached.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
