// Stand-in for Firebase In-App Messaging ImpressionStorageClient, named only by library-internal branches of the app/clicks consumers: the cached impression list.
package messaging;

import java.util.Collections;

import fetch.ImpressionList;
import io.reactivex.Maybe;

public class ImpressionStore {
    public static final ImpressionList DEFAULT_IMPRESSIONS = new ImpressionList(Collections.<String>emptyList());

    private ImpressionList cached;

    public Maybe<ImpressionList> getImpressions() {
        return cached != null ? Maybe.just(cached) : Maybe.<ImpressionList>empty();
    }

    public void cacheImpressions(ImpressionList impressions) {
        cached = impressions;
    }
}
