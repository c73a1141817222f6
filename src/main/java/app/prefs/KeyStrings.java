package app.prefs;

import android.util.Base64;

import app.strings.StringDecoder;

public class KeyStrings {

        public static final String getEncodedKey() {
                // Flag 0 is Base64.DEFAULT, so the output ends with a line break. Each call
                // decodes and encodes anew.
                return Base64.encodeToString(StringDecoder.decode("GdaT").getBytes(), 0);
        }

        public static final String getKeyOne() {
                return StringDecoder.decode("Gdam");
        }

        public static final String getKeyTwo() {
                return StringDecoder.decode("Gdat");
        }

        public static final String getKeyThree() {
                return StringDecoder.decode("GdaZ");
        }

        public static final String getKeyFour() {
                return StringDecoder.decode("GdaG");
        }
        
        public static final String getKeyFive() {
                return StringDecoder.decode("Gdau");
        }

}
