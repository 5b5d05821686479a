/*
 * Stand-in: the obfuscated name under which the app calls kotlin.text.StringsKt. The app calls the
 * "$default" forms, whose last int is the mask of defaulted arguments; every argument is given here,
 * so the mask is not needed. Each method hands on to kotlin-stdlib.
 */
package i.i;

import java.util.List;

import kotlin.text.StringsKt;

public final class p {
    private p() {
    }

    /** replace(String, String, String, ignoreCase). */
    public static String a(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** replaceFirst(String, String, String, ignoreCase). */
    public static String b(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replaceFirst(text, oldValue, newValue, ignoreCase);
    }

    /** isBlank(CharSequence). */
    public static boolean c(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** startsWith(String, prefix, ignoreCase). */
    public static boolean a(String text, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** contains(CharSequence, other, ignoreCase). */
    public static boolean a(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** indexOf(CharSequence, String, startIndex, ignoreCase). */
    public static int a(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    /** split(CharSequence, delimiters, ignoreCase, limit). */
    public static List<String> a(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }
}
