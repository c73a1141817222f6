/*
 * Hosts the React Native root component and reports each lifecycle event to
 * ActivityLifecycleHelper before the framework handles it. It also broadcasts every configuration
 * change to other receivers.
 */
package com.velnorex.modo

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import app.core.ActivityLifecycleHelper
import app.strings.StringDecoder
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.zoontek.rnbootsplash.RNBootSplash

class MainActivity : ReactActivity() {

    override fun getMainComponentName(): String = StringDecoder.decode("GRlt")

    /**
     * The delegate reuses the component name above and turns Fabric on only when the
     * new-architecture entry point reports it as enabled.
     */
    override fun createReactActivityDelegate(): ReactActivityDelegate =
        DefaultReactActivityDelegate(this, mainComponentName, DefaultNewArchitectureEntryPoint.fabricEnabled)
    override fun onResume() {
        ActivityLifecycleHelper.onActivityResumed(this)
        super.onResume()
    }

    override fun onPause() {
        ActivityLifecycleHelper.onActivityPaused(this)
        super.onPause()
    }

    override fun onDestroy() {
        ActivityLifecycleHelper.onActivityDestroyed(this)
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        val ID = StringDecoder.decode("GRlG")
        super.onConfigurationChanged(newConfig)

        // The new Configuration goes into the intent as an extra under the decoded key, so
        // receivers registered for this action can read it back from that key.
        val intent = Intent(StringDecoder.decode("GRlT"))
        intent.putExtra(ID, newConfig)
        this.sendBroadcast(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityLifecycleHelper.onActivityCreated(this, savedInstanceState)
        // The boot splash is set up before super.onCreate. Passing null means the Activity
        // restores no saved instance state.
        RNBootSplash.init(this,R.style.BootTheme)
        super.onCreate(null)
    }
}
