// Stand-in for Firebase In-App Messaging CampaignCacheClient, named only by library-internal branches of the app/clicks consumers.
package messaging;

public class CampaignCache {
    public fetch.FetchResponse cachedResponse;
}
