// Stand-in for an unidentified library task (short name sb.d_2), named only by library-internal code of app/ui/DelayedActionRunnable.
package sb;

public class d_2 {
    /** The work tag touched before the call. */
    public static final String m = "delete_cache";

    public volatile boolean flag;

    public void b(boolean value) {
        flag = value;
    }
}
