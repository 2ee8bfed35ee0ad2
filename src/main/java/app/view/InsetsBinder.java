package app.view;

/**
 * Q.ViewCompat under the name its callers use.
 */
public class InsetsBinder extends Q.ViewCompat {
}
