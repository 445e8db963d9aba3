// Stand-in for the Iterable that com.google.firebase.database.DataSnapshot.getChildren() returns
// (short name y9.a_2$a): it walks the named child nodes (val$a) of a snapshot (this$0), giving one
// child snapshot each. Like the original, it can be walked once.
package y9;

import java.util.Iterator;

public final class a_2$a implements Iterable<a_2> {
    public final Iterator<la.m_2> val$a;
    public final a_2 this$0;

    a_2$a(a_2 snapshot, Iterator<la.m_2> children) {
        this.this$0 = snapshot;
        this.val$a = children;
    }

    @Override
    public Iterator<a_2> iterator() {
        return new Iterator<a_2>() {
            @Override
            public boolean hasNext() {
                return val$a.hasNext();
            }

            @Override
            public a_2 next() {
                la.m_2 child = val$a.next();
                return new a_2(la.i_2.d(child.b), this$0.b.k(child.a.a));
            }
        };
    }
}
