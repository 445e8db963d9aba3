// Stand-in for Firebase In-App Messaging FetchEligibleCampaignsResponse (short name vc.e_2), named by library-internal branches.
package vc;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    public final List<Object> messages = new ArrayList<>();
    public long expiration;

    /** getExpirationEpochTimestampMillis() */
    public long G() {
        return expiration;
    }

    /** getMessagesList() */
    public List<Object> H() {
        return messages;
    }
}
