package p2;

/**
 * Same helpers as {@link anim.ViewAnimator}.
 */
public abstract class TextHelpers extends anim.ViewAnimator {
}
