// Stand-in for Firebase In-App Messaging RateLimiterClient (short name mb.z_2), named only by library-internal code of app/clicks/MultiTaskListener.
package mb;

public class z_2 {
    /** cachedRateLimts */
    public io.reactivex.Maybe<vc.b_2> b;
}
