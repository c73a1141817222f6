/*
 * Computes a SHA-1 fingerprint for a certificate. The certificate is either an X509Certificate
 * given directly or an Android SslCertificate that is first rebuilt into X.509 form from the bytes
 * in its saved-state Bundle. The digest bytes go through bytesToHex, which gives colon-joined
 * upper-case hex. Digest, encoding and parse failures are printed and give a null result, not an
 * exception.
 */
package app;

import android.net.http.SslCertificate;
import android.os.Bundle;

import app.strings.StringDecoder;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Utility for getting fingerprint from an X509 certificate.
 */
public class CertFingerprint {

    /**
     * Gets the fingerprint from an {@link SslCertificate} object.
     *
     * @param certificate the {@link SslCertificate} to get the fingerprint from.
     * @return the fingerprint.
     */
    public static String getFingerprint(SslCertificate certificate) {
        // A null or unparsable SslCertificate gives null from toX509Certificate, and the X509
        // overload then returns null for it.
        return getFingerprint(toX509Certificate(certificate));
    }

    /** Returns the SHA1 fingerprint of the certificate as colon-separated hex. */
    public static String getFingerprint(X509Certificate cert) {
        if (cert == null) {
            return null;
        }

        String result = null;
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA1");
            // The hash covers the certificate's full encoded form, so any change in its bytes
            // changes the fingerprint.
            digest.update(cert.getEncoded());
            result = bytesToHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateEncodingException e) {
            e.printStackTrace();
        }
        // Stays null when either exception above was caught.
        return result;
    }

    private static String getTag() {
        return CertFingerprint.class.getSimpleName();
    }

    /** Formats bytes as upper-case hex pairs separated by colons. */
    public static String bytesToHex(byte[] bytes) {
        // Three characters per byte cover two hex digits and a colon; the last byte has no colon,
        // so one slot is spare.
        StringBuilder stringBuilder = new StringBuilder(3 * bytes.length);
        for (int i = 0; i < bytes.length; ++i) {
            // Bytes are signed and toHexString sign-extends negatives, so (byte) 0xAB, which is
            // -85, gives "ffffffab".
            String hex = Integer.toHexString(bytes[i]);
            int length = hex.length();
            if (length == 1) {
                // Values below 16 give a single digit (10 gives "a"), so a decoded prefix is put
                // in front of it.
                hex = StringDecoder.decode("Gd09") + hex;
            } else if (length > 2) {
                // Keeps the last two characters, so "ffffffab" becomes "ab", which is upper-cased
                // to "AB" below.
                hex = hex.substring(length - 2, length);
            }
            stringBuilder.append(hex.toUpperCase());
            // 20 SHA-1 bytes give 20 pairs and 19 colons.
            if (i < bytes.length - 1)
                stringBuilder.append(':');
        }
        return stringBuilder.toString();
    }

    /** Returns an X509Certificate for SslCertificate. */
    public static X509Certificate toX509Certificate(SslCertificate cert) {
        if (cert == null) {
            return null;
        }
        Bundle bundle = SslCertificate.saveState(cert);
        // saveState writes the certificate into a Bundle, and the raw certificate bytes are read
        // back from the entry under a decoded key.
        byte[] bytes = bundle.getByteArray(StringDecoder.decode("Gd0w"));
        X509Certificate x509Certificate = null;

        // Missing or empty bytes return null before any parse is tried.
        if (bytes == null || bytes.length == 0) {
            return null;
        } else {
            try {
                CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
                x509Certificate = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(bytes));
            } catch (CertificateException e) {
                e.printStackTrace();
            } catch (Exception e) {
                // Any other exception, including a failed cast to X509Certificate, is printed and
                // leaves the result null.
                e.printStackTrace();
            }
        }

        return x509Certificate;
    }
}
