package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

/**
 * The exception when try to cancel a request that is already cancelled
 */
class AlreadyCanceledException : NetworkException() {
}
