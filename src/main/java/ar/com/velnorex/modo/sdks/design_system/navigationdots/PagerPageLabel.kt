/*
 * Composable page body for a pager that shows a large label for the page index near the bottom
 * edge, centred horizontally. It fills the page and leaves 24dp of bottom padding.
 */
package ar.com.velnorex.modo.sdks.design_system.navigationdots

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.strings.StringDecoder

internal val PagerPageLabel: @Composable PagerScope.(Int) -> Unit = { page ->
    Column(
        modifier = Modifier.fillMaxSize().padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The page number is joined to the decoded prefix by string concatenation, so page 3 shows
        // the prefix followed directly by "3", with no separator added.
        Text(
            text = StringDecoder.decode("GZ0d") + page,
            fontSize = 32.sp
        )
    }
}
