package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

/**
 * The exception when an invalid annulment operation is requested
 */
class InvalidOperationTypeErrorMessageAnnulmentException : NetworkException() {
}
