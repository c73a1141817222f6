/*
 * Holds a set of byte arrays plus a count and a label, and every accessor also moves two static
 * counters. Setters store a clone of non-empty input and store a fresh empty array for null or
 * empty input. Getters hand back clones. Each call rewrites phase or phaseAlt with a sum taken mod
 * 128. Depending on the parity of an intermediate sum, a call may end in a NullPointerException
 * (throw null) or an ArithmeticException (division by zero). Because both counters are static,
 * whether a call returns normally depends on the order of earlier calls on any instance, not only
 * on this one.
 */
package util.codec3;

import util.strings.ErrorMessages;

/**
 * Extends SignedEnvelope, but none of the methods here call into it. The fields are touched only
 * by these accessors.
 */
public final class KeyBundle extends SignedEnvelope
{
    // Counters shared by all instances and advanced on every call; their parity picks the throwing branches.
    private static int phase = 1;
    private static int phaseAlt = 0;
    /**
     * Each array field stays null until its setter runs. After that it holds either a private
     * clone or a new zero-length array, never the caller's array.
     */
    private byte[] tagBytes;
    private byte[] saltBytes;
    private byte[] nonceBytes;
    private byte[] cipherBytes;
    private byte[] macBytes;
    private byte[] flagBytes;
    private byte[] ivBytes;
    private byte[] keyBytes;
    private byte[] dataBytes;
    private byte[] signBytes;
    private byte[] bodyBytes;
    private byte[] prefixBytes;
    private byte[] rawBytes;
    private int count;
    /**
     * Stored exactly as passed, so it may be null.
     */
    private String label;
    private byte[] secretBytes;
    private byte[] checksumBytes;

    public void setRawBytes(byte[] raw)
    {
        // ((a | b) << 1) - (a ^ b) equals a + b. With phaseAlt 0 this gives 43, which is odd, so
        // the division below is skipped.
        int sum = ((phaseAlt | 43) << 1) - (phaseAlt ^ 43);
        int mod = sum % 128;
        phase = mod;
        if ((sum % 2) == 0)
        {
            int crash = 6 / 0;
        }
        // Null and zero-length input are treated alike: both store a fresh empty array.
        if ((raw != null) && (raw.length != 0))
        {
            rawBytes = raw.clone();
        }
        else
        {
            rawBytes = new byte[0];
            // (a ^ b) + ((a & b) << 1) is another form of a + b. With mod 43 this gives 148, and
            // 148 % 128 stores 20.
            int next = (mod ^ 105) + ((mod & 105) << 1);
            phaseAlt = next % 128;
        }
        // Tracing from phaseAlt 0: non-empty input leaves 75 here, and empty input leaves 20 + 75
        // = 95. Both are odd, so neither path throws on a first call.
        int tail = phaseAlt + 75;
        phase = tail % 128;
        if ((tail % 2) == 0)
        {
            throw null;
        }
    }

    public byte[] getFlagBytes()
    {
        // Computes phaseAlt + 89, which decides below whether the call divides by zero.
        int sum = (phaseAlt ^ 89) + ((phaseAlt & 89) << 1);
        phase = sum % 128;
        // Clones without a null check, so calling this before setFlagBytes throws
        // NullPointerException. The copy is made before the parity test.
        byte[] copy = flagBytes.clone();
        if ((sum % 2) == 0)
        {
            int crash = 22 / 0;
        }
        return copy;
    }

    public void setChecksumBytes(byte[] chk)
    {
        // The sum is stored in phaseAlt. The branches below then overwrite phase or phaseAlt
        // depending on whether chk was null or empty.
        int sum = phase + 107;
        int mod = sum % 128;
        phaseAlt = mod;
        if (chk != null)
        {
            // Runs for any non-null input, including an empty array, before the length test.
            int step = (mod ^ 101) + ((mod & 101) << 1);
            phase = step % 128;
        }
        if ((chk != null) && (chk.length != 0))
        {
            checksumBytes = chk.clone();
            int next = phaseAlt + 123;
            phase = next % 128;
        }
        else
        {
            checksumBytes = new byte[0];
            int next = ((phase | 103) << 1) - (phase ^ 103);
            phaseAlt = next % 128;
        }
        // Reached on both paths. This sets phase from whichever phaseAlt value the chosen branch
        // left behind.
        int tail = (phaseAlt ^ 73) + ((phaseAlt & 73) << 1);
        phase = tail % 128;
    }

