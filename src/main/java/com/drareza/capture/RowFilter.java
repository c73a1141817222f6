/*
 * Base for per-pixel filters over a flat, row-major pixel array. filter copies each row into a
 * buffer and hands every pixel, with its x and y, to the subclass's filterPixel. The results go
 * into a new array of the same size, and the source array is never written.
 */
package com.drareza.capture;

public abstract class RowFilter {
    private int width;
    private int height;
    protected boolean enabled = false;
    /**
     * Called once per pixel, row by row from top to bottom and left to right within each row.
     */
    public abstract int filterPixel(int x, int y, int pixel);

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * source must hold at least width*height values, row by row, with pixel (x,y) at index
     * y*width+x; a zero width or height returns an empty array.
     */
    public int[] filter(int[] source, int width, int height) {
        this.width = width;
        this.height = height;
        setSize(this.width, this.height);
        int[] row = new int[this.width];
        int[] pixels = new int[this.width * this.height];
        int x, y;

        for (y = 0; y < this.height; y++) {

            int x2 = 0;
            for (int k = y * this.width; k < (y * this.width) + this.width; k++) {
                row[x2] = source[k];
                x2++;
            }
            for (x = 0; x < this.width; x++) {
                row[x] = filterPixel(x, y, row[x]);
            }


            x2 = 0;
            for (int k = y * this.width; k < (y * this.width) + this.width; k++) {
                pixels[k] = row[x2];
                x2++;
            }

        }
        return pixels;
    }

}
