package p2;

/**
 * Same helpers as {@link anim.ViewAnimator}.
 */
public abstract class AnimationUtils2 extends anim.ViewAnimator {
}
