/*
 * Draws a full-size bitmap over the view's children: a rectangle in a color taken from the
 * launching Activity's intent, with a transparent circle punched through the middle so whatever
 * lies beneath shows through. The bitmap is built lazily in dispatchDraw and discarded on every
 * layout, so it is rebuilt at the current size.
 */
package com.drareza.vuonboardingsdk.selfie.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.drareza.vuonboardingsdk.utils.OnboardingUtils;

import app.strings.StringDecoder;

/**
 * Overlay that fills the view with a background color and cuts a circular hole in the middle.
 */
public class SelfieOverlayView extends LinearLayout {
    private Bitmap overlayBitmap;

    public SelfieOverlayView(Context context) {
        super(context);
    }

    public SelfieOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfieOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SelfieOverlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Draws the overlay bitmap:
     * 1. A background rectangle across the entire view, colored from the launching intent (white if none)
     * 2. Using PorterDuff.Mode.SRC_OUT and a transparent color, a circle cut out of the middle.
     */
    protected void drawOverlay() {
        overlayBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(overlayBitmap);

        RectF backgroundRect = new RectF(0, 0, getWidth(), getHeight());
        // getContext() must be an Activity, or the cast throws; the color lookup goes through
        // OnboardingUtils with a decoded key and two resource strings.
        Intent intent = ((Activity) getContext()).getIntent();
        String[] arrayBackground = {getContext().getString(R.string.BACKGROUND_COLOR_HEX), getContext().getString(R.string.BACKGROUND_COLOR)};
        String hexString = OnboardingUtils.getIntentString(intent, StringDecoder.decode("GI5E"), arrayBackground);
        Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A null or empty result falls back to white; a non-empty string that Color.parseColor
        // can't read throws IllegalArgumentException.
        if (hexString != null && !hexString.isEmpty()){
            backgroundPaint.setColor(Color.parseColor(hexString));
        } else {
            backgroundPaint.setColor(getResources().getColor(R.color.white));
        }
        canvas.drawRect(backgroundRect, backgroundPaint);
        backgroundPaint.setColor(Color.TRANSPARENT);
        // SRC_OUT keeps the source only where the destination is empty; with a transparent source,
        // this clears the circle's pixels to full transparency.
        backgroundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        // The radius is half the shorter side in integer pixels; for example, a 1080x1920 view
        // gives a 540 px circle centered at (540, 960) that touches both side edges.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2,
                Math.min(getWidth(), getHeight()) / 2,
                backgroundPaint);
    }

    @Override
    protected void dispatchDraw(android.graphics.Canvas canvas) {
        super.dispatchDraw(canvas);
        // The bitmap is reused across draws and rebuilt only after onLayout has set it to null.
        if(overlayBitmap == null) {
            drawOverlay();
        }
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
}
