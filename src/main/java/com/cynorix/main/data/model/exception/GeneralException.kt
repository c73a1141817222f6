/*
 * The fallback NetworkException that parseErrorCode returns for any code it does not recognise.
 */
package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

class GeneralException : NetworkException() {
}
