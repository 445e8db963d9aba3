// Stand-in for grpc-okhttp OkHttpWritableBuffer, named only by the library-internal app/util/CoreUtils.
package wire;

public final class WireBuffer implements transport.OutBuffer {
    private final buffers.SegmentBuffer buffer;
    private final int capacity;

    public WireBuffer(buffers.SegmentBuffer buffer, int capacity) {
        this.buffer = buffer;
        this.capacity = capacity;
    }

    @Override
    public int writableBytes() {
        return capacity - buffer.size();
    }
}