    public byte[] getSecretBytes()
    {
        int sum = ((phaseAlt | 11) << 1) - (phaseAlt ^ 11);
        phase = sum % 128;
        // secretBytes is cloned without a null check, so calling this before setSecretBytes fails.
        byte[] copy = secretBytes.clone();
        // phaseAlt is written before the parity test. The counter has therefore already moved when
        // the call throws.
        int next = (phase ^ 121) + ((phase & 121) << 1);
        phaseAlt = next % 128;
        if ((next % 2) != 0)
        {
            throw null;
        }
        return copy;
    }

    public void setNonceBytes(byte[] nonce)
    {
        int sum = phase + 117;
        int mod = sum % 128;
        phaseAlt = mod;
        if (nonce != null)
        {
            // (a & b) + (a | b) also equals a + b, giving mod + 21.
            int step = (mod & 21) + (mod | 21);
            phase = step % 128;
            if ((step % 2) == 0)
            {
                int crash = 87 / 0;
            }
            if (nonce.length != 0)
            {
                nonceBytes = nonce.clone();
                // The identity hash results are discarded and no field changes here. The early
                // return skips the empty-array path below.
                System.identityHashCode(this);
                System.identityHashCode(this);
                return;
            }
        }
        // Reached for null input and for zero-length input.
        nonceBytes = new byte[0];
        mod += 67;
        phase = mod % 128;
    }

    public byte[] getCipherBytes()
    {
        int sum = phase + 19;
        phaseAlt = sum % 128;
        // No parity test in this getter. It fails only when cipherBytes is still null.
        byte[] copy = cipherBytes.clone();
        // This overwrites the phaseAlt value set two lines above. The earlier write has no lasting
        // effect.
        int next = (phase ^ 95) + ((phase & 95) << 1);
        phaseAlt = next % 128;
        return copy;
    }

    public byte[] getRawBytes()
    {
        int sum = (phaseAlt ^ 41) + ((phaseAlt & 41) << 1);
        phase = sum % 128;
        if ((sum % 2) == 0)
        {
            throw null;
        }
        // Null-safe, unlike several other getters. Returns a new empty array when nothing usable
        // is stored.
        if ((rawBytes != null) && (rawBytes.length != 0))
        {
            byte[] copy = rawBytes.clone();
            int next = phaseAlt + 47;
            phase = next % 128;
            return copy;
        }
        return new byte[0];
    }

    public byte[] getChecksumBytes()
    {
        int start = phase;
        // Equals phase + 25. It is odd whenever phase is even, and then the call divides by zero
        // before reading the field.
        int sum = ((start | 25) << 1) - (start ^ 25);
        phaseAlt = sum % 128;
        if ((sum % 2) != 0)
        {
            int crash = 67 / 0;
        }
        if ((checksumBytes != null) && (checksumBytes.length != 0))
        {
            byte[] copy = checksumBytes.clone();
            int next = ((phaseAlt | 21) << 1) - (phaseAlt ^ 21);
            phase = next % 128;
            if ((next % 2) == 0)
            {
                throw null;
            }
            return copy;
        }
        // Changes phaseAlt to the original phase + 17 mod 128, discarding the value set above.
        byte[] empty = new byte[0];
        start += 17;
        phaseAlt = start % 128;
        return empty;
    }

    public byte[] getMacBytes()
    {
        int start = phase;
        // Throws whenever phase is even, because phase + 19 is then odd.
        int sum = start + 19;
        phaseAlt = sum % 128;
        if ((sum % 2) != 0)
        {
            throw null;
        }
        if (macBytes != null)
        {
            start += 55;
            phaseAlt = start % 128;
            if ((start % 2) != 0)
            {
                throw null;
            }
            if (macBytes.length != 0)
            {
                byte[] copy = macBytes.clone();
                int next = (phaseAlt ^ 33) + ((phaseAlt & 33) << 1);
                phase = next % 128;
                if ((next % 2) == 0)
                {
                    throw null;
                }
                return copy;
            }
        }
        // Shared by a null macBytes and an empty one. Both return a fresh empty array after a
        // final parity test.
        byte[] empty = new byte[0];
        int next = (phaseAlt ^ 89) + ((phaseAlt & 89) << 1);
        phase = next % 128;
        if ((next % 2) == 0)
        {
            throw null;
        }
        return empty;
    }

