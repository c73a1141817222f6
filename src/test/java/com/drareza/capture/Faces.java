package com.drareza.capture;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/** Pictures that the tests feed where a camera frame would come: a drawn face, and the NV21 bytes of a picture. */
public class Faces {
    /**
     * A face on a grey background: eyes open (round) or closed (a thin line), mouth neutral (narrow) or smiling
     * (wide), turned by shifting the eyes sideways (positive: right of centre).
     */
    public static Bitmap face(boolean leftEyeOpen, boolean rightEyeOpen, boolean smiling, int eyeShift) {
        Bitmap b = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.rgb(150, 150, 150));
        Paint p = new Paint();
        p.setColor(Color.rgb(230, 190, 160));
        c.drawOval(new RectF(130, 180, 350, 460), p);
        p.setColor(Color.rgb(20, 20, 20));
        float eyeY = 180 + 280 * 0.38f;
        drawEye(c, p, 195 + eyeShift, eyeY, rightEyeOpen);
        drawEye(c, p, 285 + eyeShift, eyeY, leftEyeOpen);
        float mouthHalf = smiling ? 70 : 12;
        c.drawRect(240 - mouthHalf, 180 + 280 * 0.75f, 240 + mouthHalf, 180 + 280 * 0.75f + 6, p);
        return b;
    }

    private static void drawEye(Canvas c, Paint p, float x, float y, boolean open) {
        if (open)
            c.drawCircle(x, y, 14, p);
        else
            c.drawRect(x - 14, y - 1, x + 14, y + 1, p);
    }

    /** The picture as an NV21 preview frame. */
    public static byte[] nv21(Bitmap b) {
        int w = b.getWidth();
        int h = b.getHeight();
        int[] argb = new int[w * h];
        b.getPixels(argb, 0, w, 0, 0, w, h);
        byte[] out = new byte[w * h * 3 / 2];
        int uv = w * h;
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int p = argb[j * w + i];
                int r = Color.red(p), g = Color.green(p), bl = Color.blue(p);
                int y = ((66 * r + 129 * g + 25 * bl + 128) >> 8) + 16;
                out[j * w + i] = (byte) Math.max(0, Math.min(255, y));
                if (j % 2 == 0 && i % 2 == 0) {
                    int u = ((-38 * r - 74 * g + 112 * bl + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * bl + 128) >> 8) + 128;
                    out[uv++] = (byte) Math.max(0, Math.min(255, v));
                    out[uv++] = (byte) Math.max(0, Math.min(255, u));
                }
            }
        }
        return out;
    }
}
