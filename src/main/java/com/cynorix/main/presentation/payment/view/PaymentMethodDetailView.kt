/*
 * Fills a selected-payment-method layout binding with a display name, a logo and an accessibility
 * label as soon as the object is constructed. The init block runs the fill, so the binding must
 * already be inflated. The fill picks a branch by payment method kind (card, account or loan),
 * builds the name text and loads the logo for that kind. It then writes the text to the name view
 * through one shared method. Optional constructor values tune the loan branch only: the product
 * name, the bank logo gate and whether the last digits are shown.
 */
package com.cynorix.main.presentation.payment.view

import android.content.Context
import android.widget.ImageView

import androidx.core.view.isVisible

import coil.load

import com.cynorix.main.R
import com.cynorix.main.data.model.accounts.Account
import com.cynorix.main.data.model.cards.CardIssuerType
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.databinding.IncludeCardSelectedBinding

import app.strings.StringDecoder

class PaymentMethodDetailView(
    val context: Context,
    val binding: IncludeCardSelectedBinding,
    val paymentMethod: PaymentMethod,
    val bankName: String? = null,
    val bankLogo: String? = null,
    val productName: String? = null,
    val displayLastDigits: Boolean = true
) {

    init {
        fillPaymentMethod(context, paymentMethod)
    }

    private fun fillPaymentMethod(context: Context, paymentMethod: PaymentMethod) {
        // Default text, kept when a type matches no known case or, for loans, when last digits are
        // hidden.
        var cardNameText = StringDecoder.decode("Gs7rS")
        // Placed between the name and the last digits
        val lastDigitsFormat = StringDecoder.decode("Gs7rv")

        // Payment Methods Types
        // Only CARDS - CREDIT/DEBIT
        // Only ACCOUNTS - CURRENT/SAVINGS
        // Only LOANS

        when (paymentMethod) {
            is CardsCard -> {    // Cards
                // Types other than CREDIT or DEBIT fall back to the default text, giving "bank
                // default<separator>1234".
                val cardTypeName = when (paymentMethod.type) {
                    PaymentMethod.CREDIT -> context.getString(R.string.credit)            // CREDIT
                    PaymentMethod.DEBIT -> context.getString(R.string.debit)              // DEBIT
                    else -> cardNameText
                }
                cardNameText = "${paymentMethod.bank} $cardTypeName$lastDigitsFormat${paymentMethod.lastDigits}"
                loadCardIssuerLogo(paymentMethod)
            }
            is Account -> {      // Accounts
                val accountTypeName = when (paymentMethod.accountType) {
                    PaymentMethod.CURRENT -> context.getString(R.string.account_card_item_current)  // CURRENT
                    PaymentMethod.SAVINGS -> context.getString(R.string.account_card_item_savings)  // SAVINGS
                    else -> cardNameText
                }
                cardNameText = "${paymentMethod.bankName} $accountTypeName$lastDigitsFormat${paymentMethod.lastDigits}"
                // Visibility is set right after the load request is issued, not when the image
                // arrives.
                binding.ivLogoCard.load(paymentMethod.bankImageUrl).run {
                    binding.ivLogoCard.isVisible = true
                }
            }
            is Loan -> {      // Loans
                val cardNameBuilder = StringBuilder()

                // Yields "bank<separator>product" when a product name is given, or just "bank"
                // otherwise.
                if (productName != null) {
                    cardNameBuilder.append(paymentMethod.bankName)
                        .append(StringDecoder.decode("Gs7r5"))
                        .append(productName)
                } else {
                    cardNameBuilder.append(paymentMethod.bankName)
                }
                // With digits hidden, the default text from above is appended instead.
                if (displayLastDigits) {
                    cardNameText = "$lastDigitsFormat${paymentMethod.lastDigits}"
                }
                cardNameText = cardNameBuilder.append(cardNameText).toString()
                loadLoanBankLogo(paymentMethod)
            }
        }
        setCardNameTextAndLabelForAccessibility(cardNameText)
    }

    private fun loadCardIssuerLogo(cardCards: CardsCard) {
        // The logo view is hidden when the issuer has no rounded logo, but the whole card stays
        // visible.
        binding.root.isVisible = true
        CardIssuerType.getRoundedIssuerLogo(cardCards.cardIssuer).also {
            binding.ivLogoCard.isVisible = it != null
            it?.let { binding.ivLogoCard.setImageResource(it) }
        }
    }

    private fun loadLoanBankLogo(loan: Loan) {
        // Runs only when a bank logo was passed to the constructor; otherwise views keep their
        // current visibility.
        bankLogo?.let {
            binding.root.isVisible = true
            binding.ivLogoCard.isVisible = true
            binding.ivLogoCard.scaleType = ImageView.ScaleType.CENTER_CROP
            binding.ivLogoCard.load(loan.bankLogo)
        }
    }

    private fun setCardNameTextAndLabelForAccessibility(cardNameText: String) {
        binding.tvCardName.text = cardNameText
        // Any "・" in the text becomes the phrase "terminada en" for screen readers; the visible
        // text keeps it.
        val formattedCardName = cardNameText.replace(
            oldValue = "・",
            newValue = "terminada en",
            ignoreCase = false
        )
        // With digits hidden, the content description is left unchanged.
        if (displayLastDigits) {
            binding.tvCardName.contentDescription = formattedCardName
        }
    }
}
