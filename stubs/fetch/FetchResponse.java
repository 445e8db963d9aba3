// Stand-in for Firebase In-App Messaging FetchEligibleCampaignsResponse, named only by library-internal branches of the app/clicks consumers.
package fetch;

import java.util.ArrayList;
import java.util.List;

import campaign.CampaignContent;

public final class FetchResponse {
    private final List<CampaignContent> messages = new ArrayList<>();

    public List<CampaignContent> getMessages() {
        return messages;
    }
}
