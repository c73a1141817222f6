/*
 * Holds the nickname screen's UI snapshot, which the view model replaces with copies inside its
 * state flow updates.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.presentation.screens.nickname

import app.strings.StringDecoder

data class NickNameState(
    var isLoading: Boolean,
    var isValidNickName: Boolean,
    val contactId: String = StringDecoder.decode("Gmzz"),
    var nickname: String = StringDecoder.decode("Gmzz"),
    var errorText: String? = null
)