    public void setIvBytes(byte[] iv)
    {
        // The sum is kept in mod and reused on the null/empty path to set phase to mod + 33.
        int sum = phase + 55;
        int mod = sum % 128;
        phaseAlt = mod;
        if (iv != null)
        {
            // Gives mod + 75. For non-null input an even result throws before anything is stored,
            // so ivBytes keeps its old value.
            int step = (mod & 75) + (mod | 75);
            phase = step % 128;
            if ((step % 2) == 0)
            {
                throw null;
            }
            if (iv.length != 0)
            {
                ivBytes = iv.clone();
                int next = (phase & 11) + (phase | 11);
                phaseAlt = next % 128;
                return;
            }
        }
        ivBytes = new byte[0];
        int next = ((mod | 33) << 1) - (mod ^ 33);
        phase = next % 128;
    }

    public byte[] getSaltBytes()
    {
        // Passing this test needs phase + 31 to be even, which means phase must be odd.
        int sum = phase + 31;
        int mod = sum % 128;
        phaseAlt = mod;
        if ((sum % 2) != 0)
        {
            throw null;
        }
        if (saltBytes != null)
        {
            // Equals mod + 17 and is only computed when a salt array exists.
            int step = (mod ^ 17) + ((mod & 17) << 1);
            phase = step % 128;
            if ((step % 2) == 0)
            {
                throw null;
            }
            if (saltBytes.length != 0)
            {
                byte[] copy = saltBytes.clone();
                int next = phase + 11;
                phaseAlt = next % 128;
                return copy;
            }
        }
        // The returned empty array is new on every call, so callers may modify it freely.
        byte[] empty = new byte[0];
        int next = (mod & 65) + (mod | 65);
        phase = next % 128;
        if ((next % 2) == 0)
        {
            throw null;
        }
        return empty;
    }

    public void setPrefixBytes(byte[] prefix)
    {
        // Starts from phaseAlt rather than phase, unlike setIvBytes and setNonceBytes.
        int start = phaseAlt;
        int sum = ((start | 113) << 1) - (start ^ 113);
        phase = sum % 128;
        if (prefix != null)
        {
            start += 99;
            phase = start % 128;
        }
        // prefixBytes is assigned before the final parity check at the end, so a thrown exception
        // still leaves the new value stored.
        if ((prefix != null) && (prefix.length != 0))
        {
            prefixBytes = prefix.clone();
        }
        else
        {
            prefixBytes = new byte[0];
            int next = ((phase | 105) << 1) - (phase ^ 105);
            phaseAlt = next % 128;
        }
        int tail = (phase & 93) + (phase | 93);
        phaseAlt = tail % 128;
        if ((tail % 2) != 0)
        {
            throw null;
        }
    }

    /**
     * Fails with NullPointerException if setBodyBytes was never called. Unlike getRawBytes, there
     * is no null check.
     */
    public byte[] getBodyBytes()
    {
        int sum = (phaseAlt ^ 3) + ((phaseAlt & 3) << 1);
        phase = sum % 128;
        byte[] copy = bodyBytes.clone();
        // Derived from phaseAlt again, not from the phase just written. It replaces that value.
        int next = (phaseAlt & 55) + (phaseAlt | 55);
        phase = next % 128;
        return copy;
    }

    public int getCount()
    {
        // Worked case: phaseAlt 0 gives phase 27, then 27 + 59 = 86. 86 is even, so the count is
        // returned.
        int sum = (phaseAlt ^ 27) + ((phaseAlt & 27) << 1);
        int mod = sum % 128;
        phase = mod;
        int value = count;
        int next = (mod ^ 59) + ((mod & 59) << 1);
        phaseAlt = next % 128;
        if ((next % 2) != 0)
        {
            int crash = 61 / 0;
        }
        return value;
    }

    /**
     * The String is turned into bytes by PayloadParser.markerBytesOrEmpty. Its result is stored
     * directly, without a clone.
     */
    public void setCipherBytes(String marker)
    {
        int sum = phase + 59;
        phaseAlt = sum % 128;
        // cipherBytes changes before the parity check, so it is updated even when the call then
        // divides by zero.
        cipherBytes = PayloadParser.markerBytesOrEmpty(marker);
        int next = phaseAlt + 99;
        phase = next % 128;
        if ((next % 2) == 0)
        {
            int crash = 19 / 0;
        }
    }

