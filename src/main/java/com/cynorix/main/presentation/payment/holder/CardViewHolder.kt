/*
 * Binds one saved payment card into a recycler row, filling its text, screen-reader description,
 * artwork, reward and installment badges, availability tag and a card-details panel, with theme
 * styles applied last. The artwork is either a Base64 image carried by the card or a solid color
 * plus three logos that Coil loads asynchronously. The details panel is in one of three states,
 * chosen from the card's isDetailVisible, cardDetails and isLoadingDetails: amounts shown,
 * skeleton animations playing, or masked placeholders. The eye icon flips isDetailVisible on the
 * card object itself, so the panel state travels with the card across rebinds of recycled holders.
 */
package com.cynorix.main.presentation.payment.holder

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Base64
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.cynorix.main.R
import com.cynorix.main.data.helper.AnalyticsHelper
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.databinding.CardDetailsViewBinding
import com.cynorix.main.databinding.CreditCardItemViewBinding
import com.cynorix.main.presentation.base.applyTextStyle
import com.cynorix.main.presentation.model.styles.CardViewHolderThemeStyle
import com.cynorix.main.presentation.payment.adapter.PaymentMethodAdapter
import com.cynorix.main.utils.BitmapUtils
import com.cynorix.main.utils.FormatUtils
import com.cynorix.main.utils.FormattedMoney
import app.strings.StringDecoder

/**
 * The context, theme style, layout params and eye listener are fixed for the holder's lifetime and
 * reused on every bind; only the card changes between binds.
 */
