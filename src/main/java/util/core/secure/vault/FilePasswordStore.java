package util.core.secure.vault;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.strings.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Enumeration;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import util.base64.ByteArrays;
import util.h.xy.state.ConfigLoader;
import util.chunkio.CryptoException;
import util.chars.Cell;
import util.chars.DecodeState;
import util.chars.SBox;
import util.core.codec.state.XorState;

/**
 * Keeps entries in a password-protected store file in the app's private files.
 */
final class FilePasswordStore implements AuthSession {

	/** Step counters of the branches in the static decoders. */
	private static int decodeParity;
	private static int decodeStep = 1;
	private static int keyLongA;
	private static int keyLongB;
	private static char[] keyChars;
	/** Step counters of the branches in the instance methods. */
	private static int instanceStep = 1;
	private static short[] keyShorts;
	private static int[] keyInts;
	private static byte[] keyBytes;
	private static int keyLongC;
	private static long keyLong;

	/**
	 * The name of the interface.
	 */
	private static final String interfaceName;

	private static final char[] emptyChars;
	private static final char[] defaultChars;
	private static int instanceParity;

	/**
	 * The password.
	 */
	private char[] password = null;
	/**
	 * The context used to open the store files.
	 */
	private final Context context = ConfigLoader.getInstance().getAppContext();

	static {
		initTables();
		initKeys();
		interfaceName = AuthSession.class.getName();
		emptyChars = new char[] {};
		defaultChars = new char[] {};
		int step = instanceStep + 63;
		instanceParity = step % 128;
	}

	/**
	 * Creates a new {@link FilePasswordStore}.
	 */
	FilePasswordStore() {
		this.password = this.derivePassword();
	}

