// Stand-in for unboxed-enum comparison, named only by library-internal branches of the app/clicks consumers.
package enums;

public final class EnumCompare {
    /** Whether an enum value (as its number) is the given one. */
    public static boolean same(int value, int expected) {
        return value == expected;
    }
}
