package util.core.common.text;

/**
 * The two constants that util.base64.Hex reads. The first commit holds only their users and the original values
 * were hidden: the message reads as its own name (as in util.strings.ErrorMessages); the prefix is the one digit
 * that Hex.fromHex needs to make a one-character string two hex digits long.
 */
public final class StringConstants {

    public static final String SINGLE_DIGIT_PREFIX = "0";
    public static final String NULL_KEY_MESSAGE = "NULL_KEY_MESSAGE";

    private StringConstants() {
    }
}
