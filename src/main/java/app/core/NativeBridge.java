package app.core;

import app.strings.StringDecoder;

import qwerty.asdfgh.zxcvbn;

/**
 * Native method declarations. Loading this class registers them through its static block.
 */
public class NativeBridge {
        
        private static boolean isRegisterNativesDone = false;
        
        static {
                // Any first access to the class registers the natives, so the methods below are
                // usable without an explicit loadNatives call.
                loadNatives();
        }
        
        // Runs the native registration only once.
        public static synchronized void loadNatives() {
                // Synchronized, so the static block and explicit callers such as AppInitializer
                // register at most once between them.
                if (isRegisterNativesDone) {
                        return;
                }
                
                zxcvbn.lkjhgf();
                
                // The flag is set only after registration returns, so if it throws, the next call
                // tries again.
                isRegisterNativesDone = true;
        }

        public static native void aIbai1(int value);
        
        /**
         * The ns/name get, put, remove and save methods here back PrefsStore's typed accessors.
         */
        public static native void cI3GI1(String ns, String name, boolean value);
        
        public static native int cYLdT2(String name, int value);
        
        public static native void cceo85(String ns, String name, double value);
        
        public static native String d78Sn1();
        
        public static native void e5IB15();
        
        public static native String eIWCB2(String name, String value);
        
        public static native void ehnRG3();
        
        public static native String ffKRl5();
        
        public static native String gQL1s3(String name, boolean flag);
        
        /**
         * Only called by AppInitializer, with a non-null array of installed package names.
         */
        public static native void gYHy41(String[] packageNames);
        
        /**
         * The string decoder's config: "blockSize,totalLength,reservedValue,alphabetSize,alphabet".
         */
        public static native String getDecoderConfig();

        /**
         * The string decoder's data block: the offset table and the string records.
         */
        public static native byte[] getStringData();

        public static native String getDeviceBrand();
        
        public static native String getDeviceManufacturer();
        
        public static native String getDeviceModel();
        
        public static native void iFq6Y9(String ns, String name, int value);
        
        public static native String ibZ0c1(String name);
        
        public static native String j1iug4();
        
        public static native boolean[] j8B0V9(String[] names);
        
        public static native String jJk230(String ns, String name, String defaultValue);
        
        public static native void jOkcm7(long value);
        
        public static native void jPrqg2(long value, String name);
        
        public static native String jfalb8();
        
        public static native boolean kIoy28(String name, boolean flag);
        
        public static native byte[] kRyZs8(String name);
        
        public static native long kXt1F7(String name);
        
        public static native void khXbj8();
        
        public static native String kpeGE4(String name, String value);
        
        public static native String l3cAD0();
        
        public static native void lXgag5(String func, String... params);
        
        public static native void lgM2z4();
        
        public static native boolean m5m9N8(String name);
        
        public static native String mEN1t9();
        
        public static native void mi0lg2(String ns, String name, String value);
        
        public static native String miN7X5();
        
        public static native int n8Ilo1(long handle, Object[] args);
        
        public static native boolean nCrKx5(String ns, String name, boolean defaultValue);
        
        public static native int nV7ov0();
        
        public static native void nXUpl4(String name);
        
        public static native void nYDNH7(String name, String value, String extra,
                int code, String id, boolean flag, String data);
        
        public static native void nemqX4();
        
        public static native boolean njLFR2();
        
        public static native String nlXnI3();
        
        public static native void oHbQn6(String name);
        
        public static native int og91Q7(String ns, String name, int defaultValue);
        
        public static native String p07H30();
        
        public static native void pJw2T4();
        
        public static native double pOcLF5(String ns, String name, double defaultValue);
        
        public static native String[] poYyg7(String name);
        
        public static native boolean qvihZ8();
        
        /**
         * Called by RuntimeProbe.isRuntimeReady.
         */
        public static native boolean isReady();
        
        public static native boolean riDDa2(String name);
        
        public static native void setApplication(Object application);
        
        public static native void setDeviceId(String deviceId);
        
        public static native void tt2Mb7();
        
        public static native void uDHLt0(String name);
        
        public static native int uPRBk5();
        
        public static native void ujj2u8(String ns, String name);
        
        public static native byte[] ul3eI6();
        
        public static native String w1hQt4();
        
        public static native void xBVnT4(String ns);
        
        public static native boolean y80wU2(String name, String value);
        
        public static native String yUsYK8();
        
        public static native void z5uWO9(boolean flag, String name, long value);
        
        public static native String z92fR5();
        
        public static native String zdzSC3();
        
        // Appends two fixed arguments and forwards the call to native code.
        public static void callWithDefaults(String func, String... param) {
                // Caller arguments keep their positions and the two fixed values follow. For
                // example, three params give a five-element array with the fixed values at indexes
                // 3 and 4. No params give just the two.
                String[] newParam = new String[param.length + 2];
                System.arraycopy(param, 0, newParam, 0, param.length);
                newParam[param.length] = StringDecoder.decode("GdHt");
                newParam[param.length + 1] = StringDecoder.decode("GdHG");
                
                lXgag5(func, newParam);
        }
        
}
