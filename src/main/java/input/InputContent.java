package input;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

import compat.ContentBuilder;

/**
 * androidx's InputContentInfoCompat merged with ContentInfoCompat's API 31 builder: impl holds
 * the wrapped InputContentInfoCompat, or the ContentInfoCompat.Builder being filled.
 */
public final class InputContent implements ContentBuilder {
    public final Object impl;

    public InputContent(ClipData clip, int source) {
        this.impl = new ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        ((ContentInfoCompat.Builder) impl).setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        ((ContentInfoCompat.Builder) impl).setExtras(extras);
    }

    @Override
    public ContentInfoCompat build() {
        return ((ContentInfoCompat.Builder) impl).build();
    }
}
