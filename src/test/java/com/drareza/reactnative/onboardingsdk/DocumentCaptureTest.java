/*
 * Runs the front document capture from captureFront through the capture screen and back. A drawn
 * face is converted to NV21 and delivered twice on a separate thread, and the main looper is
 * pumped until the screen finishes. The screen's result intent then goes to the React context,
 * which resolves the promise with two image strings.
 */
package com.drareza.reactnative.onboardingsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.drareza.capture.Faces;
import com.drareza.vuonboardingsdk.document.DocumentFrontActivity;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.nio.ByteBuffer;

import app.strings.StringDecoder;

/** O2: captureFront from JavaScript, the capture screen fed a picture as its camera frame, the result back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentCaptureTest {
    @Test
    public void frontCaptureResolvesWithTheDocumentAndFaceImages() throws Exception {
        // What ML Kit's provider does at the app's start (Robolectric creates no providers).
        com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication());
        // The decoded permission is granted before the screen is set up by buildActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringDecoder.decode("G0s3"));
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        VUOnboardingSDKModule module = new VUOnboardingSDKModule(context);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        context.onHostResume(host);

        // Tutorial and preview are off so the screen goes straight to capture; the decoded key
        // gets 1000, which the 1100 ms sleep below waits just past.
        WritableMap params = Arguments.createMap();
        params.putInt("showTutorial", 0);
        params.putInt("showPreview", 0);
        params.putInt(StringDecoder.decode("G0Mx"), 1000);
        PromiseProbe promise = new PromiseProbe();
        module.captureFront(params, promise);

        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(DocumentFrontActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<DocumentFrontActivity> controller = Robolectric.buildActivity(DocumentFrontActivity.class, started).setup();
        DocumentFrontActivity capture = controller.get();

        Bitmap picture = Faces.face(true, true, false, 0);
        byte[] frame = Faces.nv21(picture);
        // Frames come on the camera's thread.
        Runnable deliver = () -> capture.onFrame(ByteBuffer.wrap(frame), picture.getWidth(), picture.getHeight(), 0);
        Thread camera = new Thread(deliver);
        camera.start();
        camera.join();
        // The second frame is delivered only after more than the configured 1000 has elapsed since
        // the first.
        Thread.sleep(1100);
        camera = new Thread(deliver);
        camera.start();
        camera.join();
        // The face is cropped off the main thread; its result comes back on the main looper.
        for (int i = 0; i < 100 && !capture.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }

        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        // Request code 5 carries the screen's own result intent into the module, which settles the
        // promise awaited next.
        context.onActivityResult(host, 5, Activity.RESULT_OK, shadowOf(capture).getResultIntent());

        ReadableMap result = (ReadableMap) promise.await();
        assertNotNull(result.getString(StringDecoder.decode("G0MGv")));
        assertNotNull(result.getString(StringDecoder.decode("G0MGd")));
    }
}
