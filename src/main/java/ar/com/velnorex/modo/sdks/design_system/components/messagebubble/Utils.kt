/*
 * Turns a MessageBubbleVariants value into MessageBubbleParams by reading colours from the theme
 * palette. In every variant the text and the icon tint share one colour, such as textSuccess for
 * SUCCESS. The when has no else branch, so any new variant needs its own branch here.
 */
package ar.com.velnorex.modo.sdks.design_system.components.messagebubble

import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

fun getMessageBubbleStyles(
    variant: MessageBubbleVariants,
    themeProvider: ThemeProvider
): MessageBubbleParams {
    return when (variant) {
        // LIGHT gives the icon the same gray03 fill as the bubble, so only the border sets the
        // circle apart.
        MessageBubbleVariants.LIGHT -> {
            MessageBubbleParams(
                bubbleColor = themeProvider.colors.gray03,
                textColor = themeProvider.colors.textLight,
                tintColor = themeProvider.colors.textLight,
                iconBackColor = themeProvider.colors.gray03,
            )
        }

        MessageBubbleVariants.DARK -> {
            MessageBubbleParams(
                bubbleColor = themeProvider.colors.opacityBlack20,
                textColor = themeProvider.colors.textDark,
                tintColor = themeProvider.colors.textDark,
                iconBackColor = themeProvider.colors.opacityBlack05,
            )
        }

        MessageBubbleVariants.SUCCESS -> {
            MessageBubbleParams(
                bubbleColor = themeProvider.colors.backgroundContainer,
                textColor = themeProvider.colors.textSuccess,
                tintColor = themeProvider.colors.textSuccess,
                iconBackColor = themeProvider.colors.opacityWhite12
            )
        }
    }

}
