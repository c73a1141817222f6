/*
 * Parcelable value holding a transfer reason's code and label, with its own text form.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.transferreason

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ar.com.velnorex.modo.sdks.modo_envios.util.StringAppender

import app.strings.StringDecoder

@Parcelize
data class TransferReason(
    val code: String,
    val label: String
) : Parcelable {
    /**
     * The code sits between two decoded pieces, then StringAppender.appendAndClose receives the
     * builder, the label and ')'.
     */
    override fun toString(): String = StringAppender.appendAndClose(
        StringBuilder(StringDecoder.decode("GTkm")).append(code).append(StringDecoder.decode("GTkj")),
        label,
        ')'
    )
}
