/*
 * Maps icon names to drawable resource ids by matching them case-insensitively against IconsMapper
 * entry names.
 */
package ar.com.velnorex.modo.sdks.design_system.commons.utils

import ar.com.velnorex.modo.sdks.design_system.R

fun getIconByName(
    iconName: String,
    defaultIcon: Int? = null,
): Int {
    val icon =
        IconsMapper.entries.find {
            it.name.lowercase() == iconName.lowercase()
        }
    // The fallback order is the matched entry's resourceId, then defaultIcon, then
    // icon_simple_file, so an Int is always returned.
    return icon?.resourceId ?: defaultIcon ?: R.drawable.icon_simple_file
}

@Deprecated(
    message = "This component is deprecated. Use getIconByName() instead. It provides a default icon and a more user-friendly name.",
    replaceWith = ReplaceWith("getIconByName"),
)
fun iconsMapper(
    iconName: String,
    defaultIcon: Int? = null,
): Int {
    // Uses the same case-insensitive lookup as getIconByName.
    val icon =
        IconsMapper.entries.find {
            it.name.lowercase() == iconName.lowercase()
        }
    return icon?.resourceId ?: R.drawable.icon_simple_file
}
