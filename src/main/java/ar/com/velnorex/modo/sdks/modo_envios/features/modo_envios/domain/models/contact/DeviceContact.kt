/*
 * Represents an address book entry with an id, optional first and last names and a phone number.
 * Unlike the other contact types here it is not Parcelable. Equality and hashing cover all four
 * fields, and toString joins them with labels from StringDecoder.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.contact

import app.strings.StringDecoder

data class DeviceContact(val id: String, val firstName: String?, val lastName: String?, val phoneNumber: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceContact) return false

        if (id != other.id) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        return phoneNumber == other.phoneNumber
    }

    /**
     * Each null name contributes 0, and the fields are combined in the same order as equals with
     * the 31 multiplier.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + phoneNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode("GT7P") + id +
            StringDecoder.decode("GT7l") + firstName +
            StringDecoder.decode("GT72") + lastName +
            StringDecoder.decode("GT74") + phoneNumber +
            ")"
    }
}
