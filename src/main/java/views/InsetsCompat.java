package views;

/**
 * Q.ViewCompat under the name its callers use.
 */
public class InsetsCompat extends Q.ViewCompat {
}
