/*
 * Lays out the feed's UI shell. Navigation creates a nav controller, takes a ThemeProvider from
 * Koin and creates a navbar state. It then renders a Scaffold whose top bar and body both receive
 * that same state, controller and provider. Header draws the navbar content inside a responsive
 * container and needs the hosting activity from the composition context.
 */
package ar.com.velnorex.modo.sdks.modo_feed.features.navigation

import androidx.compose.foundation.background
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import ar.com.velnorex.modo.sdks.design_system.components.responsivecontainer.ResponsiveContainer
import ar.com.velnorex.modo.sdks.design_system.components.transparentstatusbar.TransparentStatusBar
import ar.com.velnorex.modo.sdks.design_system.themeprovider.ThemeProvider
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.MiddleContent
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.NavBarTextMiddleContent
import ar.com.velnorex.modo.sdks.modo_feed.features.domain.model.Navbar
import ar.com.velnorex.modo.sdks.modo_feed.inject.NavHostContent
import ar.com.velnorex.modo.sdks.modo_feed.inject.NavbarContent
import ar.com.velnorex.modo.sdks.modo_feed.inject.NavbarHost
import ar.com.velnorex.modo.sdks.modo_feed.main.FeedMODOActivity

import app.strings.StringDecoder

import org.koin.androidx.compose.get

/**
 * Feed's header
 */
@Composable
internal fun Header(
  controller: NavHostController,
  navbar: Navbar,
  provider: ThemeProvider = get(),
) {
  // Header works only when composed inside a FeedMODOActivity. With any other LocalContext, this
  // cast throws a ClassCastException.
  val feedMODOActivity = LocalContext.current as FeedMODOActivity
  ResponsiveContainer(background = provider.colors.backgroundLight) {
    NavbarContent(provider = provider,
                  navbar = navbar,
                  feedMODOActivity = feedMODOActivity,
                  controller = controller)
  }
}

/**
 * This Composable wraps all the NavHost.
 */
@Composable
internal fun Navigation(
  params: Map<String, Any>,
  startDestination: String = NavigationRoutes.FeedScreenRoute.route,
) {
  // rememberNavController keeps the same controller across recompositions, so the top bar and the
  // host below stay bound to one back stack.
  val controller = rememberNavController()
  val provider: ThemeProvider = get()

  // The navbar state is created only once while this composable stays in the composition. Its
  // initial title fills both the text and the text middle content, and the same MutableState
  // instance is handed to both the top bar and the host.
  val navbar = remember {
    val title = StringDecoder.decode("GELu")
    mutableStateOf(Navbar(middleContent = MiddleContent(
      text = title,
      textMiddleContent = NavBarTextMiddleContent(title))))
  }

  // remember with no keys keeps the first map it sees. A different params map passed on a later
  // recomposition is not picked up.
  val mutableParams = remember { params }
  TransparentStatusBar(provider.colors.backgroundLight)

  Scaffold(
    modifier = Modifier.background(provider.colors.backgroundLight),
    topBar = {
      NavbarHost(state = navbar, controller = controller, provider = provider)
    }, containerColor = provider.colors.backgroundLight) {
    NavHostContent(controller = controller,
                   startDestination = startDestination,
                   navbar = navbar,
                   provider = provider,
                   params = mutableParams)
  }
}
