/*
 * Lets Room store the two account entity types as JSON text columns, serializing them with Gson on
 * write and parsing them back on read.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local

import androidx.room.TypeConverter

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.BankContactAccountLocalEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.ContactAccountInfoLocalEntity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {
    /**
     * A single Gson per Converters instance serves all four conversions.
     */
    private val gson = Gson()

    @TypeConverter
    fun fromAccount(account: ContactAccountInfoLocalEntity?): String? {
        // A null account becomes a null column value rather than the JSON text null, and toAccount
        // turns a null column back into null, so absence survives the round trip.
        return account?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun fromBankAccount(bankAccount: BankContactAccountLocalEntity?): String? {
        return bankAccount?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun toAccount(accountJson: String?): ContactAccountInfoLocalEntity? {
        return accountJson?.let {
            // The anonymous TypeToken passes the concrete class to Gson. Malformed JSON makes
            // fromJson throw rather than return null.
            gson.fromJson<ContactAccountInfoLocalEntity>(it, object : TypeToken<ContactAccountInfoLocalEntity>() {}.type)
        }
    }

    @TypeConverter
    fun toBankAccount(bankAccountJson: String?): BankContactAccountLocalEntity? {
        return bankAccountJson?.let {
            gson.fromJson<BankContactAccountLocalEntity>(it, object : TypeToken<BankContactAccountLocalEntity>() {}.type)
        }
    }
}
