package Q;

/**
 * Q.ViewCompat under the name its callers use.
 */
public class InsetsHelper extends Q.ViewCompat {
}
