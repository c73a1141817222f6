package ar.com.velnorex.modo.sdks.transporte.extensions

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * Función de extensión genérica para NavController que permite pasar cualquier par [Bundle]
 * junto con una ruta de destino.
 * Si la ruta no se encuentra en el grafo de navegación, no se navega.
 *
 * @param route ruta de destino compatible con Compose Navigation
 * @param args  Bundle compatible con Compose Navigation que encapsula los argumentos
 * que se pasarán a la navegación
 * @param navOptions Nuevas opciones de navegación que se aplicarán a la próxima navegación (opcional)
 * @param navigatorExtras  Extras de que se aplicarán a la navegación (opcional)
 */
fun NavController.navigate(
    route: String,
    args: Bundle,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    // An unknown route gives a null id, and the call then returns without navigating or throwing.
    val destinationNodeId = graph.findNode(route)?.id
    if (destinationNodeId != null) {
        // Navigating by node id is what lets a Bundle be passed; the route-string overload does
        // not accept one.
        navigate(destinationNodeId, args, navOptions, navigatorExtras)
    }
}
