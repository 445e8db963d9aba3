// Stand-in for grpc WritableBuffer, named only by the library-internal app/util/CoreUtils.
package transport;

public interface OutBuffer {
    int writableBytes();
}
