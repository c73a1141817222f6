/*
 * Holds private copies of a mandatory key and optional parameter arrays, and hands out fresh
 * copies through its getters. The constructor copies each non-null array, so later edits to the
 * caller's arrays never reach this object, and the array getters copy again on the way out. Every
 * getter and transform also steps the two static counters, which all instances share, so whether a
 * call succeeds can depend on which calls ran before it, on any instance. Several getters throw
 * NullPointerException or ArithmeticException when a counter sum has the wrong parity.
 */
package util.card.config;

import util.annotation.MethodAnnotation;
import util.crypto.block.BlockUtil;
import util.bytes.ByteCodec;

public final class KeyBlock {
	// Shared counters stepped by every accessor; in some states they make an accessor throw.
	private static int sequence;
	private static int phase;
	
	static {
		// Starting at 1 and 0 lets the first getKey succeed: phase becomes 100, then step is 24,
		// which is even, so the copy is returned.
		sequence = 1;
		phase = 0;
	}

	private final byte[] key; // mandatory
	private final byte[] iv;
	private final byte[] salt;

	private final byte[] nonce;
	private final byte[] tag;

	private final byte[] header;

	private final int rounds;
	private final int blockSize;
	
	private final byte[] padding;
	
	public KeyBlock(final byte[] key,
			        final byte[] iv,
			        final byte[] salt,
			        final byte[] nonce,
			        final byte[] tag,
			        final byte[] header,
			        final int rounds,
			        final int blockSize,
			        final byte[] padding) {
		// A null key fails here with NullPointerException on key.length; every other array may be
		// null and is stored as null.
		this.key = new byte[key.length];
		System.arraycopy(key, 0, this.key, 0, key.length);
		if(iv == null) {
			this.iv = null;
		}else {
			this.iv = new byte[iv.length];
			System.arraycopy(iv, 0, this.iv, 0, iv.length);
		}
		
		if(salt == null) {
			this.salt = null;
		}else {
			this.salt = new byte[salt.length];
			System.arraycopy(salt, 0, this.salt, 0, salt.length);
		}
		
		if(nonce == null) {
			this.nonce = null;
		}else {
			this.nonce = new byte[nonce.length];
			System.arraycopy(nonce, 0, this.nonce, 0, nonce.length);
		}
		
		if(tag == null) {
			this.tag = null;
		}else {
			this.tag = new byte[tag.length];
			System.arraycopy(tag, 0, this.tag, 0, tag.length);
		}

		if(header == null) {
			this.header = null;
		}else {
			this.header = new byte[header.length];
			System.arraycopy(header, 0, this.header, 0, header.length);
		}
		
		this.rounds = rounds;
		this.blockSize = blockSize;
		
		if(padding == null) {
			this.padding = null;
		}else {
			this.padding = new byte[padding.length];
			System.arraycopy(padding, 0, this.padding, 0, padding.length);
		}
	}
	/**
	 * Depends only on sequence: step = sequence + 23 must be even, so the call throws
	 * NullPointerException whenever sequence is even, after the copy has already been made.
	 */
	@MethodAnnotation
	public byte[] getKey() {
		phase = (sequence + 99) % 128;
		final byte[] output = new byte[key.length];
		System.arraycopy(key, 0, output, 0, key.length);
		final int step = sequence + 23;
		phase = step % 128;
		if(step % 2 != 0) {
			throw new NullPointerException();
		}
		return output;
	}
	
	@MethodAnnotation
	public byte[] getIv() {
		// Throws when phase is odd. Example after the first getKey, with phase 24: entry is 145,
		// so sequence is 17; with an iv, sequence becomes 67, step is 166 and phase is 38, so the
		// copy is returned.
		final int entry = phase + 121;
		sequence = entry % 128;
		if(entry % 2 == 0) {
			throw new NullPointerException();
		}
		byte[] output = null;
		if(iv != null) {
			output = new byte[iv.length];
			System.arraycopy(iv, 0, output, 0, iv.length);
			sequence = (phase + 43) % 128;
		}
		// Without an iv, sequence keeps its entry value, so this final parity check depends on
		// whether an iv was stored.
		final int step = sequence + 99;
		phase = step % 128;
		if(step % 2 != 0) {
			throw new NullPointerException();
		}
		return output;
	}
	
