// Stand-in for Firebase In-App Messaging ImpressionStorageClient.clearImpressions lambda, named only by a library-internal branch of app/clicks/TriggerUpdateConsumer: drops the given campaigns from the impressions.
package cleanup;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import fetch.ImpressionList;
import messaging.ImpressionStore;

public final class ImpressionClearer {
    private final ImpressionStore store;
    private final Set<String> campaignIds;

    public ImpressionClearer(ImpressionStore store, Set<String> campaignIds) {
        this.store = store;
        this.campaignIds = campaignIds;
    }

    public void apply(ImpressionList impressions) {
        List<String> kept = new ArrayList<>(impressions.campaignIds);
        kept.removeAll(campaignIds);
        store.cacheImpressions(new ImpressionList(kept));
    }
}
