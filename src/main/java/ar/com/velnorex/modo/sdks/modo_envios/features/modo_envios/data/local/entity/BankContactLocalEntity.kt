/*
 * Room row for one cached bank contact, keyed by id. The nested account object is not a column
 * type, so it relies on the database's converters.
 */
package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The table name must match BANK_CONTACT_TABLE in BankContactDao.
 */
@Entity(tableName = "bank_contacts")
data class BankContactLocalEntity(
    @SerializedName("id")
    @PrimaryKey
    val id: String,
    @SerializedName("userFormattedName")
    val userFormattedName: String,
    @SerializedName("userInitials")
    val userInitials: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("account")
    val account: BankContactAccountLocalEntity,
)
