package p2;

/**
 * Same helpers as {@link anim.ViewAnimator}.
 */
public abstract class ViewAnimations extends anim.ViewAnimator {
}
