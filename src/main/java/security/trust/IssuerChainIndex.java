/*
 * Indexes certificates by subject name, so that an issuer for a given certificate can be found by
 * name and then confirmed by signature. The constructor groups certificates that share a subject
 * into one insertion-ordered set, where equal duplicates collapse, and findIssuer tries the
 * candidates in that order. Two indexes are equal when their maps are equal.
 */
package security.trust;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class IssuerChainIndex implements CertificateIssuerIndex {
    public final LinkedHashMap issuersByPrincipal;

    public IssuerChainIndex(X509Certificate... certificateArr) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (X509Certificate x509Certificate : certificateArr) {
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            Set linkedHashSet = (Set) linkedHashMap.get(subjectX500Principal);
            if (linkedHashSet == null) {
                linkedHashSet = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, linkedHashSet);
            }
            linkedHashSet.add(x509Certificate);
        }
        this.issuersByPrincipal = linkedHashMap;
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate x509Certificate) {
        // Candidates are the certificates whose subject equals this certificate's issuer name; an
        // unknown issuer returns null without any verification.
        Iterable iterable = (Set) this.issuersByPrincipal.get(x509Certificate.getIssuerX500Principal());
        if (iterable == null) {
            return null;
        }
        for (Object next : iterable) {
            try {
                // A name match alone is not enough: the first candidate whose public key verifies
                // this certificate's signature is returned. Any verification failure moves on to
                // the next candidate, so null means no candidate's key verified it.
                x509Certificate.verify(((X509Certificate) next).getPublicKey());
                return (X509Certificate) next;
            } catch (Exception unused) {
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof IssuerChainIndex) && ((IssuerChainIndex) obj).issuersByPrincipal.equals(this.issuersByPrincipal));
    }

    @Override
    public final int hashCode() {
        return this.issuersByPrincipal.hashCode();
    }
}
