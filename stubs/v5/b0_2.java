// Stand-in for Firebase datatransport SQLiteEventStore (short name v5.b0_2), named only by library-internal code of MultiTaskListener and DataMapper: dropped-event counts by log source and reason.
package v5;

import java.util.HashMap;
import java.util.Map;

public class b0_2 {
    public final Map<String, Long> dropped = new HashMap<>();

    /** SQLiteEventStore.Function */
    public interface b_2 {
        Object apply(Object value);
    }

    /** recordLogEventDropped(count, reason, logSource) */
    public synchronized void d(int count, s5.c_2.a_2 reason, String logSource) {
        dropped.merge(logSource + "/" + reason, (long) count, Long::sum);
    }
}
