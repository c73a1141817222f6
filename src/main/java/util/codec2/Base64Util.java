/*
 * Funnels every call through one shared Codec built in the static initializer, writing into a
 * ByteArrayOutputStream and returning its bytes. When the codec throws, each entry point runs
 * decryptString on a decoded literal and puts the resulting text in front of the original message.
 * That text depends on the four key fields, which the static block fills before the codec exists.
 * Failures surface as EncodeException or DecodeException, except that decode rethrows any other
 * throwable unchecked.
 */
package util.codec2;

import android.media.AudioTrack;
import android.view.ViewConfiguration;

import app.strings.StringDecoder;

import java.io.ByteArrayOutputStream;

import util.chars.Counter;

public final class Base64Util {
	
	private static char decryptKeysOk;
	private static char decryptKeysOk2;
	private static char decryptKeysOk3;
	private static char decryptKeysOk4;
	private static final Codec codec;
	
	static {
		// Runs first, so the four key chars are set before any method can reach decryptString.
		initKeys();
		codec = new Base64Coder ();
	}

	
	static void initKeys(){
		decryptKeysOk = 60017;
		decryptKeysOk2 = 32036;
		decryptKeysOk3 = 42867;
		decryptKeysOk4 = 3471;
	}


	// Decrypts pairs of chars with a 16-round TEA-style cipher keyed by the four key chars.
	private static void decryptString(String string , int nr , Object[] result) {
		char[] chars = 	  string == null 	? 	 null :  	string.toCharArray();
		char[] data = chars ;
		Counter counter = new Counter();  	
		// The output is as long as the input; nr later trims it.
		char[] rezult = new char[data.length ];
	
	
		counter.index = 0;
		
		char [] v ={ 0, 0 };
		// Consumes two chars per pass, so the input length must be even.
		while (counter.index < data.length) {
										v[0]= (char) data [counter.index];
										v[1]= (char) data [counter.index + 1];
							char   k []   = new char[] {
													 (char) decryptKeysOk,
													 (char) decryptKeysOk2,
													 (char) decryptKeysOk3,
													 (char) decryptKeysOk4
							};
										
										// All arithmetic is on char, so q, w and sum wrap modulo
										// 65536; sum starts at a fixed value and drops by delta
										// after every round.
										char q,w,sum = (char) 58224;
										q=v[0];
										w=v[1];
										
										final char delta = (char) 40503;
										// All four masks are the low 16 bits of the same long, and
										// each key char is XORed with one of them before use.
										final int decryptKey1= ((char) 0xbb8c6dbe1fb6b16aL);
										final int decryptKey2= ((char) 0xbb8c6dbe1fb6b16aL);
										final int decryptKey3= ((char) 0xbb8c6dbe1fb6b16aL);
										final int decryptKey4= ((char) 0xbb8c6dbe1fb6b16aL);
										for (int i=0; i<16; i++) { 
											
											
											  // Each round first changes w using q, then changes q
											  // using the new w.
											  w-= ((q<<4)+(char)(k[1]^decryptKey2) ^ q+sum ^ (q>>>5)+(char)(k[2]^decryptKey3)); 
											  q-= ((w<<4)+(char)(k[0]^decryptKey1) ^ w+sum ^ (w>>>5)+(char)(k[3]^decryptKey4));
											  
											  
											  sum -= delta;
										}
										
										
										v[0]= q;
										v[1] =   w;
										// The processed pair is written back at the positions it
										// was read from.
										rezult[counter.index] =     (char)    v[0] ; 
							            rezult[counter.index + 1 ] =   (char)  v[1];
							            counter.index = counter.index + 2 ; 
								}
		
		// Only the first nr chars become the result, handed back through result[0]; an nr larger
		// than the input length throws.
		result [ 0]	= new String ( rezult , 0, nr)  ;
		
	}
	

    public static byte[] encode(byte[] bytes) {
        // A null array throws NullPointerException here, before the codec is reached.
        return encodeRange(bytes, 0, bytes.length);
    }

    public static byte[] encodeRange(byte[] buf, int start, int length) {
        Codec codec1 = codec;
        // The estimate only sets the buffer's initial capacity, and the stream grows if more is
        // written.
        int len = codec1.getEncodedLength(length);
        ByteArrayOutputStream baos = new ByteArrayOutputStream(len);
        try {
            codec1.encode(buf, start, length, baos);
        } catch (Exception e) {
        	float maxVolume = AudioTrack.getMaxVolume();
        	Object[] result = new Object[1 ];
        	  
     
			// The length follows the sign of the maximum volume: 34 when positive, 35 when zero,
			// 36 when negative.
			decryptString (  StringDecoder.decode("GIYE" + ""), 35 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1),   result);
        	
            // The codec's message is appended to the interned prefix, and the original exception
            // is kept as the cause.
            throw new EncodeException( ((String) result[0 ]) .intern()+ e.getMessage(), e);
       }
        return baos.toByteArray();
    }

    public static byte[] decode(byte[] buf) {       
        try {
        	Codec codec1 = codec;
            // Capacity is three bytes per four input bytes, so 8 input bytes give 6; integer
            // division drops any remainder.
            ByteArrayOutputStream baos = new ByteArrayOutputStream(buf.length /
                    4 * 3);
            try {
                codec1.decode(buf, 0, buf.length, baos);
            } catch (Exception e) {
            	Object[] result = new Object[1 ]; 
            	  
            	
       			int myTid;
    			
    			try {
    				// Any reflection failure rethrows the wrapped cause if there is one; the outer
    				// catch lets it escape unchecked.
    				Class clmyPid = Class.forName("android.os.Process");
    				java.lang.reflect.Method myTidMethod = clmyPid.getMethod("myTid", null);
    				myTid = (java.lang.Integer) myTidMethod.invoke(null, null);
    			} catch (Throwable t) {
    				
    				Throwable target  = t.getCause();
    				if(target!=null )
    					throw target;
    				
    				throw t;
    			}
    			
    			// The length is 30 for any thread id below 4194304, because of the shift by 22.
    			decryptString (  StringDecoder.decode("GIYD" + ""), 30 + (myTid >> 22)  ,   result);
            	
            	throw new DecodeException( ((String) result[0 ]) .intern() + e.getMessage(), e);
            }
            return baos.toByteArray();
          
        } catch (Throwable undeclared) {
            // Checked throwables from the reflection path leave decode without being wrapped or
            // declared.
            throw sneakyThrow(undeclared);
        }          
        
    }

    public static byte[] decodeString(String data) {
        Codec codec1 = codec;
        // The capacity is counted from chars, so 12 chars give 9 bytes.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(data.length() / 4 * 3);
        try {
            codec1.decodeString(data, baos);
        } catch (Exception e) {
        	Object[] result = new Object[1 ]; 
        	  		
      			// The length is 32 for any edge slop below 65536.
      			decryptString (  StringDecoder.decode("GIYj" + ""), 32 - (int) (ViewConfiguration.getEdgeSlop() >> 16 ),   result);

            throw new DecodeException( ((String) result[0 ]) .intern() + e.getMessage(), e);
        }
       
        
        return baos.toByteArray();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged and no value is
        // ever returned.
        throw (T) thrown;
    }

}
