package insets;

/**
 * Q.ViewCompat under the name its callers use.
 */
public class ViewInsets extends Q.ViewCompat {
}
