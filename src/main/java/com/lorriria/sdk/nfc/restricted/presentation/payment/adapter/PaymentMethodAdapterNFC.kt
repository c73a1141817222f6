/*
 * RecyclerView adapter over a list fixed at construction, rendering each CardEntity through
 * CardViewHolder. It has no diffing, so the shown list changes only if the underlying list and
 * notify calls change it. Every holder receives the same theme colors, body font and layout
 * params.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.strings.StringDecoder
import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.databinding.CardViewBinding
import com.lorriria.sdk.nfc.restricted.data.model.theme.ThemeConfig
import com.lorriria.sdk.nfc.restricted.domain.entity.CardEntity
import com.lorriria.sdk.nfc.restricted.presentation.components.CardView
import com.lorriria.sdk.nfc.restricted.presentation.payment.holder.CardViewHolder

class PaymentMethodAdapterNFC(
    val list: List<CardEntity>,
    private val theme: ThemeConfig,
    private val params: ViewGroup.LayoutParams
) : RecyclerView.Adapter<CardViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.nfc_credit_card_item_view, parent, false)
        if (view == null) {
            throw NullPointerException(StringDecoder.decode("GCO4"))
        }
        // The theme values are read each time a holder is created. The cast requires the layout
        // root to be the CardView component.
        return CardViewHolder(
            theme.colorsValue.cardTextColor(),
            theme.fontsValue.bodyFont(),
            theme.colorsValue.cardSecondaryColor(),
            theme.colorsValue.cardBackgroundColor(),
            params,
            CardViewBinding(view as CardView)
        )
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // position indexes the list directly, so the list must not shrink without a matching
        // notify call.
        holder.bind(list[position])
    }
}
