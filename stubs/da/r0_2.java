// Stand-in for the Firebase Realtime Database ValueEventRegistration (short name da.r0_2): a value
// listener attached to a query of one database.
package da;

public final class r0_2 {
    public final y9.i_2 a;
    public final y9.r b;
    public final y9.o_2 c;

    public r0_2(y9.i_2 repo, y9.r listener, y9.o_2 query) {
        this.a = repo;
        this.b = listener;
        this.c = query;
    }
}
