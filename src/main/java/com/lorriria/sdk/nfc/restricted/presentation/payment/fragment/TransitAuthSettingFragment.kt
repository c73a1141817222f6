/*
 * Lets the user turn fingerprint authentication for the NFC wallet on or off through a single
 * themed switch, whose value is read from and written to NfcWalletManager. onViewCreated styles
 * the screen, loads the current setting into the switch and only then attaches the change
 * listener. It finally logs that the screen was opened, with the originFlow navigation argument.
 * Each switch change stores the new value, logs an event and shows a short toast. getViewBinding
 * builds the binding by hand and fails on any missing view id.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.strings.StringDecoder
import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.databinding.TransitAuthSettingBinding
import com.lorriria.sdk.nfc.restricted.data.amplitude.AmplitudeEventLogger
import com.lorriria.sdk.nfc.restricted.presentation.setStatusBarColor
import com.lorriria.sdk.nfc.restricted.presentation.base.BaseFragmentNFC
import com.lorriria.sdk.nfc.restricted.presentation.base.applyTextStyle
import com.lorriria.sdk.nfc.restricted.presentation.components.button.ModoSwitchButton
import com.lorriria.sdk.nfc.restricted.tsh.NfcWalletManager
import com.lorriria.sdk.nfc.restricted.utils.tintImageView
import org.koin.java.KoinJavaComponent

/**
 * Fragment de configuração para autenticação com Fingerprint/Biometria.
 * Inclui 1 switch de controle para ativação/desativação da autenticação.
 */
class TransitAuthSettingFragment : BaseFragmentNFC<TransitAuthSettingBinding>() {
    /**
     * Supplies originFlow, which both analytics events send as the service.
     */
    private val safeArgs by navArgs<TransitAuthSettingFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        customizeScreen()
        // Must run before addButtonsListeners. Setting isChecked while this fragment's listener is
        // not yet attached keeps the initial load from writing the setting back, logging an event
        // or showing a toast.
        initViews()
        addButtonsListeners()

