/*
 * Holds two two-element string arrays decoded once at load; both share a second element decoded
 * from the same input.
 */
package ar.com.velnorex.modo.sdks.design_system.components.accountselector

import app.strings.StringDecoder

val ACCOUNT_SELECTOR_LOADING_SKELETON_INDICATOR_KEYPATH = arrayOf(StringDecoder.decode("GtFo"), StringDecoder.decode("GtF5"))
val ACCOUNT_SELECTOR_LOADING_SKELETON_BACKGROUND_KEYPATH = arrayOf(StringDecoder.decode("GtFb"), StringDecoder.decode("GtF5"))
