// Stand-in for okhttp DeferredSocketAdapter/AndroidSocketAdapter base, named only by the library-internal app/net/ReflectionSocketAdapter.
package app.net;

import javax.net.ssl.SSLSocket;

public class ReflectionAdapterBase {
    public final Class<? super SSLSocket> sslSocketClass;

    public ReflectionAdapterBase(Class<? super SSLSocket> sslSocketClass) throws NoSuchMethodException {
        this.sslSocketClass = sslSocketClass;
    }
}
