/*
 * Collects a card's CVV through an on-screen numpad, encrypts it with an RSA public key that the
 * view model fetches, and stores the result on the payment passed in the navigation arguments. On
 * view creation the fragment styles its widgets, registers the key observer and requests the key.
 * Numpad input is written into the edit text, whose TextWatcher enables the continue button only
 * at the issuer's expected length: 4 on the AMEX branch, 3 otherwise. Pressing continue encrypts
 * at once if a key is held, or requests the key once more; a second failed key request opens the
 * generic error screen. After encryption the fragment either goes to confirmation or first posts a
 * payment intention and waits for its result.
 */
package com.cynorix.main.presentation.cvv.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import app.strings.StringDecoder
import com.cynorix.main.R
import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.data.model.cards.CardIssuerType
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.intentions.IntentionsRequest
import com.cynorix.main.data.model.intentions.IntentionsResponse
import com.cynorix.main.data.model.intentions.PaymentMethodIntentions
import com.cynorix.main.data.model.payments.PaddingTypes
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.databinding.FragmentCvvBinding
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.main.MODOPagosSource
import com.cynorix.main.presentation.CynoRixActivity
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.presentation.base.formatCard
import com.cynorix.main.presentation.base.isScreenReaderOn
import com.cynorix.main.presentation.components.TextNumpad
import com.cynorix.main.presentation.cvv.viewmodel.CVVViewModel
import com.cynorix.main.presentation.helper.ErrorHelper
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.utils.CryptoUtils
import com.cynorix.main.utils.StatusBarUtils
import org.koin.android.ext.android.inject

/**
 * Acts as its own click listener, TextWatcher and numpad listener, so every input path comes back
 * into this fragment.
 */
