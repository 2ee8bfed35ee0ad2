package app.toast;

/**
 * toast.ToastHelper under the name two handlers write out in full.
 */
public class ToastHelper extends toast.ToastHelper {
}
