package app.fonts;

import java.util.List;

/**
 * A downloadable font query (provider authority and package, query, certificate sets), held as
 * androidx's FontRequest. The last two arguments are unused.
 */
public class FontRequest {
    public final androidx.core.provider.FontRequest request;

    public FontRequest(String authority, String providerPackage, String query, List<List<byte[]>> certificates, Object unused1, Object unused2) {
        request = new androidx.core.provider.FontRequest(authority, providerPackage, query, certificates);
    }
}
