/*
 * Defines what Base64Util delegates to: encoding or decoding an array range, decoding a whole
 * string to an OutputStream, and sizing encoded output.
 */
package util.codec2;

import java.io.IOException;
import java.io.OutputStream;

public interface Codec {
   

    int encode(byte[] in, int inPos, int inAvail,
        OutputStream out) throws IOException;
    
    int getEncodedLength(int inAvail);

    int decode(byte[] in, int inPos, int inAvail,
        OutputStream out) throws IOException;

    int decodeString(String in, OutputStream out) throws IOException;
    
 }
