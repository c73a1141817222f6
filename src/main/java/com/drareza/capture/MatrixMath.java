package com.drareza.capture;

import android.graphics.Bitmap;
import android.graphics.Color;

/** Bitmaps as matrices of brightness (0..1) and the arithmetic the skin-colour check does on them. */
public class MatrixMath {
    /** Brightness of every stepX-th pixel of every stepY-th row. */
    public static float[][] toMatrix(Bitmap bitmap, int stepX, int stepY) {
        int rows = (bitmap.getHeight() + stepY - 1) / stepY;
        int cols = (bitmap.getWidth() + stepX - 1) / stepX;
        float[][] m = new float[rows][cols];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                int p = bitmap.getPixel(c * stepX, r * stepY);
                m[r][c] = (0.299f * Color.red(p) + 0.587f * Color.green(p) + 0.114f * Color.blue(p)) / 255f;
            }
        }
        return m;
    }

    /** Element-wise absolute difference; both matrices have the same size. */
    public static float[][] difference(float[][] a, float[][] b) {
        float[][] d = new float[a.length][];
        for (int r = 0; r < a.length; r++) {
            d[r] = new float[a[r].length];
            for (int c = 0; c < a[r].length; c++)
                d[r][c] = Math.abs(a[r][c] - b[r][c]);
        }
        return d;
    }

    public static double sum(float[][] m) {
        double s = 0;
        for (float[] row : m)
            for (float v : row)
                s += v;
        return s;
    }
}
