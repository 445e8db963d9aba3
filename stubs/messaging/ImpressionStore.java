// Stand-in for Firebase In-App Messaging ImpressionStorageClient, named only by library-internal branches of the app/clicks consumers: the cached impression list.
package messaging;

import java.util.Collections;

import fetch.ImpressionList;
import reactive.OptionalSource;

public class ImpressionStore {
    public static final ImpressionList DEFAULT_IMPRESSIONS = new ImpressionList(Collections.<String>emptyList());

    private ImpressionList cached;

    public OptionalSource<ImpressionList> getImpressions() {
        return new OptionalSource<>(cached);
    }

    public void cacheImpressions(ImpressionList impressions) {
        cached = impressions;
    }
}
