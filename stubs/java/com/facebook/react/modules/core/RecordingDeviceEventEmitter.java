// Stand-in for React Native's runtime (com.facebook.react:react-android), whose classes need
// Android-native libraries that can't load on the JVM. Plain Java, only the members this project calls.
package com.facebook.react.modules.core;

import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device event emitter of a ReactContext, standing where JavaScript would listen: it records
 * every emitted event in order and forwards it to the listeners added here. Safe to emit from any
 * thread.
 */
public final class RecordingDeviceEventEmitter implements DeviceEventManagerModule.RCTDeviceEventEmitter {

  /** One emitted event: its name and the data passed with it (often a WritableMap). */
  public static final class Event {
    private final String name;
    @Nullable private final Object data;

    public Event(String name, @Nullable Object data) {
      this.name = name;
      this.data = data;
    }

    public String getName() {
      return name;
    }

    @Nullable
    public Object getData() {
      return data;
    }

    @Override public String toString() {
      return name + " " + data;
    }
  }

  /** Hears each event as it is emitted, on the emitting thread. */
  public interface Listener {
    void onEvent(String eventName, @Nullable Object data);
  }

  private final List<Event> events = new ArrayList<>();
  private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

  @Override public void emit(String eventName, @Nullable Object data) {
    synchronized (events) {
      events.add(new Event(eventName, data));
      events.notifyAll();
    }
    for (Listener listener : listeners) listener.onEvent(eventName, data);
  }

  /** Every event emitted so far, oldest first. */
  public List<Event> getEvents() {
    synchronized (events) {
      return new ArrayList<>(events);
    }
  }

  /** The events emitted so far under this name, oldest first. */
  public List<Event> getEvents(String eventName) {
    List<Event> named = new ArrayList<>();
    for (Event event : getEvents()) {
      if (event.getName().equals(eventName)) named.add(event);
    }
    return named;
  }

  /**
   * Waits up to timeoutMillis for an event of this name (one already recorded counts) and returns
   * the first such event, or null on timeout. For events emitted from background threads.
   */
  @Nullable
  public Event awaitEvent(String eventName, long timeoutMillis) throws InterruptedException {
    long deadline = System.currentTimeMillis() + timeoutMillis;
    synchronized (events) {
      while (true) {
        for (Event event : events) {
          if (event.getName().equals(eventName)) return event;
        }
        long left = deadline - System.currentTimeMillis();
        if (left <= 0) return null;
        events.wait(left);
      }
    }
  }

  public void clear() {
    synchronized (events) {
      events.clear();
    }
  }

  public void addListener(Listener listener) {
    listeners.addIfAbsent(listener);
  }

  public void removeListener(Listener listener) {
    listeners.remove(listener);
  }
}
