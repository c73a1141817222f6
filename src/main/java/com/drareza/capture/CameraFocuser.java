/*
 * Turns a touch on a preview view into one focus and metering area and starts autofocus through
 * the old Camera API. The touch point, or the view centre when no event is given, becomes a
 * 200-pixel square that is rescaled into the camera's area coordinates. Nothing happens while the
 * camera field is null.
 */
package com.drareza.capture;

import android.graphics.Rect;
import android.hardware.Camera;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public abstract class CameraFocuser {
    protected Camera camera;

    public void focusAt(MotionEvent event, View surfaceView) {
        float x = surfaceView.getWidth() / 2;
        float y = surfaceView.getHeight() / 2;

        if (event != null) {
            int pointerId = event.getPointerId(0);
            int pointerIndex = event.findPointerIndex(pointerId);

            x = event.getX(pointerIndex);
            y = event.getY(pointerIndex);
        }

        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();

        // Example: in a 1000x800 view, a touch at (500,400) gives (400,300,600,500), which maps to
        // (-200,-250,200,250).
        final Rect targetFocusRect = new Rect(
                (int) (x - 100),
                (int) (y - 100),
                (int) (x + 100),
                (int) (y + 100));
        // Map view coordinates to the camera's -1000..1000 area space.
        final Rect targetFocusRect1 = new Rect(targetFocusRect.left * 2000 / surfaceView.getWidth() - 1000, targetFocusRect.top * 2000 / surfaceView.getHeight() - 1000, targetFocusRect.right * 2000 / surfaceView.getWidth() - 1000, targetFocusRect.bottom * 2000 / surfaceView.getHeight() - 1000);

        List<String> modes = parameters.getSupportedFocusModes();
        // The areas are applied only when the supported focus modes include the decoded mode.
        if (modes != null && modes.contains(StringDecoder.decode("G0Du9"))) {
            try {
                List<Camera.Area> focusAreas = new ArrayList();
                // 1000 is the highest area weight, and the same single area also drives metering.
                Camera.Area focusArea = new Camera.Area(targetFocusRect1, 1000);
                focusAreas.add(focusArea);

                parameters.setFocusAreas(focusAreas);

                parameters.setMeteringAreas(focusAreas);

                camera.setParameters(parameters);

                // A null callback means the autofocus outcome is not reported.
                camera.autoFocus(null);
            } catch (Exception e) {
                // Any failure while applying the parameters is logged and swallowed, and focus
                // stays as it was.
                Log.i(StringDecoder.decode("G0Duw"), StringDecoder.decode("G0DuU"));
            }
        }
    }
}
