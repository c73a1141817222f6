/*
 * Builds the screen-reader description for a contact row from its name, bank and spoken phone
 * number joined by spaces, and marks the row as a button grouped for traversal.
 */
package ar.com.velnorex.modo.sdks.modo_envios.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.Role

import ar.com.velnorex.modo.sdks.design_system.commons.extensions.parsePhoneNumberForTalkback
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact.Contact

import app.strings.StringDecoder

class ContactTalkbackSemantics(
    private val contact: Contact,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) = with(receiver) {
        // As a traversal group, the row's children are visited together by accessibility services
        // before focus moves on.
        isTraversalGroup = true

        // A missing name or bank is replaced by the same fallback text, so the description always
        // keeps its three space-separated parts.
        val fallback = StringDecoder.decode("GMcj")
        val contactName = contact.deviceFormattedName ?: fallback
        val contactBank = contact.account?.bank?.name ?: fallback

        val description = "$contactName $contactBank ${contact.phoneNumber.parsePhoneNumberForTalkback()}"

        contentDescription = description
        role = Role.Button
    }

}