	/** Decodes an embedded string into {@code ret[0]}. */
	private static void decodeString(int[] words, String range, boolean bool, Object[] ret) {
		try {
			byte[] flags = range != null ? range.getBytes(StringDecoder.decode("")) : null;
			Cell cell = new Cell();
			int offset = words[0];
			int length = words[1];
			int subtract = words[2];
			int rev = words[3];
			char[] source = keyChars;
			if (source != null) {
				int step = decodeStep + 77;
				decodeParity = step % 128;
				int count;
				char[] plain;
				if (step % 2 != 0) {
					count = source.length;
					plain = new char[count];
				} else {
					count = source.length;
					plain = new char[count];
				}
				for (int i = 0; i < count; i++) {
					int inner = decodeStep + 81;
					decodeParity = inner % 128;
					plain[i] = (char) (source[i] ^ 0xdc634d722435d13cL);
				}
				source = plain;
			}
			char[] chars = new char[length];
			System.arraycopy(source, offset, chars, 0, length);
			if (flags != null) {
				int step = decodeStep + 73;
				decodeParity = step % 128;
				char[] mixed;
				if (step % 2 != 0) {
					mixed = new char[length];
					cell.size = 1;
				} else {
					mixed = new char[length];
					cell.size = 0;
				}
				int next = decodeParity + 61;
				decodeStep = next % 128;
				char previous = '\0';
				while (cell.size < length) {
					int loopStep = decodeParity + 71;
					decodeStep = loopStep % 128;
					if (flags[cell.size] == 1) {
						int branch = decodeParity + 29;
						decodeStep = branch % 128;
						if (branch % 2 == 0) {
							mixed[cell.size] = (char) ((chars[cell.size] / 4 >>> 1) / previous);
						} else {
							mixed[cell.size] = (char) (chars[cell.size] * 2 + 1 - previous);
						}
					} else {
						mixed[cell.size] = (char) (chars[cell.size] * 2 - previous);
					}
					previous = mixed[cell.size];
					cell.size++;
				}
				int last = decodeParity + 71;
				decodeStep = last % 128;
				chars = mixed;
			}
			if (rev > 0) {
				// rotate the characters left by rev
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				int startIdx = length - rev;
				System.arraycopy(copy, 0, chars, startIdx, rev);
				System.arraycopy(copy, rev, chars, 0, startIdx);
			}
			if (bool) {
				int step = decodeStep + 107;
				decodeParity = step % 128;
				char[] reversed;
				if (step % 2 != 0) {
					reversed = new char[length];
					cell.size = 1;
				} else {
					reversed = new char[length];
					cell.size = 0;
				}
				while (cell.size < length) {
					reversed[cell.size] = chars[length - cell.size - 1];
					cell.size++;
				}
				chars = reversed;
			}
			if (subtract > 0) {
				cell.size = 0;
				while (cell.size < length) {
					int step = decodeStep + 61;
					decodeParity = step % 128;
					chars[cell.size] = (char) (chars[cell.size] - words[2]);
					cell.size++;
				}
			}
			ret[0] = new String(chars);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/** Decodes an embedded name into {@code ret[0]}. */
	private static void decodeName(int secretA, int secretB, short secretC, byte secretD, int secretE, Object[] ret) {
		DecodeState state = new DecodeState();
		StringBuilder builder = new StringBuilder();
		int count = (int) (keyLongA ^ 0x5f32a913ec376bacL) + secretA;
		int fromTable;
		if (count == -1) {
			fromTable = 1;
		} else {
			fromTable = 0;
		}
		if (fromTable != 0) {
			byte[] table = keyBytes;
			if (table != null) {
				int length = table.length;
				byte[] plain = new byte[length];
				for (int i = 0; i < length; i++) {
					plain[i] = (byte) (table[i] ^ 0x5f32a913ec376bacL);
				}
				table = plain;
			}
			if (table != null) {
				count = (byte) ((byte) (keyBytes[secretE + (int) (keyLongB ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
						+ (int) (keyLongA ^ 0x5f32a913ec376bacL));
			} else {
				count = (short) ((short) (keyShorts[secretE + (int) (keyLongB ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
						+ (int) (keyLongA ^ 0x5f32a913ec376bacL));
			}
		}
		if (count > 0) {
			state.index = secretE + count - 2 + (int) (keyLongB ^ 0x5f32a913ec376bacL) + fromTable;
			state.current = (char) ((int) (keyLongC ^ 0x5f32a913ec376bacL) + secretB);
			builder.append(state.current);
			state.previous = state.current;
			byte[] table = keyBytes;
			if (table != null) {
				int length = table.length;
				byte[] plain = new byte[length];
				for (int i = 0; i < length; i++) {
					plain[i] = (byte) (table[i] ^ 0x5f32a913ec376bacL);
				}
				table = plain;
			}
			int useBytes = table != null ? 1 : 0;
			state.count = 1;
			while (state.count < count) {
				if (useBytes != 0) {
					byte value = (byte) (keyBytes[state.index--] ^ 0x5f32a913ec376bacL);
					state.current = (char) (state.previous + ((byte) (value + secretC) ^ secretD));
				} else {
					short value = (short) (keyShorts[state.index--] ^ 0x5f32a913ec376bacL);
					state.current = (char) (state.previous + ((short) (value + secretC) ^ secretD));
				}
				builder.append(state.current);
				state.previous = state.current;
				state.count++;
			}
		}
		ret[0] = builder.toString();
	}

	/** Decodes an embedded string of 16-round block data into {@code ret[0]}. */
	private static void decodeBlocks(int[] data, int length, Object[] ret) {
		SBox state = new SBox();
		char[] halves = new char[4];
		char[] out = new char[data.length * 2];
		int[] keys = keyInts;
		if (keys != null) {
			int count = keys.length;
			int[] plain = new int[count];
			for (int i = 0; i < count; i++) {
				plain[i] = (int) (keys[i] ^ 0xf370ee40a1065688L);
			}
			keys = plain;
		}
		int keyCount = keys.length;
		int[] roundKeys = new int[keyCount];
		int[] source = keyInts;
		if (source != null) {
			int count = source.length;
			int[] plain = new int[count];
			for (int i = 0; i < count; i++) {
				plain[i] = (int) (source[i] ^ 0xf370ee40a1065688L);
			}
			source = plain;
		}
		System.arraycopy(source, 0, roundKeys, 0, keyCount);
		state.middle = 0;
		while (state.middle < data.length) {
			halves[0] = (char) (data[state.middle] >> 16);
			halves[1] = (char) data[state.middle];
			halves[2] = (char) (data[state.middle + 1] >> 16);
			halves[3] = (char) data[state.middle + 1];
			state.left = (halves[0] << 16) + halves[1];
			state.right = (halves[2] << 16) + halves[3];
			SBox.reverse(roundKeys);
			for (int step = 0; step < 16; step++) {
				state.left ^= roundKeys[step];
				state.right = SBox.substitute(state.left) ^ state.right;
				int swap = state.left;
				state.left = state.right;
				state.right = swap;
			}
			int swap = state.left;
			state.left = state.right;
			state.right = swap;
			state.right ^= roundKeys[16];
			state.left ^= roundKeys[17];
			halves[0] = (char) (state.left >>> 16);
			halves[1] = (char) state.left;
			halves[2] = (char) (state.right >>> 16);
			halves[3] = (char) state.right;
			SBox.reverse(roundKeys);
			out[state.middle * 2] = halves[0];
			out[state.middle * 2 + 1] = halves[1];
			out[state.middle * 2 + 2] = halves[2];
			out[state.middle * 2 + 3] = halves[3];
			state.middle += 2;
		}
		ret[0] = new String(out, 0, length);
	}

	/** Decodes an embedded xor-encoded string into {@code ret[0]}. */
	private static void decodeXor(String encoded, int length, Object[] ret) {
		char[] chars = null;
		int step = decodeStep + 111;
		int parity = step % 128;
		decodeParity = parity;
		if (step % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		if (encoded != null) {
			parity += 61;
			decodeStep = parity % 128;
			if (parity % 2 == 0) {
				encoded.toCharArray();
				((Object) null).hashCode();
				throw null;
			}
			chars = encoded.toCharArray();
			int next = decodeParity + 83;
			decodeStep = next % 128;
		}
		XorState state = new XorState();
		char[] out = XorState.expand(keyLong ^ 0xed025ea1d8387e4fL, chars, length);
		state.index = 4;
		while (state.index < out.length) {
			state.offset = state.index - 4;
			out[state.index] = (char) (out[state.index] ^ out[state.index % 4] ^ state.offset * (keyLong ^ 0xed025ea1d8387e4fL));
			state.index++;
		}
		ret[0] = new String(out, 4, out.length - 4);
	}

	private boolean fileExists() throws IOException {
		int step = instanceStep + 109;
		instanceParity = step % 128;
		String flags = StringDecoder.decode("");
		Object[] fileRet = new Object[1];
		if (step % 2 != 0) {
			decodeString(new int[] {}, flags, false, fileRet);
		} else {
			decodeString(new int[] {}, flags, true, fileRet);
		}
		boolean exists = this.context.getFileStreamPath(((String) fileRet[0]).intern()).exists();
		int next = instanceStep + 3;
		instanceParity = next % 128;
		return exists;
	}

	static void initKeys() {
		keyChars = new char[] {};
		keyLong = -4409741007768382974L;
	}

	private void createKeyFile() throws IOException, CryptoException {
		try {
			Class<?> charArrayClass = char[].class;
			String probe = StringDecoder.decode("");
			int step = instanceStep + 83;
			instanceParity = step % 128;
			boolean hasPassword;
			if (step % 2 != 0) {
				char[] current = this.password;
				int trap = 11 / 0;
				hasPassword = current != null;
			} else {
				hasPassword = this.password != null;
			}
			if (hasPassword) {
				FileOutputStream outputter = null;
				try {
					Object[] typeRet = new Object[1];
					decodeString(new int[] {}, null, true, typeRet);
					String storeType = ((String) typeRet[0]).intern();
					int next = instanceParity + 49;
					instanceStep = next % 128;
					Object keyStore;
					try {
						float length = PointF.length(0.0F, 0.0F);
						Object[] classRet = new Object[1];
						decodeName((KeyEvent.getMaxKeyCode() >> 16) - 111, Color.argb(0, 0, 0, 0) - 686313755,
								(short) (android.os.Process.getGidForName(probe) + 47),
								(byte) (TextUtils.indexOf(probe, probe, 0) + 52),
								-1134055832 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), classRet);
						Class<?> keyStoreClass = Class.forName((String) classRet[0]);
						Object[] methodRet = new Object[1];
						decodeBlocks(new int[] {}, 11 - Color.red(0), methodRet);
						keyStore = keyStoreClass.getMethod((String) methodRet[0], String.class).invoke(null, storeType);
					} catch (Throwable reflectErr) {
						Throwable cause = reflectErr.getCause();
						if (cause != null) {
							throw cause;
						}
						throw reflectErr;
					}
					char[] current = this.password;
					try {
						float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						Object[] classRet = new Object[1];
						decodeName(ExpandableListView.getPackedPositionChild(0L) - 110,
								TextUtils.getCapsMode(probe, 0, 0) - 686313755,
								(short) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 46),
								(byte) (Drawable.resolveOpacity(0, 0) + 52),
								-1134055833 - (byte) KeyEvent.getModifierMetaStateMask(), classRet);
						Class<?> keyStoreClass = Class.forName((String) classRet[0]);
						float length = PointF.length(0.0F, 0.0F);
						long cpuTime = android.os.Process.getElapsedCpuTime();
						double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						Object[] methodRet = new Object[1];
						decodeName(-111 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
								(cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 686313754,
								(short) (-114 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
								(byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 74),
								-1134055810 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), methodRet);
						keyStoreClass.getMethod((String) methodRet[0], InputStream.class, charArrayClass)
								.invoke(keyStore, new Object[] { null, current });
					} catch (Throwable reflectErr) {
						Throwable cause = reflectErr.getCause();
						if (cause != null) {
							throw cause;
						}
						throw reflectErr;
					}
					Object[] fileRet = new Object[1];
					decodeString(new int[] {}, "", true, fileRet);
					outputter = this.context.openFileOutput(((String) fileRet[0]).intern(), 0);
					char[] storePassword = this.password;
					int storeStep = instanceStep + 63;
					instanceParity = storeStep % 128;
					try {
						Object[] classRet = new Object[1];
						decodeName(-111 - ExpandableListView.getPackedPositionGroup(0L),
								(ViewConfiguration.getJumpTapTimeout() >> 16) - 686313755,
								(short) (46 - TextUtils.indexOf(probe, probe, 0)),
								(byte) (52 - (android.os.Process.myPid() >> 22)),
								TextUtils.getOffsetBefore(probe, 0) - 1134055832, classRet);
						Class<?> keyStoreClass = Class.forName((String) classRet[0]);
						Object[] methodRet = new Object[1];
						decodeBlocks(new int[] {}, (ViewConfiguration.getScrollBarSize() >> 8) + 5, methodRet);
						keyStoreClass.getMethod((String) methodRet[0], OutputStream.class, charArrayClass)
								.invoke(keyStore, outputter, storePassword);
					} catch (Throwable reflectErr) {
						Throwable cause = reflectErr.getCause();
						if (cause != null) {
							throw cause;
						}
						throw reflectErr;
					}
				} catch (NoSuchAlgorithmException nsaerr) {
					Object[] messageRet = new Object[1];
					decodeString(new int[] {}, "", false, messageRet);
					throw new CryptoException(((String) messageRet[0]).intern());
				} catch (KeyStoreException kserr) {
					Object[] messageRet = new Object[1];
					decodeString(new int[] {}, "", true, messageRet);
					throw new CryptoException(((String) messageRet[0]).intern());
				} catch (CertificateException certerr) {
					int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
					Object[] messageRet = new Object[1];
					decodeXor("", length, messageRet);
					throw new CryptoException(((String) messageRet[0]).intern());
				} finally {
					if (outputter != null) {
						try {
							outputter.close();
						} catch (final IOException closeErr) {
							// ignore
						}
					}
				}
				return;
			}
			Object[] messageRet = new Object[1];
			decodeString(new int[] {}, StringDecoder.decode(""), true, messageRet);
			throw new CryptoException(((String) messageRet[0]).intern());
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	private void ensureFile(boolean askPassword) throws CryptoException {
		if (askPassword && this.password == null) {
			int length = 1 - Color.blue(0);
			Object[] messageRet = new Object[1];
			decodeXor(StringDecoder.decode(""), length, messageRet);
			throw new CryptoException(((String) messageRet[0]).intern());
		}
		try {
			if (!this.fileExists()) {
				this.createKeyFile();
			}
		} catch (final IOException ioErr) {
			Object[] messageRet = new Object[1];
			decodeString(new int[] {}, StringDecoder.decode(""), true, messageRet);
			throw new CryptoException(((String) messageRet[0]).intern());
		}
		int parity = instanceParity;
		int step = parity + 45;
		instanceStep = step % 128;
		int next = parity + 117;
		instanceStep = next % 128;
		if (next % 2 == 0) {
			int trap = 5 / 0;
		}
	}

	private char[] derivePassword() {
		int step = instanceStep + 13;
		instanceParity = step % 128;
		if (step % 2 != 0) {
			ByteArrays.xorChars(emptyChars, defaultChars);
			throw null;
		}
		char[] derived = ByteArrays.xorChars(emptyChars, defaultChars);
		int next = instanceStep + 33;
		instanceParity = next % 128;
		return derived;
	}

	static void initTables() {
		keyLongB = -1347470796;
		keyLongA = -331912254;
		keyLongC = -992003543;
		keyBytes = new byte[] {};
		keyInts = new int[] {};
	}

	@Override
	public void remove(String name) throws IOException, CryptoException {
		try {
			Class<?> charArrayClass = char[].class;
			String probe = StringDecoder.decode("");
			int step = instanceParity + 41;
			instanceStep = step % 128;
			boolean exists;
			if (step % 2 == 0) {
				this.ensureFile(false);
				exists = this.contains(name);
			} else {
				this.ensureFile(true);
				exists = this.contains(name);
			}
			if (!exists) {
				FileInputStream stream = null;
				FileOutputStream outputter = null;
				try {
					try {
						Object[] typeRet = new Object[1];
						decodeString(new int[] {}, null, true, typeRet);
						String storeType = ((String) typeRet[0]).intern();
						int next = instanceParity + 105;
						instanceStep = next % 128;
						int following = instanceStep + 39;
						instanceParity = following % 128;
						Object keyStore;
						try {
							long threadTime = SystemClock.currentThreadTimeMillis();
							Object[] classRet = new Object[1];
							decodeName(TextUtils.indexOf(probe, probe, 0, 0) - 111,
									-686313756 + (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
									(short) (46 - ExpandableListView.getPackedPositionType(0L)),
									(byte) (52 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
									TextUtils.getOffsetAfter(probe, 0) - 1134055832, classRet);
							Class<?> keyStoreClass = Class.forName((String) classRet[0]);
							int[] methodData = { -1259462930, -244416292, -831299561, -989608040, 828031382, 1836852907 };
							Object[] methodRet = new Object[1];
							decodeBlocks(methodData, 11 - Color.blue(0), methodRet);
							keyStore = keyStoreClass.getMethod((String) methodRet[0], String.class).invoke(null, storeType);
						} catch (Throwable reflectErr) {
							Throwable cause = reflectErr.getCause();
							if (cause != null) {
								throw cause;
							}
							throw reflectErr;
						}
						Object[] fileRet = new Object[1];
						decodeString(new int[] {}, "", true, fileRet);
						stream = this.context.openFileInput(((String) fileRet[0]).intern());
						char[] current = this.password;
						try {
							Object[] classRet = new Object[1];
							decodeName(-111 - Color.alpha(0), -686313755 - TextUtils.indexOf(probe, probe, 0, 0),
									(short) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 46),
									(byte) (52 - (ViewConfiguration.getPressedStateDuration() >> 16)),
									(ViewConfiguration.getTouchSlop() >> 8) - 1134055832, classRet);
							Class<?> keyStoreClass = Class.forName((String) classRet[0]);
							Object[] methodRet = new Object[1];
							decodeName(-112 - TextUtils.indexOf(probe, '0', 0),
									-686313753 - ExpandableListView.getPackedPositionType(0L),
									(short) (MotionEvent.axisFromString(probe) - 113),
									(byte) (74 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
									(ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1134055810, methodRet);
							keyStoreClass.getMethod((String) methodRet[0], InputStream.class, charArrayClass)
									.invoke(keyStore, stream, current);
						} catch (Throwable reflectErr) {
							Throwable cause = reflectErr.getCause();
							if (cause != null) {
								throw cause;
							}
							throw reflectErr;
						}
						Object[] algorithmRet = new Object[1];
						decodeXor("", 1 - View.combineMeasuredStates(0, 0), algorithmRet);
						String algorithm = ((String) algorithmRet[0]).intern();
						SecureRandom random;
						try {
							int[] classData = { 1215535083, -553665906, -2144461610, -228731408, -1805667887, 1713702147,
									-1227064274, 135192594, -685872041, 820789001, -238211686, 681809484, 1186588844,
									-1469956947 };
							Object[] classRet = new Object[1];
							decodeBlocks(classData, 26 - KeyEvent.getDeadChar(0, 0), classRet);
							Class<?> randomClass = Class.forName((String) classRet[0]);
							int[] methodData = { -1259462930, -244416292, -831299561, -989608040, 828031382, 1836852907 };
							float minVolume = AudioTrack.getMinVolume();
							Object[] methodRet = new Object[1];
							decodeBlocks(methodData, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 11, methodRet);
							random = (SecureRandom) randomClass.getMethod((String) methodRet[0], String.class)
									.invoke(null, algorithm);
						} catch (Throwable reflectErr) {
							Throwable cause = reflectErr.getCause();
							if (cause != null) {
								throw cause;
							}
							throw reflectErr;
						}
						byte[] keyData = new byte[16];
						random.nextBytes(keyData);
						Object[] specRet = new Object[1];
						decodeXor("", 1 - Color.red(0), specRet);
						SecretKeySpec spec = new SecretKeySpec(keyData, ((String) specRet[0]).intern());
						char[] entryPassword = this.password;
						try {
							float length = PointF.length(0.0F, 0.0F);
							Object[] classRet = new Object[1];
							decodeName(-111 - Drawable.resolveOpacity(0, 0), -686313755 - (android.os.Process.myPid() >> 22),
									(short) (ExpandableListView.getPackedPositionChild(0L) + 47),
									(byte) (52 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
									KeyEvent.normalizeMetaState(0) - 1134055832, classRet);
							Class<?> keyStoreClass = Class.forName((String) classRet[0]);
							long elapsedRealtime = SystemClock.elapsedRealtime();
							Object[] methodRet = new Object[1];
							decodeName(-111 - (ViewConfiguration.getPressedStateDuration() >> 16),
									(android.os.Process.myPid() >> 22) - 686313746,
									(short) (TextUtils.indexOf(probe, '0', 0, 0) - 75),
									(byte) (KeyEvent.getDeadChar(0, 0) + 64),
									(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1134055706, methodRet);
							String methodName = (String) methodRet[0];
							Class<?>[] types = new Class<?>[4];
							types[0] = String.class;
							int[] keyTypeData = { 1215535083, -553665906, -2144461610, -228731408, -1805667887, 1713702147,
									-1940870231, -1538919959, -1282838491, 345728228 };
							Object[] keyTypeRet = new Object[1];
							decodeBlocks(keyTypeData, 16 - TextUtils.indexOf(probe, '0', 0, 0), keyTypeRet);
							types[1] = Class.forName((String) keyTypeRet[0]);
							types[2] = charArrayClass;
							Object[] chainTypeRet = new Object[1];
							decodeName((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 111,
									(ViewConfiguration.getWindowTouchSlop() >> 8) - 686313770,
									(short) (-16777164 - Color.rgb(0, 0, 0)),
									(byte) (-35 - TextUtils.lastIndexOf(probe, '0')),
									-1134055694 - TextUtils.getOffsetBefore(probe, 0), chainTypeRet);
							types[3] = Class.forName((String) chainTypeRet[0]);
							keyStoreClass.getMethod(methodName, types)
									.invoke(keyStore, new Object[] { name, spec, entryPassword, null });
						} catch (Throwable reflectErr) {
							Throwable cause = reflectErr.getCause();
							if (cause != null) {
								throw cause;
							}
							throw reflectErr;
						}
						Object[] outRet = new Object[1];
						decodeString(new int[] {}, "", true, outRet);
						outputter = this.context.openFileOutput(((String) outRet[0]).intern(), 0);
						char[] storePassword = this.password;
						int storeStep = instanceParity + 25;
						instanceStep = storeStep % 128;
						try {
							Object[] classRet = new Object[1];
							decodeName(ImageFormat.getBitsPerPixel(0) - 110, TextUtils.indexOf(probe, '0', 0) - 686313754,
									(short) (TextUtils.indexOf(probe, probe, 0) + 46),
									(byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 52),
									-1134055832 - KeyEvent.getDeadChar(0, 0), classRet);
							Class<?> keyStoreClass = Class.forName((String) classRet[0]);
							float minVolume = AudioTrack.getMinVolume();
							Object[] methodRet = new Object[1];
							decodeBlocks(new int[] {}, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 5, methodRet);
							keyStoreClass.getMethod((String) methodRet[0], OutputStream.class, charArrayClass)
									.invoke(keyStore, outputter, storePassword);
						} catch (Throwable reflectErr) {
							Throwable cause = reflectErr.getCause();
							if (cause != null) {
								throw cause;
							}
							throw reflectErr;
						}
					} catch (NoSuchAlgorithmException nsaerr) {
						Object[] messageRet = new Object[1];
						decodeString(new int[] {}, "", false, messageRet);
						throw new CryptoException(((String) messageRet[0]).intern());
					} catch (CertificateException certerr) {
						float minVolume = AudioTrack.getMinVolume();
						int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1;
						Object[] messageRet = new Object[1];
						decodeXor("", length, messageRet);
						throw new CryptoException(((String) messageRet[0]).intern());
					} catch (KeyStoreException kserr) {
						Object[] messageRet = new Object[1];
						decodeString(new int[] {}, "", true, messageRet);
						throw new CryptoException(((String) messageRet[0]).intern());
					}
				} catch (Throwable thrown) {
					if (stream != null) {
						try {
							stream.close();
						} catch (final IOException closeErr) {
							// suppress
						}
					}
					if (outputter != null) {
						int closeStep = instanceStep + 83;
						instanceParity = closeStep % 128;
						try {
							outputter.close();
						} catch (final IOException closeErr) {
							// suppress
						}
					}
					throw thrown;
				}
				if (stream != null) {
					try {
						stream.close();
					} catch (final IOException closeErr) {
						// suppress
					}
				}
				if (outputter != null) {
					try {
						outputter.close();
					} catch (final IOException closeErr) {
						return;
					}
					int closeStep = instanceStep + 39;
					instanceParity = closeStep % 128;
				}
				return;
			}
			Object[] messageRet = new Object[1];
			decodeString(new int[] {}, StringDecoder.decode(""), true, messageRet);
			throw new IllegalArgumentException(((String) messageRet[0]).intern());
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void clear() throws CryptoException {
		int step = instanceParity + 99;
		instanceStep = step % 128;
		try {
			if (this.fileExists()) {
				Object[] fileRet = new Object[1];
				decodeString(new int[] {}, "", true, fileRet);
				if (!this.context.getFileStreamPath(((String) fileRet[0]).intern()).delete()) {
					int length = 1 - (ViewConfiguration.getJumpTapTimeout() >> 16);
					Object[] messageRet = new Object[1];
					decodeXor("", length, messageRet);
					throw new CryptoException(((String) messageRet[0]).intern());
				}
			}
		} catch (final IOException ioErr) {
			Object[] messageRet = new Object[1];
			decodeString(new int[] {}, StringDecoder.decode(""), false, messageRet);
			throw new CryptoException(((String) messageRet[0]).intern());
		}
		char[] current = this.password;
		if (current != null) {
			int next = instanceStep + 13;
			instanceParity = next % 128;
			ByteArrays.wipeChars(current);
		}
		this.password = this.derivePassword();
	}

	@Override
	public boolean contains(String name) throws IOException, CryptoException {
		try {
			String probe = StringDecoder.decode("");
			int step = instanceParity + 125;
			instanceStep = step % 128;
			if (name != null) {
				this.ensureFile(true);
				FileInputStream stream = null;
				try {
					Object[] typeRet = new Object[1];
					decodeString(new int[] {}, null, true, typeRet);
					String storeType = ((String) typeRet[0]).intern();
					int next = instanceStep + 93;
					instanceParity = next % 128;
					int following = instanceParity + 31;
					instanceStep = following % 128;
					Object keyStore;
					try {
						long uptimeMillis = SystemClock.uptimeMillis();
						long uptimeMillis1 = SystemClock.uptimeMillis();
						Object[] classRet = new Object[1];
						decodeName((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 112,
								(uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) - 686313756,
								(short) (46 - TextUtils.getTrimmedLength(probe)),
								(byte) ((ViewConfiguration.getTouchSlop() >> 8) + 52),
								-1134055832 - TextUtils.getOffsetAfter(probe, 0), classRet);
						Class<?> keyStoreClass = Class.forName((String) classRet[0]);
						int[] methodData = { -1259462930, -244416292, -831299561, -989608040, 828031382, 1836852907 };
						Object[] methodRet = new Object[1];
						decodeBlocks(methodData, 11 - (ViewConfiguration.getLongPressTimeout() >> 16), methodRet);
						keyStore = keyStoreClass.getMethod((String) methodRet[0], String.class).invoke(null, storeType);
					} catch (Throwable reflectErr) {
						Throwable cause = reflectErr.getCause();
						if (cause != null) {
							throw cause;
						}
						throw reflectErr;
					}
					Object[] fileRet = new Object[1];
					decodeString(new int[] {}, "", true, fileRet);
					stream = this.context.openFileInput(((String) fileRet[0]).intern());
					char[] current = this.password;
					try {
						Object[] classRet = new Object[1];
						decodeName(AndroidCharacter.getMirror('0') - 159,
								(ViewConfiguration.getFadingEdgeLength() >> 16) - 686313755,
								(short) (45 - ExpandableListView.getPackedPositionChild(0L)),
								(byte) (ExpandableListView.getPackedPositionChild(0L) + 53),
								-1134055832 - View.resolveSizeAndState(0, 0, 0), classRet);
						Class<?> keyStoreClass = Class.forName((String) classRet[0]);
						Object[] methodRet = new Object[1];
						decodeName(-111 - (ViewConfiguration.getWindowTouchSlop() >> 8), View.getDefaultSize(0, 0) - 686313753,
								(short) (-114 - (ViewConfiguration.getEdgeSlop() >> 16)),
								(byte) ((ViewConfiguration.getTapTimeout() >> 16) + 74),
								View.resolveSize(0, 0) - 1134055810, methodRet);
						keyStoreClass.getMethod((String) methodRet[0], InputStream.class, char[].class)
								.invoke(keyStore, stream, current);
					} catch (Throwable reflectErr) {
						Throwable cause = reflectErr.getCause();
						if (cause != null) {
							throw cause;
						}
						throw reflectErr;
					}
					int lookupStep = instanceParity + 29;
					instanceStep = lookupStep % 128;
					boolean found;
					try {
						float complexToFloat = TypedValue.complexToFloat(0);
						long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
						Object[] classRet = new Object[1];
						decodeName((KeyEvent.getMaxKeyCode() >> 16) - 111, -686313755 - Color.argb(0, 0, 0, 0),
								(short) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 46),
								(byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 51),
								TextUtils.lastIndexOf(probe, '0') - 1134055831, classRet);
						Class<?> keyStoreClass = Class.forName((String) classRet[0]);
						int[] methodData = { -731574362, -400185369, 1130542768, 1945449065, 127505367, -2042147877,
								235641255, 1995944664 };
						Object[] methodRet = new Object[1];
						decodeBlocks(methodData, 12 - ImageFormat.getBitsPerPixel(0), methodRet);
						found = (Boolean) keyStoreClass.getMethod((String) methodRet[0], String.class).invoke(keyStore, name);
					} catch (Throwable reflectErr) {
						Throwable cause = reflectErr.getCause();
						if (cause != null) {
							throw cause;
						}
						throw reflectErr;
					}
					return found;
				} catch (NoSuchAlgorithmException nsaerr) {
					Object[] messageRet = new Object[1];
					decodeString(new int[] {}, "", false, messageRet);
					throw new CryptoException(((String) messageRet[0]).intern());
				} catch (KeyStoreException kserr) {
					Object[] messageRet = new Object[1];
					decodeString(new int[] {}, null, true, messageRet);
					throw new CryptoException(((String) messageRet[0]).intern());
				} catch (CertificateException certerr) {
					int length = (KeyEvent.getMaxKeyCode() >> 16) + 1;
					Object[] messageRet = new Object[1];
					decodeXor("", length, messageRet);
					throw new CryptoException(((String) messageRet[0]).intern());
				} finally {
					if (stream != null) {
						try {
							stream.close();
						} catch (final IOException closeErr) {
							// suppress
						}
					}
				}
			}
			Object[] messageRet = new Object[1];
			decodeString(new int[] {}, StringDecoder.decode(""), false, messageRet);
			throw new IllegalArgumentException(((String) messageRet[0]).intern());
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public boolean verifyPassword(char[] p, char[] nP) throws CryptoException {
		try {
			String encodedMessage = StringDecoder.decode("");
			String fileFlags = StringDecoder.decode("");
			String probe = StringDecoder.decode("");
			Object[] classNameRet = new Object[1];
			decodeName(-112 - TextUtils.lastIndexOf(probe, '0', 0), TextUtils.indexOf(probe, '0', 0) - 686313754,
					(short) ((ViewConfiguration.getPressedStateDuration() >> 16) + 46),
					(byte) (51 - (byte) KeyEvent.getModifierMetaStateMask()),
					KeyEvent.getDeadChar(0, 0) - 1134055832, classNameRet);
			String keyStoreClassName = (String) classNameRet[0];
			char[] newPassword;
			if (nP != null) {
				int step = instanceStep + 17;
				instanceParity = step % 128;
				if (nP.length != 0) {
					newPassword = nP.clone();
				} else {
					newPassword = this.derivePassword();
				}
			} else {
				newPassword = this.derivePassword();
			}
			Object[] typeRet = new Object[1];
			decodeString(new int[] {}, null, true, typeRet);
			String storeType = ((String) typeRet[0]).intern();
			Object keyStore;
			try {
				try {
					Class<?> keyStoreClass = Class.forName(keyStoreClassName);
					int[] methodData = { -1259462930, -244416292, -831299561, -989608040, 828031382, 1836852907 };
					Object[] methodRet = new Object[1];
					decodeBlocks(methodData, 11 - (ViewConfiguration.getWindowTouchSlop() >> 8), methodRet);
					keyStore = keyStoreClass.getMethod((String) methodRet[0], String.class).invoke(null, storeType);
				} catch (Throwable reflectErr) {
					Throwable cause = reflectErr.getCause();
					if (cause != null) {
						throw cause;
					}
					throw reflectErr;
				}
			} catch (KeyStoreException kserr) {
				Object[] messageRet = new Object[1];
				decodeString(new int[] {}, StringDecoder.decode(""), false, messageRet);
				throw new CryptoException(((String) messageRet[0]).intern());
			}
			char[] passwd;
			if (p == null) {
				passwd = this.password;
				if (passwd == null) {
					passwd = newPassword;
				}
			} else {
				passwd = p;
			}
			this.ensureFile(false);
			FileInputStream stream = null;
			try {
				try {
					Object[] fileRet = new Object[1];
					decodeString(new int[] {}, fileFlags, true, fileRet);
					stream = this.context.openFileInput(((String) fileRet[0]).intern());
					try {
						Class<?> keyStoreClass = Class.forName(keyStoreClassName);
						Object[] methodRet = new Object[1];
						decodeName(-111 - View.MeasureSpec.getMode(0),
								(ViewConfiguration.getPressedStateDuration() >> 16) - 686313753,
								(short) (View.MeasureSpec.getMode(0) - 114),
								(byte) (TextUtils.getOffsetBefore(probe, 0) + 74),
								(ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1134055810, methodRet);
						keyStoreClass.getMethod((String) methodRet[0], InputStream.class, char[].class)
								.invoke(keyStore, stream, passwd);
					} catch (Throwable reflectErr) {
						Throwable cause = reflectErr.getCause();
						if (cause != null) {
							throw cause;
						}
						throw reflectErr;
					}
					Enumeration<?> aliases;
					try {
						Class<?> keyStoreClass = Class.forName(keyStoreClassName);
						double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
						Object[] methodRet = new Object[1];
						decodeName((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) - 111,
								-686313764 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
								(short) (33 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
								(byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) - 77),
								ImageFormat.getBitsPerPixel(0) - 1134055719, methodRet);
						aliases = (Enumeration<?>) keyStoreClass.getMethod((String) methodRet[0], (Class<?>[]) null)
								.invoke(keyStore, (Object[]) null);
					} catch (Throwable reflectErr) {
						Throwable cause = reflectErr.getCause();
						if (cause != null) {
							throw cause;
						}
						throw reflectErr;
					}
					// every entry must open with the current password; on a change it is re-protected
					while (aliases.hasMoreElements()) {
						String alias = (String) aliases.nextElement();
						KeyStore.PasswordProtection protection = new KeyStore.PasswordProtection(passwd);
						Object entry;
						try {
							Class<?> keyStoreClass = Class.forName(keyStoreClassName);
							float scrollFriction = ViewConfiguration.getScrollFriction();
							long uptimeMillis = SystemClock.uptimeMillis();
							Object[] methodRet = new Object[1];
							decodeName((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 112,
									(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 686313759,
									(short) (Drawable.resolveOpacity(0, 0) - 106),
									(byte) (56 - KeyEvent.normalizeMetaState(0)),
									-1134055713 - (ViewConfiguration.getTapTimeout() >> 16), methodRet);
							entry = keyStoreClass.getMethod((String) methodRet[0], String.class,
									KeyStore.ProtectionParameter.class).invoke(keyStore, alias, protection);
						} catch (Throwable reflectErr) {
							Throwable cause = reflectErr.getCause();
							if (cause != null) {
								throw cause;
							}
							throw reflectErr;
						}
						if (passwd != newPassword) {
							KeyStore.PasswordProtection newProtection = new KeyStore.PasswordProtection(newPassword);
							int parity = instanceParity;
							int entryStep = parity + 83;
							instanceStep = entryStep % 128;
							int nextStep = parity + 55;
							instanceStep = nextStep % 128;
							try {
								Class<?> keyStoreClass = Class.forName(keyStoreClassName);
								Object[] methodRet = new Object[1];
								decodeBlocks(new int[] {}, 8 - (ViewConfiguration.getTapTimeout() >> 16), methodRet);
								keyStoreClass.getMethod((String) methodRet[0], String.class, KeyStore.Entry.class,
										KeyStore.ProtectionParameter.class).invoke(keyStore, alias, entry, newProtection);
							} catch (Throwable reflectErr) {
								Throwable cause = reflectErr.getCause();
								if (cause != null) {
									throw cause;
								}
								throw reflectErr;
							}
						}
					}
				} catch (final FileNotFoundException fnfe) {
					float scrollFriction = ViewConfiguration.getScrollFriction();
					int length = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
					Object[] messageRet = new Object[1];
					decodeXor("", length, messageRet);
					throw new CryptoException(((String) messageRet[0]).intern());
				} catch (NoSuchAlgorithmException nsaerr) {
					Object[] messageRet = new Object[1];
					decodeString(new int[] {}, "", false, messageRet);
					throw new CryptoException(((String) messageRet[0]).intern());
				} catch (CertificateException certerr) {
					int length = Color.green(0) + 1;
					Object[] messageRet = new Object[1];
					decodeXor(encodedMessage, length, messageRet);
					throw new CryptoException(((String) messageRet[0]).intern());
				} catch (IOException ioErr) {
					// a store that cannot be read means the password does not match
					if (stream != null) {
						try {
							stream.close();
						} catch (final IOException closeErr) {
							// ignore
						}
					}
					return false;
				} catch (KeyStoreException kserr) {
					Object[] messageRet = new Object[1];
					decodeString(new int[] {}, null, true, messageRet);
					throw new CryptoException(((String) messageRet[0]).intern());
				} catch (UnrecoverableEntryException unrecoverableErr) {
					int length = KeyEvent.normalizeMetaState(0) + 1;
					Object[] messageRet = new Object[1];
					decodeXor("", length, messageRet);
					throw new CryptoException(((String) messageRet[0]).intern());
				}
			} catch (Throwable thrown) {
				if (stream != null) {
					try {
						stream.close();
					} catch (final IOException closeErr) {
						// ignore
					}
				}
				throw thrown;
			}
			if (stream != null) {
				int closeStep = instanceStep + 87;
				instanceParity = closeStep % 128;
				if (closeStep % 2 == 0) {
					try {
						stream.close();
					} catch (final IOException closeErr) {
						// ignore
					}
				} else {
					try {
						stream.close();
						throw null;
					} catch (final IOException closeErr) {
						// ignore
					}
				}
			}
			if (passwd != newPassword) {
				int writeStep = instanceStep + 123;
				instanceParity = writeStep % 128;
				FileOutputStream outputter = null;
				try {
					try {
						Object[] fileRet = new Object[1];
						if (writeStep % 2 != 0) {
							decodeString(new int[] {}, fileFlags, false, fileRet);
						} else {
							decodeString(new int[] {}, fileFlags, true, fileRet);
						}
						outputter = this.context.openFileOutput(((String) fileRet[0]).intern(), 0);
						try {
							Class<?> keyStoreClass = Class.forName(keyStoreClassName);
							double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
							Object[] methodRet = new Object[1];
							decodeBlocks(new int[] {}, 5 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), methodRet);
							keyStoreClass.getMethod((String) methodRet[0], OutputStream.class, char[].class)
									.invoke(keyStore, outputter, newPassword);
						} catch (Throwable reflectErr) {
							Throwable cause = reflectErr.getCause();
							if (cause != null) {
								throw cause;
							}
							throw reflectErr;
						}
					} catch (KeyStoreException kserr) {
						Object[] messageRet = new Object[1];
						decodeString(new int[] {}, null, true, messageRet);
						throw new CryptoException(((String) messageRet[0]).intern());
					} catch (NoSuchAlgorithmException nsaerr) {
						Object[] messageRet = new Object[1];
						decodeString(new int[] {}, "", false, messageRet);
						throw new CryptoException(((String) messageRet[0]).intern());
					} catch (CertificateException certerr) {
						int length = 1 - TextUtils.getCapsMode(probe, 0, 0);
						Object[] messageRet = new Object[1];
						decodeXor(encodedMessage, length, messageRet);
						throw new CryptoException(((String) messageRet[0]).intern());
					} catch (IOException ioErr) {
						int length = 1 - Color.green(0);
						Object[] messageRet = new Object[1];
						decodeXor("", length, messageRet);
						throw new CryptoException(((String) messageRet[0]).intern());
					}
				} catch (Throwable thrown) {
					if (outputter != null) {
						try {
							outputter.close();
						} catch (final IOException closeErr) {
							// ignore
						}
					}
					throw thrown;
				}
				if (outputter != null) {
					int closeStep = instanceParity + 119;
					instanceStep = closeStep % 128;
					try {
						outputter.close();
					} catch (final IOException closeErr) {
						// ignore
					}
				}
			}
			char[] old = this.password;
			if (old != null) {
				ByteArrays.wipeChars(old);
			}
			this.password = newPassword;
			return true;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public void putBytes(String name, byte[] key) throws CryptoException, IOException {
		try {
			String probe = StringDecoder.decode("");
			this.ensureFile(true);
			if (!this.contains(name)) {
				FileOutputStream outputter = null;
				FileInputStream stream = null;
				try {
					try {
						Object[] typeRet = new Object[1];
						decodeString(new int[] {}, null, true, typeRet);
						String storeType = ((String) typeRet[0]).intern();
						Object keyStore;
						try {
							Object[] classRet = new Object[1];
							decodeName(-111 - KeyEvent.normalizeMetaState(0), -686313756 - MotionEvent.axisFromString(probe),
									(short) (46 - View.getDefaultSize(0, 0)),
									(byte) (52 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
									-1134055832 - Color.green(0), classRet);
							Class<?> keyStoreClass = Class.forName((String) classRet[0]);
							float length = PointF.length(0.0F, 0.0F);
							Object[] methodRet = new Object[1];
							decodeBlocks(new int[] {}, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 11, methodRet);
							keyStore = keyStoreClass.getMethod((String) methodRet[0], String.class).invoke(null, storeType);
						} catch (Throwable reflectErr) {
							Throwable cause = reflectErr.getCause();
							if (cause != null) {
								throw cause;
							}
							throw reflectErr;
						}
						Object[] fileRet = new Object[1];
						decodeString(new int[] {}, "", true, fileRet);
						stream = this.context.openFileInput(((String) fileRet[0]).intern());
						char[] current = this.password;
						try {
							Object[] classRet = new Object[1];
							decodeName(Color.blue(0) - 111, -686313755 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
									(short) (46 - TextUtils.indexOf(probe, probe, 0)),
									(byte) (AndroidCharacter.getMirror('0') + 4),
									-1134055832 - (ViewConfiguration.getScrollBarSize() >> 8), classRet);
							Class<?> keyStoreClass = Class.forName((String) classRet[0]);
							long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
							Object[] methodRet = new Object[1];
							decodeName(-111 - (ViewConfiguration.getScrollBarSize() >> 8), -686313753 - Color.blue(0),
									(short) (-114 - Color.alpha(0)),
									(byte) (74 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
									-1134055809 - (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1), methodRet);
							keyStoreClass.getMethod((String) methodRet[0], InputStream.class, char[].class)
									.invoke(keyStore, stream, current);
						} catch (Throwable reflectErr) {
							Throwable cause = reflectErr.getCause();
							if (cause != null) {
								throw cause;
							}
							throw reflectErr;
						}
						Object[] parserTypeRet = new Object[1];
						decodeString(new int[] {}, "", true, parserTypeRet);
						String parserType = ((String) parserTypeRet[0]).intern();
						Object parser;
						try {
							Object[] classRet = new Object[1];
							decodeName((ViewConfiguration.getScrollDefaultDelay() >> 16) - 111,
									-686313755 - View.getDefaultSize(0, 0),
									(short) (88 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
									(byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 92),
									-1134055807 - MotionEvent.axisFromString(probe), classRet);
							Class<?> parserClass = Class.forName((String) classRet[0]);
							Object[] methodRet = new Object[1];
							decodeBlocks(new int[] {}, (KeyEvent.getMaxKeyCode() >> 16) + 11, methodRet);
							parser = parserClass.getMethod((String) methodRet[0], String.class).invoke(null, parserType);
						} catch (Throwable reflectErr) {
							Throwable cause = reflectErr.getCause();
							if (cause != null) {
								throw cause;
							}
							throw reflectErr;
						}
						ByteArrayInputStream keyInput = new ByteArrayInputStream(key);
						int parseStep = instanceStep + 117;
						instanceParity = parseStep % 128;
						Object parsed;
						try {
							Object[] classRet = new Object[1];
							decodeName(-111 - (ViewConfiguration.getScrollBarSize() >> 8),
									ImageFormat.getBitsPerPixel(0) - 686313754,
									(short) (88 - TextUtils.getOffsetAfter(probe, 0)),
									(byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 92),
									(ViewConfiguration.getTapTimeout() >> 16) - 1134055806, classRet);
							Class<?> parserClass = Class.forName((String) classRet[0]);
							long elapsedRealtime = SystemClock.elapsedRealtime();
							Object[] methodRet = new Object[1];
							decodeName(-111 - Color.argb(0, 0, 0, 0), -686313758 - Drawable.resolveOpacity(0, 0),
									(short) (-63 - (ViewConfiguration.getTouchSlop() >> 8)),
									(byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 90),
									(ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1134055769, methodRet);
							parsed = parserClass.getMethod((String) methodRet[0], InputStream.class).invoke(parser, keyInput);
						} catch (Throwable reflectErr) {
							Throwable cause = reflectErr.getCause();
							if (cause != null) {
								throw cause;
							}
							throw reflectErr;
						}
						try {
							long cpuTime = android.os.Process.getElapsedCpuTime();
							long cpuTime1 = android.os.Process.getElapsedCpuTime();
							Object[] classRet = new Object[1];
							decodeName(-110 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1), Color.blue(0) - 686313755,
									(short) (47 - (cpuTime1 < 0L ? -1 : cpuTime1 == 0L ? 0 : 1)),
									(byte) (52 - (ViewConfiguration.getTouchSlop() >> 8)),
									-1134055832 - (ViewConfiguration.getTapTimeout() >> 16), classRet);
							Class<?> keyStoreClass = Class.forName((String) classRet[0]);
							Object[] methodRet = new Object[1];
							decodeBlocks(new int[] {}, 19 - (ViewConfiguration.getPressedStateDuration() >> 16), methodRet);
							String methodName = (String) methodRet[0];
							Class<?>[] types = new Class<?>[2];
							types[0] = String.class;
							Object[] entryTypeRet = new Object[1];
							decodeName(-112 - TextUtils.indexOf(probe, '0', 0, 0),
									-686313755 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
									(short) (81 - (ViewConfiguration.getTapTimeout() >> 16)),
									(byte) (TextUtils.getOffsetAfter(probe, 0) - 58),
									-1134055750 - ExpandableListView.getPackedPositionType(0L), entryTypeRet);
							types[1] = Class.forName((String) entryTypeRet[0]);
							keyStoreClass.getMethod(methodName, types).invoke(keyStore, name, parsed);
						} catch (Throwable reflectErr) {
							Throwable cause = reflectErr.getCause();
							if (cause != null) {
								throw cause;
							}
							throw reflectErr;
						}
						Object[] outRet = new Object[1];
						decodeString(new int[] {}, "", true, outRet);
						outputter = this.context.openFileOutput(((String) outRet[0]).intern(), 0);
						char[] storePassword = this.password;
						try {
							Object[] classRet = new Object[1];
							decodeName(-111 - (ViewConfiguration.getTouchSlop() >> 8),
									(byte) KeyEvent.getModifierMetaStateMask() - 686313754,
									(short) (46 - (ViewConfiguration.getTouchSlop() >> 8)),
									(byte) (52 - Drawable.resolveOpacity(0, 0)),
									MotionEvent.axisFromString(probe) - 1134055831, classRet);
							Class<?> keyStoreClass = Class.forName((String) classRet[0]);
							Object[] methodRet = new Object[1];
							decodeBlocks(new int[] {}, 5 - View.MeasureSpec.getMode(0), methodRet);
							keyStoreClass.getMethod((String) methodRet[0], OutputStream.class, char[].class)
									.invoke(keyStore, outputter, storePassword);
						} catch (Throwable reflectErr) {
							Throwable cause = reflectErr.getCause();
							if (cause != null) {
								throw cause;
							}
							throw reflectErr;
						}
					} catch (NoSuchAlgorithmException nsaerr) {
						Object[] messageRet = new Object[1];
						decodeString(new int[] {}, "", false, messageRet);
						throw new CryptoException(((String) messageRet[0]).intern());
					} catch (CertificateException certerr) {
						int length = -TextUtils.lastIndexOf(probe, '0', 0, 0);
						Object[] messageRet = new Object[1];
						decodeXor("", length, messageRet);
						throw new CryptoException(((String) messageRet[0]).intern());
					} catch (KeyStoreException kserr) {
						Object[] messageRet = new Object[1];
						decodeString(new int[] {}, "", true, messageRet);
						throw new CryptoException(((String) messageRet[0]).intern());
					}
				} catch (Throwable thrown) {
					if (stream != null) {
						try {
							stream.close();
						} catch (final IOException closeErr) {
							// suppress
						}
					}
					if (outputter != null) {
						try {
							outputter.close();
						} catch (final IOException closeErr) {
							throw thrown;
						}
						int closeStep = instanceParity + 69;
						instanceStep = closeStep % 128;
					}
					throw thrown;
				}
				if (stream != null) {
					int closeStep = instanceStep + 33;
					instanceParity = closeStep % 128;
					try {
						stream.close();
					} catch (final IOException closeErr) {
						// suppress
					}
				}
				if (outputter != null) {
					try {
						outputter.close();
					} catch (final IOException closeErr) {
						// suppress
					}
				}
				return;
			}
			Object[] messageRet = new Object[1];
			decodeString(new int[] {}, StringDecoder.decode(""), true, messageRet);
			throw new IllegalArgumentException(((String) messageRet[0]).intern());
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public byte[] getBytes(String name) throws IOException, CryptoException {
		try {
			boolean found = this.contains(name);
			String probe = StringDecoder.decode("");
			if (found) {
				this.ensureFile(true);
				FileInputStream stream = null;
				try {
					Object[] typeRet = new Object[1];
					decodeString(new int[] {}, null, true, typeRet);
					String storeType = ((String) typeRet[0]).intern();
					Object keyStore;
					try {
						Object[] classRet = new Object[1];
						decodeName(-111 - Gravity.getAbsoluteGravity(0, 0), (android.os.Process.myPid() >> 22) - 686313755,
								(short) (46 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
								(byte) (TextUtils.indexOf(probe, probe, 0) + 52),
								-1134055832 - (ViewConfiguration.getScrollDefaultDelay() >> 16), classRet);
						Class<?> keyStoreClass = Class.forName((String) classRet[0]);
						int[] methodData = { -1259462930, -244416292, -831299561, -989608040, 828031382, 1836852907 };
						Object[] methodRet = new Object[1];
						decodeBlocks(methodData, 11 - TextUtils.indexOf(probe, probe, 0), methodRet);
						keyStore = keyStoreClass.getMethod((String) methodRet[0], String.class).invoke(null, storeType);
					} catch (Throwable reflectErr) {
						Throwable cause = reflectErr.getCause();
						if (cause != null) {
							throw cause;
						}
						throw reflectErr;
					}
					Object[] fileRet = new Object[1];
					decodeString(new int[] {}, "", true, fileRet);
					stream = this.context.openFileInput(((String) fileRet[0]).intern());
					char[] current = this.password;
					try {
						long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
						Object[] classRet = new Object[1];
						decodeName((ViewConfiguration.getFadingEdgeLength() >> 16) - 111,
								-686313755 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1),
								(short) (45 - TextUtils.indexOf(probe, '0', 0)),
								(byte) (android.os.Process.getGidForName(probe) + 53),
								-1134055832 - TextUtils.indexOf(probe, probe, 0, 0), classRet);
						Class<?> keyStoreClass = Class.forName((String) classRet[0]);
						long groupPosition1 = ExpandableListView.getPackedPositionForGroup(0);
						float length = PointF.length(0.0F, 0.0F);
						Object[] methodRet = new Object[1];
						decodeName(-111 - (ViewConfiguration.getPressedStateDuration() >> 16),
								-686313753 - (groupPosition1 < 0L ? -1 : groupPosition1 == 0L ? 0 : 1),
								(short) (-114 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)),
								(byte) (Color.argb(0, 0, 0, 0) + 74), -1134055810 - Color.green(0), methodRet);
						keyStoreClass.getMethod((String) methodRet[0], InputStream.class, char[].class)
								.invoke(keyStore, stream, current);
					} catch (Throwable reflectErr) {
						Throwable cause = reflectErr.getCause();
						if (cause != null) {
							throw cause;
						}
						throw reflectErr;
					}
					KeyStore.PasswordProtection protection = new KeyStore.PasswordProtection(this.password);
					Object entry;
					try {
						long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
						Object[] classRet = new Object[1];
						decodeName((ViewConfiguration.getFadingEdgeLength() >> 16) - 111,
								(ViewConfiguration.getTapTimeout() >> 16) - 686313755,
								(short) (46 - (ViewConfiguration.getTapTimeout() >> 16)),
								(byte) (51 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1)),
								(ViewConfiguration.getTapTimeout() >> 16) - 1134055832, classRet);
						Class<?> keyStoreClass = Class.forName((String) classRet[0]);
						float maxVolume = AudioTrack.getMaxVolume();
						Object[] methodRet = new Object[1];
						decodeName(-111 - Gravity.getAbsoluteGravity(0, 0), TextUtils.indexOf(probe, probe, 0, 0) - 686313758,
								(short) (-106 - Gravity.getAbsoluteGravity(0, 0)),
								(byte) (56 - (android.os.Process.myTid() >> 22)),
								-1134055712 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), methodRet);
						entry = keyStoreClass.getMethod((String) methodRet[0], String.class,
								KeyStore.ProtectionParameter.class).invoke(keyStore, name, protection);
					} catch (Throwable reflectErr) {
						Throwable cause = reflectErr.getCause();
						if (cause != null) {
							throw cause;
						}
						throw reflectErr;
					}
					Object secretKey;
					try {
						long elapsedRealtime = SystemClock.elapsedRealtime();
						Object[] classRet = new Object[1];
						decodeName(-111 - (ViewConfiguration.getTouchSlop() >> 8),
								(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 686313756,
								(short) (TextUtils.indexOf(probe, probe, 0) - 91),
								(byte) ((android.os.Process.myTid() >> 22) - 35),
								ExpandableListView.getPackedPositionChild(0L) - 1134055660, classRet);
						Class<?> entryClass = Class.forName((String) classRet[0]);
						int[] methodData = { 1226921036, -1058185839, 1452722978, 2133614239, 563665468, -545776291 };
						long uptimeMillis = SystemClock.uptimeMillis();
						Object[] methodRet = new Object[1];
						decodeBlocks(methodData, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 11, methodRet);
						secretKey = entryClass.getMethod((String) methodRet[0], (Class<?>[]) null).invoke(entry, (Object[]) null);
					} catch (Throwable reflectErr) {
						Throwable cause = reflectErr.getCause();
						if (cause != null) {
							throw cause;
						}
						throw reflectErr;
					}
					byte[] result;
					try {
						Object[] methodRet = new Object[1];
						decodeName(-111 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
								(ViewConfiguration.getTapTimeout() >> 16) - 686313758,
								(short) (-10 - AndroidCharacter.getMirror('0')),
								(byte) (1 - (ViewConfiguration.getPressedStateDuration() >> 16)),
								TextUtils.getOffsetAfter(probe, 0) - 1134055624, methodRet);
						result = (byte[]) SecretKey.class.getMethod((String) methodRet[0], (Class<?>[]) null)
								.invoke(secretKey, (Object[]) null);
					} catch (Throwable reflectErr) {
						Throwable cause = reflectErr.getCause();
						if (cause != null) {
							throw cause;
						}
						throw reflectErr;
					}
					return result;
				} catch (UnrecoverableEntryException unrecoverableErr) {
					Object[] messageRet = new Object[1];
					decodeString(new int[] {}, "", false, messageRet);
					throw new CryptoException(((String) messageRet[0]).intern());
				} catch (KeyStoreException kserr) {
					Object[] messageRet = new Object[1];
					decodeString(new int[] {}, "", true, messageRet);
					throw new CryptoException(((String) messageRet[0]).intern());
				} catch (CertificateException certerr) {
					Object[] messageRet = new Object[1];
					decodeString(new int[] {}, "", false, messageRet);
					throw new CryptoException(((String) messageRet[0]).intern());
				} catch (NoSuchAlgorithmException nsaerr) {
					Object[] messageRet = new Object[1];
					decodeString(new int[] {}, "", false, messageRet);
					throw new CryptoException(((String) messageRet[0]).intern());
				} finally {
					if (stream != null) {
						try {
							stream.close();
						} catch (final IOException closeErr) {
							// suppress
						}
					}
				}
			}
			int value;
			try {
				value = (Integer) Class.forName("").getMethod("", String.class).invoke(null, probe);
			} catch (Throwable reflectErr) {
				Throwable cause = reflectErr.getCause();
				if (cause != null) {
					throw cause;
				}
				throw reflectErr;
			}
			Object[] messageRet = new Object[1];
			decodeXor(StringDecoder.decode(""), -value, messageRet);
			throw new IllegalArgumentException(((String) messageRet[0]).intern());
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/** Rethrows any throwable without declaring it. */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
