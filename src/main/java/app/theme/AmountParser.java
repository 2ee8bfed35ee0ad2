package app.theme;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Resolves theme attributes through Material's MaterialAttributes.
 */
public abstract class AmountParser {

    /** The attribute's value in the context's theme, or null when the theme lacks it. */
    public static TypedValue resolveAttr(Context context, int attributeResId) {
        return MaterialAttributes.resolve(context, attributeResId);
    }

    /** Same, but throws IllegalArgumentException naming the component when the theme lacks it. */
    public static TypedValue resolveAttrOrThrow(int attributeResId, Context context, String componentName) {
        return MaterialAttributes.resolveTypedValueOrThrow(context, attributeResId, componentName);
    }
}
