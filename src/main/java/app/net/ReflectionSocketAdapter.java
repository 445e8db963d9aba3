package app.net;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.jetbrains.annotations.NotNull;

public final class ReflectionSocketAdapter extends ReflectionAdapterBase {
    public ReflectionSocketAdapter(@NotNull Class<? super SSLSocket> sSLSocketClass, @NotNull Class<? super SSLSocketFactory> sSLSocketFactoryClass, @NotNull Class<?> paramClass) throws NoSuchMethodException {
        // The socket class goes to ReflectionAdapterBase; construction may fail with
        // NoSuchMethodException.
        super(sSLSocketClass);
    }
}
