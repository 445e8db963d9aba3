// Stand-in for a deferred result type (short name we.f0_2), named only by android/support/v4/media/b_2.
package we;

public class f0_2 {
    public Object value;

    public Object get() {
        return value;
    }
}
