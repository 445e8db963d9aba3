// Stand-in for Firebase datatransport Uploader, named only by library-internal code of app/clicks/TaskCallback: dropped-event counts by source and reason.
package upload;

import java.util.HashMap;
import java.util.Map;

import metrics.DroppedEvent;

public class Uploader {
    public final MetricsStore metricsStore = new MetricsStore();

    /** ClientHealthMetricsStore */
    public static final class MetricsStore {
        public final Map<String, Long> dropped = new HashMap<>();

        public synchronized void recordDropped(int count, DroppedEvent.Reason reason, String source) {
            dropped.merge(source + "/" + reason, (long) count, Long::sum);
        }
    }
}
