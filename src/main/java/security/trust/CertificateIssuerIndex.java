package security.trust;

import java.security.cert.X509Certificate;

import okhttp3.internal.tls.TrustRootIndex;

/** OkHttp's TrustRootIndex under the name the app's index implements: a trusted issuer lookup. */
public interface CertificateIssuerIndex extends TrustRootIndex {
    X509Certificate findIssuer(X509Certificate cert);

    @Override
    default X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        return findIssuer(cert);
    }
}
