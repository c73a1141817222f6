/*
 * Shows a bottom sheet that reviews a loan payment before the user continues. The Payment travels
 * as a Parcelable in the fragment arguments, and both setUpComponents and loadData read it back
 * from there. onViewCreated expands the sheet and then runs three steps in order: theme styling,
 * data filling, then listeners. The listeners leave Continue disabled until the terms checkbox is
 * ticked. Link taps, Continue and dismissal reach the host only through the
 * LoanBottomSheetListener passed to setListener; if no listener was set, these events do nothing.
 */
package com.cynorix.main.presentation.payment.view

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import coil.Coil
import coil.request.ImageRequest

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cynorix.main.R
import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.databinding.LoanBottomSheetDialogFragmentBinding
import com.cynorix.main.presentation.base.BaseBottomSheetDialogFragment
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.utils.FormatUtils
import com.cynorix.main.utils.InstallmentUtils

import app.strings.StringDecoder

class LoanBottomSheetDialogFragment : BaseBottomSheetDialogFragment<LoanBottomSheetDialogFragmentBinding>() {

    /**
     * Each read of this property inflates a new binding from layoutInflater; the getter keeps no
     * instance of its own.
     */
    override val viewBinding: LoanBottomSheetDialogFragmentBinding
        get() = LoanBottomSheetDialogFragmentBinding.inflate(layoutInflater)

