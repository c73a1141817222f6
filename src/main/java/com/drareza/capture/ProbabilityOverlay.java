/*
 * Draws one labelled rounded rectangle for a face box and its probability, mapped from
 * source-frame coordinates onto a canvas. queueBox replaces any previous box, and setSize records
 * the source size and rotation. draw rebuilds the frame-to-canvas matrix from those values on
 * every call before mapping the stored box. These three methods are synchronized on the instance,
 * so a draw never runs while the box list is being swapped.
 */
package com.drareza.capture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.TypedValue;

import app.strings.StringDecoder;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class ProbabilityOverlay {
    final List history = new LinkedList();
    private final Queue colorQueue = new LinkedList();
    private final List<Marker2> boxes = new LinkedList<>();
    private final Paint paint;
    private final float textSize;
    private final TextOverlay labelRenderer;
    private int sourceWidth;
    private int sourceHeight;
    private int rotation;
    private Matrix transform;
    /**
     * Fixed palette; the constructor copies it into colorQueue.
     */
    private static final int[] colors = {
            Color.BLUE,
            Color.RED,
            Color.GREEN,
            Color.YELLOW,
            Color.CYAN,
            Color.MAGENTA,
            Color.WHITE,
            Color.parseColor(StringDecoder.decode("G0DuH")),
            Color.parseColor(StringDecoder.decode("G0DuQ")),
            Color.parseColor(StringDecoder.decode("G0Dua")),
            Color.parseColor(StringDecoder.decode("G0Duy")),
            Color.parseColor(StringDecoder.decode("G0DuF")),
            Color.parseColor(StringDecoder.decode("G0DuX")),
            Color.parseColor(StringDecoder.decode("G0Du3")),
            Color.parseColor(StringDecoder.decode("G0DuO")),

    };

    public ProbabilityOverlay(Context context) {
        for (int color : colors) {
            colorQueue.add(color);
        }

        paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeMiter(100);

        // 18 dp converted to pixels for the current display density, so labels keep the same
        // physical size on different screens.
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, context.getResources().getDisplayMetrics());
        this.labelRenderer = new TextOverlay(this.textSize);
    }

    private Matrix getTransform() {
        return transform;
    }

    /**
     * Clearing first keeps at most one box, and because the list is empty at that point the colour
     * index is always 0, which picks the first palette entry.
     */
    private void addBox(RectF box, float probability) {
        boxes.clear();

        Marker2 marker = new Marker2();
        marker.value = probability;
        // Scales the edges about the origin: left by 0.9, the other three by 1.05. A box from
        // (100,200) to (300,400) becomes (90,210) to (315,420).
        marker.bounds = new RectF(box.left * 0.9f, box.top * 1.05f, box.right * 1.05f, box.bottom * 1.05f);
        marker.label = StringDecoder.decode("G0Dup");
        marker.color = colors[boxes.size()];
        boxes.add(marker);
        boxes.size();
        int totalboxes = colors.length;
    }

    public synchronized void setSize(final int width, final int height, final int rotation) {
        sourceWidth = width;
        sourceHeight = height;
        this.rotation = rotation;
    }

    public synchronized void draw(final Canvas canvas) {
        // A rotation of 90 or 270 degrees swaps source width and height when fitting to the
        // canvas.
        final boolean rotated = rotation % 180 == 90;
        // Takes the smaller axis scale so the whole rotated frame fits. A 640x480 source at 90
        // degrees on a 1080x1920 canvas gives min(1920/640, 1080/480) = min(3, 2.25) = 2.25, for a
        // 1080x1440 target.
        final float multiplier =
                Math.min(
                        canvas.getHeight() / (float) (rotated ? sourceWidth : sourceHeight),
                        canvas.getWidth() / (float) (rotated ? sourceHeight : sourceWidth));
        final Matrix frameToCanvasMatrix =
                BitmapRotator.getTransformationMatrix(
                        sourceWidth,
                        sourceHeight,
                        (int) (multiplier * (rotated ? sourceHeight : sourceWidth)),
                        (int) (multiplier * (rotated ? sourceWidth : sourceHeight)),
                        rotation,
                        false);
        this.transform = frameToCanvasMatrix;

        for (Marker2 marker : boxes) {

            // Copying keeps the stored source-frame rectangle unchanged, since it is mapped again
            // on every draw.
            final RectF trackedPos = new RectF(marker.bounds);
            getTransform().mapRect(trackedPos);

            paint.setColor(marker.color);

            final float cornerSize = Math.min(trackedPos.width(), trackedPos.height()) / 8.0f;
            canvas.drawRoundRect(trackedPos, cornerSize, cornerSize, paint);

            // The value is scaled by 100, so 0.873 prints as 87.30; the percent sign is appended
            // next.
            String result = !TextUtils.isEmpty(marker.label) ? String.format("%s %.2f", marker.label, (100 * marker.value)) : String.format("%.2f", (100 * marker.value));
            // The label sits at the box's top edge, shifted right by the corner radius so it
            // clears the rounded corner.
            this.labelRenderer.drawLabel(canvas, trackedPos.left + cornerSize, trackedPos.top, result + "%", paint);
        }


    }

    public synchronized void queueBox(RectF boundingBox, float value) {
        addBox(boundingBox, value);
    }

    private static class Marker2 {
        float value;
        int color;
        RectF bounds;
        String label;
    }
}
