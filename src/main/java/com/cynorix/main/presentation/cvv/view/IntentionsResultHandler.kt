/*
 * Forwards each payment intentions result to the fragment's processIntentions, so it can be
 * registered as a plain function.
 */
package com.cynorix.main.presentation.cvv.view

import com.cynorix.main.data.model.response.ResponseResult

class IntentionsResultHandler(private val fragment: CVVFragment) : ((ResponseResult<*>) -> Unit) {
    override fun invoke(result: ResponseResult<*>) {
        fragment.processIntentions(result)
    }
}
