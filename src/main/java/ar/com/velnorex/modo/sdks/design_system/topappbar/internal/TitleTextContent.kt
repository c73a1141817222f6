/*
 * Shows a single-line title, vertically centred and start-aligned in a row that fills the
 * available height, styled with the theme's h2Regular typography.
 */
package ar.com.velnorex.modo.sdks.design_system.topappbar.internal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import app.strings.StringDecoder

@Composable
fun TitleTextContent(themeProvider: ThemeProvider) {
    Row(
        modifier = Modifier.fillMaxHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title is not a parameter; it is always the result of passing the same constant to
        // StringDecoder.decode at composition.
        Text(text = StringDecoder.decode("GZDu"), maxLines = 1, style = themeProvider.typography.h2Regular)
    }
}
