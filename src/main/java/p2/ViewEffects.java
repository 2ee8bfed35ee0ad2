package p2;

/**
 * Same helpers as {@link anim.ViewAnimator}.
 */
public abstract class ViewEffects extends anim.ViewAnimator {
}
