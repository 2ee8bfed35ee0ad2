package alert;

/**
 * The params object every builder holds. Callers cast it to DialogParams and AlertParams, so it
 * is the one class that is both.
 */
public class AlertParams extends h.DialogParams {
}