    /**
     * The parameter shadows the field, so the field is reached through this.
     */
    public void setBodyBytes(byte[] bodyBytes)
    {
        int sum = phaseAlt + 71;
        phase = sum % 128;
        // An odd phaseAlt + 71 passes. An even one throws before bodyBytes is touched.
        if ((sum % 2) == 0)
        {
            throw null;
        }
        if ((bodyBytes != null) && (bodyBytes.length != 0))
        {
            this.bodyBytes = bodyBytes.clone();
            int next = phase + 59;
            phaseAlt = next % 128;
        }
        else
        {
            this.bodyBytes = new byte[0];
        }
        int tail = ((phase | 115) << 1) - (phase ^ 115);
        phaseAlt = tail % 128;
        if ((tail % 2) != 0)
        {
            throw null;
        }
    }

    /**
     * Both counters can move even when the call throws. phase is written before either parity
     * test.
     */
    public void setSignBytes(byte[] sign)
    {
        int start = phaseAlt;
        int sum = ((start | 29) << 1) - (start ^ 29);
        phase = sum % 128;
        if (sign != null)
        {
            start += 39;
            phase = start % 128;
            if ((start % 2) == 0)
            {
                throw null;
            }
        }
        if ((sign != null) && (sign.length != 0))
        {
            signBytes = sign.clone();
            int next = phaseAlt + 67;
            phase = next % 128;
        }
        else
        {
            signBytes = new byte[0];
            int next = ((phase | 57) << 1) - (phase ^ 57);
            phaseAlt = next % 128;
        }
        // Computes phaseAlt + 19. An even result throws, but only after signBytes has already been
        // replaced.
        int tail = ((phaseAlt | 19) << 1) - (phaseAlt ^ 19);
        phase = tail % 128;
        if ((tail % 2) == 0)
        {
            throw null;
        }
    }

    public byte[] getNonceBytes()
    {
        int start = phase;
        // The call aborts when phase + 37 is odd, that is, when phase is even.
        int sum = ((start | 37) << 1) - (start ^ 37);
        phaseAlt = sum % 128;
        if ((sum % 2) != 0)
        {
            throw null;
        }
        if ((nonceBytes != null) && (nonceBytes.length != 0))
        {
            byte[] copy = nonceBytes.clone();
            int next = phase + 111;
            phaseAlt = next % 128;
            return copy;
        }
        // For null or empty nonceBytes, an odd phase + 69 divides by zero instead of returning.
        byte[] empty = new byte[0];
        start += 69;
        phaseAlt = start % 128;
        if ((start % 2) != 0)
        {
            int crash = 93 / 0;
        }
        return empty;
    }

    public byte[] getSignBytes()
    {
        // Reads phaseAlt, while getNonceBytes reads phase. The two getters pass or fail on
        // different counters.
        int start = phaseAlt;
        int sum = start + 117;
        phase = sum % 128;
        if (signBytes != null)
        {
            start += 35;
            phase = start % 128;
            if ((start % 2) == 0)
            {
                throw null;
            }
            if (signBytes.length != 0)
            {
                // Returns the clone directly and leaves phaseAlt as it was, unlike the empty-array
                // path below.
                return signBytes.clone();
            }
        }
        byte[] empty = new byte[0];
        int next = (phase ^ 41) + ((phase & 41) << 1);
        phaseAlt = next % 128;
        if ((next % 2) != 0)
        {
            int crash = 42 / 0;
        }
        return empty;
    }

    public void setCount(int count)
    {
        int sum = (phase ^ 107) + ((phase & 107) << 1);
        int mod = sum % 128;
        phaseAlt = mod;
        // count is assigned before the parity test. A throw here still leaves the new value in
        // place.
        this.count = count;
        if ((sum % 2) != 0)
        {
            throw null;
        }
        int next = (mod & 85) + (mod | 85);
        phase = next % 128;
    }

    public void setLabel(String label)
    {
        int sum = (phase & 79) + (phase | 79);
        phaseAlt = sum % 128;
        // The label is stored first, so an odd phase + 79 throws after the assignment.
        this.label = label;
        if ((sum % 2) != 0)
        {
            throw null;
        }
    }

