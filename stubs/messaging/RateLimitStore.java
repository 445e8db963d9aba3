// Stand-in for Firebase In-App Messaging RateLimiterClient, named only by library-internal branches of the app/clicks consumers.
package messaging;

import io.reactivex.Maybe;

public class RateLimitStore {
    public static final RateLimits EMPTY_LIMITS = new RateLimits();

    public Maybe<RateLimits> cachedLimits;
}
