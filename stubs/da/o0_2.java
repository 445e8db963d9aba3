// Stand-in for the Firebase Realtime Database TokenProvider (short name da.o0_2), named only by library-internal branches of app/ui/DispatchingListener and ResultCallback.
package da;

public interface o0_2 {
    /** GetTokenCompletionListener */
    interface a_2 {
        void a(String token);
    }
}
