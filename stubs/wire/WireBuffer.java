// Stand-in for grpc-okhttp OkHttpWritableBuffer (over an okio Buffer), named only by the library-internal app/util/CoreUtils.
package wire;

public final class WireBuffer implements transport.OutBuffer {
    private final okio.Buffer buffer;
    private final int capacity;

    public WireBuffer(okio.Buffer buffer, int capacity) {
        this.buffer = buffer;
        this.capacity = capacity;
    }

    @Override
    public int writableBytes() {
        return capacity - (int) buffer.size();
    }
}
