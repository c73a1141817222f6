package ar.com.velnorex.modo.sdks.design_system.badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ar.com.velnorex.modo.sdks.design_system.components.badgenotification.BadgeNotification
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider

/**
 * Vuelve a invocar el componente [BadgeNotification] con los argumentos capturados al recomponer.
 *
 * @property count Número a mostrar en el badge.
 * @property label Texto descriptivo opcional del badge.
 * @property backgroundColor Color de fondo del badge.
 * @property textColor Color del texto del badge.
 * @property themeProvider Sistema de temas para obtener configuraciones visuales.
 * @property changedFlags Banderas de cambios de Compose.
 * @property defaultFlags Máscara de parámetros por defecto de Compose.
 */
internal class BadgeNotificationContent(
    private val count: Int?,
    private val label: String?,
    private val backgroundColor: Color?,
    private val textColor: Color?,
    private val themeProvider: ThemeProvider,
    private val changedFlags: Int,
    private val defaultFlags: Int
) {
    /**
     * Each call redraws the badge with the values captured at construction. A new count or new
     * colors need a new instance.
     */
    @Composable
    operator fun invoke() {
        // count, label and both colors may be null and are passed through as they are.
        // BadgeNotification decides what a null value shows.
        BadgeNotification(count = count, label = label,bgColor = backgroundColor,textColor = textColor,themeProvider = themeProvider)
    }
}
