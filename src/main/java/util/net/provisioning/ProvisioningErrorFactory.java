/*
 * Turns failed async results, service responses, card-layer data and internal exceptions into
 * ProvisioningServiceError objects, and parses message JSON into ProvisioningServiceMessage. Error
 * texts and JSON key names are not written as literals. They are built at runtime by two private
 * decoders: decodeChars reads from the static tables, and decryptString transforms a StringDecoder
 * result. The numeric arguments for both decoders are computed from Android framework calls. Both
 * decoders read the keys and table that initTables fills, so initTables runs first from the static
 * initializer. Several static counters are advanced by nearly every method and read back by later
 * calls, so all methods share this mutable state.
 */
package util.net.provisioning;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardManager;
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardState;
import com.welrotec.mfs.mwsdk.dcm.DigitalizedCardStatus;
import com.welrotec.mfs.mwsdk.exception.InternalComponentException;
import com.welrotec.mfs.mwsdk.provisioning.model.MessageClassification;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceError;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceErrorCodes;
import com.welrotec.mfs.mwsdk.provisioning.model.ProvisioningServiceMessage;
import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import app.strings.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.h.xy.async.AsyncNotifier;
import util.h.xy.results.AsyncHolder;
import util.card.config.CardInfo3;
import util.card.config.DigitalizedCardService;
import util.sdk.core.context.AppContextHolder;
import util.card.PaymentCardManager;
import util.mobile.sdk.mapping.ErrorMapper;
import util.provisioning.ServiceResponse;
import util.provisioning.ServiceResponseData;
import util.chars.Bits;
import util.chars.DecodeState;

/**
 * Provisioning Error Factory for Error Handling
 */
public class ProvisioningErrorFactory {

	/**
	 * decodeCounter and decodeSeed are advanced by the decoders, each writing the other's new
	 * value modulo 128.
	 */
	private static int decodeCounter;
	private static int decodeSeed = 1;
	/**
	 * XORed with a fixed mask in decryptString, both as the permutation key and as the
	 * per-character multiplier.
	 */
	private static long longKey;
	/**
	 * Read by decodeChars only when byteTable is null; initTables does not assign it.
	 */
	private static short[] shortTable;
	private static int intKeyB;
	private static byte[] byteTable;
	private static int intKeyA;
	private static int intKeyC;
	/**
	 * callCounter and callState are advanced by the public methods in the same alternating way as
	 * the decoder counters.
	 */
	private static int callCounter = 1;
	private final static String className;
	private static int callState;

	static {
		// Must run before className is set and before any decoder call, because every decoder
		// reads the fields it assigns.
		initTables();
		className = ProvisioningErrorFactory.class.getName();
		// With callCounter starting at 1, next is 72, which is even, so the branch below is not
		// taken and class loading completes.
		int next = callCounter + 71;
		callState = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
	}

