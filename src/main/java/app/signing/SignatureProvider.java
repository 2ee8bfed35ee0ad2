package app.signing;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.emoji2.text.DefaultEmojiCompatConfig;

/**
 * Reads a font provider package's signatures, as emoji2's config helper does. kind is the
 * helper number the caller passes.
 */
public class SignatureProvider extends DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper {
    public final int kind;

    public SignatureProvider(int kind) {
        this.kind = kind;
    }

    public Signature[] getSignatures(PackageManager packageManager, String providerPackage) throws PackageManager.NameNotFoundException {
        return getSigningSignatures(packageManager, providerPackage);
    }
}
