// Stand-in for Firebase In-App Messaging RateLimiterClient, named only by library-internal branches of the app/clicks consumers.
package messaging;

import reactive.OptionalSource;

public class RateLimitStore {
    public static final RateLimits EMPTY_LIMITS = new RateLimits();

    public OptionalSource<RateLimits> cachedLimits;
}
