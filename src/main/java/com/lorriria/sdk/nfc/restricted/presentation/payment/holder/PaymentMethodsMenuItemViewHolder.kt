/*
 * Binds a payment method menu item to a row: icon, title and click handling. The item's own font
 * color wins over the theme's text color, and the font family always comes from the theme.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.holder

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.lorriria.sdk.nfc.databinding.PaymentMethodItemBinding
import com.lorriria.sdk.nfc.restricted.data.model.theme.ThemeConfig
import com.lorriria.sdk.nfc.restricted.presentation.base.applyTextStyle
import com.lorriria.sdk.nfc.restricted.presentation.model.PaymentMethodsMenuItem

class PaymentMethodsMenuItemViewHolder(
    private val context: Context,
    private val theme: ThemeConfig,
    private val binding: PaymentMethodItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: PaymentMethodsMenuItem, onItemClickListener: (PaymentMethodsMenuItem) -> Unit) {
        binding.run {
            icon.apply {
                // The qualified context is needed because inside apply an unqualified context
                // would resolve to the ImageView's own.
                setImageDrawable(AppCompatResources.getDrawable(this@PaymentMethodsMenuItemViewHolder.context, item.iconResId))
                // A null item font color falls back to the theme text color.
                setColorFilter(item.fontColor ?: theme.colorsValue.textColor())
            }
            titleTextView.apply {
                text = this@PaymentMethodsMenuItemViewHolder.context.getString(item.titleResId)
                // Color uses the same fallback as the icon, and size comes from the item.
                applyTextStyle(item.fontColor ?: theme.colorsValue.textColor(), theme.fontsValue.fontFamily(), item.fontSize)
            }
            // The listener is replaced on each bind, so a recycled row reports the item it now
            // shows.
            root.setOnClickListener { onItemClickListener(item) }
        }
    }
}
