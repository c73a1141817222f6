package ar.com.velnorex.modo.sdks.design_system.paymentmethods

/**
 * Test tags of the payment method box's title and subtitle.
 */
internal const val TitleSemantics = "payment_method_info_box_title"

internal const val SubtitleSemantics = "payment_method_info_box_subtitle"
