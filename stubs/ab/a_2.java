// Stand-in for an unidentified library type (short name ab.a_2), named only by library-internal code of app/clicks/MultiCallbackAdapter: its function type.
package ab;

public final class a_2 {
    public interface a_3 {
        Object apply(Object value);
    }
}
