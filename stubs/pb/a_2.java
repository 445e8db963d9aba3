// Stand-in for Firebase In-App Messaging Clock (short name pb.a_2), named only by library-internal code of app/clicks/MultiTaskListener.
package pb;

public class a_2 {
    /** now() */
    public long a() {
        return System.currentTimeMillis();
    }
}
