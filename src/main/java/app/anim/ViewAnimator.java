package app.anim;

/**
 * Same helpers as {@link anim.ViewAnimator}.
 */
public abstract class ViewAnimator extends anim.ViewAnimator {
}
