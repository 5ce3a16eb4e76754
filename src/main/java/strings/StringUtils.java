package strings;

/**
 * String helpers of the Kotlin runtime kind: concat joins like Kotlin's {@code a + b} on a String?,
 * a null on either side giving the text "null".
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