	// Decodes a string from the byte or short table into out[0].
	private static void decodeChars(int key, int extra, short offset,
			byte xor, int startIndex, Object[] out) {
		int zero = 2 % 2;
		DecodeState s = new DecodeState();
		StringBuilder b = new StringBuilder();

		// The output length comes from the decoded intKeyC plus key; a result of exactly -1
		// switches to reading the length from a table entry.
		int str_comp_raw_data_length = (int) (intKeyC ^ 0x5f32a913ec376bacL) + key;

		// Records whether the length came from the table; this flag later adds 1 to the starting
		// index.
		boolean mod64 = str_comp_raw_data_length == -1;

		if (mod64) {
			int next = decodeSeed + 31;
			int counter = next % 128;
			decodeCounter = counter;
			if (next % 2 != 0) {
				((Object) null).hashCode();
				throw null;
			}
			byte[] table = byteTable;
			if (table != null) {
				counter += 93;
				decodeSeed = counter % 128;
				int parity = counter % 2;
				int tableLength = table.length;
				byte[] t = new byte[tableLength];
				for (int i = 0; i < tableLength; i++) {
					t[i] = (byte) (int) (table[i] ^ 0x5f32a913ec376bacL);
				}
				table = t;
			}
			// The table entry at startIndex plus decoded intKeyA, itself decoded and added to
			// decoded intKeyC, becomes the length; the byte or short cast wraps it into that
			// type's range.
			if (table != null) {
				str_comp_raw_data_length = (byte) ((byte) (int) (byteTable[startIndex
						+ (int) (intKeyA ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
					+ (int) (intKeyC ^ 0x5f32a913ec376bacL));
				int step = decodeCounter + 77;
				decodeSeed = step % 128;
				int parity = step % 2;
			} else {
				str_comp_raw_data_length = (short) ((short) (int) (shortTable[startIndex
						+ (int) (intKeyA ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
					+ (int) (intKeyC ^ 0x5f32a913ec376bacL));
			}
		}

		// A length of zero or less appends nothing, so out[0] receives a string of length zero.
		if (str_comp_raw_data_length > 0) {
			int next = decodeCounter + 21;
			decodeSeed = next % 128;
			int index;
			int extraStep;
			// The parity of the counter picks between two formulas for the first table index.
			if (next % 2 == 0) {
				index = ((startIndex >>> str_comp_raw_data_length) >> 3) * (int) (intKeyA & 0x5f32a913ec376bacL);
				extraStep = mod64 ? 1 : 0;
			} else {
				index = (int) (intKeyA ^ 0x5f32a913ec376bacL) + (startIndex + str_comp_raw_data_length - 2);
				extraStep = mod64 ? 1 : 0;
			}
			s.index = index + extraStep;

			// The first character is decoded intKeyB plus extra and is appended before the loop,
			// which is why the loop's step starts at 1 and the output holds exactly the computed
			// length.
			s.current = (char) ((int) (intKeyB ^ 0x5f32a913ec376bacL) + extra);
			b.append(s.current);
			s.previous = s.current;

			byte[] table = byteTable;
			if (table != null) {
				int tableLength = table.length;
				byte[] t = new byte[tableLength];
				for (int i = 0; i < tableLength; i++) {
					t[i] = (byte) (int) (table[i] ^ 0x5f32a913ec376bacL);
				}
				table = t;
			}

			boolean byteCompression = table != null;

			s.step = 1;

			// Each further character is the previous one plus ((entry + offset) ^ xor), as a chain
			// of deltas, and the index is post-decremented so the table is walked backwards. For
			// example, a previous 'A' (65) and a term of 2 give 'C' (67).
			while (s.step < str_comp_raw_data_length) {
				if (!(byteCompression)) {
					short t = (short) (int) (shortTable[s.index--] ^ 0x5f32a913ec376bacL);
					s.current = (char) (s.previous + ((short) (t + offset) ^ xor));
				} else {
					byte t = (byte) (int) (byteTable[s.index--] ^ 0x5f32a913ec376bacL);
					s.current = (char) (s.previous + ((byte) (t + offset) ^ xor));
				}
				b.append(s.current);
				s.previous = s.current;
				s.step++;
			}
		}

		// The result goes through out[0] rather than a return value; callers cast it to String and
		// intern it.
		out[0] = b.toString();
	}

	// Decrypts an encoded string into out[0]; the first four chars are the key block.
	private static void decryptString(String paramEncrypted, int offset, Object[] out) {
		Object source = paramEncrypted;
		int zero = 2 % 2;
		// The branch taken depends on the parity of the counter, and only a non-null input is
		// converted to a char array here.
		if (paramEncrypted != null) {
			int next = decodeSeed + 79;
			decodeCounter = next % 128;
			if (next % 2 != 0) {
				paramEncrypted.toCharArray();
				((Object) null).hashCode();
				throw null;
			}
			source = paramEncrypted.toCharArray();
		}
		char[] paramCharArray = (char[]) source;
		Bits b = new Bits();
		// The decoded longKey and the caller's offset drive Bits.permute, whose result is then
		// transformed in place.
		char[] c = Bits.permute(longKey ^ 0xed025ea1d8387e4fL, paramCharArray, offset);
		// The first four characters act as a key block and are never changed; transformation
		// starts at index 4.
		b.high = 4;
		int step = decodeSeed + 95;
		decodeCounter = step % 128;
		if (step % 2 != 0) {
			int unused = 4 / 2;
		}
		while (b.high < c.length) {
			b.low = b.high - 4;
			// Each character is XORed with the key-block character at high % 4 and with (high - 4)
			// times the decoded longKey, truncated to char. At high = 6, for instance, it uses
			// c[2] and a multiplier of 2.
			c[b.high] = (char) (int) (c[b.high] ^ c[b.high % 4] ^ b.low * (longKey ^ 0xed025ea1d8387e4fL));
			b.high++;
		}
		// The key block is dropped. An input of exactly four characters yields an empty string,
		// and a shorter one makes the String constructor throw StringIndexOutOfBoundsException.
		out[0] = new String(c, 4, c.length - 4);
	}

	public static ProvisioningServiceError noInternetError() {
		int zero = 2 % 2;
		ProvisioningServiceErrorCodes code = ProvisioningServiceErrorCodes.COMMON_NO_INTERNET;
		float maxVolume = AudioTrack.getMaxVolume();
		// This is 1 minus the sign of the maximum volume; AudioTrack.getMaxVolume is positive, so
		// the offset is 0.
		int offset = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
		Object[] out = new Object[1];
		decryptString(StringDecoder.decode("GrDG"), offset, out);
		String message = ((String) out[0]).intern();
		// The HTTP status -101 is the same value that fromAsyncResult maps to this error.
		ProvisioningServiceError error = new ProvisioningServiceError(code, -101, -1, null, message, null);
		int next = callState + 107;
		callCounter = next % 128;
		if (next % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return error;
	}

	public static ProvisioningServiceError fromResult(ProvisioningServiceErrorCodes code, ServiceResponse result) {
		ProvisioningServiceError error = null;

		// The service response's detail is used as the message, falling back to the code's name;
		// result must be non-null.
		error = new ProvisioningServiceError(code, result.getHttpStatus(), -1, null,
				(result.getDetail() == null) ? code.toString() : result.getDetail(), null);

		return error;
	}

	public static void updateCardState(String tokenId, DigitalizedCardState cardState) {
		int zero = 2 % 2;
		// The card service comes from the application context holder, and its changeCardState
		// result is posted with a fresh holder, so this method returns without waiting for the
		// state change.
		DigitalizedCardService s = PaymentCardManager.getInstance(AppContextHolder.getInstance().getContext());
		AsyncNotifier.post(new AsyncHolder<>(), s.changeCardState(tokenId, cardState));
		int next = callCounter + 117;
		callState = next % 128;
		if (next % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	public static ProvisioningServiceError merge(ProvisioningServiceError thisError,
			ProvisioningServiceError otherError) {
		int zero = 2 % 2;
		ProvisioningServiceError error = null;

		// Only when both errors are present is a copy of thisError built that carries otherError
		// as its final argument.
		if (otherError != null) {
			int next = callState + 69;
			callCounter = next % 128;
			if (next % 2 == 0) {
				((Object) null).hashCode();
				throw null;
			}
			if (thisError != null) {
				error = new ProvisioningServiceError(thisError.getSdkErrorCode(), thisError
						.getHttpStatusCode(), thisError.getCpsErrorCode(), thisError
						.getTokenId(), thisError.getErrorMessage(), thisError
						.getCausingException(), thisError.getStatusAdditionalInfo(), otherError);
			}
		}

		if (error != null) {
			return error;
		}

		// With only thisError, it is returned unchanged; with thisError null, otherError is
		// ignored and a generic COMMON_COMM_ERROR is built below.
		if (thisError != null) {
			return thisError;
		}

		ProvisioningServiceErrorCodes code = ProvisioningServiceErrorCodes.COMMON_COMM_ERROR;
		// Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, so key is -41.
		int key = Color.rgb(0, 0, 0) + 16777175;
		String seed = StringDecoder.decode("GrDT");
		int extra = KeyEvent.keyCodeFromString(seed) - 558576842;
		short offset = (short) (56 - TextUtils.indexOf(seed, '0', 0, 0));
		float complexToFloat = TypedValue.complexToFloat(0);
		byte xor = (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
		float minVolume = AudioTrack.getMinVolume();
		int startIndex = 1659750715 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
		Object[] out = new Object[1];
		decodeChars(key, extra, offset, xor, startIndex, out);
		String message = ((String) out[0]).intern();
		ProvisioningServiceError commError = new ProvisioningServiceError(code, 0, 0, null, message, null);
		int next = callCounter + 15;
		callState = next % 128;
		int parity = next % 2;
		return commError;
	}

	public static ProvisioningServiceError fromInternalException(InternalComponentException ice) {
		try {
			int zero = 2 % 2;
			// ice must not be null, because its message is read here and appended below before the
			// later null test.
			ice.getMessage();
			ProvisioningServiceErrorCodes code = ProvisioningServiceErrorCodes.SDK_INTERNAL_COMPONENT_ERROR;
			float length = PointF.length(0.0F, 0.0F);
			int key = -41 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
			int extra = -558576836 - (ViewConfiguration.getJumpTapTimeout() >> 16);
			String seed = StringDecoder.decode("GrDu");
			short offset = (short) (TextUtils.lastIndexOf(seed, '0', 0) - 23);
			byte xor = (byte) (-1 - TextUtils.indexOf(seed, '0'));
			int startIndex = 1659750617 - (ViewConfiguration.getTapTimeout() >> 16);
			Object[] out = new Object[1];
			decodeChars(key, extra, offset, xor, startIndex, out);
			// The base result is SDK_INTERNAL_COMPONENT_ERROR, with a decoded prefix followed by
			// the exception message; a null message is appended as the text "null".
			String message = ((String) out[0]).intern() + ice.getMessage();
			ProvisioningServiceError error = new ProvisioningServiceError(code, 0, 0, null, message, null);

			if ((ice != null) && (ice.getMessage() != null)) {
				int stateSnapshot = callState;
				int next = stateSnapshot + 27;
				callCounter = next % 128;
				int parity = next % 2;
				int step = stateSnapshot + 19;
				callCounter = step % 128;
				int stepParity = step % 2;
				int threadId;
				try {
					// The thread id is obtained reflectively from android.os.Process.myTid, and
					// its top bits shifted right by 22 feed the key of the comparison text. A
					// reflective failure is unwrapped to its cause and escapes through rethrow.
					threadId = (Integer) Class.forName("android.os.Process").getMethod("myTid", null).invoke(null, null);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				int matchExtra = -558576828 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
				float complexToFloat = TypedValue.complexToFloat(0);
				short matchOffset = (short) (-24 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
				byte matchXor = (byte) View.MeasureSpec.makeMeasureSpec(0, 0);
				int matchStart = TextUtils.lastIndexOf(seed, '0', 0) + 1659750654;
				Object[] matchOut = new Object[1];
				decodeChars(-41 - (threadId >> 22), matchExtra, matchOffset, matchXor, matchStart, matchOut);
				// If the decoded text equals the exception message ignoring case, the base error
				// is replaced by INVALID_REPLENISH_MISSING_PAYMENT, with a decrypted prefix plus
				// the message.
				if (((String) matchOut[0]).intern().equalsIgnoreCase(ice.getMessage())) {
					ProvisioningServiceErrorCodes missingPayment = ProvisioningServiceErrorCodes.INVALID_REPLENISH_MISSING_PAYMENT;
					int deadChar = KeyEvent.getDeadChar(0, 0);
					Object[] detailOut = new Object[1];
					decryptString(StringDecoder.decode("GrDZ"), deadChar, detailOut);
					String detail = ((String) detailOut[0]).intern() + ice.getMessage();
					error = new ProvisioningServiceError(missingPayment, 0, 0, null, detail, null);
				}
			}

			int next = callCounter + 15;
			callState = next % 128;
			int parity = next % 2;
			return error;
		} catch (Throwable t) {
			// Any Throwable, checked or not, leaves unchanged through rethrow without being
			// declared.
			throw rethrow(t);
		}
	}

	public static ProvisioningServiceError fromAsyncResult(AsyncResult<ServiceResponse> result) {
		ProvisioningServiceError error = null;

		// A null or successful result yields null, so callers must check for null.
		if (!(result == null || result.isSuccessful())) {
			int errorCode = result.getErrorCode();

			if (errorCode == -101) {
				error = noInternetError();
			} else if (errorCode == 504) {
				// For 504 the HTTP status and the CPS code both carry 504, and the message falls
				// back to the code's name.
				error = new ProvisioningServiceError(
					ProvisioningServiceErrorCodes.RETRY_EXCEEDED,
					errorCode, result.getErrorCode(), null,
					(result.getErrorMessage() == null) ? ProvisioningServiceErrorCodes.RETRY_EXCEEDED.toString()
						: result.getErrorMessage(),
					null);
			} else if (errorCode == -104 || errorCode == -103 || errorCode == -109
					|| errorCode == -102 || errorCode == -106 || errorCode == -105
					|| errorCode == -107 || errorCode == -108) {
				// Codes -102 through -109 all map to ASM_ERROR, with an HTTP status of -2 and the
				// original code kept as the CPS code.
				error = new ProvisioningServiceError(
					ProvisioningServiceErrorCodes.ASM_ERROR,
					-2, result.getErrorCode(), null,
					(result.getErrorMessage() == null) ? ProvisioningServiceErrorCodes.ASM_ERROR.toString()
						: result.getErrorMessage(),
					null);
			} else {
				// For any other code, the defaults are a decrypted message, an HTTP status of -2
				// and a CPS code of -1, and these are refined from the response when present.
				ServiceResponse serviceResp = result.getResult();
				int edgeSlop = ViewConfiguration.getEdgeSlop() >> 16;
				Object[] out = new Object[1];
				decryptString(StringDecoder.decode("GrDm"), edgeSlop, out);
				String msg = ((String) out[0]).intern();
				int httpStatus = -2;
				int cpsErrorCode = -1;

				if (serviceResp != null) {
					// A MAPPED response is handed entirely to ErrorMapper, and its result is
					// returned as is.
					if ((serviceResp.getKind() == ServiceResponse.Kind.MAPPED)) {
						return ErrorMapper.fromServiceResponse(serviceResp);
					}

					// For other responses, the status and the CPS code come from the response, but
					// the message comes from the async result and can be null.
					httpStatus = serviceResp.getHttpStatus();
					msg = result.getErrorMessage();
					cpsErrorCode = serviceResp.getCpsErrorCode();
				} else if (result.getErrorMessage() != null) {
					msg = result.getErrorMessage();
					cpsErrorCode = result.getErrorCode();
				}

				error = new ProvisioningServiceError(
					ProvisioningServiceErrorCodes.COMMON_COMM_ERROR,
					httpStatus, cpsErrorCode, null, msg,
					null);
			}
		}

		return error;
	}

	public static ProvisioningServiceError fromCommError(ServiceResponse result) {
		int zero = 2 % 2;
		int next = callCounter + 109;
		callState = next % 128;
		int parity = next % 2;
		// This method is fromResult with COMMON_COMM_ERROR fixed; the counter updates around it do
		// not affect the returned error.
		ProvisioningServiceError error = fromResult(ProvisioningServiceErrorCodes.COMMON_COMM_ERROR, result);
		int step = callState + 37;
		callCounter = step % 128;
		int stepParity = step % 2;
		return error;
	}

	public static ProvisioningServiceMessage parseMessage(JSONObject mn) throws JSONException {
		try {
			int zero = 2 % 2;
			int next = callState + 59;
			callCounter = next % 128;
			int parity = next % 2;
			String titleKey = StringDecoder.decode("GrDj");
			String[] values = null;

			// Both branches decrypt the same title key and return null when mn lacks it, so a
			// message without a title is rejected.
			if (parity == 0) {
				int offset = Color.rgb(1, 0, 1) * -16777216;
				Object[] out = new Object[1];
				decryptString(titleKey, offset, out);
				if (!mn.has(((String) out[0]).intern())) {
					return null;
				}
			} else {
				int offset = -16777216 - Color.rgb(0, 0, 0);
				Object[] out = new Object[1];
				decryptString(titleKey, offset, out);
				if (!mn.has(((String) out[0]).intern())) {
					return null;
				}
			}

			int resolveOpacity = Drawable.resolveOpacity(0, 0);
			Object[] titleOut = new Object[1];
			decryptString(titleKey, resolveOpacity, titleOut);
			String title = mn.getString(((String) titleOut[0]).intern());

			String reflectedArgument = StringDecoder.decode("GrDE");
			int detailOffset = TextUtils.indexOf(reflectedArgument, '0', 0, 0) + 1;
			Object[] detailKeyOut = new Object[1];
			String detailKey = StringDecoder.decode("GrDD");
			decryptString(detailKey, detailOffset, detailKeyOut);
			boolean hasDetail = mn.has(((String) detailKeyOut[0]).intern());
			String reflectedClassName = StringDecoder.decode("GrDM");

			// The labelled block returns the parsed message on success; it is left by break only
			// when a reflective call fails, leaving that Throwable in failure.
			Throwable failure;
			parse: {
				String detailMessage;
				if (hasDetail) {
					int step = callState + 119;
					callCounter = step % 128;
					if (step % 2 == 0) {
						int unused = 67 / 0;
					}
					int pid;
					try {
						// The process id is obtained reflectively through myPid on the class named
						// by a StringDecoder result, and its shift by 22 is the decrypt offset for
						// the detail key.
						pid = (Integer) Class.forName(reflectedClassName).getMethod("myPid", null).invoke(null, null);
					} catch (Throwable t) {
						failure = t;
						break parse;
					}
					Object[] out = new Object[1];
					decryptString(detailKey, pid >> 22, out);
					detailMessage = mn.getString(((String) out[0]).intern());
				} else {
					detailMessage = null;
				}

				int typeKey = -41 - View.getDefaultSize(0, 0);
				int gid;
				try {
					Object[] args = {reflectedArgument};
					// The getGidForName result, minus a fixed constant, is the extra argument for
					// decoding the type key.
					gid = (Integer) Class.forName(reflectedClassName).getMethod("getGidForName", String.class).invoke(null, args);
				} catch (Throwable t) {
					failure = t;
					break parse;
				}
				short typeOffset = (short) (79 - ExpandableListView.getPackedPositionChild(0L));
				byte typeXor = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
				int typeStart = 1659750704 - (ViewConfiguration.getPressedStateDuration() >> 16);
				Object[] typeKeyOut = new Object[1];
				decodeChars(typeKey, gid - 558576799, typeOffset, typeXor, typeStart, typeKeyOut);

				MessageClassification classifiation;

				// The type string is matched against ERROR, INFO and WARNING by their toString
				// values; an unknown string or a missing key leaves the classification null.
				if (mn.has(((String) typeKeyOut[0]).intern())) {
					int key = -41 - TextUtils.indexOf(reflectedArgument, reflectedArgument);
					int extra = View.combineMeasuredStates(0, 0) - 558576800;
					short offset = (short) ((ViewConfiguration.getTouchSlop() >> 8) + 80);
					byte xor = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
					int startIndex = 1659750704 - View.resolveSize(0, 0);
					Object[] out = new Object[1];
					decodeChars(key, extra, offset, xor, startIndex, out);
					String type = mn.getString(((String) out[0]).intern());
					if (type.equals(MessageClassification.ERROR.toString())) {
						int first = callCounter + 51;
						callState = first % 128;
						int firstParity = first % 2;
						classifiation = MessageClassification.ERROR;
						int second = callCounter + 25;
						callState = second % 128;
						if (second % 2 != 0) {
							int unused = 5 % 2;
						}
					} else if (type.equals(MessageClassification.INFO.toString())) {
						int first = callState + 11;
						callCounter = first % 128;
						int firstParity = first % 2;
						classifiation = MessageClassification.INFO;
						int second = callCounter + 93;
						callState = second % 128;
						int secondParity = second % 2;
					} else if (type.equals(MessageClassification.WARNING.toString())) {
						classifiation = MessageClassification.WARNING;
					} else {
						classifiation = null;
					}
				} else {
					classifiation = null;
				}

				int valuesOffset = ViewConfiguration.getScrollBarSize() >> 8;
				Object[] valuesKeyOut = new Object[1];
				String valuesKey = StringDecoder.decode("GrDY");
				decryptString(valuesKey, valuesOffset, valuesKeyOut);
				// The value is read with get, then converted with toString and trimmed before
				// being parsed as a JSONArray. Either a real array or a string holding array text
				// is accepted, and malformed text raises JSONException.
				if (mn.has(((String) valuesKeyOut[0]).intern())) {
					int offset = Color.rgb(0, 0, 0) + 16777216;
					Object[] out = new Object[1];
					decryptString(valuesKey, offset, out);
					String str = mn.get(((String) out[0]).intern()).toString().trim();
					JSONArray arr = new JSONArray(str);
					values = new String[arr.length()];

					for (int i = 0; i < arr.length(); i++) {
						values[i] = arr.getString(i);
					}
				}

				// Only title is required; detailMessage, values and the classification may each be
				// null.
				ProvisioningServiceMessage message = new ProvisioningServiceMessage(
					title,
					detailMessage,
					values,
					classifiation);

				return message;
			}

			// Unwraps the reflective call's failure.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Called only from the static initializer; it sets the three int keys, the byte table and
	 * longKey that both decoders read.
	 */
	static void initTables() {
		intKeyA = 1898273931;
		intKeyC = -331912316;
		intKeyB = -847487327;
		byteTable = new byte[] {80, 82, -98, 120, -69, -89, -76, -71, -122, -76, -96, -53, 106, -73, -71, -76, -119, -15, 104,
				-78, -115, -93, -69, -69, -73, -70, -24, -105, 96, -113, -89, -72, -119, -91, -78, -111, -89, -95, -114,
				-65, -115, -67, -72, -113, -89, -58, 101, -65, -64, 127, -89, -73, -115, -75, -73, -10, 73, -80, -69,
				-28, 104, -121, -11, 100, -117, -87, -64, 127, -93, -69, -53, 104, -75, -122, -72, -67, -56, 104, -121,
				-11, 103, -65, -73, -115, -96, -119, -127, 79, 25, 23, 11, 17, 51, 109, 110, 48, 8, 26, 71, 102, 104,
				107, 120, -96, -43, 106, 97, 16, 118, 105, 109, 110, 108, 99, 107, 105, 95};
		longKey = -108474666624881019L;
	}

	public static ProvisioningServiceError fromCardError(ProvisioningServiceErrorCodes code, ServiceResponseData data) {
		// The first entry of data's values, if any, is passed in the token-id position. The
		// message falls back to the code's name, and data must be non-null.
		ProvisioningServiceError errorObj = new ProvisioningServiceError(code, data.getHttpStatus(),
				data.getCpsErrorCode(),
				((data.getValues() != null) && (data.getValues().length > 0)) ? data.getValues()[0] : null,
				(data.getDetail() == null) ? code.toString() : data.getDetail(), data.getCause());
		errorObj.getHttpStatusCode();

		return errorObj;
	}

	public static AsyncResult<DigitalizedCardStatus> getCardStatus(String kernelInstanceId) {
		int zero = 2 % 2;
		int next = callState + 107;
		callCounter = next % 128;
		int parity = next % 2;
		// The card returned by DigitalizedCardManager is cast to CardInfo3, so any other
		// implementation throws ClassCastException. Its status is returned as an async result
		// without waiting.
		AsyncResult<DigitalizedCardStatus> status = ((CardInfo3) DigitalizedCardManager.getDigitalizedCard(kernelInstanceId)).getStatus();
		int step = callCounter + 63;
		callState = step % 128;
		int stepParity = step % 2;
		return status;
	}

	/**
	 * The unchecked cast lets any Throwable be thrown without a throws clause. The
	 * RuntimeException return type lets callers write throw rethrow(t) so the compiler treats the
	 * path as ending.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}
}
