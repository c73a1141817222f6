/*
 * Builds a full-screen result layout from an ExtendedData value: ExtendedLayout places an optional
 * header, a centered body and a bottom-aligned button footer inside a ResponsiveContainer.
 * CenterContent and FooterContent each branch on the same variant (Icon, Illustration or Bank), so
 * the variant decides which image, texts and buttons appear. Every spacing, size, color and text
 * style comes from the one ThemeProvider passed down from ExtendedLayout. Optional pieces are
 * skipped when their values are null, and buttons and payment details are also skipped when blank.
 */
package ar.com.velnorex.modo.sdks.design_system.components.extendedlayout

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ar.com.velnorex.modo.sdks.design_system.R
import ar.com.velnorex.modo.sdks.design_system.commons.utils.DevicesPreview
import ar.com.velnorex.modo.sdks.design_system.commons.utils.HeightBreakpoints
import ar.com.velnorex.modo.sdks.design_system.commons.utils.getScreenHeight
import ar.com.velnorex.modo.sdks.design_system.commons.utils.initMockThemeProviderForPreview
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.ButtonType
import ar.com.velnorex.modo.sdks.design_system.components.mainbutton.MainButton
import ar.com.velnorex.modo.sdks.design_system.components.mainimage.MainImage
import ar.com.velnorex.modo.sdks.design_system.components.paymentmethoddetail.PaymentMethodDetail
import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.components.topappbar.TopAppBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

import app.strings.StringDecoder

import org.koin.androidx.compose.get

/**
 * Draws nothing unless showHeader is true. If showHeader is true but header is null, an empty
 * TopAppBar still appears below the small top spacer.
 */
@Composable
fun HeaderContent(
    showHeader: Boolean,
    header: @Composable (() -> Unit)?,
    themeProvider: ThemeProvider
) {
    if (showHeader) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(themeProvider.spacing.xxxSmall))
            TopAppBar(
                themeProvider = themeProvider,
                content = {
                    header?.invoke()
                }
            )
        }
    }
}

