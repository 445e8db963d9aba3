// Stand-in for Firebase datatransport Uploader (short name u5.o_2), named only by library-internal code of app/clicks/MultiTaskListener.
package u5;

public class o_2 {
    /** clientHealthMetricsStore */
    public final MetricsStore i = new MetricsStore();

    public static final class MetricsStore {
        public long resets;

        /** resetClientMetrics() */
        public synchronized void z() {
            resets++;
        }
    }
}
