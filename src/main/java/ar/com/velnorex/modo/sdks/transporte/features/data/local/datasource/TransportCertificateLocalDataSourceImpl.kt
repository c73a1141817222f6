/*
 * Wraps TransportCertificatesDao and turns its counts and row ids into outcomes. Each delete
 * method throws when no row was removed, and saveCertificate throws when the insert returns id 0.
 * saveAllCertificates logs its failures instead of throwing them. Reads return the DAO lists as
 * they come. Certificates arrive as SignedCertificate and are converted with toEntity before they
 * are stored.
 */
package ar.com.velnorex.modo.sdks.transporte.features.data.local.datasource

import android.util.Log
import ar.com.velnorex.modo.sdks.transporte.features.data.local.dao.TransportCertificatesDao
import ar.com.velnorex.modo.sdks.transporte.features.data.local.model.LocalSignedCertificateEntity
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs.SignedCertificate
import ar.com.velnorex.modo.sdks.transporte.features.data.remote.model.transport_certs.toEntity
import app.strings.StringDecoder

/**
 * Implementación de [TransportCertificateLocalDataSource] que interactúa con la base de datos local
 * usando [TransportCertificatesDao].
 *
 * @param transportCertificatesDao DAO para operaciones de certificados de transporte.
 */
class TransportCertificateLocalDataSourceImpl(
	private val transportCertificatesDao: TransportCertificatesDao
) : TransportCertificateLocalDataSource {

	override suspend fun deleteAllCertificate() {
		val deleteAllCertificate = transportCertificatesDao.deleteAllCertificate()
		// A count of 0 means nothing was removed, so calling this on an already empty table
		// throws.
		if(deleteAllCertificate == 0 )
			throw Exception(StringDecoder.decode("Gj1G"))
	}

	override suspend fun deleteCertificate(accountId: String, flag: String) {
		val deleteCertificate = transportCertificatesDao.deleteCertificate(accountId, flag)
		// Throws when no row matched both accountId and flag.
		if(deleteCertificate == 0 )
			throw Exception(StringDecoder.decode("Gj1u"))
	}

	override suspend fun deleteCertificatesByAccountId(accountId: String) {
		val deleteCertificates = transportCertificatesDao.deleteCertificates(accountId)
		if(deleteCertificates == 0 )
			throw Exception(StringDecoder.decode("Gj1m"))
	}

	override suspend fun getAllCertificates(): List<LocalSignedCertificateEntity> {
		return transportCertificatesDao.getAllCertificates()
	}

	override suspend fun getCertificatesByAccount(accountId: String): List<LocalSignedCertificateEntity> {
		return transportCertificatesDao.getCertificates(accountId)
	}

	/**
	 * Any exception here, including the size and id check below, is caught and only logged, so the
	 * call returns normally even when saving fails. For example, 3 certificates with results [5,
	 * 0, 7] are logged, not thrown.
	 */
	override fun saveAllCertificates(certificates: List<SignedCertificate>) {
		try {
			val list = certificates.map { it.toEntity() }
			val saveAllResults = transportCertificatesDao.saveAllCertificates(list)
			// Un id 0 o una cantidad distinta de resultados indica que algún certificado no se guardó
			if(certificates.size != saveAllResults.size || saveAllResults.any { it == 0L }){
				throw Exception("Error saving some or all certificates")
			}
		}catch (e: Exception){
			Log.e(StringDecoder.decode("Gj1E"), e.toString())
		}
	}

	override fun saveCertificate(certificate: SignedCertificate) {
		val saveCertificateResult =
			transportCertificatesDao.saveCertificate(certificate.toEntity())
		// An id of 0 is taken as an insert that did not happen.
		if (saveCertificateResult == 0L) {
			throw Exception(StringDecoder.decode("Gj1M"))
		}
	}

}
