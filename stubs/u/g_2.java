// Stand-in for unboxed-enum helper (short name u.g_2), named only by library-internal code of app/clicks/MultiTaskListener.
package u;

public final class g_2 {
    /** Whether two enum ordinals are the same value. */
    public static boolean d(int first, int second) {
        return first == second;
    }
}
