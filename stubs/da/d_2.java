// Stand-in for a Firebase Realtime Database token listener (short name da.d_2), named only by library-internal branches of app/ui/DispatchingListener and ResultCallback: keeps the token it is given.
package da;

public class d_2 implements o0_2.a_2 {
    public String token;

    /** onSuccess(token) */
    @Override
    public void a(String token) {
        this.token = token;
    }
}
