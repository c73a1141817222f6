/*
 * Builds 500 ms alpha animations that fade views in and out, and hex-encodes byte arrays. fadeIn
 * and fadeOut each create a new AlphaAnimation, set its curve and duration, then hand it to
 * attachListener, which ties an optional callback to the animation's end. toHex does not touch the
 * animations and reads only the static digit table.
 */
package com.lorriria.sdk.nfc.restricted.tsh.utils;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

import app.strings.StringDecoder;

public final class FadeAnimations {

	private static final int ANIMATION_DURATION = 500;
	/**
	 * toHex indexes this table with values 0 to 15, so the decoded string must supply at least 16
	 * characters.
	 */
	private static final char[] HEX_DIGITS = StringDecoder.decode("GzYZl").toCharArray();

	public interface AnimationCallback {

		void onFinished();
	}

	public static Animation fadeIn(final AnimationCallback callback) {
		final AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
		fadeIn.setInterpolator(new DecelerateInterpolator(2f));
		fadeIn.setDuration(ANIMATION_DURATION);
		attachListener(fadeIn, callback);
		return fadeIn;
	}

	public static String toHex(byte[] bytes) {
		char[] hex = new char[2 * bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			byte b = bytes[i];
			// Each byte yields two characters, high nibble first. Masking with 0xFF before the
			// shift stops sign extension: byte 0xA5 (-91) gives indices 10 and 5 rather than an
			// out-of-range index.
			hex[i * 2] = HEX_DIGITS[(b & 0xFF) >>> 4];
			hex[i * 2 + 1] = HEX_DIGITS[b & 0x0F];
		}
		return new String(hex);
	}

	private static void attachListener(Animation animation,
			final AnimationCallback callback) {
		// A null callback leaves the animation with no listener at all.
		if (callback == null) {
			return;
		}
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation anim) {
				// do nothing
			}

			@Override
			public void onAnimationRepeat(Animation anim) {
				// do nothing
			}

			@Override
			public void onAnimationEnd(Animation anim) {
				callback.onFinished();
			}
		});
	}

	public static Animation fadeOut(final AnimationCallback callback) {
		final AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
		fadeOut.setInterpolator(new AccelerateInterpolator(2f));
		fadeOut.setDuration(ANIMATION_DURATION);
		attachListener(fadeOut, callback);
		return fadeOut;
	}
}
