/*
 * Runs liveness selfie capture from JavaScript to the promise. captureSelfie launches the selfie
 * screen, and its intent yields a neutral selection step and a list of gestures. Drawn faces are
 * detected on a worker thread and fed to each gesture, and the finished steps go back through
 * onActivityResult as a capture result. A second test checks single gesture rules: success and
 * failure counts, a wink refusing both eyes shut, frames of a newly tracked face being ignored,
 * and a head turn failing on a large jump.
 */
package com.drareza.capture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.drareza.reactnative.onboardingsdk.PromiseProbe;
import com.drareza.reactnative.onboardingsdk.VUOnboardingSDKModule;
import com.drareza.vuonboardingsdk.selfie.SelfieActivity;
import com.drareza.vuonboardingsdk.selfie.results.CaptureSelfieResult;
import com.drareza.vuonboardingsdk.selfie.results.TestResult;
import com.drareza.vuonboardingsdk.service.api.models.SelfieBody;
import com.drareza.vuonboardingsdk.utils.Storage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.strings.StringDecoder;

/**
 * O3: captureSelfie from JavaScript; the liveness steps that the selfie screen builds from its intent, judged on
 * drawn faces given where camera frames come; the test result back to JavaScript. Then the gesture rules.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LivenessTest {
    /**
     * Shared by every detect call in a test. The stranger check depends on this one analyzer
     * losing the face on the empty picture between detections.
     */
    private final FaceAnalyzer analyzer = new FaceAnalyzer(true);

    /**
     * Runs before each test, since both tests detect faces.
     */
    @Before
    public void startMlKit() {
        // What ML Kit's provider does at the app's start (Robolectric creates no providers).
        com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication());
    }

    /** Detection as the selfie screen runs it: off the main thread. */
    private FaceData detect(Bitmap picture) throws InterruptedException {
        // join blocks until detection ends, so get() never reads before the worker has set the
        // value; it stays null when no face is found, as with the empty picture.
        AtomicReference<FaceData> face = new AtomicReference<>();
        Thread t = new Thread(() -> face.set(analyzer.detectFace(picture)));
        t.start();
        t.join();
        return face.get();
    }

    /** The picture that performs the gesture (a turn: the frames of the turn). */
    private List<Bitmap> perform(Gesture gesture) {
        List<Bitmap> frames = new ArrayList<>();
        // Each gesture type gets the drawn face that performs it; any other gesture gets a plain
        // neutral face.
        if (gesture instanceof SmileStep) {
            frames.add(Faces.face(true, true, true, 0));
        } else if (gesture instanceof EyesClosedStep) {
            frames.add(Faces.face(false, false, false, 0));
        } else if (gesture instanceof WinkGesture) {
            frames.add(Faces.face(false, true, false, 0));
        } else if (gesture instanceof FaceMoveStep) {
            // A turn is told apart by its icon. The left-turn icon shifts the eyes by +10, +20 and
            // +30 (right of centre), any other by -10, -20 and -30, so the three frames move
            // gradually rather than jump.
            int sign = gesture.getIconResId() == com.drareza.vuonboardingsdk.R.drawable.gesture_movefaceleft ? 1 : -1;
            for (int shift : new int[]{10, 20, 30})
                frames.add(Faces.face(true, true, false, sign * shift));
        } else {
            frames.add(Faces.face(true, true, false, 0));
        }
        return frames;
    }

    @Test
    public void selfieCaptureAnswersWithThePassedLivenessTest() throws Exception {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        VUOnboardingSDKModule module = new VUOnboardingSDKModule(context);
        // The host is resumed into the React context so the module has a current activity to
        // launch from; the launched intent is read back from the shadow instead of running the
        // screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        context.onHostResume(host);
        PromiseProbe promise = new PromiseProbe();
        module.captureSelfie(Arguments.createMap(), promise);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(SelfieActivity.class.getName(), intent.getComponent().getClassName());

        // The selection step, then each gesture in the order the screen asks for them.
        List<Gesture> completed = new ArrayList<>();
        // The neutral face is detected once as the reference face and three more times to show
        // that a face can be selected from several frames.
        NeutralStep capture = GestureFactory.readCaptureSettings(intent);
        Bitmap neutral = Faces.face(true, true, false, 0);
        FaceData selected = detect(neutral);
        List<FaceData> seen = new ArrayList<>();
        for (int i = 0; i < 3; i++)
            seen.add(detect(neutral));
        assertNotNull(FrameValidator.selectFace(seen));
        capture.setFrame(neutral, selected);
        completed.add(capture);
        List<Bitmap> selfies = new ArrayList<>();
        // A frame is stored only when evaluate accepts it against the selected face; each gesture
        // must end Valid, and its label names it on failure.
        for (Object o : GestureFactory.createGestures(host, intent)) {
            Gesture gesture = (Gesture) o;
            gesture.start();
            for (Bitmap frame : perform(gesture)) {
                FaceData face = detect(frame);
                if (gesture.evaluate(face, selected))
                    gesture.setFrame(frame, face);
            }
            assertEquals(gesture.getLabel(), GestureStatus.Valid, gesture.evaluateStatus());
            completed.add(gesture);
        }
        // An empty array means no completed step, the selection step included, is reported as
        // failed.
        assertArrayEquals(new String[0], FrameValidator.getFailedGestures(completed));

        // Only steps holding an image become selfie bodies. The answer's selfieList is later
        // compared with completed.size(), so every completed step must hold one.
        List<SelfieBody> bodies = new ArrayList<>();
        for (Gesture g : completed)
            if (g.getCurrentImage() != null)
                bodies.add(new SelfieBody(g.getImageEncoded(), g.getMessage()));
        Storage.getInstance().setSelfies(bodies);
        CaptureSelfieResult result = new CaptureSelfieResult();
        // completed.size() - 1 leaves out the selection step: with two gestures, completed holds 3
        // and the result gets 2.
        result.addTestResult(new TestResult(completed.size() - 1, completed));
        Intent data = new Intent().putExtra(StringDecoder.decode("G0MGM"), result);
        // The module answers request code 4 by settling the pending promise; await fails after 20
        // seconds if nothing comes.
        context.onActivityResult(host, 4, Activity.RESULT_OK, data);

        ReadableMap answer = (ReadableMap) promise.await();
        assertEquals(completed.size(), answer.getArray("selfieList").size());
        ReadableMap test = answer.getMap(StringDecoder.decode("G0MGM")).getArray("testResults").getMap(0);
        assertTrue(test.getBoolean(StringDecoder.decode("G0MGu")));
        com.facebook.react.bridge.ReadableArray gestures = test.getArray(StringDecoder.decode("G0MGZ"));
        // Counts gestures whose decoded flag is true; the count must equal the gesture count, so
        // every gesture in the answer is approved.
        int approved = 0;
        for (int i = 0; i < gestures.size(); i++)
            approved += gestures.getMap(i).getBoolean(StringDecoder.decode("G0M8")) ? 1 : 0;
        assertEquals(completed.size() - 1, approved);
    }

    @Test
    public void gesturesCountOnlyTheSelectedFaceDoingTheAskedGesture() throws Exception {
        FaceData selected = detect(Faces.face(true, true, false, 0));

        // One frame without a smile and one with give one failure and one success, while a step
        // never evaluated is Invalid.
        SmileStep smile = new SmileStep("smile", 3, 4, 60, "help");
        smile.start();
        smile.evaluate(detect(Faces.face(true, true, false, 0)), selected);   // no smile
        smile.evaluate(detect(Faces.face(true, true, true, 0)), selected);
        assertEquals(1, smile.getSuccessCount());
        assertEquals(1, smile.getFailureCount());
        assertEquals(GestureStatus.Invalid, new SmileStep("smile", 3, 4, 60, "help").evaluateStatus());

        WinkGesture wink = new WinkGesture("wink", 3, 4, 60, "help");
        wink.start();
        assertFalse(wink.evaluate(detect(Faces.face(false, false, false, 0)), selected));  // both eyes shut
        assertTrue(wink.evaluate(detect(Faces.face(true, false, false, 0)), selected));

        // A face seen after the camera lost the selected one is another tracked face: its frames don't count.
        Bitmap empty = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        // The empty picture yields no face, so the next detection is a new tracked face; it
        // neither matches the selected one nor counts as smiling, though it smiles.
        assertNull(detect(empty));
        FaceData stranger = detect(Faces.face(true, true, true, 0));
        assertFalse(FrameValidator.matchesDetection(stranger, selected));
        assertFalse(FrameValidator.isSmiling(stranger, selected));

        // A head turn must pass the angle without jumping: one step of more than the allowed jump fails it.
        FaceMoveStep turn = new FaceMoveStep("turn", FaceDirection.Left, 22, 10, "help");
        // Frames shifted 5 and then 30 jump 25 in one step, more than the turn allows, so it ends
        // Invalid when judged against a fresh neutral detection.
        turn.start();
        FaceData fresh = detect(Faces.face(true, true, false, 0));
        for (int shift : new int[]{5, 30})
            turn.evaluate(detect(Faces.face(true, true, false, shift)), fresh);
        assertEquals(GestureStatus.Invalid, turn.evaluateStatus());
    }
}
