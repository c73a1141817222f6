/*
 * Turns one trip into a design-system feed row. formatAmount splits the amount into integer and
 * decimal parts, the trip time becomes the title, the transport type becomes the prefix, and a
 * fixed localized subtitle is added.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.model

import android.content.Context
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.AmountDataDataClass
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowAvatarDataClass
import ar.com.velnorex.modo.sdks.design_system.components.feedrow.FeedRowDataClass
import ar.com.velnorex.modo.sdks.transporte.R
import ar.com.velnorex.modo.sdks.transporte.utils.formatAmount
import app.strings.StringDecoder

fun DebtModel.TripData.toFeedRow(context: Context): FeedRowDataClass {
    // The parts come back separately so the row can render them around the decoded separator and
    // money sign.
    val amountData = amount.formatAmount()
    return FeedRowDataClass(
        amountData = AmountDataDataClass(
            integerPart = amountData.integerPart,
            amountColor = "text_light",
            decimalSeparator = StringDecoder.decode("GDUY"),
            decimalPart = amountData.decimalPart,
            moneySign = StringDecoder.decode("GDUM"),
            amountSignColor = "text_light"
        ),
        avatar = FeedRowAvatarDataClass(imageUrl = iconUrl),
        title = travelFormattedTime,
        subtitle = context.getString(R.string.bottom_sheet_item_subtitle),
        subtitleIcon = StringDecoder.decode("GDUz"),
        subtitleColor = "text_gray",
        prefixText = transportType,
        prefixColor = "text_light"
    )
}
