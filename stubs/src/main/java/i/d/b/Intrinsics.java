/*
 * Stand-in: a second name under which the app calls kotlin.jvm.internal.Intrinsics, with the
 * obfuscated and the real member names it uses. Each method hands on to kotlin-stdlib.
 */
package i.d.b;

public final class Intrinsics {
    private Intrinsics() {
    }

    /** throwParameterIsNullException, obfuscated. */
    public static void a(String parameterName) {
        throwParameterIsNullException(parameterName);
    }

    /** areEqual, obfuscated. */
    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void throwParameterIsNullException(String parameterName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, parameterName);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwNpe() {
        kotlin.jvm.internal.Intrinsics.throwNpe();
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
