/*
 * Shows the CVV entry screen for an NFC card flow, with a masked field and a Continue button that
 * is enabled only when the digit count matches the card's issuer. onViewCreated styles the views,
 * attaches an input watcher and the view model observers, and only then asks the view model to
 * resolve the card from the navigation args. The resolved card sets the field's length limit and
 * illustration and starts the CVV-type check. When Continue is pressed, the CVV goes to the view
 * model as bytes, and the local copies are wiped. The view model's LiveData drives the rest: a
 * progress overlay, then either the terms screen, a card-specific error screen or a generic error.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.fragment

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.navArgs
import androidx.viewbinding.ViewBindings

import ar.com.velnorex.modo.sdks.core.crashreporting.CrashReportingManager

import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.databinding.CvvNfcFragmentBinding
import com.lorriria.sdk.nfc.databinding.EnterCvvViewBinding
import com.lorriria.sdk.nfc.restricted.data.model.response.ErrorMessages
import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity
import com.lorriria.sdk.nfc.restricted.presentation.CynoRixNfcActivity
import com.lorriria.sdk.nfc.restricted.presentation.base.BaseFragmentNFC
import com.lorriria.sdk.nfc.restricted.presentation.base.applyTextStyle
import com.lorriria.sdk.nfc.restricted.presentation.base.formatCard
import com.lorriria.sdk.nfc.restricted.presentation.base.showKeyboard
import com.lorriria.sdk.nfc.restricted.presentation.components.ProgressInfoView
import com.lorriria.sdk.nfc.restricted.presentation.components.SecureTransformationMethod
import com.lorriria.sdk.nfc.restricted.presentation.components.button.ModoButton
import com.lorriria.sdk.nfc.restricted.presentation.model.ButtonAction
import com.lorriria.sdk.nfc.restricted.presentation.model.CardIssuerType
import com.lorriria.sdk.nfc.restricted.presentation.model.ErrorUiState
import com.lorriria.sdk.nfc.restricted.presentation.payment.manager.IconManager
import com.lorriria.sdk.nfc.restricted.presentation.payment.manager.IconType
import com.lorriria.sdk.nfc.restricted.presentation.payment.viewmodel.CvvNFCViewModel
import com.lorriria.sdk.nfc.restricted.presentation.setStatusBarColor
import com.lorriria.sdk.nfc.restricted.utils.navigateToDirections

import app.strings.StringDecoder

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The fragment needs its host to be CynoRixNfcActivity, because showProgress and the back button
 * cast the activity to that type before hiding the keyboard.
 */
class CvvNFCFragment : BaseFragmentNFC<CvvNfcFragmentBinding>() {

    /**
     * Supplies paymentMethod and selectedCardId, which are passed to resolveCardEntity.
     * paymentMethod also fills the card label on the not-eligible error screen.
     */
    private val safeArgs: CvvNFCFragmentArgs by navArgs()
    private val cvvViewModel: CvvNFCViewModel by viewModel()
    private val crashReportingManager: CrashReportingManager by inject()

    /**
     * Tells the base fragment to include the header, whose back button and title are set in
     * customizeDefaultView.
     */
    override fun shouldAddHeaderView(): Boolean = true

    private fun addContinueButtonListener() {
        with(binding){
            // Each click starts a new submission. encryptCvvAndCheckEligibility disables the
            // button first, so a second tap has no effect until the text changes again.
            enterCvvView.buttonContinue.setOnClickListener {
                encryptCvvAndCheckEligibility()
            }
        }
    }

