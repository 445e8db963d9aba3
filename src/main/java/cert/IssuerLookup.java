/*
 * Single-method contract for finding the certificate that issued a given X.509 certificate, or
 * null.
 */
package cert;

import java.security.cert.X509Certificate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IssuerLookup {
    @Nullable
    X509Certificate findIssuer(@NotNull X509Certificate certificate);
}
