// Stand-in for Firebase Auth GetTokenResult (short name g9.s_2), named only by library-internal branches of app/ui/DispatchingListener and ResultCallback.
package g9;

public class s_2 {
    /** token */
    public final String a;

    public s_2(String token) {
        a = token;
    }
}
