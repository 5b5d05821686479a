/*
 * Static helpers that start a StringBuilder from text; join adds its middle argument through its
 * string form, so null becomes "null".
 */
package app.text;

/**
 * Starts StringBuilders that callers keep appending to.
 */
public final class TextBuilder {
    private TextBuilder() {
    }

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder join(String first, Object second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }
}
