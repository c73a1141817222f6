/*
 * A NetworkException with no fields; both ExceptionParser functions map it explicitly, in each
 * direction.
 */
package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

class TimeOutException : NetworkException() {
}
