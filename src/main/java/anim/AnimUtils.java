package anim;

/**
 * Same helpers as {@link anim.ViewAnimator}.
 */
public abstract class AnimUtils extends anim.ViewAnimator {
}
