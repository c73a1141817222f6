/*
 * A plain NetworkException; both mapping functions in ExceptionParser have a branch for it.
 */
package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

class InvalidOperationTypeException : NetworkException() {
}
