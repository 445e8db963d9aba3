// Stand-in for grpc AtomicLongCounter, named only by the library-internal app/util/CoreUtils.
package transport;

import java.util.concurrent.atomic.AtomicLong;

public final class AtomicCounter implements Counter {
    private final AtomicLong count = new AtomicLong();

    @Override
    public void add(long delta) {
        count.addAndGet(delta);
    }

    @Override
    public long value() {
        return count.get();
    }
}
