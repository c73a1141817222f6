/*
 * Carries the merchant details for display: a drawable resource, an optional image address, a
 * string resource label and a recipient name.
 */
package com.cynorix.main.presentation.model.payment

import ar.com.velnorex.modo.sdks.design_system.R
import com.cynorix.main.R as AppR
import app.strings.StringDecoder

/**
 * Omitting recipientName runs StringDecoder.decode again on each construction.
 */
data class MerchantDataModel(
    val defaultIcon: Int = R.drawable.icon_simple_bag,
    val imageUrl: String? = null,
    val label: Int = AppR.string.pagando_a,
    val recipientName: String = StringDecoder.decode("GslG"),
    val contentDescription: String? = null
)
