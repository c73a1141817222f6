/*
 * Blurs ARGB pixel arrays with a separable Gaussian. createKernel builds a normalized
 * one-dimensional kernel from the radius. convolve applies it along rows and writes its output
 * transposed, so a second call with width and height swapped blurs the columns and restores the
 * original layout. setRadius rebuilds the kernel whenever the radius changes, and filter runs both
 * passes using the inherited alpha and premultiplyAlpha settings.
 */
package com.drareza.capture;

import app.strings.StringDecoder;

/**
 * Filter that performs a Gaussian blur.
 */
public class GaussianBlur extends PixelFilter {
    protected float radius;
    /**
     * Kept in step with radius by setRadius, which the constructors call.
     */
    protected BlurKernel kernel;

    public GaussianBlur() {
        this(2);
    }

    public GaussianBlur( float radius) {
        setRadius(radius);
    }

    /**
     * Uses r = ceil(radius) taps on each side and sigma = radius / 3, then divides by the sum so
     * the weights add up to 1; this makes the constant divisor cancel out. Example: radius 2 gives
     * 5 taps, and the raw weights 1, 0.325 and 0.011 normalize to about 0.598 at the centre, 0.194
     * at ±1 and 0.007 at ±2. With radius 0 sigma is 0 and the single weight is not a number, but
     * filter skips convolution unless radius is positive.
     */
    public static BlurKernel createKernel( float radius) {
        int r = (int) Math.ceil(radius);
        int rows = r * 2 + 1;
        float[] matrix = new float[rows];
        float sigma = radius / 3;
        float sigma22 = 2 * sigma * sigma;
        float sigmaPi2 = (float) Math.sqrt(2 * (float) Math.PI * sigma);
        float radius2 = radius * radius;
        float total = 0;
        int index = 0;
        for (int row = -r; row <= r; row++) {
            float distance = row * row;
            // For a non-integer radius the outermost taps fall outside it and become zero.
            // Example: radius 1.5 gives r = 2, and rows ±2 have distance 4 > 2.25.
            if (distance > radius2) {
                matrix[index] = 0;
            } else {
                matrix[index] = (float) Math.exp(-distance / sigma22) / sigmaPi2;
            }
            total += matrix[index];
            index++;
        }
        for (int i = 0; i < rows; i++) {
            matrix[i] /= total;
        }
        // The kernel is passed as width rows and height 1; convolve reads its width as the tap
        // count.
        return new BlurKernel(rows, 1, matrix);
    }

	/**
	 * For each pixel, sums the weighted channels of its horizontal neighbours and stores the
	 * result at outPixels[x * height + y], which transposes the image.
	 */
	public static void convolve(  BlurKernel kernel,  int[] inPixels,  int[] outPixels,  int width,  int height, boolean alpha, boolean premultiply, boolean unpremultiply,  int edgeAction) {
		float[] matrix = kernel.getKernelData(null);
		int cols = kernel.getWidth();
		int cols2 = cols / 2;

		for (int y = 0; y < height; y++) {
			int index = y;
			int ioffset = y * width;
			for (int x = 0; x < width; x++) {
				float r = 0, g = 0, b = 0, a = 0;
				for (int col = -cols2; col <= cols2; col++) {
					float f = matrix[cols2 + col];

					// Zero weights, such as the outer taps for a fractional radius, are skipped
					// entirely.
					if (f != 0) {
						int ix = x + col;
						if ( ix < 0 ) {
							// With CLAMP_EDGES, the only mode filter uses, neighbours past the
							// left or right border reuse that row's border pixel.
							if ( edgeAction == CLAMP_EDGES )
								ix = 0;
							else if ( edgeAction == WRAP_EDGES )
								ix = (x+width) % width;
						} else if ( ix >= width) {
							if ( edgeAction == CLAMP_EDGES )
								ix = width-1;
							else if ( edgeAction == WRAP_EDGES )
								ix = (x+width) % width;
						}
						int rgb = inPixels[ioffset+ix];
						int pa = (rgb >> 24) & 0xff;
						int pr = (rgb >> 16) & 0xff;
						int pg = (rgb >> 8) & 0xff;
						int pb = rgb & 0xff;
						// Scaling colours by alpha/255 before weighting keeps transparent pixels
						// from spreading their colour into the blur.
						if ( premultiply ) {
							float a255 = pa * (1.0f / 255.0f);
							pr *= a255;
							pg *= a255;
							pb *= a255;
						}
						a += f * pa;
						r += f * pr;
						g += f * pg;
						b += f * pb;
					}
				}
				// Divides the colours back by the accumulated alpha; this is skipped when alpha is
				// 0 (the division would be undefined) or 255 (the factor would be 1).
				if (unpremultiply && a != 0 && a != 255) {
					float f = 255.0f / a;
					r *= f;
					g *= f;
					b *= f;
				}
				// Channels are rounded by adding 0.5 before truncation and then passed through
				// ColorMath.clamp; when alpha is off, the output is written fully opaque.
				int ia = alpha ? ColorMath.clamp((int) (a + 0.5)) : 0xff;
				int ir = ColorMath.clamp((int) (r + 0.5));
				int ig = ColorMath.clamp((int) (g + 0.5));
				int ib = ColorMath.clamp((int) (b + 0.5));
				outPixels[index] = (ia << 24) | (ir << 16) | (ig << 8) | ib;
				// Moving by height per x is what lays the output out transposed.
				index += height;
			}
		}
	}

    /**
     * The first pass blurs rows into mask with premultiplication. The second blurs the transposed
     * data with dimensions swapped, unpremultiplies, and writes back into src, so the caller's
     * array is changed and returned.
     */
    @Override
    public int[] filter( int[] src, int width, int height) {
        int[] dst = new int[width * height];
        int[] mask = new int[width * height];
        if (radius > 0) {
            convolve(kernel, src, mask, width, height, alpha, alpha && premultiplyAlpha, false, CLAMP_EDGES);
            convolve(kernel, mask, src,  height, width, alpha, false, alpha && premultiplyAlpha, CLAMP_EDGES);
        }
        return src;
    }

    public void setRadius( float radius) {
        this.radius = radius;
        this.kernel = createKernel(radius);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("G0Dt4");
    }
}
