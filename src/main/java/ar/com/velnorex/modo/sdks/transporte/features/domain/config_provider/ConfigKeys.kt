package ar.com.velnorex.modo.sdks.transporte.features.domain.config_provider

import app.strings.StringDecoder

/**
 * Configuration keys used to access different configurations through ConfigProvider.
 *
 * @see ConfigProvider for complete API documentation
 */
object ConfigKeys {

    /**
     * Determines whether the QR is shown on appear.
     */
    @JvmField
    val SHOW_QR_ON_APPEAR: String = StringDecoder.decode("GD9Y")

    /**
     * Controls whether a QR can be generated offline when the account has no balance.
     */
    @JvmField
    val BLOCK_QR_OFFLINE_WITH_NO_BALANCE: String = StringDecoder.decode("GD9G")

    /**
     * Defines the number of offline QR codes allowed.
     */
    @JvmField
    val COUNTS_QR_OFFLINE_KEY: String = StringDecoder.decode("GD9u")

    /**
     * Defines the timeout in seconds for the balance update.
     */
    @JvmField
    val BALANCE_UPDATE_TIMEOUT_SECONDS: String = StringDecoder.decode("GD9t")

    /**
     * Enables or disables the **Not Obtained Balance** screen.
     */
    @JvmField
    val ENABLE_NOT_OBTAINED_BALANCE_SCREEN: String = StringDecoder.decode("GD9Z")

    // Qr Screen

    /**
     * Controls the disclaimer text displayed on the Transport QR screen.
     */
    @JvmField
    val QR_SCREEN_DISCLAIMER_TEXT_KEY: String = StringDecoder.decode("GD9j")

    /**
     * Controls the title text displayed on the Transport QR screen.
     */
    @JvmField
    val QR_SCREEN_TITLE_KEY: String = StringDecoder.decode("GD9M")

    /**
     * Controls the subtitle text displayed on the Transport QR screen.
     */
    @JvmField
    val QR_SCREEN_SUBTITLE_KEY: String = StringDecoder.decode("GD9D")

    /**
     * Controls the section title for the payment information section.
     */
    @JvmField
    val QR_SCREEN_PAYMENT_SECTION_TITLE_KEY: String = StringDecoder.decode("GD9E")

    /**
     * Controls the button text displayed on the Transport QR screen.
     */
    @JvmField
    val QR_SCREEN_BUTTON_TEXT_KEY: String = StringDecoder.decode("GD9m")

    /**
     * Controls the URL of the FAQS view.
     */
    @JvmField
    val CONFIG_FAQS_URL_KEY: String = StringDecoder.decode("GD9T")
}
