/*
 * Drives the Router across Robolectric activities. Route ids are registered against BaseActivity
 * subclasses, launch starts them for a result from a host, each created activity becomes the
 * current route, and finishAll closes the stack with one ResultData. A session is set and the main
 * looper drained before any routing. The test checks that a route still starting, or already on
 * top, is not launched twice, and that unknown ids throw.
 */
package ar.com.velnorex.modo.sdks.core.router

import android.app.Activity
import android.content.Intent
import ar.com.velnorex.modo.sdks.core.di.KoinManager
import ar.com.velnorex.modo.sdks.core.networking.session.InternalSessionManager
import ar.com.velnorex.modo.sdks.core.router.enums.ResultCode
import ar.com.velnorex.modo.sdks.core.router.enums.ResultType
import ar.com.velnorex.modo.sdks.core.router.models.ResultData
import ar.com.velnorex.modo.sdks.core.startCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Two empty BaseActivity subclasses give the router distinct classes to register. Their names end
 * in RouteActivity, which the intent filter below matches on.
 */
class FirstRouteActivity : BaseActivity()
class SecondRouteActivity : BaseActivity()

@RunWith(RobolectricTestRunner::class)
class RouterTest {
    /**
     * Closes the Koin graph so the next test can call startCore again.
     */
    @After fun tearDown() = KoinManager.close()

    @Test
    fun launchesOncePerRouteKeepsTheStackAndFinishesAllWithTheResult() {
        val koin = startCore()
        koin.get<InternalSessionManager>().set("access", "refresh")
        // Runs whatever the session set posted to the main looper before the router is used.
        ShadowLooper.idleMainLooper()
        val router = koin.get<Router>()
        router.registerRoutes(mapOf("first" to FirstRouteActivity::class.java, "second" to SecondRouteActivity::class.java))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        // The arguments map travels in the intent and is read back by getArguments on the created
        // screen.
        router.launch("first", 7, host, mapOf("amount" to "10", "currency" to "ARS"))
        // The same id is launched again before its activity has been created, so it must not start
        // a second one.
        router.launch("first", 7, host)
        // The intent started for a result carries requestCode 7 from launch.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(7, started.requestCode)
        // Pulls the remaining started intents until nextStartedActivity returns null, which ends
        // the sequence. It keeps only those aimed at a RouteActivity class.
        val routed = generateSequence { shadowOf(host).nextStartedActivity }.filter { it.component?.packageName != null && it.component!!.className.endsWith("RouteActivity") }
        assertEquals("a route still starting is not launched again", 1, routed.count())

        // Creating the activity from the started intent is what makes "first" the current route.
        val first = Robolectric.buildActivity(FirstRouteActivity::class.java, started.intent).setup().get()
        assertEquals("first", router.getCurrentRouteId())
        assertEquals(mapOf("amount" to "10", "currency" to "ARS"), first.getArguments())
        // Launching the id that is already on top, from that same screen, starts nothing.
        router.launch("first", 7, first)
        assertNull("the screen on top is not launched again", shadowOf(first).nextStartedActivity)

        router.launch("second", 8, first)
        // The second route stacks on top of the first and becomes the current route.
        val second = Robolectric.buildActivity(SecondRouteActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
        assertEquals("second", router.getCurrentRouteId())

        val closed = ResultData.sessionClosed()
        // Finishes every routed activity, each with RESULT_CANCELED and this ResultData under
        // EXTRA_RESULT_DATA. Afterwards no current route is left.
        router.finishAll(closed)
        for (activity in listOf(first, second)) {
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
            val result = shadowOf(activity).resultIntent.getParcelableExtra(EXTRA_RESULT_DATA, ResultData::class.java)!!
            assertEquals(ResultCode.SESSION_CLOSED.code, result.code)
            assertEquals(ResultType.ERROR, result.type)
        }
        assertNull(router.getCurrentRouteId())

        // Expects IllegalArgumentException; assertFalse with true fails only if launch returns
        // normally, and its AssertionError is not caught here.
        try {
            router.launch("unknown", 1, host)
            assertFalse("an unregistered route throws", true)
        } catch (expected: IllegalArgumentException) {
        }
    }
}
