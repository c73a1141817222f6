package util.download;

import android.os.Build;

import app.ssl.SslConnections;
import app.strings.StringDecoder;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipException;

import util.crypto2.HexCodec;
import util.strings.ErrorMessages;

/**
 * Downloads gzip content, verifies its checksum and writes it inflated to a
 * file.
 */
public class Downloader {

    private static final String LOG_TAG =
            StringDecoder.decode("GvXt");

    /**
     * Download from URL and store the inflated content in File, retrying on
     * recoverable errors.
     *
     * @param url         Target.
     * @param destination File to store downloaded content.
     * @param digest      Expected checksum hex encoded.
     * @throws DownloadException
     */
    public void download(URL url, File destination, String digest)
            throws DownloadException {
        // This allows three attempts in total, with each attempt doing a fresh fetch.
        int triesLeft = 3;
        byte[] buffer = null;
        boolean downloaded = false;

        while (!downloaded && triesLeft > 0) { // retry
            try {
                // This returns the raw, still-compressed bytes. The checksum was taken over the
                // inflated content, so the bytes are inflated again when written.
                buffer = fetchVerified(url, digest);
                downloaded = true; // success
            } catch (DownloadException de) {
                // Don't retry in these known circumstances
                int code = de.getCode();
                // A missing resource or a body without a gzip header fails the same way on every
                // try, so these are rethrown at once without a wait. Other codes each use one try
                // and a 15 s pause.
                if (code == DownloadException.URL_INVALID ||
                        code == DownloadException.ZIP_READ_ERROR) {
                    throw de;
                }
                triesLeft--;

                // Wait between retries
                try {
                    Thread.sleep(15000); // 15 seconds
                } catch (InterruptedException ignored) {}
                if (triesLeft == 0) {
                    de.getMessage();
                    throw de;
                }
            }
        }

        // This is reached only after a verified fetch, so buffer is non-null. A GZIP_READ_ERROR
        // from here is outside the loop and is never retried.
        writeGzipToFile(destination, buffer);
    }

    /**
     * Fetch data from URL.
     *
     * @param url Target
     * @return array of bytes.
     * @throws DownloadException
     */
    private byte[] fetchBytes(URL url) throws DownloadException {

        byte[] data;
        HttpURLConnection connection = null;
        ByteArrayOutputStream byteOut;
        BufferedInputStream in = null;
        byte[] buffer;
        int bytesRead;

        try {
            connection = (HttpURLConnection) SslConnections.openConnection(url);
            connection.setRequestProperty(ErrorMessages.REQUEST_HEADER_NAME,
                    ErrorMessages.REQUEST_HEADER_VALUE);
            connection.setInstanceFollowRedirects(true);
            // 60000 ms is 60 s for connection setup.
            connection.setConnectTimeout(60000);
            connection.setRequestMethod(ErrorMessages.REQUEST_METHOD);
            if (Build.VERSION.SDK_INT < 122) {
                connection.setRequestProperty(ErrorMessages.COMPAT_HEADER_NAME,
                        ErrorMessages.COMPAT_HEADER_VALUE);
            }
            in = new BufferedInputStream(connection.getInputStream());
            // The whole body is held in memory before it is checked.
            byteOut = new ByteArrayOutputStream();
            buffer = new byte[1024];
            while ((bytesRead = in.read(buffer)) != -1) {
                byteOut.write(buffer, 0, bytesRead);
            }
            byteOut.flush();
            data = byteOut.toByteArray();

        } catch (FileNotFoundException fnfe) {
            throw new DownloadException(DownloadException.URL_INVALID,
                    ErrorMessages.ERROR_PREFIX + fnfe.getMessage());
        } catch (IOException ioe) {
            // Other status errors and network failures land here as HTTP_READ_ERROR and are
            // retried.
            throw new DownloadException(DownloadException.HTTP_READ_ERROR,
                    ioe.getMessage(), ioe);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return data;
    }

    /**
     * Inflates gzip data and writes it to a File.
     *
     * @param file File to store inflated resources
     * @param data Buffer from downloaded stream including gzip header.
     * @throws DownloadException
     */

    private void writeGzipToFile(File file, byte[] data)
            throws DownloadException {
        InputStream inputStream = null;
        GZIPInputStream gzipInputStream = null;
        FileOutputStream fileOut = null;
        try {
            inputStream = new ByteArrayInputStream(data);
            gzipInputStream = new GZIPInputStream(inputStream);
            int bytesRead;
            byte[] buffer = new byte[1024];
            // The file is opened only after the gzip header has parsed, so a bad header leaves an
            // existing destination untouched. A failure after this point leaves it truncated or
            // partly written.
            fileOut = new FileOutputStream(file);
            while ((bytesRead = gzipInputStream.read(buffer)) != -1) {
                fileOut.write(buffer, 0, bytesRead);
            }
            fileOut.flush();
        } catch (IOException err) {
            throw new DownloadException(DownloadException.GZIP_READ_ERROR,
                    err.getMessage(), err);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {}
            }
            if (gzipInputStream != null) {
                try {
                    gzipInputStream.close();
                } catch (IOException ignored) {}
            }
            if (fileOut != null) {
                try {
                    fileOut.close();
                } catch (IOException ignored) {}
            }
        }
    }

