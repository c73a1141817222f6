/*
 * SecureLogger connects a logging config to a native logger bridge. The constructor checks the
 * config and rebuilds it so that the log directory name carries a decoded suffix. a1 opens one
 * native handle named from the file ID and host, then sends app and OS details, rolling limits and
 * the level to it. a2 registers tags, and m sends each message through a native handle that is
 * opened lazily for its tag. The file methods find log files with regex patterns built from
 * decoded text, and setNativeLogger must run before a1, setLevel or m.
 */
package util.nativecall;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sun.jna.Pointer;
import com.galtador.welrotec.securelog.SecureLogConfig;
import com.galtador.welrotec.securelog.SecureLogLevel;
import com.galtador.welrotec.securelog.internal.aa;

import app.strings.StringDecoder;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import util.chars.Pair;
import util.chars.Offsets;
import util.chars.Range;

public final class SecureLogger implements aa
{
    /**
     * This runs before the field initializers that follow it in the source. The three fields that
     * initConstants assigns have no initializers of their own, so the values it sets stay in
     * place.
     */
    static
    {
	initConstants();
    }

    /**
     * Each element is XORed with a fixed long mask, and the char cast keeps the low 16 bits. The
     * decoded table is then indexed by encoded values shifted by the key.
     */
    private static final char[] keyChars = {};

    /**
     * Combined with the same long mask in __decodeForIndexSkip to give the value subtracted from
     * every decoded char.
     */
    private static int keyIntB = 585484412;

    private static char keyCharA;

    private static long keyLongA;

    private static int keyIntA;

    /**
     * XORed with a fixed constant in __decodeForKeyedSkip, and the result is XORed into every
     * char.
     */
    private static long keyLongB = -5859910311122532907L;

    private static final boolean useIndexPath = true;

    /**
     * This flag is true and is tested first, so __decodeForIndexSkip takes its byte-based branch.
     */
    private static final boolean useKeyedPath = true;

    /**
     * a1 sets this to the file ID, a decoded separator and the host; getFiles builds its file-name
     * pattern from it.
     */
    private String logName;

    /**
     * Holds the rebuilt copy from prepareConfig, so getLogDir returns the suffixed directory. It
     * is assigned only when every check in the constructor passes.
     */
    private SecureLogConfig config;

    /**
     * Stays null until a1 opens a handle. Once it is non-null, a second a1 call throws
     * IllegalStateException, and m drops messages while it is null.
     */
    private Pointer nativeHandle;

    /**
     * Used without null checks by a1, setLevel and m, so it must be set first through
     * setNativeLogger.
     */
    private NativeBridge nativeLogger;

    /**
     * Native level threshold. The default of 0, which is also what OFF maps to, makes m reload the
     * threshold from the config.
     */
    private int currentLevel;

    /**
     * Maps a tag name to its LogHandle. a2 creates each entry with a null pointer, and m fills the
     * pointer on first use.
     */
    private HashMap<String, LogHandle> handles;

    /**
     * Appended to the log directory name by withLogSuffix and stripped again by listLogFiles.
     */
    private String fileSuffix;

