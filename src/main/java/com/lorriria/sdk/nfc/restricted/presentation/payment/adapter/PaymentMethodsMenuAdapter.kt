/*
 * Renders a fixed list of payment-method menu entries. Each row's holder is built on a
 * hand-assembled binding and receives its item and the click callback at bind time. Row creation
 * looks for the icon view and then the title view, and throws an error naming the first one that
 * is absent.
 */
package com.lorriria.sdk.nfc.restricted.presentation.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.strings.StringDecoder
import com.lorriria.sdk.nfc.R
import com.lorriria.sdk.nfc.databinding.PaymentMethodItemBinding
import com.lorriria.sdk.nfc.restricted.data.model.theme.ThemeConfig
import com.lorriria.sdk.nfc.restricted.presentation.model.PaymentMethodsMenuItem
import com.lorriria.sdk.nfc.restricted.presentation.payment.holder.PaymentMethodsMenuItemViewHolder

/**
 * Adapter for the payment methods menu.
 *
 * @param theme The theme configuration for styling.
 * @property list List of payment methods available in the menu.
 * @property onItemClickListener Callback for when a payment method is clicked.
 */
class PaymentMethodsMenuAdapter(
    private val list: List<PaymentMethodsMenuItem>,
    private val theme: ThemeConfig,
    private val onItemClickListener: (PaymentMethodsMenuItem) -> Unit
) : RecyclerView.Adapter<PaymentMethodsMenuItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodsMenuItemViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.nfc_payment_methods_menu_item, parent, false)
        // Id of the child view being looked up, reported if it is missing
        var missingId = R.id.item_icon
        // Each lookup runs only if the previous one succeeded, and missingId tracks the id that is
        // currently being looked up.
        val itemIcon = ViewBindings.findChildViewById<ImageView>(view, missingId)
        if (itemIcon != null) {
            missingId = R.id.titleTextView
            val titleTextView = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (titleTextView != null) {
                // The root is cast only after both children are found, and it must be a
                // ConstraintLayout.
                val rootLayout = view as ConstraintLayout
                return PaymentMethodsMenuItemViewHolder(
                    context,
                    theme,
                    PaymentMethodItemBinding(rootLayout, itemIcon, titleTextView)
                )
            }
        }
        // missingId is the id of the lookup that failed. For example, if the icon exists but
        // titleTextView does not, the message names the title view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException(StringDecoder.decode("GCOR") + resourceName)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: PaymentMethodsMenuItemViewHolder, position: Int) {
        // The callback is passed in on every bind, so a recycled holder always reports the item at
        // its current position.
        holder.bind(list[position], onItemClickListener)
    }
}
