package ar.com.velnorex.modo.sdks.modo_feed.lambdas

import android.content.Context
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * `TextButton` que ejecuta `onClick` y muestra el contenido dependiente del
 * `Context`.
 */
internal class TextButtonComposable(private val onClick: () -> Unit, private val context: Context) {
    @Composable
    operator fun invoke() {
        // The click callback and the content are independent, and EvaluateNavigationAction
        // receives only the Context.
        TextButton(onClick = onClick) {
            EvaluateNavigationAction(context)
        }
    }
}
