/*
 * A NetworkException without fields; parseErrorCode can return it, and
 * getInternalCodeFromException can convert it.
 */
package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

class NotFoundCvvException : NetworkException() {
}