    /**
     * Fetch data from URL, wrapping it in a GZIPInputStream. Decode hex
     * checksum and check against the inflated stream.
     *
     * @param url          Target
     * @param expectedHash Expected checksum hex encoded.
     * @return array of bytes.
     * @throws DownloadException
     */
    private byte[] fetchVerified(URL url, String expectedHash)
            throws DownloadException {

        InputStream inputStream = null;
        GZIPInputStream gzipInputStream = null;
        byte[] rawBytes;

        try {
            rawBytes = fetchBytes(url);
            inputStream = new ByteArrayInputStream(rawBytes);
            // The constructor reads the gzip header at once. Data that is not gzip fails here with
            // ZipException, before any hashing.
            gzipInputStream = new GZIPInputStream(inputStream);

            // Decode Hex String to bytes.
            byte[] hash = HexCodec.decodeHex(expectedHash);

            // The digest covers the inflated stream, not the bytes received. verifyDigest returns
            // false on any read error, so a stream that breaks mid-inflate is reported as
            // HASH_MISMATCH and retried, not as ZIP_READ_ERROR.
            if (!verifyDigest(gzipInputStream, hash)) {
                throw new DownloadException(DownloadException.HASH_MISMATCH,
                        ErrorMessages.DIGEST_MISMATCH);
            }
        } catch (ZipException zipError) {
            String err = zipError.getMessage();
            throw new DownloadException(DownloadException.ZIP_READ_ERROR, err);
        } catch (IOException ioe) {
            String err = ioe.getMessage();
            throw new DownloadException(DownloadException.UNSUPPORTED_ENCODING,
                    err);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {}
            }
            if (gzipInputStream != null) {
                try {
                    gzipInputStream.close();
                } catch (IOException ignored) {}
            }
        }
        // The result is non-null here, because every failure above throws.
        return rawBytes;
    }

    /**
     * Calculates checksum while flowing bytes from InputStream and compares
     * to expected.
     *
     * @param in           InputStream of zipped (or otherwise) bytes.
     * @param expectedHash Expected checksum as byte array.
     * @return true if checksums match, false if they differ or reading fails.
     */
    private boolean verifyDigest(InputStream in, byte[] expectedHash) {
        MessageDigest digest;
        try {
            byte[] buffer = new byte[1024];
            digest = MessageDigest.getInstance(ErrorMessages.DIGEST_ALGORITHM);
            for (int numRead; (numRead = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, numRead);
            }
            if (!Arrays.equals(expectedHash, digest.digest())) {
                return false;
            }
        } catch (NoSuchAlgorithmException nsae) {
            // A missing algorithm escapes download unchecked and is not retried.
            throw new RuntimeException(nsae);
        } catch (IOException ioe) {
            return false;
        }
        return true;
    }
}
