package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

/**
 * The exception when the provided encrypted CVV is invalid
 */
class InvalidEncryptedCVV : NetworkException() {
}
