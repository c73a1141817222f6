/*
 * Forwards each account operation to AccountDao. saveAccounts clears the table before inserting,
 * so afterwards the stored set is exactly the list passed in.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource

import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.AccountDao
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.AccountEntity

/** Implementación local del DataSource para operaciones de cuentas. */
class AccountLocalDataSourceImpl(
	private val accountDao: AccountDao
) : AccountLocalDataSource {

	override suspend fun getAccounts(): List<AccountEntity> = accountDao.getAccounts()

	override suspend fun saveAccounts(accounts: List<AccountEntity>) {
		// Deleting first drops any account that is absent from the new list. Passing an empty list
		// leaves the table empty.
		accountDao.deleteAll()
		accountDao.saveAccounts(accounts)
	}

	override suspend fun deleteAccounts() {
		accountDao.deleteAll()
	}

	override suspend fun updateLastUsedAccount(accountId: String) {
		accountDao.setOnlyLastUsed(accountId)
	}
}
