// Stand-in for a desugared java.util.function.BiFunction (R8 name ve.b_2), named only by library-internal code of app/clicks/MultiCallbackAdapter.
package ve;

public interface b_2 {
    Object apply(Object first, Object second);
}
