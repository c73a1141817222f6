package com.oblador.performance;

import android.os.Process;
import android.os.SystemClock;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The performance module behind NativeRNPerformanceManagerSpec: it keeps native marks (the process start and
 * module creation, plus any recorded with mark) and sends each one to JavaScript as a "mark" event (name and
 * startTime in ms since boot) once JavaScript listens; marks made while nobody listens wait for the first
 * listener.
 */
public class RNPerformanceManager extends NativeRNPerformanceManagerSpec {
    private final Map<String, Long> marks = new LinkedHashMap<>();
    private final List<String> pending = new ArrayList<>();
    private int listenerCount;

    public RNPerformanceManager(ReactApplicationContext reactContext) {
        super(reactContext);
        mark("nativeLaunchStart", Process.getStartUptimeMillis());
        mark("moduleCreated", SystemClock.uptimeMillis());
    }

    /** Records a native mark at the given uptime. */
    public synchronized void mark(String name, long uptimeMillis) {
        marks.put(name, uptimeMillis);
        if (listenerCount > 0)
            emit(name);
        else
            pending.add(name);
    }

    private void emit(String name) {
        WritableMap map = Arguments.createMap();
        map.putString("name", name);
        map.putDouble("startTime", marks.get(name));
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("mark", map);
    }

    @Override
    public synchronized void addListener(String eventName) {
        listenerCount++;
        if (listenerCount == 1) {
            for (String name : pending)
                emit(name);
            pending.clear();
        }
    }

    @Override
    public synchronized void removeListeners(double count) {
        listenerCount = Math.max(0, listenerCount - (int) count);
    }
}
