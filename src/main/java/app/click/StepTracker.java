package app.click;

/**
 * A message bar whose action click ClickRouter (kind 0) reports as step 1.
 */
public interface StepTracker extends StepListener {
}
