/*
 * A NetworkException without fields; parseErrorCode creates it, and getInternalCodeFromException
 * maps it to its code.
 */
package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

class UserDailyLimitExceededException : NetworkException() {
}
