package app.anim;

/**
 * Same helpers as {@link anim.ViewAnimator}.
 */
public abstract class ViewAnimatorUtil extends anim.ViewAnimator {
}
