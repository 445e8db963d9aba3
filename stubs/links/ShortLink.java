// Stand-in for Firebase Dynamic Links' ShortDynamicLink: the short link made by linkapi.LinkServiceImpl.
package links;

import android.net.Uri;

public final class ShortLink {
    private final Uri link;

    public ShortLink(Uri link) {
        this.link = link;
    }

    /** getShortLink() */
    public Uri getLink() {
        return link;
    }
}
