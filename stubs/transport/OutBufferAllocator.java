// Stand-in for grpc WritableBufferAllocator, named only by the library-internal app/util/CoreUtils.
package transport;

public interface OutBufferAllocator {
    OutBuffer createBuffer(int capacityHint);
}