    companion object {
        private val PAYMENT_KEY = StringDecoder.decode("Gs7RM")
        // @JvmField exposes TAG to Java callers as a plain static field instead of a getter.
        @JvmField
        val TAG = StringDecoder.decode("Gs7RY")

        // The Payment goes into the arguments Bundle rather than a field, so the framework
        // restores it when it recreates the fragment.
        fun newInstance(payment: Payment): LoanBottomSheetDialogFragment {
            val fragment = LoanBottomSheetDialogFragment()
            val args = Bundle()
            args.putParcelable(StringDecoder.decode("Gs7Mt"), payment)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getTheme(): Int {
        return com.cynorix.main.R.style.BottomSheetMenuTheme
    }

    /**
     * Starts as null, and every callback uses a safe call, so events before setListener are
     * dropped silently.
     */
    private var listener: LoanBottomSheetListener?= null

    interface LoanBottomSheetListener {
        fun onContinueClick()
        fun onTycLinkClick()
        fun onBankLinkClick()
        fun onMODOLinkClick()
        fun onDismissDialog()
    }

    /**
     * Also fires after Continue, because that click dismisses the dialog itself.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).let {
            // Forcing STATE_EXPANDED shows the whole content at once instead of a peeked,
            // half-height sheet.
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED

            setUpComponents()
            loadData()
            addListeners()
        }
    }

    /**
     * Returns without styling anything when the arguments or the Payment inside them are missing.
     */
    private fun setUpComponents() {
        val payment = arguments?.let {
            // API 33 and later use the typed getter; older versions use the deprecated untyped one
            // plus a safe cast, so a value of another type becomes null instead of throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(StringDecoder.decode("Gs7Ra"), Payment::class.java)
            } else {
                @Suppress("DEPRECATION")
                val p = it.getParcelable<Parcelable>(StringDecoder.decode("Gs7Ra"))
                p as? Payment
            }
        }
        // Hidden for every payment, before any null checks.
        binding.paymentMethodView.paymentSourceLabel.visibility = View.GONE

        // Only a Loan method gets themed styling; any other non-null method still gets the terms
        // text at the end of this block.
        payment?.method?.let{ method ->
            when (method) {
                is Loan -> {
                    //BANK COMPONENT
                    binding.viewCreditBank.background.setTint(Color.parseColor(method.bankColor))

                    val imageviewBank = binding.imageviewBank
                    // Coil loads the logo asynchronously and sets it on the image view when it
                    // arrives.
                    Coil.imageLoader(imageviewBank.context).enqueue(
                        ImageRequest.Builder(imageviewBank.context).data(method.bankLogo).target(imageviewBank).build())

                    binding.textviewBankProduct.text = getString(R.string.bnpl_product_name, method.bankName)
                    binding.textviewBankProduct.contentDescription =
                        getString(R.string.loan_bottom_sheet_dialog_fragment_content_description_pagando_con,
                            method.bankName,
                            getString(R.string.bnpl_installments_text))

                    val theme = getMPTheme()

                    //TEXT LINES
                    binding.textviewBankProduct.applyTextStyle(theme.colors.white, theme.fonts.bold)
                    binding.textviewDebitDate.applyTextStyle(theme.colors.textLight, theme.fonts.regular)

                    //CARD COMPONENT
                    (binding.paymentMethodView.bg.background as GradientDrawable).apply {
                        // mutate() gives this view its own drawable state, so the stroke is not
                        // shared with other views that use the same background resource; the cast
                        // requires the background to be a GradientDrawable.
                        mutate()
                        // The stroke width of 1 is in pixels.
                        setStroke(1, theme.colors.gray60)
                    }
                    binding.paymentMethodView.include.tvCardName.applyTextStyle(theme.colors.textLight, theme.fonts.medium)

                    //BUTTON COMPONENT
                    binding.btNext.setThemeStyle(theme.colors.primaryDefault,
                        theme.colors.primaryDark,
                        theme.colors.gray03,
                        theme.colors.textDark,
                        theme.colors.gray40,
                        theme.fonts.medium,
                        theme.radius.button,
                        false)

                    //MISC COMPONENT
                    binding.root.background.setTint(theme.colors.backgroundHomeSection)

                    //TEXT LINES
                    binding.textviewCheckout.applyTextStyle(theme.colors.textLight, theme.fonts.bold)
                    binding.textviewInInstallments.applyTextStyle(theme.colors.textLight, theme.fonts.medium)
                    binding.textviewInstallmentsValue.applyTextStyle(theme.colors.textLight, theme.fonts.medium)
                    binding.textviewCftea.applyTextStyle(theme.colors.textLight, theme.fonts.medium)
                    binding.textviewInterestedRates.applyTextStyle(theme.colors.textLight, theme.fonts.medium)
                    binding.textviewTotalAmountLabel.applyTextStyle(theme.colors.textLight, theme.fonts.medium)
                    binding.textviewTotalAmountValue.applyTextStyle(theme.colors.textLight, theme.fonts.medium)
                    binding.textviewTotalAmountValue.applyTextStyle(theme.colors.textLight, theme.fonts.medium)

                    binding.viewTyc.textviewTyc.applyTextStyle(theme.colors.textLight, theme.fonts.regular)
                    binding.viewTyc.textviewTyc.setLinkTextColor(theme.colors.systemLinks)
                    binding.viewTyc.imageviewCheckboxCircle.setColorFilter(theme.colors.default)

                }
            }

            // Builds the terms text whenever the method is non-null, whatever its type.
            customTyCTextViewWithLinks(binding.viewTyc.textviewTyc)
        }
    }

    /**
     * The checkbox image's visibility serves as the checked state. INVISIBLE means unchecked, and
     * each tap flips both images and the button's enabled state together.
     */
    private fun addListeners() {

        // Runs after setUpComponents, so Continue is disabled regardless of any styling applied
        // earlier.
        binding.btNext.isEnabled = false
        binding.viewTyc.imageviewCheckboxBackground.setOnClickListener {
            if (binding.viewTyc.imageviewCheckbox.visibility == View.INVISIBLE) {
                binding.viewTyc.imageviewCheckbox.visibility = View.VISIBLE
                binding.viewTyc.imageviewCheckboxCircle.visibility = View.VISIBLE

                binding.btNext.isEnabled = true

            } else {
                binding.viewTyc.imageviewCheckbox.visibility = View.INVISIBLE
                binding.viewTyc.imageviewCheckboxCircle.visibility = View.INVISIBLE

                binding.btNext.isEnabled = false
            }

        }
        // Dismisses first, then notifies the listener through onContinueClick.
        binding.btNext.setOnClickListener {
            dialog?.dismiss()
            listener?.onContinueClick()
        }
    }

    /**
     * Each block below is skipped when its field is null, so missing data leaves the layout's
     * default text in place.
     */
    private fun loadData() {
        val payment: Payment? = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(StringDecoder.decode("Gs7Rv"), Payment::class.java)
            } else {
                @Suppress("DEPRECATION")
                val p = it.getParcelable<Parcelable>(StringDecoder.decode("Gs7Rv"))
                p as? Payment
            }
        }

