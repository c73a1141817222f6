package com.obtalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.facebook.react.PackageList;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.modules.core.RecordingDeviceEventEmitter;
import com.facebook.react.uimanager.ThemedReactContext;
import com.fenvatro.RNSound.SoundModule;
import com.fenvatro.RNSound.SoundPackage;
import com.oblador.performance.NativeRNPerformanceManagerSpec;
import com.oblador.performance.RNPerformancePackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

/** O6: the scratch view, the sound module and the performance module, reached through the app's PackageList. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmallModulesTest {
    private final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());

    @SuppressWarnings("unchecked")
    private <T extends ReactPackage> T find(Class<T> type) {
        for (ReactPackage p : new PackageList(null).getPackages())
            if (type.isInstance(p))
                return (T) p;
        throw new AssertionError(type + " is not in PackageList");
    }

    private static void touch(ObtaLiaViewManager.ScratchView view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        view.onTouchEvent(e);
        e.recycle();
    }

    @Test
    public void scratchViewSendsDoneOnceEnoughIsScratched() {
        ObtaLiaViewManager manager = (ObtaLiaViewManager) find(ObtaLiaPackage.class).createViewManagers(context).get(0);
        ObtaLiaViewManager.ScratchView view = manager.createView(new ThemedReactContext(context, context));
        WritableMap props = Arguments.createMap();
        props.putDouble("threshold", 60);
        props.putDouble("brushSize", 40);
        manager.updateProperties(view, props);
        view.measure(100, 100);
        view.layout(0, 0, 100, 100);

        RecordingDeviceEventEmitter events = (RecordingDeviceEventEmitter) context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        touch(view, MotionEvent.ACTION_DOWN, 0, 20);
        touch(view, MotionEvent.ACTION_MOVE, 100, 20);
        touch(view, MotionEvent.ACTION_UP, 100, 20);
        assertFalse(view.isDone());
        assertTrue(events.getEvents("onScratchDone").isEmpty());
        for (int y : new int[]{50, 80, 100}) {
            touch(view, MotionEvent.ACTION_DOWN, 0, y);
            touch(view, MotionEvent.ACTION_MOVE, 100, y);
            touch(view, MotionEvent.ACTION_UP, 100, y);
        }
        assertTrue(view.isDone());
        assertEquals(1, events.getEvents("onScratchDone").size());
    }

    @Test
    public void soundModulePreparesAndPlaysARawSound() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        SoundModule sound = (SoundModule) find(SoundPackage.class).getModule(StringDecoder.decode("GI3h"), context);
        List<Object[]> answers = new ArrayList<>();
        sound.prepare("correct", 1.0, null, args -> answers.add(args));
        assertNull(answers.get(0)[0]);
        assertEquals(1.5, ((ReadableMap) answers.get(0)[1]).getDouble("duration"), 0.001);
        sound.play(1.0, args -> answers.add(args));
        sound.getCurrentTime(1.0, args -> answers.add(args));
        assertEquals(true, answers.get(1)[1]);

        sound.prepare("no_such_sound", 2.0, null, args -> answers.add(args));
        assertNotNull(answers.get(2)[0]);
    }

    @Test
    public void performanceMarksWaitForTheFirstListener() {
        NativeRNPerformanceManagerSpec performance = (NativeRNPerformanceManagerSpec) find(RNPerformancePackage.class)
                .getModule(NativeRNPerformanceManagerSpec.NAME, context);
        RecordingDeviceEventEmitter events = (RecordingDeviceEventEmitter) context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        assertTrue(events.getEvents("mark").isEmpty());
        performance.addListener("mark");
        assertEquals(2, events.getEvents("mark").size());
        performance.removeListeners(1);
        ((com.oblador.performance.RNPerformanceManager) performance).mark("screenShown", SystemClock.uptimeMillis());
        assertEquals(2, events.getEvents("mark").size());
    }
}
