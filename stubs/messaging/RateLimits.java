// Stand-in for Firebase In-App Messaging RateLimitProto.RateLimit, named only by library-internal branches of the app/clicks consumers.
package messaging;

public final class RateLimits {
}
