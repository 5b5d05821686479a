/*
 * Stand-in: the obfuscated name under which the app calls kotlin.jvm.internal.Intrinsics.
 * Each overload hands on to kotlin-stdlib; only the forms the app calls are here.
 */
package i.d.b;

public final class i_2 {
    private i_2() {
    }

    /** throwParameterIsNullException (private in kotlin-stdlib). */
    public static void a(String parameterName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, parameterName);
    }

    /** throwNpe. */
    public static void a() {
        kotlin.jvm.internal.Intrinsics.throwNpe();
    }

    /** checkExpressionValueIsNotNull. */
    public static void a(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** areEqual. */
    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** throwUninitializedPropertyAccessException. */
    public static void b(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
