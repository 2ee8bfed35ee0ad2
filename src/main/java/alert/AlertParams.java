package alert;

/**
 * The params object every builder holds. Callers cast it to DialogParams, d_2 and AlertParams,
 * so it is the one class that is all three.
 */
public class AlertParams extends h.DialogParams {
}
