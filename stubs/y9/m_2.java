// Stand-in for the listener wrapper of Query.addListenerForSingleValueEvent (short name y9.m_2):
// passes on the first event only and then removes itself from the query.
package y9;

public final class m_2 implements r {
    private final o_2 query;
    private final r listener;
    private boolean fired;

    public m_2(o_2 query, r listener) {
        this.query = query;
        this.listener = listener;
    }

    @Override
    public void a(b_2 error) {
        query.h(this);
        listener.a(error);
    }

    @Override
    public void b(a_2 snapshot) {
        if (fired) {
            return;
        }
        fired = true;
        query.h(this);
        listener.b(snapshot);
    }
}
