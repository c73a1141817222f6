/*
 * Binds one card entity to a RecyclerView row, applying the layout params and colors, font and tag
 * styling passed in at construction.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.holder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorriria.sdk.nfc.databinding.CardViewBinding
import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity

class CardViewHolder(
    private val fontColor: Int,
    private val font: String,
    private val tagFontColor: Int,
    private val tagBackground: Int,
    private val params: ViewGroup.LayoutParams,
    private val binding: CardViewBinding
) : RecyclerView.ViewHolder(binding.cardView) {

    fun bind(card: CardEntity) {
        with(binding) {
            cardView.layoutParams = params
            // The card is stored as the view's tag so it can be read back from the view itself.
            cardView.tag = card
            cardView.setCardInfo(card, fontColor, font, tagFontColor, tagBackground)
        }
    }
}
