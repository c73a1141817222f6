/*
 * Declares a read-only, package-level list of 26 emoji strings in a fixed order.
 */
package ar.com.velnorex.modo.sdks.design_system.components.emojiselector

/**
 * Entries are Strings because several carry a variation selector, so their length is above one.
 */
val DEFAULT_EMOJIS =
    listOf(
        "❤️",
        "🎁",
        "💸",
        "😊",
        "🍔",
        "🍕",
        "🏠",
        "🍽️",
        "🤝",
        "🍻",
        "🥟",
        "💳",
        "🍖",
        "👕",
        "⛽",
        "🚕",
        "😘",
        "🎂",
        "🛍",
        "🙌",
        "☕",
        "🎈",
        "⚽",
        "🏖️",
        "🛠️",
        "💐",
    )
