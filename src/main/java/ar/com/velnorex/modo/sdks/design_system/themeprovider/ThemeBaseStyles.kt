/*
 * Defines the design system's fixed text, spacing and icon-size tokens as nested singleton
 * objects. Each Typography getter builds a fresh TextStyle on every read, taking the font family
 * from a mutable field at that moment. So setFontFamily must run before styles are read for them
 * to pick up the family. Until it runs the field is null and those styles leave the family
 * unspecified, while the rewards styles always use the bundled Quicksand family. Spacing and
 * IconDimension are plain dp constants.
 */
package ar.com.velnorex.modo.sdks.design_system.themeprovider

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ar.com.velnorex.modo.sdks.design_system.R

/**
 * Being objects, each nested group exists once per process. The typography, spacing and
 * iconDimension properties of ThemeProvider can therefore only hand back these same instances, and
 * a family set through Typography.setFontFamily is shared by every reader.
 */
object ThemeBaseStyles {
    /**
     * Font sizes run from 40sp down to 8sp, each paired with a fixed lineHeight. Most styles that
     * share a size also share a line height and differ only in fontWeight.
     */
    object Typography {
        /**
         * Maps each weight to its own font resource, so a style's fontWeight selects the matching
         * face; the rewards styles below request only Bold from it.
         */
        private val Quicksand = FontFamily(
            Font(R.font.quicksand_light, weight = FontWeight.Light),
            Font(R.font.quicksand_regular, weight = FontWeight.Normal),
            Font(R.font.quicksand_medium, weight = FontWeight.Medium),
            Font(R.font.quicksand_semibold, weight = FontWeight.SemiBold),
            Font(R.font.quicksand_bold, weight = FontWeight.Bold)
        )

        // Read on every access, so styles follow the family set through setFontFamily
        private var dynamicFontFamily: FontFamily? = null
        /**
         * Overwrites the shared family with no check, and nothing here sets it back to null.
         * TextStyle values built before the call keep the old family, so a caller that stores a
         * style instead of re-reading the getter will not see the change. Being internal, it can
         * only be called from inside this module.
         */
        internal fun setFontFamily(fontFamily: FontFamily) {
            dynamicFontFamily = fontFamily
        }

        /**
         * A custom getter, not a stored value: each read builds a new TextStyle with the current
         * dynamicFontFamily. The 56sp line height over the 40sp font size gives a 1.4 ratio.
         */
        val display1Medium: TextStyle
            get() = TextStyle(
                fontSize = 40.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = dynamicFontFamily,
                lineHeight = 56.sp,
            )

        val display2Medium: TextStyle
            get() = TextStyle(
                fontSize = 32.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = dynamicFontFamily,
                lineHeight = 44.sp,
            )

        /**
         * h1Bold and h1Medium differ only in weight: both are 22sp on a 28sp line, the same line
         * height as the 20sp h2 styles.
         */
        val h1Bold: TextStyle
            get() = TextStyle(
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = dynamicFontFamily,
                lineHeight = 28.sp,
            )

        val h1Medium: TextStyle
            get() = TextStyle(
                fontSize = 22.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = dynamicFontFamily,
                lineHeight = 28.sp,
            )

        val h2Bold: TextStyle
            get() = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = dynamicFontFamily,
                lineHeight = 28.sp,
            )

