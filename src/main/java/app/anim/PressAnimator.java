package app.anim;

/**
 * Same helpers as {@link anim.ViewAnimator}.
 */
public abstract class PressAnimator extends anim.ViewAnimator {
}