    public SecureLogger(SecureLogConfig config)
    {
	// The suffix has to be decoded before prepareConfig runs, because withLogSuffix reads
	// fileSuffix.
	final Object[] suffixOutput = new Object[1];
	__decodeForIndexSkip(null, 127 - View.getDefaultSize(0, 0), null, StringDecoder.decode(""), suffixOutput);
	fileSuffix = ((String) suffixOutput[0]).intern();
	handles = new HashMap<>();
	IllegalArgumentException error = null;
	if (config == null)
	{
	    // The key is 128 minus the sign of the uptime, so any positive uptime gives 127.
	    final long elapsedRealtime = SystemClock.elapsedRealtime();
	    final Object[] message = new Object[1];
	    __decodeForIndexSkip(null, 128 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), null,
		    StringDecoder.decode(""), message);
	    error = new IllegalArgumentException(((String) message[0]).intern());
	}
	else
	{
	    // The checks below look at the rebuilt config, so the directory tested and created is the
	    // one with the suffix.
	    config = prepareConfig(config);
	    final File logDir = config.getLogDir();
	    if (logDir == null)
	    {
		final Object[] message = new Object[1];
		__decodeForIndexSkip(null, 127 - (ViewConfiguration.getWindowTouchSlop() >> 8), null,
			StringDecoder.decode(""), message);
		error = new IllegalArgumentException(((String) message[0]).intern());
	    }
	    else if (!logDir.exists() && !logDir.mkdirs())
	    {
		final long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
		final Object[] message = new Object[1];
		__decodeForKeyedSkip(StringDecoder.decode(""),
			25446 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), message);
		error = new IllegalArgumentException(((String) message[0]).intern() + logDir.getAbsolutePath());
	    }
	    else if (config.getLogLevel() == null)
	    {
		final double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		final Object[] message = new Object[1];
		__decodeForKeyedSkip(StringDecoder.decode(""),
			57269 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), message);
		error = new IllegalArgumentException(((String) message[0]).intern());
	    }
	}
	// The branches above exclude each other, so only one problem is reported, and the object never
	// holds an unchecked config.
	if (error != null)
	    throw error;
	this.config = config;
    }

    /**
     * Builds output[0] by reading the chosen input backwards. Each value plus or minus the key
     * indexes the decoded key table, and derivedRotation is subtracted from the result. Any
     * failure is rethrown unchecked through rethrow, including a null input, an index outside the
     * table or an unknown charset name for getBytes.
     */
    private static void __decodeForIndexSkip(final String text, final int key, final int[] indexTable,
	    final String encoded, final Object[] output)
    {
	try
	{
	    final byte[] encodedBytes = (encoded != null) ? encoded.getBytes(StringDecoder.decode("")) : null;
	    final char[] indexedKey = text != null ? text.toCharArray() : null;
	    final Range paddingRange = new Range();
	    char[] keyMaterial;
	    if (keyChars == null)
	    {
		keyMaterial = null;
	    }
	    else
	    {
		keyMaterial = new char[keyChars.length];
		for (int i = 0; i < keyMaterial.length; i++)
		{
		    keyMaterial[i] = (char) (keyChars[i] ^ 0x1d264df622e5c874L);
		}
	    }
	    // The long mask is XORed with keyIntB, and the int cast keeps the low 32 bits.
	    final int derivedRotation = (int) (0x1d264df622e5c874L ^ keyIntB);
	    if (useKeyedPath)
	    {
		// paddingRange.start holds the length and paddingRange.end is the loop index.
		paddingRange.start = encodedBytes.length;
		char[] decoded = new char[paddingRange.start];
		paddingRange.end = 0;
		while (paddingRange.end < paddingRange.start)
		{
		    // Bytes are signed, so byte plus key can be negative and throw. For a length of 3,
		    // steps 0, 1 and 2 read bytes 2, 1 and 0.
		    decoded[paddingRange.end] = (char) (keyMaterial[encodedBytes[paddingRange.start - paddingRange.end - 1]
			    + key] - derivedRotation);
		    // ~(~x) equals x, so the pre-increment alone moves the index forward by one.
		    paddingRange.end = ~(~ ++paddingRange.end);
		}
		output[0] = new String(decoded);
		return;
	    }
	    else if (useIndexPath)
	    {
		paddingRange.start = indexedKey.length;
		char[] decoded = new char[paddingRange.start];
		paddingRange.end = 0;
		while (paddingRange.end < paddingRange.start)
		{
		    decoded[paddingRange.end] = (char) (keyMaterial[indexedKey[paddingRange.start - paddingRange.end
			    - 1] - key] - derivedRotation);
		    // -~x equals x + 1.
		    paddingRange.end = -~paddingRange.end;
		}
		output[0] = new String(decoded);
		return;
	    }
	    else
	    {
		paddingRange.start = indexTable.length;
		char[] decoded = new char[paddingRange.start];
		paddingRange.end = 0;
		while (paddingRange.end < paddingRange.start)
		{
		    decoded[paddingRange.end] = (char) (keyMaterial[indexTable[paddingRange.start - paddingRange.end - 1]
			    - key] - derivedRotation);
		    paddingRange.end = ~(~ ++paddingRange.end);
		}
		output[0] = new String(decoded);
		return;
	    }
	}
	catch (final Throwable t)
	{
	    throw rethrow(t);
	}
    }

    /**
     * Each char is XORed with its index times positionSeed and with a constant derived from
     * keyLongB, and the char cast keeps the low 16 bits. With seed 5, index 0 gets no seed term
     * and index 2 is XORed with 10. A null indexedText throws NullPointerException at
     * encoded.length.
     */
    private static void __decodeForKeyedSkip(final String indexedText, final int positionSeed, final Object[] output)
    {
	final char[] encoded = (indexedText != null) ? indexedText.toCharArray() : null;
	final Offsets state = new Offsets();
	state.offsetB = positionSeed;
	final long[] accumulated = new long[encoded.length];
	state.offsetA = 0;
	while (state.offsetA < encoded.length)
	{
	    accumulated[state.offsetA] = encoded[state.offsetA] ^ (long) state.offsetA * state.offsetB
		    ^ (keyLongB ^ 0x7518866514724ad5L);
	    state.offsetA = ~(~ ++state.offsetA);
	}
	final char[] decoded = new char[accumulated.length];
	for (state.offsetA = 0; state.offsetA < encoded.length; state.offsetA++)
	{
	    decoded[state.offsetA] = (char) accumulated[state.offsetA];
	}
	output[0] = new String(decoded);
    }

    /**
     * Runs a four-slot pair of states, copied from prefix and suffix and perturbed by seedChar and
     * seedOffset, to produce one mask per output char. Both arrays need at least four elements,
     * because the indices are taken modulo 4 and slot 2 of the right state is written.
     */
    private static void __decodeChecksumSkip(final String prefix, final String suffix, final char seedChar,
	    final int seedOffset, final String indexedText, final Object[] output)
    {
	final char[] encoded = indexedText != null ? indexedText.toCharArray() : null;
	final char[] right = suffix != null ? suffix.toCharArray() : null;
	final char[] left = prefix != null ? prefix.toCharArray() : null;
	final Pair state = new Pair();
	final char[] leftState = new char[left.length];
	final char[] rightState = new char[right.length];
	System.arraycopy(left, 0, leftState, 0, leftState.length);
	System.arraycopy(right, 0, rightState, 0, rightState.length);
	leftState[0] = (char) (leftState[0] ^ seedChar);
	rightState[2] += seedOffset;
	final char[] decoded = new char[encoded.length];
	for (state.flag = 0; state.flag < decoded.length; state.flag++)
	{
	    // At step 0 this reads left slot 0 and right slot 2, then writes slot 3. At step 1 it
	    // reads slots 1 and 3 and writes slot 0, so the slots rotate.
	    final int rightIndex = (state.flag + 2) % 4;
	    final int stateIndex = (state.flag + 3) % 4;
	    state.index = (char) ((leftState[state.flag % 4] * 32718 + rightState[rightIndex]) % 65535);
	    // The right slot takes the integer quotient by 65535 as a carry, while the left slot takes
	    // the remainder computed on the line before.
	    rightState[stateIndex] = (char) ((leftState[stateIndex] * 32718 + rightState[rightIndex]) / 65535);
	    leftState[stateIndex] = state.index;
	    decoded[state.flag] = (char) (encoded[state.flag] ^ leftState[stateIndex]
		    ^ (keyLongA ^ 7325909611759656108L) ^ (int) (keyIntA ^ 7325909611759656108L)
		    ^ (char) (keyCharA ^ 7325909611759656108L));
	}
	output[0] = new String(decoded);
    }

    // Maps a SecureLogLevel to the level number used by the native logger; -1 if unknown.
    private int toNativeLevel(final SecureLogLevel level)
    {
	// A null level falls through to -1, which makes m drop the message and makes setLevel store
	// -1.
	if (level != null)
	{
	    switch (level)
	    {
	    case OFF:
		return 0;
	    case FATAL:
		return 2;
	    case ERROR:
		return 3;
	    case WARN:
		return 4;
	    case INFO:
		return 6;
	    case ALL:
	    case DEBUG:
		return 7;
	    default:
		break;
	    }
	}
	return -1;
    }

    /**
     * Must be called before a1, setLevel and m, which call this bridge without checking for null.
     */
    public void setNativeLogger(final NativeBridge logger)
    {
	nativeLogger = logger;
    }

    /**
     * Also run by the static initializer. Calling it again writes the same three values.
     */
    static void initConstants()
    {
	SecureLogger.keyLongA = 7325909611759656108L;
	SecureLogger.keyIntA = 1099816108;
	SecureLogger.keyCharA = '\ucc3e';
    }

    /**
     * Gathers two static String fields reached by reflection, the OS release, the app label, the
     * version name and a reflectively obtained integer. It passes them to the native handle with a
     * single configure call. Whenever a stage throws an Exception, configure is called with the
     * values gathered so far and nulls for the rest, and the method returns. An Error escapes
     * through rethrow without configure being called. nativeHandle must already be open.
     */
    private void collectAppInfo(final Context context)
    {
	try
	{
	    final String seedText = StringDecoder.decode("");
	    String numericInfo = null;
	    String appLabel = null;
	    String versionName = null;
	    String firstField;
	    String secondField;
	    String osRelease;
	    String combinedFields;
	    try
	    {
		final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		Object[] output = new Object[1];
		__decodeChecksumSkip("", "", (char) (50254 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
			ViewConfiguration.getTouchSlop() >> 8, "", output);
		// Class.forName with a decoded name, followed by getField(...).get(null), reads a static
		// field of that class.
		final Class<?> firstClass = Class.forName((String) output[0]);
		output = new Object[1];
		__decodeChecksumSkip("", "", (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 35520),
			TextUtils.indexOf(seedText, '0', 0) + 100379747, "", output);
		firstField = (String) firstClass.getField((String) output[0]).get(null);
		output = new Object[1];
		__decodeChecksumSkip("", "", (char) (50253 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
			TextUtils.indexOf(seedText, seedText), "", output);
		final Class<?> secondClass = Class.forName((String) output[0]);
		final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		final float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		output = new Object[1];
		__decodeChecksumSkip("", "",
			(char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
			fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1, "", output);
		secondField = (String) secondClass.getField((String) output[0]).get(null);
		osRelease = Build.VERSION.RELEASE;
	    }
	    catch (final Exception e)
	    {
		nativeLogger.configure(nativeHandle, null, null, null, null, null);
		return;
	    }
	    try
	    {
		final Object[] output = new Object[1];
		__decodeForKeyedSkip("", KeyEvent.keyCodeFromString(seedText) + 5189, output);
		// Joins the second field, a decoded separator and the first field, in that order.
		combinedFields = secondField + ((String) output[0]).intern() + firstField;
	    }
	    catch (final Exception e)
	    {
		nativeLogger.configure(nativeHandle, null, null, null, osRelease, null);
		return;
	    }
	    ApplicationInfo appInfo;
	    try
	    {
		appInfo = context.getApplicationInfo();
	    }
	    catch (final Exception e)
	    {
		nativeLogger.configure(nativeHandle, null, null, null, osRelease, combinedFields);
		return;
	    }
	    PackageManager packageManager;
	    try
	    {
		try
		{
		    Object[] output = new Object[1];
		    __decodeChecksumSkip("", "", (char) ExpandableListView.getPackedPositionType(0L),
			    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1647980557, "", output);
		    final Class<?> ownerClass = Class.forName((String) output[0]);
		    output = new Object[1];
		    __decodeChecksumSkip("", "", (char) (21163 - Color.green(0)),
			    -338558965 - (byte) KeyEvent.getModifierMetaStateMask(), "", output);
		    // Null parameter types select a no-argument method, which is invoked on the context
		    // and cast to PackageManager.
		    packageManager = (PackageManager) ownerClass.getMethod((String) output[0], (Class<?>[]) null)
			    .invoke(context, (Object[]) null);
		}
		catch (final Throwable invocationError)
		{
		    // Unwraps an InvocationTargetException so the outer catch sees the real exception. A
		    // reflection error with no cause is rethrown as it is.
		    final Throwable t = invocationError.getCause();
		    if (t != null)
			throw t;
		    throw invocationError;
		}
	    }
	    catch (final Exception e)
	    {
		nativeLogger.configure(nativeHandle, null, null, null, osRelease, combinedFields);
		return;
	    }
	    if ((appInfo != null) && (packageManager != null))
	    {
		try
		{
		    // A label resource is preferred, with the non-localized label as the next choice.
		    if (appInfo.labelRes != 0)
			appLabel = context.getString(appInfo.labelRes);
		    else if (appInfo.nonLocalizedLabel != null)
			appLabel = appInfo.nonLocalizedLabel.toString();
		    else
			appLabel = null;
		}
		catch (final Exception e)
		{
		    nativeLogger.configure(nativeHandle, null, null, null, osRelease, combinedFields);
		    return;
		}
		try
		{
		    // Falls back to loadLabel only when the earlier steps gave no label or an empty one.
		    if ((appLabel == null) || appLabel.isEmpty())
		    {
			final CharSequence label = appInfo.loadLabel(packageManager);
			if (label != null)
			    appLabel = label.toString();
		    }
		}
		catch (final Exception e)
		{
		    nativeLogger.configure(nativeHandle, appLabel, null, null, osRelease, combinedFields);
		    return;
		}
		versionName = null;
		try
		{
		    try
		    {
			final String packageName = context.getPackageName();
			PackageInfo packageInfo;
			try
			{
			    Object[] output = new Object[1];
			    __decodeChecksumSkip("", "", (char) (android.os.Process.myPid() >> 22),
				    92508635 - Color.alpha(0), "", output);
			    final Class<?> managerClass = Class.forName((String) output[0]);
			    output = new Object[1];
			    __decodeChecksumSkip("", "", (char) ((ViewConfiguration.getTapTimeout() >> 16) + 18314),
				    -1 - TextUtils.lastIndexOf(seedText, '0', 0), "", output);
			    // The package name and flags 0 are passed to a two-argument method found by
			    // reflection. A NameNotFoundException it throws is unwrapped below and caught by
			    // the empty handler.
			    packageInfo = (PackageInfo) managerClass.getMethod((String) output[0], String.class, int.class)
				    .invoke(packageManager, packageName, 0);
			}
			catch (final Throwable invocationError)
			{
			    final Throwable t = invocationError.getCause();
			    if (t != null)
				throw t;
			    throw invocationError;
			}
			versionName = packageInfo.versionName;
		    }
		    catch (final PackageManager.NameNotFoundException e)
		    {
		    }
		}
		catch (final Exception e)
		{
		    nativeLogger.configure(nativeHandle, appLabel, null, null, osRelease, combinedFields);
		    return;
		}
	    }
	    else
	    {
		versionName = null;
		appLabel = null;
	    }
	    int intValue;
	    try
	    {
		try
		{
		    // Reflective static call whose result is unboxed to int. A null or non-Integer result
		    // throws, and configure is then called without the numeric value.
		    intValue = (Integer) Class.forName("").getMethod("", (Class<?>[]) null).invoke(null, (Object[]) null);
		}
		catch (final Throwable invocationError)
		{
		    final Throwable t = invocationError.getCause();
		    if (t != null)
			throw t;
		    throw invocationError;
		}
	    }
	    catch (final Exception e)
	    {
		nativeLogger.configure(nativeHandle, appLabel, versionName, null, osRelease, combinedFields);
		return;
	    }
	    numericInfo = String.valueOf(intValue);
	    nativeLogger.configure(nativeHandle, appLabel, versionName, numericInfo, osRelease, combinedFields);
	}
	catch (final Throwable t)
	{
	    throw rethrow(t);
	}
    }

    /**
     * Copies every config field into a new builder, replacing only the directory with its suffixed
     * form.
     */
    private SecureLogConfig prepareConfig(final SecureLogConfig config)
    {
	final Context context = config.getContext();
	final File logDir = withLogSuffix(config.getLogDir());
	final SecureLogConfig target = new SecureLogConfig.Builder(context).fileID(config.getFileID())
		.publicKey(config.getModulus(), config.getExponents())
		.rollingFileMaxCount(config.getRollingFileMaxCount())
		.rollingFileMaxSizeInKB(config.getRollingFileMaxSize()).directory(logDir).level(config.getLogLevel())
		.build();
	return target;
    }

    private File withLogSuffix(File logDir)
    {
	// Null passes through. A name that already ends with the suffix is kept, so calling this twice
	// does not add the suffix twice. For example, dir/logs becomes dir/logs plus the suffix, in
	// the same parent.
	if ((logDir != null) && !logDir.getName().endsWith(fileSuffix))
	    logDir = new File(logDir.getParent(), logDir.getName() + fileSuffix);
	return logDir;
    }

    // Lists the matching files in the log directory path without the suffix.
    private synchronized List<File> listLogFiles()
    {
	// Returns null, never an empty list, when the path lacks the suffix, the base directory is
	// missing or nothing matches.
	try
	{
	    final String absPath = config.getLogDir().getAbsolutePath();
	    List<File> result = null;
	    final String basePath = absPath.endsWith(fileSuffix)
		    ? absPath.substring(0, absPath.length() - fileSuffix.length()) : null;
	    if (basePath == null)
		return null;
	    final File baseDir = new File(basePath);
	    if (baseDir.exists())
	    {
		int intValue;
		try
		{
		    intValue = (Integer) Class.forName("").getMethod("", (Class<?>[]) null).invoke(null, (Object[]) null);
		}
		catch (final Throwable invocationError)
		{
		    final Throwable t = invocationError.getCause();
		    if (t != null)
			throw t;
		    throw invocationError;
		}
		final Object[] output = new Object[1];
		// The key is the reflectively obtained integer shifted right by 22, plus 127.
		__decodeForIndexSkip(null, (intValue >> 22) + 127, null, "", output);
		final Pattern pattern = Pattern.compile(((String) output[0]).intern());
		final File[] files = baseDir.listFiles(new FilenameFilter()
		{
		    @Override
		    public boolean accept(final File dir, final String name)
		    {
			return pattern.matcher(name).matches();
		    }
		});
		// listFiles returns null on an I/O error, and that case is treated like having no matches.
		if ((files != null) && (files.length != 0))
		    result = Arrays.asList(files);
	    }
	    return result;
	}
	catch (final Throwable t)
	{
	    throw rethrow(t);
	}
    }

    @Override
    public Object b1()
    {
	// Null until a1 has opened a handle.
	return nativeHandle;
    }

    @Override
    public byte[] b2()
    {
	// Returns a new empty array on each call.
	return new byte[0];
    }

    @Override
    public byte[] b3()
    {
	return new byte[0];
    }

    @Override
    public void setLevel(final SecureLogLevel level)
    {
	// A null or unknown level stores -1. The threshold is sent to the native side with the fixed
	// argument 2.
	currentLevel = toNativeLevel(level);
	nativeLogger.readRange(nativeHandle, currentLevel, 2);
    }

    @Override
    public synchronized void deleteFiles()
    {
	// Both lists are built before anything is deleted, covering the suffixed directory and the
	// base directory. The nested synchronized calls use the same lock, so they reenter without
	// blocking.
	final List<File> logFiles = getFiles();
	final List<File> baseDirFiles = listLogFiles();
	if (logFiles != null)
	{
	    for (final File file : logFiles)
	    {
		// The result of delete is ignored, so files that cannot be removed are skipped without
		// notice.
		file.delete();
	    }
	}
	if ((baseDirFiles == null) || baseDirFiles.isEmpty())
	{
	    return;
	}
	final Iterator<File> iterator = baseDirFiles.iterator();
	while (iterator.hasNext())
	{
	    iterator.next().delete();
	}
    }

    @Override
    public synchronized List<File> getFiles()
    {
	// Matches file names in the suffixed directory against a decoded prefix, then logName, then a
	// decoded suffix. It returns null instead of an empty list, and relies on a1 having set
	// logName.
	try
	{
	    final String absPath = config.getLogDir().getAbsolutePath();
	    final File file = new File(absPath);
	    List<File> result = null;
	    final StringBuilder regex = new StringBuilder();
	    final float minVolume = AudioTrack.getMinVolume();
	    final Object[] prefixOutput = new Object[1];
	    // The key is 127 minus the sign of the minimum track volume.
	    __decodeForIndexSkip(null, 127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), null, "",
		    prefixOutput);
	    regex.append(((String) prefixOutput[0]).intern()).append(logName);
	    int intValue;
	    try
	    {
		intValue = (Integer) Class.forName("").getMethod("", String.class).invoke(null, new Object[] { "" });
	    }
	    catch (final Throwable invocationError)
	    {
		final Throwable t = invocationError.getCause();
		if (t != null)
		    throw t;
		throw invocationError;
	    }
	    final Object[] suffixOutput = new Object[1];
	    // The seed is the reflectively returned integer plus 59030.
	    __decodeForKeyedSkip("", intValue + 59030, suffixOutput);
	    final Pattern pattern = Pattern.compile(regex.append(((String) suffixOutput[0]).intern()).toString());
	    final File[] filteredFiles = file.listFiles(new FilenameFilter()
	    {
		@Override
		public boolean accept(final File dir, final String name)
		{
		    return pattern.matcher(name).matches();
		}
	    });
	    if (filteredFiles != null)
	    {
		if (filteredFiles.length != 0)
		{
		    result = Arrays.asList(filteredFiles);
		}
	    }
	    return result;
	}
	catch (final Throwable t)
	{
	    throw rethrow(t);
	}
    }

    @Override
    public void a1(final String host)
    {
	try
	{
	    // The host must be non-empty and at most 10 characters long.
	    if (TextUtils.isEmpty(host) || (host.length() > 10))
	    {
		final Object[] message = new Object[1];
		__decodeForIndexSkip(null, 127 - Color.blue(0), null, StringDecoder.decode(""), message);
		throw new IllegalArgumentException(((String) message[0]).intern());
	    }
	    if (nativeHandle == null)
	    {
		// The bridge is reset before every open attempt. If openHandle returns null, nativeHandle
		// stays null, no setup runs and a1 can be called again.
		nativeLogger.reset();
		final Object[] separator = new Object[1];
		__decodeForKeyedSkip(StringDecoder.decode(""), AndroidCharacter.getMirror('0') + 60401, separator);
		logName = config.getFileID() + ((String) separator[0]).intern() + host;
		nativeHandle = nativeLogger.openHandle(null, logName);
		if (nativeHandle != null)
		{
		    // Called only after nativeHandle is assigned, because collectAppInfo sends its results
		    // to that handle.
		    collectAppInfo(config.getContext());
		    final File logDir = config.getLogDir();
		    if (logDir != null)
		    {
			nativeLogger.queryStatusByName(nativeHandle, logDir.getAbsolutePath());
		    }
		    final int maxCount = config.getRollingFileMaxCount();
		    // The rolling count and size are sent only when positive, and the directory only when
		    // it is non-null.
		    if (maxCount > 0)
		    {
			nativeLogger.queryStatus(nativeHandle, maxCount);
		    }
		    final int maxSize = config.getRollingFileMaxSize();
		    if (maxSize > 0)
		    {
			nativeLogger.closeHandle(nativeHandle, maxSize);
		    }
		    // Sets currentLevel and pushes the configured level to the native handle.
		    setLevel(config.getLogLevel());
		}
	    }
	    else
	    {
		long longValue;
		try
		{
		    longValue = (Long) Class.forName("").getMethod("", (Class<?>[]) null).invoke(null, (Object[]) null);
		}
		catch (final Throwable invocationError)
		{
		    final Throwable t = invocationError.getCause();
		    if (t != null)
			throw t;
		    throw invocationError;
		}
		final Object[] message = new Object[1];
		__decodeForKeyedSkip(StringDecoder.decode(""),
			40094 - (longValue < 0L ? -1 : longValue == 0L ? 0 : 1), message);
		// A second call after a handle is open always ends here, with IllegalStateException.
		throw new IllegalStateException(((String) message[0]).intern());
	    }
	}
	catch (final Throwable t)
	{
	    throw rethrow(t);
	}
    }

    @Override
    public synchronized void m(final String tag, final SecureLogLevel level, final String file, final String line)
    {
	// Drops the message without error when the tag, file or line is empty or no handle is open.
	if (TextUtils.isEmpty(tag))
	    return;
	if (TextUtils.isEmpty(file) || TextUtils.isEmpty(line))
	    return;
	if (nativeHandle == null)
	    return;
	final int logLevel = toNativeLevel(level);
	if (currentLevel == 0)
	{
	    currentLevel = toNativeLevel(config.getLogLevel());
	}
	// Keeps levels from 0 up to the threshold. With a WARN threshold of 4, FATAL (2), ERROR (3),
	// WARN (4) and OFF (0) pass, while INFO (6), DEBUG (7) and unknown levels (-1) are dropped.
	if ((logLevel >= 0) && (logLevel <= currentLevel))
	{
	    final LogHandle info = handles.get(tag);
	    // Tags not registered through a2 are dropped.
	    if (info != null)
	    {
		if (info.handle == null)
		{
		    final NativeBridge bridge = nativeLogger;
		    final Pointer pointer = bridge.openWithCallback(nativeHandle, tag, null, null, 2,
			    bridge.getCallback());
		    // If opening fails, the message is lost and the pointer stays null, so the next
		    // message for this tag tries to open again.
		    if (pointer == null)
		    {
			return;
		    }
		    info.handle = pointer;
		}
		nativeLogger.sendMessage(info.handle, logLevel, file, line);
	    }
	}
    }

    @Override
    public void a2(final int tagId, final String tagName)
    {
	// Registers a tag at most once. Registering a duplicate keeps the existing entry and its
	// native pointer.
	if (!TextUtils.isEmpty(tagName))
	{
	    if (handles.get(tagName) == null)
	    {
		final LogHandle handle = new LogHandle();
		handle.handle = null;
		handles.put(tagName, handle);
	    }
	    return;
	}
	final Object[] message = new Object[1];
	// Color.rgb(0, 0, 0) is 0xFF000000, or -16777216, so the key is 127.
	__decodeForIndexSkip(null, Color.rgb(0, 0, 0) + 16777343, null, StringDecoder.decode(""), message);
	throw new IllegalArgumentException(((String) message[0]).intern());
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T
    {
	throw (T) thrown;
    }

    /**
     * Holds one tag's native pointer. The private constructor means only SecureLogger creates
     * these, and it does so in a2.
     */
    static final class LogHandle
    {
	Pointer handle;

	private LogHandle()
	{
	}
    }
}
