package ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.repository

import android.content.ContentResolver
import android.provider.ContactsContract

import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.repository.ValidatedDeviceContactsDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.datasource.utils.ServiceErrorHelper
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact.DeviceContactEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.entities.contact.toLocalEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.datasource.ContactsLocalDataSource
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.ContactLocalEntity
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.data.local.entity.PrimaryKeyPair
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.models.ApiResult
import ar.com.velnorex.modo.sdks.modo_envios.features.modo_envios.domain.repositories.home.ValidatedDeviceContactsRepository
import app.strings.StringDecoder

internal class ValidatedDeviceContactsRepositoryImpl(
    private val validatedDeviceContactsDataSource: ValidatedDeviceContactsDataSource,
    private val contactsLocalDatasource: ContactsLocalDataSource,
    private val contentResolver: ContentResolver
) : ValidatedDeviceContactsRepository {
    /**
     * Collects every entity stored by fetchRemoteValidatedContacts since the last
     * cleanupAfterBatchSync. It defines which local rows survive the pruning there.
     */
    private val syncedContacts = mutableSetOf<ContactLocalEntity>()

    override suspend fun fetchRemoteValidatedContacts(deviceContacts: List<DeviceContactEntity>): ApiResult<Boolean> {
        val logTag = StringDecoder.decode("GT4n")
        return try {
            val response = validatedDeviceContactsDataSource.fetchValidatedContacts(
                deviceContacts = deviceContacts
            )
            if (response.isSuccessful) {
                // A 2xx response without a body still returns Success(true), but it stores nothing
                // and adds nothing to syncedContacts.
                response.body()?.let { responseBody ->
                    val validatedDeviceContacts = responseBody.toLocalEntity()
                    contactsLocalDatasource.insertContacts(contacts = validatedDeviceContacts)
                    syncedContacts.addAll(elements = validatedDeviceContacts)
                }
                ApiResult.Success(true)
            } else {
                val throwable = ServiceErrorHelper.parse(
                    throwable = Throwable(response.errorBody()?.string()),
                    logTag = logTag
                )
                ApiResult.Error(throwable.toDomain())
            }
        } catch (exception: Exception) {
            ApiResult.Error(ServiceErrorHelper.parse(exception, logTag).toDomain())
        }
    }

    /**
     * Emits one entity per distinct phone number, so a contact with two numbers yields two entries
     * with the same names. Only contacts with at least one phone number appear. Contacts without a
     * name row get the fallback name.
     */
    override suspend fun getDeviceContacts(): List<DeviceContactEntity> {
        val deviceContacts = mutableListOf<DeviceContactEntity>()

        val nameMap = getContactNames()
        val phoneMap: Map<String, List<String>> = getContactPhoneNumbers()

        phoneMap.forEach { (contactId, phoneNumbers) ->
            val names = nameMap[contactId]
            val firstName = names?.first ?: StringDecoder.decode("GT4P")
            val lastName = names?.second ?: StringDecoder.decode("GT4P")

            phoneNumbers.forEach { phone ->
                deviceContacts.add(
                    DeviceContactEntity(
                        name = firstName,
                        surname = lastName,
                        phoneNumber = phone
                    )
                )
            }
        }

        return deviceContacts
    }

    override suspend fun getLocalValidatedContacts(): List<ContactLocalEntity> {
        return contactsLocalDatasource.getContacts()
    }

    /**
     * Deletes stored contacts whose key was not synced in any batch since the last cleanup. For
     * example, stored {A, B, C} and synced {A, C} deletes B. When nothing was synced, it returns
     * before touching the table, so a run with no stored batches keeps every row.
     */
    override suspend fun cleanupAfterBatchSync() {
        if (syncedContacts.isEmpty()) return

        val syncedKeys = syncedContacts
            .map { PrimaryKeyPair(phoneNumber = it.phoneNumber, deviceFormattedName = it.deviceFormattedName) }
            .toSet()

        val stored = contactsLocalDatasource.getAllPrimaryKeys()
        val deleted = stored - syncedKeys
        if (deleted.isEmpty()) {
            syncedContacts.clear()
            return
        }

        // Keys whose row can no longer be found are dropped by mapNotNull.
        val entitiesToDelete = deleted.mapNotNull {
            contactsLocalDatasource.getContactByPrimaryKey(
                phoneNumber = it.phoneNumber,
                deviceFormattedName = it.deviceFormattedName
            )
        }
        contactsLocalDatasource.deleteContacts(contacts = entitiesToDelete)

        syncedContacts.clear()
    }

    /**
     * If a contact has several name rows, the last one read overwrites the earlier ones.
     */
    private fun getContactNames(): Map<String, Pair<String, String>> {
        val contactNames = mutableMapOf<String, Pair<String, String>>()

        val idColumn = StringDecoder.decode("GT4y")
        val firstNameColumn = StringDecoder.decode("GT4F")
        val lastNameColumn = StringDecoder.decode("GT4X")
        val projection = arrayOf(
            idColumn, firstNameColumn, lastNameColumn
        )
        val selection = StringDecoder.decode("GT43")
        val selectionArgs = arrayOf(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)

        contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        )?.use { cursor ->
            val idIndex = cursor.getColumnIndex(idColumn)
            val firstNameIndex = cursor.getColumnIndex(firstNameColumn)
            val lastNameIndex = cursor.getColumnIndex(lastNameColumn)

            while (cursor.moveToNext()) {
                val contactId = cursor.getString(idIndex)
                val firstName = cursor.getString(firstNameIndex)
                val lastName = cursor.getString(lastNameIndex)

                contactNames[contactId!!] = Pair(firstName, lastName)
            }
        }
        return contactNames
    }

    private fun getContactPhoneNumbers(): Map<String, List<String>> {
        val phoneNumbers = mutableMapOf<String, MutableList<String>>()

        val idColumn = StringDecoder.decode("GT4O")
        val numberColumn = StringDecoder.decode("GT4p")

        val projection = arrayOf(idColumn, numberColumn)

        contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            null,
            null,
            null
        )?.use { cursor ->
            val idIndex = cursor.getColumnIndex(idColumn)
            val numberIndex = cursor.getColumnIndex(numberColumn)

            // If either column is missing, the result is an empty map, and getDeviceContacts then
            // returns an empty list.
            if (idIndex == -1 || numberIndex == -1) return@use

            while (cursor.moveToNext()) {
                val contactId = cursor.getString(idIndex)
                val originalNumber = cursor.getString(numberIndex)

                // Rows without an id or a number are skipped rather than stored as empty entries.
                if (contactId == null || originalNumber == null) continue

                // Keep only digits and the plus sign
                val number = originalNumber.replace("[^\\d+]".toRegex(), "")

                // Duplicates are checked after stripping, so "+1 555-0100" and "+15550100" on the
                // same contact count as one number.
                val list = phoneNumbers.getOrPut(contactId) { mutableListOf() }
                if (!list.contains(number)) {
                    list.add(number)
                }
            }
        }
        return phoneNumbers
    }

    internal companion object {
        private val TAG = StringDecoder.decode("GT4H")
    }
}
