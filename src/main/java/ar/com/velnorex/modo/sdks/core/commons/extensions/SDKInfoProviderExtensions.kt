/*
 * Formats an SDKInfoProvider's version for display, currently its semVersion unchanged.
 */
package ar.com.velnorex.modo.sdks.core.commons.extensions

import ar.com.velnorex.modo.sdks.core.commons.customproperties.SDKInfoProvider

public fun SDKInfoProvider.displayVersion(): String =
    semVersion
