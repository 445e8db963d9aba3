// Stand-in for Firebase Dynamic Links' CreateShortDynamicLinkImpl: the long dynamic link built from a
// builder's parameters (domain prefix, then the link parameters as query).
package linkapi;

import android.net.Uri;
import android.os.Bundle;

public final class ShortLinkRequest {
    public final Uri longLink;

    public ShortLinkRequest(Bundle builderParams) {
        Uri dynamicLink = builderParams.getParcelable("dynamicLink");
        if (dynamicLink != null) {
            longLink = dynamicLink;
            return;
        }
        Uri.Builder builder = Uri.parse(builderParams.getString("domainUriPrefix")).buildUpon().path("/");
        Bundle params = builderParams.getBundle("parameters");
        if (params != null) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value != null) {
                    builder.appendQueryParameter(key, value.toString());
                }
            }
        }
        longLink = builder.build();
    }
}
