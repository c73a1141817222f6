package ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource

import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.AccountEntity

/**
 * Interfaz que define las operaciones de acceso a datos locales de las cuentas almacenadas
 * en la base de datos local.
 */
interface AccountLocalDataSource {

	/**
	 * Obtiene todas las cuentas almacenadas localmente.
	 *
	 * @return Lista de [AccountEntity] con las cuentas guardadas.
	 */
	suspend fun getAccounts(): List<AccountEntity>

	/**
	 * Guarda una lista de cuentas en la base de datos local, reemplazando las existentes.
	 *
	 * @param accounts Lista de cuentas a guardar.
	 */
	suspend fun saveAccounts(accounts: List<AccountEntity>)

	/**
	 * Elimina todas las cuentas almacenadas localmente.
	 */
	suspend fun deleteAccounts()

	/**
	 * Actualiza la última cuenta utilizada dado su ID.
	 *
	 * @param accountId ID de la cuenta a marcar como usada.
	 */
	suspend fun updateLastUsedAccount(accountId: String)
}
