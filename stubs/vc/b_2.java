// Stand-in for Firebase In-App Messaging RateLimitProto.RateLimit (short name vc.b_2), named by a library-internal branch of MultiTaskListener.
package vc;

public final class b_2 {
}
