// Stand-in for Glide BytesResource, named only by the library-internal app/util/CoreUtils.
package data;

public final class ByteArrayResource implements resource.ResourceHandle {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] get() {
        return bytes;
    }
}
