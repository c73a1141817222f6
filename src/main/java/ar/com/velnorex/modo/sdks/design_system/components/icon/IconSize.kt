package ar.com.velnorex.modo.sdks.design_system.components.icon

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.strings.StringDecoder

/**
 * Defines standard sizes for icons within the design system.
 */
@JvmInline
value class IconSize private constructor(val size: Int) {
    /**
     * Converts the icon size to a Dp value for UI rendering.
     */
    fun toDp(): Dp = size.dp

    /**
     * Appends the size and a closing parenthesis to a decoded prefix; Small ends in "24)".
     */
    override fun toString(): String =
        StringBuilder(StringDecoder.decode("GG9t")).append(size).append(')').toString()

    /**
     * With the constructor private, these presets and custom are the only way to create sizes;
     * custom accepts any Int unchecked.
     */
    companion object {
        /**
         * A small icon (24).
         */
        val Small = IconSize(24)

        /**
         * A medium-sized icon (36).
         */
        val Medium = IconSize(36)

        /**
         * A large icon (48).
         */
        val Large = IconSize(48)

        /**
         * Creates a custom icon size.
         * @param size The desired size in Dp.
         */
        fun custom(size: Int) = IconSize(size)
    }
}
