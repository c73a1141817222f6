package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

/**
 * The exception when the Loan creation is not successful
 */
class LoanCreationFailedException : NetworkException() {
}
