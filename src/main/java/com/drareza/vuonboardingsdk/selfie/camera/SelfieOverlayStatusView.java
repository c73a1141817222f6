package com.drareza.vuonboardingsdk.selfie.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.drareza.vuonboardingsdk.R;

/**
 * Overlay whose background color reflects the test and face detection state, with a circle
 * in the middle. See {@link #drawOverlay()} for more info.
 */
public class SelfieOverlayStatusView extends LinearLayout {
    /**
     * The setters only store state and don't invalidate, so changes show on the next redraw.
     */
    private Bitmap overlayBitmap;
    private boolean faceDetected;
    private boolean testBegun = true;
    private boolean startupDarkEffectEnabled = false;

    public SelfieOverlayStatusView(Context context) {
        super(context);
    }

    public SelfieOverlayStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfieOverlayStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SelfieOverlayStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Draws the overlay bitmap over the entire view: a background that is white before the test
     * begins and otherwise shows whether a face is detected, and a circle in the middle that is
     * cut out of the background once the test has begun.
     */
    protected void drawOverlay() {
        // A new full-size bitmap is built on every draw, so it always matches the current size and
        // state.
        overlayBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(overlayBitmap);

        RectF backgroundRect = new RectF(0, 0, getWidth(), getHeight());
        Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if(!testBegun) {
            backgroundPaint.setColor(getResources().getColor(R.color.white));
        }
        else if(faceDetected)
            backgroundPaint.setColor(getResources().getColor(R.color.overlay_ok));
        else
            backgroundPaint.setColor(getResources().getColor(R.color.overlay));
        canvas.drawRect(backgroundRect, backgroundPaint);

        // The circle paint is black only while no face is detected and the dark effect is on;
        // otherwise it is transparent.
        if(!faceDetected && startupDarkEffectEnabled) {
            backgroundPaint.setColor(Color.BLACK);
        } else {
            backgroundPaint.setColor(Color.TRANSPARENT);
        }

        // Over the opaque background, SRC_OUT leaves the circle fully transparent whatever the
        // paint color. Before the test begins the circle is drawn normally: black shows, and
        // transparent draws nothing over the white.
        if(testBegun) {
            backgroundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        }
        // The radius is 95% of half the shorter side: a 1080-pixel width gives 540 - 27 = 513.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2,
                (float) (Math.min(getWidth(), getHeight()) / 2 - Math.min(getWidth(), getHeight()) / 2 * 0.05),
                backgroundPaint);
    }

    @Override
    protected void dispatchDraw(android.graphics.Canvas canvas) {
        super.dispatchDraw(canvas);
        drawOverlay();
        canvas.drawBitmap(overlayBitmap, 0, 0, null);
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        overlayBitmap = null;
    }

    public void setEnableStartupDarkEffect(boolean startupDarkEffectEnabled) {
        this.startupDarkEffectEnabled = startupDarkEffectEnabled;
    }

    public void setFaceDetected(boolean faceDetected) {
        this.faceDetected = faceDetected;
    }

    public void setTestBegun(boolean testBegun) {
        this.testBegun = testBegun;
    }
}
