// Stand-in for okio Buffer (as grpc-okhttp names it), named only by the library-internal app/util/CoreUtils.
package buffers;

import java.io.ByteArrayOutputStream;

public final class SegmentBuffer extends ByteArrayOutputStream {
}
