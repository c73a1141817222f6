package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.accounts

import app.strings.StringDecoder
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.AccountEntity
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.AccountModel
import ar.com.velnorex.modo.sdks.transporte.features.domain.model.mappers.account.AccountMapper
import ar.com.velnorex.modo.sdks.transporte.features.domain.repository.accounts.AccountsRepository
import ar.com.velnorex.modo.sdks.transporte.main.Account
import ar.com.velnorex.modo.sdks.transporte.utils.MODOTransportHelper

internal class GetSingleAccountUseCaseImpl(
    private val accountsRepository: AccountsRepository,
) : GetSingleAccountUseCase {
    /**
     * Finds the account, rejects it if disabled, then checks for multiple banks across all
     * accounts, enabled or not.
     */
    override suspend operator fun invoke(accountFromParams: Account?, routeId: String): AccountModel {
        val accounts = accountsRepository.getAccounts()

        val localAccount = if (accountFromParams == null) {
            // No me pasaron una cuenta, uso la última cuenta usada
            accounts.firstOrNull { it.isLastUsed } ?: throw CustomException.AccountNotFoundOfflineException()
        } else {
            // Returns null when nothing matches, which becomes AccountNotMatchedException. It may
            // also throw NoAccounts or NoFavorite itself.
            findMatchingAccount(accounts, accountFromParams, routeId)
                ?: throw CustomException.AccountNotMatchedException()
        }

        if (!localAccount.enable) {
            throw CustomException.AccountDisabledException()
        }

        val multiBankUser = isMultiBankUser(accounts)

        // Balance comes only from the passed account, so it is null on the last-used fallback.
        return AccountMapper.toAccountModel(localAccount, accountFromParams?.balance, multiBankUser)
    }

    @Throws(CustomException.NoAccountsException::class, CustomException.NoFavoriteAccountException::class)
    fun findMatchingAccount(
        localAccounts: List<AccountEntity>,
        account: Account,
        routeId: String
    ): AccountEntity? {
        // The first true branch wins. Both MODO branches also require isModoApp(). Otherwise
        // matching falls to the cbuHash branch.
        return when {
            // si me mandaron la cuenta con el accountId desde modo, la busco
            routeId == StringDecoder.decode("GDWZ") && MODOTransportHelper.isModoApp() -> {
                localAccounts.find { it.accountId == account.accountId }
            }
            // Me mandaron la ruta transporte por qr sin cbuHash o sin account id (es modo), uso la cuenta favorita
            routeId == "transport_qr" && MODOTransportHelper.isModoApp() && (account.cbuHash.isEmpty() || account.accountId.isNullOrEmpty()) -> {
                // An empty list gets its own exception, separate from having accounts but no
                // favourite.
                if (localAccounts.isEmpty()) {
                    throw CustomException.NoAccountsException()
                }
                localAccounts.find { it.isFavourite } ?: throw CustomException.NoFavoriteAccountException()
            }
            // Busco por cbuHash y, si vino, también por accountId
            else -> localAccounts.find { it.cbuHash == account.cbuHash && (account.accountId == null || it.accountId == account.accountId) }
        }
    }

    fun isMultiBankUser(accounts: List<AccountEntity>): Boolean {
        // Quiero saber cuántos bancos distintos hay entre las cuentas
        val banksIds = mutableSetOf<String>()

        // Set.add returns false for a repeated bankId, so one account per bank is kept. For
        // example, banks A, A, B give 2 banks, so the result is true.
        val uniqueBanks = accounts.filter { banksIds.add(it.bankId) }

        // Si hay más de un banco, es multibanco
        return uniqueBanks.size > 1
    }
}
