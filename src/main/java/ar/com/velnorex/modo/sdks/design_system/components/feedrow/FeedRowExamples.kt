/*
 * Holds a fixed set of seven sample feed rows, built once when this top-level property is first
 * initialized. Each row pairs an amount block on the left with an avatar, a headline, a subtitle,
 * a description and an info text. Some rows also add a headline tag or a reaction button. Visible
 * text and most icon and image values come from StringDecoder.decode applied to short keys, while
 * most colors are given as plain design-token names such as text_gray or text_light. The rows
 * differ mainly in their avatar kind and reaction state, so walking the array shows each
 * combination in turn.
 */
package ar.com.velnorex.modo.sdks.design_system.components.feedrow

import app.strings.StringDecoder

/**
 * The first three rows carry no reaction. The second row alone has a headline tag and omits
 * decimals, so that field takes its constructor default. Rows one to four use
 * FeedRowAvatarDataClass with a label, an iconName or an imageUrl; row five uses
 * FeedRowDoubleAvatarDataClass with two positional values; rows six and seven use
 * FeedRowUserAvatarDataClass and decode the same three keys. Reaction states run reacted and
 * enabled, then unreacted and enabled, then unreacted and disabled twice. Row six decodes its icon
 * and amount colors instead of naming tokens. Because both the Array and Reaction.reacted are
 * mutable, an in-place change is seen by every later reader.
 */
