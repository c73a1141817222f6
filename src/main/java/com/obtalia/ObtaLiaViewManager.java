/*
 * Draws an opaque bitmap over the view and erases it with transparent strokes that follow the
 * first pointer, so whatever is behind shows through. Touch handling builds one Path per gesture
 * and redraws it into the cover with a CLEAR paint. On each finger lift it samples the bitmap to
 * get the erased percentage and reports it. Once the percentage reaches the threshold, the view
 * stops drawing the cover and declines further touches. The manager's props write straight into
 * the view's fields, which recolours the cover or resizes the brush.
 */
package com.obtalia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.obtalia.tools.ScratchPathPoint;

import java.util.List;

/**
 * The scratch card view that ObtaLiaPackage registers: a cover of a solid colour over what is below it, that the
 * user's touch paths (ScratchPathPoint) erase. When the erased share reaches the threshold (per cent) the cover
 * goes and an event ("onScratchDone", with the view's id and the share) reaches JavaScript; each stroke end
 * sends "onScratchProgressChanged".
 */
public class ObtaLiaViewManager extends SimpleViewManager<ObtaLiaViewManager.ScratchView> {
    /**
     * getName returns this, and JavaScript uses it to find the view.
     */
    static final String NAME = "ObtaLiaScratchView";

    public static class ScratchView extends View {
        private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        /**
         * cover and coverCanvas stay null until the view first gets a non-zero size; onTouchEvent
         * and scratchedShare treat null as nothing to scratch.
         */
        private Bitmap cover;
        private Canvas coverCanvas;
        private int coverColor = Color.GRAY;
        private float brushSize = 40f;
        /**
         * A percentage from 0 to 100 compared with scratchedShare; the default matches the prop's
         * default.
         */
        private float threshold = 50f;
        /**
         * Once true, the cover is hidden and touches are declined; only a new size sets it back to
         * false.
         */
        private boolean done;

        public ScratchView(Context context) {
            super(context);
            // CLEAR makes every stroked pixel fully transparent instead of painting a colour, and
            // alpha 0 is what scratchedShare counts as erased.
            erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            erasePaint.setStyle(Paint.Style.STROKE);
            erasePaint.setStrokeCap(Paint.Cap.ROUND);
            erasePaint.setStrokeJoin(Paint.Join.ROUND);
            erasePaint.setStrokeWidth(brushSize);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Bitmap.createBitmap rejects zero sizes, so those keep the old cover. A real resize
            // replaces the cover: earlier scratches are lost and a finished view can be scratched
            // again.
            if (w > 0 && h > 0) {
                cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                coverCanvas = new Canvas(cover);
                coverCanvas.drawColor(coverColor);
                done = false;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // After done, nothing of the cover is drawn, so the whole area below shows.
            if (cover != null && !done)
                canvas.drawBitmap(cover, 0, 0, null);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning false declines the gesture, so touches reach views below before the view
            // is sized or after scratching is over.
            if (coverCanvas == null || done)
                return false;
            List<ScratchPathPoint> points = ScratchPathPoint.Companion.fromMotionEvent(event);
            for (ScratchPathPoint p : points) {
                // Only pointer index 0 draws; other fingers of a multi-touch gesture are ignored.
                if (p.getPointerIndex() != 0)
                    continue;
                // A down restarts the path at the touch point; every other action extends it with
                // a straight segment.
                if (p.getAction() == MotionEvent.ACTION_DOWN) {
                    path.reset();
                    path.moveTo(p.getX(), p.getY());
                } else {
                    path.lineTo(p.getX(), p.getY());
                }
            }
            // The gesture's whole path is redrawn on each event; clearing pixels that are already
            // clear changes nothing, so the repeats are harmless.
            coverCanvas.drawPath(path, erasePaint);
            // Progress is measured only when the gesture ends, because sampling walks a grid over
            // the whole bitmap.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                float share = scratchedShare();
                send("onScratchProgressChanged", share);
                // Example: with threshold 50 and 120 of 200 samples clear, the share is 60, so
                // onScratchDone follows the progress event.
                if (share >= threshold) {
                    done = true;
                    send("onScratchDone", share);
                }
            }
            invalidate();
            return true;
        }

        /** Per cent of the cover erased (sampled every 4 pixels). */
        public float scratchedShare() {
            if (cover == null)
                return 0;
            int clear = 0;
            int total = 0;
            // A 4-pixel grid: a 100×60 cover gives 25×15 = 375 samples.
            for (int y = 0; y < cover.getHeight(); y += 4) {
                for (int x = 0; x < cover.getWidth(); x += 4) {
                    if (Color.alpha(cover.getPixel(x, y)) == 0)
                        clear++;
                    total++;
                }
            }
            return total == 0 ? 0 : clear * 100f / total;
        }

        public boolean isDone() {
            return done;
        }

        private void send(String name, float share) {
            // Events need a ReactContext to reach JavaScript; in any other context they are
            // dropped.
            if (!(getContext() instanceof ReactContext))
                return;
            WritableMap map = Arguments.createMap();
            // Both events go through the global device emitter, so the view id tells JavaScript
            // which scratch view sent them.
            map.putInt("id", getId());
            map.putDouble("value", share);
            ((ReactContext) getContext()).getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(name, map);
        }
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected ScratchView createViewInstance(ThemedReactContext reactContext) {
        return new ScratchView(reactContext);
    }

    @ReactProp(name = "placeholderColor")
    public void setPlaceholderColor(ScratchView view, String color) {
        if (color != null) {
            // Color.parseColor throws IllegalArgumentException on unknown strings. If a cover
            // exists it is refilled at once, which wipes the scratches so far; otherwise
            // onSizeChanged uses the colour when it creates the cover.
            view.coverColor = Color.parseColor(color);
            if (view.coverCanvas != null)
                view.coverCanvas.drawColor(view.coverColor);
        }
    }

    @ReactProp(name = "threshold", defaultFloat = 50f)
    public void setThreshold(ScratchView view, float threshold) {
        view.threshold = threshold;
    }

    @ReactProp(name = "brushSize", defaultFloat = 40f)
    public void setBrushSize(ScratchView view, float brushSize) {
        view.brushSize = brushSize;
        // The paint was sized only in the constructor, so it must be updated as well; the next
        // touch redraws the whole current path at the new width.
        view.erasePaint.setStrokeWidth(brushSize);
    }
}
