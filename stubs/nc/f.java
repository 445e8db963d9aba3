// Stand-in for an unidentified library type (short name nc.f), named only by library-internal code of app/clicks/DataMapper: its function type.
package nc;

public final class f {
    public interface a_2 {
        Object apply(Object value);
    }
}
