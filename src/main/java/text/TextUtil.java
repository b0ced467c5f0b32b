package text;

/**
 * Finishes a message begun in a StringBuilder: the number, then the closing text.
 */
public final class TextUtil {

    /**
     * This changes the caller's builder: "Level " with 3 and " done" gives "Level 3 done" and
     * leaves that text in the builder.
     */
    public static String build(StringBuilder builder, int number, String end) {
        builder.append(number);
        builder.append(end);
        return builder.toString();
    }
}
