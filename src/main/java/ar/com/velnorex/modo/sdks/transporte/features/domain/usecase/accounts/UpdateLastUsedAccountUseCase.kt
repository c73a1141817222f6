/*
 * Contract that marks an account, by its id, as the last one used.
 */
package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.accounts

internal interface UpdateLastUsedAccountUseCase {
    suspend operator fun invoke(accountId: String)
}