    public void setDataBytes(byte[] dataBytes)
    {
        int start = phase;
        int sum = start + 65;
        phaseAlt = sum % 128;
        // phase + 65 must be even, which means phase must be odd, or nothing is stored.
        if ((sum % 2) != 0)
        {
            throw null;
        }
        if (dataBytes != null)
        {
            // Both this test and the one above work from the same starting phase. Passing both
            // needs phase + 65 and phase + 105 to be even together.
            start += 105;
            phaseAlt = start % 128;
            if ((start % 2) != 0)
            {
                throw null;
            }
        }
        if ((dataBytes != null) && (dataBytes.length != 0))
        {
            this.dataBytes = dataBytes.clone();
            int next = phaseAlt + 119;
            phase = next % 128;
        }
        else
        {
            this.dataBytes = new byte[0];
        }
        int tail = ((phaseAlt | 123) << 1) - (phaseAlt ^ 123);
        phase = tail % 128;
        if ((tail % 2) == 0)
        {
            throw null;
        }
    }

    public byte[] getDataBytes()
    {
        int sum = ((phaseAlt | 115) << 1) - (phaseAlt ^ 115);
        phase = sum % 128;
        // The clone happens before the first parity test. The call fails if dataBytes is still
        // null.
        byte[] copy = dataBytes.clone();
        if ((sum % 2) == 0)
        {
            throw null;
        }
        int next = (phase ^ 69) + ((phase & 69) << 1);
        phaseAlt = next % 128;
        if ((next % 2) != 0)
        {
            throw null;
        }
        return copy;
    }

    public void setFlagBytes(String flag)
    {
        int start = phase;
        int sum = start + 49;
        phaseAlt = sum % 128;
        if (flag != null)
        {
            int step = (start & 81) + (start | 81);
            phaseAlt = step % 128;
            if ((step % 2) != 0)
            {
                throw null;
            }
        }
        // Only an exact, case-sensitive equals match with ErrorMessages.flagValue stores the
        // one-byte array {1}. Null, empty or any other string stores {0}.
        if ((flag != null) && (flag.length() != 0) && flag.equals(ErrorMessages.flagValue))
        {
            int base = phase;
            int next = (base & 105) + (base | 105);
            phaseAlt = next % 128;
            if ((next % 2) != 0)
            {
                // flagBytes is set to {1} before the throw, so the match is recorded even on this
                // path.
                flagBytes = new byte[] { ((byte) 1) };
                throw null;
            }
            flagBytes = new byte[] { ((byte) 1) };
            base += 87;
            phaseAlt = base % 128;
        }
        else
        {
            flagBytes = new byte[] { ((byte) 0) };
        }
        // Runs after either branch. If phase + 55 is odd, this throws after flagBytes was set.
        int tail = (phase ^ 55) + ((phase & 55) << 1);
        phaseAlt = tail % 128;
        if ((tail % 2) != 0)
        {
            throw null;
        }
    }

    public void setTagBytes(byte[] tag)
    {
        // No exception is raised anywhere in this setter. It only moves the counters and stores
        // the tag.
        int sum = phase + 1;
        int mod = sum % 128;
        phaseAlt = mod;
        if (tag != null)
        {
            mod += 123;
            phase = mod % 128;
        }
        if ((tag != null) && (tag.length != 0))
        {
            tagBytes = tag.clone();
        }
        else
        {
            tagBytes = new byte[0];
            // Only on the null/empty path, with phase + 111 written to phaseAlt.
            int next = phase + 111;
            phaseAlt = next % 128;
        }
        int tail = ((phaseAlt | 87) << 1) - (phaseAlt ^ 87);
        phase = tail % 128;
    }

    public byte[] getKeyBytes()
    {
        // phaseAlt is overwritten by phase + 69 two lines later, so this first sum has no lasting
        // effect.
        int sum = (phase ^ 87) + ((phase & 87) << 1);
        phaseAlt = sum % 128;
        // Throws NullPointerException if setKeyBytes has not run. There is no other failure path.
        byte[] copy = keyBytes.clone();
        int next = phase + 69;
        phaseAlt = next % 128;
        return copy;
    }

    public String getLabel()
    {
        int sum = phaseAlt + 5;
        phase = sum % 128;
        String value = label;
        // Returns the stored label, which may be null. This happens only when phaseAlt + 5 is odd.
        if ((sum % 2) == 0)
        {
            int crash = 5 / 0;
        }
        return value;
    }

