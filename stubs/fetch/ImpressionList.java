// Stand-in for Firebase In-App Messaging CampaignImpressionList (the impressed campaign ids), named only by library-internal branches of the app/clicks consumers.
package fetch;

import java.util.ArrayList;
import java.util.List;

public final class ImpressionList {
    public final List<String> campaignIds;

    public ImpressionList(List<String> campaignIds) {
        this.campaignIds = new ArrayList<>(campaignIds);
    }
}