@Composable
fun CenterContent(
    data: ExtendedData,
    themeProvider: ThemeProvider
) {
    // The raw screen height is read as a dp count and compared with the MEDIUM breakpoint. A
    // height exactly equal to the breakpoint counts as short because the check is <=. Short
    // screens get a negative y offset of iconDimension.xxLarge, and all other screens get no
    // offset.
    val screenHeight = getScreenHeight()
    // On short screens the content is shifted up to leave room for the footer
    val additionalTitle: Dp = if (screenHeight.dp <= HeightBreakpoints.MEDIUM.breakpoint) {
        -themeProvider.iconDimension.xxLarge
    } else {
        0.dp
    }

    // The offset is applied after the bottom padding, so the whole padded column moves. An offset
    // does not change measured size, so the footer and other siblings keep their positions.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(bottom = themeProvider.spacing.xSmall)
                .offset(y = additionalTitle),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when (data) {
                is ExtendedData.Icon -> {
                    // The icon box and its spacer appear only when at least one image source is
                    // present. With neither, the title becomes the first item in the column.
                    if (data.resId != null || data.imageUrl != null) {
                        Box(
                            modifier = Modifier
                                .size(themeProvider.iconDimension.xxxLarge),
                            contentAlignment = Alignment.Center
                        ) {
                            val density = LocalDensity.current
                            // The dp size is converted to pixels with the current density, so
                            // MainImage gets pixel dimensions that match its layout size. For
                            // example, 64dp at density 2.0 gives 128 px, and toInt drops any
                            // fraction.
                            val sizePx = with(density) { themeProvider.iconDimension.xxxLarge.toPx() }.toInt()

                            // imageUrl is passed as the url and resId as placeholderRes, so a
                            // resource-only Icon relies on the placeholder to show anything.
                            MainImage(
                                modifier = Modifier.size(themeProvider.iconDimension.xxxLarge),
                                url = data.imageUrl,
                                placeholderRes = data.resId,
                                contentDescription = stringResource(R.string.a11y_extended_layout_icon_fallback),
                                themeProvider = themeProvider,
                                width = sizePx,
                                height = sizePx,

                            )
                        }
                        Spacer(modifier = Modifier.height(themeProvider.spacing.xxxSmall))
                    }
                }
                is ExtendedData.Illustration -> {
                    // Unlike Icon, the illustration is composed with no null check on imageUrl. It
                    // uses the larger big dimension and a wider medium spacer before the title.
                    val density = LocalDensity.current
                    val sizePx = with(density) { themeProvider.iconDimension.big.toPx() }.toInt()

                    MainImage(
                        modifier = Modifier.size(themeProvider.iconDimension.big),
                        url = data.imageUrl,
                        contentDescription = stringResource(R.string.a11y_extended_layout_text),
                        themeProvider = themeProvider,
                        width = sizePx,
                        height = sizePx,

                    )
                    Spacer(modifier = Modifier.height(themeProvider.spacing.medium))
                }
                is ExtendedData.Bank -> {
                    // The origin logo sits on the left and the destination logo on the right. The
                    // gap between them is spacing.small twice, from the end padding plus the start
                    // padding. Only the destination logo is passed enabled = true, which gives it
                    // the border. The row height is fixed to iconDimension.xxLarge.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.height(themeProvider.iconDimension.xxLarge)
                    ) {
                        BankImage(
                            label = data.partnerOriginUrl,
                            modifier = Modifier.padding(end = themeProvider.spacing.small),
                            themeProvider = themeProvider,
                        )
                        BankImage(
                            label = data.partnerDestinationUrl,
                            modifier = Modifier.padding(start = themeProvider.spacing.small),
                            enabled = true,
                            themeProvider = themeProvider,
                        )
                    }
                }
            }
            // The title is shown for every variant whenever it is non-null; an empty string still
            // composes a Text.
            data.title?.let { title ->
                Text(
                    text = title,
                    color = themeProvider.colors.textLight,
                    textAlign = TextAlign.Center,
                    style = themeProvider.typography.h4Bold
                )
            }
            if (data is ExtendedData.Icon) {
                val paymentDetailImageUrl = data.paymentDetailImageUrl
                val paymentDetailText = data.paymentDetailText
                // Both values must be non-blank. If either one is missing, neither the spacer nor
                // PaymentMethodDetail is composed.
                if (!paymentDetailImageUrl.isNullOrBlank() && !paymentDetailText.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(themeProvider.spacing.xxSmall))
                    PaymentMethodDetail(
                        title = paymentDetailImageUrl,
                        text = paymentDetailText
                    )
                }
            }
            // The spacer sits inside the let, so the gap above the subtitle exists only when a
            // subtitle does.
            data.subtitle?.let { subtitle ->
                Spacer(modifier = Modifier.height(themeProvider.spacing.xxSmall))
                Text(
                    text = subtitle,
                    color = themeProvider.colors.textLight,
                    textAlign = TextAlign.Center,
                    style = themeProvider.typography.bodyRegular
                )
            }
        }
    }
}

@Composable
fun FooterContent(data: ExtendedData, themeProvider: ThemeProvider) {
    // The footer fills the remaining space and anchors its column to the bottom center, so the
    // buttons stay at the bottom however tall the center content is.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            when (data) {
                is ExtendedData.Icon -> {
                    // The caption line above the buttons exists only for the Icon variant. Its own
                    // spacer is composed only with it.
                    data.ctaSectionTitle?.let { ctaSectionTitle ->
                        Text(
                            text = ctaSectionTitle,
                            color = themeProvider.colors.textGray,
                            textAlign = TextAlign.Center,
                            style = themeProvider.typography.captionRegular
                        )
                        Spacer(modifier = Modifier.height(themeProvider.spacing.small))
                    }
                    // Buttons are always composed in the order primary, secondary, tertiary. Each
                    // ActionButton hides itself when its title or action is missing, so any subset
                    // can appear.
                    ActionButton(data.primaryButtonTitle, data.primaryButtonAction, ButtonType.PRIMARY, themeProvider)
                    ActionButton(data.secondaryButtonTitle, data.secondaryButtonAction, ButtonType.SECONDARY, themeProvider)
                    ActionButton(data.tertiaryButtonTitle, data.tertiaryButtonAction, ButtonType.TERTIARY, themeProvider)
                }
                is ExtendedData.Illustration -> {
                    ActionButton(data.primaryButtonTitle, data.primaryButtonAction, ButtonType.PRIMARY, themeProvider)
                    ActionButton(data.secondaryButtonTitle, data.secondaryButtonAction, ButtonType.SECONDARY, themeProvider)
                    ActionButton(data.tertiaryButtonTitle, data.tertiaryButtonAction, ButtonType.TERTIARY, themeProvider)
                }
                is ExtendedData.Bank -> {
                    // The Bank variant offers only the primary action.
                    ActionButton(data.primaryButtonTitle, data.primaryButtonAction,
                                 ButtonType.PRIMARY, themeProvider)
                }
            }
        }
    }
}

