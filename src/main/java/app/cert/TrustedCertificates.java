/*
 * Keeps a process-wide list of trusted SHA-1 certificate fingerprints and reports whether a given
 * fingerprint matches one of them, ignoring case and accepting either colon- or space-separated
 * form.
 */
package app.cert;

import app.TextHelper;

import java.util.ArrayList;

public class TrustedCertificates {
    /**
     * Static and shared by all callers; entries are only appended, so duplicates stay.
     */
    private static ArrayList<String> trustedCertificatesSha1 = new ArrayList<>();

    public static void addTrustedCertificates(ArrayList<String> certificates) {
        if (certificates == null || certificates.isEmpty()) return;

        trustedCertificatesSha1.addAll(certificates);
    }

    public static boolean isTrustedCertificate(String sha1fingerprint) {
        if (TextHelper.isNullOrEmpty(sha1fingerprint)) return false;
        // With this second form, an input of "AB:CD" also matches a stored "ab cd".
        final String spaceSeparated = sha1fingerprint.replace(':', ' ');

        if (!trustedCertificatesSha1.isEmpty()) {
            for (String trustedCertificate : trustedCertificatesSha1) {
                if (trustedCertificate.compareToIgnoreCase(sha1fingerprint) == 0
                        || trustedCertificate.compareToIgnoreCase(spaceSeparated) == 0) {
                    return true;
                }
            }
        }

        return false;
    }

    private static final String getClassName() {
        return TrustedCertificates.class.getName();
    }
}