        logFingerprintConfigOpened()
    }

    /**
     * customizeScreen styles the header obtained from getHeaderView(), since this layout's binding
     * carries no header view of its own.
     */
    override fun shouldAddHeaderView(): Boolean = true

    /**
     * Aplica temas (cores, fontes, estilos) usando o helper.
     */
    private fun customizeScreen() {
        val theme = getTheme()
        val binding = getBinding()

        binding.rootLayout.setBackgroundColor(theme.colorsValue.backgroundColor)

        // Does nothing when the fragment is detached from an activity.
        activity?.let { it.setStatusBarColor(theme.colorsValue.backgroundColor) }

        // Aplica o título do header
        getHeaderView().setHeaderProperties(
            textColor = theme.colorsValue.primaryTextColor,
            backgroundColor = theme.colorsValue.backgroundColor,
            fontFamily = theme.fontsValue.titleFont,
            title = requireContext().getString(R.string.fragment_auth_setting_title)
        )

        binding.busIcon.tintImageView(theme.colorsValue.iconBackgroundColor, theme.colorsValue.primaryContrastColor)

        binding.title.applyTextStyle(
            textColorValue = TextColorResolver.resolveTextColor(binding.title, "title", theme),
            fontFamilyValue = theme.fontsValue.titleFont
        )

        // The resolver keys for the two info texts come from StringDecoder, unlike the literal key
        // used for the title.
        binding.cardInfoTextView.applyTextStyle(
            textColorValue = TextColorResolver.resolveTextColor(binding.cardInfoTextView, StringDecoder.decode("GCnDl"), theme),
            fontFamilyValue = theme.fontsValue.bodyFont
        )

        binding.busInfoTextView.applyTextStyle(
            textColorValue = TextColorResolver.resolveTextColor(binding.busInfoTextView, StringDecoder.decode("GCnD2"), theme),
            fontFamilyValue = theme.fontsValue.bodyFont
        )

        binding.cardInfoIcon.tintImageView(theme.colorsValue.primaryContrastColor, theme.colorsValue.infoIconColor)
        binding.busInfoIcon.tintImageView(theme.colorsValue.primaryContrastColor, theme.colorsValue.infoIconColor)

        // The switch is styled in three steps: message font and color, background color, then the
        // button colors for the primary and inactive states.
        binding.switchButton.setFontStyle(
            messageColor = theme.colorsValue.primaryTextColor,
            fontFamily = theme.fontsValue.bodyFont
        )

        binding.switchButton.setBackground(theme.colorsValue.secondaryColor)
        binding.switchButton.setButtonStyle(
            colorButtonValue = theme.colorsValue.primaryColor,
            colorButtonTextValue = theme.colorsValue.inactiveColor
        )
    }

    private fun initViews() {
        // Reads the stored setting each time the view is created, so the switch reflects changes
        // made elsewhere.
        getBinding().switchButton.isChecked = NfcWalletManager.getInstance().isEnabled()
    }

    /**
     * Registra a interação com o switch de autenticação.
     */
    private fun addButtonsListeners() {
        // The new value is stored before the event is logged, so the event's useFingerPrint reads
        // back the value just set; for example, turning the switch on logs true.
        getBinding().switchButton.setOnCheckedChangeListener { _, isChecked ->
            NfcWalletManager.getInstance().setEnabled(isChecked)
            
            logFingerprintSwitchInteracted()

            // The toast text follows the new checked state.
            val message = if (isChecked) {
                getString(R.string.fragment_auth_setting_auth_enabled)
            } else {
                getString(R.string.fragment_auth_setting_auth_disabled)
            }
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Logged once per view creation, with the setting as loaded and before any interaction with
     * the switch.
     */
    private fun logFingerprintConfigOpened() {
        val amplitudeEventLogger = KoinJavaComponent.get<AmplitudeEventLogger>(AmplitudeEventLogger::class.java)
        amplitudeEventLogger.trackFlowOrigin(
            useFingerPrint = NfcWalletManager.getInstance().isEnabled(),
            service = safeArgs.originFlow
        )
    }

    private fun logFingerprintSwitchInteracted() {
        val amplitudeEventLogger = KoinJavaComponent.get<AmplitudeEventLogger>(AmplitudeEventLogger::class.java)
        amplitudeEventLogger.trackFlowStarted(
            useFingerPrint = NfcWalletManager.getInstance().isEnabled(),
            service = safeArgs.originFlow
        )
    }

    /**
     * Inflated without a parent. Every lookup throws NullPointerException naming the missing id,
     * so the layout must contain all ten ids looked up below.
     */
    override fun getViewBinding(): TransitAuthSettingBinding {
        val view = layoutInflater.inflate(R.layout.nfc_fragment_transit_auth_setting, null, false)
        
        val busIcon: ImageView = ViewBindings.findChildViewById(view, R.id.busIcon)
            ?: throw NullPointerException(StringDecoder.decode("GCnDw") + view.resources.getResourceName(R.id.busIcon))
        val busInfo: LinearLayout = ViewBindings.findChildViewById(view, R.id.busInfo)
            ?: throw NullPointerException(StringDecoder.decode("GCnDw") + view.resources.getResourceName(R.id.busInfo))
        val busInfoIcon: ImageView = ViewBindings.findChildViewById(view, R.id.busInfoIcon)
            ?: throw NullPointerException(StringDecoder.decode("GCnDw") + view.resources.getResourceName(R.id.busInfoIcon))
        val busInfoTextView: TextView = ViewBindings.findChildViewById(view, R.id.busInfoTextView)
            ?: throw NullPointerException(StringDecoder.decode("GCnDw") + view.resources.getResourceName(R.id.busInfoTextView))
        val cardInfo: LinearLayout = ViewBindings.findChildViewById(view, R.id.cardInfo)
            ?: throw NullPointerException(StringDecoder.decode("GCnDw") + view.resources.getResourceName(R.id.cardInfo))
        val cardInfoIcon: ImageView = ViewBindings.findChildViewById(view, R.id.cardInfoIcon)
            ?: throw NullPointerException(StringDecoder.decode("GCnDw") + view.resources.getResourceName(R.id.cardInfoIcon))
        val cardInfoTextView: TextView = ViewBindings.findChildViewById(view, R.id.cardInfoTextView)
            ?: throw NullPointerException(StringDecoder.decode("GCnDw") + view.resources.getResourceName(R.id.cardInfoTextView))
        val switchButton: ModoSwitchButton = ViewBindings.findChildViewById(view, R.id.switchButton)
            ?: throw NullPointerException(StringDecoder.decode("GCnDw") + view.resources.getResourceName(R.id.switchButton))
        val title: TextView = ViewBindings.findChildViewById(view, R.id.title)
            ?: throw NullPointerException(StringDecoder.decode("GCnDw") + view.resources.getResourceName(R.id.title))
        val topGuideline: Guideline = ViewBindings.findChildViewById(view, R.id.top_guideline)
            ?: throw NullPointerException(StringDecoder.decode("GCnDw") + view.resources.getResourceName(R.id.top_guideline))

        // The root must be a ConstraintLayout; the arguments follow the binding constructor's
        // order.
        return TransitAuthSettingBinding(
            view as ConstraintLayout,
            busIcon,
            busInfoIcon,
            busInfoTextView,
            cardInfoIcon,
            cardInfoTextView,
            switchButton,
            title
        )
    }
}
