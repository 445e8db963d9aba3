// Stand-in for an RxJava predicate type (R8 name ae.e_2), named only by library-internal code of app/clicks/MultiTaskListener.
package ae;

public interface e_2 {
    boolean b(Object value);
}
