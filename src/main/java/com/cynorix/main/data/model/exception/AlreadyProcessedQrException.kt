package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

/**
 * The exception when the QR was already processed
 */
class AlreadyProcessedQrException : NetworkException() {
}
