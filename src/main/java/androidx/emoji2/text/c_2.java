package androidx.emoji2.text;

import app.signing.SignatureProvider;

/**
 * The API 28 signature reader; it reads the signatures as {@link SignatureProvider} does.
 */
public class c_2 extends SignatureProvider {

    public c_2(int kind) {
        super(kind);
    }
}
