package ar.com.velnorex.modo.sdks.transporte.features.domain.usecase.transport_certs

import ar.com.velnorex.modo.sdks.transporte.features.data.remote.service.CustomException
import ar.com.velnorex.modo.sdks.transporte.utils.getRemainingTimeInMillis
import app.strings.StringDecoder

/**
 * Use case to get the time left from the certificate.
 */
class GetTimeLeftFromCertUseCaseImpl : GetTimeLeftFromCertUseCase {
    override fun invoke(expirationTimeInHex: String): String {
        val remainingTimeInMillis = getRemainingTimeInMillis(expirationTimeInHex)
        val oneMinuteMillis = 60000L

        // Zero or negative remaining time falls through to the else branch and throws
        // CertificateExpiredException.
        return if (remainingTimeInMillis in 1..oneMinuteMillis) {
            // de 1 a 60.000 <- menos de x milisegundos (1 minuto)
            StringDecoder.decode("GMtG")
        } else if (remainingTimeInMillis > oneMinuteMillis) {
            // desde 60.001 millis  <- a partir de x milisegundo + 1 (1 minuto y 1 milisegundo)
            val remainingTimeInMinutes = remainingTimeInMillis / oneMinuteMillis
            val minutesPerDay = 24 * 60L // Minutes in a single day
            val minutesPerHour = 60L // Minutes in a single hour

            // Calculating days, hours, and remaining minutes
            val days = remainingTimeInMinutes / minutesPerDay
            // Integer division truncates each unit. For example, 90,061,000 ms is 1501 minutes,
            // which gives 1 day, 1 hour and 1 minute.
            val remainingHours = (remainingTimeInMinutes % minutesPerDay) / minutesPerHour
            val remainingMinutes = remainingTimeInMinutes % minutesPerHour

            // Zero-valued units are left out. Leftover milliseconds under one minute are dropped,
            // so 60,001 ms shows only one minute.
            val timeLeftParts = mutableListOf<String>()

            if (days > 0) {
                timeLeftParts.add("$days${StringDecoder.decode("GMtT")}")
            }
            if (remainingHours > 0) {
                timeLeftParts.add("$remainingHours${StringDecoder.decode("GMtu")}")
            }
            if (remainingMinutes > 0) {
                timeLeftParts.add("$remainingMinutes${StringDecoder.decode("GMtZ")}")
            }

            timeLeftParts.joinToString(StringDecoder.decode("GMtm"))
        } else {
            throw CustomException.CertificateExpiredException()
        }
    }
}