val FEED_ROW_EXAMPLES: Array<FeedRowDataClass> = arrayOf(
    FeedRowDataClass(
        leftData = AmountDataDataClass(
            icon = StringDecoder.decode("GGltr"),
            iconColor = "system_error_dark",
            amount = StringDecoder.decode("GGltS"),
            amountColor = "text_light",
            currencyLetter = StringDecoder.decode("GGlto"),
            decimals = StringDecoder.decode("GGlt5")
        ),
        avatarData = FeedRowAvatarDataClass(
            type = StringDecoder.decode("GGltb"),
            title = StringDecoder.decode("GGlt8"),
            label = StringDecoder.decode("GGltH")
        ),
        headline = StringDecoder.decode("GGltQ"),
        subtitle = StringDecoder.decode("GGlta"),
        description = StringDecoder.decode("GGlty"),
        descriptionColor = "text_gray",
        infoText = StringDecoder.decode("GGltF"),
        infoTextColor = "text_light"
    ),
    FeedRowDataClass(
        leftData = AmountDataDataClass(
            amount = StringDecoder.decode("GGltX"),
            amountColor = "text_light",
            currencyLetter = StringDecoder.decode("GGlt3"),
            icon = StringDecoder.decode("GGltO"),
            iconColor = "system_error_dark"
        ),
        avatarData = FeedRowAvatarDataClass(
            type = StringDecoder.decode("GGltp"),
            title = StringDecoder.decode("GGltN"),
            label = StringDecoder.decode("GGltn")
        ),
        headlineTag = FeedRowTagDataClass(
            backgroundColor = "yellow_default",
            text = StringDecoder.decode("GGltq"),
            textColor = "text_light"
        ),
        headline = StringDecoder.decode("GGltP"),
        subtitle = StringDecoder.decode("GGltl"),
        description = StringDecoder.decode("GGlt2"),
        descriptionColor = "text_gray",
        infoText = StringDecoder.decode("GGlt4"),
        infoTextColor = "text_light"
    ),
    FeedRowDataClass(
        leftData = AmountDataDataClass(
            icon = StringDecoder.decode("GGlt1"),
            iconColor = "system_error_dark",
            amount = StringDecoder.decode("GGlt9"),
            amountColor = "text_light",
            currencyLetter = StringDecoder.decode("GGltw"),
            decimals = StringDecoder.decode("GGltU")
        ),
        avatarData = FeedRowAvatarDataClass(
            type = StringDecoder.decode("GGlt7"),
            title = StringDecoder.decode("GGltx"),
            iconName = StringDecoder.decode("GGltV")
        ),
        headline = StringDecoder.decode("GGltc"),
        subtitle = StringDecoder.decode("GGltJ"),
        description = StringDecoder.decode("GGltA"),
        descriptionColor = "text_gray",
        infoText = StringDecoder.decode("GGltB"),
        infoTextColor = "text_light"
    ),
    FeedRowDataClass(
        leftData = AmountDataDataClass(
            icon = StringDecoder.decode("GGlti"),
            iconColor = "system_error_dark",
            amount = StringDecoder.decode("GGltk"),
            amountColor = "text_light",
            currencyLetter = StringDecoder.decode("GGlt6"),
            decimals = StringDecoder.decode("GGltL")
        ),
        avatarData = FeedRowAvatarDataClass(
            type = StringDecoder.decode("GGlth"),
            title = StringDecoder.decode("GGltW"),
            imageUrl = StringDecoder.decode("GGlte")
        ),
        reaction = Reaction(
            backgroundColor = StringDecoder.decode("GGltg"),
            reacted = true,
            reactedIconName = StringDecoder.decode("GGltK"),
            unreactedIconName = StringDecoder.decode("GGlGf"),
            enabled = true
        ),
        headline = StringDecoder.decode("GGlGt"),
        subtitle = StringDecoder.decode("GGlGG"),
        description = StringDecoder.decode("GGlGT"),
        descriptionColor = "text_gray",
        infoText = StringDecoder.decode("GGlGu"),
        infoTextColor = "text_light"
    ),
    FeedRowDataClass(
        leftData = AmountDataDataClass(
            icon = StringDecoder.decode("GGlGZ"),
            iconColor = "system_error_dark",
            amount = StringDecoder.decode("GGlGm"),
            amountColor = "text_light",
            currencyLetter = StringDecoder.decode("GGlGj"),
            decimals = StringDecoder.decode("GGlGE")
        ),
        avatarData = FeedRowDoubleAvatarDataClass(
            StringDecoder.decode("GGlGD"),
            StringDecoder.decode("GGlGM")
        ),
        reaction = Reaction(
            backgroundColor = StringDecoder.decode("GGlGY"),
            reacted = false,
            reactedIconName = StringDecoder.decode("GGlGz"),
            unreactedIconName = StringDecoder.decode("GGlGC"),
            enabled = true
        ),
        headline = StringDecoder.decode("GGlGR"),
        subtitle = StringDecoder.decode("GGlG0"),
        description = StringDecoder.decode("GGlGs"),
        descriptionColor = "text_gray",
        infoText = StringDecoder.decode("GGlGd"),
        infoTextColor = "text_light"
    ),
    FeedRowDataClass(
        leftData = AmountDataDataClass(
            icon = StringDecoder.decode("GGlGI"),
            iconColor = StringDecoder.decode("GGlGv"),
            amount = StringDecoder.decode("GGlGr"),
            amountColor = StringDecoder.decode("GGlGS"),
            currencyLetter = StringDecoder.decode("GGlGo"),
            decimals = StringDecoder.decode("GGlG5")
        ),
        avatarData = FeedRowUserAvatarDataClass(
            imageUrl = StringDecoder.decode("GGlGb"),
            initials = StringDecoder.decode("GGlG8"),
            floatingIconName = StringDecoder.decode("GGlGH")
        ),
        reaction = Reaction(
            backgroundColor = StringDecoder.decode("GGlGQ"),
            reacted = false,
            reactedIconName = StringDecoder.decode("GGlGa"),
            unreactedIconName = StringDecoder.decode("GGlGy"),
            enabled = false
        ),
        headline = StringDecoder.decode("GGlGF"),
        subtitle = StringDecoder.decode("GGlGX"),
        description = StringDecoder.decode("GGlG3"),
        descriptionColor = "text_gray",
        infoText = StringDecoder.decode("GGlGO"),
        infoTextColor = "text_light"
    ),
    FeedRowDataClass(
        leftData = AmountDataDataClass(
            icon = StringDecoder.decode("GGlGp"),
            iconColor = "system_error_dark",
            amount = StringDecoder.decode("GGlGN"),
            amountColor = "text_light",
            currencyLetter = StringDecoder.decode("GGlGn"),
            decimals = StringDecoder.decode("GGlGq")
        ),
        avatarData = FeedRowUserAvatarDataClass(
            imageUrl = StringDecoder.decode("GGlGb"),
            initials = StringDecoder.decode("GGlG8"),
            floatingIconName = StringDecoder.decode("GGlGH")
        ),
        reaction = Reaction(
            backgroundColor = StringDecoder.decode("GGlGP"),
            reacted = false,
            reactedIconName = StringDecoder.decode("GGlGl"),
            unreactedIconName = StringDecoder.decode("GGlG2"),
            enabled = false
        ),
        headline = StringDecoder.decode("GGlG4"),
        subtitle = StringDecoder.decode("GGlG1"),
        description = StringDecoder.decode("GGlG9"),
        descriptionColor = "text_gray",
        infoText = StringDecoder.decode("GGlGw"),
        infoTextColor = "text_light"
    )
)
