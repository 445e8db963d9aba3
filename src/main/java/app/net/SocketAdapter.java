/*
 * Contract for TLS handling of an SSLSocket: matching and support checks, setup with an optional
 * hostname and protocols, and reading the selected protocol, which may be null.
 */
package app.net;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.Protocol;

public interface SocketAdapter {

    @Nullable
    String getSelectedProtocol(@NotNull SSLSocket sslSocket);

    boolean matchesSocket(@NotNull SSLSocket sslSocket);

    boolean isSupported();

    void configureTls(@NotNull SSLSocket sslSocket, @Nullable String hostname, @NotNull List<? extends Protocol> protocols);
}
