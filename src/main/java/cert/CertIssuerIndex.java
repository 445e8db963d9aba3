/*
 * Indexes CA certificates by subject name, so that the issuer of a certificate can be found by its
 * issuer name and then confirmed with a signature check. The constructor groups the given CAs into
 * insertion-ordered sets keyed by subject. findIssuer only reads that map.
 */
package cert;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CertIssuerIndex implements IssuerLookup {

    /**
     * Subject name maps to the CAs that carry it. Several CAs may share one name, and equal
     * certificates passed twice collapse into one set entry.
     */
    public final Map<X500Principal, Set<X509Certificate>> issuersByPrincipal;

    public CertIssuerIndex(@NotNull final X509Certificate... caCerts) {

        final Map<X500Principal, Set<X509Certificate>> result = new LinkedHashMap<>();

        for (final X509Certificate caCert : caCerts) {
            final X500Principal subject = caCert.getSubjectX500Principal();
            @Nullable Set<X509Certificate> current = result.get(subject);

            if (current == null) {
                current = new LinkedHashSet<>();
                result.put(subject, current);
            }
            // Set order follows argument order, which decides which candidate findIssuer tries
            // first when names collide.
            current.add(caCert);
        }
        this.issuersByPrincipal = result;
    }

    // Returns the first CA with the certificate's issuer name whose public key verifies its signature.
    @Nullable
    @Override
    public X509Certificate findIssuer(@NotNull final X509Certificate certificate) {
        final X500Principal subject = certificate.getIssuerX500Principal();
        final @Nullable Set<X509Certificate> potentialIssuers = issuersByPrincipal.get(subject);

        if (potentialIssuers != null) {
            for (final X509Certificate _issuer : potentialIssuers) {
                // Any exception from verify, whether a bad signature or an unusable key, just
                // moves on to the next candidate. The method returns null when none verifies or no
                // CA has the name.
                try {
                    certificate.verify(_issuer.getPublicKey());
                    return _issuer;
                } catch (final Exception ignored) {
                }
            }
        }
        return null;
    }

    @Override
    public boolean equals(final @Nullable Object o) {
        // Map and set equality ignore insertion order, so two indexes built from the same CAs in
        // different orders compare equal.
        return o == this || o instanceof CertIssuerIndex && ((CertIssuerIndex) o).issuersByPrincipal.equals(issuersByPrincipal);
    }

    @Override
    public int hashCode() {
        return issuersByPrincipal.hashCode();
    }
}
