/*
 * Composable object invoked like a function that draws the ic_back drawable as a black Icon, with
 * a decoded content description for accessibility.
 */
package ar.com.velnorex.modo.sdks.core.webview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import ar.com.velnorex.modo.sdks.core.R

import app.strings.StringDecoder

object BackIconLambda {
    @Composable
    operator fun invoke(
        buttonScope: RowScope
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = StringDecoder.decode("t7Y"),
            tint = Color.Black
        )
    }
}
