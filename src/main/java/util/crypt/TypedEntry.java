/*
 * Holds one ASN.1 element made of an object identifier, an optional boolean flag and an octet
 * string, and converts it to and from an ASN1Sequence. Entries come from the public constructors
 * or from from(), which passes an existing TypedEntry through and parses anything else through the
 * private sequence constructor; toASN1Primitive writes the fields back as a DER sequence in the
 * same order. The static initializer fills initTables first and then builds thirty-two identifier
 * constants from strings produced by decodeString and decodeChars, which both read those shared
 * tables. Most methods also update the shared static counters stateA, stateB, rotorA and rotorB as
 * they run.
 */
package util.crypt;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import app.strings.StringDecoder;

import org.bouncycastle.asn1.ASN1Boolean;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

import util.bigint.ByteMath;
import util.lib.chars.state.CharIndex;
import util.chars.DecodeState;

/**
 * The Class TypedEntry.
 */
public final class TypedEntry extends ASN1Object
{
	
	/**
	 * Identifier naming the entry; it is the first element both when parsing and when encoding.
	 */
	private ASN1ObjectIdentifier type;
	
	/**
	 * Selects the three-element form: when true, toASN1Primitive puts a boolean between type and
	 * value; parsing sets it from that middle element, or to false for two elements.
	 */
	private boolean isArray;
	
	/**
	 * Payload octet string; it is the last element of the sequence in both the two- and
	 * three-element forms.
	 */
	private ASN1OctetString value;
	
	/**
	 * Instantiates a new typed entry.
	 *
	 * @param type the type
	 * @param isArray the is array
	 * @param value the value
	 */
	public TypedEntry(ASN1ObjectIdentifier type, boolean isArray, byte[] value)
	{
		// The bytes are wrapped through ByteMath.copy, and construction passes to the
		// three-argument constructor.
		this(type, isArray, new DEROctetString(ByteMath.copy(value)));
	}
	
	/**
	 * Instantiates a new typed entry.
	 *
	 * @param source the source
	 */
	private TypedEntry(ASN1Sequence source)
	{
		// Holds whichever element carries the payload, chosen by the sequence size, so the
		// octet-string conversion at the end happens in one place.
		ASN1Encodable valueNode;
		
		// Two elements means no flag is present, so isArray becomes false; this matches
		// toASN1Primitive, which leaves the boolean out when the flag is false.
		if (source.size() == 2)
		{
			type = ASN1ObjectIdentifier.getInstance(source.getObjectAt(0));
			isArray = false;
			
			valueNode = source.getObjectAt(1);
		}
		else if (source.size() == 3)
		{
			type = ASN1ObjectIdentifier.getInstance(source.getObjectAt(0));
			// Three elements put the flag in the middle; ASN1Boolean.getInstance has to accept
			// that element, or parsing stops with its exception.
			isArray = ASN1Boolean.getInstance(source.getObjectAt(1)).isTrue();
			valueNode = source.getObjectAt(2);
		}
		else 
		{
			// Any size other than two or three is rejected. The five values worked out here from
			// platform calls are passed to decodeString, which produces the start of the exception
			// message.
			int delta = -24 - TextUtils.indexOf(StringDecoder.decode("GdJtY"), '0');
			int charBase = -2097865830 + (ViewConfiguration.getMaximumFlingVelocity() >> 16);
			short tweak = (short)(ViewConfiguration.getJumpTapTimeout() >> 16);
			float friction = ViewConfiguration.getScrollFriction();
			byte mask = (byte)(-14 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1));
			float volume = AudioTrack.getMinVolume();
			int tableIndex = -74779825 - (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1);
			Object[] out = new Object[1];
			decodeString(delta, charBase, tweak, mask, tableIndex, out);
			// The message ends with the size that was received, so a four-element sequence gives a
			// message ending in 4.
			throw new IllegalArgumentException(((String)out[0]).intern() + source.size());
		}
		
