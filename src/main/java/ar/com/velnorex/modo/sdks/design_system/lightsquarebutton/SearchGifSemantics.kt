package ar.com.velnorex.modo.sdks.design_system.lightsquarebutton

import android.content.Context

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

import ar.com.velnorex.modo.sdks.design_system.R

/**
 * Aplica el contenido de accesibilidad del botón de búsqueda de GIF.
 *
 * La clase inyecta la descripción semántica con el término buscado y el rol de botón para lectores
 * de pantalla.
 */
internal class SearchGifSemantics(
    private val context: Context,
    private val searchTerm: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // The search term fills the format argument of the string resource, so the spoken
        // description names what is being searched.
        receiver.contentDescription = context.getString(
            R.string.search_gif_content_description,
            searchTerm
        )
        // The button role makes screen readers announce the element as actionable.
        receiver.role = Role.Button
    }
}
