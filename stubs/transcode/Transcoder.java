// Stand-in for Glide ResourceTranscoder, named only by the library-internal app/util/CoreUtils.
package transcode;

import resource.ResourceHandle;

public interface Transcoder {
    ResourceHandle copyBuffer(ResourceHandle resource, load.LoadOptions options);
}
