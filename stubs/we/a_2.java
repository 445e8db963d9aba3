// Stand-in for a coroutine type (short name we.a_2), named only by android/support/v4/media/b_2: starts a block with a receiver.
package we;

public class a_2 implements z_2 {
    /** The start state for a result. */
    public Object n(f0_2 result) {
        return result;
    }

    /** Runs block with the receiver and this scope. */
    public void j(Object receiver, te.p block) {
        block.invoke(receiver, this);
    }
}
