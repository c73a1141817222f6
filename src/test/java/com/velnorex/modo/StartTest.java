package com.velnorex.modo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.Lifecycle;

import app.AppContext;
import app.core.NativeBridge;
import app.strings.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A1: the application comes up through AppInitializer and MainActivity reaches the front. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void applicationStartsAndMainActivityResumes() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof MainApplication);
        // AppInitializer runs once per process; Robolectric's later tests keep the first application.
        assertTrue(AppContext.get() instanceof MainApplication);
        assertTrue(NativeBridge.isReady());
        assertNotEquals(StringDecoder.decode("GRlM"), StringDecoder.decode("GRlt"));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
        assertEquals(StringDecoder.decode("GRlt"), activity.getMainComponentName());
    }
}