@Composable
fun ActionButton(
    label: String?,
    onClick: (() -> Unit)?,
    buttonType: ButtonType,
    themeProvider: ThemeProvider
) {
    // A button needs both a non-blank label and a non-null onClick. The spacer is inside the same
    // check, so hidden buttons leave no gap.
    if (!label.isNullOrBlank() && onClick != null) {
        Spacer(modifier = Modifier.height(themeProvider.spacing.xxSmall))
        // remember keyed on onClick keeps the same wrapper lambda across recompositions until a
        // different onClick instance arrives.
        MainButton(
            onClick = remember(onClick) { { onClick() } },
            text = label,
            type = buttonType,
            themeProvider = themeProvider
        )
    }
}

@Composable
fun BankImage(label: String?, modifier: Modifier = Modifier, enabled: Boolean = false, themeProvider: ThemeProvider) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Clipping to a circle comes first, so the cropped image and the optional border are both
        // drawn within the circular shape. When enabled is true, a 2dp gray08 border is added;
        // otherwise Modifier adds nothing. The placeholder given to MainImage is a gray08 box that
        // fills the image area.
        MainImage(
            modifier = Modifier
                .clip(CircleShape)
                .size(themeProvider.iconDimension.xLarge)
                .then(if (enabled) {
                    Modifier.border(
                        width = 2.dp,
                        color = themeProvider.colors.gray08,
                        shape = CircleShape
                    )
                } else Modifier),
            scale = ContentScale.Crop,
            url = label,
            contentDescription = stringResource(R.string.a11y_bank_logo),
            placeholder = {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(themeProvider.colors.gray08)
                )
            }
        )
    }
}

/**
 * Public entry point that composes the three sections in order: header, center, footer. The
 * default themeProvider is resolved with Koin's get(), so callers who omit it need Koin set up in
 * the composition.
 */
@Composable
fun ExtendedLayout(
    showHeader: Boolean = false,
    header: @Composable (() -> Unit)? = null,
    data: ExtendedData,
    themeProvider: ThemeProvider = get()
) {
    ResponsiveContainer(
        verticalPadding = themeProvider.spacing.xxSmall,
        background = themeProvider.colors.backgroundLight
    ) {
        HeaderContent(showHeader, header, themeProvider)
        CenterContent(data, themeProvider)
        FooterContent(data, themeProvider)
    }
}

/**
 * Uses a mock theme and fills every Icon field, with no-op actions, so the caption, payment
 * detail, subtitle and all three buttons render together.
 */
@DevicesPreview
@Composable
fun ExtendedLayoutPreview() {
    val themeProvider = initMockThemeProviderForPreview()
    ExtendedLayout(
        showHeader = true,
        header = {
            Text(
                text = "Header",
                style = themeProvider.typography.h4Bold
            )
        },
        data = ExtendedData.Icon(
            resId = R.drawable.icon_simple_bank,
            title = "¡Listo! \nAsociaste tu tarjeta",
            subtitle = StringDecoder.decode("GGPa"),
            ctaSectionTitle = StringDecoder.decode("GGPy"),
            paymentDetailImageUrl = StringDecoder.decode("GGPF"),
            paymentDetailText = StringDecoder.decode("GGPX"),
            primaryButtonTitle = StringDecoder.decode("GGP3"),
            primaryButtonAction = {},
            secondaryButtonTitle = StringDecoder.decode("GGPO"),
            secondaryButtonAction = {},
            tertiaryButtonTitle = StringDecoder.decode("GGPp"),
            tertiaryButtonAction = {}
        ),
        themeProvider = themeProvider
    )
}
