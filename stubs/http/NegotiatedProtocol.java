// Stand-in for okhttp Protocol (an ALPN protocol name), named only by the library-internal app/net/SocketAdapter.
package http;

public final class NegotiatedProtocol {
    public final String name;

    public NegotiatedProtocol(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
