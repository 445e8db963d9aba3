// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinksImpl: short links are made here from the
// long link (domain prefix + a key from the long link's hash) and kept in memory, so an opened short
// link resolves back to the long link and its deep link.
package linkapi;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import common.LinkBuilder;
import links.LinkService;
import links.PendingLinkData;
import links.ShortLink;

public final class LinkServiceImpl extends LinkService {
    public static final LinkServiceImpl INSTANCE = new LinkServiceImpl();

    /** Long links by short link. */
    final Map<String, Uri> longLinks = new ConcurrentHashMap<>();

    public final Api api = new Api();

    @Override
    public LinkBuilder newLinkBuilder() {
        return new LinkBuilder(this);
    }

    @Override
    public Task<PendingLinkData> getDynamicLink(Intent intent) {
        Uri opened = intent == null ? null : intent.getData();
        if (opened == null) {
            return Tasks.forResult(null);
        }
        Uri longLink = longLinks.get(opened.toString());
        String deepLink = (longLink != null ? longLink : opened).getQueryParameter("link");
        return Tasks.forResult(deepLink == null ? null : new PendingLinkData(new LinkData(deepLink)));
    }

    /** The link service API. */
    public final class Api {
        /** doWrite(request): method 1 makes the short link of the request's long link. */
        public Task<ShortLink> call(int method, ShortLinkRequest request) {
            // Short links are made locally from a hash of the long link, unlike Firebase Dynamic
            // Links, which asks its server.
            if (method != 1) {
                return Tasks.forException(new UnsupportedOperationException("Unknown method " + method));
            }
            Uri longLink = request.longLink;
            Uri shortLink = new Uri.Builder().scheme(longLink.getScheme()).authority(longLink.getAuthority())
                    .path(key(longLink.toString())).build();
            longLinks.put(shortLink.toString(), longLink);
            return Tasks.forResult(new ShortLink(shortLink));
        }
    }

    /** The first 8 bytes of the link's SHA-256 in base 36. */
    private static String key(String link) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(link.getBytes(StandardCharsets.UTF_8));
            long bits = 0;
            for (int i = 0; i < 8; i++) {
                bits = (bits << 8) | (hash[i] & 0xff);
            }
            return Long.toString(bits >>> 1, 36);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
