/*
 * Reads, writes and deletes rows of the accounts table. saveAccounts merges a batch in one
 * transaction: it looks up which accountIds already exist, updates those rows and inserts the
 * others.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.AccountEntity

@Dao
internal interface AccountDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(account: AccountEntity)

    @Update
    fun update(account: AccountEntity)

    @Query("SELECT * FROM accounts")
    suspend fun getAccounts(): List<AccountEntity>

    /**
     * Deletes only the row whose accountId matches and leaves every other account in place.
     */
    @Query("DELETE FROM accounts WHERE accountId = :accountId")
    suspend fun setOnlyLastUsed(accountId: String)

    @Query("DELETE FROM accounts")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM accounts WHERE accountId IN (:accountsIds)")
    suspend fun getAccountsToUpdate(accountsIds: List<String>): List<AccountEntity>

    @Transaction
    suspend fun saveAccounts(accounts: List<AccountEntity>) {
        // Returns early on an empty batch, so no lookup runs with an empty IN list.
        if (accounts.isEmpty()) return

        val usersIds = accounts.map { it.accountId }

        val accountsInDatabase: Map<String, AccountEntity> = getAccountsToUpdate(usersIds)
            .associateBy { it.accountId }

        // Example: saving A and B when only A is stored updates A with isSynced set to true and
        // inserts B unchanged.
        accounts.forEach { account ->
            if (accountsInDatabase[account.accountId] != null) {
                update(account.copy(isSynced = true))
            } else {
                insert(account)
            }
        }
    }
}
