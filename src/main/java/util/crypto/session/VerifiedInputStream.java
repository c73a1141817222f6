/*
 * Wraps a stream whose content must match a MAC before any byte of it is handed out. The first
 * read drains the whole source into memory and derives a key from the configured master key and
 * salt and the request's secret. It checks the signature over the request counter and the content,
 * and only then serves bytes from an in-memory buffer. Later reads come from that buffer, and the
 * first fill closes the source whether or not verification succeeds.
 */
package util.crypto.session;

import app.strings.StringDecoder;
import util.base64.ByteArrays;
import util.core.crypto.bytes.HexStrings;
import util.keystore2.CipherOptions;
import util.keystore2.CipherOptions.CipherKeys;
import util.chunkio.CryptoException;
import util.keystore2.KeyRegistry;
import util.h.xy.state.ConfigKey;
import util.h.xy.state.ConfigLoader;
import util.crypto.cipher.CipherException;
import util.crypto.cipher.CryptoUtil;
import util.strings.ErrorMessages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

class VerifiedInputStream extends InputStream
{
    private static final String decodedValue = StringDecoder.decode("GrvG");

    private final InputStream source;
    private final RequestInfo request;

    private ByteArrayInputStream buffer;
    private byte[] signature;
    private boolean finished = false;

    public VerifiedInputStream(InputStream source, RequestInfo request, byte[] signature)
    {
        this.source = source;
        this.request = request;

        // With no signature, every read fails in fillBuffer with MISSING_SIGNATURE.
        if (signature != null)
            this.signature = Arrays.copyOf(signature, signature.length);
    }

    // Checks the MAC over the request counter followed by the content; all derived material is wiped afterwards.
    private boolean verify(byte[] content) throws CryptoException, UnsupportedEncodingException, CipherException
    {
        byte[] secret = null;
        byte[] psk = null;
        byte[] nonce = null;
        byte[] mac = null;

        try
        {
            byte[] masterKey = ConfigLoader.getInstance().getData(ConfigKey.MASTER_KEY);
            byte[] salt = ConfigLoader.getInstance().getData(ConfigKey.SALT);
            CipherOptions opts = KeyRegistry.getCachedRecord();

            // deriveKeys returns a map keyed by CipherKeys, and only its SECRET entry, sized by
            // CipherKeys.SECRET, is used.
            secret = (byte[]) opts.deriveKeys(masterKey, request.getSecret(), CipherKeys.SECRET.getSize()).get(CipherKeys.SECRET);
            // The MAC key is the salt, then the KEY_CONTEXT text, then the derived secret as hex
            // text, so a 32-byte secret adds 64 hex characters.
            psk = ByteArrays.concat(salt, ErrorMessages.KEY_CONTEXT.getBytes(ErrorMessages.CHARSET), HexStrings.toHex(secret).getBytes(ErrorMessages.HEX_CHARSET));
            // The counter is read at check time and written as decimal text, so counter 7 becomes
            // the text "7" ahead of the content bytes. The signature verifies only if it was made
            // with that same counter value.
            nonce = String.valueOf(request.getCounter()).getBytes(ErrorMessages.CHARSET);
            mac = ByteArrays.concat(nonce, content);

            return CryptoUtil.verifyMac(psk, mac, signature);
        }
        finally
        {
            ByteArrays.wipeAll(secret, psk, mac, nonce);
        }
    }

    private static void closeOutput(OutputStream out)
    {
        if (out != null)
        {
            try
            {
                out.close();
            }
            catch (IOException e)
            {
                // ignored
            }
        }
    }

    private static void closeInput(InputStream in)
    {
        if (in != null)
        {
            try
            {
                in.close();
            }
            catch (IOException e)
            {
                // ignored
            }
        }
    }

    @Override
    public void close() throws IOException
    {
        // Only the in-memory buffer is closed here, because fillBuffer closes the source.
        if (buffer != null)
            buffer.close();
    }

    @Override
    public void mark(int limit)
    {
        // fillBuffer is the only place buffer is created, so mark and markSupported must follow a
        // successful read.
        buffer.mark(limit);
    }

    @Override
    public boolean markSupported()
    {
        return buffer.markSupported();
    }

    @Override
    public int read() throws IOException
    {
        // After the first verified fill, fillBuffer returns at once, and reads run against the
        // buffer until it returns -1.
        fillBuffer();

        return buffer.read();
    }

    @Override
    public int read(byte[] b) throws IOException
    {
        fillBuffer();

        return buffer.read(b);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException
    {
        fillBuffer();

        return buffer.read(b, off, len);
    }

    // Reads the whole source once, verifies it against the signature and keeps it in memory.
    synchronized void fillBuffer() throws IOException
    {
        if (signature == null)
            throw new IOException(ErrorMessages.MISSING_SIGNATURE);

        // finished is set only after verification succeeds, so a verified source is drained and
        // checked once.
        if (finished || source == null)
            return;

        InputStream in = null;
        ByteArrayOutputStream out = null;
        byte[] tmp = null;

        try
        {
            out = new ByteArrayOutputStream();
            // The source is read in 16 KiB chunks until it reports -1, because the MAC covers the
            // full content.
            tmp = new byte[16 * 1024];
            in = source;
            int read = in.read(tmp, 0, tmp.length);

            while (read != -1)
            {
                out.write(tmp, 0, read);
                read = in.read(tmp, 0, tmp.length);
            }

            out.flush();

            byte[] data = out.toByteArray();

            // A mismatch leaves buffer unset and finished false, so no unverified byte is
            // returned.
            if (!verify(data))
                throw new IOException(ErrorMessages.VERIFICATION_FAILED);

            buffer = new ByteArrayInputStream(data);
            finished = true;
        }
        catch (CryptoException e)
        {
            throw new IOException(e);
        }
        catch (CipherException e)
        {
            throw new IOException(e);
        }
        finally
        {
            closeOutput(out);
            closeInput(source);
        }
    }
}
