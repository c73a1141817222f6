/*
 * FtuModalEntity pairs a user id with a first-time flag. It has no serialization annotations, and
 * both fields take part in equality and the hash.
 */
package com.cynorix.main.data.model.scratchandwin

import app.strings.StringDecoder

data class FtuModalEntity(val userId: String, val isFirstTimeFtu: Boolean) {

    override fun toString(): String {
        return StringBuilder(StringDecoder.decode("Gz9t")).append(userId).append(StringDecoder.decode("Gz9G")).append(isFirstTimeFtu).append(')').toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FtuModalEntity) return false

        if (userId != other.userId) return false
        if (isFirstTimeFtu != other.isFirstTimeFtu) return false

        return true
    }

    override fun hashCode(): Int {
        // With a userId hash of h, the result is 31*h + 1 when the flag is true and 31*h when it
        // is false.
        var result = userId.hashCode()
        // The flag contributes 1 or 0 to the hash
        result = 31 * result + (if (isFirstTimeFtu) 1 else 0)
        return result
    }
}
