package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs

/**
 * Use case to delete the transport certificates of an account.
 */
interface DeleteTransportCertsByAccountUseCase {
    /**
     * Deletes the transport certificates of an account, returns false if the deletion failed.
     */
    suspend operator fun invoke(accountId: String): Boolean
}
