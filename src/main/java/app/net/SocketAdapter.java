package app.net;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import http.NegotiatedProtocol;

/**
 * Per-socket TLS hooks; hostname and selected protocol are nullable, sockets and protocol lists
 * never.
 */
public interface SocketAdapter {

    @Nullable
    String getSelectedProtocol(@NotNull SSLSocket sslSocket);

    boolean matchesSocket(@NotNull SSLSocket sslSocket);

    boolean isSupported();

    void configureTls(@NotNull SSLSocket sslSocket, @Nullable String hostname, @NotNull List<? extends NegotiatedProtocol> protocols);
}