internal class CVVFragment : BaseFragment<FragmentCvvBinding>(), View.OnClickListener,
    TextWatcher, TextNumpad.OnTextChangedListener {
    private val walletRepository: WalletRepository by inject()

    private val safeArgs by navArgs<CVVFragmentArgs>()

    /**
     * Built through CvvViewModelFactoryProvider so the view model receives the injected
     * repository; the view model keeps the fetched key response and the rsaCalledAgain flag used
     * below.
     */
    private val cvvViewModel: CVVViewModel by viewModels {
        CvvViewModelFactoryProvider(walletRepository)
    }
    /**
     * Assigned in setUpComponents from the navigation arguments; onTextChanged and cvvCompleted
     * read it, so it must be set before any text arrives.
     */
    private lateinit var paymentMethod: CardsCard

    /**
     * An unauthorized response is sent to the same generic error route, carrying the current
     * payment.
     */
    override fun getNavDirectionsToUnAuthorizedScreen(): NavDirections {
        return getNavDirectionToError(safeArgs.payment, ErrorHelper.buildGeneralErrorModel(true))
    }

    override fun getViewBinding(): FragmentCvvBinding = FragmentCvvBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpComponents()

        setUpObservers()

        // The key is requested as soon as the view exists, so one can already be held when
        // continue is pressed; its result arrives through the observer registered just above.
        cvvViewModel.getRSA()

        logEventOnAmplitude()

        // Input comes from the on-screen numpad, not the system keyboard
        binding.editTextCvv.inputType = InputType.TYPE_NULL
    }


    override fun onResume() {
        super.onResume()
        // Sets the shared session flag on every resume, the same flag the header back button sets.
        MODOPagosSource.session.backNavigation = true
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Length of the whole current text, not of the changed span.
        val valueLength = s.toString().length

        if (valueLength != 3 || valueLength != 4) {
            binding.buttonCvv.isEnabled = false
            hideCheckVerificationIcon()
        }

        // The button and check icon are turned on only at the exact expected length: 4 digits on
        // an AMEX card or 3 on any other card enable it, while 3 digits on an AMEX card leave it
        // disabled.
        when (paymentMethod.cardIssuer) {
            StringDecoder.decode("Gs8t0"), CardIssuerType.AMEX.typeName -> {
                if (valueLength == 4) {
                    binding.buttonCvv.isEnabled = true
                    showCheckVerificationIcon()
                }
            }

            else -> {
                if (valueLength == 3) {
                    binding.buttonCvv.isEnabled = true
                    showCheckVerificationIcon()
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    private fun setUpObservers() {
        // On success the key response is stored, and any digits already entered go straight to
        // encryption and navigation. On a first failure validateRSAAndTryToNavigate sets
        // rsaCalledAgain and requests the key again; once that flag is set, a further failure
        // opens the error screen.
        cvvViewModel.rsaResult.observe(viewLifecycleOwner) { rsaResponse ->
            if (rsaResponse.isSuccessful) {
                cvvViewModel.setEncryptionResponse(rsaResponse.response)
                if (binding.editTextCvv.text?.isNotEmpty() == true)
                    navigateToConfirm()
                else
                    binding.buttonCvv.isEnabled = false
            } else {
                if (cvvViewModel.rsaCalledAgain) {
                    showError(safeArgs.payment, rsaResponse.responseError)
                } else {
                    validateRSAAndTryToNavigate()
                }
            }
        }
    }

    private fun setUpComponents() {
        binding.textNumpad.setListener(this)
        // All setup runs inside one try, and any exception is only logged, so the screen can stay
        // partly styled.
        try {
            binding.headerView.setThemeStyle(
                mPTheme.colors.textLight,
                mPTheme.colors.backgroundLight,
                mPTheme.fonts.bold,
                16f,
                getString(R.string.cvv_fragment_title)
            )
            activity?.let { currentActivity ->
                StatusBarUtils.setStatusBarColor(
                    currentActivity,
                    mPTheme.colors.backgroundLight
                )
            }
            binding.buttonCvv.setThemeStyle(
                mPTheme.colors.primaryDefault,
                mPTheme.colors.primaryDark,
                mPTheme.colors.gray03,
                mPTheme.colors.textDark,
                mPTheme.colors.gray40,
                mPTheme.fonts.medium,
                mPTheme.radius.button,
                false
            )
            binding.rootRL.background.setTint(mPTheme.colors.backgroundLight)
            // Stays disabled until the TextWatcher sees a complete CVV.
            binding.buttonCvv.isEnabled = false

            binding.textViewCvv.applyTextStyle(
                mPTheme.colors.textLight,
                mPTheme.fonts.medium,
                16f
            )

            binding.editTextCvv.setHintTextColor(mPTheme.colors.gray20)

            binding.editTextCvv.applyTextStyle(
                mPTheme.colors.textLight,
                mPTheme.fonts.regular,
                18f
            )
            // Registers this fragment as the TextWatcher, so every setText made from the numpad
            // callback reaches onTextChanged above.
            binding.editTextCvv.addTextChangedListener(this)
            binding.buttonCvv.setOnClickListener(this)
            // The back button casts the activity to CynoRixActivity to hide the keyboard, sets the
            // session flag, then navigates up.
            binding.headerView.backButton?.setOnClickListener {
                (activity as CynoRixActivity).hideKeyboard()
                MODOPagosSource.session.backNavigation = true
                findNavController().navigateUp()
            }
            // Prefers relatedPaymentMethod and falls back to the payment's own method; the value
            // must be a CardsCard, or the cast throws and is caught below.
            paymentMethod =
                (safeArgs.relatedPaymentMethod ?: safeArgs.payment.method) as CardsCard
                binding.textViewCvv.text = formatCard(requireContext(), paymentMethod)

            // The length filter caps input at 4 or 3 characters, matching the lengths checked in
            // onTextChanged and cvvCompleted. When a screen reader is on, the hint shows the
            // accessibility description instead.
            when (paymentMethod.cardIssuer) {
                "amex", CardIssuerType.AMEX.typeName -> {
                    binding.editTextCvv.filters =
                        arrayOf(InputFilter.LengthFilter(4))
                    binding.editTextCvv.hint = getString(
                        if (requireContext().isScreenReaderOn()) R.string.cvv_input_contentDescription else R.string.hint_cvv)
                    binding.imageViewCvv.setBackgroundResource(R.drawable.ic_cvv_background_card_amex)
                }

                else -> {
                    binding.editTextCvv.filters =
                        arrayOf(InputFilter.LengthFilter(3))
                    binding.editTextCvv.hint = getString(
                        if (requireContext().isScreenReaderOn()) R.string.cvv_input_contentDescription else R.string.hint_cvv)
                    binding.imageViewCvv.setBackgroundResource(R.drawable.ic_cvv_background_cards)
                }
            }
        } catch (exception: Exception) {
            val tag = CVVFragment::class.simpleName
            Log.e(tag, exception.message.toString())
        }
    }

    /**
     * Navigates only when a non-empty public key is already held. Otherwise it disables the
     * button, sets rsaCalledAgain and requests the key again; when that request succeeds, the
     * observer navigates because the text is non-empty.
     */
    private fun validateRSAAndTryToNavigate() {
        if (!cvvViewModel.encryptionKeyResponse?.publicKey.isNullOrEmpty()) {
            navigateToConfirm()
        } else {
            binding.buttonCvv.isEnabled = false
            cvvViewModel.rsaCalledAgain = true
            cvvViewModel.getRSA()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.button_cvv -> {
                // Disabling the button before validating means further taps are ignored until a
                // later path enables it again.
                binding.buttonCvv.isEnabled = false
                validateRSAAndTryToNavigate()
                AnalyticsHelper.logEventByName(StringDecoder.decode("Gs8tC"))
            }
        }
    }

    private fun logEventOnAmplitude() {
        AnalyticsHelper.logEventByName(StringDecoder.decode("Gs8tt"))
    }

    /**
     * Callers reach this method only after storing or checking the key response; the !! on the
     * public key throws if it is absent.
     */
    private fun navigateToConfirm() {
        val cvv = binding.editTextCvv.text.toString()
        val encryptedCvv = CryptoUtils.encrypt(
            cvvViewModel.encryptionKeyResponse?.publicKey!!,
            cvv,
            PaddingTypes.fromName(cvvViewModel.encryptionKeyResponse?.padding)
        )

        // The encrypted CVV and its padding name are written into the payment object from the
        // navigation arguments, which the next destination receives.
        safeArgs.payment.cvv = encryptedCvv

        // Falls back to the decoded default when the key response has no padding.
        safeArgs.payment.cvvEncryptionPadding =
            cvvViewModel.encryptionKeyResponse?.padding ?: StringDecoder.decode("Gs8tG")


        // With selectPaymentMethod set, an intention must be registered first, and navigation
        // waits for processIntentions; otherwise the flow goes straight to confirmation.
        if (safeArgs.payment.selectPaymentMethod) {
            val paymentIntentionsResponseObserver: (ResponseResult<IntentionsResponse>) -> Unit = {
                processIntentions(it)
            }

            try {
                cvvViewModel.paymentIntentionsResponseResult.observe(
                    viewLifecycleOwner,
                    paymentIntentionsResponseObserver
                )

                // The intention uses the payment's QR value and the card id of payment.method, not
                // of relatedPaymentMethod.
                cvvViewModel.postIntentions(
                    IntentionsRequest(
                        safeArgs.payment.qrValue,
                        PaymentMethodIntentions(
                            PaymentMethod.CARD,
                            (safeArgs.payment.method as CardsCard).cardId
                        )
                    )
                )
            } catch (exception: Exception) {
                // Any exception while observing or posting shows the default error and enables the
                // button again.
                showError(safeArgs.payment, ErrorHelper.buildDefaultErrorModel())
                binding.buttonCvv.isEnabled = true
            }
        } else {
            navigate(
                CVVFragmentDirections
                    .actionFragmentCvvToFragmentConfirm(safeArgs.payment)
                    .let { direction -> safeArgs.loyalty?.let { direction.setLoyalty(it) } ?: direction }
            )
        }
    }

    /**
     * On success the intention id is stored on the payment. Navigation to the PrismaV2 payment
     * screen happens only when the first due entry matches the decoded value, so an empty or
     * non-matching due list keeps the user on this screen.
     */
    private fun processIntentions(result: ResponseResult<IntentionsResponse>) {
        if (result.isSuccessful) {
            val due = result.response!!.due

            safeArgs.payment.idIntention = result.response!!.id

            if (due.isNotEmpty() && due[0] == StringDecoder.decode("Gs8tZ"))
                navigate(
                    CVVFragmentDirections
                        .actionFragmentCvvToFragmentPaymentPrismaV2(safeArgs.payment)
                        .let { direction -> safeArgs.loyalty?.let { direction.setLoyalty(it) } ?: direction }
                )
        } else {
            showError(safeArgs.payment, ErrorHelper.buildGeneralErrorModel())
        }

        // Runs after both success and failure.
        binding.buttonCvv.isClickable = true
    }

    private fun showError(payment: Payment, errorModel: ResponseErrorModel) {
        navigate(getNavDirectionToError(payment, errorModel))
    }

    /**
     * The error direction carries the error model together with the payment and its QR value.
     */
    private fun getNavDirectionToError(payment: Payment, errorModel: ResponseErrorModel): NavDirections =
        CVVFragmentDirections
            .actionFragmentCvvToFragmentGenericError(errorModel)
            .setQrValue(payment.qrValue)
            .setPayment(payment)

    /**
     * The numpad passes its full text, and writing it back triggers the TextWatcher. The digit
     * keys are disabled once the CVV is complete, for example at 3 digits on a non-AMEX card, and
     * enabled again at any other length.
     */
    override fun onTextChanged(text: String) {
        binding.editTextCvv.setText(text, TextView.BufferType.EDITABLE)

        if (cvvCompleted(text)) {
            binding.textNumpad.disableNumbers()
        } else {
            binding.textNumpad.enableNumbers()
        }
    }

    /**
     * Treats the card as AMEX when cardIssuer equals either the decoded value or the AMEX type
     * name, then requires 4 characters for AMEX and 3 otherwise; for example, 4 digits on a
     * non-AMEX card return false.
     */
    private fun cvvCompleted(input: String): Boolean {
        val textSize = input.length
        var cardIsAmex = false

        if (paymentMethod.cardIssuer == StringDecoder.decode("Gs8tf")) {
            cardIsAmex = true
        }else if (paymentMethod.cardIssuer == CardIssuerType.AMEX.typeName) {
            cardIsAmex = true
        }

        return (cardIsAmex && textSize == 4) || (!cardIsAmex && textSize == 3)
    }

    private fun hideCheckVerificationIcon() {
        // Removes every compound drawable and resets the underline tint to the neutral gray.
        binding.editTextCvv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        binding.editTextCvv.backgroundTintList =
            ColorStateList.valueOf(mPTheme.colors.gray08)
    }

    private fun showCheckVerificationIcon() {
        // The check icon is tinted with the theme's default color and placed at the end of the
        // field, and the underline gets the same color.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_verification)
        drawable?.setTint(mPTheme.colors.default)
        binding.editTextCvv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        binding.editTextCvv.backgroundTintList =
            ColorStateList.valueOf(mPTheme.colors.default)
    }
}