		// Converts the chosen element through ASN1OctetString.getInstance, which accepts only an
		// element it can read as an octet string.
		value = ASN1OctetString.getInstance(valueNode);
	}

	/**
	 * Instantiates a new typed entry.
	 *
	 * @param type the type
	 * @param isArray the is array
	 * @param value the value
	 */
	public TypedEntry(ASN1ObjectIdentifier type, boolean isArray, ASN1OctetString value)
	{
		super();
		// The references are stored exactly as given, with no null check, and toASN1Primitive
		// later adds type and value to its vector unchanged.
		this.type = type;
		this.isArray = isArray;
		this.value = value;
	}

	/**
	 * From.
	 *
	 * @param value the value
	 * @return the typed entry
	 */
	public static TypedEntry from(Object value)
	{
		int j = 2 % 2;

		stateA = (stateB + 91) % 128;

		// An existing TypedEntry is returned as it is instead of being rebuilt; null input gives
		// null rather than an exception.
		if (value instanceof TypedEntry)
		{
			stateB = (stateA + 55) % 128;

			if (stateB % 2 == 0)
			{
				throw new NullPointerException();
			}

			return (TypedEntry)value;
		}
		else if (value != null)
		{
			// Any other object, such as an ASN1Sequence or its encoded bytes, goes through
			// ASN1Sequence.getInstance and then the private constructor, which checks the element
			// count.
			return new TypedEntry(ASN1Sequence.getInstance(value));
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Each of the thirty-two identifiers below is set exactly once in the static initializer from
	 * a decoded string, so the dotted values do not appear in the source and exist only after
	 * class loading.
	 */
	public static final ASN1ObjectIdentifier typeConst01;

	public static final ASN1ObjectIdentifier typeConst02;

	public static final ASN1ObjectIdentifier typeConst03;
	
	public static final ASN1ObjectIdentifier typeConst04;
	
	public static final ASN1ObjectIdentifier typeConst05;

	public static final ASN1ObjectIdentifier typeConst06;

	public static final ASN1ObjectIdentifier typeConst07;

	public static final ASN1ObjectIdentifier typeConst08;
	
	public static final ASN1ObjectIdentifier typeConst09;

	public static final ASN1ObjectIdentifier typeConst10;

	public static final ASN1ObjectIdentifier typeConst11;

	public static final ASN1ObjectIdentifier typeConst12;

	public static final ASN1ObjectIdentifier typeConst13;

	public static final ASN1ObjectIdentifier typeConst14;
	
	public static final ASN1ObjectIdentifier typeConst15;

	public static final ASN1ObjectIdentifier typeConst16;
	
	public static final ASN1ObjectIdentifier typeConst17;

	public static final ASN1ObjectIdentifier typeConst18;
	
	public static final ASN1ObjectIdentifier typeConst19;

	public static final ASN1ObjectIdentifier typeConst20;

	public static final ASN1ObjectIdentifier typeConst21;
	
	public static final ASN1ObjectIdentifier typeConst22;

	public static final ASN1ObjectIdentifier typeConst23;

	public static final ASN1ObjectIdentifier typeConst24;

	public static final ASN1ObjectIdentifier typeConst25;
    
	public static final ASN1ObjectIdentifier typeConst26;
	
	public static final ASN1ObjectIdentifier typeConst27;
	
	public static final ASN1ObjectIdentifier typeConst28;

	public static final ASN1ObjectIdentifier typeConst29;
	
	public static final ASN1ObjectIdentifier typeConst30;

	public static final ASN1ObjectIdentifier typeConst31;
	
	public static final ASN1ObjectIdentifier typeConst32;
	
	/**
	 * Each of the three int keys is XORed with the same long constant before use; the cast back to
	 * int keeps only the low 32 bits of the result.
	 */
	private static int offsetKey;

	private static int xorKey;

	private static int keyC;

	/**
	 * decodeString reads entries from this table when it is non-null and from shortTable
	 * otherwise, choosing the table again on each call.
	 */
	private static byte[] byteTable;

	private static short[] shortTable;

	/**
	 * Source for decodeChars; every entry is XORed with a long constant and cut to 16 bits before
	 * any slice is taken.
	 */
	private static char[] charTable;

	/**
	 * These four counters are always updated as (other + constant) % 128. They start at 0 or 1 and
	 * the constants are positive, so they stay in the range 0 to 127.
	 */
	private static int stateA;

	private static int stateB = 1;

	private static int rotorA;

	private static int rotorB = 1;

	private static void decodeString(int delta, int xorKey3, short tweak, byte xorKey2, int seed, Object[] arrayOfObject)
	{
		int j = 2 % 2;

		DecodeState ds = new DecodeState();
		StringBuilder sb = new StringBuilder();

		// The length comes from the unmasked xorKey plus delta. Only a result of exactly -1 makes
		// the method read the length from the table instead.
		int size = (int)(xorKey ^ 0x5f32a913ec376bacL) + delta;

		boolean flag = size == -1;

		//raw byte table
		byte[] byteTable2 = byteTable;

		if (flag)
		{
			if (byteTable2 != null)
			{
				// This XORed copy only decides whether byteTable or shortTable is used; the length
				// read below takes the raw entry and XORs it again itself.
				byte[] newByteTable = new byte[byteTable2.length];
				for(int i = 0; i < newByteTable.length; i++)
				{
					rotorB = (rotorA + 55) % 128;

					newByteTable[i] = (byte)(byteTable2[i] ^ 0x5f32a913ec376bacL);
				}
				byteTable2 = newByteTable;
			}

			if (byteTable2 != null)
			{
				// The entry at seed plus the unmasked offsetKey is cut to a byte, so only its low
				// 8 bits count, and then the unmasked xorKey is added to give the length.
				size = (byte)((byte)(byteTable[seed + (int)(offsetKey ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
						+ (int)(xorKey ^ 0x5f32a913ec376bacL));
			}
			else
			{
				size = (short)((short)(shortTable[seed + (int)(offsetKey ^ 0x5f32a913ec376bacL)] ^ 0x5f32a913ec376bacL)
						+ (int)(xorKey ^ 0x5f32a913ec376bacL));
			}
		}

		// A length of zero or less skips all work and leaves the builder empty, so out[0] becomes
		// an empty string.
		if (size > 0) 
		{
			rotorA = (rotorB + 31) % 128;

			// Reading starts at the last entry and moves backward. With a table-supplied length of
			// 3 it starts at seed+offset+2 and reads +2, then +1, so the length entry at +0 is
			// never read as a character.
			ds.position = seed + size - 2 + (int)(offsetKey ^ 0x5f32a913ec376bacL);
			ds.position += flag ? 1 : 0;
			// The first character is not taken from the table: it is the unmasked keyC plus
			// xorKey3, cut to 16 bits.
			ds.current = (char)((int)(keyC ^ 0x5f32a913ec376bacL) + xorKey3);

			sb.append(ds.current);

			ds.previous = ds.current;

			//raw byte table 2
			byte[] byteTable2_2 = byteTable;

			if (byteTable2_2 != null)
			{
				byte[] newByteTable = new byte[byteTable2_2.length];

				for(int i = 0; i < newByteTable.length; i++)
				{
					newByteTable[i] = (byte)(byteTable2_2[i] ^ 0x5f32a913ec376bacL);
				}

				rotorA = (rotorB + 45) % 128;

				byteTable2_2 = newByteTable;
			}

			// flag2 fixes, for the whole loop, whether bytes or shorts are read, depending on
			// whether byteTable exists.
			boolean flag2 = false;

			if (byteTable2_2 != null)
			{
				flag2 = true;
				rotorB = (rotorA + 31) % 128;
			}

			ds.counter = 1;

			// The counter starts at 1 because the first character is already in the builder, so a
			// length of 4 reads three table entries.
			while (ds.counter < size) 
			{
				if (flag2 == true) 
				{
					rotorB = (rotorA + 123) % 128;
					int v1 = 0;
					// Each step XORs the entry, cuts it to a byte, adds tweak, cuts it again, and
					// XORs it with the sign-extended xorKey2. The result is added to the previous
					// character, so every character is stored as a difference from the one before
					// it.
					v1 = (byte)(byteTable[ds.position--] ^ 0x5f32a913ec376bacL);
					int v2 = 0;
					//uses the method scope xor key
					v2 = (byte)(v1 + tweak);
					v2 ^= xorKey2;

					ds.current = (char)(ds.previous + v2);
				} 
				else 
				{
					int v1 = 0;
					// The short path works the same way with 16-bit truncation, so the differences
					// can be larger than a byte allows.
					v1 = (short)(shortTable[ds.position--] ^ 0x5f32a913ec376bacL);
					//uses the method scope xor key
					int v2 = (short)(v1 + tweak);
					v2 ^= xorKey2;

					ds.current = (char)(ds.previous + v2);
				}

				sb.append(ds.current);
				ds.previous = ds.current;

				ds.counter++;
			}

		}

		// The result is returned through slot 0 of the caller's array instead of a return value.
		arrayOfObject[0] = sb.toString();
	}

	private static void decodeChars(int[] values1, String entropy, boolean onOff, Object[] arrayOfObject)
	{
		try
		{
			int j = 2 % 2;

			byte[] nullKeyBytes = null;
			if (entropy != null)
			{
				// The entropy bytes come from getBytes with a charset name that is itself decoded;
				// each byte equal to 1 supplies a low bit below, and every other byte value
				// supplies none.
				nullKeyBytes = entropy.getBytes(StringDecoder.decode("GdJtz"));
			}
			CharIndex ci = new CharIndex();
			// The four ints are offset into charTable, slice length, a key to subtract and a split
			// point, in that order.
			int offset = values1[0];
			int length = values1[1];
			int keysIndex = values1[2];
			int splitIndex = values1[3];

			//raw char table
			char[] charTable2 = charTable;

			if (charTable2 != null)
			{
				rotorA = (rotorB + 85) % 128;

				char[] newCharTable;

				if (rotorA % 2 != 0)
				{
					newCharTable = new char[charTable2.length];
				}
				else
				{
					newCharTable = new char[charTable2.length];
				}

				for(int i = 0; i < newCharTable.length; i++)
				{
					// The long XOR is cut to 16 bits by the char cast, so only the low half of the
					// constant matters.
					newCharTable[i] = (char)(charTable2[i] ^ 0xdc634d722435d13cL);
				}

				charTable2 = newCharTable;
			}

			//the source table
			char[] chars1 = new char[length];
			// offset plus length must stay inside charTable, or arraycopy throws; the calls in the
			// static initializer use back-to-back ranges such as 0..8, 9..17 and 18..26.
			System.arraycopy(charTable2, offset, chars1, 0, length);

			// Undo the running difference, taking the low bits from the entropy bytes
			if (nullKeyBytes != null) 
			{
				char[] chars2 = new char[length];
				char previous = 0;

				for(ci.index = 0; ci.index < length; ci.index++)
				{

					// The entropy array must have at least length bytes. Example: slice {5, 7}
					// with bytes {1, 0} gives 5*2+1-0 = 11 first, then 7*2-11 = 3.
					if (nullKeyBytes[ci.index] == 1)
					{
						chars2[ci.index] = (char)(chars1[ci.index] * 2 + 1 - previous);
					}
					else
					{
						chars2[ci.index] = (char)(chars1[ci.index] * 2 - previous);
					}

					// previous is the rebuilt value, not the stored one, so a wrong character
					// carries into every character after it.
					previous = chars2[ci.index];
				}

				chars1 = chars2;
			}

			// Move the front part behind the rear
			if (splitIndex > 0) 
			{
				// Rotates left by splitIndex. Example: length 5 and split 2 turn ABCDE into CDEAB,
				// because the first two move to the end and the other three move forward.
				rotorA = (rotorB + 39) % 128;
				
				char[] chars2 = new char[length];
				System.arraycopy(chars1, 0, chars2, 0, length);
				
				System.arraycopy(chars2, 0, chars1, length - splitIndex, splitIndex);
				System.arraycopy(chars2, splitIndex, chars1, 0, length - splitIndex);
			}

			// Reverse the array
			if (onOff) 
			{
				rotorB = (rotorA + 81) % 128;
				
				char[] chars2 = new char[length];
				
				ci.index = 0;
				while (ci.index < length)
				{
					rotorB = (rotorA + 49) % 128;

					if (rotorB % 2 == 0)
					{
						chars2[ci.index] = chars1[length - ci.index >> 1];
						ci.index = ci.index / 0;
					}
					else 
					{
						// Fills position i from position length-1-i, so the slice ends up
						// reversed; with length 3, indices 0, 1, 2 take 2, 1, 0.
						chars2[ci.index] = chars1[length - ci.index - 1];
						ci.index = ci.index + 1;
					}
				}

				chars1 = chars2;
			}

			// Shift every char down by the key
			if (keysIndex > 0) 
			{
				// Subtracts the key from every character, wrapping modulo 65536; a key of 109
				// turns 209 into 100, and a zero key skips this pass.
				for(ci.index = 0; ci.index < length; ci.index++)
				{
					chars1[ci.index] = (char)(chars1[ci.index] - values1[2]); 
				}
			}

			// The finished characters become the string returned through slot 0 of the caller's
			// array.
			arrayOfObject[0] = new String(chars1);
		}
		catch (Throwable e)
		{
			// Any throwable, including a checked encoding exception from getBytes, is rethrown
			// unchanged and not wrapped.
			throw sneakyThrow(e);
		}
	}

	static
	{
		// Names the class looked up by reflection further down; it is decoded before the tables
		// are filled because StringDecoder does not use them.
		String reflectedClassName = StringDecoder.decode("GdJg");
		// Must run before the first decode call, because both decoders read the static keys and
		// tables; decodeChars would fail on a null charTable.
		initTables();

		// Each decodeString call gets five arguments made from platform calls added to fixed
		// numbers. The fixed parts of the table index rise from one constant to the next, which
		// moves the starting read position in byteTable.
		int delta = -34 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
		String probe = StringDecoder.decode("GdJK");
		int charBase = -2097865847 - TextUtils.lastIndexOf(probe, '0', 0);
		short tweak = (short)(48 - AndroidCharacter.getMirror('0'));
		byte mask = (byte)(-95 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
		int tableIndex = -74779806 + TextUtils.indexOf(probe, '0');
		Object[] out = new Object[1];
		decodeString(delta, charBase, tweak, mask, tableIndex, out);
		// ASN1ObjectIdentifier rejects a string that is not a valid dotted identifier, which would
		// make class initialization fail. The second intern returns Bouncy Castle's shared
		// instance for that identifier.
		typeConst01 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		long nanos = SystemClock.elapsedRealtimeNanos();
		delta = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) - 34;
		charBase = -2097865846 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
		tweak = (short)(-1 - (byte)KeyEvent.getModifierMetaStateMask());
		mask = (byte)TextUtils.indexOf(probe, '0', 0, 0);
		float volume = AudioTrack.getMinVolume();
		tableIndex = (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1) - 74779800;
		out = new Object[1];
		decodeString(delta, charBase, tweak, mask, tableIndex, out);
		typeConst02 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		out = new Object[1];
		// Reads nine characters from index 0, restores the low bits from the decoded entropy
		// string, rotates by 7, reverses the result and subtracts nothing.
		decodeChars(new int[] {0, 9, 0, 7}, StringDecoder.decode("GdJtf"), true, out);
		typeConst03 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		delta = AndroidCharacter.getMirror('0') - 81;
		charBase = TextUtils.lastIndexOf(probe, '0', 0) - 2097865845;
		double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		tweak = (short)(degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
		mask = (byte)(KeyEvent.normalizeMetaState(0) - 34);
		long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
		tableIndex = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) - 74779793;
		out = new Object[1];
		decodeString(delta, charBase, tweak, mask, tableIndex, out);
		typeConst04 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		out = new Object[1];
		// A null entropy string skips the low-bit step, and the key 109 is subtracted after the
		// rotation and reversal.
		decodeChars(new int[] {9, 9, 109, 7}, null, true, out);
		typeConst05 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		out = new Object[1];
		decodeChars(new int[] {18, 9, 118, 0}, StringDecoder.decode("GdJtt"), true, out);
		typeConst06 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		delta = ExpandableListView.getPackedPositionGroup(0L) - 33;
		charBase = -2097865846 - TextUtils.getOffsetAfter(probe, 0);
		tweak = (short)Color.alpha(0);
		degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		mask = (byte)((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 79);
		tableIndex = -74779784 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		out = new Object[1];
		decodeString(delta, charBase, tweak, mask, tableIndex, out);
		typeConst07 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		out = new Object[1];
		decodeChars(new int[] {27, 9, 0, 0}, StringDecoder.decode("GdJtG"), true, out);
		typeConst08 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		int threadId;
		try
		{
			// Calls the named static method by reflection. A failure inside it is reported through
			// its cause, which is unwrapped so the original exception reaches the caller.
			threadId = (Integer)Class.forName(reflectedClassName).getMethod("myTid").invoke(null);
		}
		catch (Throwable e)
		{
			Throwable cause = e.getCause();
			throw sneakyThrow(cause != null ? cause : e);
		}
		charBase = -2097865847 - TextUtils.lastIndexOf(probe, '0');
		long packed = ExpandableListView.getPackedPositionForChild(0, 0);
		tweak = (short)(-1 - (packed < 0L ? -1 : packed == 0L ? 0 : 1));
		mask = (byte)(-26 - KeyEvent.normalizeMetaState(0));
		tableIndex = -74779777 - TextUtils.indexOf(probe, '0', 0, 0);
		// Only the bits of the thread id above bit 21 affect delta, because of the shift by 22.
		delta = -33 - (threadId >> 22);
		out = new Object[1];
		decodeString(delta, charBase, tweak, mask, tableIndex, out);
		typeConst09 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		delta = TextUtils.getTrimmedLength(probe) - 33;
		packed = ExpandableListView.getPackedPositionForChild(0, 0);
		charBase = (packed < 0L ? -1 : packed == 0L ? 0 : 1) - 2097865845;
		tweak = (short)(-1 - TextUtils.lastIndexOf(probe, '0', 0, 0));
		mask = (byte)(KeyEvent.keyCodeFromString(probe) + 103);
		tableIndex = -74779768 - TextUtils.indexOf(probe, probe, 0, 0);
		out = new Object[1];
		decodeString(delta, charBase, tweak, mask, tableIndex, out);
		typeConst10 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		out = new Object[1];
		// Here onOff is false, so the slice at 36 is rotated by 6 and shifted down by 106 without
		// being reversed.
		decodeChars(new int[] {36, 9, 106, 6}, StringDecoder.decode("GdJtT"), false, out);
		typeConst11 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		delta = -34 - ExpandableListView.getPackedPositionChild(0L);
		float complex = TypedValue.complexToFloat(0);
		charBase = -2097865846 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1);
		tweak = (short)(ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
		mask = (byte)(71 - ExpandableListView.getPackedPositionChild(0L));
		tableIndex = -74779760 - Color.argb(0, 0, 0, 0);
		out = new Object[1];
		decodeString(delta, charBase, tweak, mask, tableIndex, out);
		typeConst12 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		delta = Color.blue(0) - 33;
		charBase = -2097865847 - ExpandableListView.getPackedPositionChild(0L);
		tweak = (short)(48 - AndroidCharacter.getMirror('0'));
		timeout = ViewConfiguration.getGlobalActionKeyTimeout();
		mask = (byte)((timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 89);
		tableIndex = KeyEvent.getDeadChar(0, 0) - 74779752;
		out = new Object[1];
		decodeString(delta, charBase, tweak, mask, tableIndex, out);
		typeConst13 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		out = new Object[1];
		decodeChars(new int[] {45, 9, 0, 5}, StringDecoder.decode("GdJtu"), true, out);
		typeConst14 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		volume = AudioTrack.getMaxVolume();
		delta = (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1) - 34;
		charBase = -2097865846 - View.MeasureSpec.getSize(0);
		nanos = SystemClock.elapsedRealtimeNanos();
		tweak = (short)(1 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1));
		mask = (byte)((ViewConfiguration.getTapTimeout() >> 16) + 45);
		tableIndex = View.MeasureSpec.makeMeasureSpec(0, 0) - 74779744;
		out = new Object[1];
		decodeString(delta, charBase, tweak, mask, tableIndex, out);
		typeConst15 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		out = new Object[1];
		decodeChars(new int[] {54, 9, 0, 0}, StringDecoder.decode("GdJtZ"), false, out);
		typeConst16 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		delta = TextUtils.indexOf(probe, '0') - 32;
		charBase = -2097865846 - Color.alpha(0);
		tweak = (short)(ViewConfiguration.getWindowTouchSlop() >> 8);
		mask = (byte)(-39 - TextUtils.indexOf(probe, '0'));
		nanos = SystemClock.elapsedRealtimeNanos();
		tableIndex = -74779735 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
		out = new Object[1];
		decodeString(delta, charBase, tweak, mask, tableIndex, out);
		typeConst17 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		delta = Color.argb(0, 0, 0, 0) - 33;
		charBase = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 2097865846;
		tweak = (short)(ViewConfiguration.getFadingEdgeLength() >> 16);
		mask = (byte)(-19 - KeyEvent.getDeadChar(0, 0));
		tableIndex = -74779728 - KeyEvent.normalizeMetaState(0);
		out = new Object[1];
		decodeString(delta, charBase, tweak, mask, tableIndex, out);
		typeConst18 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
		delta = -32 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
		int threadPriority;
		try
		{
			// Passes 0 as the argument; the priority plus 20, shifted right by 6, lowers charBase.
			threadPriority = (Integer)Class.forName(reflectedClassName).getMethod("getThreadPriority", int.class)
					.invoke(null, 0);
		}
		catch (Throwable e)
		{
			Throwable cause = e.getCause();
			throw sneakyThrow(cause != null ? cause : e);
		}
		tweak = (short)Color.argb(0, 0, 0, 0);
		mask = (byte)((ViewConfiguration.getJumpTapTimeout() >> 16) - 36);
		tableIndex = Drawable.resolveOpacity(0, 0) - 74779720;
		charBase = -2097865846 - (threadPriority + 20 >> 6);
		out = new Object[1];
		decodeString(delta, charBase, tweak, mask, tableIndex, out);
		typeConst19 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		delta = -33 - TextUtils.getTrimmedLength(probe);
		charBase = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 2097865846;
		tweak = (short)TextUtils.indexOf(probe, probe, 0, 0);
		mask = (byte)((ViewConfiguration.getScrollDefaultDelay() >> 16) + 16);
		long realtime = SystemClock.elapsedRealtime();
		tableIndex = (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) - 74779713;
		out = new Object[1];
		decodeString(delta, charBase, tweak, mask, tableIndex, out);
		typeConst20 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		out = new Object[1];
		decodeChars(new int[] {63, 9, 0, 0}, StringDecoder.decode("GdJtm"), false, out);
		typeConst21 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
		delta = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 34;
		charBase = -2097865846 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
		tweak = (short)(ViewConfiguration.getTapTimeout() >> 16);
		complex = TypedValue.complexToFloat(0);
		mask = (byte)(-12 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1));
		tableIndex = -74779704 - View.MeasureSpec.makeMeasureSpec(0, 0);
		out = new Object[1];
		decodeString(delta, charBase, tweak, mask, tableIndex, out);
		typeConst22 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		delta = -34 - TextUtils.indexOf(probe, '0');
		charBase = Color.blue(0) - 2097865846;
		tweak = (short)(ViewConfiguration.getScrollBarSize() >> 8);
		mask = (byte)(Color.alpha(0) + 50);
		tableIndex = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 74779696;
		out = new Object[1];
		decodeString(delta, charBase, tweak, mask, tableIndex, out);
		typeConst23 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		delta = -25 - (ViewConfiguration.getEdgeSlop() >> 16);
		nanos = SystemClock.elapsedRealtimeNanos();
		charBase = (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) - 2097865848;
		tweak = (short)(TextUtils.indexOf(probe, '0') + 1);
		mask = (byte)((ViewConfiguration.getTapTimeout() >> 16) - 55);
		tableIndex = TextUtils.indexOf(probe, probe, 0) - 74779688;
		out = new Object[1];
		decodeString(delta, charBase, tweak, mask, tableIndex, out);
		typeConst24 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		out = new Object[1];
		// The longest slice: 18 characters from index 72, rotated by 12, with key 135 subtracted
		// and no reversal.
		decodeChars(new int[] {72, 18, 135, 12}, StringDecoder.decode("GdJtj"), false, out);
		typeConst25 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		delta = Drawable.resolveOpacity(0, 0) - 24;
		charBase = -2097865847 - View.MeasureSpec.makeMeasureSpec(0, 0);
		tweak = (short)View.resolveSizeAndState(0, 0, 0);
		nanos = SystemClock.elapsedRealtimeNanos();
		mask = (byte)((nanos < 0L ? -1 : nanos == 0L ? 0 : 1) - 82);
		int groupId;
		try
		{
			// The decoded probe string is passed as the name argument, and the int returned is
			// added to the base table index.
			groupId = (Integer)Class.forName(reflectedClassName).getMethod("getGidForName", String.class)
					.invoke(null, probe);
		}
		catch (Throwable e)
		{
			Throwable cause = e.getCause();
			throw sneakyThrow(cause != null ? cause : e);
		}
		tableIndex = groupId - 74779671;
		out = new Object[1];
		decodeString(delta, charBase, tweak, mask, tableIndex, out);
		typeConst26 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		out = new Object[1];
		// No entropy and a nonzero key, so this slice is rotated by 15, reversed and then shifted
		// down by 108.
		decodeChars(new int[] {90, 17, 108, 15}, null, true, out);
		typeConst27 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		out = new Object[1];
		decodeChars(new int[] {107, 17, 0, 0}, StringDecoder.decode("GdJtE"), true, out);
		typeConst28 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		out = new Object[1];
		decodeChars(new int[] {124, 17, 0, 16}, StringDecoder.decode("GdJtD"), false, out);
		typeConst29 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		out = new Object[1];
		decodeChars(new int[] {141, 9, 20, 0}, StringDecoder.decode("GdJtM"), false, out);
		typeConst30 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		long cpuTime;
		try
		{
			// Only the sign of the returned CPU time is used, through the -1/0/1 comparison that
			// sets delta.
			cpuTime = (Long)Class.forName(reflectedClassName).getMethod("getElapsedCpuTime").invoke(null);
		}
		catch (Throwable e)
		{
			Throwable cause = e.getCause();
			throw sneakyThrow(cause != null ? cause : e);
		}
		charBase = Color.red(0) - 2097865846;
		tweak = (short)(ViewConfiguration.getFadingEdgeLength() >> 16);
		mask = (byte)(117 - View.MeasureSpec.getMode(0));
		tableIndex = -74779655 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
		delta = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 34;
		out = new Object[1];
		decodeString(delta, charBase, tweak, mask, tableIndex, out);
		typeConst31 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();

		delta = TextUtils.getCapsMode(probe, 0, 0) - 33;
		charBase = -2097865846 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
		tweak = (short)Color.red(0);
		mask = (byte)((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 7);
		tableIndex = -74779647 - View.resolveSize(0, 0);
		out = new Object[1];
		decodeString(delta, charBase, tweak, mask, tableIndex, out);
		typeConst32 = new ASN1ObjectIdentifier(((String)out[0]).intern()).intern();
	}

	static void initTables()
	{
		// Fixed keys used by both decoders; each is always XORed with a long constant before use,
		// never read on its own.
		offsetKey = -398301411;

		xorKey = -331912314;

		keyC = -1858236668;

		byteTable = new byte[] {-69, -120, -74, 76, -85, 14, -26, 95, -88, 84, -83, 89, 81, -81, 14, -31, 94, 66, 6, -8, 10, 9,
				-12, 10, -15, 80, 80, -90, 84, 87, -86, 84, -81, 119, 113, -121, 117, 118, -117, 117, -114, -21, -32,
				22, -28, -25, 26, -28, 31, -75, 78, -65, 77, 78, -77, 77, -74, -54, -49, 62, -52, -49, 50, -52, 55, -31,
				-32, 17, -29, -32, 29, -29, 24, -16, -14, 3, -15, -14, 15, -15, 10, 124, -124, 116, -122, -123, 120,
				-122, 125, -119, 115, -125, 113, 114, -113, 113, -118, 65, 68, -76, 70, 69, -72, 70, -67, 114, 117,
				-123, 119, 116, -119, 119, -116, -65, -71, 73, -69, -72, 69, -69, 64, 90, 94, -83, 95, 92, -95, 95, -92,
				97, -103, 107, -103, -102, 103, -103, 98, 102, -104, 102, -110, 108, -100, 98, -100, 98, -104, 102, -99,
				109, -98, 96, -104, 2, 0, -2, 0, -12, 10, -6, 4, -6, 4, -2, 0, -5, 11, -8, 6, -2, -39, -34, 44, -34,
				-35, 32, -34, 37, -81, 93, -96, 82, 81, -84, 82, -87, -84, -84, -84, -84, -84, -84, -84, -84, -84, -84,
				-84, -84, -84, -84, -84, -84, -84, -84, -84, -84};

		charTable = new char[] {53547, 53519, 53513, 53516, 53517, 53517, 53516, 53519, 53519, 53671, 53658, 53667, 53671, 53662, 53671, 53667, 53656, 53666, 53611, 53654, 53657, 53653, 53655, 53658, 53659, 53659, 53658, 53540, 53517, 53516, 53519, 53513, 53516, 53517, 53517, 53516, 53616, 53670, 53667, 53665, 53670, 53665, 53665, 53670, 53671, 53541, 53516, 53517, 53517, 53516, 53513, 53513, 53516, 53519, 53541, 53516, 53517, 53517, 53516, 53513, 53519, 53516, 53518, 53541, 53516, 53517, 53517, 53516, 53513, 53519, 53516, 53513, 53600, 53642, 53636, 53636, 53636, 53636, 53637, 53637, 53642, 53642, 53642, 53636, 53636, 53642, 53643, 53643, 53637, 53637, 53665, 53670, 53663, 53670, 53661, 53670, 53661, 53670, 53665, 53670, 53662, 53670, 53667, 53670, 53665, 53666, 53670, 53541, 53516, 53523, 53523, 53518, 53518, 53517, 53517, 53517, 53517, 53523, 53523, 53518, 53518, 53516, 53516, 53523, 53547, 53516, 53516, 53518, 53518, 53523, 53523, 53517, 53517, 53517, 53517, 53518, 53518, 53523, 53523, 53517, 53518, 53535, 53624, 53625, 53625, 53624, 53621, 53627, 53625, 53621};
	}

	/**
	 * Rethrows any throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is unchecked and erased at run time, so the original throwable goes out as
		// it is. The RuntimeException return type lets callers write throw sneakyThrow(e), which
		// never completes normally.
		throw (T)thrown;
	}

    @Override
    public boolean equals(Object other)
    {
    	int j = 2 % 2;

    	stateA = (stateB + 93) % 128;


    	// Only another TypedEntry can be equal, and every other type returns false at once; the
    	// value is compared only after the types match.
    	if (other instanceof TypedEntry)
    	{
    		TypedEntry otherTE = (TypedEntry)other;

    		boolean theyMatch = false;

    		if (otherTE.getType().equals(getType())) 
    		{
    			stateB = (stateA + 93) % 128;

    			if (stateB % 2 == 0)
    			{
    				otherTE.getValue().equals(getValue());

    				throw new NullPointerException();
    			}
    			else 
    			{
    				// Equality needs the same type, an equal value and the same flag; the flag
    				// takes part so that it agrees with hashCode.
    				theyMatch = otherTE.getValue().equals(getValue()) && otherTE.hasArray() == hasArray();
    			}
    		}

    		stateA = (stateB + 101) % 128;

    		if (stateA % 2 != 0)
    		{
    			int i = 74 / 0;
    		}

    		return theyMatch;
    	}
    	else 
    	{
    		return false;
    	}
    }

    @Override
    public int hashCode()
    {
    	int j = 2 % 2;

    	stateA = (stateB + 91) % 128;

    	if (!hasArray()) 
    	{    		
    		// Without the flag the combined hash is complemented, so entries that differ only in
    		// the flag hash differently; an XOR of 5 gives -6 here and 5 in the flagged branch.
    		return ~(getValue().hashCode() ^ getType().hashCode());
    	}
    	else 
    	{
    		// Type and value go through their accessors, which also update the shared counters.
    		int ret = getValue().hashCode() ^ getType().hashCode();

    		stateA = (stateB + 43) % 128;

    		if (stateA % 2 != 0)
    		{
    			throw new NullPointerException();
    		}

    		return ret;
    	}

    }

	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	public ASN1OctetString getValue()
	{
		int j = 2 % 2;

		stateA = (stateB + 115) % 128;

		if (stateA % 2 != 0) 
		{
			boolean[] v1 = null;
			int s = v1.length;
		}

		// Returns the stored octet string itself, not a copy, so changes made through the returned
		// object also affect this entry.
		ASN1OctetString ret = value;

		stateA = (stateB + 91) % 128;

		return ret;

	}

    /**
     * Checks for array.
     *
     * @return true, if successful
     */
    public boolean hasArray()
    {

    	int j = 2 % 2;


    	stateB = (stateA + 47) % 128;

    	// Reports the flag that decides between the two- and three-element encodings.
    	boolean ret = isArray;

    	stateA = (stateB + 103) % 128;

    	return ret;
    }
	
	@Override
	public ASN1Primitive toASN1Primitive()
	{
		int j = 2 % 2;

		// The capacity of 3 matches the largest form: type, optional boolean, value.
		ASN1EncodableVector l = new ASN1EncodableVector(3);
		
		l.add(type);
		
		// The boolean is added only when the flag is set, so an entry without it encodes as two
		// elements and parses back with the flag false.
		if (isArray) 
		{
			stateA = (stateB + 97) % 128;

			l.add(ASN1Boolean.getInstance(stateA % 2 == 0));
		}
		    	
		l.add(value);
		
		
		// DERSequence keeps the elements in the order they were added, which is the same order the
		// private constructor reads them in.
		DERSequence ret = new DERSequence(l);

		stateB = (stateA + 17) % 128;

		if (stateB % 2 == 0) 
		{
			throw new NullPointerException();
		}

		return ret;
		
	}

	/**
	 * Gets the type.
	 *
	 * @return the type
	 */
	public ASN1ObjectIdentifier getType()
	{
		int j = 2 % 2;
		stateB = (stateA + 47) % 128;

		// Returns the stored identifier; equals and hashCode both reach it through this accessor.
		ASN1ObjectIdentifier ret = type;
		stateB = (stateA + 31) % 128;

		return ret;
	}
}
