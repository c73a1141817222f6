/*
 * Handles a WebViewActivity result. It logs the result and maps its data through the activity's
 * resultDataMapper. It passes the result to handleActionRequired only when the mapping yields a
 * value; otherwise it logs an error.
 */
package ar.com.velnorex.modo.sdk.continuation

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import ar.com.velnorex.modo.sdk.main.WebViewActivity

import app.strings.StringDecoder

class WebViewActivityResultCallback(val activity: WebViewActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val resultData = result.toString()
        // One decoded tag is shared by both info logs.
        val tag = StringDecoder.decode("tDG")
        activity.getLogger().info(tag, resultData)
        val response = activity.resultDataMapper.mapResultData(result.getData())
        if (response != null) {
            activity.getLogger().info(tag, response.toString())
            activity.handleActionRequired(result)
        } else {
            activity.getLogger().error(
                StringDecoder.decode("tDT"),
                StringDecoder.decode("tDu")
            )
        }
    }
}
