package viewcompat;

/**
 * Q.ViewCompat under the name its callers use.
 */
public class InsetsSupport extends Q.ViewCompat {
}