        // trimEnd drops trailing whitespace from the label before display.
        payment?.cfTeaLabel?.let {
            binding.textviewCftea.text = it.trimEnd().toString()
            binding.textviewCftea.contentDescription = StringBuilder(StringDecoder.decode("Gs7RS")).append(payment.cfTea).append(StringDecoder.decode("Gs7Rr")).toString()
        }
        payment?.teaTnaLabel?.let {
            binding.textviewInterestedRates.text = it
            binding.textviewInterestedRates.contentDescription = StringBuilder("tasa efectiva anual de ").append(payment.tea).append(StringDecoder.decode("Gs7Ro")).append(payment.tna).append(StringDecoder.decode("Gs7Rr")).toString()
        }
        // Runs after the teaTnaLabel block, so when both teaForLoan and tnaForLoan are non-null,
        // the formatted rates replace that label's text; the content description set above stays.
        payment?.let {
            //INTERESTED RATES (TEA/TNA)
            (it.teaForLoan)?.let { interestRate ->
                val teaForLoan = interestRate.toDouble()
                it.tnaForLoan?.let { tnaForLoan ->
                    binding.textviewInterestedRates.text = getString(R.string.loan_tea_tna,
                        FormatUtils.formatInterestRates(teaForLoan),
                        FormatUtils.formatInterestRates(tnaForLoan.toDouble()))
                }
            }
        }
        // For example, an installment with quantity 6 is formatted through the quantity_x_amount
        // resource, and its amount goes through formatCentsForAccessibility for the spoken
        // version.
        payment?.installment?.let { installment->
            binding.textviewInstallmentsValue.text = InstallmentUtils(requireContext()).formatLoanInstallments(installment, R.string.quantity_x_amount)

            binding.textviewInstallmentsValue.contentDescription =
                StringBuilder(StringDecoder.decode("Gs7Rb")).append(installment.quantity).append(StringDecoder.decode("Gs7R8")).append(FormatUtils.formatCentsForAccessibility(installment.amount)).toString()
        }
        payment?.totalAmount?.let { totalAmount ->
            binding.textviewTotalAmountValue.text = FormatUtils.formatMoneyWithSymbol(totalAmount)
        }
        getRelatedPaymentMethod(payment?.method)
            ?: payment?.method
        payment?.totalAmount?.let {
            binding.textviewTotalAmountValue.text = FormatUtils.formatMoneyWithSymbol(it)
            binding.textviewTotalAmountValue.contentDescription =
                StringBuilder(StringDecoder.decode("Gs7RH")).append(FormatUtils.formatCentsForAccessibility(it)).toString()

        }
        // getBankLogo yields a logo only for Loan methods, and the detail view is built only while
        // the fragment still has a context.
        payment?.method?.let { method ->
            context?.let {
                PaymentMethodDetailView(it, binding.paymentMethodView.include, method, getBankName(), getBankLogo(payment))
            }
            binding.textviewDebitDate.contentDescription =
                getString(R.string.loan_bottom_sheet_dialog_fragment_content_description_la_primer_cuota_se_debitar_en_30_dias_de_tu_cuenta)
        }
    }

    /**
     * The smart cast to Loan after the is-check is what allows reading bankLogo.
     */
    private fun getBankLogo(payment: Payment?) =
        if (payment?.method != null && payment.method is Loan) payment.method.bankLogo else null

    /**
     * Scans lsPaymentMethod in order and returns the first CardsCard whose cardId equals the
     * Loan's relatedPaymentMethodId. Example: with related id B and cards A, B in the list, the
     * second card is returned. It returns null if the argument is not a Loan, the list is empty or
     * nothing matches.
     */
    private fun getRelatedPaymentMethod(paymentMethod: PaymentMethod?): PaymentMethod? {
        val paymentMethodList = AnalyticsHelper.eventProperty.lsPaymentMethod
        paymentMethodList.forEach { method ->
            if (method is CardsCard && paymentMethod is Loan) {
                if (paymentMethod.relatedPaymentMethodId == method.cardId) {
                    return method
                }
            }
        }
        return null
    }

    /**
     * Each link is made by appending its text and then spanning a fixed number of trailing
     * characters. The offsets therefore depend on the exact length of the text just appended, and
     * must change whenever that text changes.
     */
    private fun customTyCTextViewWithLinks(textView: TextView) {
        val content = SpannableStringBuilder(StringDecoder.decode("Gs7RC"))
        content.append(StringDecoder.decode("Gs7RR"))
        val clickableSpanMODO = object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener?.onMODOLinkClick()
            }
        }
        // Covers the last 20 characters; for example, if content is 60 characters long here, the
        // span runs from 40 to 60.
        content.setSpan(clickableSpanMODO, content.length - 20, content.length, 0)

        content.append(StringDecoder.decode("Gs7R0"))
        content.append(StringDecoder.decode("Gs7Rs"))
        val clickableSpanBANK = object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener?.onBankLinkClick()
            }
        }
        // Covers only the last 5 characters of the text built so far.
        content.setSpan(clickableSpanBANK, content.length - 5, content.length, 0)

        content.append(StringDecoder.decode("Gs7Rd"))
        content.append(StringDecoder.decode("Gs7RI"))
        val clickableSpanTYC = object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener?.onTycLinkClick()
            }
        }
        // Covers the last 4 characters, the final piece of the terms text.
        content.setSpan(clickableSpanTYC, content.length - 4, content.length, 0)

        // ClickableSpan.onClick is only delivered when the TextView uses LinkMovementMethod.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setText(content, TextView.BufferType.SPANNABLE)
    }

    /**
     * The listener is a plain field, so a fragment recreated by the system has none until the host
     * calls this again.
     */
    fun setListener(listener: LoanBottomSheetListener){
        this.listener = listener
    }
}
