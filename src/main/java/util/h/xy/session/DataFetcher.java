/*
 * Fetches byte chunks for a label through the component locator and prefixes each chunk with a
 * one-byte type frame. The frame is chosen by how the auth channel resolves the same label. The
 * chunks are then joined into one array. The result is null when the fetch fails or returns no
 * entries.
 */
package util.h.xy.session;

import com.welrotec.mfs.mwsdk.utils.async.AsyncResult;

import app.strings.StringDecoder;

import org.json.JSONException;

import util.bytes.ByteCodec;
import util.bytes.TypedPayload;
import util.init.ComponentLocator;
import util.h.xy.status.AuthSession;
import util.strings.ErrorMessages;

public final class DataFetcher {
    private static final String KEY_LABEL = StringDecoder.decode("GrCt");

    public static byte[] loadBytes(final String label) {
        byte[][] res1;
        byte[] finalRes;
        byte[] joined = null;
        int count;
        AsyncResult<byte[][]> res = ComponentLocator.getComponent().fetch(label);
        if (res.isSuccessful()) {
            if ((res.getResult() != null) && (res.getResult().length > 0)) {
                res1 = res.getResult();
                count = res1.length;
                // This fallback frame stays in use if resolve throws JSONException, so the chunks
                // are still framed after the stack trace is printed.
                finalRes = new byte[]{-1};
                final String prefix;
                try {
                    prefix = AuthSession.channelInstance.resolve(label);
                    // A prefix equal to ErrorMessages.MARKER, ignoring case, selects frame 1 and
                    // leaves the last entry unframed; any other prefix, including null, selects
                    // frame 2 and frames every entry.
                    if ((prefix != null) && prefix.equalsIgnoreCase(ErrorMessages.MARKER)) {
                        finalRes = new byte[]{1};
                        // the last entry is left without a type frame
                        count--;
                    } else {
                        finalRes = new byte[]{2};
                    }
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
                // With frame 1 and three chunks, count is 2, so chunks 0 and 1 are framed and
                // chunk 2 is joined unchanged.
                for (int i = 0; i < count; i++) {
                    // Each framed entry replaces the original in the fetched array before the
                    // concatenation.
                    res1[i] = TypedPayload.buildFrame(finalRes, res1[i]);
                    ByteCodec.bytesToHexUpper(res1[i]);
                }
                joined = ByteCodec.concatBytes(res1);
            }
        }
        ByteCodec.bytesToHexUpper(joined);
        return joined;
    }
}
