package app.click;

/**
 * Told which step a message bar reached, e.g. 1 when its action was clicked and it is to be
 * dismissed.
 */
public interface StepListener {
    void onStep(int step);
}
