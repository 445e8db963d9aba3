package app.net;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.jetbrains.annotations.NotNull;

public final class ReflectionSocketAdapter extends okhttp3.internal.platform.android.AndroidSocketAdapter {
    public ReflectionSocketAdapter(@NotNull Class<? super SSLSocket> sSLSocketClass, @NotNull Class<? super SSLSocketFactory> sSLSocketFactoryClass, @NotNull Class<?> paramClass) throws NoSuchMethodException {
        // The socket class goes to AndroidSocketAdapter; construction may fail with
        // NoSuchMethodException.
        super(sSLSocketClass);
    }
}