class CardViewHolder(
    private val context: Context,
    private val cardViewHolderThemeStyle: CardViewHolderThemeStyle,
    private val params: ViewGroup.LayoutParams,
    private val binding: CreditCardItemViewBinding,
    private val onEyeClickListener: PaymentMethodAdapter.OnEyeClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Order matters here: the availability block runs after the reward lookup so a disabled card
     * hides a badge that lookup may have shown, the show/hide step overwrites the expiry text set
     * earlier, and styleView runs last so theme styles override whatever state the branches left.
     */
    fun bind(card: CardsCard) {
        with(binding) {
            root.layoutParams = params
            // Stores the bound card on the root view, so code that only holds the view can read
            // the card back.
            root.tag = card

            // Built from decoded fragments joined with card type, bank, last digits, and the
            // expiry month and year in screen-reader form; the enabled/disabled branch below sets
            // it again.
            root.contentDescription =
                StringDecoder.decode("Gswq") + FormatUtils.formatCardType(card.cardType) + ' ' + card.bank +
                    StringDecoder.decode("GswP") + card.lastDigits +
                    StringDecoder.decode("Gswl") + FormatUtils.formatMonthForAccessibility(card.expiry) +
                    StringDecoder.decode("Gsw2") + FormatUtils.formatYearForAccessibility(card.expiry)

            tvLastDigits.text = "・・・ ${card.lastDigits}"

            // Provisional text: hideCardDetails always replaces it, and showCardDetails replaces
            // it when details exist or are loading.
            tvExpiry.text = StringDecoder.decode("Gsw4") + card.expiry

            // INVISIBLE rather than GONE keeps the favourite container's space, so the other views
            // do not shift between favourite and non-favourite cards.
            iconFavouriteContainer.visibility =
                if (card.isFavourite == true) View.VISIBLE else View.INVISIBLE

            // A card with its own image shows only that image, so the generated issuer background,
            // type label and logos are hidden.
            if (!card.imageCard.isNullOrEmpty()) {
                ivIssuerBackground.visibility = View.INVISIBLE
                tvCardType.visibility = View.INVISIBLE
                ivBankLogo.visibility = View.INVISIBLE
                ivIssuerLogo.visibility = View.INVISIBLE

                // The image arrives as Base64 text and is decoded into raw bytes, then into a
                // bitmap.
                val imageResource: ByteArray = Base64.decode(card.imageCard, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(imageResource, 0, imageResource.size)

                // The bitmap's corners are rounded with the value 32 before it becomes the row's
                // background image.
                background.setImageBitmap(BitmapUtils.getRoundedCornerBitmap(bitmap, 32))
            } else {
                // Clears a bitmap left by an earlier bind of this recycled holder so the colored
                // shape shows. mutate() gives this view its own drawable state, so the color does
                // not spread to other rows sharing the same background resource.
                background.setImageBitmap(null)
                ((background.background as GradientDrawable).mutate() as GradientDrawable).apply {
                    // cardColor must be a string Color.parseColor accepts, such as #RRGGBB or
                    // #AARRGGBB; any other value makes it throw.
                    setColor(Color.parseColor(card.cardColor))
                }

                // Coil loads each logo asynchronously into its target view, so bind returns before
                // the images appear.
                var request = ImageRequest.Builder(ivIssuerBackground.context)
                    .data(card.issuerBackgroundLogo)
                    .target(ivIssuerBackground)
                    .build()
                ivIssuerBackground.context.imageLoader.enqueue(request)

                // Any card type other than CREDIT is labeled as debit.
                tvCardType.text =
                    if (card.cardType == PaymentMethod.CREDIT) {
                        context.getString(R.string.credit)
                    } else {
                        context.getString(R.string.debit)
                    }

                request = ImageRequest.Builder(ivBankLogo.context)
                    .data(card.bankLogo)
                    .target(ivBankLogo)
                    .build()
                ivBankLogo.context.imageLoader.enqueue(request)

                request = ImageRequest.Builder(ivIssuerLogo.context)
                    .data(card.issuerLogo)
                    .target(ivIssuerLogo)
                    .build()
                ivIssuerLogo.context.imageLoader.enqueue(request)

                // Made visible again because an earlier bind with an embedded image may have
                // hidden these views.
                ivIssuerBackground.isVisible = true
                tvCardType.isVisible = true
                ivBankLogo.isVisible = true
                ivIssuerLogo.isVisible = true
            }

            // REWARD ON CARDS
            AnalyticsHelper.eventProperty.totalPromotionPaymentMethodsCounter.filter { it.paymentMethodId == card.cardId }
                .let {
                    // Keeps only the promotion counters whose paymentMethodId equals this card's
                    // id. The badge is shown when processRewardByPaymentMethod returns true; in
                    // this method it is hidden only by the disabled branch below.
                    if (rewardOnPaymentMethod.processRewardByPaymentMethod(it)) {
                        rewardOnPaymentMethod.isVisible = true
                    }
                }

            // An enabled card hides the "not available" tag and may show the installments badge; a
            // disabled card hides both badges and explains why it cannot be used.
            if (card.enabled) {
                tagNoAvailablePaymentMethod.root.isVisible = false

                // MSI TAG
                if (card.cardType == PaymentMethod.CREDIT) {
                    // The installments badge needs a credit card with a non-null list whose size
                    // is not 1. For example, three options show the badge and a single option does
                    // not.
                    val installments = card.installments
                    if (installments != null) {
                        if (card.installments?.size != 1) {
                            maxInstallmentAvailable.isVisible = true
                            maxInstallmentAvailable.processInstallments(installments)
                        }
                    }
                } else {
                    maxInstallmentAvailable.isVisible = false
                }

                // Same description as the provisional one, set again for enabled cards.
                root.contentDescription =
                    StringDecoder.decode("Gswq") + FormatUtils.formatCardType(card.cardType) + ' ' + card.bank +
                    StringDecoder.decode("GswP") + card.lastDigits +
                    StringDecoder.decode("Gswl") + FormatUtils.formatMonthForAccessibility(card.expiry) +
                    StringDecoder.decode("Gsw2") + FormatUtils.formatYearForAccessibility(card.expiry)
            } else {
                maxInstallmentAvailable.isVisible = false
                rewardOnPaymentMethod.isVisible = false

                tagNoAvailablePaymentMethod.root.isVisible = true
                // A customReason wins. Otherwise the text is the reasonStringId resource,
                // defaulting to not_accepted_in_this_merchant, formatted with reasonStringParam or
                // a decoded default.
                tagNoAvailablePaymentMethod.tvNoAvailablePaymentMethod.text =
                    if (card.unsupportedReason?.customReason == null) {
                        context.getString(
                            card.unsupportedReason?.reasonStringId ?: R.string.not_accepted_in_this_merchant,
                            card.unsupportedReason?.reasonStringParam ?: StringDecoder.decode("GswV")
                        )
                    } else {
                        card.unsupportedReason?.customReason
                    }

                // Disabled cards get a shorter description: type, bank and a decoded suffix,
                // without last digits or expiry.
                root.contentDescription =
                    StringDecoder.decode("Gswq") + FormatUtils.formatCardType(card.cardType) + ' ' + card.bank +
                        StringDecoder.decode("Gswc")
            }

            val cardDetails = cardDetails
            // Lottie animations
            setUpLotties(cardDetails)
            // Eye icon functionalities
            if (card.detailsAvailable == true) {
                // The details panel and eye icon appear only when detailsAvailable is true; null
                // counts as false.
                cardDetails.cardDetailsView.isVisible = true
                // setOnClickListener keeps a single listener, so rebinding replaces the previous
                // card's handler instead of stacking handlers.
                addEyeClickListener(card)
            } else {
                cardDetails.cardDetailsView.isVisible = false
            }
            // Logic to show card details
            when (card.isDetailVisible) {
                // The flag stored on the card decides the panel state, so a recycled row restores
                // what the user last chose for this card.
                true -> {
                    showCardDetails(cardDetails, card)
                }

                else -> {
                    hideCardDetails(cardDetails, card)
                }
            }

            // Styles are applied on every bind, so views restyled by earlier branches end up with
            // the theme's font color, type and size.
            styleView(cardViewHolderThemeStyle)
        }
    }

    /**
     * Sends font color, type and size from each theme entry to its matching text view in the row
     * and in the details panel, then tints the favourite icon.
     */
    private fun styleView(cardViewHolderThemeStyle: CardViewHolderThemeStyle) {
        with(binding) {
            val tvLastDigitsStyle = cardViewHolderThemeStyle.cardLastDigitsThemeStyle
            tvLastDigits.applyTextStyle(tvLastDigitsStyle.fontColor, tvLastDigitsStyle.fontType, tvLastDigitsStyle.fontSize)

            val tvExpiryStyle = cardViewHolderThemeStyle.cardExpirationThemeStyle
            tvExpiry.applyTextStyle(tvExpiryStyle.fontColor, tvExpiryStyle.fontType, tvExpiryStyle.fontSize)

            val tvCardTypeStyle = cardViewHolderThemeStyle.cardTypeThemeStyle
            tvCardType.applyTextStyle(tvCardTypeStyle.fontColor, tvCardTypeStyle.fontType, tvCardTypeStyle.fontSize)

            val availableOnePaymentStyle = cardViewHolderThemeStyle
                .cardDetailsThemeStyle
                .availableInOnePaymentThemeStyle
            cardDetails.availableInOnePayment.applyTextStyle(
                availableOnePaymentStyle.fontColor,
                availableOnePaymentStyle.fontType,
                availableOnePaymentStyle.fontSize
            )

            val moneySymbolOneStyle = cardViewHolderThemeStyle
                .cardDetailsThemeStyle
                .moneySymbolOnePaymentThemeStyle
            cardDetails.tvMoneySymbolOnePayment.applyTextStyle(
                moneySymbolOneStyle.fontColor,
                moneySymbolOneStyle.fontType,
                moneySymbolOneStyle.fontSize
            )

            val onePaymentIntegerStyle = cardViewHolderThemeStyle
                .cardDetailsThemeStyle
                .onePaymentAmountIntegerThemeStyle
            cardDetails.onePaymentAmountInteger.applyTextStyle(
                onePaymentIntegerStyle.fontColor,
                onePaymentIntegerStyle.fontType,
                onePaymentIntegerStyle.fontSize
            )

            val onePaymentDecimalStyle = cardViewHolderThemeStyle
                .cardDetailsThemeStyle
                .onePaymentAmountDecimalThemeStyle
            cardDetails.onePaymentAmountDecimal.applyTextStyle(
                onePaymentDecimalStyle.fontColor,
                onePaymentDecimalStyle.fontType,
                onePaymentDecimalStyle.fontSize
            )

            val availableInstStyle = cardViewHolderThemeStyle
                .cardDetailsThemeStyle
                .availableInInstallmentsThemeStyle
            cardDetails.availableInInstallments.applyTextStyle(
                availableInstStyle.fontColor,
                availableInstStyle.fontType,
                availableInstStyle.fontSize
            )

            val moneySymbolInstStyle = cardViewHolderThemeStyle
                .cardDetailsThemeStyle
                .moneySymbolInstallmentsThemeStyle
            cardDetails.tvMoneySymbolInstallments.applyTextStyle(
                moneySymbolInstStyle.fontColor,
                moneySymbolInstStyle.fontType,
                moneySymbolInstStyle.fontSize
            )

            val installmentsIntegerStyle = cardViewHolderThemeStyle
                .cardDetailsThemeStyle
                .installmentsAmountIntegerThemeStyle
            cardDetails.installmentsAmountInteger.applyTextStyle(
                installmentsIntegerStyle.fontColor,
                installmentsIntegerStyle.fontType,
                installmentsIntegerStyle.fontSize
            )

            val installmentsDecimalStyle = cardViewHolderThemeStyle
                .cardDetailsThemeStyle
                .installmentsAmountDecimalThemStyle
            cardDetails.installmentsAmountDecimal.applyTextStyle(
                installmentsDecimalStyle.fontColor,
                installmentsDecimalStyle.fontType,
                installmentsDecimalStyle.fontSize
            )

            val noAvailableMethodStyle = cardViewHolderThemeStyle.tagNotAvailableThemeStyle
            tagNoAvailablePaymentMethod.tvNoAvailablePaymentMethod.applyTextStyle(
                noAvailableMethodStyle.fontColor,
                noAvailableMethodStyle.fontType,
                noAvailableMethodStyle.fontSize
            )

            val favouriteIconStyle = cardViewHolderThemeStyle.cardFavoriteIconThemeStyle
            // getDrawable can return null, in which case the icon keeps its current drawable.
            val favouriteDrawable = ContextCompat.getDrawable(context, R.drawable.icon_favourite_modo)

            favouriteDrawable?.let { drawable ->
                DrawableCompat.wrap(drawable).mutate().also { wrappedDrawable ->
                    DrawableCompat.setTint(wrappedDrawable, favouriteIconStyle.iconColor)
                    // The drawable is wrapped and mutated before tinting, so the tint applies to
                    // this copy and not to other users of the same resource.
                    iconFavourite.setImageDrawable(wrappedDrawable)
                }
            }
        }
    }

    /**
     * Loads the same skeleton animation into all three Lottie views without starting them;
     * playLotties starts them when details are loading.
     */
    private fun setUpLotties(cardDetails: CardDetailsViewBinding) {
        cardDetails.secondLoadingLottie.apply {
            setAnimation(R.raw.card_detail_skeleton)
            enableMergePathsForKitKatAndAbove(true)
        }

        cardDetails.firstLoadingLottie.apply {
            setAnimation(R.raw.card_detail_skeleton)
            enableMergePathsForKitKatAndAbove(true)
        }

        binding.loadingLottie.apply {
            setAnimation(R.raw.card_detail_skeleton)
            enableMergePathsForKitKatAndAbove(true)
        }
    }

    /**
     * Each tap flips isDetailVisible on the card object. Only a switch to visible calls the
     * adapter's listener, and it does so before showCardDetails, so anything the listener sets on
     * the card synchronously is already there when the panel is drawn.
     */
    private fun addEyeClickListener(card: CardsCard) {
        with(binding) {
            cardDetails.icShowDetails.setOnClickListener {
                val cardDetails = cardDetails
                card.isDetailVisible = !card.isDetailVisible
                when (card.isDetailVisible) {
                    true -> {
                        onEyeClickListener.onCardEyeClick()
                        showCardDetails(cardDetails, card)
                    }

                    else -> {
                        hideCardDetails(cardDetails, card)
                    }
                }
            }
        }
    }

    /**
     * There are three outcomes. If details exist, the amounts are shown. If details are null and
     * loading, the skeletons play. If details are null and not loading, nothing changes and the
     * views keep their previous state.
     */
    private fun showCardDetails(
        cardDetailsView: CardDetailsViewBinding,
        card: CardsCard
    ) {
        card.cardDetails?.let { details ->
            with(binding) {
                loadingLottie.isVisible = false
                // While details are shown, the expiry line shows the closing date in day-month
                // form through the close_date string.
                tvExpiry.text =
                    context.getString(R.string.close_date, FormatUtils.formatDateToDDMM(details.dates.closingDate))
            }

            with(cardDetailsView) {
                firstLoadingLottie.isVisible = false
                secondLoadingLottie.isVisible = false

                icShowDetails.setImageResource(R.drawable.ic_show_amount_modo)

                onePaymentAmountContainer.isVisible = true
                onePaymentAmountDecimal.isVisible = true
                // The available purchase credit is converted to Double and split into integer and
                // decimal parts; the integer part's text size depends on its length.
                val totalPurchaseFormatted =
                    FormatUtils.createFormattedMoney(details.availables.availablePurchaseCredit.toDouble())

                onePaymentAmountInteger.text = totalPurchaseFormatted.integer
                onePaymentAmountInteger.setTextSize(TypedValue.COMPLEX_UNIT_PX, getIntegerPartTextSize(totalPurchaseFormatted))
                onePaymentAmountDecimal.text = totalPurchaseFormatted.decimal

                installmentsAmountDecimal.isVisible = true
                installmentsAmountContainer.isVisible = true
                // The installment credit follows the same split and sizing as the single-payment
                // amount.
                val availableInstFormatted =
                    FormatUtils.createFormattedMoney(details.availables.availableInstalmentsPurchaseCredit.toDouble())
                installmentsAmountInteger.text = availableInstFormatted.integer
                installmentsAmountInteger.setTextSize(TypedValue.COMPLEX_UNIT_PX, getIntegerPartTextSize(availableInstFormatted))
                installmentsAmountDecimal.text = availableInstFormatted.decimal
            }
        } ?: run {
            // Amount containers are hidden while the skeletons play, so the placeholders do not
            // show through.
            if (card.isLoadingDetails) {
                playLotties(cardDetailsView)
                cardDetailsView.onePaymentAmountContainer.isVisible = false
                cardDetailsView.installmentsAmountContainer.isVisible = false
                cardDetailsView.icShowDetails.setImageResource(R.drawable.ic_show_amount_modo)

                with(binding) {
                    // While details load, the expiry line shows a decoded text instead.
                    tvExpiry.text = StringDecoder.decode("Gswa")
                }
            }
        }
    }

    /**
     * Length up to 10 gives the default size, 11 or 12 gives the 10-digits size, and 13 or more
     * gives the 12-digits size. For example, length 11 uses
     * card_amount_integer_font_size_10_digits. getDimension returns pixels, which matches the
     * COMPLEX_UNIT_PX the callers pass.
     */
    private fun getIntegerPartTextSize(integerPart: FormattedMoney): Float {
        return when {
            integerPart.length <= 10 ->
                context.resources.getDimension(R.dimen.card_amount_integer_font_size_default)

            integerPart.length <= 12 ->
                context.resources.getDimension(R.dimen.card_amount_integer_font_size_10_digits)

            else ->
                context.resources.getDimension(R.dimen.card_amount_integer_font_size_12_digits)
        }
    }

    /**
     * Masks the amounts: the integer fields show a placeholder, the decimals are hidden, the icon
     * switches to the hidden variant, and the expiry text is restored through the expired_date
     * string.
     */
    private fun hideCardDetails(
        cardDetailsView: CardDetailsViewBinding,
        card: CardsCard
    ) {
        with(binding) {
            loadingLottie.isVisible = false
            tvExpiry.text = context.getString(R.string.expired_date, card.expiry)
        }

        with(cardDetailsView) {
            secondLoadingLottie.isVisible = false
            firstLoadingLottie.isVisible = false
            onePaymentAmountContainer.isVisible = true
            installmentsAmountContainer.isVisible = true
            icShowDetails.setImageResource(R.drawable.ic_hide_amount_modo)

            onePaymentAmountInteger.text = context.getString(R.string.hidden_amount_placeholder)
            installmentsAmountInteger.text = context.getString(R.string.hidden_amount_placeholder)

            onePaymentAmountDecimal.isVisible = false
            installmentsAmountDecimal.isVisible = false
        }
    }

    /**
     * Makes all three skeleton animations visible and starts them; it relies on setUpLotties
     * having already loaded the animation in this bind.
     */
    private fun playLotties(cardDetailsView: CardDetailsViewBinding) {
        with(binding) {
            loadingLottie.isVisible = true
            loadingLottie.playAnimation()
        }

        cardDetailsView.secondLoadingLottie.apply {
            isVisible = true
            playAnimation()
        }

        cardDetailsView.firstLoadingLottie.apply {
            isVisible = true
            playAnimation()
        }
    }
}