    public void setSaltBytes(byte[] salt)
    {
        int start = phaseAlt;
        // Computes phaseAlt + 123. For non-null salt it is replaced at once by phaseAlt + 81.
        int sum = (start & 123) + (start | 123);
        phase = sum % 128;
        if (salt != null)
        {
            int step = ((start | 81) << 1) - (start ^ 81);
            phase = step % 128;
        }
        if ((salt != null) && (salt.length != 0))
        {
            saltBytes = salt.clone();
            int next = phaseAlt + 21;
            phase = next % 128;
        }
        else
        {
            saltBytes = new byte[0];
        }
        // The final phase comes from phaseAlt + 29, whichever branch ran. This setter never
        // throws.
        int tail = (phaseAlt ^ 29) + ((phaseAlt & 29) << 1);
        phase = tail % 128;
    }

    public void setSecretBytes(String bytes)
    {
        int sum = (phaseAlt ^ 119) + ((phaseAlt & 119) << 1);
        phase = sum % 128;
        // PayloadParser.markerBytes converts the String. Its result is stored without a clone.
        secretBytes = PayloadParser.markerBytes(bytes);
        int next = ((phase | 21) << 1) - (phase ^ 21);
        phaseAlt = next % 128;
        if ((next % 2) != 0)
        {
            throw null;
        }
    }

    public void setKeyBytes(byte[] keyBytes)
    {
        System.identityHashCode(this);
        System.identityHashCode(this);
        // A null array and an empty array both end with a fresh empty keyBytes. This setter has no
        // throwing path.
        if (keyBytes != null)
        {
            int step = (phaseAlt & 79) + (phaseAlt | 79);
            phase = step % 128;
            if (keyBytes.length != 0)
            {
                this.keyBytes = keyBytes.clone();
                return;
            }
        }
        this.keyBytes = new byte[0];
        int next = ((phase | 33) << 1) - (phase ^ 33);
        phaseAlt = next % 128;
    }

    public byte[] getPrefixBytes()
    {
        int sum = phaseAlt + 31;
        phase = sum % 128;
        // Clones before the parity test. A null prefixBytes fails here first.
        byte[] copy = prefixBytes.clone();
        if ((sum % 2) == 0)
        {
            throw null;
        }
        return copy;
    }

    public byte[] getIvBytes()
    {
        // Equals phase + 19. An odd result divides by zero before ivBytes is read.
        int sum = (phase & 19) + (phase | 19);
        int mod = sum % 128;
        phaseAlt = mod;
        if ((sum % 2) != 0)
        {
            int crash = 60 / 0;
        }
        if (ivBytes != null)
        {
            int next = mod + 83;
            phase = next % 128;
            if (ivBytes.length != 0)
            {
                // Returns early, leaving phase at mod + 83.
                return ivBytes.clone();
            }
        }
        byte[] empty = new byte[0];
        int tail = (mod & 11) + (mod | 11);
        phase = tail % 128;
        return empty;
    }

    public void setMacBytes(byte[] mac)
    {
        System.identityHashCode(this);
        System.identityHashCode(this);
        if (mac != null)
        {
            // Only non-null input moves phase here. An empty array falls through to the reset
            // below.
            int step = (phaseAlt ^ 61) + ((phaseAlt & 61) << 1);
            phase = step % 128;
            if (mac.length != 0)
            {
                macBytes = mac.clone();
                int next = (phaseAlt & 117) + (phaseAlt | 117);
                phase = next % 128;
                return;
            }
        }
        macBytes = new byte[0];
        int next = (phase ^ 79) + ((phase & 79) << 1);
        phaseAlt = next % 128;
    }

    public byte[] getTagBytes()
    {
        int sum = phaseAlt + 53;
        int mod = sum % 128;
        phase = mod;
        // A null tag returns a fresh empty array before the parity test. That makes null the only
        // case that cannot divide by zero here.
        if (tagBytes == null)
        {
            return new byte[0];
        }
        int step = (mod ^ 9) + ((mod & 9) << 1);
        phaseAlt = step % 128;
        if ((step % 2) != 0)
        {
            int crash = 43 / 0;
        }
        // Reached only when the parity test passed. An empty stored tag still yields a new array,
        // never the stored one.
        if (tagBytes.length == 0)
        {
            return new byte[0];
        }
        byte[] copy = tagBytes.clone();
        int next = phaseAlt + 79;
        phase = next % 128;
        return copy;
    }
}
