package com.drareza.capture;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Draws a text label over a half-transparent rectangle on a canvas. strokePaint draws the text in
 * the foreground colour. fillPaint, in the background colour, is used here only to measure the
 * text's width and size.
 */
public class TextOverlay {
    private final Paint strokePaint = new Paint();
    private final Paint fillPaint;
    private final float textSize;

    public TextOverlay(float textSize) {
        this(Color.WHITE, Color.BLACK, textSize);
    }

    public TextOverlay(int fgColor, int bgColor, float textSize) {
        strokePaint.setTextSize(textSize);
        strokePaint.setColor(fgColor);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setAntiAlias(false);
        strokePaint.setAlpha(255);

        fillPaint = new Paint();
        fillPaint.setTextSize(textSize);
        fillPaint.setColor(bgColor);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setStrokeWidth(textSize / 8f);
        fillPaint.setAntiAlias(false);
        fillPaint.setAlpha(255);

        this.textSize = textSize;
    }

    public void drawLabel(Canvas canvas, float x, float y, String text, Paint boundingRect) {
        float len = fillPaint.measureText(text);
        float txtSize = fillPaint.getTextSize();

        // Copies the caller's paint so its own style and alpha stay unchanged, and alpha 160 of
        // 255 lets the picture show through.
        Paint background = new Paint(boundingRect);
        background.setStyle(Paint.Style.FILL);
        background.setAlpha(160);

        // Example: with text size 40, a text 120 wide drawn at (10,20) covers x 10 to 130 and y 20
        // to 60, with the baseline at y 60.
        canvas.drawRect(x, y + (int) txtSize, x + (int) (len), y, background);
        canvas.drawText(text, x, y + txtSize, strokePaint);
    }
}