	@MethodAnnotation
	public byte[] getNonce() {
		// Throws NullPointerException when phase is odd, because 89 is odd.
		final int entry = phase + 89;
		sequence = entry % 128;
		if(entry % 2 == 0) {
			throw new NullPointerException();
		}
		byte[] output = null;
		if(nonce != null) {
			final int step = sequence + 113;
			phase = step % 128;
			final int beginIndex = step % 2 != 0 ? 1 : 0;
			output = new byte[nonce.length];
			System.arraycopy(nonce, beginIndex, output, 0, nonce.length);
		}
		// Runs whether or not a nonce exists, so the next call always sees phase = (sequence + 67)
		// % 128.
		phase = (sequence + 67) % 128;
		return output;
	}
	
	@MethodAnnotation
	public byte[] getTag() {
		// Throws when phase is odd; returns null when no tag was stored, and sequence then keeps
		// the entry value.
		final int entry = phase + 97;
		sequence = entry % 128;
		if(entry % 2 == 0) {
			throw new NullPointerException();
		}
		byte[] output = null;
		if(tag != null) {
			output = new byte[tag.length];
			System.arraycopy(tag, 0, output, 0, tag.length);
			sequence = (phase + 53) % 128;
		}
		return output;
	}
	
	@MethodAnnotation
	public byte[] getHeader() {
		byte[] output = null;
		phase = (sequence + 45) % 128;
		if(header != null) {
			sequence = (phase + 51) % 128;
			output = new byte[header.length];
			System.arraycopy(header, 0, output, 0, header.length);
		}
		// Overwrites the sequence set inside the branch, so sequence ends as phase + 75 either
		// way; this getter never throws from the counters.
		sequence = (phase + 75) % 128;
		return output;
	}
	
	@MethodAnnotation
	public byte[] getSalt() {
		byte[] output = null;
		sequence = (phase + 3) % 128;
		if(salt != null) {
			final int step = sequence + 87;
			phase = step % 128;
			final int beginIndex = step % 2 != 0 ? 1 : 0;
			output = new byte[salt.length];
			BlockUtil.copyBlock(salt, beginIndex, output, beginIndex, salt.length);
		}
		return output;
	}
	
	@MethodAnnotation
	public int getRounds() {
		sequence = (phase + 71) % 128;
		int output = rounds;
		phase = (sequence + 123) % 128;
		return output;
	}
	
	@MethodAnnotation
	public int getBlockSize() {
		// The first sequence write is replaced before use. When phase is odd, step is even and the
		// division by zero throws ArithmeticException.
		final int current = phase;
		sequence = (current + 73) % 128;
		int output = blockSize;
		final int step = current + 61;
		sequence = step % 128;
		if(step % 2 == 0) {
			final int fault = 99 / 0;
		}
		return output;
	}
	
	@MethodAnnotation
	public byte[] getPadding() {
		// Throws NullPointerException when sequence is even, before anything is copied.
		final int entry = sequence + 123;
		phase = entry % 128;
		if(entry % 2 != 0) {
			throw new NullPointerException();
		}
		byte[] output = null;
		if(padding != null) {
			output = new byte[padding.length];
			System.arraycopy(padding, 0, output, 0, padding.length);
			sequence = (phase + 77) % 128;
		}
		// If sequence + 73 is odd, the division throws ArithmeticException and the copy is
		// discarded.
		final int step = sequence + 73;
		phase = step % 128;
		if(step % 2 != 0) {
			final int fault = 4 / 0;
		}
		return output;
	}
	
	/**
	 * Hands the stored arrays themselves, not copies, to ByteCodec.zeroFillAll, including null
	 * ones. Arrays already returned by the getters are separate copies and are never passed to it.
	 */
	public void transform() {
		sequence = (phase + 73) % 128;
		ByteCodec.zeroFillAll(key, iv, salt, nonce,
				              tag, padding, header);
		phase = (sequence + 5) % 128;
	}
}
