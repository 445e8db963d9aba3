// Stand-in for Firebase Dynamic Links' DynamicLink.Builder: the link parameters and the builder
// parameters (domain prefix) that linkapi.ShortLinkRequest turns into the long link.
package common;

import android.os.Bundle;

import links.LinkService;

public final class LinkBuilder {
    /** fdlParameters: link, apn, amv... */
    public final Bundle linkParams = new Bundle();
    /** builderParameters: domainUriPrefix, and the link parameters under "parameters". */
    public final Bundle builderParams = new Bundle();
    public final LinkService service;

    public LinkBuilder(LinkService service) {
        this.service = service;
        builderParams.putBundle("parameters", linkParams);
    }

    /** Checked before a short link is asked for (the real one checks the API key): a link is set. */
    public void prepare() {
        if (linkParams.getParcelable("link") == null) {
            throw new IllegalStateException("Link must be set with setLink().");
        }
    }
}