        val h2Medium: TextStyle
            get() = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = dynamicFontFamily,
                lineHeight = 28.sp,
            )

        val h2Regular: TextStyle
            get() = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = dynamicFontFamily,
                lineHeight = 28.sp,
            )

        val h3Medium: TextStyle
            get() = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = dynamicFontFamily,
                lineHeight = 24.sp,
            )

        val h3Regular: TextStyle
            get() = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = dynamicFontFamily,
                lineHeight = 24.sp,
            )

        val h4Bold: TextStyle
            get() = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = dynamicFontFamily,
                lineHeight = 22.sp,
            )

        val bodyMedium: TextStyle
            get() = TextStyle(
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = dynamicFontFamily,
                lineHeight = 22.sp,
            )

        val bodyRegular: TextStyle
            get() = TextStyle(
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = dynamicFontFamily,
                lineHeight = 22.sp,
            )

        /**
         * callOut is 16sp, one step above body at 15sp, yet both keep a 22sp line height, as do
         * the 14sp captions and h4Bold.
         */
        val callOutMedium: TextStyle
            get() = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = dynamicFontFamily,
                lineHeight = 22.sp,
            )

        val callOutRegular: TextStyle
            get() = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = dynamicFontFamily,
                lineHeight = 22.sp,
            )

        val captionMedium: TextStyle
            get() = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = dynamicFontFamily,
                lineHeight = 22.sp,
            )

        val captionRegular: TextStyle
            get() = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = dynamicFontFamily,
                lineHeight = 22.sp,
            )

        val captionBold: TextStyle
            get() = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = dynamicFontFamily,
                lineHeight = 22.sp,
            )

        val titleMedium: TextStyle
            get() = TextStyle(
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = dynamicFontFamily,
                lineHeight = 29.sp,
            )

        val titleRegular: TextStyle
            get() = TextStyle(
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = dynamicFontFamily,
                lineHeight = 28.sp,
            )

        /**
         * Same size, weight and line height as captionRegular, plus an underline; it is the only
         * style here that sets textDecoration.
         */
        val captionLink: TextStyle
            get() = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = dynamicFontFamily,
                lineHeight = 22.sp,
                textDecoration = TextDecoration.Underline
            )

        val overLineLRegular: TextStyle
            get() = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = dynamicFontFamily,
                lineHeight = 16.sp,
            )

        val overLineLMedium: TextStyle
            get() = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = dynamicFontFamily,
                lineHeight = 16.sp,
            )

        val overLineMRegular: TextStyle
            get() = TextStyle(
                fontSize = 11.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = dynamicFontFamily,
                lineHeight = 14.sp,
            )

        val overLineMMedium: TextStyle
            get() = TextStyle(
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = dynamicFontFamily,
                lineHeight = 14.sp,
            )

        val overLineSRegular: TextStyle
            get() = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = dynamicFontFamily,
                lineHeight = 14.sp,
            )

        val overLineSMedium: TextStyle
            get() = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = dynamicFontFamily,
                lineHeight = 14.sp,
            )

        /**
         * Line height equals the 8sp font size, leaving no extra space between lines, unlike every
         * larger size in this object.
         */
        val overLineXSRegular: TextStyle
            get() = TextStyle(
                fontSize = 8.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = dynamicFontFamily,
                lineHeight = 8.sp,
            )

        val overLineXSMedium: TextStyle
            get() = TextStyle(
                fontSize = 8.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = dynamicFontFamily,
                lineHeight = 8.sp,
            )

        /**
         * Uses the fixed Quicksand family rather than dynamicFontFamily, so setFontFamily has no
         * effect on any rewards style. All five rewards styles are Bold and differ only in size
         * and line height.
         */
        val rewardsXLBold: TextStyle
            get() = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = Quicksand, // Rewards typography always uses Quicksand
                lineHeight = 28.sp,
            )

        val rewardsLBold: TextStyle
            get() = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = Quicksand, // Rewards typography always uses Quicksand
                lineHeight = 16.sp,
            )

        val rewardsMBold: TextStyle
            get() = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = Quicksand, // Rewards typography always uses Quicksand
                lineHeight = 14.sp,
            )

        val rewardsSBold: TextStyle
            get() = TextStyle(
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = Quicksand, // Rewards typography always uses Quicksand
                lineHeight = 14.sp,
            )

        val rewardsXSBold: TextStyle
            get() = TextStyle(
                fontSize = 8.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = Quicksand, // Rewards typography always uses Quicksand
                lineHeight = 8.sp,
            )
    }

    /**
     * Values grow in 4dp steps up to 24dp, then in 8dp steps to 40dp, then in 4dp steps again to
     * 48dp. Neighbouring names are therefore not evenly spaced across the scale.
     */
    object Spacing {

        // 4
        val xxxSmall = 4.dp

        // 8
        val xxSmall = 8.dp

        // 12
        val xSmall = 12.dp

        // 16
        val small = 16.dp

        // 20
        val regular = 20.dp

        // 24
        val medium = 24.dp

        // 32
        val large = 32.dp

        // 40
        val xLarge = 40.dp

        // 44
        val xxLarge = 44.dp

        // 48
        val xxxLarge = 48.dp
    }

    /**
     * Uses the same size names as Spacing but with different values: small is 24dp here and 16dp
     * in Spacing, so the two scales must not be swapped.
     */
    object IconDimension {
        val xxxSmall = 12.dp
        val xxSmall = 18.dp
        val xSmall = 20.dp
        val small = 24.dp
        val regular = 30.dp
        val medium = 36.dp
        /**
         * Sits between medium at 36dp and large at 48dp and has no counterpart in Spacing.
         */
        val xmedium = 40.dp
        val large = 48.dp
        val xLarge = 60.dp
        val xxLarge = 80.dp
        val xxxLarge = 100.dp
        /**
         * At 220dp, more than twice xxxLarge, it stands outside the graded size names.
         */
        val big = 220.dp
    }
}
