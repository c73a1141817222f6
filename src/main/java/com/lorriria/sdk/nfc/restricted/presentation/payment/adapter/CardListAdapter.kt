/*
 * Shows saved cards in a RecyclerView through ListAdapter, which diffs each submitted list by
 * cardId and then by equality. onCreateViewHolder inflates the card row and assembles its binding
 * by hand, throwing if a child view is missing. bind fills in the issuer logo, a bank, type and
 * last-digits label, theme colors and fonts, and a rounded, bordered background, and forwards
 * clicks to the constructor's callback. The adapter and every holder read the same theme.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.strings.StringDecoder
import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.databinding.CardInfoBinding
import com.lorriria.sdk.nfc.restricted.data.model.theme.ThemeConfig
import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity
import com.lorriria.sdk.nfc.restricted.presentation.base.applyTextStyle
import com.lorriria.sdk.nfc.restricted.presentation.base.setRadiusFromJson
import com.lorriria.sdk.nfc.restricted.presentation.model.CardIssuerType
import com.lorriria.sdk.nfc.restricted.utils.DimensionUtils2

/**
 * Rows come from the list given to submitList; the click callback is passed to each holder at bind
 * time.
 */
class CardListAdapter(
    private val theme: ThemeConfig,
    private val onItemClickListener: (CardEntity) -> Unit
) :
    ListAdapter<CardEntity, CardListAdapter.CardListViewHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CardListViewHolder {
        val context = parent.context
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.nfc_view_card_info, parent, false)
        // The root serves as both the binding root and its cardLayout field, so the layout's root
        // must be a ConstraintLayout.
        val cardLayout = view as ConstraintLayout
        // Id of the child view being looked up, reported if it is missing
        var missingId = R.id.imageView
        // The lookups run in order, and missingId is updated before each one, so a failure reports
        // the first absent child. For example, if issuer_logo is missing, the message ends with
        // that view's resource name.
        val imageView = ViewBindings.findChildViewById<ImageView>(view, missingId)
        if (imageView != null) {
            missingId = R.id.issuer_logo
            val issuerLogo = ViewBindings.findChildViewById<ImageView>(view, missingId)
            if (issuerLogo != null) {
                missingId = R.id.tv_last_digits
                val tvLastDigits = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (tvLastDigits != null) {
                    return CardListViewHolder(
                        context,
                        theme,
                        CardInfoBinding(cardLayout, cardLayout, imageView, issuerLogo, tvLastDigits)
                    )
                }
            }
        }
        // This is reached only when a lookup returned null, and missingId still holds that view's
        // id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode("GCO8") + resourceName)
    }

    override fun onBindViewHolder(holder: CardListViewHolder, position: Int) {
        // getItem reads the current list from ListAdapter, so position refers to the latest
        // submitted list.
        holder.bind(getItem(position), onItemClickListener)
    }

    /**
     * ViewHolder for displaying a card item in the payment method list.
     */
    inner class CardListViewHolder(
        private val context: Context,
        private val theme: ThemeConfig,
        private val binding: CardInfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("StringFormatInvalid", "SetTextI18n")
        fun bind(item: CardEntity, onItemClickListener: (CardEntity) -> Unit) {
            with(binding) {
                // If getRoundedIssuerLogo returns null for the issuer, the ImageView keeps
                // whatever image it already had, which may come from a previously recycled item.
                CardIssuerType.getRoundedIssuerLogo(item.cardIssuer)?.let { issuerLogo.setImageResource(it) }
                // The label is the bank, a separator, the card type label, another separator, and
                // the last digits. The debit label is used only when cardType equals the decoded
                // constant, and any other value, including an unexpected one, shows the credit
                // label.
                tvLastDigits.text =
                    "${item.bank}${StringDecoder.decode("GCO3")}${if (item.cardType == StringDecoder.decode("GCOO")) context.getString(R.string.nfc_card_type_debit) else context.getString(R.string.nfc_card_type_credit)}${StringDecoder.decode("GCOp")}${item.lastDigits}"
                tvLastDigits.applyTextStyle(
                    theme.colorsValue.primaryTextColor(),
                    theme.fontsValue.bodyFont()
                )
                imageView.setColorFilter(theme.colorsValue.cardIconColor())
                val cardLayout = binding.cardLayout
                // The root background must be a GradientDrawable for the radius and border to be
                // applied.
                val drawable = cardLayout.background as GradientDrawable
                // mutate gives this view its own drawable state, so changing the corners and
                // stroke does not alter other rows that share the same drawable resource.
                drawable.mutate()
                drawable.setRadiusFromJson(
                    theme.radiusValue.cardRadius(),
                    binding.root.context,
                    DimensionUtils2.dpToPx(context, 2f).toInt(),
                    theme.colorsValue.cardBorderColor()
                )
                // The listener is replaced on every bind, so a recycled row reports the item it
                // currently shows.
                binding.root.setOnClickListener { onItemClickListener(item) }
            }
        }
    }

    companion object {
        /**
         * DiffUtil callback to optimize list updates.
         */
        val diffCallback = object : DiffUtil.ItemCallback<CardEntity>() {
            override fun areItemsTheSame(oldItem: CardEntity, newItem: CardEntity): Boolean {
                // Two items count as the same row when their cardId matches, even if other fields
                // changed.
                return oldItem.cardId == newItem.cardId
            }

            override fun areContentsTheSame(oldItem: CardEntity, newItem: CardEntity): Boolean {
                // This uses CardEntity's equals, and when it returns false the row is rebound.
                return oldItem == newItem
            }
        }
    }
}
