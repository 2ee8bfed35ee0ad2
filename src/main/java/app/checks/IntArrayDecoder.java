package app.checks;

import androidx.core.util.Preconditions;

/**
 * Argument checks of androidx Preconditions.
 */
public abstract class IntArrayDecoder {

    /** Throws IllegalArgumentException for a negative value. */
    public static int checkNonNegative(int value) {
        return Preconditions.checkArgumentNonnegative(value);
    }

    /** Throws NullPointerException with the message for a null reference. */
    public static <T> T checkNotNull(T reference, String message) {
        return Preconditions.checkNotNull(reference, message);
    }
}