    /**
     * Applies the theme to the entry screen and sets its initial state. Continue starts disabled,
     * so the text watcher in setupCvvInput must see a full-length CVV before the user can submit.
     */
    private fun customizeDefaultView() {
        with(binding) {
            val enterCvvView = binding.enterCvvView
            enterCvvView.root.setBackgroundColor(
                theme.colorsValue.backgroundColor()
            )
            activity?.let {
                it.setStatusBarColor(theme.colorsValue.backgroundColor())
            }

            // The keyboard is hidden before popping back. The cast assumes the host is
            // CynoRixNfcActivity.
            headerView.backButton?.setOnClickListener{
                (activity as CynoRixNfcActivity).hideKeyboard()
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            headerView.setHeaderProperties(
                theme.colorsValue.primaryTextColor(),
                theme.colorsValue.backgroundColor(),
                theme.fontsValue.primaryFont(),
                getString(R.string.cvv_fragment_instructivo_cvv)
            )

            val button = enterCvvView.buttonContinue
            button.setThemeStyle(
                enabledBackground = theme.colorsValue.primaryButtonColor(),
                disabledBackground = theme.colorsValue.disabledButtonColor(),
                loadingBackground = theme.colorsValue.loadingButtonColor(),
                enabledTextColor = theme.colorsValue.buttonTextColor(),
                enabledFont = theme.fontsValue.secondaryFont(),
                disabledTextColor = theme.colorsValue.disabledButtonTextColor(),
                cornerRadius = theme.radiusValue.buttonCornerRadius(),
                isOutlined = false
            )
            // Stays disabled until afterTextChanged finds an input length equal to the issuer's
            // required length.
            button.isEnabled = false

            enterCvvView.textViewCvv.apply {
                // The title colour is chosen by TextColorResolver using the view, its key
                // "textViewCvv" and the theme, rather than taken straight from a theme colour.
                val titleColor = TextColorResolver.resolveTextColor(this, "textViewCvv", theme)
                applyTextStyle(titleColor, theme.fontsValue.bodyFont())
            }

            enterCvvView.editTextCvv.setHintTextColor(theme.colorsValue.hintTextColor())
            enterCvvView.editTextCvv.applyTextStyle(
                theme.colorsValue.primaryTextColor(),
                theme.fontsValue.bodyFont()
            )

            // Both the focused and unfocused states map to inputUnderlineColor, so the underline
            // keeps the same colour whether or not the field has focus.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(-android.R.attr.state_focused)
            )
            val colors = intArrayOf(
                theme.colorsValue.inputUnderlineColor(),
                theme.colorsValue.inputUnderlineColor()
            )
            val colorStateList = ColorStateList(states, colors)
            enterCvvView.editTextCvv.backgroundTintList = colorStateList

            // The touch listener below also checks the same obscured flag. When another window
            // covers this one, the touch is consumed and the field ignores it.
            enterCvvView.editTextCvv.filterTouchesWhenObscured = true
            enterCvvView.editTextCvv.setOnTouchListener { view, motionEvent ->
                val filter = motionEvent.flags and MotionEvent.FLAG_WINDOW_IS_OBSCURED != 0
                if (filter) {
                    true
                } else {
                    // For normal touches, performClick is called and false is returned, so the
                    // EditText still handles the touch itself and places the cursor.
                    view.performClick()
                    false
                }
            }
        }
    }

    /**
     * Styles the progress overlay that showProgress reveals while the view model is busy, and sets
     * the texts it shows while the security code is being processed.
     */
    private fun customizeProgressView() {
        with(binding){
            cvvProgressView.customize(
                theme.colorsValue.backgroundColor(),
                theme.colorsValue.primaryButtonColor(),
                theme.colorsValue.progressColor(),
                theme.colorsValue.primaryTextColor(),
                theme.fontsValue.primaryFont(),
                theme.fontsValue.secondaryFont()
            )
            // The status bar gets the same background colour here as in customizeDefaultView, so
            // switching between the two views does not change it.
            activity?.let {
                it.setStatusBarColor(theme.colorsValue.backgroundColor())
            }
            cvvProgressView.setTitle(getString(R.string.loading_screen_fragment_processing_security_code_title))
            cvvProgressView.setDescription(getString(R.string.loading_screen_fragment_take_a_few_moments_description))
        }
    }

    private fun customizeViews() {
        customizeDefaultView()
        customizeProgressView()
    }

    /**
     * The steps run in this order. Disable the button, copy the field into a CharArray, then clear
     * the field, so the entry box keeps no digits. The CharArray is turned into a ByteArray and
     * handed to the view model. Both arrays are then zero-filled after the call returns, so these
     * local buffers do not keep the CVV.
     */
    private fun encryptCvvAndCheckEligibility() {
        with(binding) {
            enterCvvView.buttonContinue.isEnabled = false
            val cvvChars = getCvvCharArray()
            enterCvvView.editTextCvv.text.clear()
            // Each char is converted by its code point, one byte per char. For example, "123"
            // becomes bytes 49, 50 and 51.
            val cvvBytes = getByteArrayFromCharArray(cvvChars)

            cvvViewModel.encryptCvvAndCheckEligibility(
                cvv = cvvBytes,
                context = requireContext(),
                bankName = bankName
            )

            // Runs only after encryptCvvAndCheckEligibility has returned, so the view model
            // receives the real bytes before they are overwritten.
            cvvChars.fill('\u0000')
            cvvBytes.fill(0)
        }
    }

    /**
     * Makes an array of the same length with one byte per char, taking the low eight bits of each
     * code point. This is exact for the ASCII digits the CVV field holds.
     */
    private fun getByteArrayFromCharArray(charArray: CharArray): ByteArray {
        return ByteArray(charArray.size).apply {
            for (i in charArray.indices) {
                this[i] = charArray[i].code.toByte()
            }
        }
    }

