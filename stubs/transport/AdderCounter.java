// Stand-in for grpc LongAdderCounter, named only by the library-internal app/util/CoreUtils.
package transport;

import java.util.concurrent.atomic.LongAdder;

public final class AdderCounter implements Counter {
    /** Set when the class could not be used; LongAdder is always there, so null. */
    public static final Throwable initError = null;

    private final LongAdder adder = new LongAdder();

    @Override
    public void add(long delta) {
        adder.add(delta);
    }

    @Override
    public long value() {
        return adder.sum();
    }
}
