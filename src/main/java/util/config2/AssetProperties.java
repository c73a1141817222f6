/*
 * Loads a properties file from the app's assets through the context held by AppContextHolder and
 * returns one value, trimmed, turning any exception along the way into a null result.
 */
package util.config2;

import android.content.res.AssetManager;

import app.strings.StringDecoder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import util.sdk.core.context.AppContextHolder;

public class AssetProperties {
	private static final String lookupKey = StringDecoder.decode("GruE");

	/** Reads a trimmed property from a properties file in the app's assets; null if missing or unreadable. */
	public static String readProperty(final String fileName, final String key) {
		InputStream inputStream = null;
		String value = null;
		try {
			final AssetManager assets = AppContextHolder.getInstance().getContext().getAssets();
			final Properties properties = new Properties();
			// The stream is kept in a variable declared before the try so the finally block can
			// close it whichever later step throws; if open itself fails, inputStream stays null
			// and nothing is closed.
			inputStream = assets.open(fileName);
			properties.load(inputStream);
			value = properties.getProperty(key);
			if (value != null) {
				// Trimming means a value made only of spaces comes back as an empty string rather
				// than null.
				value = value.trim();
			}
		} catch (final FileNotFoundException fnf) {
			fnf.getMessage();
		} catch (final IOException io) {
			io.getMessage();
		} catch (final Exception e) {
			e.getMessage();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (final IOException ex) {
					// closing failures are ignored
				}
			}
		}
		return value;
	}
}
