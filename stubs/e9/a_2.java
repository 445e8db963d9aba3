// Stand-in for a Firebase App Check token result (short name e9.a_2), named only by library-internal branches of app/ui/DispatchingListener and ResultCallback.
package e9;

public class a_2 {
    private final String token;

    public a_2(String token) {
        this.token = token;
    }

    /** getToken() */
    public String b() {
        return token;
    }
}
