// Stand-in for an RxJava function type (R8 name ae.d_2), named only by library-internal code of DataMapper, MultiCallbackAdapter and WebViewCallbacks.
package ae;

public interface d_2 {
    Object apply(Object value);
}
