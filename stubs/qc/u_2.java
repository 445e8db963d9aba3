// Stand-in for Firebase Storage's TaskListenerImpl (short name qc.u_2): only its OnRaise callback type.
package qc;

public final class u_2 {
    /** OnRaise: raises one listener with one snapshot. */
    public interface a_2 {
        void a(Object listener, Object snapshot);
    }
}
