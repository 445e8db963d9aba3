// Stand-in for RxJava MaybeEmpty (R8 name he.d_2), named only by library-internal code of app/clicks/MultiTaskListener.
package he;

public final class d_2 extends vd.h<Object> {
    /** INSTANCE */
    public static final d_2 a = new d_2();

    private d_2() {
        super(null);
    }
}
