// Stand-in for a coroutine type (short name we.i0_2), named only by android/support/v4/media/b_2: runs a block in a scope.
package we;

public class i0_2<T> {
    private final Object owner;
    private final z_2 scope;
    private final te.p block;

    public i0_2(Object owner, z_2 scope, te.p block) {
        this.owner = owner;
        this.scope = scope;
        this.block = block;
    }

    /** Runs the block and gives its result. */
    public Object n() {
        f0_2 result = new f0_2();
        result.value = block.invoke(scope, owner);
        return result;
    }
}
