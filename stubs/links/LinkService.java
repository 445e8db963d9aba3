// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks: builds links, makes short links here and
// resolves an opened link back to its deep link (see linkapi.LinkServiceImpl).
package links;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

import common.LinkBuilder;

public abstract class LinkService {
    public static LinkService getInstance() {
        return linkapi.LinkServiceImpl.INSTANCE;
    }

    /** createDynamicLink() */
    public abstract LinkBuilder newLinkBuilder();

    /** The deep link of the link that opened the activity, or null when there is none. */
    public abstract Task<PendingLinkData> getDynamicLink(Intent intent);
}
