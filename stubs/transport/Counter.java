// Stand-in for grpc LongCounter, named only by the library-internal app/util/CoreUtils.
package transport;

public interface Counter {
    void add(long delta);

    long value();
}
