/*
 * Gathers string constants for method names, keys and other text, each set equal to its own
 * identifier, so a constant's text is exactly the name shown beside it. Because every field is a
 * static final String set to a literal, Java copies each value into the classes that read it when
 * they are compiled, so a changed value takes effect only after those classes are recompiled.
 */
package util.strings;

/**
 * A table of key, detail and reflected-method names. The first commit holds only its users; the original values
 * were encrypted and stay hidden, so each constant here reads as its own name (as in {@link ErrorMessages}).
 */
public final class StringTable {

    /**
     * Names ending in _METHOD are method names; they are ordered as text, so ALIASES_METHOD
     * precedes ALIAS_METHOD because 'E' sorts before '_'.
     */
    public static final String ALIASES_METHOD = "ALIASES_METHOD";
    public static final String ALIAS_METHOD = "ALIAS_METHOD";
    public static final String BYTES_METHOD = "BYTES_METHOD";
    public static final String CONTAINS_METHOD = "CONTAINS_METHOD";
    public static final String DELETE_METHOD = "DELETE_METHOD";
    public static final String DETAILS_METHOD = "DETAILS_METHOD";
    /**
     * The three names ending in _KEY name keys rather than methods; DETAIL_CODE_KEY and DETAIL_KEY
     * differ, so an entry stored under one is not found under the other.
     */
    public static final String DETAIL_CODE_KEY = "DETAIL_CODE_KEY";
    public static final String DETAIL_KEY = "DETAIL_KEY";
    public static final String ENTRY_TYPE_METHOD = "ENTRY_TYPE_METHOD";
    public static final String ERROR_DETAIL_KEY = "ERROR_DETAIL_KEY";
    public static final String GET_ENTRY_METHOD = "GET_ENTRY_METHOD";
    public static final String GET_INSTANCE_METHOD = "GET_INSTANCE_METHOD";
    public static final String GET_KEY_METHOD = "GET_KEY_METHOD";
    public static final String INFO_METHOD = "INFO_METHOD";
    public static final String INIT_METHOD = "INIT_METHOD";
    public static final String LOAD_METHOD = "LOAD_METHOD";
    public static final String NAME_METHOD = "NAME_METHOD";
    public static final String NEXT_VALUE_METHOD = "NEXT_VALUE_METHOD";
    public static final String PROCESS_BYTES_METHOD = "PROCESS_BYTES_METHOD";
    public static final String PRODUCE_METHOD = "PRODUCE_METHOD";
    public static final String QUERY_METHOD = "QUERY_METHOD";
    public static final String RELEASE_METHOD = "RELEASE_METHOD";
    public static final String SECURE_SETTING_METHOD = "SECURE_SETTING_METHOD";
    public static final String SEED_METHOD = "SEED_METHOD";
    public static final String SET_CERTIFICATE_METHOD = "SET_CERTIFICATE_METHOD";
    public static final String SET_ENTRY_METHOD = "SET_ENTRY_METHOD";
    public static final String SET_KEY_ENTRY_METHOD = "SET_KEY_ENTRY_METHOD";
    public static final String SIZE_METHOD = "SIZE_METHOD";
    public static final String STATE_METHOD = "STATE_METHOD";
    public static final String STATUS_METHOD = "STATUS_METHOD";
    public static final String STORE_METHOD = "STORE_METHOD";
    public static final String TYPE_METHOD = "TYPE_METHOD";
    /**
     * Also ordered as text, not by number: decodedText101 sits between decodedText07 and
     * decodedText16, since "10" sorts before "16".
     */
    public static final String decodedText05 = "decodedText05";
    public static final String decodedText07 = "decodedText07";
    public static final String decodedText101 = "decodedText101";
    public static final String decodedText16 = "decodedText16";
    public static final String decodedText27 = "decodedText27";
    public static final String decodedText30 = "decodedText30";
    public static final String decodedText31 = "decodedText31";
    public static final String decodedText40 = "decodedText40";
    public static final String decodedText42 = "decodedText42";
    public static final String decodedText54 = "decodedText54";
    public static final String decodedText68 = "decodedText68";
    public static final String decodedText85 = "decodedText85";
    public static final String decodedText99 = "decodedText99";
    public static final String decodedTextX1 = "decodedTextX1";
    public static final String decodedTextX2 = "decodedTextX2";
    public static final String decodedTextX3 = "decodedTextX3";

    /**
     * Private, so the class is never instantiated and only carries constants.
     */
    private StringTable() {
    }
}
