/*
 * Hosts the challenge screen as a BaseActivity. Its create, resume, pause and destroy callbacks
 * each notify ActivityLifecycleHelper first and then call the superclass method.
 */
package ar.com.velnorex.modo.sdks.challenge.main

import android.os.Bundle

import ar.com.velnorex.modo.sdks.core.router.BaseActivity

import app.core.ActivityLifecycleHelper

internal class ChallengeActivity : BaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreate(this, savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroy(this)
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleHelper.onActivityResume(this)
        super.onResume()
    }
}
