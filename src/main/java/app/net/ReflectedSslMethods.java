/*
 * Immutable holder for three reflected Method handles, stored as given, and each of them may be
 * null.
 */
package app.net;

import java.lang.reflect.Method;

import org.jetbrains.annotations.Nullable;

public final class ReflectedSslMethods {

    public final Method hostnameSetter;
    public final Method alpnGetter;
    public final Method alpnSetter;

    public ReflectedSslMethods(@Nullable Method hostnameSetter, @Nullable Method alpnGetter, @Nullable Method alpnSetter) {
        this.hostnameSetter = hostnameSetter;
        this.alpnGetter = alpnGetter;
        this.alpnSetter = alpnSetter;
    }
}
