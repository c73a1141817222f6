/*
 * Renders a payment card tile from either a plain card record or a tokenized card id. Construction
 * inflates the layout and binds its views by hand, so every later call relies on that binding. The
 * record overload fills the text, color and logos directly, or hands tokenized cards to the id
 * overload. That overload fetches details, card art and default-payment status through callbacks,
 * and falls back to the record's data when those come back empty. A sticky flag lets callers keep
 * the default-contactless tag hidden even when a later status check reports the card as default.
 */
package com.lorriria.sdk.nfc.restricted.presentation.components

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.strings.StringDecoder
import coil.load
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardDetails
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.databinding.CardViewBinding
import com.lorriria.sdk.nfc.databinding.TagContactlessBinding
import com.lorriria.sdk.nfc.restricted.data.model.carrousel.CarouselPaymentMethod
import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity
import com.lorriria.sdk.nfc.restricted.presentation.base.applyTextStyle
import com.lorriria.sdk.nfc.restricted.presentation.payment.viewmodel.ManualPaymentHelper
import com.lorriria.sdk.nfc.restricted.tsh.helpers.CardDetailsHandler
import com.lorriria.sdk.nfc.restricted.tsh.helpers.TokenizedCard
import com.lorriria.sdk.nfc.restricted.utils.CardHelpers
import com.lorriria.sdk.nfc.restricted.utils.DimensionUtils

class CardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only when every required view is found in init; otherwise init throws, so no public
     * method can run against an unset binding.
     */
    private lateinit var binding: CardViewBinding

    /**
     * Sticky hide flag, written by setTagDefaultContactlessVisibility and read when the
     * default-status callback fires, so an earlier hide request wins over a later "is default"
     * result.
     */
    private var isTagForceHidden = false

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Inflated without attaching, so the returned view is the layout's own ConstraintLayout
        // root, which the binding below casts to; it is then added as a child of this frame.
        val view = LayoutInflater.from(context).inflate(R.layout.nfc_layout_card_view, this, false)
        addView(view)

        // Binds the inflated layout by hand; the first missing view is reported by its resource name
        val missingViewMessage = StringDecoder.decode("GCaM")
        // id always holds the resource being looked up, so when a lookup fails and the block is
        // left early, the exception after the block names exactly that view.
        var id = R.id.background
        run bind@{
            val background = ViewBindings.findChildViewById<ShapeableImageView>(view, id) ?: return@bind
            id = R.id.iv_bank_logo
            val ivBankLogo = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.iv_issuer_background
            val ivIssuerBackground = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.iv_issuer_logo
            val ivIssuerLogo = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = R.id.ll_card_number
            // Only checked for presence; the card-number row is required but is not kept in the
            // binding.
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            val root = view as ConstraintLayout
            id = R.id.tag_default_contactless
            val tagView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            // Views inside the included tag are looked up under the tag root and throw at once,
            // because at this point id still names the tag itself and the shared message would
            // point at the wrong resource.
            val ivDefaultContactless =
                ViewBindings.findChildViewById<ImageView>(tagView, R.id.iv_default_contactless)
                    ?: throw NullPointerException(
                        missingViewMessage + tagView.resources.getResourceName(R.id.iv_default_contactless)
                    )
            val tagRoot = tagView as ConstraintLayout
            val tvDefaultContactless =
                ViewBindings.findChildViewById<TextView>(tagView, R.id.tv_default_contactless)
                    ?: throw NullPointerException(
                        missingViewMessage + tagView.resources.getResourceName(R.id.tv_default_contactless)
                    )
            val tagDefaultContactless =
                TagContactlessBinding(tagRoot, ivDefaultContactless, tagRoot, tvDefaultContactless)
            id = R.id.tv_card_type
            val tvCardType = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_expiry
            val tvExpiry = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.tv_last_digits
            val tvLastDigits = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind

            binding = CardViewBinding(
                root,
                background,
                ivBankLogo,
                ivIssuerBackground,
                ivIssuerLogo,
                tagDefaultContactless,
                tvCardType,
                tvExpiry,
                tvLastDigits
            )
            // Leaves init entirely and skips the throw below; reaching that throw means one of the
            // return@bind exits fired.
            return
        }
        // The message is the decoded prefix followed by the full resource name of the id that was
        // missing.
        throw NullPointerException(missingViewMessage + view.resources.getResourceName(id))
    }

    /**
     * Applies one color and font family to the three card text fields; the tag text is styled
     * separately in the id overload.
     */
    private fun styleView(
        fontColor: Int,
        font: String
    ) {
        binding.tvLastDigits.applyTextStyle(
            color = fontColor,
            fontFamily = font
        )
        binding.tvExpiry.applyTextStyle(
            color = fontColor,
            fontFamily = font
        )
        binding.tvCardType.applyTextStyle(
            color = fontColor,
            fontFamily = font
        )
    }


    /**
     * Entry point for a card record. Only tokenized == true routes to the id overload, with the
     * record passed as fallback; false and null both take the direct path. The tag color and tag
     * background arguments are used only on the tokenized path.
     */
    fun setCardInfo(
        card: CardEntity,
        fontColor: Int,
        font: String,
        tagFontColor: Int?,
        tagBackground: Int?
    ) {
        if (card.tokenized == true) {
            val tshCardId = card.tshCardId
            setCardInfo(
                tshCardId = tshCardId!!,
                font = font,
                fontColor = fontColor,
                tagFontColor = tagFontColor,
                tagBackground = tagBackground,
                fallbackInfo = card
            )
        } else {
            binding.apply {
                // Turns back on the overlays that the card-art path of the other overload hides,
                // in case this view showed a tokenized card before.
                issuerBackground.isVisible = true
                bankLogo.isVisible = true
                issuerLogo.isVisible = true
                tvCardType.isVisible = true

                tvLastDigits.text = context.getString(
                    R.string.nfc_card_last_four_digits_format,
                    card.lastDigits
                )

                tvExpiry.text = context.getString(
                    R.string.nfc_card_expiry_date_single_format,
                    card.expiry
                )

                // An exact match on the credit type value shows credit; every other value,
                // including null, shows debit.
                tvCardType.text = when (card.cardType) {
                    CarouselPaymentMethod.creditType() -> context.getString(R.string.nfc_card_type_credit)
                    else -> context.getString(R.string.nfc_card_type_debit)
                }

                // Clears any card art set by an earlier render, so the colored shape behind it
                // shows.
                background.setImageBitmap(null)
                // mutate gives this view its own drawable state, so recoloring does not change
                // other views that share the same background resource. The cast throws if the
                // background is not a GradientDrawable.
                val backgroundDrawable = (background.background as GradientDrawable).mutate() as GradientDrawable
                // parseColor throws IllegalArgumentException for a color string it cannot parse.
                backgroundDrawable.setColor(Color.parseColor(card.cardColor))

                issuerBackground.load(card.issuerBackgroundLogo)

                bankLogo.load(card.bankLogo)

                issuerLogo.load(card.issuerLogo)

                // Invisible rather than gone, so the tag keeps its space and the layout does not
                // shift.
                binding.tagDefaultContactless.root.isInvisible = true
            }
        }

        // Runs after both branches; on the tokenized path the id overload has already applied the
        // same style.
        styleView(font = font, fontColor = fontColor)
    }


    /**
     * Renders a tokenized card in four independent steps: card details, card art, tag styling and
     * default status. Details, art and status report through callbacks, so text, images and the
     * tag may update after this method returns. fallbackInfo fills the gaps when details or art
     * come back empty.
     */
    fun setCardInfo(
        tshCardId: String,
        fontColor: Int,
        font: String,
        tagFontColor: Int?,
        tagBackground: Int?,
        fallbackInfo: CardEntity? = null
    ) {
        val cardManager = TokenizedCard(tshCardId)
        cardManager.getCardDetails(object : CardDetailsHandler.CardDetailsCallback {
            override fun onSuccess(
                cardDetails: DigitalizedCardDetails?,
                digitalCardId: String?
            ) {
                // A null details object gives a (null, null) pair, which sends the expiry to the
                // fallback below.
                val (expiryMonth, expiryYear) = cardDetails?.let { CardHelpers.getExpiryPair(it) }
                    ?: (null to null)

                // Both parts must be non-empty for the month/year format. For example, a month
                // with an empty year falls back to the record's single expiry string, and with no
                // record the previous text stays.
                if (!expiryMonth.isNullOrEmpty() && !expiryYear.isNullOrEmpty()) {
                    binding.tvExpiry.text =
                        context.getString(R.string.nfc_card_expiry_date_double_format, expiryMonth, expiryYear)
                } else {
                    fallbackInfo?.expiry?.let {
                        binding.tvExpiry.text =
                            context.getString(R.string.nfc_card_expiry_date_single_format, it)
                    }
                }

                // Without details, the decoded placeholder stands in for the last four digits.
                binding.tvLastDigits.text =
                    context.getString(
                        R.string.nfc_card_last_four_digits_format,
                        cardDetails?.lastFourDigits ?: StringDecoder.decode("GCat")
                    )
            }

            // Errors are ignored, leaving whatever text the fields already had.
            override fun onError(error: String?) {}
        })

        // Card art replaces the composed tile: when an image arrives, the logos and the type label
        // are hidden but keep their space, and the art fills the background.
        cardManager.loadImage(context) { image, _, _ ->
            if (image != null) {
                binding.apply {
                    issuerBackground.isInvisible = true
                    bankLogo.isInvisible = true
                    issuerLogo.isInvisible = true
                    tvCardType.isInvisible = true

                    background.setImageDrawable(image)
                    background.scaleType = ImageView.ScaleType.CENTER_CROP

                    // 18 dp converted to pixels for the current density, e.g. 54 px at density 3.
                    val radius = DimensionUtils.dpToPx(context, 18f)

                    val shapeAppearanceModel = ShapeAppearanceModel.builder()
                        .setAllCorners(CornerFamily.ROUNDED, radius)
                        .build()

                    background.shapeAppearanceModel = shapeAppearanceModel
                }
            } else {
                // With no art but a record, rebuild the tile from the record's fields as the
                // record overload does, except for the text already handled by the details
                // callback. With neither art nor a record, the view is left as it was.
                fallbackInfo?.let {
                    binding.apply {
                        issuerBackground.isVisible = true
                        bankLogo.isVisible = true
                        issuerLogo.isVisible = true
                        tvCardType.isVisible = true

                        tvCardType.text = when (it.cardType) {
                            CarouselPaymentMethod.creditType() -> context.getString(R.string.nfc_card_type_credit)
                            else -> context.getString(R.string.nfc_card_type_debit)
                        }

                        background.setImageBitmap(null)
                        val backgroundDrawable =
                            (background.background as GradientDrawable).mutate() as GradientDrawable
                        backgroundDrawable.setColor(Color.parseColor(it.cardColor))

                        issuerBackground.load(it.issuerBackgroundLogo)

                        bankLogo.load(it.bankLogo)

                        issuerLogo.load(it.issuerLogo)
                    }
                }
            }
        }

        // The lambda name shadows the outer fontColor, so the tag icon and tag text take the tag
        // color, not the card text color.
        tagFontColor?.let { fontColor ->
            binding.tagDefaultContactless.apply {
                ivDefaultContactless.setColorFilter(fontColor)
                tvDefaultContactless.applyTextStyle(
                    color = fontColor,
                    fontFamily = font
                )
            }
        }

        // A temporary default id skips the status check and always hides the tag.
        if (ManualPaymentHelper.isTemporaryDefaultTshCardId(tshCardId)) {
            binding.tagDefaultContactless.root.isInvisible = true
        } else {
            // Shows the tag only when the card is default and no caller has force-hidden it; the
            // flag is read when the callback runs, not when this method is called.
            cardManager.checkContactlessDefault { isDefault, tranResult ->
                if (isDefault && !isTagForceHidden) {
                    binding.tagDefaultContactless.root.isVisible = true
                } else {
                    binding.tagDefaultContactless.root.isInvisible = true
                }
            }
        }

        tagBackground?.let {
            // Tints the existing drawable of the tag's background view; a null color leaves its
            // tint as it was.
            binding.tagDefaultContactless.background.background.setTint(it)
        }

        styleView(font = font, fontColor = fontColor)
    }

    /**
     * Passing false sets the sticky flag and hides the tag now. Passing true clears the flag and
     * shows the tag at once, whether or not the card is default.
     */
    internal fun setTagDefaultContactlessVisibility(isVisible: Boolean) {
        isTagForceHidden = !isVisible
        binding.tagDefaultContactless.root.isInvisible = !isVisible
    }

}
