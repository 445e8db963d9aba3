// Stand-in for Glide ByteBufferUtil (its buffer reference and SafeArray are private in Glide), named only by the library-internal app/util/CoreUtils.
package bytebuf;

import java.util.concurrent.atomic.AtomicReference;

public final class ByteBuffers {
    /** The reusable temp buffer. */
    public static final AtomicReference<byte[]> BUFFER_REF = new AtomicReference<>();

    /** The array behind a heap buffer, with its offset and length. */
    public static final class ArraySlice {
        public final byte[] data;
        public final int off;
        public final int len;

        public ArraySlice(byte[] data, int off, int len) {
            this.data = data;
            this.off = off;
            this.len = len;
        }
    }
}
