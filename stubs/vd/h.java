// Stand-in for an RxJava Maybe (R8 name vd.h), named only by library-internal code of app/clicks/MultiTaskListener: a value or none.
package vd;

public class h<T> {
    public final T value;

    public h(T value) {
        this.value = value;
    }
}
