package animation;

/**
 * Same helpers as {@link anim.ViewAnimator}.
 */
public abstract class AnimationHelper extends anim.ViewAnimator {
}
