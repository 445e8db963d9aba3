/*
 * Declares one abstract operation that turns a presented certificate chain, plus the hostname it
 * was presented for, into a cleaned certificate list.
 */
package cert;

import java.security.cert.Certificate;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class CertChainCleaner {

    @NotNull
    public abstract List<Certificate> cleanChain(@NotNull List<? extends Certificate> chain, @NotNull String hostname);
}