    /**
     * Copies the Editable straight into a CharArray through getChars, so no String is created. An
     * empty field gives an empty array.
     */
    private fun getCvvCharArray(): CharArray {
        val editable = binding.enterCvvView.editTextCvv.text
        return CharArray(editable.length).apply {
            editable.getChars(0, editable.length, this, 0)
        }
    }

    /**
     * Removes the check icon that showCheckVerificationIcon places at the end of the field.
     */
    private fun hideCheckVerificationIcon() {
        binding.enterCvvView.editTextCvv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    /**
     * Brings back the entry form and header after loading. The keyboard request is posted so that
     * it runs after this visibility change is handled, on a field that is shown again.
     */
    private fun hideProgress() {
        with(binding) {
            enterCvvView.root.visibility = View.VISIBLE
            cvvProgressView.visibility = View.GONE
            enterCvvView.editTextCvv.post { showKeyboard(enterCvvView.editTextCvv) }

            headerView.visibility = View.VISIBLE
        }
    }

    /**
     * Only the FPAN_NOT_ELIGIBLE code gets the card-specific screen, with the card shown, two
     * buttons and the issuer logo. The code is compared as a string. Any other code, including
     * null, gets the general enrollment error with a single home button.
     */
    private fun navigateToErrorScreen(errorCode: String? = null) {
        val icon = IconManager.getCustomizedIcon(requireContext(), IconType.CARD_ERROR, theme)

        val errorState = if (errorCode == ErrorMessages.FPAN_NOT_ELIGIBLE.toString()) {
            ErrorUiState(
                title = getString(R.string.error_fragment_card_fpan_not_eligible_error_title),
                subtitle = getString(R.string.error_fragment_card_fpan_not_eligible_error_message),
                icon = icon,
                ctaFirst = getString(R.string.error_fragment_activate_another_card),
                ctaSecond = getString(R.string.nfc_go_to_home),
                showCard = true,
                issuerLogo = CardIssuerType.getRoundedIssuerLogo(safeArgs.paymentMethod?.issuerLogo),
                cardDigits = "${safeArgs.paymentMethod?.bank}${StringDecoder.decode("GCnTJ")}${safeArgs.paymentMethod?.lastDigits}",
                onCtaFirstAction = ButtonAction.PAYMENT_METHODS,
                onCtaSecondAction = ButtonAction.PAYMENT_METHODS,
                requestResultAction = ButtonAction.PAYMENT_METHODS
            )
        } else {
            ErrorUiState(
                title = getString(R.string.card_enrollment_error_title),
                subtitle = getString(R.string.card_enrollment_error_subtitle),
                icon = icon,
                ctaSecond = getString(R.string.nfc_go_to_home),
                showCard = false,
                onCtaSecondAction = ButtonAction.PAYMENT_METHODS,
                requestResultAction = ButtonAction.PAYMENT_METHODS
            )
        }

        navigateToDirections(
            this,
            CvvNFCFragmentDirections.actionFragmentCvvToFragmentGenericError(errorState)
        )
    }

    /**
     * Used by several failure observers: card entity error, null selected card, RSA error and a
     * false eligibility result. Unlike navigateToErrorScreen, it sets no requestResultAction.
     */
    private fun navigateToGenericError() {
        val icon = IconManager.getCustomizedIcon(requireContext(), IconType.SIMPLE_ERROR, theme)
        val errorState = ErrorUiState(
            title = getString(R.string.fragment_generic_error_title),
            subtitle = getString(R.string.fragment_generic_error_subtitle),
            icon = icon,
            ctaSecond = getString(R.string.fragment_generic_error_button_title),
            showCard = false,
            onCtaSecondAction = ButtonAction.PAYMENT_METHODS
        )

        navigateToDirections(
            this,
            CvvNFCFragmentDirections.actionFragmentCvvToFragmentGenericError(errorState)
        )
    }

    /**
     * Does nothing if either the selected card or the eligibility result is still null. In that
     * case no screen change follows a success event.
     */
    private fun navigateToTermsConditions() {
        val selectedCard = cvvViewModel.selectedCard.value ?: return
        val checkEligibilityResult = cvvViewModel.checkEligibilityResult ?: return

        navigateToDirections(
            this,
            CvvNFCFragmentDirections.actionFragmentCvvToFragmentTnc(
                cardEntity = selectedCard,
                checkEligibilityResult = checkEligibilityResult,
                encryptedCvv = cvvViewModel.encryptedCvv
            )
        )
    }

    /**
     * Sets the length limit and illustration from the issuer. AMEX allows 4 characters. Every
     * other issuer, including MASTER, gets the 3-character VISA limit and the generic card image.
     */
    private fun processCard(card: CardEntity) {
        binding.enterCvvView.textViewCvv.text = formatCard(requireContext(), card)

        if (card.cardIssuer == CardIssuerType.AMEX.typeName) {
            binding.enterCvvView.editTextCvv.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(LENGTH_AMEX))
            binding.enterCvvView.imageViewCvv.setImageResource(R.drawable.nfc_illustra_card_amex)
        } else {
            binding.enterCvvView.editTextCvv.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(LENGTH_VISA))
            binding.enterCvvView.imageViewCvv.setImageResource(R.drawable.nfc_ilustra_credit_card_cvv)
        }
    }

    private fun setUpCardEntityErrorObserver() {
        cvvViewModel.cardEntityError.observe(viewLifecycleOwner) { navigateToGenericError() }
    }

    /**
     * The first step after resolveCardEntity. A non-null card updates the screen and starts
     * verifyCvvType. A null card logs an exception and goes to the generic error.
     */
    private fun setUpCardSelectedObserver() {
        cvvViewModel.selectedCard.observe(viewLifecycleOwner) { cardEntity ->
            if (cardEntity != null) {
                processCard(cardEntity)
                cvvViewModel.verifyCvvType(cardEntity)
            } else {
                crashReportingManager.logException(Exception(StringDecoder.decode("GCnMb")))
                navigateToGenericError()
            }
        }
    }

    private fun setUpCheckEligibilityErrorObserver() {
        cvvViewModel.checkEligibilityError.observe(viewLifecycleOwner) { errorCode ->
            navigateToErrorScreen(errorCode)
        }
    }

    /**
     * Only true or false trigger navigation. A null value is ignored.
     */
    private fun setUpEligibilityCheckSuccessObserver() {
        cvvViewModel.eligibilityCheckSuccess.observe(viewLifecycleOwner) { success ->
            if (success == true){
                navigateToTermsConditions()
            } else if (success == false){
                navigateToGenericError()
            }
        }
    }

    /**
     * Fires whenever getCVVSuccess emits, whatever its value, and moves on to the eligibility
     * check. That check's outcome reaches the success or error observers.
     */
    private fun setUpGetRemoteCvvSuccessObserver() {
        cvvViewModel.getCVVSuccess.observe(viewLifecycleOwner) {
            cvvViewModel.checkEligibility(requireContext(), bankName)
        }
    }

    /**
     * All observers use viewLifecycleOwner, so they are removed with the view. Registering them
     * again on a new view does not stack older ones.
     */
    private fun setUpObservers() {
        setUpProgressObserver()
        setUpRSAErrorObserver()
        setUpGetRemoteCvvSuccessObserver()
        setUpEligibilityCheckSuccessObserver()
        setUpCheckEligibilityErrorObserver()
        setUpCardSelectedObserver()
        setUpCardEntityErrorObserver()
    }

    /**
     * Swaps between the entry form and the progress overlay. The header is hidden together with
     * the form.
     */
    private fun setUpProgressObserver() {
        cvvViewModel.showProgress.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showProgress()
            } else {
                hideProgress()
            }
        }
    }

    private fun setUpRSAErrorObserver() {
        cvvViewModel.getRSAError.observe(viewLifecycleOwner) {
            navigateToGenericError()
        }
    }

    /**
     * The field is hidden from accessibility services and drawn through
     * SecureTransformationMethod. Its watcher decides when Continue can be used.
     */
    private fun setupCvvInput(){
        with(binding) {
            enterCvvView.editTextCvv.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
            enterCvvView.editTextCvv.transformationMethod = SecureTransformationMethod()
            enterCvvView.editTextCvv.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // The button is enabled only on an exact length match. For example, VISA needs 3,
                // so "12" keeps it disabled and "123" enables it and shows the check icon.
                override fun afterTextChanged(s: Editable?) {
                    val inputLength = s?.length ?: 0

                    // Leaves the button and icon unchanged if there is no selected card yet, or if
                    // the card's issuer matches no CardIssuerType.
                    val issuer = cvvViewModel.selectedCard.value?.let { card ->
                        CardIssuerType.entries.find { it.typeName == card.cardIssuer }
                    } ?: return

                    // The map covers only VISA, AMEX and MASTER. Any other issuer found above
                    // returns early, so Continue never becomes enabled for it.
                    val requiredLength = mapOf(
                        CardIssuerType.VISA to LENGTH_VISA,
                        CardIssuerType.AMEX to LENGTH_AMEX,
                        CardIssuerType.MASTER to LENGTH_MASTER
                    )[issuer] ?: return

                    val isCvvValid = inputLength == requiredLength
                    enterCvvView.buttonContinue.isEnabled = isCvvValid

                    if (isCvvValid) showCheckVerificationIcon() else hideCheckVerificationIcon()
                }
            })
        }
    }

    /**
     * Loads the check drawable, tints it with the theme's check colour and places it at the end of
     * the field. If the drawable cannot be loaded, the end icon is cleared instead.
     */
    private fun showCheckVerificationIcon() {
        val checkCvvDrawable: Drawable? = ContextCompat
            .getDrawable(requireContext(), R.drawable.nfc_icon_check_cvv_modo)
            ?.apply {
                setTint(theme.colorsValue.checkIconColor())
            }
        binding.enterCvvView.editTextCvv.setCompoundDrawablesWithIntrinsicBounds(null, null, checkCvvDrawable, null)
    }

    /**
     * Hides the keyboard before hiding the form, so the keyboard does not stay over the progress
     * overlay.
     */
    private fun showProgress() {
        (activity as CynoRixNfcActivity).hideKeyboard()
        with(binding) {
            enterCvvView.root.visibility = View.GONE
            cvvProgressView.visibility = View.VISIBLE

            headerView.visibility = View.GONE
        }
    }

    /**
     * Builds the binding by hand with nested lookups. The root must contain cvv_progress_view and
     * enterCvvView, and enterCvvView must contain all four children. Inflating with no parent
     * gives the root view as is.
     */
    override fun getViewBinding(): CvvNfcFragmentBinding {
        val rootView = layoutInflater.inflate(R.layout.nfc_fragment_cvv, null, false)
        // Holds the id being looked up in the root, so the throw at the end can name the view that
        // is missing.
        var id = R.id.cvv_progress_view
        val cvvProgressView = ViewBindings.findChildViewById<ProgressInfoView>(rootView, id)
        val missingViewMessage = StringDecoder.decode("GCnTg")
        if (cvvProgressView != null) {
            id = R.id.enterCvvView
            val enterCvvView = ViewBindings.findChildViewById<View>(rootView, id)
            if (enterCvvView != null) {
                // Holds the id being looked up inside enterCvvView. For example, if edit_text_cvv
                // is missing, childId still equals R.id.edit_text_cvv when the inner throw runs.
                var childId = R.id.button_continue
                val buttonContinue = ViewBindings.findChildViewById<ModoButton>(enterCvvView, childId)
                if (buttonContinue != null) {
                    childId = R.id.edit_text_cvv
                    val editTextCvv = ViewBindings.findChildViewById<EditText>(enterCvvView, childId)
                    if (editTextCvv != null) {
                        childId = R.id.image_view_cvv
                        val imageViewCvv = ViewBindings.findChildViewById<ImageView>(enterCvvView, childId)
                        if (imageViewCvv != null) {
                            childId = R.id.text_view_cvv
                            val textViewCvv = ViewBindings.findChildViewById<TextView>(enterCvvView, childId)
                            if (textViewCvv != null) {
                                val enterCvvViewBinding = EnterCvvViewBinding(
                                    enterCvvView as ConstraintLayout,
                                    buttonContinue,
                                    editTextCvv,
                                    imageViewCvv,
                                    textViewCvv
                                )
                                return CvvNfcFragmentBinding(
                                    rootView as ConstraintLayout,
                                    cvvProgressView,
                                    enterCvvViewBinding
                                )
                            }
                        }
                    }
                }
                // Runs when enterCvvView was found but one of its children was not. The message
                // adds that child's resource name.
                throw NullPointerException(missingViewMessage + enterCvvView.resources.getResourceName(childId))
            }
        }
        // Runs when cvv_progress_view or enterCvvView is missing from the root.
        throw NullPointerException(missingViewMessage + rootView.resources.getResourceName(id))
    }

    /**
     * Views, the input watcher and the observers are all set up before resolveCardEntity is
     * called. This way, the card it produces is handled by processCard and by the watcher's issuer
     * lookup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customizeViews()
        setupCvvInput()
        setUpObservers()
        addContinueButtonListener()
        cvvViewModel.resolveCardEntity(safeArgs.paymentMethod, safeArgs.selectedCardId)
    }

    companion object {
        /**
         * Required CVV lengths for each issuer. They are used as the field's length limit and as
         * the exact match needed to enable Continue.
         */
        private const val LENGTH_VISA = 3
        private const val LENGTH_AMEX = 4
        private const val LENGTH_MASTER = 3
    }
}
