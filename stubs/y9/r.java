// Stand-in for com.google.firebase.database.ValueEventListener (short name y9.r):
// a(error) is onCancelled, b(snapshot) is onDataChange.
package y9;

public interface r {
    void a(b_2 error);

    void b(a_2 snapshot);
}
