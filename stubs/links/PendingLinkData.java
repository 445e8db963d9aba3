// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData: the resolved data of an opened link.
package links;

import linkapi.LinkData;

public final class PendingLinkData {
    public final LinkData data;

    public PendingLinkData(LinkData data) {
        this.data = data;
    }
}
