/*
 * Describes the content variants an extended layout can show, as a closed set of cases sharing an
 * optional title and subtitle. Consumers can branch exhaustively over Icon, Illustration and Bank
 * with a when expression.
 */
package ar.com.velnorex.modo.sdks.design_system.components.extendedlayout

import androidx.annotation.DrawableRes

/**
 * Each case redeclares these open properties and forwards them here, so base and subclass values
 * always match.
 */
sealed class ExtendedData(
    open val title: String? = null,
    open val subtitle: String? = null
) {

    /**
     * Each button is a title and action pair, both nullable independently; resId and imageUrl are
     * both optional, so an image may be absent.
     */
    data class Icon(
        @DrawableRes val resId: Int? = null,
        val imageUrl: String? = null,
        override val title: String?,
        override val subtitle: String?,
        val paymentDetailImageUrl: String? = null,
        val paymentDetailText: String? = null,
        val ctaSectionTitle: String? = null,
        val primaryButtonTitle: String? = null,
        val primaryButtonAction: (() -> Unit)? = null,
        val secondaryButtonTitle: String? = null,
        val secondaryButtonAction: (() -> Unit)? = null,
        val tertiaryButtonTitle: String? = null,
        val tertiaryButtonAction: (() -> Unit)? = null
    ) : ExtendedData(title, subtitle)

    /**
     * Unlike Icon, the image URL is required and there are no payment detail fields.
     */
    data class Illustration(
        val imageUrl: String,
        override val title: String?,
        override val subtitle: String?,
        val primaryButtonTitle: String? = null,
        val primaryButtonAction: (() -> Unit)? = null,
        val secondaryButtonTitle: String? = null,
        val secondaryButtonAction: (() -> Unit)? = null,
        val tertiaryButtonTitle: String? = null,
        val tertiaryButtonAction: (() -> Unit)? = null
    ) : ExtendedData(title, subtitle)

    /**
     * Both partner URLs are required, with at most one button.
     */
    data class Bank(
        val partnerOriginUrl: String,
        val partnerDestinationUrl: String,
        override val title: String?,
        override val subtitle: String?,
        val primaryButtonTitle: String? = null,
        val primaryButtonAction: (() -> Unit)? = null
    ) : ExtendedData(title, subtitle)
}
